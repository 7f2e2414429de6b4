/*
 * Collects the views of the activity_pro_study_result layout, whose top element is a
 * RelativeLayout, including a BaseRatingBar from the app's own view package. The inflate overloads
 * build the tree and pass it to bind. bind looks up eleven children by id in declaration order,
 * then either returns a holder containing all of them or throws, naming the first absent id.
 * Callers read the public final fields and attach getRoot where needed.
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
import com.evredor.view.ratingBar.BaseRatingBar;

// IDEA: view binding 简化 findViewByID
public final class ActivityProStudyResultBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; callers obtain it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDataIndicator;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llStudyData;

  /**
   * Because findViewById is generic, its result is cast to BaseRatingBar at the assignment in
   * bind, so the view under rb_right_rate must be that class or a subclass, otherwise
   * ClassCastException is thrown there.
   */
  @NonNull
  public final BaseRatingBar rbRightRate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvLearnAgain;

  private ActivityProStudyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDataIndicator, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llStudyData,
      @NonNull BaseRatingBar rbRightRate, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCoins, @NonNull TextView tvContinue, @NonNull TextView tvEvaluate,
      @NonNull TextView tvLearnAgain) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDataIndicator = imgDataIndicator;
    this.imgLogo = imgLogo;
    this.llCoins = llCoins;
    this.llStudyData = llStudyData;
    this.rbRightRate = rbRightRate;
    this.rlTitle = rlTitle;
    this.tvCoins = tvCoins;
    this.tvContinue = tvContinue;
    this.tvEvaluate = tvEvaluate;
    this.tvLearnAgain = tvLearnAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: there is no parent, nothing is attached, and the root's layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityProStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to produce layout params; attaching is a separate
   * addView call, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityProStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pro_study_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProStudyResultBinding bind(@NonNull View rootView) {
    // After a break out of the labeled block, this still holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_data_indicator;
      ImageView imgDataIndicator = rootView.findViewById(id);
      if (imgDataIndicator == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_coins;
      LinearLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_study_data;
      LinearLayout llStudyData = rootView.findViewById(id);
      if (llStudyData == null) {
        break missingId;
      }

      id = R.id.rb_right_rate;
      BaseRatingBar rbRightRate = rootView.findViewById(id);
      if (rbRightRate == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_learn_again;
      TextView tvLearnAgain = rootView.findViewById(id);
      if (tvLearnAgain == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityProStudyResultBinding((RelativeLayout) rootView, imgClose,
          imgDataIndicator, imgLogo, llCoins, llStudyData, rbRightRate, rlTitle, tvCoins,
          tvContinue, tvEvaluate, tvLearnAgain);
    }
    // For example, if tv_continue is absent but every earlier id is present, id equals
    // R.id.tv_continue here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
