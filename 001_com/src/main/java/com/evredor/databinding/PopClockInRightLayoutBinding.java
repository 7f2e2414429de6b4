/*
 * Gives callers typed ways to inflate or bind the right-side clock-in popup layout. Each overload
 * without a component fills in the default DataBindingComponent and forwards to the matching
 * deprecated overload. For inflate, that overload passes the layout id to inflateInternal, and for
 * bind it goes through the base bind. This class declares no view fields, so the constructor
 * passes only the component, root and field count.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for pop_clock_in_right_layout: the clock-in popup on the right; no view in it has an id.
 */
public abstract class PopClockInRightLayoutBinding extends ViewDataBinding {

    protected PopClockInRightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The field count is what the subclass passes in, and PopClockInRightLayoutBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopClockInRightLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopClockInRightLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, and attaches to it only when attachToRoot is true.
        return ViewDataBinding.<PopClockInRightLayoutBinding>inflateInternal(inflater, com.evredor.R.layout.pop_clock_in_right_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PopClockInRightLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopClockInRightLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return ViewDataBinding.<PopClockInRightLayoutBinding>inflateInternal(inflater, com.evredor.R.layout.pop_clock_in_right_layout, null, false, component);
    }
    public static PopClockInRightLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopClockInRightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of pop_clock_in_right_layout.
        return (PopClockInRightLayoutBinding)bind(component, view, com.evredor.R.layout.pop_clock_in_right_layout);
    }
}
