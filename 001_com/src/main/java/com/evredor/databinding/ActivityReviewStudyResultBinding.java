/*
 * Binds activity_review_study_result, a LinearLayout root with twelve children: image views,
 * layouts for coins and study data, a MultipleStatusView, a BaseRatingBar and text views. inflate
 * creates the tree and hands it to bind. bind finds each child by id in a fixed sequence and stops
 * at the first absent one, throwing with its resource name. Otherwise it casts the root and builds
 * the object with every field set. The fields are final, so a binding stays tied to one inflated
 * tree.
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
import com.evredor.view.MultipleStatusView;
import com.evredor.view.ratingBar.BaseRatingBar;

public final class ActivityReviewStudyResultBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot; rlContent and rlTitle are separate children, not
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final MultipleStatusView msView;

  /**
   * A project rating widget; the implicit cast from the lookup needs the view under rb_right_rate
   * to be a BaseRatingBar or a subclass.
   */
  @NonNull
  public final BaseRatingBar rbRightRate;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvLearnAgain;

  /**
   * Private: instances come only from bind, which ensures each argument is non-null before
   * calling.
   */
  private ActivityReviewStudyResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDataIndicator, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llStudyData,
      @NonNull MultipleStatusView msView, @NonNull BaseRatingBar rbRightRate,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCoins,
      @NonNull TextView tvEvaluate, @NonNull TextView tvLearnAgain) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDataIndicator = imgDataIndicator;
    this.imgLogo = imgLogo;
    this.llCoins = llCoins;
    this.llStudyData = llStudyData;
    this.msView = msView;
    this.rbRightRate = rbRightRate;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvCoins = tvCoins;
    this.tvEvaluate = tvEvaluate;
    this.tvLearnAgain = tvLearnAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachment happens in the next step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_study_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewStudyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The search order decides which id is reported: if both img_close and tv_coins are absent,
      // the message names img_close.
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

      // findViewById searches only this root's subtree, so sharing the ms_view id with the radio
      // type list layout causes no clash.
      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rb_right_rate;
      BaseRatingBar rbRightRate = rootView.findViewById(id);
      if (rbRightRate == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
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

      // Reached only when all twelve lookups found a view; the LinearLayout cast is the last check
      // that can fail.
      return new ActivityReviewStudyResultBinding((LinearLayout) rootView, imgClose, imgDataIndicator,
          imgLogo, llCoins, llStudyData, msView, rbRightRate, rlContent, rlTitle, tvCoins,
          tvEvaluate, tvLearnAgain);
    }
    // getResourceName returns the package-qualified name, so a missing tv_evaluate gives a message
    // ending in :id/tv_evaluate after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
