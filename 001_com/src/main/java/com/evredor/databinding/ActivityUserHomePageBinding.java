/*
 * Binds the activity_user_home_page layout, holding its sixteen required child views as typed
 * fields under a RelativeLayout root. Among them are avatar images, a Lottie animation view, a tab
 * bar, a view pager and a scrollable container. inflate builds the tree and hands it to bind. bind
 * finds each id under the root in declaration order, stops at the first absent one and throws an
 * exception naming it, and otherwise constructs the binding once with all views.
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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.evredor.R;
import com.evredor.view.scrollableLayout.ScrollableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户主页
 */
public final class ActivityUserHomePageBinding implements ViewBinding {
  /**
   * The root cast in bind requires a RelativeLayout; any other root type throws
   * ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Typed as LottieAnimationView, so the view under imgCoinsReward must be that class or a
   * subclass. A different type fails on the implicit cast of the findViewById result.
   */
  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final CircleImageView imgNation;

  @NonNull
  public final CircleImageView imgVipSign;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llOpBtns;

  /**
   * The view with id rl is read as a LinearLayout, while rlAvatar is read as a RelativeLayout. The
   * element types in the layout must match these field types.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final ScrollableLayout scrollablelayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only from bind, with views already checked for null.
   */
  private ActivityUserHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull LottieAnimationView imgCoinsReward,
      @NonNull ImageView imgGender, @NonNull CircleImageView imgNation,
      @NonNull CircleImageView imgVipSign, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llOpBtns, @NonNull LinearLayout rl, @NonNull RelativeLayout rlAvatar,
      @NonNull ScrollableLayout scrollablelayout, @NonNull TabLayout tab, @NonNull TextView tvFollow,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvSayHi,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCoinsReward = imgCoinsReward;
    this.imgGender = imgGender;
    this.imgNation = imgNation;
    this.imgVipSign = imgVipSign;
    this.llHeader = llHeader;
    this.llOpBtns = llOpBtns;
    this.rl = rl;
    this.rlAvatar = rlAvatar;
    this.scrollablelayout = scrollablelayout;
    this.tab = tab;
    this.tvFollow = tvFollow;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvSayHi = tvSayHi;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps a single attach path: the explicit addView. It runs
    // only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every found view is a local of this block. Leaving by break skips the constructor and falls
    // through to the error path below.
    missingId: {
      // This lookup comes first, so when several ids are missing, the avatar's id is the one
      // reported.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCoinsReward;
      LottieAnimationView imgCoinsReward = rootView.findViewById(id);
      if (imgCoinsReward == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = rootView.findViewById(id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_nation;
      CircleImageView imgNation = rootView.findViewById(id);
      if (imgNation == null) {
        break missingId;
      }

      id = R.id.img_vip_sign;
      CircleImageView imgVipSign = rootView.findViewById(id);
      if (imgVipSign == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_op_btns;
      LinearLayout llOpBtns = rootView.findViewById(id);
      if (llOpBtns == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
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

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_say_hi;
      TextView tvSayHi = rootView.findViewById(id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All sixteen views were found; the RelativeLayout cast of the root happens only now.
      return new ActivityUserHomePageBinding((RelativeLayout) rootView, imgAvatar,
          imgCoinsReward, imgGender, imgNation, imgVipSign, llHeader, llOpBtns, rl, rlAvatar,
          scrollablelayout, tab, tvFollow, tvLanguage, tvName, tvSayHi, viewpager);
    }
    // id was last set by the failing lookup, so the message names exactly the absent view. For
    // example, if only tv_name is missing, its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
