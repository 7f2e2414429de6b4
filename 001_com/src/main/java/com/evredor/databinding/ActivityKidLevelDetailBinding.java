/*
 * Binds the activity_kid_level_detail layout: a LinearLayout root with a back image, an indicator
 * layout, two text views and a WrapContentHeightViewPager. bind looks up the five children in
 * order and constructs the binding only when all are present. Otherwise it throws with the name of
 * the first absent id. Both inflate methods finish in bind.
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

public final class ActivityKidLevelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as WrapContentHeightViewPager, so the view under vp_pager must be that class or a
   * subclass.
   */
  @NonNull
  public final WrapContentHeightViewPager vpPager;

  private ActivityKidLevelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout llIndicator,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvTitle,
      @NonNull WrapContentHeightViewPager vpPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llIndicator = llIndicator;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attachment happens below only when requested, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kid_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidLevelDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A null lookup breaks out here, skipping the constructor and reaching the throw with id still
    // on that view.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      WrapContentHeightViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type.
      return new ActivityKidLevelDetailBinding((LinearLayout) rootView, imgBack, llIndicator,
          tvCurrentLevel, tvTitle, vpPager);
    }
    // If ll_indicator is absent, id is R.id.ll_indicator, only img_back was found, and the three
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
