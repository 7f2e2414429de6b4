/*
 * Declares the view references and the single click-listener variable for the chat type screen,
 * along with the static factories that produce them. Each inflate overload and both bind overloads
 * pass through ViewDataBinding with the activity_select_chat_type layout id, which returns the
 * concrete subclass that implements setOnClick. The included step header is held as its own
 * binding and registered as contained, so work on this binding can be passed on to it. Views
 * receive the listener only when pending bindings run, not when setOnClick returns.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for activity_select_chat_type: the step header, the title row and the four chat type cards.
 */
public abstract class ActivitySelectChatTypeBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once in the constructor from the subclass's binding
     * array, so it never changes during the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView imgBack;
    /**
     * Holds the binding of the included header layout, not a view; the header's views are reached
     * through this field, and its root through llHeader.getRoot().
     */
    @NonNull
    public final com.evredor.databinding.LayoutTrainingStepHeaderBinding llHeader;
    @NonNull
    public final android.widget.RelativeLayout llTitle;
    @NonNull
    public final android.widget.LinearLayout llType1;
    @NonNull
    public final android.widget.LinearLayout llType2;
    @NonNull
    public final android.widget.LinearLayout llType3;
    @NonNull
    public final android.widget.LinearLayout llType4;
    @NonNull
    public final android.widget.TextView tvContent4;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle4;

    /**
     * The listener is shared by the clickable views and may be null. Only the subclass's
     * setOnClick writes it.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected ActivitySelectChatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , com.evredor.databinding.LayoutTrainingStepHeaderBinding llHeader
        , android.widget.RelativeLayout llTitle
        , android.widget.LinearLayout llType1
        , android.widget.LinearLayout llType2
        , android.widget.LinearLayout llType3
        , android.widget.LinearLayout llType4
        , android.widget.TextView tvContent4
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitle4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.llHeader = llHeader;
        // Links the header binding to this one as a child. It reads the field, so it must come
        // after the assignment above.
        setContainedBinding(this.llHeader);
        this.llTitle = llTitle;
        this.llType1 = llType1;
        this.llType2 = llType2;
        this.llType3 = llType3;
        this.llType4 = llType4;
        this.tvContent4 = tvContent4;
        this.tvTitle = tvTitle;
        this.tvTitle4 = tvTitle4;
    }

    /**
     * The subclass stores the listener, marks it dirty and requests a rebind; the views change
     * later, when bindings execute.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivitySelectChatTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, a non-null root only
        // supplies layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectChatTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectChatTypeBinding>inflateInternal(inflater, com.evredor.R.layout.activity_select_chat_type, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectChatTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectChatTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectChatTypeBinding>inflateInternal(inflater, com.evredor.R.layout.activity_select_chat_type, null, false, component);
    }
    public static ActivitySelectChatTypeBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from activity_select_chat_type, because
        // that layout id drives the lookup.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectChatTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectChatTypeBinding)bind(component, view, com.evredor.R.layout.activity_select_chat_type);
    }
}
