/*
 * Binds the layout_feed_top_topic layout: a LinearLayout root holding a rounded cover image, a
 * "view all" container, a RelativeLayout block, name, subscriber-count and type texts, and a
 * FlexibleViewPager. The two inflate overloads build the tree and route it to bind, which looks up
 * the seven children by ID and either returns the populated binding or throws naming the first
 * absent ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.FlexibleViewPager;
import com.evredor.view.RoundAngleImageView;

public final class LayoutFeedTopTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llViewAll;

  /**
   * Found by ID under the root; the root itself must be a LinearLayout, not this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribeNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final FlexibleViewPager viewpager;

  private LayoutFeedTopTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llViewAll,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvName, @NonNull TextView tvSubscribeNum,
      @NonNull TextView tvType, @NonNull FlexibleViewPager viewpager) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llViewAll = llViewAll;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvSubscribeNum = tvSubscribeNum;
    this.tvType = tvType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedTopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedTopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_feed_top_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedTopTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order (cover, view-all, rl_root, name, subscribe count, type,
    // pager); id is reassigned before each one, so when a break fires, id names the first missing
    // view and the rest are never searched.
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = (RoundAngleImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_view_all;
      LinearLayout llViewAll = (LinearLayout) rootView.findViewById(id);
      if (llViewAll == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_num;
      TextView tvSubscribeNum = (TextView) rootView.findViewById(id);
      if (tvSubscribeNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FlexibleViewPager viewpager = (FlexibleViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens only after all children were found; a root of another type throws
      // ClassCastException rather than the missing-ID exception.
      return new LayoutFeedTopTopicBinding((LinearLayout) rootView, imgCover, llViewAll, rlRoot,
          tvName, tvSubscribeNum, tvType, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
