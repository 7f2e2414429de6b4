/*
 * Collects ten views from the activity_feed_forward_lan_course_detail layout into final fields so
 * callers need no lookups of their own. Control runs from inflate to bind to the private
 * constructor. bind looks for each id under the root in turn and either builds the binding from
 * all ten results or stops at the first absent one and throws, naming it. getRoot returns the
 * RelativeLayout root that bind was given.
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

public final class ActivityFeedForwardLanCourseDetailBinding implements ViewBinding {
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

  private ActivityFeedForwardLanCourseDetailBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the root typed as RelativeLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedForwardLanCourseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedForwardLanCourseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes can become layout parameters, but
    // attachToRoot is false so the returned view is the root itself.
    View root = inflater.inflate(R.layout.activity_feed_forward_lan_course_detail, parent, false);
    // When true, parent cannot be null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere, as long as it holds all ten ids and its
   * root is a RelativeLayout.
   */
  @NonNull
  public static ActivityFeedForwardLanCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        // Example: if container is missing, this first break leaves id at R.id.container and none
        // of the other nine views is searched for.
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

      // All ten lookups succeeded here; casting rootView to RelativeLayout throws
      // ClassCastException if the root is some other view type.
      return new ActivityFeedForwardLanCourseDetailBinding((RelativeLayout) rootView, container,
          contentView, imgBack, imgCoinsReward, imgShare, leftOperationLayout, msView, rv, title,
          tvLable);
    }
    // Resolves the id to its resource name so the thrown NullPointerException reads as the missing
    // view's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
