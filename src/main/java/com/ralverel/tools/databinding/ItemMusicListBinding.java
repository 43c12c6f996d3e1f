/*
 * Binds layout item_music_list: a LinearLayoutCompat root with AppCompatTextViews artist and name
 * and a MaterialCardView cardview. The inflate overloads inflate the layout, optionally add it to
 * a parent, and hand the root to bind. bind resolves artist, cardview and name in that order and
 * either returns the binding or throws a NullPointerException naming the first absent ID.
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

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView artist;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView name;

  private ItemMusicListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView artist, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.artist = artist;
    this.cardview = cardview;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.artist;
      AppCompatTextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires rootView to be a
      // LinearLayoutCompat, or a ClassCastException follows.
      return new ItemMusicListBinding((LinearLayoutCompat) rootView, artist, cardview, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
