/*
 * Gives typed access to the views of the fragment_topic_feeds layout. inflate builds the view tree
 * and calls bind, which finds five child views by id in turn and builds the binding with the root
 * cast to RelativeLayout. The first missing id ends the search and raises a NullPointerException
 * naming it, so an instance always holds all five references.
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

public final class FragmentTopicFeedsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the inflated root must be a RelativeLayout for bind's cast to
   * succeed.
   */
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

  private FragmentTopicFeedsBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTopicFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root. When attachToParent is
    // true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_topic_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicFeedsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup. For example, if empty_view and hintImg exist but
    // hintTv does not, the exception names R.id.hintTv.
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

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new FragmentTopicFeedsBinding((RelativeLayout) rootView, emptyView, hintImg, hintTv,
          imgCoinsReward, rv);
    }
    // Converts the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
