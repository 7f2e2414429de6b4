/*
 * Wraps a layout whose root is a LinearLayout with no ID-bound children, so the binding keeps and
 * returns only that root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemPsSingleChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPsSingleChapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPsSingleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsSingleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root is attached by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ps_single_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsSingleChapterBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is "rootView"; a view of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPsSingleChapterBinding((LinearLayout) rootView);
  }
}
