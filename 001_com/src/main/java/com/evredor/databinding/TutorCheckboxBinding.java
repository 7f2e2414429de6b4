/*
 * Wraps the tutor_checkbox layout, a RelativeLayout holding one ImageView and one TextView, and
 * exposes both as final fields. The inflate overloads build the tree and optionally attach it.
 * Every path ends in bind, which returns a holder only after both children are found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class TutorCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvFull;

  private TutorCheckboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChecked,
      @NonNull TextView tvFull) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvFull = tvFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.tutor_checkbox, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // imgChecked is looked up before tvFull, so when both are absent the error names img_checked.
    missingId: {
      ImageView imgChecked = rootView.findViewById(R.id.img_checked);
      if (imgChecked == null) {
        id = R.id.img_checked;
        break missingId;
      }

      TextView tvFull = rootView.findViewById(R.id.tv_full);
      if (tvFull == null) {
        id = R.id.tv_full;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TutorCheckboxBinding((RelativeLayout) rootView, imgChecked, tvFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
