/*
 * Abstract data-binding class for item_splash_ai_chat_list_right that exposes seven views,
 * including a SplashAIChatRightPlayView, three TextViews and their containers. All inflate and
 * bind overloads end in ViewDataBinding's inflateInternal or static bind with this layout id. That
 * call builds the generated subclass, which passes the views into the protected constructor in its
 * declared order. Overloads without a component argument pass DataBindingUtil's default component.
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

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.SplashAIChatRightPlayView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ItemSplashAiChatListRightBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout llAiContent;

  @NonNull
  public final LinearLayout llRightPlay;

  @NonNull
  public final SplashAIChatRightPlayView rightPlayerView;

  @NonNull
  public final RelativeLayout rlTvRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Here tvTips is typed as TextView, so text can be set on it without a cast.
   */
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTranslateText;

  /**
   * A subclass must pass the views in this parameter order. Each field is final and is assigned
   * only here.
   */
  protected ItemSplashAiChatListRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout llAiContent, LinearLayout llRightPlay,
      SplashAIChatRightPlayView rightPlayerView, RelativeLayout rlTvRoot, TextView tvContent,
      TextView tvTips, TextView tvTranslateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAiContent = llAiContent;
    this.llRightPlay = llRightPlay;
    this.rightPlayerView = rightPlayerView;
    this.rlTvRoot = rlTvRoot;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTranslateText = tvTranslateText;
  }

  @NonNull
  public static ItemSplashAiChatListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the new tree
    // is also added to root.
    return ViewDataBinding.<ItemSplashAiChatListRightBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_list_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashAiChatListRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatListRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and gets no parent layout params.
    return ViewDataBinding.<ItemSplashAiChatListRightBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_list_right, null, false, component);
  }

  public static ItemSplashAiChatListRightBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashAiChatListRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class create the matching binding before the cast to this type.
    return (ItemSplashAiChatListRightBinding)bind(component, view, R.layout.item_splash_ai_chat_list_right);
  }
}
