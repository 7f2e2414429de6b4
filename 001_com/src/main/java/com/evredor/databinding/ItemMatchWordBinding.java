/*
 * Binds the item_match_word layout, a lone TYTextView root exposed both through getRoot and as
 * tvWord. No child views are searched for, so bind fails only on a null root or on a root of
 * another type.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TYTextView;

public final class ItemMatchWordBinding implements ViewBinding {
  @NonNull
  private final TYTextView rootView;

  @NonNull
  public final TYTextView tvWord;

  private ItemMatchWordBinding(@NonNull TYTextView rootView, @NonNull TYTextView tvWord) {
    this.rootView = rootView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public TYTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is added to it below when
    // asked, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.item_match_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchWordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView.
    TYTextView tvWord = (TYTextView) rootView;

    return new ItemMatchWordBinding((TYTextView) rootView, tvWord);
  }
}
