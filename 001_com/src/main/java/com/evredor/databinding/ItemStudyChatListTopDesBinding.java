/*
 * Gives typed access to the text view of the item_study_chat_list_top_des layout and offers the
 * static inflate and bind entry points. Each overload passes this layout's resource id to
 * ViewDataBinding.inflateInternal or bind. The non-deprecated ones supply DataBindingUtil's
 * default component. A subclass supplies the TextView through the protected constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for item_study_chat_list_top_des: the role description at the top of the study chat.
 */
public abstract class ItemStudyChatListTopDesBinding extends ViewDataBinding {
    /**
     * The description TextView with id tv_content. It is assigned once and fixed afterward.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * _localFieldCount gives the number of observable fields to track; the subclass shown passes
     * 0.
     */
    protected ItemStudyChatListTopDesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemStudyChatListTopDesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListTopDesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout params, and the view is added to it only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemStudyChatListTopDesBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_top_des, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStudyChatListTopDesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListTopDesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has no container layout params yet.
        return ViewDataBinding.<ItemStudyChatListTopDesBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_top_des, null, false, component);
    }
    public static ItemStudyChatListTopDesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListTopDesBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an item_study_chat_list_top_des layout and casts the binding it
        // finds or creates.
        return (ItemStudyChatListTopDesBinding)bind(component, view, com.evredor.R.layout.item_study_chat_list_top_des);
    }
}
