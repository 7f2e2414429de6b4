/*
 * Wraps a rounded play layout whose root is a RoundLinearLayout. It exposes the root again as
 * llRoot, plus an ImageView, a play TextView and a score RoundTextView found by id. Both inflate
 * methods end in bind, which stops at the first absent view and throws with its resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.roundview.RoundLinearLayout;
import com.evredor.view.roundview.RoundTextView;

public final class LayoutBrainwashAndFollowPlayRightBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * The same object that getRoot returns, taken from rootView by a cast rather than looked up.
   */
  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final RoundTextView tvScore;

  private LayoutBrainwashAndFollowPlayRightBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView imgPlay, @NonNull RoundLinearLayout llRoot, @NonNull TextView tvPlay,
      @NonNull RoundTextView tvScore) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.llRoot = llRoot;
    this.tvPlay = tvPlay;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlayRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlayRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the rounded root rather than parent; a requested attach then
    // calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_brainwash_and_follow_play_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrainwashAndFollowPlayRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // The cast does not assign id, so id stays R.id.img_play until tv_play is tried. A root of
      // another type throws ClassCastException here rather than the missing-view error.
      RoundLinearLayout llRoot = (RoundLinearLayout) rootView;

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RoundTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new LayoutBrainwashAndFollowPlayRightBinding((RoundLinearLayout) rootView, imgPlay,
          llRoot, tvPlay, tvScore);
    }
    // Lookups run in the order img_play, tv_play, tv_score. A view tree that has the first two but
    // no tv_score gives a message naming tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
