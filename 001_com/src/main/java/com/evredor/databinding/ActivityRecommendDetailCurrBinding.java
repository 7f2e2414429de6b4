/*
 * Binds the activity_recommend_detail_curr layout, whose top view is itself a
 * MultipleStatusContainer; no children are looked up by id. bind rejects a null root, casts it,
 * and stores the same object in both rootView and multipleStatusContainer. inflate always ends in
 * that bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityRecommendDetailCurrBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusContainer rootView;

  /**
   * The same instance as rootView, exposed publicly under the container's own name.
   */
  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private ActivityRecommendDetailCurrBinding(@NonNull MultipleStatusContainer rootView,
      @NonNull MultipleStatusContainer multipleStatusContainer) {
    this.rootView = rootView;
    this.multipleStatusContainer = multipleStatusContainer;
  }

  @Override
  @NonNull
  public MultipleStatusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendDetailCurrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendDetailCurrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the explicit addView below is the only attachment; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_detail_curr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendDetailCurrBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because casting null succeeds silently and would leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MultipleStatusContainer.
    MultipleStatusContainer multipleStatusContainer = (MultipleStatusContainer) rootView;

    return new ActivityRecommendDetailCurrBinding((MultipleStatusContainer) rootView,
        multipleStatusContainer);
  }
}
