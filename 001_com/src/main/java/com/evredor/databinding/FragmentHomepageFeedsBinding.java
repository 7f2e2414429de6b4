/*
 * Wraps the fragment_homepage_feeds layout, whose root is a RelativeLayout, in typed fields: a
 * LinearLayout with id empty_view, a hint image and text, a Lottie animation view and a
 * LoadMoreRecyclerView. Both inflate overloads funnel into bind, which checks the five ids in
 * order. bind returns a binding only when all five are found and throws NullPointerException for
 * the first one missing.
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

public final class FragmentHomepageFeedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout id is empty_view, and bind maps that snake-case id onto this camel-case field.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  /**
   * Typed as the Lottie library's LottieAnimationView, so animation methods are available without
   * a cast.
   */
  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final LoadMoreRecyclerView rv;

  private FragmentHomepageFeedsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentHomepageFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the RelativeLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_homepage_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageFeedsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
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
      // findViewById is generic, so a view with id rv of another class fails here with
      // ClassCastException instead of the NullPointerException below.
      LoadMoreRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentHomepageFeedsBinding((RelativeLayout) rootView, emptyView, hintImg, hintTv,
          imgCoinsReward, rv);
    }
    // id holds the failed lookup's value here, and the message gives its resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
