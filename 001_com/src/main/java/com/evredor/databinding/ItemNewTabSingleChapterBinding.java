/*
 * Wraps the item_new_tab_single_chapter layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. Both inflate methods end in bind, which rejects a null root
 * and then casts it.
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

@SuppressWarnings("ALL")
public final class ItemNewTabSingleChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNewTabSingleChapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTabSingleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTabSingleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params, and the addView
    // below attaches the view when asked.
    View root = inflater.inflate(R.layout.item_new_tab_single_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTabSingleChapterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than passing through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemNewTabSingleChapterBinding((LinearLayout) rootView);
  }
}
