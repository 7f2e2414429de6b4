/*
 * Provides typed references to the thirteen views of the layout_mepass_study_tab_header_content
 * layout under a RelativeLayout root: three ImageViews, five LinearLayouts, two RollingTextViews
 * for chapter count and study time, and three TextViews. inflate loads the layout and hands the
 * root to bind, which resolves every child by id in declaration order. bind either returns a
 * holder whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not resolve, so callers never get a partly bound instance. The fields are public and
 * final, and the private constructor sets them once.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class LayoutMepassStudyTabHeaderContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChapterTip;

  @NonNull
  public final ImageView imgLevelTip;

  @NonNull
  public final ImageView imgNoviceGift;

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

  @NonNull
  public final RollingTextView tvChapterNum;

  @NonNull
  public final TextView tvChapterUnit;

  @NonNull
  public final TextView tvMyLevel;

  @NonNull
  public final RollingTextView tvStudyTime;

  @NonNull
  public final TextView tvTimeUnit;

  /**
   * Private, so instances come only from bind after every view is checked; it stores the
   * references without further checks.
   */
  private LayoutMepassStudyTabHeaderContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChapterTip, @NonNull ImageView imgLevelTip,
      @NonNull ImageView imgNoviceGift, @NonNull LinearLayout llLeftChapter,
      @NonNull LinearLayout llMyLevel, @NonNull LinearLayout llNextLevel,
      @NonNull LinearLayout llStudyData, @NonNull LinearLayout llStudyTime,
      @NonNull RollingTextView tvChapterNum, @NonNull TextView tvChapterUnit,
      @NonNull TextView tvMyLevel, @NonNull RollingTextView tvStudyTime,
      @NonNull TextView tvTimeUnit) {
    this.rootView = rootView;
    this.imgChapterTip = imgChapterTip;
    this.imgLevelTip = imgLevelTip;
    this.imgNoviceGift = imgNoviceGift;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMepassStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for placing
    // getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMepassStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mepass_study_tab_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMepassStudyTabHeaderContentBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the same order as the constructor parameters; each null stores
    // its id and breaks to the throw, skipping all later lookups.
    missingId: {
      ImageView imgChapterTip = rootView.findViewById(R.id.img_chapter_tip);
      if (imgChapterTip == null) {
        id = R.id.img_chapter_tip;
        break missingId;
      }
      ImageView imgLevelTip = rootView.findViewById(R.id.img_level_tip);
      if (imgLevelTip == null) {
        id = R.id.img_level_tip;
        break missingId;
      }
      ImageView imgNoviceGift = rootView.findViewById(R.id.img_novice_gift);
      if (imgNoviceGift == null) {
        id = R.id.img_novice_gift;
        break missingId;
      }
      LinearLayout llLeftChapter = rootView.findViewById(R.id.ll_left_chapter);
      if (llLeftChapter == null) {
        id = R.id.ll_left_chapter;
        break missingId;
      }
      LinearLayout llMyLevel = rootView.findViewById(R.id.ll_my_level);
      if (llMyLevel == null) {
        id = R.id.ll_my_level;
        break missingId;
      }
      LinearLayout llNextLevel = rootView.findViewById(R.id.ll_next_level);
      if (llNextLevel == null) {
        id = R.id.ll_next_level;
        break missingId;
      }
      LinearLayout llStudyData = rootView.findViewById(R.id.ll_study_data);
      if (llStudyData == null) {
        id = R.id.ll_study_data;
        break missingId;
      }
      LinearLayout llStudyTime = rootView.findViewById(R.id.ll_study_time);
      if (llStudyTime == null) {
        id = R.id.ll_study_time;
        break missingId;
      }
      // The result is assigned to a RollingTextView, so a different view type under this id raises
      // ClassCastException rather than the missing-view exception.
      RollingTextView tvChapterNum = rootView.findViewById(R.id.tv_chapter_num);
      if (tvChapterNum == null) {
        id = R.id.tv_chapter_num;
        break missingId;
      }
      TextView tvChapterUnit = rootView.findViewById(R.id.tv_chapter_unit);
      if (tvChapterUnit == null) {
        id = R.id.tv_chapter_unit;
        break missingId;
      }
      TextView tvMyLevel = rootView.findViewById(R.id.tv_my_level);
      if (tvMyLevel == null) {
        id = R.id.tv_my_level;
        break missingId;
      }
      RollingTextView tvStudyTime = rootView.findViewById(R.id.tv_study_time);
      if (tvStudyTime == null) {
        id = R.id.tv_study_time;
        break missingId;
      }
      TextView tvTimeUnit = rootView.findViewById(R.id.tv_time_unit);
      if (tvTimeUnit == null) {
        id = R.id.tv_time_unit;
        break missingId;
      }
      // Only reached after all thirteen checks pass. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new LayoutMepassStudyTabHeaderContentBinding((RelativeLayout) rootView, imgChapterTip,
          imgLevelTip, imgNoviceGift, llLeftChapter, llMyLevel, llNextLevel, llStudyData,
          llStudyTime, tvChapterNum, tvChapterUnit, tvMyLevel, tvStudyTime, tvTimeUnit);
    }
    // For example, if ll_next_level is the first missing view, the first five lookups succeed, id
    // is R.id.ll_next_level, and the message ends with its package:id/ll_next_level name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
