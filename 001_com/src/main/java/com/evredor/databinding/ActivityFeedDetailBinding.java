/*
 * Gives typed access to nine child views of the activity_feed_detail layout, held in final fields
 * beside the RelativeLayout root. Both inflate overloads build the tree and pass it to bind. bind
 * looks up every id beneath the root in a fixed order and calls the private constructor only when
 * all of them are found. Otherwise it throws, naming the first absent id.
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

public final class ActivityFeedDetailBinding implements ViewBinding {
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
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final PullToRefreshRecyclerView rv;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvLable;

  private ActivityFeedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout contentView, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView imgCoinsReward, @NonNull LinearLayout leftOperationLayout,
      @NonNull MultipleStatusView msView, @NonNull PullToRefreshRecyclerView rv,
      @NonNull RelativeLayout title, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.imgBack = imgBack;
    this.imgCoinsReward = imgCoinsReward;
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
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the parent only lends layout
    // parameters and the inflater returns the layout's own root, not the parent, for bind to use.
    View root = inflater.inflate(R.layout.activity_feed_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout for the final cast, and each view found must match
   * its field's type, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityFeedDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block to the error path below; the block ends in a
    // return, so the error code runs only after a break.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      // Example: container is found but content_view is absent, so id still holds
      // R.id.content_view when the break runs, and img_back onward are never looked up.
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

      return new ActivityFeedDetailBinding((RelativeLayout) rootView, container, contentView,
          imgBack, imgCoinsReward, leftOperationLayout, msView, rv, title, tvLable);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
