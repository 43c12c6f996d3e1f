/*
 * Binds the activity_debug layout to typed views: an ExtendedFloatingActionButton, a
 * SmartRefreshLayout, a TextView and a Toolbar, all inside a CoordinatorLayout root. inflate
 * builds the tree from R.layout.activity_debug and passes it to bind. bind searches for fab, root,
 * text and toolbar in that order. It throws a NullPointerException naming the first ID not found,
 * so a binding is returned only when all four exist. The layout root must be a CoordinatorLayout,
 * because the constructor call casts it.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.tools.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * The actual layout root, available through getRoot; it is a different view from the public
   * field named root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Found by the ID root inside the tree; it is not the layout's root view, which is the
   * CoordinatorLayout held in rootView.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDebugBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull SmartRefreshLayout root,
      @NonNull TextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.root = root;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually; parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, but this ID must match a
      // SmartRefreshLayout, which the CoordinatorLayout root is not.
      id = R.id.root;
      SmartRefreshLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDebugBinding((CoordinatorLayout) rootView, fab, root, text, toolbar);
    }
    // id names the lookup that failed; for example, if fab and root are found but text is not, the
    // message names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
