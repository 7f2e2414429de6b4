/*
 * Gives typed access to the views of the item_course_lists layout. An inflate overload builds the
 * tree, and bind finds the cover image, detail text and name text under a FrameLayout root and
 * keeps them in final fields. llItem is never looked up: it is the root cast to FrameLayout, so it
 * and getRoot() return the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RadiusImageView;

public final class ItemCourseListsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView imgCover;

  /**
   * Same object as rootView, exposed under this name.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private ItemCourseListsBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView imgCover,
      @NonNull FrameLayout llItem, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it gets the view through addView just below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order img_cover, tv_detail, tv_name, and the first null breaks out with
    // id set to that view's id. For example, if img_cover and tv_name exist but tv_detail does
    // not, the break happens with id equal to R.id.tv_detail, tv_name is never searched, and the
    // message names tv_detail.
    missingId: {
      id = R.id.img_cover;
      RadiusImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCourseListsBinding((FrameLayout) rootView, imgCover, llItem, tvDetail,
          tvName);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
