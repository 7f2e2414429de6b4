/*
 * Wraps the layout_titled_multiple_status_loading layout. Its root LinearLayout is exposed both
 * through getRoot and as loadingView. Callers either inflate the layout here, which then hands the
 * view to bind, or pass an already inflated view straight to bind.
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

public final class LayoutTitledMultipleStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  private LayoutTitledMultipleStatusLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitledMultipleStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitledMultipleStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params only. Attaching is
    // done explicitly below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_titled_multiple_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitledMultipleStatusLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingView is the root itself, so no child lookup is needed. The cast throws
    // ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout loadingView = (LinearLayout) rootView;

    return new LayoutTitledMultipleStatusLoadingBinding((LinearLayout) rootView, loadingView);
  }
}
