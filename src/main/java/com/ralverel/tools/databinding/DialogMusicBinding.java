/*
 * Holds direct references to the buttons, lyric view, seek bar and two text views of the
 * dialog_music layout. The one-argument inflate delegates to the three-argument one, which
 * inflates and optionally attaches before handing the root to bind; bind looks up all six children
 * in order and the constructor only stores them, so no field can be null on a built instance.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ralverel.tools.R;

import me.wcy.lrcview.LrcView;

public final class DialogMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final LrcView lrcview;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView singer;

  private DialogMusicBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull LrcView lrcview, @NonNull TextView name,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextView singer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.lrcview = lrcview;
    this.name = name;
    this.seekbar = seekbar;
    this.singer = singer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false defers attachment to the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed: if seekbar is
    // absent, button1 through name resolve, id is left at seekbar, and singer is not searched.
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

      id = R.id.lrcview;
      LrcView lrcview = rootView.findViewById(id);
      if (lrcview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.singer;
      TextView singer = rootView.findViewById(id);
      if (singer == null) {
        break missingId;
      }

      // The root is cast here, so the layout's root must be a LinearLayout or a ClassCastException
      // is thrown.
      return new DialogMusicBinding((LinearLayout) rootView, button1, button2, lrcview, name,
          seekbar, singer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
