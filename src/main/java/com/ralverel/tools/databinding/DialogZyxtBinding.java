/*
 * Binds the dialog_zyxt layout: a LinearLayoutCompat root holding a TabLayout, a RecyclerView, a
 * title text view and a nested LinearLayoutCompat named videoTs. bind resolves the four views in
 * field order, and the private constructor stores them in final public fields. Callers of inflate
 * or bind receive either a complete binding or an exception.
 */
package com.ralverel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.tools.R;

public final class DialogZyxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat videoTs;

  private DialogZyxtBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView title, @NonNull LinearLayoutCompat videoTs) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.videoTs = videoTs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZyxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; the caller decides where it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZyxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zyxt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZyxtBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type, so a view with this id but a different class throws ClassCastException
      // instead of breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_ts;
      LinearLayoutCompat videoTs = rootView.findViewById(id);
      if (videoTs == null) {
        break missingId;
      }

      return new DialogZyxtBinding((LinearLayoutCompat) rootView, recyclerView, tabLayout, title,
          videoTs);
    }
    // Reached only through a break, with id naming the first absent view; for example,
    // R.id.tabLayout when recyclerView exists but tabLayout does not, in which case title and
    // video_ts are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
