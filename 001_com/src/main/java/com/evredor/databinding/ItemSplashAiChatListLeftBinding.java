/*
 * Abstract data-binding class for item_splash_ai_chat_list_left that exposes nine of its views,
 * including a SplashAIChatLeftPlayView, a RecyclerView and two text views. Its inflate and bind
 * overloads all funnel into ViewDataBinding's inflateInternal or static bind with this layout id.
 * The generated subclass then fills the fields through the protected constructor, and overloads
 * without a component use DataBindingUtil's default one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.SplashAIChatLeftPlayView;
import com.evredor.view.CircleImageView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ItemSplashAiChatListLeftBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RoundLinearLayout llAiContent;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final SplashAIChatLeftPlayView playerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTvRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * tvTips is typed only as View, so callers must cast it before using any TextView methods.
   */
  @NonNull
  public final View tvTips;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * The argument order must match the casts ItemSplashAiChatListLeftBindingImpl applies to its
   * bindings array; that subclass passes zero for _localFieldCount.
   */
  protected ItemSplashAiChatListLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgAvatar, RoundLinearLayout llAiContent,
      LinearLayout llPlay, SplashAIChatLeftPlayView playerView, RecyclerView recyclerview,
      RelativeLayout rlTvRoot, TextView tvContent, View tvTips, TextView tvTranslateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.llAiContent = llAiContent;
    this.llPlay = llPlay;
    this.playerView = playerView;
    this.recyclerview = recyclerview;
    this.rlTvRoot = rlTvRoot;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTranslateText = tvTranslateText;
  }

  @NonNull
  public static ItemSplashAiChatListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the new tree
    // is also added to root.
    return ViewDataBinding.<ItemSplashAiChatListLeftBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_list_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashAiChatListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so the result is detached.
    return ViewDataBinding.<ItemSplashAiChatListLeftBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_list_left, null, false, component);
  }

  public static ItemSplashAiChatListLeftBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashAiChatListLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for this view before the cast.
    return (ItemSplashAiChatListLeftBinding)bind(component, view, R.layout.item_splash_ai_chat_list_left);
  }
}
