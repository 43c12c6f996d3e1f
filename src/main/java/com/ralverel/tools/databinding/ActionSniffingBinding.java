/*
 * Binds the action_sniffing layout to typed views. inflate builds the tree from
 * R.layout.action_sniffing and passes it to bind. bind looks up a card by ID action and an image
 * by ID head_icon, then stores them with the cast root in a holder whose fields are all final. The
 * root must be a ConstraintLayout. A missing child makes bind throw a NullPointerException that
 * carries the resource name of that ID, so a caller never gets a binding with null fields.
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

public final class ActionSniffingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView action;

  @NonNull
  public final AppCompatImageView headIcon;

  private ActionSniffingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView action, @NonNull AppCompatImageView headIcon) {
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
  public static ActionSniffingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSniffingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually afterward; passing parent lets the root's XML
    // layout params be resolved against it.
    View root = inflater.inflate(R.layout.action_sniffing, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSniffingBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout root has another type.
      return new ActionSniffingBinding((ConstraintLayout) rootView, action, headIcon);
    }
    // id is the ID whose lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
