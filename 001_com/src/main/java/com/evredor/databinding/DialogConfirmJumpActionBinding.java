/*
 * Declares the views of the jump confirmation dialog (a close image and back, confirm and select
 * texts) with one click-listener variable and static factories. Inflate builds the tree from
 * dialog_confirm_jump_action and bind wraps an existing one. Both go through ViewDataBinding,
 * which returns the concrete subclass that implements setOnClick.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for dialog_confirm_jump_action: the jump confirmation, with an option the user can toggle.
 */
public abstract class DialogConfirmJumpActionBinding extends ViewDataBinding {
    /**
     * Final view fields, set once from the constructor arguments and never replaced.
     */
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvConfirm;
    /**
     * The selectable option. Nothing in this binding stores its state, so the caller reads it from
     * the view or tracks it itself.
     */
    @NonNull
    public final android.widget.TextView tvSelect;

    /**
     * Listener shared by the dialog's clickable views. It may be null.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected DialogConfirmJumpActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , android.widget.TextView tvBack
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvSelect
    ) {
        // Passes localFieldCount through to the superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.tvBack = tvBack;
        this.tvConfirm = tvConfirm;
        this.tvSelect = tvSelect;
    }

    /**
     * Abstract. The concrete binding decides when the listener reaches the views.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static DialogConfirmJumpActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmJumpActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmJumpActionBinding>inflateInternal(inflater, com.evredor.R.layout.dialog_confirm_jump_action, root, attachToRoot, component);
    }
    @NonNull
    public static DialogConfirmJumpActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmJumpActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmJumpActionBinding>inflateInternal(inflater, com.evredor.R.layout.dialog_confirm_jump_action, null, false, component);
    }
    /**
     * The view must come from dialog_confirm_jump_action, because that layout id selects the
     * binding.
     */
    public static DialogConfirmJumpActionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogConfirmJumpActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogConfirmJumpActionBinding)bind(component, view, com.evredor.R.layout.dialog_confirm_jump_action);
    }
}
