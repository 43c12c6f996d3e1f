/*
 * Gives typed access to the views of the layout R.layout.fragment_home1 by holding a final
 * reference to fifty child views found by id, plus the CoordinatorLayout root. Callers enter
 * through inflate, which inflates the layout and can attach it to a parent, or through bind on a
 * view that is already inflated. Both paths end in bind, which looks up each id in a fixed order
 * and calls the private constructor only when every lookup has found a view. The first missing id
 * stops binding with a NullPointerException that names that resource. An instance keeps no mutable
 * state of its own.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.tools.R;

/**
 * The public final fields let callers use views directly instead of repeating findViewById. The
 * constructor is private and only bind calls it, so an instance exists only after all fifty
 * lookups have found a view.
 */
public final class FragmentHome1Binding implements ViewBinding {
  /**
   * Holds the exact View passed to bind, narrowed by a cast to CoordinatorLayout; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bzfm;

  /**
   * Field names are the ids with each underscore dropped and the next letter capitalised, as the
   * lookups in bind show: R.id.bzfm_back fills bzfmBack, R.id.music_1 fills music1 and
   * R.id.horoscope_content fills horoscopeContent.
   */
  @NonNull
  public final LinearLayoutCompat bzfmBack;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialCardView close;

  @NonNull
  public final AppCompatEditText edittext1;

  @NonNull
  public final MaterialCardView gwpt;

  @NonNull
  public final LinearLayoutCompat gwptBack;

  @NonNull
  public final MaterialCardView head;

  @NonNull
  public final LinearLayoutCompat headBack;

  @NonNull
  public final MaterialCardView horoscope;

  @NonNull
  public final LinearLayoutCompat horoscopeBack;

  @NonNull
  public final AppCompatTextView horoscopeContent;

  @NonNull
  public final AppCompatImageView horoscopeImage;

  @NonNull
  public final AppCompatTextView horoscopeText;

  @NonNull
  public final AppCompatTextView horoscopeTitle;

  @NonNull
  public final MaterialCardView lzy;

  @NonNull
  public final LinearLayoutCompat lzyBack;

  @NonNull
  public final MaterialCardView m3u8;

  @NonNull
  public final LinearLayoutCompat m3u8Back;

  @NonNull
  public final MaterialCardView music;

  @NonNull
  public final MaterialCardView music1;

  @NonNull
  public final LinearLayoutCompat music2;

  @NonNull
  public final AppCompatTextView musicArtist;

  @NonNull
  public final MotionLayout musicBack;

  @NonNull
  public final MaterialCardView musicDown;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final MaterialCardView musicList;

  @NonNull
  public final AppCompatTextView musicName;

  @NonNull
  public final MaterialCardView musicNext;

  @NonNull
  public final MaterialCardView musicPlay;

  @NonNull
  public final AppCompatImageView musicPlayIcon;

  @NonNull
  public final AppCompatSeekBar musicSeekbar;

  @NonNull
  public final MaterialCardView musicUp;

  @NonNull
  public final MaterialCardView musics;

  @NonNull
  public final LinearLayoutCompat musicsBack;

  @NonNull
  public final MaterialCardView qmkg;

  @NonNull
  public final LinearLayoutCompat qmkgBack;

  @NonNull
  public final MaterialCardView spsp;

  @NonNull
  public final LinearLayoutCompat spspBack;

  @NonNull
  public final MaterialCardView tjxz;

  @NonNull
  public final LinearLayoutCompat tjxzBack;

  @NonNull
  public final MaterialCardView wall;

  @NonNull
  public final LinearLayoutCompat wallBack;

  @NonNull
  public final MaterialCardView zclb;

  @NonNull
  public final MaterialCardView zyxt;

  @NonNull
  public final LinearLayoutCompat zyxtBack;

  @NonNull
  public final MaterialCardView zzzy;

  @NonNull
  public final LinearLayoutCompat zzzyBack;

