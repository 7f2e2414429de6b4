/*
 * Wraps the small choice-result layout, which consists of a single ImageView, so imageTip and the
 * root refer to that same view. Inflation works as in the other bindings, but bind only checks for
 * a null root and casts it.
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

public final class LayoutChoiceResultSmallBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageTip;

  private LayoutChoiceResultSmallBinding(@NonNull ImageView rootView, @NonNull ImageView imageTip) {
    this.rootView = rootView;
    this.imageTip = imageTip;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceResultSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceResultSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_choice_result_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceResultSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as imageTip, so a root of any type other than ImageView fails this cast
    // with ClassCastException.
    ImageView imageTip = (ImageView) rootView;

    return new LayoutChoiceResultSmallBinding((ImageView) rootView, imageTip);
  }
}
