/*
 * Binds the dialog_gwsp_edit layout, exposing a title, a text input field inside its layout, and
 * two buttons under a LinearLayoutCompat root. inflate creates the tree, optionally attaches it,
 * and hands it to bind. bind finds each required child by ID and builds the instance only when
 * none are missing, throwing otherwise. All references are final and set once in the private
 * constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.tools.R;

public final class DialogGwspEditBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrowed LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView title;

  private DialogGwspEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGwspEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGwspEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to, because attachToRoot is false.
    // Attaching is left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gwsp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGwspEditBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set to the ID that failed. For
    // example, a missing textInputLayout reports R.id.textInputLayout, and title is never looked
    // up.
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

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new DialogGwspEditBinding((LinearLayoutCompat) rootView, button1, button2,
          textInputEditText, textInputLayout, title);
    }
    // The resource name in package:type/entry form tells which view ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
