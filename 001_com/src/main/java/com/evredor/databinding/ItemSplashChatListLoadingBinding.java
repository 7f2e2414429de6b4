/*
 * Exposes the four views of a loading chat row as final fields: avatar, rounded content container,
 * root layout and content image. Static inflate and bind methods return an instance for the
 * item_splash_chat_list_loading layout. Each overload ends in inflateInternal or the library's
 * bind with that layout id, and uses DataBindingUtil's default component when no component is
 * passed. A subclass finds the concrete views and hands them in through the protected constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSplashChatListLoadingBinding extends ViewDataBinding {
    @NonNull
    public final com.evredor.view.CircleImageView imgAvatar;
    @NonNull
    public final com.evredor.view.roundview.RoundLinearLayout llContent;
    @NonNull
    public final android.widget.RelativeLayout rlTvRoot;
    @NonNull
    public final android.widget.ImageView tvContent;

    /**
     * Receives views that the subclass has already located; _localFieldCount goes straight to the
     * parent constructor.
     */
    protected ItemSplashChatListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evredor.view.CircleImageView imgAvatar
        , com.evredor.view.roundview.RoundLinearLayout llContent
        , android.widget.RelativeLayout rlTvRoot
        , android.widget.ImageView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.llContent = llContent;
        this.rlTvRoot = rlTvRoot;
        this.tvContent = tvContent;
    }
    /**
     * Inflates into root; when attachToRoot is false, root only supplies layout parameters and the
     * caller must add the returned view itself.
     */
    public static ItemSplashChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component, which may be null, instead of the default one.
     */
    @Deprecated
    public static ItemSplashChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSplashChatListLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_splash_chat_list_loading, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the row comes back detached and without
     * parent layout parameters.
     */
    public static ItemSplashChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSplashChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSplashChatListLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_splash_chat_list_loading, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout and uses the default component.
     */
    public static ItemSplashChatListLoadingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSplashChatListLoadingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the library to return a binding made for item_splash_chat_list_loading.
        return (ItemSplashChatListLoadingBinding)bind(component, view, com.evredor.R.layout.item_splash_chat_list_loading);
    }
}
