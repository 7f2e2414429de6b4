/*
 * Binds R.layout.activity_evaluation_guide_iat to a holder of six views found by id beneath a
 * LinearLayout root: two images, a LinearLayout, a RelativeLayout and two texts. inflate produces
 * the tree and calls bind. bind either fills all six fields through the private constructor or
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 * Callers then use getRoot as the screen's content and the fields for direct access.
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

public final class ActivityEvaluationGuideIatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed LinearLayout, unlike rlTitle below; the assignment in bind throws ClassCastException if
   * the view with this id is of another class.
   */
  @NonNull
  public final LinearLayout rlBuyMember;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBuyMemberTip;

  @NonNull
  public final TextView tvSpeakingSentence;

  private ActivityEvaluationGuideIatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgBack, @NonNull LinearLayout rlBuyMember,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBuyMemberTip,
      @NonNull TextView tvSpeakingSentence) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.rlBuyMember = rlBuyMember;
    this.rlTitle = rlTitle;
    this.tvBuyMemberTip = tvBuyMemberTip;
    this.tvSpeakingSentence = tvSpeakingSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationGuideIatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root keeps no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationGuideIatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluation_guide_iat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationGuideIatBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    // Each step sets id before findViewById, so on a break id still holds the failed lookup. With
    // rl_title missing, the three earlier views are found and the error names rl_title.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_buy_member;
      LinearLayout rlBuyMember = rootView.findViewById(id);
      if (rlBuyMember == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_member_tip;
      TextView tvBuyMemberTip = rootView.findViewById(id);
      if (tvBuyMemberTip == null) {
        break missingId;
      }

      id = R.id.tv_speaking_sentence;
      TextView tvSpeakingSentence = rootView.findViewById(id);
      if (tvSpeakingSentence == null) {
        break missingId;
      }

      return new ActivityEvaluationGuideIatBinding((LinearLayout) rootView, imgArrow, imgBack,
          rlBuyMember, rlTitle, tvBuyMemberTip, tvSpeakingSentence);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
