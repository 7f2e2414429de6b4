/*
 * Holds typed references to ten child views of the activity_feed_forward_dialect_course_detail
 * layout plus its RelativeLayout root. Instances come only from bind, which both inflate overloads
 * call after building the tree. bind checks the ids one after another beneath the root and, once
 * all are present, passes them to the private constructor. The first missing id ends the search
 * and is reported in an exception.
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

public final class ActivityFeedForwardDialectCourseDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the very view passed to bind, cast to RelativeLayout.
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

  private ActivityFeedForwardDialectCourseDetailBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place getRoot in a
   * hierarchy.
   */
  @NonNull
  public static ActivityFeedForwardDialectCourseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedForwardDialectCourseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind must
    // receive; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.activity_feed_forward_dialect_course_detail, parent, false);
    if (attachToParent) {
      // Runs only when asked; parent must then be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id; a view with the right id but the wrong
   * class makes the typed assignment throw ClassCastException.
   */
  @NonNull
  public static ActivityFeedForwardDialectCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and lands on the error path, with id holding
    // the id that was not found.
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
        // Example: with all views through left_operation_layout present but ms_view absent, the
        // break leaves id at R.id.ms_view, and rv, title and tv_lable are never checked.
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

      return new ActivityFeedForwardDialectCourseDetailBinding((RelativeLayout) rootView, container,
          contentView, imgBack, imgCoinsReward, imgShare, leftOperationLayout, msView, rv, title,
          tvLable);
    }
    // Converts the id to its full resource name for the exception text; the message is the fixed
    // prefix with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
