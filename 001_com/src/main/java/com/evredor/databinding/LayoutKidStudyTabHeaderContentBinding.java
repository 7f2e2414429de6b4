/*
 * Holds typed references to the views of the layout_kid_study_tab_header_content layout, so
 * callers reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and passes it to bind. bind finds thirteen child views by ID, stops at the first one that
 * is absent, and hands the complete set with the root to the private constructor. The resulting
 * object only stores references and does not change the views.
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

public final class LayoutKidStudyTabHeaderContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLevelTip;

  @NonNull
  public final ImageView imgNoviceGift;

  @NonNull
  public final ImageView imgWordTip;

  @NonNull
  public final LinearLayout llMyLevel;

  @NonNull
  public final LinearLayout llStudyData;

  @NonNull
  public final LinearLayout llStudyTime;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvMyLevel;

  /**
   * tvStudyTime and tvWords are declared as RollingTextView, so the layout must use that class for
   * tv_study_time and tv_words or their lookups in bind fail with ClassCastException.
   */
  @NonNull
  public final RollingTextView tvStudyTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final RollingTextView tvWords;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutKidStudyTabHeaderContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLevelTip, @NonNull ImageView imgNoviceGift,
      @NonNull ImageView imgWordTip, @NonNull LinearLayout llMyLevel,
      @NonNull LinearLayout llStudyData, @NonNull LinearLayout llStudyTime,
      @NonNull LinearLayout llWord, @NonNull LinearLayout llWords, @NonNull TextView tvCountUnit,
      @NonNull TextView tvMyLevel, @NonNull RollingTextView tvStudyTime,
      @NonNull TextView tvTimeUnit, @NonNull RollingTextView tvWords) {
    this.rootView = rootView;
    this.imgLevelTip = imgLevelTip;
    this.imgNoviceGift = imgNoviceGift;
    this.imgWordTip = imgWordTip;
    this.llMyLevel = llMyLevel;
    this.llStudyData = llStudyData;
    this.llStudyTime = llStudyTime;
    this.llWord = llWord;
    this.llWords = llWords;
    this.tvCountUnit = tvCountUnit;
    this.tvMyLevel = tvMyLevel;
    this.tvStudyTime = tvStudyTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutKidStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidStudyTabHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params and
    // returns the layout's own root, which bind then needs.
    View root = inflater.inflate(R.layout.layout_kid_study_tab_header_content, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidStudyTabHeaderContentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the ID that was not found;
      // if only img_word_tip is absent, the first two lookups pass, the third breaks, and id is
      // R.id.img_word_tip.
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

      id = R.id.img_word_tip;
      ImageView imgWordTip = rootView.findViewById(id);
      if (imgWordTip == null) {
        break missingId;
      }

      id = R.id.ll_my_level;
      LinearLayout llMyLevel = rootView.findViewById(id);
      if (llMyLevel == null) {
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

      id = R.id.ll_word;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = rootView.findViewById(id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      TextView tvCountUnit = rootView.findViewById(id);
      if (tvCountUnit == null) {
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

      id = R.id.tv_words;
      RollingTextView tvWords = rootView.findViewById(id);
      if (tvWords == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException, and only after all lookups have passed.
      return new LayoutKidStudyTabHeaderContentBinding((RelativeLayout) rootView, imgLevelTip,
          imgNoviceGift, imgWordTip, llMyLevel, llStudyData, llStudyTime, llWord, llWords,
          tvCountUnit, tvMyLevel, tvStudyTime, tvTimeUnit, tvWords);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as it is written in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
