/*
 * Binds the activity_picture_nine layout, which has two buttons, nine image views, a card, several
 * layout groups, a toolbar and five text views. inflate loads the layout detached, adds it to a
 * parent when asked, and hands it to bind. bind resolves all twenty-four children by id in a fixed
 * order. The first one found missing stops binding with a NullPointerException that names it. A
 * successful call therefore yields a holder whose final fields are all non-null.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityPictureNineBinding implements ViewBinding {
  /**
   * This is the CoordinatorLayout returned by getRoot. It is distinct from the public root field,
   * which is looked up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * ivImage1 through ivImage9 are nine separate fields, each resolved by its own id. Code that
   * handles them as a group has to list them itself.
   */
  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivImage6;

  @NonNull
  public final ImageView ivImage7;

  @NonNull
  public final ImageView ivImage8;

  @NonNull
  public final ImageView ivImage9;

  /**
   * Typed as MaterialCardView rather than ImageView, so it offers card methods, not image-setting
   * ones.
   */
  @NonNull
  public final MaterialCardView ivUserHead;

  @NonNull
  public final RelativeLayout layoutImages;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUser;

  /**
   * Takes the root plus all twenty-four views in the same order bind resolves them. It is private,
   * so callers must go through bind or inflate.
   */
  private ActivityPictureNineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivImage4, @NonNull ImageView ivImage5, @NonNull ImageView ivImage6,
      @NonNull ImageView ivImage7, @NonNull ImageView ivImage8, @NonNull ImageView ivImage9,
      @NonNull MaterialCardView ivUserHead, @NonNull RelativeLayout layoutImages,
      @NonNull RelativeLayout layoutProgress, @NonNull RelativeLayout layoutResult,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutTitle,
      @NonNull SmartRefreshLayout root, @NonNull Toolbar toolbar, @NonNull TextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvDivider, @NonNull TextView tvResult,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.ivImage7 = ivImage7;
    this.ivImage8 = ivImage8;
    this.ivImage9 = ivImage9;
    this.ivUserHead = ivUserHead;
    this.layoutImages = layoutImages;
    this.layoutProgress = layoutProgress;
    this.layoutResult = layoutResult;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.root = root;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvDivider = tvDivider;
    this.tvResult = tvResult;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent. The optional
    // addView attaches it afterwards, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureNineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, which is what the error path reports.
    int id;
    // A null lookup breaks out of this labeled block to the throw. Only a complete run reaches the
    // constructor call.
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

      // The image views are looked up from 1 to 9. If iv_image3 and iv_image7 were both absent,
      // the error would name only iv_image3.
      id = R.id.iv_image1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = rootView.findViewById(id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.iv_image5;
      ImageView ivImage5 = rootView.findViewById(id);
      if (ivImage5 == null) {
        break missingId;
      }

      id = R.id.iv_image6;
      ImageView ivImage6 = rootView.findViewById(id);
      if (ivImage6 == null) {
        break missingId;
      }

      id = R.id.iv_image7;
      ImageView ivImage7 = rootView.findViewById(id);
      if (ivImage7 == null) {
        break missingId;
      }

      id = R.id.iv_image8;
      ImageView ivImage8 = rootView.findViewById(id);
      if (ivImage8 == null) {
        break missingId;
      }

      id = R.id.iv_image9;
      ImageView ivImage9 = rootView.findViewById(id);
      if (ivImage9 == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      MaterialCardView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The three RelativeLayout groups are checked after the card and before the two LinearLayout
      // groups. That order decides which id is reported when more than one is absent.
      id = R.id.layout_images;
      RelativeLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_result;
      RelativeLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The id root maps to a SmartRefreshLayout. This lookup is separate from the rootView
      // parameter.
      id = R.id.root;
      SmartRefreshLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout, or ClassCastException
      // is thrown. The arguments follow the constructor's parameter order exactly.
      return new ActivityPictureNineBinding((CoordinatorLayout) rootView, button1, button2,
          ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6, ivImage7, ivImage8, ivImage9,
          ivUserHead, layoutImages, layoutProgress, layoutResult, layoutTime, layoutTitle, root,
          toolbar, tvContent, tvDelete, tvDivider, tvResult, tvUser);
    }
    // getResourceName produces the package:type/entry form of the missing id, for example one
    // ending in id/tv_user when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
