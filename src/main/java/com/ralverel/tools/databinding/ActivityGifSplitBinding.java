/*
 * Binds the activity_gif_split layout to typed view fields. inflate loads the layout without
 * attaching it, adds it to a parent if asked, and passes the view to bind. bind looks up each
 * required child by id and builds an immutable holder. Any lookup that returns null stops binding
 * with a NullPointerException, so a returned instance has every field set. Callers install getRoot
 * as content and use the public fields for the individual widgets.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.tools.R;

public final class ActivityGifSplitBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. The public root field is a separate lookup: whatever view
   * carries id root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView lj;

  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final AutoCompleteTextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked for null.
   */
  private ActivityGifSplitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialCardView card, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card3, @NonNull ImageView imageView3, @NonNull TextView lj,
      @NonNull SmartRefreshLayout root, @NonNull AutoCompleteTextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.card = card;
    this.card1 = card1;
    this.card3 = card3;
    this.imageView3 = imageView3;
    this.lj = lj;
    this.root = root;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no parent-supplied layout params
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and addView below does the attaching. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gif_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifSplitBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it still names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw. Reaching the return means
    // all ten views were found. Lookups run in field order, so when several are absent only the
    // first is reported.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lj;
      TextView lj = rootView.findViewById(id);
      if (lj == null) {
        break missingId;
      }

      id = R.id.root;
      SmartRefreshLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textView;
      AutoCompleteTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other type throws
      // ClassCastException here.
      return new ActivityGifSplitBinding((CoordinatorLayout) rootView, button1, button2, card,
          card1, card3, imageView3, lj, root, textView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing button2 gives a message ending in id/button2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
