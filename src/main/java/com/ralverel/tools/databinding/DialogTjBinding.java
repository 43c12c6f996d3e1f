/*
 * Holds the title, two text views and two card views of the dialog_tj layout so callers can fill
 * the texts and handle the cards without searching the tree. inflate hands its root to bind, which
 * finds the five children in order and constructs the binding only when all of them are present.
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

public final class DialogTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final AppCompatTextView cover;

  @NonNull
  public final MaterialCardView downImg;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private DialogTjBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView copy,
      @NonNull AppCompatTextView cover, @NonNull MaterialCardView downImg,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.copy = copy;
    this.cover = cover;
    this.downImg = downImg;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; the root is attached below on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTjBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search; if down_img is absent, copy and cover resolve, id stops at
    // down_img, and text and title are skipped.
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

      // The root is cast directly, so the layout's root must be a LinearLayoutCompat.
      return new DialogTjBinding((LinearLayoutCompat) rootView, copy, cover, downImg, text, title);
    }
    // The leftover id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
