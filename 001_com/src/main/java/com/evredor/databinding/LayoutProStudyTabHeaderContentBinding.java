/*
 * Gives the study-tab header layout typed fields for its tip and gift images, banner container,
 * level and chapter rows, and two RollingTextView counters with their unit labels. Both inflate
 * overloads end in bind, which can also be called on a tree that is already inflated. bind checks
 * fourteen ids one after another and constructs the binding only after all of them are found. The
 * first absent id stops the sequence and is named in a NullPointerException. No field is
 * reassigned after construction, so the binding stays tied to one view tree.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class LayoutProStudyTabHeaderContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChapterTip;

  @NonNull
  public final ImageView imgLevelTip;

  @NonNull
  public final ImageView imgNoviceGift;

  /**
   * bind assigns the view found under ll_banner_container to this FrameLayout field. A view of
   * another type under that id makes the assignment throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llBannerContainer;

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
   * tvChapterNum and tvStudyTime are typed as RollingTextView, while the unit and level labels are
   * plain TextView, so a view of the wrong type under either id fails at the assignment in bind.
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

  private LayoutProStudyTabHeaderContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChapterTip, @NonNull ImageView imgLevelTip,
      @NonNull ImageView imgNoviceGift, @NonNull FrameLayout llBannerContainer,
      @NonNull LinearLayout llLeftChapter, @NonNull LinearLayout llMyLevel,
      @NonNull LinearLayout llNextLevel, @NonNull LinearLayout llStudyData,
      @NonNull LinearLayout llStudyTime, @NonNull RollingTextView tvChapterNum,
      @NonNull TextView tvChapterUnit, @NonNull TextView tvMyLevel,
      @NonNull RollingTextView tvStudyTime, @NonNull TextView tvTimeUnit) {
    this.rootView = rootView;
    this.imgChapterTip = imgChapterTip;
    this.imgLevelTip = imgLevelTip;
    this.imgNoviceGift = imgNoviceGift;
    this.llBannerContainer = llBannerContainer;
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
  public static LayoutProStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes
    // and the container it joins supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, and the parent is used only for layout
    // params. If the flag is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_pro_study_tab_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProStudyTabHeaderContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup. At this and every later step a null result jumps past the
      // constructor call to the error path after the block.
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

      id = R.id.ll_banner_container;
      FrameLayout llBannerContainer = rootView.findViewById(id);
      if (llBannerContainer == null) {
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

      // All fourteen references are non-null here. The root cast throws ClassCastException if the
      // tree's root is not a RelativeLayout.
      return new LayoutProStudyTabHeaderContentBinding((RelativeLayout) rootView, imgChapterTip,
          imgLevelTip, imgNoviceGift, llBannerContainer, llLeftChapter, llMyLevel, llNextLevel,
          llStudyData, llStudyTime, tvChapterNum, tvChapterUnit, tvMyLevel, tvStudyTime, tvTimeUnit);
    }
    // Only a break reaches this point, so id is the first absent one in lookup order. For example,
    // if ll_my_level and tv_time_unit are both absent, the message names ll_my_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
