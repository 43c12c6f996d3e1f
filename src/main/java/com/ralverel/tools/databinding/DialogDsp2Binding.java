/*
 * Holds typed references to the dialog_dsp2 layout's root and its nine children: five cards and
 * four text views. Inflating goes through bind, which looks up each child by ID in field order and
 * constructs the binding only when all nine exist. If any child is missing, bind throws and names
 * the first missing ID. Once built, every field is final and non-null for the life of the object.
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

public final class DialogDsp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final AppCompatTextView cover;

  @NonNull
  public final MaterialCardView coverLayout;

  @NonNull
  public final MaterialCardView downImg;

  @NonNull
  public final MaterialCardView downVideo;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView video;

  @NonNull
  public final MaterialCardView videoLayout;

  /**
   * This constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private DialogDsp2Binding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView copy,
      @NonNull AppCompatTextView cover, @NonNull MaterialCardView coverLayout,
      @NonNull MaterialCardView downImg, @NonNull MaterialCardView downVideo,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView video, @NonNull MaterialCardView videoLayout) {
    this.rootView = rootView;
    this.copy = copy;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.downImg = downImg;
    this.downVideo = downVideo;
    this.text = text;
    this.title = title;
    this.video = video;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDsp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDsp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only for layout params. Attaching happens in
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dsp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDsp2Binding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    // id always holds the ID of the lookup in progress. Breaking out of the block skips the return
    // and reaches the throw with that ID. For example, if coverLayout is absent, the message names
    // coverLayout, and down_img through videoLayout are never searched.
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

      id = R.id.coverLayout;
      MaterialCardView coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      // The down_img and down_video resource names use underscores while the fields use camel
      // case. Renaming either in the layout requires changing the matching R.id reference here.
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

      id = R.id.videoLayout;
      MaterialCardView videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogDsp2Binding((LinearLayoutCompat) rootView, copy, cover, coverLayout, downImg,
          downVideo, text, title, video, videoLayout);
    }
    // The numeric ID is converted to its package:type/entry resource name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
