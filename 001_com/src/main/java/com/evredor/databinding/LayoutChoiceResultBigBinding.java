/*
 * Wraps the large choice-result layout, whose whole content is one ImageView, so the root and
 * imageTip are the same view. bind needs no id lookup; it only checks the root for null and casts
 * it.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutChoiceResultBigBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageTip;

  private LayoutChoiceResultBigBinding(@NonNull ImageView rootView, @NonNull ImageView imageTip) {
    this.rootView = rootView;
    this.imageTip = imageTip;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceResultBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceResultBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choice_result_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceResultBigBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup runs that would fail first. A null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageTip is the root itself, not a child, so changing it changes what getRoot returns. A
    // root that is not an ImageView throws ClassCastException here.
    ImageView imageTip = (ImageView) rootView;

    return new LayoutChoiceResultBigBinding((ImageView) rootView, imageTip);
  }
}
