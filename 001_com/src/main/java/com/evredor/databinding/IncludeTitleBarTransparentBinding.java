/*
 * Declares the transparent title bar's back image, right-hand text and title as public final
 * fields, and supplies static factories that inflate or bind the include_title_bar_transparent
 * layout. The overloads without a component add DataBindingUtil's default component and forward to
 * the deprecated forms. Those pass the layout id to ViewDataBinding's inflateInternal or static
 * bind, then cast the result to this type. Subclasses pass the views in through the protected
 * constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for include_title_bar_transparent, the see-through title bar: back button, title and right-hand action.
 */
public abstract class IncludeTitleBarTransparentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Arguments are matched by position. tvRight and tvTitle are both TextView, so swapping them
     * still compiles, but each field then holds the other view.
     */
    protected IncludeTitleBarTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.TextView tvRight
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IncludeTitleBarTransparentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTitleBarTransparentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeTitleBarTransparentBinding>inflateInternal(inflater, com.evredor.R.layout.include_title_bar_transparent, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeTitleBarTransparentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTitleBarTransparentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return ViewDataBinding.<IncludeTitleBarTransparentBinding>inflateInternal(inflater, com.evredor.R.layout.include_title_bar_transparent, null, false, component);
    }
    public static IncludeTitleBarTransparentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeTitleBarTransparentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class that is built for view; the result is cast to
        // this type.
        return (IncludeTitleBarTransparentBinding)bind(component, view, com.evredor.R.layout.include_title_bar_transparent);
    }
}
