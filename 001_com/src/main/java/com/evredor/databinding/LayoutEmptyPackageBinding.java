/*
 * Binds the layout_empty_package tree, which has no children that are looked up. Its root
 * LinearLayout fills both rootView and llEmpty. The inflate overloads inflate the layout and pass
 * the result to bind.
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

public final class LayoutEmptyPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  private LayoutEmptyPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachment happens in the step below.
    View root = inflater.inflate(R.layout.layout_empty_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPackageBinding bind(@NonNull View rootView) {
    // No findViewById call runs in this method. Without this check a null rootView would pass the
    // casts and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmpty is the same object as the root, not a child view.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new LayoutEmptyPackageBinding((LinearLayout) rootView, llEmpty);
  }
}
