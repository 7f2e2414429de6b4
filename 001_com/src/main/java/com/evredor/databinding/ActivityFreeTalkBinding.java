/*
 * Declares the typed holder for the activity_free_talk layout in the data-binding style. Unlike
 * the plain holders, it extends ViewDataBinding and carries a layout variable, mOnClick, which is
 * set through the abstract setOnClick. The inflate overloads and both bind methods delegate to
 * ViewDataBinding helpers keyed by R.layout.activity_free_talk, and those helpers return an
 * instance of this type. The constructor only stores the 26 child references it receives.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.NativeChatTopImageView;
import com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ActivityFreeTalkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBottomAction;

  @NonNull
  public final EditText editBtn;

  @NonNull
  public final FrameLayout flInputToggle;

  @NonNull
  public final LinearLayout flInputVoice;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final NativeChatTopImageView imgCover;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView imgMemberClose;

  @NonNull
  public final ImageView inputTextToggle;

  @NonNull
  public final ImageView inputVoiceToggle;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llInputText;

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
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvInputVoice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StudyChatVoiceArcView voicearcview;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable local fields to track. The
   * child views arrive already resolved and are stored unchanged, with no null checks here.
   */
  protected ActivityFreeTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clBottomAction, EditText editBtn, FrameLayout flInputToggle,
      LinearLayout flInputVoice, FrameLayout flSend, ImageView imgBack, ImageView imgCoins,
      NativeChatTopImageView imgCover, ImageView imgMember, ImageView imgMemberClose,
      ImageView inputTextToggle, ImageView inputVoiceToggle, LinearLayout llCoins,
      LinearLayout llInputText, LinearLayout llMember, FrameLayout llMemberTip,
      RoundLinearLayout llOpenVip, LinearLayout llRechargeAction,
      RoundLinearLayout llRechargeShowCoins, ConstraintLayout llTitle, RecyclerView recyclerViewChat,
      TextView tvCoins, TextView tvInputVoice, TextView tvSend, TextView tvTitle,
      StudyChatVoiceArcView voicearcview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomAction = clBottomAction;
    this.editBtn = editBtn;
    this.flInputToggle = flInputToggle;
    this.flInputVoice = flInputVoice;
    this.flSend = flSend;
    this.imgBack = imgBack;
    this.imgCoins = imgCoins;
    this.imgCover = imgCover;
    this.imgMember = imgMember;
    this.imgMemberClose = imgMemberClose;
    this.inputTextToggle = inputTextToggle;
    this.inputVoiceToggle = inputVoiceToggle;
    this.llCoins = llCoins;
    this.llInputText = llInputText;
    this.llMember = llMember;
    this.llMemberTip = llMemberTip;
    this.llOpenVip = llOpenVip;
    this.llRechargeAction = llRechargeAction;
    this.llRechargeShowCoins = llRechargeShowCoins;
    this.llTitle = llTitle;
    this.recyclerViewChat = recyclerViewChat;
    this.tvCoins = tvCoins;
    this.tvInputVoice = tvInputVoice;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.voicearcview = voicearcview;
  }

  /**
   * Left abstract; the concrete instance returned by inflate or bind supplies the body.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it if requested, and returns its
    // binding; the explicit type argument fixes the generic return to this class.
    return ViewDataBinding.<ActivityFreeTalkBinding>inflateInternal(inflater, R.layout.activity_free_talk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form but with no root and no attachment, so the returned
    // binding's root view is detached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityFreeTalkBinding>inflateInternal(inflater, R.layout.activity_free_talk, null, false, component);
  }

  public static ActivityFreeTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind looks up the binding for this layout id on the given
    // view, and the cast narrows its general ViewDataBinding result to this class.
    return (ActivityFreeTalkBinding)bind(component, view, R.layout.activity_free_talk);
  }
}
