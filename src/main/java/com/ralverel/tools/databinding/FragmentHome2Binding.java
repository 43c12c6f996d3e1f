/*
 * Gives typed access to the views of R.layout.fragment_home2: fourteen MaterialCardView fields,
 * one LinearLayoutCompat, one AppCompatTextView and one AppCompatImageView, plus the
 * CoordinatorLayout root. inflate loads the layout, attaches it to a parent if asked, then hands
 * the root to bind. bind looks up each id in a fixed order and builds the instance only when all
 * seventeen views are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tools.R;

/**
 * Only bind can create an instance, since the constructor is private, so all seventeen public
 * fields are non-null for any instance a caller holds.
 */
public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView giffj;

  @NonNull
  public final MaterialCardView jggqt;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final MaterialCardView qqqun;

  @NonNull
  public final MaterialCardView setting;

  @NonNull
  public final MaterialCardView share;

  @NonNull
  public final MaterialCardView sp2gif;

  @NonNull
  public final MaterialCardView spfcf;

  @NonNull
  public final MaterialCardView sptqyp;

  @NonNull
  public final MaterialCardView spys;

  @NonNull
  public final AppCompatTextView tqText;

  @NonNull
  public final MaterialCardView use;

  @NonNull
  public final AppCompatImageView use2;

  @NonNull
  public final MaterialCardView xzgl;

  @NonNull
  public final MaterialCardView yygx;

  /**
   * Stores its arguments in fields. Fourteen parameters are MaterialCardView, so the call in bind
   * must keep this exact order, or views land in the wrong fields without a compile error.
   */
  private FragmentHome2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView giffj, @NonNull MaterialCardView jggqt,
      @NonNull LinearLayoutCompat linear, @NonNull MaterialCardView qqqun,
      @NonNull MaterialCardView setting, @NonNull MaterialCardView share,
      @NonNull MaterialCardView sp2gif, @NonNull MaterialCardView spfcf,
      @NonNull MaterialCardView sptqyp, @NonNull MaterialCardView spys,
      @NonNull AppCompatTextView tqText, @NonNull MaterialCardView use,
      @NonNull AppCompatImageView use2, @NonNull MaterialCardView xzgl,
      @NonNull MaterialCardView yygx) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.giffj = giffj;
    this.jggqt = jggqt;
    this.linear = linear;
    this.qqqun = qqqun;
    this.setting = setting;
    this.share = share;
    this.sp2gif = sp2gif;
    this.spfcf = spfcf;
    this.sptqyp = sptqyp;
    this.spys = spys;
    this.tqText = tqText;
    this.use = use;
    this.use2 = use2;
    this.xzgl = xzgl;
    this.yygx = yygx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so that
    // root is the inflated layout, which is what bind must receive. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first null; if R.id.card2 and R.id.yygx are both
   * absent, the error names card2.
   */
  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card1;
      MaterialCardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.giffj;
      MaterialCardView giffj = rootView.findViewById(id);
      if (giffj == null) {
        break missingId;
      }

      id = R.id.jggqt;
      MaterialCardView jggqt = rootView.findViewById(id);
      if (jggqt == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.qqqun;
      MaterialCardView qqqun = rootView.findViewById(id);
      if (qqqun == null) {
        break missingId;
      }

      id = R.id.setting;
      MaterialCardView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialCardView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sp2gif;
      MaterialCardView sp2gif = rootView.findViewById(id);
      if (sp2gif == null) {
        break missingId;
      }

      id = R.id.spfcf;
      MaterialCardView spfcf = rootView.findViewById(id);
      if (spfcf == null) {
        break missingId;
      }

      id = R.id.sptqyp;
      MaterialCardView sptqyp = rootView.findViewById(id);
      if (sptqyp == null) {
        break missingId;
      }

      id = R.id.spys;
      MaterialCardView spys = rootView.findViewById(id);
      if (spys == null) {
        break missingId;
      }

      // The id R.id.tq_text fills the field tqText, the only text view in this binding.
      id = R.id.tq_text;
      AppCompatTextView tqText = rootView.findViewById(id);
      if (tqText == null) {
        break missingId;
      }

      id = R.id.use;
      MaterialCardView use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // R.id.use and R.id.use2 are different ids expecting different classes, MaterialCardView and
      // AppCompatImageView. A view of the wrong class at either id throws ClassCastException from
      // the generic findViewById assignment instead of taking the break.
      id = R.id.use2;
      AppCompatImageView use2 = rootView.findViewById(id);
      if (use2 == null) {
        break missingId;
      }

      id = R.id.xzgl;
      MaterialCardView xzgl = rootView.findViewById(id);
      if (xzgl == null) {
        break missingId;
      }

      id = R.id.yygx;
      MaterialCardView yygx = rootView.findViewById(id);
      if (yygx == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; casting the root to CoordinatorLayout
      // is the sole check on the root's class.
      return new FragmentHome2Binding((CoordinatorLayout) rootView, card1, card2, giffj, jggqt,
          linear, qqqun, setting, share, sp2gif, spfcf, sptqyp, spys, tqText, use, use2, xzgl, yygx
          );
    }
    // getResourceName converts the failing numeric id into a readable package:type/entry name, so
    // the exception message identifies the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
