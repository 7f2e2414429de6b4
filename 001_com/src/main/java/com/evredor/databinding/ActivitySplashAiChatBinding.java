/*
 * Declares the data-binding base for the splash AI chat screen: thirteen view fields filled once
 * in the constructor, and one bindable click listener whose setter a subclass supplies. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with the layout
 * activity_splash_ai_chat, and every bind overload funnels into ViewDataBinding.bind. Both use
 * DataBindingUtil's default component unless a component is passed in.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.freeTalk.ui.widget.voiceview.StudyChatVoiceArcView;
import com.evredor.view.roundview.RoundLinearLayout;

public abstract class ActivitySplashAiChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView customPlay;

    @NonNull
    public final FrameLayout flCustomPlay;

    @NonNull
    public final LinearLayout flInputVoice;

    @NonNull
    public final LinearLayout flNext;

    @NonNull
    public final LinearLayout llPlay;

    @NonNull
    public final RoundLinearLayout llTips;

    @NonNull
    public final RecyclerView recyclerViewChat;

    @NonNull
    public final TextView tvCustomContent;

    @NonNull
    public final TextView tvCustomTranslate;

    @NonNull
    public final TextView tvInputVoice;

    @NonNull
    public final TextView tvJump;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final StudyChatVoiceArcView voicearcview;

    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Passes the local field count through to ViewDataBinding and stores each view as given; none
     * is checked for null here.
     */
    protected ActivitySplashAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView customPlay, FrameLayout flCustomPlay, LinearLayout flInputVoice,
            LinearLayout flNext, LinearLayout llPlay, RoundLinearLayout llTips,
            RecyclerView recyclerViewChat, TextView tvCustomContent, TextView tvCustomTranslate,
            TextView tvInputVoice, TextView tvJump, TextView tvNext,
            StudyChatVoiceArcView voicearcview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customPlay = customPlay;
        this.flCustomPlay = flCustomPlay;
        this.flInputVoice = flInputVoice;
        this.flNext = flNext;
        this.llPlay = llPlay;
        this.llTips = llTips;
        this.recyclerViewChat = recyclerViewChat;
        this.tvCustomContent = tvCustomContent;
        this.tvCustomTranslate = tvCustomTranslate;
        this.tvInputVoice = tvInputVoice;
        this.tvJump = tvJump;
        this.tvNext = tvNext;
        this.voicearcview = voicearcview;
    }

    /**
     * Abstract, so the concrete subclass decides how a new listener is stored and applied;
     * getOnClick only reads mOnClick.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivitySplashAiChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashAiChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true and returns the
        // binding created for it, typed by the explicit type argument.
        return ViewDataBinding.<ActivitySplashAiChatBinding>inflateInternal(inflater, R.layout.activity_splash_ai_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashAiChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashAiChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated view is never attached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ActivitySplashAiChatBinding>inflateInternal(inflater, R.layout.activity_splash_ai_chat, null, false, component);
    }

    public static ActivitySplashAiChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashAiChatBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from activity_splash_ai_chat; bind with that
        // layout id returns the binding for it.
        return (ActivitySplashAiChatBinding)bind(component, view, R.layout.activity_splash_ai_chat);
    }
}
