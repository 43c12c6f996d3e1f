/*
 * Holds the title and three buttons of the dialog_sniffing_switch layout. inflate always passes
 * the root on to bind, which searches for the four children in order and builds the binding only
 * when all are present.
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

import com.google.android.material.button.MaterialButton;
import com.ralverel.tools.R;

public final class DialogSniffingSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final AppCompatTextView title;

  private DialogSniffingSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButton button3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSniffingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSniffingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives the root its layout params; attaching waits for the addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sniffing_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSniffingSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id on the absent view: if button3 is absent,
    // button1 and button2 resolve, id stays at button3 and title is not searched.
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

      id = R.id.button3;
      MaterialButton button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's root must be of that type.
      return new DialogSniffingSwitchBinding((LinearLayoutCompat) rootView, button1, button2,
          button3, title);
    }
    // The message carries the absent view's resource name, taken from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
