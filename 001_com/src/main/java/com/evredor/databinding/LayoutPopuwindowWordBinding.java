/*
 * Holds direct references to the views of the word popup layout so callers can reach them without
 * looking each one up again. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind on a view tree that already exists. bind checks six
 * required ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Every field is final and set once by the private
 * constructor, so an instance stays tied to the tree it was built from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutPopuwindowWordBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewBottomArrow;

  @NonNull
  public final View viewTopArrow;

  private LayoutPopuwindowWordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSound, @NonNull RecyclerView rvTranslate, @NonNull TextView tvDetail,
      @NonNull TextView tvWord, @NonNull View viewBottomArrow, @NonNull View viewTopArrow) {
    this.rootView = rootView;
    this.rvSound = rvSound;
    this.rvTranslate = rvTranslate;
    this.tvDetail = tvDetail;
    this.tvWord = tvWord;
    this.viewBottomArrow = viewBottomArrow;
    this.viewTopArrow = viewTopArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopuwindowWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopuwindowWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it to build the root's layout params
    // without attaching the root; attaching happens only in the next step. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_popuwindow_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopuwindowWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_sound;
      RecyclerView rvSound = rootView.findViewById(id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.rv_translate;
      RecyclerView rvTranslate = rootView.findViewById(id);
      if (rvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_bottom_arrow;
      View viewBottomArrow = rootView.findViewById(id);
      if (viewBottomArrow == null) {
        break missingId;
      }

      id = R.id.view_top_arrow;
      View viewTopArrow = rootView.findViewById(id);
      if (viewTopArrow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new LayoutPopuwindowWordBinding((LinearLayout) rootView, rvSound, rvTranslate,
          tvDetail, tvWord, viewBottomArrow, viewTopArrow);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if
    // tv_word and view_top_arrow are both absent, the message names tv_word because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
