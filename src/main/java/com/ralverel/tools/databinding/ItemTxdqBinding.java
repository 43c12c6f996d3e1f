/*
 * Binds layout item_txdq: a LinearLayout root with a MaterialCardView cardview1, an ImageView tp1
 * and a TextView txt1. inflate builds the tree and passes it to bind, which checks cardview1, tp1
 * and txt1 in that order. bind returns the binding when all are found, otherwise it throws a
 * NullPointerException carrying the first missing ID's resource name.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

public final class ItemTxdqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final ImageView tp1;

  @NonNull
  public final TextView txt1;

  private ItemTxdqBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardview1,
      @NonNull ImageView tp1, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.tp1 = tp1;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxdqBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxdqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_txdq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxdqBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID of the lookup that just failed, which the code after the
    // block turns into the error message.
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

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException.
      return new ItemTxdqBinding((LinearLayout) rootView, cardview1, tp1, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
