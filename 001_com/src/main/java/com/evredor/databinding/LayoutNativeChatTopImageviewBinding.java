/*
 * Gives typed access to four views of the layout_native_chat_top_imageview layout and offers the
 * static inflate and bind entry points. Each overload passes this layout's resource id to
 * ViewDataBinding.inflateInternal or bind, and the shorter ones use DataBindingUtil's default
 * component. A subclass passes the four views to the protected constructor in the order imgAvatar,
 * imgCover, llRole, tvName.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for layout_native_chat_top_imageview: the scene cover with the role image and name over it.
 */
public abstract class LayoutNativeChatTopImageviewBinding extends ViewDataBinding {
    /**
     * ImageView with id img_avatar. It is set once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView imgAvatar;
    /**
     * ImageView with id img_cover. It is fixed after construction.
     */
    @NonNull
    public final android.widget.ImageView imgCover;
    /**
     * LinearLayout with id ll_role.
     */
    @NonNull
    public final android.widget.LinearLayout llRole;
    /**
     * TextView with id tv_name.
     */
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Parameter order must match the slot order the subclass uses. Swapping two views of the same
     * type would compile but bind the wrong views.
     */
    protected LayoutNativeChatTopImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAvatar
        , android.widget.ImageView imgCover
        , android.widget.LinearLayout llRole
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgCover = imgCover;
        this.llRole = llRole;
        this.tvName = tvName;
    }

    @NonNull
    public static LayoutNativeChatTopImageviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNativeChatTopImageviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // only supplies layout params.
        return ViewDataBinding.<LayoutNativeChatTopImageviewBinding>inflateInternal(inflater, com.evredor.R.layout.layout_native_chat_top_imageview, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutNativeChatTopImageviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNativeChatTopImageviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root FrameLayout has no container layout params yet.
        return ViewDataBinding.<LayoutNativeChatTopImageviewBinding>inflateInternal(inflater, com.evredor.R.layout.layout_native_chat_top_imageview, null, false, component);
    }
    public static LayoutNativeChatTopImageviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutNativeChatTopImageviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a layout_native_chat_top_imageview layout and casts the
        // resulting binding.
        return (LayoutNativeChatTopImageviewBinding)bind(component, view, com.evredor.R.layout.layout_native_chat_top_imageview);
    }
}
