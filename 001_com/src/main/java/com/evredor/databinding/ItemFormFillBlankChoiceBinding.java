/*
 * Wraps the item_form_fill_blank_choice layout, whose root is itself the TYTextView, so rootView
 * and tvContent are the same object and no child lookup takes place.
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

public final class ItemFormFillBlankChoiceBinding implements ViewBinding {
  @NonNull
  private final TYTextView rootView;

  @NonNull
  public final TYTextView tvContent;

  private ItemFormFillBlankChoiceBinding(@NonNull TYTextView rootView,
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
  public static ItemFormFillBlankChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFillBlankChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TYTextView root itself while still taking the parent's
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_fill_blank_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormFillBlankChoiceBinding bind(@NonNull View rootView) {
    // With no IDs to search, the only checks are this null test, which throws with the message
    // "rootView", and the cast below, which fails for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TYTextView tvContent = (TYTextView) rootView;

    return new ItemFormFillBlankChoiceBinding((TYTextView) rootView, tvContent);
  }
}
