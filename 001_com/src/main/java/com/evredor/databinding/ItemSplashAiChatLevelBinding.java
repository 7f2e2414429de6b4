/*
 * Abstract data-binding class for item_splash_ai_chat_level that exposes its FrameLayout and
 * TextView. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or static
 * bind with this layout's id, which produces the concrete subclass that fills these fields.
 * Overloads without a component argument supply DataBindingUtil's default component.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class ItemSplashAiChatLevelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemSplashAiChatLevelBindingImpl passes zero.
   */
  protected ItemSplashAiChatLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSplashAiChatLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout params of the new tree; when it is
    // true, the tree is also added to root.
    return ViewDataBinding.<ItemSplashAiChatLevelBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashAiChatLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and gets no parent layout params.
    return ViewDataBinding.<ItemSplashAiChatLevelBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_level, null, false, component);
  }

  public static ItemSplashAiChatLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashAiChatLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout's id makes the base class return the binding for
    // item_splash_ai_chat_level, which is then cast to this type.
    return (ItemSplashAiChatLevelBinding)bind(component, view, R.layout.item_splash_ai_chat_level);
  }
}
