/*
 * Binds the fragment_feeds layout. It exposes the RelativeLayout root twice, as rootView and as
 * activityMain, along with seven children found by id, including a MultipleStatusView and a
 * PullToRefreshRecyclerView from the app's own view package. inflate creates the tree and passes
 * it to bind. bind checks the child ids in order and either constructs the binding or throws,
 * naming the first absent id.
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

public final class FragmentFeedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout flPub;

  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final ImageView ivMainBtn;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final MultipleStatusView msView;

  @NonNull
  public final PullToRefreshRecyclerView rv;

  @NonNull
  public final TextView tvNewFeedsNum;

  private FragmentFeedsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout flPub,
      @NonNull LottieAnimationView imgCoinsReward, @NonNull ImageView ivMainBtn,
      @NonNull LinearLayout llExpand, @NonNull MultipleStatusView msView,
      @NonNull PullToRefreshRecyclerView rv, @NonNull TextView tvNewFeedsNum) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.flPub = flPub;
    this.imgCoinsReward = imgCoinsReward;
    this.ivMainBtn = ivMainBtn;
    this.llExpand = llExpand;
    this.msView = msView;
    this.rv = rv;
    this.tvNewFeedsNum = tvNewFeedsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException ahead of any missing-view error, and this view can never be the one
      // reported missing.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // Resource ids here use underscores (fl_pub, iv_main_btn, ms_view) while the fields are
      // camelCase, and the error message reports the underscore form.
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

      id = R.id.iv_main_btn;
      ImageView ivMainBtn = rootView.findViewById(id);
      if (ivMainBtn == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ms_view;
      MultipleStatusView msView = rootView.findViewById(id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.rv;
      // Each typed assignment, here and for the status view above, fails with ClassCastException
      // if the view under the id is of another class.
      PullToRefreshRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_new_feeds_num;
      TextView tvNewFeedsNum = rootView.findViewById(id);
      if (tvNewFeedsNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the repeated cast cannot fail here, because
      // the same cast already succeeded at the top of the block.
      return new FragmentFeedsBinding((RelativeLayout) rootView, activityMain, flPub, imgCoinsReward,
          ivMainBtn, llExpand, msView, rv, tvNewFeedsNum);
    }
    // id holds the last lookup attempted; for example, it is R.id.ms_view if fl_pub through
    // ll_expand were found but ms_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
