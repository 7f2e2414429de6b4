/*
 * Binds the item_operation_divider layout, whose root is itself the exposed divider view, so bind
 * needs no child lookup and accepts any View.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemOperationDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ItemOperationDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operation_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationDividerBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the ID lookups the other bindings do and is the only way
    // bind can fail; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // divider and rootView are the same object, so getRoot() and divider give one and the same
    // view.
    View divider = rootView;
    return new ItemOperationDividerBinding(rootView, divider);
  }
}
