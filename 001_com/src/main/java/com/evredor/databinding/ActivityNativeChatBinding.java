/*
 * Declares the abstract data-binding holder for the native chat layout, with one final reference
 * per view and one bindable variable, a click listener. The concrete subclass,
 * ActivityNativeChatBindingImpl, fills these references through the protected constructor. Every
 * static inflate and bind overload resolves against R.layout.activity_native_chat and returns the
 * result as this type, so callers never see the subclass. A listener given to setOnClick is stored
 * in mOnClick, and it reaches the views only when the binding later executes its pending bindings.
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
import com.evredor.freeTalk.ui.widget.NativeChatTopImageView;
import com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ActivityNativeChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBottomAction;

  @NonNull
  public final LinearLayout flInputVoice;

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
   * Holds the listener last passed to setOnClick. The subclass writes it and executeBindings reads
   * it, so it is null before any call and after setOnClick(null).
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's bindings array in parameter order, so reordering these
   * parameters means reordering those casts too.
   */
  protected ActivityNativeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clBottomAction, LinearLayout flInputVoice, ImageView imgBack, ImageView imgCoins,
      NativeChatTopImageView imgCover, ImageView imgMember, ImageView imgMemberClose,
      LinearLayout llAccount, FrameLayout llBack, LinearLayout llChangeRole,
      RoundLinearLayout llChatAgain, LinearLayout llCoins, LinearLayout llEnd,
      LinearLayout llJumpNextScene, LinearLayout llMember, FrameLayout llMemberTip,
      RoundLinearLayout llOpenVip, LinearLayout llRechargeAction,
      RoundLinearLayout llRechargeShowCoins, LinearLayout llTitle, RecyclerView recyclerViewChat,
      TextView tvCoins, TextView tvCustomContent, TextView tvCustomTranslate, TextView tvReadTips,
      TextView tvTips, TextView tvTitle, StudyChatVoiceArcView voicearcview) {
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
   * ActivityNativeChatBindingImpl implements this: it stores the listener, marks it dirty and
   * requests a rebind. The views get the new listener on the next executeBindings, not during this
   * call.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the stored field, not a listener read back from a view, so it reflects the last
   * setOnClick even before the rebind has run.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Same as the four-argument form with the default binding component. root supplies layout params
   * and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ActivityNativeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this class to activity_native_chat; changing the
    // layout name means changing it here and in the other overloads.
    return ViewDataBinding.<ActivityNativeChatBinding>inflateInternal(inflater, R.layout.activity_native_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ActivityNativeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeChatBinding>inflateInternal(inflater, R.layout.activity_native_chat, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_native_chat elsewhere, using the default component.
   */
  public static ActivityNativeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding runtime mapping R.layout.activity_native_chat to this
    // class's implementation.
    return (ActivityNativeChatBinding)bind(component, view, R.layout.activity_native_chat);
  }
}
