/*
 * Gives typed access to the views of fragment_lan_topic_feeds, whose root is a RelativeLayout. It
 * holds an empty-state container with a hint image and text, an animation view and a load-more
 * list. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * and then delegates to bind. bind resolves each required child by id and throws with the id's
 * resource name if any is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class FragmentLanTopicFeedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final LoadMoreRecyclerView rv;

  private FragmentLanTopicFeedsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView hintImg, @NonNull TextView hintTv,
      @NonNull LottieAnimationView imgCoinsReward, @NonNull LoadMoreRecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hintImg = hintImg;
    this.hintTv = hintTv;
    this.imgCoinsReward = imgCoinsReward;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanTopicFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets the parent supply layout params, while this
   * method controls attachment; parent must be non-null when attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static FragmentLanTopicFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lan_topic_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order listed, and id is set before each lookup, so after a break it
   * names the first missing view.
   */
  @NonNull
  public static FragmentLanTopicFeedsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the error path below, and only a complete set
    // reaches the return.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = rootView.findViewById(id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.imgCoinsReward;
      LottieAnimationView imgCoinsReward = rootView.findViewById(id);
      if (imgCoinsReward == null) {
        break missingId;
      }

      id = R.id.rv;
      LoadMoreRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentLanTopicFeedsBinding((RelativeLayout) rootView, emptyView, hintImg, hintTv,
          imgCoinsReward, rv);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
