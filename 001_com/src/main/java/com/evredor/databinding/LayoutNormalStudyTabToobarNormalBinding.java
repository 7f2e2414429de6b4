/*
 * Binds the study tab toolbar layout: a course avatar, a down arrow, sign-in image and text,
 * course and sign containers, and the course name. The root LinearLayout doubles as the llTitle
 * field. Each inflate call inflates the layout unattached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves the child ids in order and throws a NullPointerException
 * naming the first one that is missing, so callers receive either a fully populated binding or an
 * exception.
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

public final class LayoutNormalStudyTabToobarNormalBinding implements ViewBinding {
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
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSign;

  /**
   * Private; reached only from bind once every child lookup has returned a view.
   */
  private LayoutNormalStudyTabToobarNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull CircleImageView imgCourse,
      @NonNull ImageView imgSign, @NonNull LinearLayout llCurrentCourse,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llTitle, @NonNull TextView tvCourseName,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgCourse = imgCourse;
    this.imgSign = imgSign;
    this.llCurrentCourse = llCurrentCourse;
    this.llSign = llSign;
    this.llTitle = llTitle;
    this.tvCourseName = tvCourseName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalStudyTabToobarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the inflated root because attach is false, and bind depends on
    // that. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_normal_study_tab_toobar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalStudyTabToobarNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.img_arrow_down;
      // A view found under this id but of a class other than ImageView throws ClassCastException
      // here instead of the missing-view error.
      ImageView imgArrowDown = (ImageView) rootView.findViewById(id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_course;
      // The layout must place a CircleImageView, or a subclass, under img_course; a plain
      // ImageView fails this cast.
      CircleImageView imgCourse = (CircleImageView) rootView.findViewById(id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_sign;
      ImageView imgSign = (ImageView) rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.ll_current_course;
      LinearLayout llCurrentCourse = (LinearLayout) rootView.findViewById(id);
      if (llCurrentCourse == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = (LinearLayout) rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      // llTitle is the root itself, so it has no id lookup and no null check. It shares the same
      // object as rootView and getRoot.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is performed twice, once for llTitle and once here, and
      // both need the layout's top element to be a LinearLayout.
      return new LayoutNormalStudyTabToobarNormalBinding((LinearLayout) rootView, imgArrowDown,
          imgCourse, imgSign, llCurrentCourse, llSign, llTitle, tvCourseName, tvSign);
    }
    // id still holds the first missing child. For example, if tv_sign alone is absent, every
    // earlier lookup has passed and the message names tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
