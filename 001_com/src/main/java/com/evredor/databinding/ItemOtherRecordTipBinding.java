/*
 * The layout's root is a single CircleImageView with no other bound views, so the binding wraps
 * just that view and returns it from getRoot.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOtherRecordTipBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private ItemOtherRecordTipBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherRecordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but does not attach; if attachToParent is
    // true, the root is added on the next lines and parent must not be null.
    View root = inflater.inflate(R.layout.item_other_record_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherRecordTipBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException; a non-null view that is not a
    // CircleImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOtherRecordTipBinding((CircleImageView) rootView);
  }
}
