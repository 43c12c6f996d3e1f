/*
 * Binds the dialog_dsp layout: a LinearLayoutCompat root with five card views and four text views.
 * Both inflate overloads feed the new tree to bind. bind checks the nine IDs one by one and throws
 * on the first that is not found, so a finished binding always has all nine views. Field order and
 * lookup order match, which decides which ID a failure reports.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

public final class DialogDspBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final AppCompatTextView cover;

  @NonNull
  public final MaterialCardView downImg;

  @NonNull
  public final MaterialCardView downVideo;

  @NonNull
  public final MaterialCardView preview;

  @NonNull
  public final MaterialCardView previewImage;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView video;

  /**
   * The constructor is reachable only from bind, after every view has been found.
   */
  private DialogDspBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView copy,
      @NonNull AppCompatTextView cover, @NonNull MaterialCardView downImg,
      @NonNull MaterialCardView downVideo, @NonNull MaterialCardView preview,
      @NonNull MaterialCardView previewImage, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView video) {
    this.rootView = rootView;
    this.copy = copy;
    this.cover = cover;
    this.downImg = downImg;
    this.downVideo = downVideo;
    this.preview = preview;
    this.previewImage = previewImage;
    this.text = text;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params, and addView below attaches
    // the view when requested. A true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_dsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDspBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before findViewById, so a break leaves id pointing at the view that was
    // not found. For example, a layout lacking preview_image exits here with id equal to
    // R.id.preview_image, and text, title and video are never looked up.
    missingId: {
      id = R.id.copy;
      MaterialCardView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatTextView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.down_img;
      MaterialCardView downImg = rootView.findViewById(id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.down_video;
      MaterialCardView downVideo = rootView.findViewById(id);
      if (downVideo == null) {
        break missingId;
      }

      id = R.id.preview;
      MaterialCardView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // The resource name preview_image differs from the field name previewImage. Only the R.id
      // reference ties them together.
      id = R.id.preview_image;
      MaterialCardView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatTextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all lookups
      // have passed.
      return new DialogDspBinding((LinearLayoutCompat) rootView, copy, cover, downImg, downVideo,
          preview, previewImage, text, title, video);
    }
    // getResourceName resolves the stored ID to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
