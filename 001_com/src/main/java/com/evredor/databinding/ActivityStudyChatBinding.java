/*
 * Declares the views and the bindable click listener of the study chat layout, plus the static
 * factory methods. The constructor sets the twenty-eight final view fields once, and a generated
 * subclass supplies them from the inflated tree and implements setOnClick. Every inflate and bind
 * overload reaches ViewDataBinding through R.layout.activity_study_chat, using the default
 * component when none is passed.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.StudyChatTopImageView;
import com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ActivityStudyChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBottomAction;

  @NonNull
  public final LinearLayout flInputVoice;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoins;

  /**
   * The type is the app's own StudyChatTopImageView, so the view with this id in the layout must
   * be of that class.
   */
  @NonNull
  public final StudyChatTopImageView imgCover;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgMemberClose;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final LinearLayout llChangeRole;

  @NonNull
  public final RoundLinearLayout llChatAgain;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llJumpNextScene;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final FrameLayout llMemberTip;

  @NonNull
  public final RoundLinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llRechargeAction;

  @NonNull
  public final RoundLinearLayout llRechargeShowCoins;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * No adapter or layout manager is set on this list anywhere in this class.
   */
  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomTranslate;

  @NonNull
  public final TextView tvReadTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StudyChatVoiceArcView voicearcview;

  /**
   * Protected so the generated subclass can store it in setOnClick; getOnClick returns whatever
   * was last stored, which is null before any call.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The parameters come in the same order as the fields, and the subclass must pass the views in
   * that order. Two views of the same type swapped would still compile but bind the wrong view.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityStudyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout clBottomAction, @NonNull LinearLayout flInputVoice,
      @NonNull ImageView imgBack, @NonNull ImageView imgCoins,
      @NonNull StudyChatTopImageView imgCover, @NonNull ImageView imgMember,
      @NonNull ImageView imgMemberClose, @NonNull LinearLayout llAccount,
      @NonNull FrameLayout llBack, @NonNull LinearLayout llChangeRole,
      @NonNull RoundLinearLayout llChatAgain, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llJumpNextScene,
      @NonNull LinearLayout llMember, @NonNull FrameLayout llMemberTip,
      @NonNull RoundLinearLayout llOpenVip, @NonNull LinearLayout llRechargeAction,
      @NonNull RoundLinearLayout llRechargeShowCoins, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerViewChat, @NonNull TextView tvCoins,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomTranslate,
      @NonNull TextView tvReadTips, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull StudyChatVoiceArcView voicearcview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomAction = clBottomAction;
    this.flInputVoice = flInputVoice;
    this.imgBack = imgBack;
    this.imgCoins = imgCoins;
    this.imgCover = imgCover;
    this.imgMember = imgMember;
    this.imgMemberClose = imgMemberClose;
    this.llAccount = llAccount;
    this.llBack = llBack;
    this.llChangeRole = llChangeRole;
    this.llChatAgain = llChatAgain;
    this.llCoins = llCoins;
    this.llEnd = llEnd;
    this.llJumpNextScene = llJumpNextScene;
    this.llMember = llMember;
    this.llMemberTip = llMemberTip;
    this.llOpenVip = llOpenVip;
    this.llRechargeAction = llRechargeAction;
    this.llRechargeShowCoins = llRechargeShowCoins;
    this.llTitle = llTitle;
    this.recyclerViewChat = recyclerViewChat;
    this.tvCoins = tvCoins;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomTranslate = tvCustomTranslate;
    this.tvReadTips = tvReadTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.voicearcview = voicearcview;
  }

  /**
   * Abstract so the generated subclass decides which views get the listener and whether a rebind
   * follows.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so the three-argument and four-argument
    // forms build the binding in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityStudyChatBinding>inflateInternal(inflater, R.layout.activity_study_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root of the returned binding is left
    // unattached.
    return ViewDataBinding.<ActivityStudyChatBinding>inflateInternal(inflater, R.layout.activity_study_chat, null, false, component);
  }

  @NonNull
  public static ActivityStudyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_study_chat.
    return (ActivityStudyChatBinding)bind(component, view, R.layout.activity_study_chat);
  }
}
