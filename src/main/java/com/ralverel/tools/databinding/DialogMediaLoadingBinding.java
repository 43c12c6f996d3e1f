/*
 * Holds direct references to the views of the dialog_media_loading layout so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and bind resolves every required
 * child once, in a fixed order, before the private constructor stores them, so each field is final
 * and non-null on any instance.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralverel.tools.R;

public final class DialogMediaLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final CircularProgressIndicator pbLoading;

  @NonNull
  public final LinearLayout rlDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvProgress;

  private DialogMediaLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull CircularProgressIndicator pbLoading,
      @NonNull LinearLayout rlDialog, @NonNull TextView tvCancel, @NonNull TextView tvDes,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.pbLoading = pbLoading;
    this.rlDialog = rlDialog;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it without being attached;
    // attaching is done just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_media_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaLoadingBinding bind(@NonNull View rootView) {
    // id keeps the last id searched, so a break leaves it naming the first view not found: if
    // tv_des is absent, the three earlier lookups succeed, id becomes tv_des, and tv_progress is
    // never searched.
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      CircularProgressIndicator pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // rl_dialog is the root itself, so it is cast rather than searched; a root that is not a
      // LinearLayout ends bind with a ClassCastException.
      LinearLayout rlDialog = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogMediaLoadingBinding((LinearLayout) rootView, flLoading, pbLoading, rlDialog,
          tvCancel, tvDes, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view fails fast with its full resource name instead of yielding a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
