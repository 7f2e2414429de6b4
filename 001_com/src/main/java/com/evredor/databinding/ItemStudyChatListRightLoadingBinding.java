/*
 * Gives typed access to the one image view of the item_study_chat_list_right_loading layout and
 * offers static ways to get a binding for it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The shorter overloads
 * only add DataBindingUtil's default component. A subclass fills the view field through the
 * protected constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for item_study_chat_list_right_loading: the right-side loading row.
 */
public abstract class ItemStudyChatListRightLoadingBinding extends ViewDataBinding {
    /**
     * The row's ImageView, found by the id tv_content. It is set once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final android.widget.ImageView tvContent;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the only subclass shown
     * passes 0.
     */
    protected ItemStudyChatListRightLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemStudyChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params and the new view stays
        // unattached, so the caller must add it itself.
        return ViewDataBinding.<ItemStudyChatListRightLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_right_loading, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStudyChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListRightLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params until it is added to a
        // container.
        return ViewDataBinding.<ItemStudyChatListRightLoadingBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_right_loading, null, false, component);
    }
    public static ItemStudyChatListRightLoadingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListRightLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated item_study_chat_list_right_loading layout,
        // and the result is cast to this type.
        return (ItemStudyChatListRightLoadingBinding)bind(component, view, com.evredor.R.layout.item_study_chat_list_right_loading);
    }
}
