/*
 * Looks up the thirteen child views of the layout_pst_study_tab_header_content layout by ID and
 * holds them as final fields on one object. Its RelativeLayout root is kept privately and exposed
 * through getRoot. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind. Both paths end in bind, which is the only place the
 * private constructor is called. The object holds no other state, and a layout lacking any listed
 * ID makes bind throw rather than return a partial object.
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

public final class LayoutPstStudyTabHeaderContentBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout, and returned unchanged by
   * getRoot.
   */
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

  /**
   * Found with the generic findViewById, so the inferred target type is RollingTextView. A view of
   * another class carrying this ID fails with ClassCastException inside bind, not with the
   * missing-ID error.
   */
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
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the fields therefore never hold null.
   */
  private LayoutPstStudyTabHeaderContentBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPstStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPstStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // forced off here and done by addView below. This keeps the value handed to bind equal to the
    // inflated layout root rather than the parent, which bind's cast relies on.
    View root = inflater.inflate(R.layout.layout_pst_study_tab_header_content, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPstStudyTabHeaderContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, control leaves the block with
    // this value still set, so the error can name exactly that ID.
    int id;
    // Lookups run in field order and stop at the first null. For example, if img_chapter_tip is
    // found but img_level_tip is not, id equals R.id.img_level_tip when the break lands below, and
    // the later lookups never run.
    missingId: {
      id = R.id.img_chapter_tip;
      ImageView imgChapterTip = rootView.findViewById(id);
      if (imgChapterTip == null) {
        break missingId;
      }

      id = R.id.img_level_tip;
      ImageView imgLevelTip = rootView.findViewById(id);
      if (imgLevelTip == null) {
        break missingId;
      }

      id = R.id.img_novice_gift;
      ImageView imgNoviceGift = rootView.findViewById(id);
      if (imgNoviceGift == null) {
        break missingId;
      }

      id = R.id.ll_left_chapter;
      LinearLayout llLeftChapter = rootView.findViewById(id);
      if (llLeftChapter == null) {
        break missingId;
      }

      id = R.id.ll_my_level;
      LinearLayout llMyLevel = rootView.findViewById(id);
      if (llMyLevel == null) {
        break missingId;
      }

      id = R.id.ll_next_level;
      LinearLayout llNextLevel = rootView.findViewById(id);
      if (llNextLevel == null) {
        break missingId;
      }

      id = R.id.ll_study_data;
      LinearLayout llStudyData = rootView.findViewById(id);
      if (llStudyData == null) {
        break missingId;
      }

      id = R.id.ll_study_time;
      LinearLayout llStudyTime = rootView.findViewById(id);
      if (llStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      RollingTextView tvChapterNum = rootView.findViewById(id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_chapter_unit;
      TextView tvChapterUnit = rootView.findViewById(id);
      if (tvChapterUnit == null) {
        break missingId;
      }

      id = R.id.tv_my_level;
      TextView tvMyLevel = rootView.findViewById(id);
      if (tvMyLevel == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      RollingTextView tvStudyTime = rootView.findViewById(id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = rootView.findViewById(id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout, even when all thirteen IDs were found.
      return new LayoutPstStudyTabHeaderContentBinding((RelativeLayout) rootView, imgChapterTip,
          imgLevelTip, imgNoviceGift, llLeftChapter, llMyLevel, llNextLevel, llStudyData,
          llStudyTime, tvChapterNum, tvChapterUnit, tvMyLevel, tvStudyTime, tvTimeUnit);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
