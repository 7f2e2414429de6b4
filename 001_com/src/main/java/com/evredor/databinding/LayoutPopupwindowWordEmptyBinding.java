/*
 * Binds the layout_popupwindow_word_empty resource, keeping its RelativeLayout root, two TextViews
 * (tvFeedback, tvWord) and two plain Views (viewBottomArrow, viewTopArrow). The inflate overloads
 * create the tree and pass it to bind. bind looks up the four children by id in that order and
 * stops at the first one missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutPopupwindowWordEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewBottomArrow;

  @NonNull
  public final View viewTopArrow;

  private LayoutPopupwindowWordEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFeedback, @NonNull TextView tvWord, @NonNull View viewBottomArrow,
      @NonNull View viewTopArrow) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvWord = tvWord;
    this.viewBottomArrow = viewBottomArrow;
    this.viewTopArrow = viewTopArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowWordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowWordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams and keeps the
    // root, not the parent, as bind's input. attachToParent true with a null parent throws a
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.layout_popupwindow_word_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowWordEmptyBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups stop at the first null, leaving id on that view. For example, with view_bottom_arrow
    // missing, the exception names view_bottom_arrow and view_top_arrow is never looked up.
    missingId: {
      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_bottom_arrow;
      // The two arrow views are typed as plain View, so any view class with these ids is accepted.
      View viewBottomArrow = rootView.findViewById(id);
      if (viewBottomArrow == null) {
        break missingId;
      }

      id = R.id.view_top_arrow;
      View viewTopArrow = rootView.findViewById(id);
      if (viewTopArrow == null) {
        break missingId;
      }

      // All four children were found by this point. The root must still be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new LayoutPopupwindowWordEmptyBinding((RelativeLayout) rootView, tvFeedback, tvWord,
          viewBottomArrow, viewTopArrow);
    }
    // The id is turned into its resource name so the NullPointerException message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
