/*
 * Wraps the red-heart-consumption guide layout, which exposes nothing but its root LinearLayout.
 * bind checks for null and casts the root.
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

public final class LayoutGuideRedHeartConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuideRedHeartConsumptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideRedHeartConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideRedHeartConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_red_heart_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideRedHeartConsumptionBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, so without this check a null root would pass the
    // cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutGuideRedHeartConsumptionBinding((LinearLayout) rootView);
  }
}
