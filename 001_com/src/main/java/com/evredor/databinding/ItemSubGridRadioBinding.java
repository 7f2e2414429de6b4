/*
 * Binds the item_sub_grid_radio layout: a LinearLayout root, an ImageView and a TextView, with the
 * root also exposed as llItem. bind checks the two looked-up children, reuses the root for llItem,
 * and throws a NullPointerException naming any id that is missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemSubGridRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Always the same view as rootView.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCourseName;

  private ItemSubGridRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull LinearLayout llItem, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llItem = llItem;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubGridRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubGridRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here; when attachToParent is true the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_sub_grid_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubGridRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Taken from the root with no search, so it needs no null check; the cast needs a
      // LinearLayout root.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new ItemSubGridRadioBinding((LinearLayout) rootView, imgCover, llItem, tvCourseName);
    }
    // Example: if tv_course_name is missing, id still holds R.id.tv_course_name, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
