/*
 * Gives typed access to the title and vote TextViews of the layout_vote_banner layout and offers
 * the static inflate and bind entry points. Each overload passes this layout's resource id to
 * ViewDataBinding.inflateInternal or bind, and the short forms use DataBindingUtil's default
 * component. A subclass supplies the two views through the protected constructor.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for layout_vote_banner: a vote banner card with its title and vote count.
 */
public abstract class LayoutVoteBannerBinding extends ViewDataBinding {
    /**
     * TextView with id tv_title. It is assigned once.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * TextView with id tv_vote. It is assigned once.
     */
    @NonNull
    public final android.widget.TextView tvVote;

    /**
     * Both parameters are TextViews, so the caller's argument order alone decides which field gets
     * which view.
     */
    protected LayoutVoteBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvVote = tvVote;
    }

    @NonNull
    public static LayoutVoteBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutVoteBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root. When it is false, root only
        // lends layout params.
        return ViewDataBinding.<LayoutVoteBannerBinding>inflateInternal(inflater, com.evredor.R.layout.layout_vote_banner, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutVoteBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutVoteBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no container layout params.
        return ViewDataBinding.<LayoutVoteBannerBinding>inflateInternal(inflater, com.evredor.R.layout.layout_vote_banner, null, false, component);
    }
    public static LayoutVoteBannerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutVoteBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a layout_vote_banner layout and casts the binding to this type.
        return (LayoutVoteBannerBinding)bind(component, view, com.evredor.R.layout.layout_vote_banner);
    }
}
