/*
 * Binds the action_home layout to typed view references. inflate builds the view tree from
 * R.layout.action_home and passes it to bind. bind finds the card with ID action and the image
 * with ID head_icon, then wraps them with the root in a holder whose fields are all final. The
 * layout's root must be a ConstraintLayout, because bind casts it. If either view is absent, bind
 * throws a NullPointerException naming the missing ID instead of returning a partial binding.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

public final class ActionHomeBinding implements ViewBinding {
  /**
   * The same view bind received, only cast; it is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView action;

  @NonNull
  public final AppCompatImageView headIcon;

  private ActionHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView action,
      @NonNull AppCompatImageView headIcon) {
    this.rootView = rootView;
    this.action = action;
    this.headIcon = headIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterward, so bind runs on
    // the bare root; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.action_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action;
      MaterialCardView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.head_icon;
      AppCompatImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActionHomeBinding((ConstraintLayout) rootView, action, headIcon);
    }
    // id still holds the last ID tried, which is the one that returned null; for example, if
    // action is found but head_icon is not, the message names head_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
