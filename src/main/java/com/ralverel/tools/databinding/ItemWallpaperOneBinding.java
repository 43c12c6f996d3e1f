/*
 * Binds the item_wallpaper_one layout. Both inflate overloads build the view tree and pass its
 * root to bind, which finds the card, image and text children by ID and wraps them, with the root,
 * in an object whose view fields are all non-null.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

public final class ItemWallpaperOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final ImageView tp1;

  @NonNull
  public final TextView txt1;

  /**
   * Private, so bind is the only way to build an instance, and every field holds a view that was
   * found.
   */
  private ItemWallpaperOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardview1, @NonNull ImageView tp1, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.tp1 = tp1;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so parent only supplies layout params, and it
    // is added by hand on the next lines. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallpaper_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperOneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a view is missing, break leaves the block with id naming
    // the first absent view, and that is used in the error message.
    missingId: {
      id = R.id.cardview1;
      MaterialCardView cardview1 = rootView.findViewById(id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.tp1;
      ImageView tp1 = rootView.findViewById(id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayoutCompat throws ClassCastException.
      return new ItemWallpaperOneBinding((LinearLayoutCompat) rootView, cardview1, tp1, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
