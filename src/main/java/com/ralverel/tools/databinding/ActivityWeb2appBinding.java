/*
 * Wraps the activity_web2app layout: inflate builds the tree and bind finds button1, colorPrimary,
 * error, select_color and toolBar by id, storing them with the root in final fields. The root,
 * cast to CoordinatorLayout, is both getRoot() and the container field. A missing view ends bind
 * with a NullPointerException naming the first id not found, so any returned binding has every
 * field set.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

public final class ActivityWeb2appBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final LinearLayoutCompat colorPrimary;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final MaterialCardView error;

  /**
   * Looked up by R.id.select_color; the field name is the camel-case form of that id.
   */
  @NonNull
  public final MaterialCardView selectColor;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityWeb2appBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button1, @NonNull LinearLayoutCompat colorPrimary,
      @NonNull CoordinatorLayout container, @NonNull MaterialCardView error,
      @NonNull MaterialCardView selectColor, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.colorPrimary = colorPrimary;
    this.container = container;
    this.error = error;
    this.selectColor = selectColor;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeb2appBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeb2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view handed to bind is the layout root rather than parent; attaching,
    // if asked, follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web2app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeb2appBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.colorPrimary;
      LinearLayoutCompat colorPrimary = rootView.findViewById(id);
      if (colorPrimary == null) {
        break missingId;
      }

      // The cast sits between lookups: a wrong root type with button1 and colorPrimary present
      // throws ClassCastException here, but a missing button1 or colorPrimary throws the
      // missing-view error first.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.error;
      MaterialCardView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.select_color;
      MaterialCardView selectColor = rootView.findViewById(id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityWeb2appBinding((CoordinatorLayout) rootView, button1, colorPrimary,
          container, error, selectColor, toolBar);
    }
    // e.g. all present except error: id is R.id.error when the block is left, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
