/*
 * Binds a course-sort option row holding a selection image and a name label. bind looks up those
 * two by id, uses the LinearLayout root itself as llItem, and builds the binding. The inflate
 * overloads just inflate item_course_sort and call bind.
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

public final class ItemCourseSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  private ItemCourseSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelected,
      @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below via addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so only img_selected and tv_name can cause the
      // missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCourseSortBinding((LinearLayout) rootView, imgSelected, llItem, tvName);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
