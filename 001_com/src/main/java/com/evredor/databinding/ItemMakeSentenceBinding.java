/*
 * Binds the item_make_sentence layout, whose entire tree is a single TYTextView. bind casts the
 * root to that type and exposes it both as getRoot and as tvContent, with no id lookups.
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

public final class ItemMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final TYTextView rootView;

  @NonNull
  public final TYTextView tvContent;

  private ItemMakeSentenceBinding(@NonNull TYTextView rootView, @NonNull TYTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TYTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeSentenceBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the cast below and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and rootView are the same object; a root of another type throws
    // ClassCastException.
    TYTextView tvContent = (TYTextView) rootView;

    return new ItemMakeSentenceBinding((TYTextView) rootView, tvContent);
  }
}
