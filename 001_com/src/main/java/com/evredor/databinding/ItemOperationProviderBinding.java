/*
 * Binds the item_operation_provider layout, whose root is a single TextView that is exposed both
 * by getRoot and as tvOperation.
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

public final class ItemOperationProviderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOperation;

  private ItemOperationProviderBinding(@NonNull TextView rootView,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operation_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationProviderBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from reaching the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is involved: the root must itself be a TextView or this cast throws
    // ClassCastException, and tvOperation ends up as the same object as rootView.
    TextView tvOperation = (TextView) rootView;

    return new ItemOperationProviderBinding((TextView) rootView, tvOperation);
  }
}
