/*
 * Binds the activity_sniffing layout, which holds a bottom navigation bar, a card, a linear group
 * and a text field. inflate loads the layout detached, optionally attaches it to a parent, and
 * passes it to bind. bind resolves four children by id and uses the root itself as container. It
 * throws on the first missing id.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

import io.github.vejei.bottomnavigationbar.BottomNavigationBar;

public final class ActivitySniffingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationBar bottomNavigationView;

  @NonNull
  public final MaterialCardView close;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final AppCompatEditText url;

  /**
   * Private, so instances come only from bind. Once bind has succeeded, every field is non-null.
   */
  private ActivitySniffingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationBar bottomNavigationView, @NonNull MaterialCardView close,
      @NonNull CoordinatorLayout container, @NonNull LinearLayoutCompat linear,
      @NonNull AppCompatEditText url) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.close = close;
    this.container = container;
    this.linear = linear;
    this.url = url;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. addView does the attaching,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sniffing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySniffingBinding bind(@NonNull View rootView) {
    // id holds the lookup currently being tried. After a break it identifies the view that was
    // missing.
    int id;
    // Each null lookup breaks to the throw below. For example, if close were absent, the message
    // would name close even when url was also missing.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationBar bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialCardView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // container is the root cast directly, with no id lookup or null check. A
      // non-CoordinatorLayout root throws ClassCastException at this point.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.linear;
      LinearLayoutCompat linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.url;
      AppCompatEditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // rootView and container are the same object, so getRoot and container return the same view.
      return new ActivitySniffingBinding((CoordinatorLayout) rootView, bottomNavigationView, close,
          container, linear, url);
    }
    // The message holds the full resource name of the missing id, such as one ending in id/url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