  /**
   * Only stores its arguments. Many parameters share a type, either MaterialCardView or
   * LinearLayoutCompat, so the argument order in bind must match this parameter order exactly. A
   * swap still compiles but puts one view in another view's field.
   */
  private FragmentHome1Binding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView bzfm,
      @NonNull LinearLayoutCompat bzfmBack, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView cardview1, @NonNull ChipGroup chipGroup,
      @NonNull MaterialCardView close, @NonNull AppCompatEditText edittext1,
      @NonNull MaterialCardView gwpt, @NonNull LinearLayoutCompat gwptBack,
      @NonNull MaterialCardView head, @NonNull LinearLayoutCompat headBack,
      @NonNull MaterialCardView horoscope, @NonNull LinearLayoutCompat horoscopeBack,
      @NonNull AppCompatTextView horoscopeContent, @NonNull AppCompatImageView horoscopeImage,
      @NonNull AppCompatTextView horoscopeText, @NonNull AppCompatTextView horoscopeTitle,
      @NonNull MaterialCardView lzy, @NonNull LinearLayoutCompat lzyBack,
      @NonNull MaterialCardView m3u8, @NonNull LinearLayoutCompat m3u8Back,
      @NonNull MaterialCardView music, @NonNull MaterialCardView music1,
      @NonNull LinearLayoutCompat music2, @NonNull AppCompatTextView musicArtist,
      @NonNull MotionLayout musicBack, @NonNull MaterialCardView musicDown,
      @NonNull AppCompatImageView musicIcon, @NonNull MaterialCardView musicList,
      @NonNull AppCompatTextView musicName, @NonNull MaterialCardView musicNext,
      @NonNull MaterialCardView musicPlay, @NonNull AppCompatImageView musicPlayIcon,
      @NonNull AppCompatSeekBar musicSeekbar, @NonNull MaterialCardView musicUp,
      @NonNull MaterialCardView musics, @NonNull LinearLayoutCompat musicsBack,
      @NonNull MaterialCardView qmkg, @NonNull LinearLayoutCompat qmkgBack,
      @NonNull MaterialCardView spsp, @NonNull LinearLayoutCompat spspBack,
      @NonNull MaterialCardView tjxz, @NonNull LinearLayoutCompat tjxzBack,
      @NonNull MaterialCardView wall, @NonNull LinearLayoutCompat wallBack,
      @NonNull MaterialCardView zclb, @NonNull MaterialCardView zyxt,
      @NonNull LinearLayoutCompat zyxtBack, @NonNull MaterialCardView zzzy,
      @NonNull LinearLayoutCompat zzzyBack) {
    // No view is checked or changed here. The non-null guarantee comes entirely from the checks in
    // bind, which is the only caller.
    this.rootView = rootView;
    this.bzfm = bzfm;
    this.bzfmBack = bzfmBack;
    this.card1 = card1;
    this.cardview1 = cardview1;
    this.chipGroup = chipGroup;
    this.close = close;
    this.edittext1 = edittext1;
    this.gwpt = gwpt;
    this.gwptBack = gwptBack;
    this.head = head;
    this.headBack = headBack;
    this.horoscope = horoscope;
    this.horoscopeBack = horoscopeBack;
    this.horoscopeContent = horoscopeContent;
    this.horoscopeImage = horoscopeImage;
    this.horoscopeText = horoscopeText;
    this.horoscopeTitle = horoscopeTitle;
    this.lzy = lzy;
    this.lzyBack = lzyBack;
    this.m3u8 = m3u8;
    this.m3u8Back = m3u8Back;
    this.music = music;
    this.music1 = music1;
    this.music2 = music2;
    this.musicArtist = musicArtist;
    this.musicBack = musicBack;
    this.musicDown = musicDown;
    this.musicIcon = musicIcon;
    this.musicList = musicList;
    this.musicName = musicName;
    this.musicNext = musicNext;
    this.musicPlay = musicPlay;
    this.musicPlayIcon = musicPlayIcon;
    this.musicSeekbar = musicSeekbar;
    this.musicUp = musicUp;
    this.musics = musics;
    this.musicsBack = musicsBack;
    this.qmkg = qmkg;
    this.qmkgBack = qmkgBack;
    this.spsp = spsp;
    this.spspBack = spspBack;
    this.tjxz = tjxz;
    this.tjxzBack = tjxzBack;
    this.wall = wall;
    this.wallBack = wallBack;
    this.zclb = zclb;
    this.zyxt = zyxt;
    this.zyxtBack = zyxtBack;
    this.zzzy = zzzy;
    this.zzzyBack = zzzyBack;
  }

  /**
   * Returns the view given to bind, which is the inflated layout root when the instance came from
   * inflate; this fulfils the ViewBinding contract.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container and the caller has to add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to LayoutInflater but passes false for attachToRoot, so the parent only supplies
   * layout params for the root. With attachToRoot true, LayoutInflater would return the parent,
   * whereas here root stays the inflated layout that bind needs.
   */
  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    // With attachToParent true the caller must pass a non-null parent, because parent.addView runs
    // unguarded and a null parent throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not widen the search, because findViewById looks only at root
    // and its descendants, not at the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every listed id, not only one made by inflate. Lookups
   * run in the order below and stop at the first null, so if both R.id.card1 and R.id.close are
   * absent, the message names card1, which is checked first.
   */
  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The only successful path ends in the return at the bottom of the block, so the statements
    // after the block are reached only through a break.
    missingId: {
      id = R.id.bzfm;
      // findViewById is generic, so the assignment fixes the expected class. A view of another
      // class under this id throws ClassCastException at this line rather than reaching the null
      // check. If ids are duplicated, the first view found in the search is used.
      MaterialCardView bzfm = rootView.findViewById(id);
      if (bzfm == null) {
        break missingId;
      }

      id = R.id.bzfm_back;
      LinearLayoutCompat bzfmBack = rootView.findViewById(id);
      if (bzfmBack == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.cardview1;
      MaterialCardView cardview1 = rootView.findViewById(id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialCardView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edittext1;
      AppCompatEditText edittext1 = rootView.findViewById(id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.gwpt;
      MaterialCardView gwpt = rootView.findViewById(id);
      if (gwpt == null) {
        break missingId;
      }

      id = R.id.gwpt_back;
      LinearLayoutCompat gwptBack = rootView.findViewById(id);
      if (gwptBack == null) {
        break missingId;
      }

      id = R.id.head;
      MaterialCardView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_back;
      LinearLayoutCompat headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.horoscope;
      MaterialCardView horoscope = rootView.findViewById(id);
      if (horoscope == null) {
        break missingId;
      }

      // The six horoscope ids are distinct and checked one after another. The check tests presence
      // only, not visibility, so a view that is never shown must still exist in the layout.
      id = R.id.horoscope_back;
      LinearLayoutCompat horoscopeBack = rootView.findViewById(id);
      if (horoscopeBack == null) {
        break missingId;
      }

      id = R.id.horoscope_content;
      AppCompatTextView horoscopeContent = rootView.findViewById(id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.horoscope_image;
      AppCompatImageView horoscopeImage = rootView.findViewById(id);
      if (horoscopeImage == null) {
        break missingId;
      }

      id = R.id.horoscope_text;
      AppCompatTextView horoscopeText = rootView.findViewById(id);
      if (horoscopeText == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      AppCompatTextView horoscopeTitle = rootView.findViewById(id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      id = R.id.lzy;
      MaterialCardView lzy = rootView.findViewById(id);
      if (lzy == null) {
        break missingId;
      }

      id = R.id.lzy_back;
      LinearLayoutCompat lzyBack = rootView.findViewById(id);
      if (lzyBack == null) {
        break missingId;
      }

      id = R.id.m3u8;
      MaterialCardView m3u8 = rootView.findViewById(id);
      if (m3u8 == null) {
        break missingId;
      }

      id = R.id.m3u8_back;
      LinearLayoutCompat m3u8Back = rootView.findViewById(id);
      if (m3u8Back == null) {
        break missingId;
      }

      id = R.id.music;
      MaterialCardView music = rootView.findViewById(id);
      if (music == null) {
        break missingId;
      }

      // R.id.music, R.id.music_1 and R.id.music_2 are three separate ids. music1 is a
      // MaterialCardView and music2 a LinearLayoutCompat, so swapping the last two ids in the
      // layout gives a ClassCastException, not the missing-view message.
      id = R.id.music_1;
      MaterialCardView music1 = rootView.findViewById(id);
      if (music1 == null) {
        break missingId;
      }

      id = R.id.music_2;
      LinearLayoutCompat music2 = rootView.findViewById(id);
      if (music2 == null) {
        break missingId;
      }

      id = R.id.music_artist;
      AppCompatTextView musicArtist = rootView.findViewById(id);
      if (musicArtist == null) {
        break missingId;
      }

      // The layout must put a MotionLayout or a subclass at R.id.music_back, since this lookup is
      // typed as MotionLayout; it is the only field of that type in the class.
      id = R.id.music_back;
      MotionLayout musicBack = rootView.findViewById(id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.music_down;
      MaterialCardView musicDown = rootView.findViewById(id);
      if (musicDown == null) {
        break missingId;
      }

      id = R.id.music_icon;
      AppCompatImageView musicIcon = rootView.findViewById(id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_list;
      MaterialCardView musicList = rootView.findViewById(id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.music_name;
      AppCompatTextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_next;
      MaterialCardView musicNext = rootView.findViewById(id);
      if (musicNext == null) {
        break missingId;
      }

      id = R.id.music_play;
      MaterialCardView musicPlay = rootView.findViewById(id);
      if (musicPlay == null) {
        break missingId;
      }

      // R.id.music_play_icon is looked up separately from R.id.music_play, so both ids must be
      // present in the layout.
      id = R.id.music_play_icon;
      AppCompatImageView musicPlayIcon = rootView.findViewById(id);
      if (musicPlayIcon == null) {
        break missingId;
      }

      id = R.id.music_seekbar;
      AppCompatSeekBar musicSeekbar = rootView.findViewById(id);
      if (musicSeekbar == null) {
        break missingId;
      }

      id = R.id.music_up;
      MaterialCardView musicUp = rootView.findViewById(id);
      if (musicUp == null) {
        break missingId;
      }

      id = R.id.musics;
      MaterialCardView musics = rootView.findViewById(id);
      if (musics == null) {
        break missingId;
      }

      id = R.id.musics_back;
      LinearLayoutCompat musicsBack = rootView.findViewById(id);
      if (musicsBack == null) {
        break missingId;
      }

      id = R.id.qmkg;
      MaterialCardView qmkg = rootView.findViewById(id);
      if (qmkg == null) {
        break missingId;
      }

      id = R.id.qmkg_back;
      LinearLayoutCompat qmkgBack = rootView.findViewById(id);
      if (qmkgBack == null) {
        break missingId;
      }

      id = R.id.spsp;
      MaterialCardView spsp = rootView.findViewById(id);
      if (spsp == null) {
        break missingId;
      }

      id = R.id.spsp_back;
      LinearLayoutCompat spspBack = rootView.findViewById(id);
      if (spspBack == null) {
        break missingId;
      }

      id = R.id.tjxz;
      MaterialCardView tjxz = rootView.findViewById(id);
      if (tjxz == null) {
        break missingId;
      }

      id = R.id.tjxz_back;
      LinearLayoutCompat tjxzBack = rootView.findViewById(id);
      if (tjxzBack == null) {
        break missingId;
      }

      id = R.id.wall;
      MaterialCardView wall = rootView.findViewById(id);
      if (wall == null) {
        break missingId;
      }

      id = R.id.wall_back;
      LinearLayoutCompat wallBack = rootView.findViewById(id);
      if (wallBack == null) {
        break missingId;
      }

      id = R.id.zclb;
      MaterialCardView zclb = rootView.findViewById(id);
      if (zclb == null) {
        break missingId;
      }

      id = R.id.zyxt;
      MaterialCardView zyxt = rootView.findViewById(id);
      if (zyxt == null) {
        break missingId;
      }

      id = R.id.zyxt_back;
      LinearLayoutCompat zyxtBack = rootView.findViewById(id);
      if (zyxtBack == null) {
        break missingId;
      }

      id = R.id.zzzy;
      MaterialCardView zzzy = rootView.findViewById(id);
      if (zzzy == null) {
        break missingId;
      }

      // Final lookup; getting past this check means all fifty views were found and none of the
      // breaks fired.
      id = R.id.zzzy_back;
      LinearLayoutCompat zzzyBack = rootView.findViewById(id);
      if (zzzyBack == null) {
        break missingId;
      }

      // The cast is the only check made on the root itself. A root of another class throws
      // ClassCastException here, after all fifty child lookups have passed. The arguments follow
      // the constructor's parameter order.
      return new FragmentHome1Binding((CoordinatorLayout) rootView, bzfm, bzfmBack, card1, cardview1,
          chipGroup, close, edittext1, gwpt, gwptBack, head, headBack, horoscope, horoscopeBack,
          horoscopeContent, horoscopeImage, horoscopeText, horoscopeTitle, lzy, lzyBack, m3u8,
          m3u8Back, music, music1, music2, musicArtist, musicBack, musicDown, musicIcon, musicList,
          musicName, musicNext, musicPlay, musicPlayIcon, musicSeekbar, musicUp, musics, musicsBack,
          qmkg, qmkgBack, spsp, spspBack, tjxz, tjxzBack, wall, wallBack, zclb, zyxt, zyxtBack,
          zzzy, zzzyBack);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/bzfm_back when bzfmBack is the first view missing, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time, with the resource name, makes a layout that lacks a required view
    // show up at once instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
