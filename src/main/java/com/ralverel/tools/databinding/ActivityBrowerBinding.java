/*
 * Binds the activity_brower layout to typed views: the CoordinatorLayout root and a
 * LinearLayoutCompat with ID linear. inflate builds the tree from R.layout.activity_brower and
 * passes it to bind. bind casts the root and looks up linear, and throws a NullPointerException
 * naming that ID if linear is absent. The root must be a CoordinatorLayout.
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

import com.ralverel.tools.R;

public final class ActivityBrowerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, exposed publicly.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayoutCompat linear;

  private ActivityBrowerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull LinearLayoutCompat linear) {
    this.rootView = rootView;
    this.container = container;
    this.linear = linear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_brower, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowerBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // The root comes from a cast, not from findViewById, so only linear can be reported missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.linear;
      LinearLayoutCompat linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      return new ActivityBrowerBinding((CoordinatorLayout) rootView, container, linear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
