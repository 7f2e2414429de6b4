/*
 * Binds the activity_kid_study_result layout, a RelativeLayout root holding images, two linear
 * containers, a rating bar, a title bar and four text views. bind resolves the eleven child ids
 * one after another against the given root, and the shared id variable names the view being sought
 * at each step. When a lookup returns null, the block is left and that id becomes the resource
 * name in the exception. The inflate overloads only create the tree and delegate to bind, so every
 * route to an instance passes the same checks.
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

public final class ActivityKidStudyResultBinding implements ViewBinding {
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
   * Declared with the project's BaseRatingBar type. Whatever view carries rb_right_rate must be
   * assignable to it, or bind throws ClassCastException at the assignment.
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

  /**
   * Private and reached only from bind, after each argument has been checked for null.
   */
  private ActivityKidStudyResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDataIndicator, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llStudyData,
      @NonNull BaseRatingBar rbRightRate, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCoins,
      @NonNull TextView tvContinue, @NonNull TextView tvEvaluate, @NonNull TextView tvLearnAgain) {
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

  @NonNull
  public static ActivityKidStudyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent, so it has no
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidStudyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Inflating attached would
    // return the parent instead of this layout's root, and bind casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_kid_study_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidStudyResultBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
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

      // Example: a layout with the five views above but no rb_right_rate breaks here with id set
      // to rb_right_rate, and the five later ids are never looked up.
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

      // rootView itself is cast rather than looked up, so the binding assumes the layout root is a
      // RelativeLayout.
      return new ActivityKidStudyResultBinding((RelativeLayout) rootView, imgClose, imgDataIndicator,
          imgLogo, llCoins, llStudyData, rbRightRate, rlTitle, tvCoins, tvContinue, tvEvaluate,
          tvLearnAgain);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.evredor:id/tv_coins, so the error names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
