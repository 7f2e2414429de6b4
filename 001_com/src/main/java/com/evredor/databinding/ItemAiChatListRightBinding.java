/*
 * Abstract data binding for the right-side AI chat list item. It holds one final reference per
 * named view of the item_ai_chat_list_right layout and offers static factories that inflate or
 * bind that layout. The non-deprecated inflate and bind overloads pass DataBindingUtil's default
 * component to their deprecated counterparts. Those call the ViewDataBinding helpers with the
 * layout id and cast the result. ItemAiChatListRightBindingImpl supplies the views through the
 * protected constructor, so each field is set once at construction.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

@SuppressWarnings("unchecked")
public abstract class ItemAiChatListRightBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Views that item code reaches directly; each is final and filled once from the subclass's
     * mapped view array.
     */
    @NonNull
    public final android.widget.FrameLayout flRightPlay;
    @NonNull
    public final android.widget.ImageView imgMessageTranslate;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.AIChatRightVoiceView imgRightVoice;
    @NonNull
    public final android.widget.LinearLayout llAction;
    @NonNull
    public final android.widget.LinearLayout llAiContent;
    @NonNull
    public final com.evredor.freeTalk.ui.widget.StudyChatRightPlayView llRightPlay;
    @NonNull
    public final android.widget.LinearLayout llRightPlayContent;
    @NonNull
    public final android.widget.FrameLayout rlMessageTranslate;
    /**
     * The layout's root, which the subclass passes in from slot 0 of its bindings array.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTvRoot;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvMessageTranslate;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTranslateText;

    /**
     * _localFieldCount is how many observable fields ViewDataBinding watches for this binding; the
     * subclass passes 0. Views are assigned by position, so arguments swapped between two
     * parameters of the same type would still compile but point fields at the wrong views.
     */
    protected ItemAiChatListRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flRightPlay
        , android.widget.ImageView imgMessageTranslate
        , com.evredor.freeTalk.ui.widget.AIChatRightVoiceView imgRightVoice
        , android.widget.LinearLayout llAction
        , android.widget.LinearLayout llAiContent
        , com.evredor.freeTalk.ui.widget.StudyChatRightPlayView llRightPlay
        , android.widget.LinearLayout llRightPlayContent
        , android.widget.FrameLayout rlMessageTranslate
        , android.widget.RelativeLayout rlTvRoot
        , android.widget.TextView tvContent
        , android.widget.TextView tvMessageTranslate
        , android.widget.TextView tvTips
        , android.widget.TextView tvTranslateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRightPlay = flRightPlay;
        this.imgMessageTranslate = imgMessageTranslate;
        this.imgRightVoice = imgRightVoice;
        this.llAction = llAction;
        this.llAiContent = llAiContent;
        this.llRightPlay = llRightPlay;
        this.llRightPlayContent = llRightPlayContent;
        this.rlMessageTranslate = rlMessageTranslate;
        this.rlTvRoot = rlTvRoot;
        this.tvContent = tvContent;
        this.tvMessageTranslate = tvMessageTranslate;
        this.tvTips = tvTips;
        this.tvTranslateText = tvTranslateText;
    }
    @NonNull
    public static ItemAiChatListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true, root must be a parent the
        // inflated view can be added to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_ai_chat_list_right and returns the binding the
        // library built for it. The cast relies on that layout producing an instance of this type.
        return (ItemAiChatListRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_list_right, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAiChatListRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAiChatListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // hierarchy itself.
        return (ItemAiChatListRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_chat_list_right, null, false, component);
    }
    public static ItemAiChatListRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAiChatListRightBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_ai_chat_list_right. The layout id lets the
        // library pick the binding class for that view.
        return (ItemAiChatListRightBinding) bind(component, view, R.layout.item_ai_chat_list_right);
    }

}
