/*
 * Gives typed access to the seven child views of the layout_kid_study_tab_toobar_normal layout and
 * to its LinearLayout root. The inflate overloads build the tree and pass it to bind. bind looks
 * up each child by ID in a fixed order and stops at the first one that is missing. Only a full set
 * reaches the private constructor, so no field of a returned object is null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutKidStudyTabToobarNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view under img_course must be
   * of that class or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgCourse;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout llCurrentCourse;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSign;

  private LayoutKidStudyTabToobarNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull CircleImageView imgCourse,
      @NonNull ImageView imgSign, @NonNull LinearLayout llCurrentCourse,
      @NonNull LinearLayout llSign, @NonNull TextView tvCourseName, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgCourse = imgCourse;
    this.imgSign = imgSign;
    this.llCurrentCourse = llCurrentCourse;
    this.llSign = llSign;
    this.tvCourseName = tvCourseName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.layout_kid_study_tab_toobar_normal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent then throws here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidStudyTabToobarNormalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Assigned before the lookup so that, after a break, id still names the view that was not
      // found.
      id = R.id.img_arrow_down;
      ImageView imgArrowDown = rootView.findViewById(id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_course;
      CircleImageView imgCourse = rootView.findViewById(id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.ll_current_course;
      LinearLayout llCurrentCourse = rootView.findViewById(id);
      if (llCurrentCourse == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is another type fails here with
      // ClassCastException.
      return new LayoutKidStudyTabToobarNormalBinding((LinearLayout) rootView, imgArrowDown,
          imgCourse, imgSign, llCurrentCourse, llSign, tvCourseName, tvSign);
    }
    // Converts the int ID into its resource name for the exception message; for example, a missing
    // tv_sign is reported by its full name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
