/*
 * Declares the typed views of the partner selection layout (back and sign images, the title row,
 * the partner RecyclerView and the next text) together with one click-listener variable and static
 * factories. The inflate overloads create the tree from activity_select_partner, and the bind
 * overloads wrap a tree already inflated from it. Both return whatever concrete subclass
 * ViewDataBinding selects, and that subclass must implement setOnClick. Nothing here sets an
 * adapter or data on the list.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for activity_select_partner: the title row, the partner list and the next button.
 */
public abstract class ActivitySelectPartnerBinding extends ViewDataBinding {
    /**
     * View fields are final and assigned once in the constructor, so they stay the same for the
     * binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgSign;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    /**
     * The list is exposed for the caller to configure; no binding variable refers to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPartner;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Shared click listener. It is null until setOnClick stores one.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected ActivitySelectPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgSign
        , android.widget.LinearLayout llTitle
        , androidx.recyclerview.widget.RecyclerView rvPartner
        , android.widget.TextView tvNext
        , android.widget.TextView tvTitle
    ) {
        // The local field count is passed up so the superclass can size its storage for observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgSign = imgSign;
        this.llTitle = llTitle;
        this.rvPartner = rvPartner;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract. The concrete binding decides when and onto which views the listener is applied.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ActivitySelectPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectPartnerBinding>inflateInternal(inflater, com.evredor.R.layout.activity_select_partner, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectPartnerBinding>inflateInternal(inflater, com.evredor.R.layout.activity_select_partner, null, false, component);
    }
    /**
     * The view must come from activity_select_partner, because that layout id is used to create
     * the binding.
     */
    public static ActivitySelectPartnerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectPartnerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectPartnerBinding)bind(component, view, com.evredor.R.layout.activity_select_partner);
    }
}
