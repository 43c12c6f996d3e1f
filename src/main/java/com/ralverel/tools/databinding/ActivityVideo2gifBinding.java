/*
 * Wraps the activity_video2gif layout: inflate builds the tree and passes its root to bind, which
 * finds five views by id in the order button1, card, root, textView, toolbar and keeps them in
 * final fields beside the root. Any missing view stops bind with a NullPointerException naming
 * that view's id, so a binding always holds all six references. The root is cast to
 * CoordinatorLayout only after every lookup succeeds.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.tools.R;

public final class ActivityVideo2gifBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found by R.id.root inside the layout; it is a different view from the CoordinatorLayout
   * returned by getRoot().
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final AutoCompleteTextView textView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideo2gifBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialCardView card,
      @NonNull SmartRefreshLayout root, @NonNull AutoCompleteTextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.card = card;
    this.root = root;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideo2gifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideo2gifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when asked, the layout root is added to parent afterwards, so
    // bind receives the layout root and not the parent that LayoutInflater returns on attach.
    View root = inflater.inflate(R.layout.activity_video2gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideo2gifBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button1;
      // findViewById checks rootView itself and all its descendants, so a match may sit at any
      // depth.
      MaterialButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.root;
      SmartRefreshLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textView;
      AutoCompleteTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes only here, so a root of the wrong type with all views present throws
      // ClassCastException, while one with a missing view throws the NullPointerException below.
      return new ActivityVideo2gifBinding((CoordinatorLayout) rootView, button1, card, root,
          textView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
