/*
 * Exposes the nine views of a left-side study chat row as final fields. These are the avatar, AI
 * content and end containers, play widget and its frame, a relative layout, content and
 * translation text, and a tips view. Static inflate and bind overloads produce an instance for the
 * item_study_chat_list_left layout. Each overload passes that layout id to inflateInternal or the
 * library's bind, and uses DataBindingUtil's default component when none is supplied. A subclass
 * locates the views and hands them to the protected constructor in the declared order.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStudyChatListLeftBinding extends ViewDataBinding {
    @NonNull
    public final com.evredor.view.CircleImageView imgAvatar;
    @NonNull
    public final android.widget.LinearLayout llAiContent;
    @NonNull
    public final android.widget.LinearLayout llEnd;
    /**
     * Held as the app's own StudyChatLeftPlayView type, so its methods can be called without a
     * cast.
     */
    @NonNull
    public final com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView llPlay;
    @NonNull
    public final android.widget.FrameLayout llPlayContent;
    @NonNull
    public final android.widget.RelativeLayout rlTvRoot;
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * Declared as a plain View rather than a TextView, so text methods need a cast by the caller.
     */
    @NonNull
    public final android.view.View tvTips;
    @NonNull
    public final android.widget.TextView tvTranslateText;

    /**
     * The nine view parameters must arrive in this order; each is stored as it comes, and
     * _localFieldCount goes straight to the parent.
     */
    protected ItemStudyChatListLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evredor.view.CircleImageView imgAvatar
        , android.widget.LinearLayout llAiContent
        , android.widget.LinearLayout llEnd
        , com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView llPlay
        , android.widget.FrameLayout llPlayContent
        , android.widget.RelativeLayout rlTvRoot
        , android.widget.TextView tvContent
        , android.view.View tvTips
        , android.widget.TextView tvTranslateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.llAiContent = llAiContent;
        this.llEnd = llEnd;
        this.llPlay = llPlay;
        this.llPlayContent = llPlayContent;
        this.rlTvRoot = rlTvRoot;
        this.tvContent = tvContent;
        this.tvTips = tvTips;
        this.tvTranslateText = tvTranslateText;
    }
    /**
     * When attachToRoot is false, root supplies only layout parameters and the caller adds the
     * view.
     */
    public static ItemStudyChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant that takes an explicit component, which may be null.
     */
    @Deprecated
    public static ItemStudyChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemStudyChatListLeftBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_left, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and with attachToRoot false, so the row comes back detached.
     */
    public static ItemStudyChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemStudyChatListLeftBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_left, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemStudyChatListLeftBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListLeftBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the view to come from item_study_chat_list_left.
        return (ItemStudyChatListLeftBinding)bind(component, view, com.evredor.R.layout.item_study_chat_list_left);
    }
}
