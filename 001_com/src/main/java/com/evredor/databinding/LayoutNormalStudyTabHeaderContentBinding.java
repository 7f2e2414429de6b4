/*
 * Binds the header content layout, which holds chapter and level tip images, five LinearLayout
 * containers, two RollingTextView counters for chapters and study time, and their unit and level
 * text fields, all under a LinearLayout root. Both inflate methods inflate without attaching,
 * optionally add the view to a parent, and delegate to bind. bind resolves the twelve child ids
 * one after another and stops at the first one that is missing, throwing a NullPointerException
 * that names it. Because the constructor is private and is reached only after all twelve checks, a
 * returned binding holds no null view.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class LayoutNormalStudyTabHeaderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChapterTip;

  @NonNull
  public final ImageView imgLevelTip;

  @NonNull
  public final LinearLayout llLeftChapter;

  @NonNull
  public final LinearLayout llMyLevel;

  @NonNull
  public final LinearLayout llNextLevel;

  @NonNull
  public final LinearLayout llStudyData;

  @NonNull
  public final LinearLayout llStudyTime;

  /**
   * Typed as RollingTextView rather than TextView, so the layout must declare that exact class or
   * one of its subclasses under tv_chapter_num.
   */
  @NonNull
  public final RollingTextView tvChapterNum;

  @NonNull
  public final TextView tvChapterUnit;

  @NonNull
  public final TextView tvMyLevel;

  /**
   * Like tvChapterNum, this field needs a RollingTextView under tv_study_time; a plain TextView
   * there fails the cast in bind.
   */
  @NonNull
  public final RollingTextView tvStudyTime;

  @NonNull
  public final TextView tvTimeUnit;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private LayoutNormalStudyTabHeaderContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChapterTip, @NonNull ImageView imgLevelTip,
      @NonNull LinearLayout llLeftChapter, @NonNull LinearLayout llMyLevel,
      @NonNull LinearLayout llNextLevel, @NonNull LinearLayout llStudyData,
      @NonNull LinearLayout llStudyTime, @NonNull RollingTextView tvChapterNum,
      @NonNull TextView tvChapterUnit, @NonNull TextView tvMyLevel,
      @NonNull RollingTextView tvStudyTime, @NonNull TextView tvTimeUnit) {
    this.rootView = rootView;
    this.imgChapterTip = imgChapterTip;
    this.imgLevelTip = imgLevelTip;
    this.llLeftChapter = llLeftChapter;
    this.llMyLevel = llMyLevel;
    this.llNextLevel = llNextLevel;
    this.llStudyData = llStudyData;
    this.llStudyTime = llStudyTime;
    this.tvChapterNum = tvChapterNum;
    this.tvChapterUnit = tvChapterUnit;
    this.tvMyLevel = tvMyLevel;
    this.tvStudyTime = tvStudyTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater returns the inflated root itself.
    // Passing it through would return the parent, and bind would then be searching the wrong view.
    View root = inflater.inflate(R.layout.layout_normal_study_tab_header_content, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalStudyTabHeaderContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.img_chapter_tip;
      // findViewById searches the root and every descendant. A view that exists under the id but
      // has another class throws ClassCastException here rather than reporting a missing view.
      ImageView imgChapterTip = (ImageView) rootView.findViewById(id);
      if (imgChapterTip == null) {
        break missingId;
      }

      id = R.id.img_level_tip;
      ImageView imgLevelTip = (ImageView) rootView.findViewById(id);
      if (imgLevelTip == null) {
        break missingId;
      }

      id = R.id.ll_left_chapter;
      LinearLayout llLeftChapter = (LinearLayout) rootView.findViewById(id);
      if (llLeftChapter == null) {
        break missingId;
      }

      id = R.id.ll_my_level;
      LinearLayout llMyLevel = (LinearLayout) rootView.findViewById(id);
      if (llMyLevel == null) {
        break missingId;
      }

      id = R.id.ll_next_level;
      LinearLayout llNextLevel = (LinearLayout) rootView.findViewById(id);
      if (llNextLevel == null) {
        break missingId;
      }

      id = R.id.ll_study_data;
      LinearLayout llStudyData = (LinearLayout) rootView.findViewById(id);
      if (llStudyData == null) {
        break missingId;
      }

      id = R.id.ll_study_time;
      LinearLayout llStudyTime = (LinearLayout) rootView.findViewById(id);
      if (llStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      // If the layout puts a plain TextView under this id, the cast throws ClassCastException even
      // though the view exists.
      RollingTextView tvChapterNum = (RollingTextView) rootView.findViewById(id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_chapter_unit;
      TextView tvChapterUnit = (TextView) rootView.findViewById(id);
      if (tvChapterUnit == null) {
        break missingId;
      }

      id = R.id.tv_my_level;
      TextView tvMyLevel = (TextView) rootView.findViewById(id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      RollingTextView tvStudyTime = (RollingTextView) rootView.findViewById(id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      // tv_time_unit is checked last, so it is reported only when all eleven earlier lookups have
      // succeeded.
      TextView tvTimeUnit = (TextView) rootView.findViewById(id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout. Otherwise
      // ClassCastException is thrown after all twelve lookups have passed.
      return new LayoutNormalStudyTabHeaderContentBinding((LinearLayout) rootView, imgChapterTip,
          imgLevelTip, llLeftChapter, llMyLevel, llNextLevel, llStudyData, llStudyTime, tvChapterNum,
          tvChapterUnit, tvMyLevel, tvStudyTime, tvTimeUnit);
    }
    // The first failed id is turned into a full resource name of the form package:id/entry. For
    // example, a missing ll_next_level is reported even if later ids such as tv_my_level are
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
