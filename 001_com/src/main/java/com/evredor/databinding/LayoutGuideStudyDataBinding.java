/*
 * Holds the image view and item container of a guide layout whose root is a LinearLayout. Views
 * come either from inflating the layout or from an existing tree passed to bind. bind validates
 * both children before the object is built, so no field is ever null afterwards.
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

@SuppressWarnings("ALL")
public final class LayoutGuideStudyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicGuide;

  @NonNull
  public final LinearLayout llItem;

  private LayoutGuideStudyDataBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGuideStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout parameters
    // without attaching during inflation. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.layout_guide_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStudyDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_pic_guide first, then ll_item. The first null stops the sequence, and id
    // identifies that view for the exception message.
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutGuideStudyDataBinding((LinearLayout) rootView, imgPicGuide, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
