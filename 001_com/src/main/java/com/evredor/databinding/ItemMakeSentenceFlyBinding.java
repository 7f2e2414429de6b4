/*
 * Binds the item_make_sentence_fly layout, whose only view is its TYTextView root. bind casts that
 * root once and stores it under both getRoot and tvContent, so changing tvContent changes the root
 * view directly.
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

public final class ItemMakeSentenceFlyBinding implements ViewBinding {
  @NonNull
  private final TYTextView rootView;

  @NonNull
  public final TYTextView tvContent;

  private ItemMakeSentenceFlyBinding(@NonNull TYTextView rootView,
      @NonNull TYTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TYTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeSentenceFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeSentenceFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_sentence_fly, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeSentenceFlyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TYTextView tvContent = (TYTextView) rootView;

    return new ItemMakeSentenceFlyBinding((TYTextView) rootView, tvContent);
  }
}
