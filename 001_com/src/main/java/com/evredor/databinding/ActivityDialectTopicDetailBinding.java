/*
 * Binds the thirteen named views of activity_dialect_topic_detail to final fields, with a
 * RelativeLayout root. These include a Lottie animation view, header images and texts, a
 * ScrollableLayout, a TabLayout and a ViewPager. inflate inflates the layout and calls bind. bind
 * checks each id in a fixed order and builds the instance only when all thirteen are present.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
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

public final class ActivityDialectTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation directly instead of setting a
   * static image.
   */
  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgCoverBg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llJoin;

  /**
   * A RelativeLayout child distinct from the root, which is also a RelativeLayout but is reached
   * only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlHeaderPic;

  @NonNull
  public final ScrollableLayout scrollablelayout;

  /**
   * The TabLayout and the ViewPager below are bound separately. Linking them is left to the
   * caller.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribeNum;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDialectTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imgCoinsReward, @NonNull ImageView imgCover,
      @NonNull ImageView imgCoverBg, @NonNull LinearLayout llHeader, @NonNull LinearLayout llJoin,
      @NonNull RelativeLayout rlHeaderPic, @NonNull ScrollableLayout scrollablelayout,
      @NonNull TabLayout tab, @NonNull TextView tvDetail, @NonNull TextView tvJoin,
      @NonNull TextView tvName, @NonNull TextView tvSubscribeNum, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgCoinsReward = imgCoinsReward;
    this.imgCover = imgCover;
    this.imgCoverBg = imgCoverBg;
    this.llHeader = llHeader;
    this.llJoin = llJoin;
    this.rlHeaderPic = rlHeaderPic;
    this.scrollablelayout = scrollablelayout;
    this.tab = tab;
    this.tvDetail = tvDetail;
    this.tvJoin = tvJoin;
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
  public static ActivityDialectTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root carries no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialectTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done by
    // hand below. A true flag with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dialect_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialectTopicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block assigns id before its lookup and breaks out of this label when the lookup returns
    // null. Lookups run in field order, so if tv_join and viewpager are both missing, the
    // exception names tv_join.
    missingId: {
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

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = rootView.findViewById(id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.rl_header_pic;
      RelativeLayout rlHeaderPic = rootView.findViewById(id);
      if (rlHeaderPic == null) {
        break missingId;
      }

      // Here the id name and the field name differ only in case.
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

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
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

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException. Arguments follow the constructor's parameter order, which must match
      // the field order.
      return new ActivityDialectTopicDetailBinding((RelativeLayout) rootView, imgCoinsReward,
          imgCover, imgCoverBg, llHeader, llJoin, rlHeaderPic, scrollablelayout, tab, tvDetail,
          tvJoin, tvName, tvSubscribeNum, viewpager);
    }
    // Runs only after a break, when id holds the missing view's id. getResourceName converts it to
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
