/*
 * Binds the fragment_dialect_feeds layout: a RelativeLayout root with an empty_view LinearLayout,
 * a hint image, hint text, a Lottie animation view and a LoadMoreRecyclerView from the app's own
 * view package. inflate builds the tree and hands the root to bind. bind checks the five ids in
 * order and either returns the binding or throws, naming the first id it could not find.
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

public final class FragmentDialectFeedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView hintTv;

  /**
   * Typed as a LottieAnimationView, so bind fails with ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final LottieAnimationView imgCoinsReward;

  @NonNull
  public final LoadMoreRecyclerView rv;

  private FragmentDialectFeedsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDialectFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialectFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachment, so parent only supplies layout params, and the
    // explicit addView below is the single attachment.
    View root = inflater.inflate(R.layout.fragment_dialect_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialectFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The XML id is empty_view while the field is emptyView, and an error message would show the
      // XML spelling.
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

      // Reached only after all five lookups succeed; rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentDialectFeedsBinding((RelativeLayout) rootView, emptyView, hintImg, hintTv,
          imgCoinsReward, rv);
    }
    // id still holds the failed lookup; for example, if empty_view through hintTv are found but
    // imgCoinsReward is not, the message names imgCoinsReward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
