/*
 * Exposes the three views of a right-side loading chat row as final fields: rounded content
 * container, root layout and content image. It also offers static inflate and bind methods for the
 * item_splash_chat_list_right_loading layout. Every overload ends in inflateInternal or the
 * library's bind with that layout id, and substitutes DataBindingUtil's default component when
 * none is given. A subclass supplies the located views through the protected constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSplashChatListRightLoadingBinding extends ViewDataBinding {
    @NonNull
    public final com.evredor.view.roundview.RoundLinearLayout llContent;
    @NonNull
    public final android.widget.RelativeLayout rlTvRoot;
    @NonNull
    public final android.widget.ImageView tvContent;

    /**
     * Stores the views it receives as they are; _localFieldCount is forwarded unchanged to the
     * parent.
     */
    protected ItemSplashChatListRightLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evredor.view.roundview.RoundLinearLayout llContent
        , android.widget.RelativeLayout rlTvRoot
        , android.widget.ImageView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rlTvRoot = rlTvRoot;
        this.tvContent = tvContent;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    public static ItemSplashChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above but with a caller-chosen component, which may be null.
     */
    @Deprecated
    public static ItemSplashChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSplashChatListRightLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_splash_chat_list_right_loading, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned row is detached.
     */
    public static ItemSplashChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSplashChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSplashChatListRightLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_splash_chat_list_right_loading, null, false, component);
    }
    /**
     * Binds an already-inflated view from this layout with the default component.
     */
    public static ItemSplashChatListRightLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSplashChatListRightLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from
        // item_splash_chat_list_right_loading.
        return (ItemSplashChatListRightLoadingBinding)bind(component, view, com.evredor.R.layout.item_splash_chat_list_right_loading);
    }
}
