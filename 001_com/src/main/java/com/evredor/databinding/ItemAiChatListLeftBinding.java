/*
 * Declares the eighteen views of the AI reply row in a chat list as public final fields, each set
 * once through the protected constructor. It also supplies static factories for the
 * item_ai_chat_list_left layout. The inflate and bind overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated forms. Those call
 * ViewDataBinding's inflateInternal or static bind with the layout id and cast the result to this
 * type. The class itself declares no variables or dirty flags.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for item_ai_chat_list_left: the AI reply row with avatar, voice, translation, tips, copy and report.
 */
public abstract class ItemAiChatListLeftBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flMessagePlay;
    @NonNull
    public final com.evredor.view.CircleImageView imgAvatar;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.AIChatLeftVoiceView imgLeftVoice;
    @NonNull
    public final android.widget.ImageView imgMessageTips;
    @NonNull
    public final android.widget.ImageView imgMessageTranslate;
    @NonNull
    public final android.widget.LinearLayout llAiContent;
    @NonNull
    public final android.widget.FrameLayout llCopy;
    @NonNull
    public final android.widget.LinearLayout llPlay;
    @NonNull
    public final android.widget.FrameLayout llReport;
    @NonNull
    public final android.widget.FrameLayout rlMessageTips;
    @NonNull
    public final android.widget.FrameLayout rlMessageTranslate;
    @NonNull
    public final android.widget.RelativeLayout rlTvRoot;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView tvMessagePlay;
    @NonNull
    public final android.widget.TextView tvMessageTips;
    @NonNull
    public final android.widget.TextView tvMessageTranslate;
    /**
     * Typed as a plain View, so text or image methods on it need a cast.
     */
    @NonNull
    public final android.view.View tvTips;
    @NonNull
    public final android.widget.TextView tvTranslateText;

    /**
     * Arguments are matched by position, in the same order as the fields. Several share a type:
     * five FrameLayouts, four TextViews, two LinearLayouts and two ImageViews. Swapping two of the
     * same type still compiles but points fields at the wrong views.
     */
    protected ItemAiChatListLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flMessagePlay
        , com.evredor.view.CircleImageView imgAvatar
        , com.evredor.freeTalk.ui.widget.AIChatLeftVoiceView imgLeftVoice
        , android.widget.ImageView imgMessageTips
        , android.widget.ImageView imgMessageTranslate
        , android.widget.LinearLayout llAiContent
        , android.widget.FrameLayout llCopy
        , android.widget.LinearLayout llPlay
        , android.widget.FrameLayout llReport
        , android.widget.FrameLayout rlMessageTips
        , android.widget.FrameLayout rlMessageTranslate
        , android.widget.RelativeLayout rlTvRoot
        , android.widget.TextView tvContent
        , com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView tvMessagePlay
        , android.widget.TextView tvMessageTips
        , android.widget.TextView tvMessageTranslate
        , android.view.View tvTips
        , android.widget.TextView tvTranslateText
    ) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.flMessagePlay = flMessagePlay;
        this.imgAvatar = imgAvatar;
        this.imgLeftVoice = imgLeftVoice;
        this.imgMessageTips = imgMessageTips;
        this.imgMessageTranslate = imgMessageTranslate;
        this.llAiContent = llAiContent;
        this.llCopy = llCopy;
        this.llPlay = llPlay;
        this.llReport = llReport;
        this.rlMessageTips = rlMessageTips;
        this.rlMessageTranslate = rlMessageTranslate;
        this.rlTvRoot = rlTvRoot;
        this.tvContent = tvContent;
        this.tvMessagePlay = tvMessagePlay;
        this.tvMessageTips = tvMessageTips;
        this.tvMessageTranslate = tvMessageTranslate;
        this.tvTips = tvTips;
        // Every field is final and assigned only here, so a binding keeps the views it was built
        // with for its whole life.
        this.tvTranslateText = tvTranslateText;
    }

    @NonNull
    public static ItemAiChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated row is added to root; either way, a binding for
        // the row is returned.
        return ViewDataBinding.<ItemAiChatListLeftBinding>inflateInternal(inflater, com.evredor.R.layout.item_ai_chat_list_left, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAiChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent, so the root's layout_ attributes are not turned into layout
        // params.
        return ViewDataBinding.<ItemAiChatListLeftBinding>inflateInternal(inflater, com.evredor.R.layout.item_ai_chat_list_left, null, false, component);
    }
    public static ItemAiChatListLeftBinding bind(@NonNull View view) {
        // Same default component as the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAiChatListLeftBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that is built for view; the result is cast to
        // this type.
        return (ItemAiChatListLeftBinding)bind(component, view, com.evredor.R.layout.item_ai_chat_list_left);
    }
}
