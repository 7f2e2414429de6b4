/*
 * Wraps the item_tab_single_chapter layout and exposes only its root LinearLayout, since no child
 * views are bound. inflate creates the tree and bind checks the root for null and casts it, so a
 * root of any other type fails with a ClassCastException.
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

public final class ItemTabSingleChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTabSingleChapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSingleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSingleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_single_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSingleChapterBinding bind(@NonNull View rootView) {
    // With no children to look up, the only named failure is a null root, which throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTabSingleChapterBinding((LinearLayout) rootView);
  }
}
