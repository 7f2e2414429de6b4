/*
 * Holds typed references to the two views of the item_kid_course_grade layout under its
 * FrameLayout root. Both inflate methods build the layout and pass its root to bind, which finds
 * img_type and tv_title by id and throws if either is absent, so both fields of a returned binding
 * are non-null.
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

public final class ItemKidCourseGradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View imgType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private ItemKidCourseGradeBinding(@NonNull FrameLayout rootView, @NonNull View imgType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKidCourseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidCourseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; addView attaches it when
    // asked and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_kid_course_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidCourseGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view.
      id = R.id.img_type;
      // Typed as plain View, so any kind of view with this id is accepted.
      View imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a FrameLayout throws ClassCastException.
      return new ItemKidCourseGradeBinding((FrameLayout) rootView, imgType, tvTitle);
    }
    // Reached only by a break; reports the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
