/*
 * Wraps the layout_my_collection_empty resource, which this binding exposes only through its
 * LinearLayout root. With no child fields, bind only checks the root and casts it.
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

public final class LayoutMyCollectionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMyCollectionEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCollectionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCollectionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching, and addView runs only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_collection_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCollectionEmptyBinding bind(@NonNull View rootView) {
    // A null reference passes a Java cast without error, so this check is what stops a binding
    // from holding a null root. The message is the literal rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another view type throws ClassCastException.
    return new LayoutMyCollectionEmptyBinding((LinearLayout) rootView);
  }
}
