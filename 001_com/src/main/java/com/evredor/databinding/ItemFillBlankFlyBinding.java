/*
 * Wraps the item_fill_blank_fly layout, whose root is itself the TYTextView exposed as tvContent.
 * bind does no child lookup; it checks the root for null and casts it, so both fields refer to one
 * object.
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

public final class ItemFillBlankFlyBinding implements ViewBinding {
  @NonNull
  private final TYTextView rootView;

  @NonNull
  public final TYTextView tvContent;

  private ItemFillBlankFlyBinding(@NonNull TYTextView rootView, @NonNull TYTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TYTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillBlankFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillBlankFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; bind receives the root itself.
    View root = inflater.inflate(R.layout.item_fill_blank_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillBlankFlyBinding bind(@NonNull View rootView) {
    // This null check takes the place of the id lookups used by the other bindings; the message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated root is a TYTextView.
    TYTextView tvContent = (TYTextView) rootView;

    return new ItemFillBlankFlyBinding((TYTextView) rootView, tvContent);
  }
}
