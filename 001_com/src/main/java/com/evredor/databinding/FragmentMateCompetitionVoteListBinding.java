/*
 * Gives typed access to the eight views of the vote-list fragment layout, whose root is a
 * FrameLayout. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each required view by id and calls the private constructor only if every lookup
 * succeeds. Callers keep the returned object and read its public fields and getRoot instead of
 * calling findViewById themselves.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMateCompetitionVoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvVote;

  private FragmentMateCompetitionVoteListBinding(@NonNull FrameLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull LinearLayout llTips,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTips,
      @NonNull RecyclerView rvList, @NonNull TextView tvTips, @NonNull TextView tvTips2,
      @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.footer = footer;
    this.llTips = llTips;
    this.refreshLayout = refreshLayout;
    this.rlTips = rlTips;
    this.rvList = rvList;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateCompetitionVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root takes no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateCompetitionVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself rather than the
    // parent, then attaches it by hand below. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mate_competition_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateCompetitionVoteListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first view not found. For example, if tv_tips
    // is absent, the five earlier lookups succeed, id is left at R.id.tv_tips, and control skips
    // the return to reach the throw. findViewById searches the whole subtree of rootView, not only
    // its direct children.
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = rootView.findViewById(id);
      if (tvVote == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires rootView itself to be a
      // FrameLayout, otherwise a ClassCastException is thrown.
      return new FragmentMateCompetitionVoteListBinding((FrameLayout) rootView, footer, llTips,
          refreshLayout, rlTips, rvList, tvTips, tvTips2, tvVote);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message says which view is absent instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
