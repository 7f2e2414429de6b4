/*
 * Wraps the item_new_tab_single_chapter_last layout, which has no child views to expose, so the
 * binding holds only its LinearLayout root. Inflating always goes through bind, which checks the
 * root for null before casting it.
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
public final class ItemNewTabSingleChapterLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNewTabSingleChapterLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewTabSingleChapterLastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTabSingleChapterLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose; parent only shapes the layout params, and attaching is left to
    // the branch below.
    View root = inflater.inflate(R.layout.item_new_tab_single_chapter_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTabSingleChapterLastBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root of item_new_tab_single_chapter_last is not
    // a LinearLayout.
    return new ItemNewTabSingleChapterLastBinding((LinearLayout) rootView);
  }
}
