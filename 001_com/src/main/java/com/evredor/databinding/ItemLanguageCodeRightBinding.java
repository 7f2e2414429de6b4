/*
 * Wraps the item_language_code_right layout, whose root is the only view, a TextView. inflate
 * creates it unattached, adds it to the parent when asked, and calls bind. bind keeps the same
 * object as both getRoot() and tvContent, so changing one changes the other.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemLanguageCodeRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemLanguageCodeRightBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageCodeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageCodeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_code_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageCodeRightBinding bind(@NonNull View rootView) {
    // The null check is made by hand because no findViewById call comes before the cast to catch a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is taken as the root itself, with no ID lookup. A non-TextView root throws
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemLanguageCodeRightBinding((TextView) rootView, tvContent);
  }
}
