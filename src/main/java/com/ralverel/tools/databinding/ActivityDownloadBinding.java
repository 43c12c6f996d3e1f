/*
 * Binds the activity_download layout to typed views: the CoordinatorLayout root, a RecyclerView
 * and a MaterialToolbar. inflate builds the tree from R.layout.activity_download and passes it to
 * bind. bind casts the root and looks up recyclerView, then toolBar. The first one not found ends
 * the labeled block, and bind throws a NullPointerException naming that ID. The holder's fields
 * are all final and each is non-null, and container is the same object as the root.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.tools.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The layout root itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so bind sees the layout root; parent only gives it
    // suitable layout params.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A cast, not a lookup, so it cannot be reported missing; a root of another type throws
      // ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((CoordinatorLayout) rootView, container, recyclerView,
          toolBar);
    }
    // id is the ID that was being searched when the block was left; for example, if recyclerView
    // is present but toolBar is absent, the message names toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
