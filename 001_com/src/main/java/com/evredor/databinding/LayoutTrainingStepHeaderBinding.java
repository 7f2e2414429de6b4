/*
 * Gives typed access to the three views of the layout_training_step_header layout and to the
 * static inflate and bind helpers. The helpers pass this layout's resource id to ViewDataBinding,
 * and the non-deprecated overloads add DataBindingUtil's default component. A subclass hands the
 * views to the protected constructor in the order imgHeader, imgRoleAvatar, tvHeaderTitle.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for layout_training_step_header: the header picture, the role avatar and the step title.
 */
public abstract class LayoutTrainingStepHeaderBinding extends ViewDataBinding {
    /**
     * ImageView with id img_header. It is assigned once.
     */
    @NonNull
    public final android.widget.ImageView imgHeader;
    /**
     * ImageView with id img_role_avatar. It is assigned once.
     */
    @NonNull
    public final android.widget.ImageView imgRoleAvatar;
    /**
     * TextView with id tv_header_title.
     */
    @NonNull
    public final android.widget.TextView tvHeaderTitle;

    /**
     * Both ImageView parameters share a type, so their order must match the subclass's slot order
     * or the two fields would swap.
     */
    protected LayoutTrainingStepHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgHeader
        , android.widget.ImageView imgRoleAvatar
        , android.widget.TextView tvHeaderTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHeader = imgHeader;
        this.imgRoleAvatar = imgRoleAvatar;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @NonNull
    public static LayoutTrainingStepHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTrainingStepHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout params and the caller adds the
        // view.
        return ViewDataBinding.<LayoutTrainingStepHeaderBinding>inflateInternal(inflater, com.evredor.R.layout.layout_training_step_header, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTrainingStepHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTrainingStepHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root has no container layout params until it is
        // attached.
        return ViewDataBinding.<LayoutTrainingStepHeaderBinding>inflateInternal(inflater, com.evredor.R.layout.layout_training_step_header, null, false, component);
    }
    public static LayoutTrainingStepHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTrainingStepHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a layout_training_step_header layout, and the binding is
        // cast to this type.
        return (LayoutTrainingStepHeaderBinding)bind(component, view, com.evredor.R.layout.layout_training_step_header);
    }
}
