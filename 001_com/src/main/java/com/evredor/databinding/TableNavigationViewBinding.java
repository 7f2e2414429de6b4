/*
 * Collects the twenty-one required child views of the table_navigation_view layout into public
 * final fields on one holder whose root is a LinearLayout. inflate creates the view tree,
 * optionally adds it to a parent, and passes the root to bind; bind can also be called directly on
 * a tree created elsewhere. bind looks up every child in a fixed order and stops at the first
 * absent id, throwing with that id's resource name. A holder therefore exists only when all
 * twenty-one were found, and its fields are set once in the constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class TableNavigationViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMateRed;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final ImageView imgSubscribe;

  @NonNull
  public final ImageView imgTalkRed;

  @NonNull
  public final ImageView imgTranslateRed;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivHomeWork;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout menuMessage;

  /**
   * rlNum is the only RelativeLayout among the fields; the rest are ImageView, LinearLayout or
   * TextView, each enforced by the cast at lookup.
   */
  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final LinearLayout studyActivityRbCourse;

  @NonNull
  public final LinearLayout studyActivityRbHomework;

  @NonNull
  public final LinearLayout studyActivityRbSetting;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Parameters follow the same sequence as the lookups in bind: nine ImageViews, then six layouts,
   * then six TextViews. Because many share a type, a misordered argument compiles but binds the
   * wrong view.
   */
  private TableNavigationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMateRed, @NonNull ImageView imgMessage, @NonNull ImageView imgRedDot,
      @NonNull ImageView imgSubscribe, @NonNull ImageView imgTalkRed,
      @NonNull ImageView imgTranslateRed, @NonNull ImageView ivCourse,
      @NonNull ImageView ivHomeWork, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout menuMessage,
      @NonNull RelativeLayout rlNum, @NonNull LinearLayout studyActivityRbCourse,
      @NonNull LinearLayout studyActivityRbHomework, @NonNull LinearLayout studyActivityRbSetting,
      @NonNull TextView tvCourse, @NonNull TextView tvHomework, @NonNull TextView tvMessage,
      @NonNull TextView tvNum, @NonNull TextView tvSetting, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.imgMateRed = imgMateRed;
    this.imgMessage = imgMessage;
    this.imgRedDot = imgRedDot;
    this.imgSubscribe = imgSubscribe;
    this.imgTalkRed = imgTalkRed;
    this.imgTranslateRed = imgTranslateRed;
    this.ivCourse = ivCourse;
    this.ivHomeWork = ivHomeWork;
    this.ivSetting = ivSetting;
    this.llSubscribe = llSubscribe;
    this.menuMessage = menuMessage;
    this.rlNum = rlNum;
    this.studyActivityRbCourse = studyActivityRbCourse;
    this.studyActivityRbHomework = studyActivityRbHomework;
    this.studyActivityRbSetting = studyActivityRbSetting;
    this.tvCourse = tvCourse;
    this.tvHomework = tvHomework;
    this.tvMessage = tvMessage;
    this.tvNum = tvNum;
    this.tvSetting = tvSetting;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the navigation root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.table_navigation_view, parent, false);
    // When true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and breaks out of this block on null, so only one id ever reaches the
    // error path. With both img_message and tv_num missing, only img_message is reported because
    // it is checked earlier.
    missingId: {
      // findViewById checks rootView itself and its descendants; a match of the wrong class raises
      // ClassCastException here instead of the missing-id error.
      ImageView imgMateRed = rootView.findViewById(R.id.img_mate_red);
      if (imgMateRed == null) {
        id = R.id.img_mate_red;
        break missingId;
      }

      ImageView imgMessage = rootView.findViewById(R.id.img_message);
      if (imgMessage == null) {
        id = R.id.img_message;
        break missingId;
      }

      ImageView imgRedDot = rootView.findViewById(R.id.img_red_dot);
      if (imgRedDot == null) {
        id = R.id.img_red_dot;
        break missingId;
      }

      ImageView imgSubscribe = rootView.findViewById(R.id.img_subscribe);
      if (imgSubscribe == null) {
        id = R.id.img_subscribe;
        break missingId;
      }

      ImageView imgTalkRed = rootView.findViewById(R.id.img_talk_red);
      if (imgTalkRed == null) {
        id = R.id.img_talk_red;
        break missingId;
      }

      ImageView imgTranslateRed = rootView.findViewById(R.id.img_translate_red);
      if (imgTranslateRed == null) {
        id = R.id.img_translate_red;
        break missingId;
      }

      ImageView ivCourse = rootView.findViewById(R.id.iv_course);
      if (ivCourse == null) {
        id = R.id.iv_course;
        break missingId;
      }

      ImageView ivHomeWork = rootView.findViewById(R.id.iv_home_work);
      if (ivHomeWork == null) {
        id = R.id.iv_home_work;
        break missingId;
      }

      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        id = R.id.iv_setting;
        break missingId;
      }

      LinearLayout llSubscribe = rootView.findViewById(R.id.ll_subscribe);
      if (llSubscribe == null) {
        id = R.id.ll_subscribe;
        break missingId;
      }

      LinearLayout menuMessage = rootView.findViewById(R.id.menu_message);
      if (menuMessage == null) {
        id = R.id.menu_message;
        break missingId;
      }

      // Checked after menu_message and before the study_activity_rb_* layouts. The element with
      // this id must be a RelativeLayout or a subclass of it.
      RelativeLayout rlNum = rootView.findViewById(R.id.rl_num);
      if (rlNum == null) {
        id = R.id.rl_num;
        break missingId;
      }

      LinearLayout studyActivityRbCourse = rootView.findViewById(R.id.study_activity_rb_course);
      if (studyActivityRbCourse == null) {
        id = R.id.study_activity_rb_course;
        break missingId;
      }

      LinearLayout studyActivityRbHomework = rootView.findViewById(R.id.study_activity_rb_homework);
      if (studyActivityRbHomework == null) {
        id = R.id.study_activity_rb_homework;
        break missingId;
      }

      LinearLayout studyActivityRbSetting = rootView.findViewById(R.id.study_activity_rb_setting);
      if (studyActivityRbSetting == null) {
        id = R.id.study_activity_rb_setting;
        break missingId;
      }

      TextView tvCourse = rootView.findViewById(R.id.tv_course);
      if (tvCourse == null) {
        id = R.id.tv_course;
        break missingId;
      }

      TextView tvHomework = rootView.findViewById(R.id.tv_homework);
      if (tvHomework == null) {
        id = R.id.tv_homework;
        break missingId;
      }

      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }

      TextView tvSetting = rootView.findViewById(R.id.tv_setting);
      if (tvSetting == null) {
        id = R.id.tv_setting;
        break missingId;
      }

      // Last lookup; getting past it means every required child exists.
      TextView tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        id = R.id.tv_subscribe;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the twenty-one arguments are
      // passed in constructor order.
      return new TableNavigationViewBinding((LinearLayout) rootView, imgMateRed, imgMessage,
          imgRedDot, imgSubscribe, imgTalkRed, imgTranslateRed, ivCourse, ivHomeWork, ivSetting,
          llSubscribe, menuMessage, rlNum, studyActivityRbCourse, studyActivityRbHomework,
          studyActivityRbSetting, tvCourse, tvHomework, tvMessage, tvNum, tvSetting, tvSubscribe);
    }
    // getResourceName yields a package:type/entry string, so the message identifies the view by
    // name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
