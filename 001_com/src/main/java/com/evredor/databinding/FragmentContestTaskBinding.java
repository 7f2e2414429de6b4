/*
 * Holds typed references to the views of the fragment_contest_task layout: a NestedScrollView root
 * with images, background views, a RangeSeekBar and text views. Callers get an instance from
 * inflate, which inflates the layout and hands the root to bind, or they call bind directly on a
 * tree that is already inflated. bind looks up each required child by id and either builds the
 * binding or throws, naming the first view it could not find. All fields are final and set once in
 * the private constructor, so a binding stays tied to the tree it was made from.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.evredor.R;

/**
 * Implements ViewBinding so that generic code can reach the tree through getRoot, while the public
 * fields give typed access to each child.
 */
public final class FragmentContestTaskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgAward;

  @NonNull
  public final View imgAwardBg;

  @NonNull
  public final View imgBg;

  @NonNull
  public final ImageView imgReceive;

  @NonNull
  public final View imgRuleBg;

  @NonNull
  public final ImageView imgStage;

  @NonNull
  public final ImageView imgTitle;

  /**
   * The only widget here that comes from an outside library rather than the platform or androidx.
   */
  @NonNull
  public final RangeSeekBar progressBar;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTeamId;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteNum;

  @NonNull
  public final TextView tvVoteTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentContestTaskBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgAward,
      @NonNull View imgAwardBg, @NonNull View imgBg, @NonNull ImageView imgReceive,
      @NonNull View imgRuleBg, @NonNull ImageView imgStage, @NonNull ImageView imgTitle,
      @NonNull RangeSeekBar progressBar, @NonNull TextView tvInviteNum,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvProgress, @NonNull TextView tvRule,
      @NonNull TextView tvShare, @NonNull TextView tvShareDesc, @NonNull TextView tvShareTitle,
      @NonNull TextView tvTeamId, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvVoteNum, @NonNull TextView tvVoteTitle) {
    this.rootView = rootView;
    this.imgAward = imgAward;
    this.imgAwardBg = imgAwardBg;
    this.imgBg = imgBg;
    this.imgReceive = imgReceive;
    this.imgRuleBg = imgRuleBg;
    this.imgStage = imgStage;
    this.imgTitle = imgTitle;
    this.progressBar = progressBar;
    this.tvInviteNum = tvInviteNum;
    this.tvInviteTitle = tvInviteTitle;
    this.tvProgress = tvProgress;
    this.tvRule = tvRule;
    this.tvShare = tvShare;
    this.tvShareDesc = tvShareDesc;
    this.tvShareTitle = tvShareTitle;
    this.tvTeamId = tvTeamId;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVoteNum = tvVoteNum;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentContestTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static FragmentContestTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params, so the
    // root is attached at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_contest_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when attachToParent is true and a view is missing, the root
    // is already in parent when the exception propagates.
    return bind(root);
  }

  /**
   * The checks run in field order and stop at the first absent view, so later ids are never looked
   * up in that case.
   */
  @NonNull
  public static FragmentContestTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set to the failed lookup; for example, if imgAward is found but imgAwardBg is not,
    // id equals R.id.imgAwardBg.
    missingId: {
      id = R.id.imgAward;
      ImageView imgAward = rootView.findViewById(id);
      if (imgAward == null) {
        break missingId;
      }

      id = R.id.imgAwardBg;
      View imgAwardBg = rootView.findViewById(id);
      if (imgAwardBg == null) {
        break missingId;
      }

      id = R.id.imgBg;
      View imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgReceive;
      ImageView imgReceive = rootView.findViewById(id);
      if (imgReceive == null) {
        break missingId;
      }

      id = R.id.imgRuleBg;
      View imgRuleBg = rootView.findViewById(id);
      if (imgRuleBg == null) {
        break missingId;
      }

      id = R.id.imgStage;
      ImageView imgStage = rootView.findViewById(id);
      if (imgStage == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view is assigned to a RangeSeekBar variable, so a view of another class under
      // this id fails with ClassCastException instead of the missing-view error.
      RangeSeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvInviteNum;
      TextView tvInviteNum = rootView.findViewById(id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareDesc;
      TextView tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamId;
      TextView tvTeamId = rootView.findViewById(id);
      if (tvTeamId == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteNum;
      TextView tvVoteNum = rootView.findViewById(id);
      if (tvVoteNum == null) {
        break missingId;
      }

      id = R.id.tvVoteTitle;
      TextView tvVoteTitle = rootView.findViewById(id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentContestTaskBinding((NestedScrollView) rootView, imgAward, imgAwardBg,
          imgBg, imgReceive, imgRuleBg, imgStage, imgTitle, progressBar, tvInviteNum, tvInviteTitle,
          tvProgress, tvRule, tvShare, tvShareDesc, tvShareTitle, tvTeamId, tvTip, tvTitle,
          tvVoteNum, tvVoteTitle);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
