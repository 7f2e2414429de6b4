/*
 * Wraps the view tree of the activity_pro_course_level layout so its back image, history and
 * indicator rows, four text views and WrapContentHeightViewPager can be reached through final
 * fields instead of repeated lookups. inflate builds the tree and then binds it, and bind can also
 * wrap a tree built elsewhere. bind looks up each required child in a fixed order and throws on
 * the first one that is missing. The constructor is private, so every binding holds non-null
 * fields.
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
import com.evredor.view.WrapContentHeightViewPager;

public final class ActivityProCourseLevelBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WrapContentHeightViewPager vpPager;

  private ActivityProCourseLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llIndicator,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvExam, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull WrapContentHeightViewPager vpPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llHistory = llHistory;
    this.llIndicator = llIndicator;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvExam = tvExam;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives root the parent's LayoutParams but keeps root
    // as the returned view; inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.activity_pro_course_level, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProCourseLevelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it names the absent view. For example,
    // with img_back present and ll_history absent, the block exits holding R.id.ll_history.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = (TextView) rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_exam;
      TextView tvExam = (TextView) rootView.findViewById(id);
      if (tvExam == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // The cast throws ClassCastException if the view with this ID is not a
      // WrapContentHeightViewPager.
      WrapContentHeightViewPager vpPager = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivityProCourseLevelBinding((LinearLayout) rootView, imgBack, llHistory,
          llIndicator, tvCurrentLevel, tvExam, tvRight, tvTitle, vpPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
