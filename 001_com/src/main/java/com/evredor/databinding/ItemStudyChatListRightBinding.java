/*
 * Declares the five views of the user reply row: end marker, playback view, content text, error
 * text and translation text. It also supplies factories that inflate or bind
 * item_study_chat_list_right. The inflate and bind overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated forms. Those call
 * ViewDataBinding's inflateInternal or static bind with the layout id and cast the result to this
 * type.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for item_study_chat_list_right: the user reply row: text, playback, translation, error line and end marker.
 */
public abstract class ItemStudyChatListRightBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llEnd;
    /**
     * Typed as the freeTalk StudyChatRightPlayView, not as a LinearLayout, despite the ll prefix.
     */
    @NonNull
    public final com.evredor.freeTalk.ui.widget.StudyChatRightPlayView llRightPlay;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvError;
    @NonNull
    public final android.widget.TextView tvTranslateText;

    /**
     * Arguments are matched by position. tvContent, tvError and tvTranslateText are all TextView,
     * so swapping two of them still compiles but points the fields at the wrong views.
     */
    protected ItemStudyChatListRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llEnd
        , com.evredor.freeTalk.ui.widget.StudyChatRightPlayView llRightPlay
        , android.widget.TextView tvContent
        , android.widget.TextView tvError
        , android.widget.TextView tvTranslateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEnd = llEnd;
        this.llRightPlay = llRightPlay;
        this.tvContent = tvContent;
        this.tvError = tvError;
        this.tvTranslateText = tvTranslateText;
    }

    @NonNull
    public static ItemStudyChatListRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the row is added to root, as the inflater does.
        return ViewDataBinding.<ItemStudyChatListRightBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_right, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStudyChatListRightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStudyChatListRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return ViewDataBinding.<ItemStudyChatListRightBinding>inflateInternal(inflater, com.evredor.R.layout.item_study_chat_list_right, null, false, component);
    }
    public static ItemStudyChatListRightBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyChatListRightBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that is built for view; the result is cast to
        // this type.
        return (ItemStudyChatListRightBinding)bind(component, view, com.evredor.R.layout.item_study_chat_list_right);
    }
}
