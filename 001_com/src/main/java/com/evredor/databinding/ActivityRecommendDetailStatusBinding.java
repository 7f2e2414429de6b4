/*
 * Binds the activity_recommend_detail_status layout, whose root view is a MultipleStatusContainer
 * and the only view referenced. inflate builds the tree without attaching it and then calls bind.
 * bind checks for null, casts once, and gives both fields the same object, so getRoot and
 * multipleStatusContainer return one instance.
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

public final class ActivityRecommendDetailStatusBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusContainer rootView;

  /**
   * An alias of rootView, not a separate child; changing it changes the root.
   */
  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  private ActivityRecommendDetailStatusBinding(@NonNull MultipleStatusContainer rootView,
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
  public static ActivityRecommendDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendDetailStatusBinding bind(@NonNull View rootView) {
    // The explicit check matters because a cast of null would not throw and would build a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose top view is another type fails here with ClassCastException.
    MultipleStatusContainer multipleStatusContainer = (MultipleStatusContainer) rootView;

    return new ActivityRecommendDetailStatusBinding((MultipleStatusContainer) rootView,
        multipleStatusContainer);
  }
}
