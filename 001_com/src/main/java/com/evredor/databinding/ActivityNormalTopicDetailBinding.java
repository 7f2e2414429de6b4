/*
 * Binds the views of the normal topic detail layout with plain lookups and no data binding.
 * inflate builds the tree from R.layout.activity_normal_topic_detail and passes its root to bind.
 * bind finds each required child by id, then either returns a holder with all thirteen references
 * or throws, naming the first id it could not find. The holder does no further work: getRoot
 * returns the top RelativeLayout and callers read the view fields directly.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.evredor.R;
import com.evredor.view.scrollableLayout.ScrollableLayout;

public final class ActivityNormalTopicDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type fixes the cast in bind, so the layout must start with a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPub;

  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgCoverBg;

  @NonNull
  public final ImageView ivMainBtn;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlHeaderPic;

  @NonNull
  public final ScrollableLayout scrollablelayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribeNum;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityNormalTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPub, @NonNull LottieAnimationView imgCoinsReward,
      @NonNull ImageView imgCover, @NonNull ImageView imgCoverBg, @NonNull ImageView ivMainBtn,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlHeaderPic,
      @NonNull ScrollableLayout scrollablelayout, @NonNull TabLayout tab, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvSubscribeNum, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flPub = flPub;
    this.imgCoinsReward = imgCoinsReward;
    this.imgCover = imgCover;
    this.imgCoverBg = imgCoverBg;
    this.ivMainBtn = ivMainBtn;
    this.llHeader = llHeader;
    this.rlHeaderPic = rlHeaderPic;
    this.scrollablelayout = scrollablelayout;
    this.tab = tab;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvSubscribeNum = tvSubscribeNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params. The
    // view is added afterwards, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_normal_topic_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalTopicDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. A failed lookup breaks out of the labeled block with id still
    // holding that view's id, which feeds the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only one id is
      // reported even when several are absent.
      id = R.id.fl_pub;
      FrameLayout flPub = rootView.findViewById(id);
      if (flPub == null) {
        break missingId;
      }

      id = R.id.imgCoinsReward;
      LottieAnimationView imgCoinsReward = rootView.findViewById(id);
      if (imgCoinsReward == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_cover_bg;
      ImageView imgCoverBg = rootView.findViewById(id);
      if (imgCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_main_btn;
      ImageView ivMainBtn = rootView.findViewById(id);
      if (ivMainBtn == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_header_pic;
      RelativeLayout rlHeaderPic = rootView.findViewById(id);
      if (rlHeaderPic == null) {
        break missingId;
      }

      id = R.id.scrollablelayout;
      ScrollableLayout scrollablelayout = rootView.findViewById(id);
      if (scrollablelayout == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      TextView tvSubscribeNum = rootView.findViewById(id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityNormalTopicDetailBinding((RelativeLayout) rootView, flPub,
          imgCoinsReward, imgCover, imgCoverBg, ivMainBtn, llHeader, rlHeaderPic, scrollablelayout,
          tab, tvDetail, tvName, tvSubscribeNum, viewpager);
    }
    // Example: if tv_name is absent, id equals R.id.tv_name here, and getResourceName yields a
    // name of the form package:id/tv_name. That name is appended to "Missing required view with
    // ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
