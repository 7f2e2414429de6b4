/*
 * Wraps the no-red-heart guide layout, which has only its root LinearLayout to expose. bind checks
 * for null and casts the root.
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

public final class LayoutGuideNoRedHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuideNoRedHeartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideNoRedHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideNoRedHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below when requested, with a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_guide_no_red_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideNoRedHeartBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, a null root would pass the cast and be stored,
    // so the check is made explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new LayoutGuideNoRedHeartBinding((LinearLayout) rootView);
  }
}
