/*
 * Declares the avatar and loading image of the left-hand loading row in a chat list, and supplies
 * factories that inflate or bind item_study_chat_list_loading. The overloads without a component
 * add DataBindingUtil's default component and forward to the deprecated forms. Those call
 * ViewDataBinding's inflateInternal or static bind with the layout id and cast the result to this
 * type. No variables or dirty state are declared here.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for item_study_chat_list_loading: the left-side loading row: avatar and loading image.
 */
public abstract class ItemStudyChatListLoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgAvatar;
    /**
     * An ImageView despite the tv prefix, so TextView methods are not available on it.
     */
    @NonNull
    public final android.widget.ImageView tvContent;

    /**
     * Both arguments are ImageView, so passing them in the wrong order compiles but swaps the
     * avatar and content fields.
     */
    protected ItemStudyChatListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAvatar
        , android.widget.ImageView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemStudyChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on to the inflater; true adds the row to root.
        return ViewDataBinding.<ItemStudyChatListLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_loading, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStudyChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return ViewDataBinding.<ItemStudyChatListLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_loading, null, false, component);
    }
    public static ItemStudyChatListLoadingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding built for this layout id being of this type.
        return (ItemStudyChatListLoadingBinding)bind(component, view, com.evredor.R.layout.item_study_chat_list_loading);
    }
}
