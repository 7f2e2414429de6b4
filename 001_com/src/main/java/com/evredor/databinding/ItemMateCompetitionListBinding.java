/*
 * Declares typed view fields for the item_mate_competition_list layout on top of the data binding
 * base class, and provides the static entry points that create an instance. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * base class's bind. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to the protected
 * constructor, which passes the component, root and local field count to the base class before
 * storing each view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.mate.view.CustomGroup;
import com.evredor.mate.view.CustomRoundAngleImageView;
import com.evredor.view.TopRoundAngleImageView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ItemMateCompetitionListBinding extends ViewDataBinding {
  @NonNull
  public final CustomGroup avatarGroup;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final FrameLayout flVotes;

  @NonNull
  public final CustomRoundAngleImageView imgAvatar;

  @NonNull
  public final TopRoundAngleImageView imgCover;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final RoundLinearLayout rlTvRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvVotes;

  /**
   * Views arrive by parameter position, so a subclass must pass them in exactly this order; the
   * shown subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemMateCompetitionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CustomGroup avatarGroup, @NonNull FrameLayout flRank,
      @NonNull FrameLayout flVotes, @NonNull CustomRoundAngleImageView imgAvatar,
      @NonNull TopRoundAngleImageView imgCover, @NonNull ImageView imgRank,
      @NonNull RoundLinearLayout rlTvRoot, @NonNull TextView tvContent,
      @NonNull TextView tvLanguage, @NonNull TextView tvNickname, @NonNull TextView tvSchool,
      @NonNull TextView tvVotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGroup = avatarGroup;
    this.flRank = flRank;
    this.flVotes = flVotes;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.imgRank = imgRank;
    this.rlTvRoot = rlTvRoot;
    this.tvContent = tvContent;
    this.tvLanguage = tvLanguage;
    this.tvNickname = tvNickname;
    this.tvSchool = tvSchool;
    this.tvVotes = tvVotes;
  }

  @NonNull
  public static ItemMateCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; otherwise it behaves like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemMateCompetitionListBinding>inflateInternal(inflater, R.layout.item_mate_competition_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMateCompetitionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateCompetitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the resulting root view has no parent and no layout params
    // from one.
    return ViewDataBinding.<ItemMateCompetitionListBinding>inflateInternal(inflater, R.layout.item_mate_competition_list, null, false, component);
  }

  public static ItemMateCompetitionListBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMateCompetitionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the given layout id; the cast assumes the view was
    // inflated from item_mate_competition_list.
    return (ItemMateCompetitionListBinding)bind(component, view, R.layout.item_mate_competition_list);
  }
}
