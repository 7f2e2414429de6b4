/*
 * Wraps the item_language_code_left layout, whose root is the only view, a TextView. inflate
 * creates the view unattached, adds it to the parent only when asked, then calls bind. bind stores
 * that one object in both fields, so getRoot() and tvContent are the same view.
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

public final class ItemLanguageCodeLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemLanguageCodeLeftBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageCodeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageCodeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_code_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageCodeLeftBinding bind(@NonNull View rootView) {
    // bind makes no findViewById call that would fail on a null root first, so the null check is
    // made by hand here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup. A root of any other type throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ItemLanguageCodeLeftBinding((TextView) rootView, tvContent);
  }
}
