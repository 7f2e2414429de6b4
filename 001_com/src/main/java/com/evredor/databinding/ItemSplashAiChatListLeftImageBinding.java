/*
 * Abstract data-binding class for item_splash_ai_chat_list_left_image with three views: a
 * CircleImageView, a RoundAngleImageView and a LinearLayout held as rlTvRoot. Each inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or static bind with this layout id,
 * which produces the generated subclass. Overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;
import com.evredor.view.RoundAngleImageView;

public abstract class ItemSplashAiChatListLeftImageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RoundAngleImageView imgContent;

  /**
   * The subclass passes slot 0 of its bindings array here, so this field holds the layout's root
   * view.
   */
  @NonNull
  public final LinearLayout rlTvRoot;

  /**
   * The argument order must match the casts in ItemSplashAiChatListLeftImageBindingImpl's
   * constructor, which passes zero for _localFieldCount.
   */
  protected ItemSplashAiChatListLeftImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgAvatar, RoundAngleImageView imgContent,
      LinearLayout rlTvRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgContent = imgContent;
    this.rlTvRoot = rlTvRoot;
  }

  @NonNull
  public static ItemSplashAiChatListLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatListLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout params; when it is true, the tree is
    // also added to root.
    return ViewDataBinding.<ItemSplashAiChatListLeftImageBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_list_left_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashAiChatListLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSplashAiChatListLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<ItemSplashAiChatListLeftImageBinding>inflateInternal(inflater, R.layout.item_splash_ai_chat_list_left_image, null, false, component);
  }

  public static ItemSplashAiChatListLeftImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashAiChatListLeftImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create before the cast.
    return (ItemSplashAiChatListLeftImageBinding)bind(component, view, R.layout.item_splash_ai_chat_list_left_image);
  }
}
