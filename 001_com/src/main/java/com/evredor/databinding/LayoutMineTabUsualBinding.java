/*
 * Gives typed access to the RecyclerView of layout_mine_tab_usual and holds a bindable onClick
 * listener. A subclass supplies the view and implements setOnClick, and getOnClick reads the
 * stored field back. The static inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding, and the short forms use DataBindingUtil's default component.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for layout_mine_tab_usual, the "usual" section of the mine tab with its list.
 */
public abstract class LayoutMineTabUsualBinding extends ViewDataBinding {
    /**
     * The section's list view with id rv_usual. It is fixed once the constructor runs.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUsual;

    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    protected LayoutMineTabUsualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvUsual
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUsual = rvUsual;
    }

    /**
     * Implementations store the listener in mOnClick, so getOnClick returns what was last passed
     * here.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static LayoutMineTabUsualBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMineTabUsualBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params and the caller attaches the
        // view.
        return ViewDataBinding.<LayoutMineTabUsualBinding>inflateInternal(inflater, com.evredor.R.layout.layout_mine_tab_usual, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMineTabUsualBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMineTabUsualBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied.
        return ViewDataBinding.<LayoutMineTabUsualBinding>inflateInternal(inflater, com.evredor.R.layout.layout_mine_tab_usual, null, false, component);
    }
    public static LayoutMineTabUsualBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMineTabUsualBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a layout_mine_tab_usual layout, and the result is cast to
        // this type.
        return (LayoutMineTabUsualBinding)bind(component, view, com.evredor.R.layout.layout_mine_tab_usual);
    }
}
