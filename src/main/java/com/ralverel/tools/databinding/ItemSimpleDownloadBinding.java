/*
 * Binds layout item_simple_download, a LinearLayoutCompat root with eight required children: a
 * RelativeLayout bar, a MaterialButton bt, a MaterialCardView cardview, TextViews del, fileSize,
 * name and speed, and a LinearProgressIndicator progressBar. inflate builds the tree and passes
 * its root to bind. bind checks the children one by one in the order the fields are declared and
 * builds the binding only after all eight are found. A missing child ends the lookup at once with
 * a NullPointerException naming its resource.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralverel.tools.R;

public final class ItemSimpleDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final MaterialButton bt;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView speed;

  private ItemSimpleDownloadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout bar, @NonNull MaterialButton bt, @NonNull MaterialCardView cardview,
      @NonNull TextView del, @NonNull TextView fileSize, @NonNull TextView name,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView speed) {
    this.rootView = rootView;
    this.bar = bar;
    this.bt = bt;
    this.cardview = cardview;
    this.del = del;
    this.fileSize = fileSize;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; attaching is left to
    // the check below so the result is the root itself.
    View root = inflater.inflate(R.layout.item_simple_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleDownloadBinding bind(@NonNull View rootView) {
    int id;
    // If, say, fileSize and speed were both absent, the block breaks at fileSize with id equal to
    // R.id.fileSize, and speed is never looked up.
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bt;
      MaterialButton bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      return new ItemSimpleDownloadBinding((LinearLayoutCompat) rootView, bar, bt, cardview, del,
          fileSize, name, progressBar, speed);
    }
    // Turns the failed ID into its resource name so the message tells which layout child is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
