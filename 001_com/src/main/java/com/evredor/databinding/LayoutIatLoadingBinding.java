/*
 * Binds a layout that consists of just one BallLoadingView, which serves as both the root and the
 * named field. No child lookups happen, so bind can fail only on a null view or a root of the
 * wrong type.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.BallLoadingView;

@SuppressWarnings("ALL")
public final class LayoutIatLoadingBinding implements ViewBinding {
  @NonNull
  private final BallLoadingView rootView;

  @NonNull
  public final BallLoadingView ballLoadingView;

  private LayoutIatLoadingBinding(@NonNull BallLoadingView rootView,
      @NonNull BallLoadingView ballLoadingView) {
    this.rootView = rootView;
    this.ballLoadingView = ballLoadingView;
  }

  @Override
  @NonNull
  public BallLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_iat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIatLoadingBinding bind(@NonNull View rootView) {
    // Unlike the child-lookup bindings, this one has no id to report, so a null root is rejected
    // explicitly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object, so a root that is not a BallLoadingView throws
    // ClassCastException here.
    BallLoadingView ballLoadingView = (BallLoadingView) rootView;

    return new LayoutIatLoadingBinding((BallLoadingView) rootView, ballLoadingView);
  }
}
