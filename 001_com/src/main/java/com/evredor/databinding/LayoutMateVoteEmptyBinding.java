/*
 * Binds a FrameLayout-rooted layout and keeps typed references to the container and its seven
 * child views. Both inflate paths end in bind, which looks the children up in a fixed order and
 * stops at the first one that is absent. The root and emptyView are the same object. No field is
 * ever null once construction succeeds, because bind throws before the constructor is reached if
 * any lookup fails.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutMateVoteEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVote;

  private LayoutMateVoteEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyView, @NonNull RelativeLayout rlTips, @NonNull TextView tvContent,
      @NonNull TextView tvTips, @NonNull TextView tvTips2, @NonNull TextView tvTips3,
      @NonNull TextView tvTitle, @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rlTips = rlTips;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMateVoteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMateVoteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here without attaching the view; the explicit addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mate_vote_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMateVoteEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; reaching
    // the return means all seven children were found.
    missingId: {
      // The root is cast without a check, so a non-FrameLayout root fails here with
      // ClassCastException before any child lookup runs.
      FrameLayout emptyView = (FrameLayout) rootView;

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Example: if every view up to tv_tips is found but tv_tips_2 is not, id still holds
      // R.id.tv_tips_2 at the break, so the exception names that id and tv_tips_3, tvTitle and
      // tv_vote are never looked up.
      id = R.id.tv_tips_2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_3;
      TextView tvTips3 = rootView.findViewById(id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = rootView.findViewById(id);
      if (tvVote == null) {
        break missingId;
      }

      return new LayoutMateVoteEmptyBinding((FrameLayout) rootView, emptyView, rlTips, tvContent,
          tvTips, tvTips2, tvTips3, tvTitle, tvVote);
    }
    // The resource name is read from the root's resources, so the id must exist in the app's
    // resource table for the message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
