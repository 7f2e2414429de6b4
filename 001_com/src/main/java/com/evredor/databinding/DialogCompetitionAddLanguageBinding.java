/*
 * Declares the views of the add-language dialog (an editable language field, a close image and a
 * confirm text) with one click-listener variable and static factories. Inflate creates the tree
 * from dialog_competition_add_language, and bind wraps an existing one. Both reach
 * ViewDataBinding, which returns the concrete subclass that implements setOnClick. The entered
 * text is read from etLanguage directly, because no binding variable is tied to it.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for dialog_competition_add_language: a language name field with close and confirm buttons.
 */
public abstract class DialogCompetitionAddLanguageBinding extends ViewDataBinding {
    /**
     * Final view fields set once from the constructor arguments. They never change afterwards.
     */
    @NonNull
    public final android.widget.EditText etLanguage;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Listener shared by the dialog's clickable views. It may be null.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected DialogCompetitionAddLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etLanguage
        , android.widget.ImageView imgClose
        , android.widget.TextView tvConfirm
    ) {
        // Passes localFieldCount through to the superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.etLanguage = etLanguage;
        this.imgClose = imgClose;
        this.tvConfirm = tvConfirm;
    }

    /**
     * The concrete binding stores the listener and schedules its application to the views.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static DialogCompetitionAddLanguageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompetitionAddLanguageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCompetitionAddLanguageBinding>inflateInternal(inflater, com.evredor.R.layout.dialog_competition_add_language, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCompetitionAddLanguageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCompetitionAddLanguageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCompetitionAddLanguageBinding>inflateInternal(inflater, com.evredor.R.layout.dialog_competition_add_language, null, false, component);
    }
    /**
     * The view must have been inflated from dialog_competition_add_language, because that layout
     * id selects the binding.
     */
    public static DialogCompetitionAddLanguageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCompetitionAddLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCompetitionAddLanguageBinding)bind(component, view, com.evredor.R.layout.dialog_competition_add_language);
    }
}
