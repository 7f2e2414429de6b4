/*
 * Binds the layout_pst_study_tab_toobar_normal layout to seven typed view fields, with its
 * LinearLayout root held privately and returned by getRoot. Both inflate overloads funnel into
 * bind, which finds each ID in turn. bind builds the object through the private constructor only
 * after every lookup succeeds, and otherwise throws naming the first ID that was absent.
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

public final class LayoutPstStudyTabToobarNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  /**
   * Typed as the library's CircleImageView, so the view carrying img_course must be of that class
   * for the assignment in bind to succeed.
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

  /**
   * Reached only from bind, after all seven lookups returned non-null views.
   */
  private LayoutPstStudyTabToobarNormalBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPstStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPstStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so that the value passed to bind is always the
    // inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_pst_study_tab_toobar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPstStudyTabToobarNormalBinding bind(@NonNull View rootView) {
    // Tracks the last ID attempted; a break leaves it naming the view that was not found.
    int id;
    missingId: {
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

      // Casting the root requires a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new LayoutPstStudyTabToobarNormalBinding((LinearLayout) rootView, imgArrowDown,
          imgCourse, imgSign, llCurrentCourse, llSign, tvCourseName, tvSign);
    }
    // For example, a layout without tv_sign reaches this point with id set to R.id.tv_sign, after
    // the six earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
