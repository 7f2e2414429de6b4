/*
 * Exposes the avatar and the voice widget of a left-side study voice row as final fields. Static
 * inflate and bind overloads build an instance for the item_study_chat_list_left_voice layout.
 * Each overload routes that layout id through inflateInternal or the library's bind, and falls
 * back to DataBindingUtil's default component when none is passed. A subclass supplies both views
 * through the protected constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStudyChatListLeftVoiceBinding extends ViewDataBinding {
    @NonNull
    public final com.evredor.view.CircleImageView imgAvatar;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.StudyChatLeftVoiceView voiceView;

    /**
     * Stores the two views as given and forwards _localFieldCount to the parent unchanged.
     */
    protected ItemStudyChatListLeftVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evredor.view.CircleImageView imgAvatar
        , com.evredor.freeTalk.ui.widget.StudyChatLeftVoiceView voiceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.voiceView = voiceView;
    }
    /**
     * If attachToRoot is false, root lends only layout parameters and the caller adds the view.
     */
    public static ItemStudyChatListLeftVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListLeftVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemStudyChatListLeftVoiceBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_left_voice, root, attachToRoot, component);
    }
    /**
     * Uses a null parent and attachToRoot false, so the returned row has no parent.
     */
    public static ItemStudyChatListLeftVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListLeftVoiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemStudyChatListLeftVoiceBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_left_voice, null, false, component);
    }
    /**
     * Binds an already-inflated view of this layout with the default component.
     */
    public static ItemStudyChatListLeftVoiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListLeftVoiceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects a view inflated from item_study_chat_list_left_voice.
        return (ItemStudyChatListLeftVoiceBinding)bind(component, view, com.evredor.R.layout.item_study_chat_list_left_voice);
    }
}
