/*
 * Gives typed access to the seven views of the layout_mepass_study_tab_toobar_normal layout, held
 * in a LinearLayout root: an arrow ImageView, a CircleImageView for the course, a sign ImageView,
 * two LinearLayouts, and two TextViews for course name and sign. inflate loads the layout and
 * passes its root to bind, which resolves the children by id in declaration order. bind returns a
 * holder only when all seven are found; otherwise it throws naming the first missing id.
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

public final class LayoutMepassStudyTabToobarNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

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
   * Private, so every instance comes from bind; it stores the references as given without checking
   * them.
   */
  private LayoutMepassStudyTabToobarNormalBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMepassStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, which leaves the root free for the
    // caller to add anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMepassStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes only the root's layout params; attaching is done once via
    // addView, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mepass_study_tab_toobar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMepassStudyTabToobarNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgArrowDown = rootView.findViewById(R.id.img_arrow_down);
      if (imgArrowDown == null) {
        id = R.id.img_arrow_down;
        break missingId;
      }
      // Typed as CircleImageView, so a view of another class under img_course makes this
      // assignment throw ClassCastException instead of reaching the null check.
      CircleImageView imgCourse = rootView.findViewById(R.id.img_course);
      if (imgCourse == null) {
        id = R.id.img_course;
        break missingId;
      }
      ImageView imgSign = rootView.findViewById(R.id.img_sign);
      if (imgSign == null) {
        id = R.id.img_sign;
        break missingId;
      }
      LinearLayout llCurrentCourse = rootView.findViewById(R.id.ll_current_course);
      if (llCurrentCourse == null) {
        id = R.id.ll_current_course;
        break missingId;
      }
      LinearLayout llSign = rootView.findViewById(R.id.ll_sign);
      if (llSign == null) {
        id = R.id.ll_sign;
        break missingId;
      }
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        id = R.id.tv_course_name;
        break missingId;
      }
      TextView tvSign = rootView.findViewById(R.id.tv_sign);
      if (tvSign == null) {
        id = R.id.tv_sign;
        break missingId;
      }
      return new LayoutMepassStudyTabToobarNormalBinding((LinearLayout) rootView, imgArrowDown,
          imgCourse, imgSign, llCurrentCourse, llSign, tvCourseName, tvSign);
    }
    // For example, with img_sign absent the first two lookups pass, id becomes R.id.img_sign, and
    // the message is the prefix followed by its package:id/img_sign name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
