/*
 * Declares typed fields for the fourteen views of item_mate_competition_votes_list on the data
 * binding base class, including a GifImageView from the pl.droidsonroids gif library. It also
 * provides the static factories used to create instances. Each inflate overload ends in
 * inflateInternal with this layout id, and each bind overload ends in the base bind. The default
 * component is filled in when none is passed. The concrete subclass resolves the views and passes
 * them through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.mate.view.CustomRoundAngleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemMateCompetitionVotesListBinding extends ViewDataBinding {
  @NonNull
  public final CustomRoundAngleImageView imgAvatar;

  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final RelativeLayout rlTipsRoot;

  @NonNull
  public final FrameLayout rlTvRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final TextView tvWorksAuthor;

  @NonNull
  public final TextView tvWorksName;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final TextView tvWorksRanking;

  @NonNull
  public final TextView tvWorksVote;

  /**
   * Views are matched by parameter position, so a subclass must pass them in this exact order;
   * this order differs from the slot order used in the subclass's id table.
   */
  protected ItemMateCompetitionVotesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CustomRoundAngleImageView imgAvatar,
      @NonNull GifImageView imgGif, @NonNull RelativeLayout rlTipsRoot,
      @NonNull FrameLayout rlTvRoot, @NonNull TextView tvAction, @NonNull TextView tvTips,
      @NonNull TextView tvTips2, @NonNull TextView tvTips3, @NonNull TextView tvVote,
      @NonNull TextView tvWorksAuthor, @NonNull TextView tvWorksName, @NonNull TextView tvWorksNum,
      @NonNull TextView tvWorksRanking, @NonNull TextView tvWorksVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgGif = imgGif;
    this.rlTipsRoot = rlTipsRoot;
    this.rlTvRoot = rlTvRoot;
    this.tvAction = tvAction;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvVote = tvVote;
    this.tvWorksAuthor = tvWorksAuthor;
    this.tvWorksName = tvWorksName;
    this.tvWorksNum = tvWorksNum;
    this.tvWorksRanking = tvWorksRanking;
    this.tvWorksVote = tvWorksVote;
  }

  @NonNull
  public static ItemMateCompetitionVotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateCompetitionVotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemMateCompetitionVotesListBinding>inflateInternal(inflater, R.layout.item_mate_competition_votes_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMateCompetitionVotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateCompetitionVotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the root view is returned without a parent.
    return ViewDataBinding.<ItemMateCompetitionVotesListBinding>inflateInternal(inflater, R.layout.item_mate_competition_votes_list, null, false, component);
  }

  public static ItemMateCompetitionVotesListBinding bind(@NonNull View view) {
    // Uses the default component, as the other overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMateCompetitionVotesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_mate_competition_votes_list.
    return (ItemMateCompetitionVotesListBinding)bind(component, view, R.layout.item_mate_competition_votes_list);
  }
}
