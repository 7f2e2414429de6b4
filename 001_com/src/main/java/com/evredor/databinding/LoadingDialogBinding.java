/*
 * Wraps the loading_dialog layout, whose root LinearLayout is itself the single exposed view,
 * dialogView. Both inflate overloads end in bind, which does no child lookups.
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

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the argument, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call is made: dialogView and rootView are the same object, so this cast
    // throws ClassCastException if the root is not a LinearLayout.
    LinearLayout dialogView = (LinearLayout) rootView;

    return new LoadingDialogBinding((LinearLayout) rootView, dialogView);
  }
}
