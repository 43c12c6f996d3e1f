/*
 * Binds the activity_photo layout, a CoordinatorLayout root holding a PhotoView. inflate loads the
 * layout detached, attaches it when asked, and calls bind. bind takes the root as container and
 * finds the PhotoView by id, throwing if it is absent.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralverel.tools.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final PhotoView linear;

  private ActivityPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull PhotoView linear) {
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
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the call returns the layout root. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as container with no lookup or null check. A root of another type throws
      // ClassCastException here instead of reaching the missing-id message.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.linear;
      PhotoView linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((CoordinatorLayout) rootView, container, linear);
    }
    // Only linear can be missing here, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
