/*
 * Declares typed references to the avatar, nickname, school and type views of
 * item_mate_competition_team_info on the data binding base class, plus static factories. Each
 * inflate overload ends in inflateInternal with this layout id, and each bind overload ends in the
 * base bind. The default component is filled in whenever none is given. The concrete subclass
 * supplies the four views through the protected constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;

public abstract class ItemMateCompetitionTeamInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvType;

  /**
   * Views arrive by position: avatar, nickname, school, type; the shown subclass passes 0 as
   * _localFieldCount.
   */
  protected ItemMateCompetitionTeamInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CircleImageView imgAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvSchool, @NonNull TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.tvNickname = tvNickname;
    this.tvSchool = tvSchool;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemMateCompetitionTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateCompetitionTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemMateCompetitionTeamInfoBinding>inflateInternal(inflater, R.layout.item_mate_competition_team_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMateCompetitionTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMateCompetitionTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the returned root view without a parent.
    return ViewDataBinding.<ItemMateCompetitionTeamInfoBinding>inflateInternal(inflater, R.layout.item_mate_competition_team_info, null, false, component);
  }

  public static ItemMateCompetitionTeamInfoBinding bind(@NonNull View view) {
    // Uses the default component, like the other overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMateCompetitionTeamInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_mate_competition_team_info.
    return (ItemMateCompetitionTeamInfoBinding)bind(component, view, R.layout.item_mate_competition_team_info);
  }
}
