/*
 * Holds typed references to the enter-study guide layout: its root LinearLayout, an ImageView and
 * a LinearLayout child. Inflation always passes through bind, which fails unless every child id is
 * found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutGuideEnterStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  @NonNull
  public final LinearLayout llItem;

  private LayoutGuideEnterStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPicGuide, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.imgPicGuide = imgPicGuide;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideEnterStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideEnterStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; addView below
    // attaches the view, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_enter_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideEnterStudyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_pic_guide;
      ImageView imgPicGuide = rootView.findViewById(id);
      if (imgPicGuide == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutGuideEnterStudyBinding((LinearLayout) rootView, imgPicGuide, llItem);
    }
    // id still holds the lookup that failed, so if img_pic_guide is found but ll_item is not, the
    // message names ll_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
