/*
 * Wraps the activity_feed_lan_course_detail layout in a typed holder. inflate builds the view tree
 * from the layout resource, and bind walks that tree once, finding each required child by id and
 * passing all of them to the private constructor. After that, callers reach the children through
 * the public final fields and the top-level RelativeLayout through getRoot, with no further
 * findViewById calls. Every field is set once in the constructor and never reassigned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class ActivityFeedLanCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final PullToRefreshRecyclerView rv;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvLable;

  private ActivityFeedLanCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout contentView, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView imgCoinsReward, @NonNull ImageView imgShare,
      @NonNull LinearLayout leftOperationLayout, @NonNull MultipleStatusView msView,
      @NonNull PullToRefreshRecyclerView rv, @NonNull RelativeLayout title,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.imgBack = imgBack;
    this.imgCoinsReward = imgCoinsReward;
    this.imgShare = imgShare;
    this.leftOperationLayout = leftOperationLayout;
    this.msView = msView;
    this.rv = rv;
    this.title = title;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedLanCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached; the caller attaches it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedLanCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // stops it from attaching; the attach, when asked for, happens separately below, so the view
    // is added only once.
    View root = inflater.inflate(R.layout.activity_feed_lan_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedLanCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception below. id always holds the last id tried, so it names the missing view. Lookups
    // run in field order, so if both container and rv were absent, only container is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCoinsReward;
      LottieAnimationView imgCoinsReward = rootView.findViewById(id);
      if (imgCoinsReward == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv;
      PullToRefreshRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityFeedLanCourseDetailBinding((RelativeLayout) rootView, container,
          contentView, imgBack, imgCoinsReward, imgShare, leftOperationLayout, msView, rv, title,
          tvLable);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing img_back yields a message ending in id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
