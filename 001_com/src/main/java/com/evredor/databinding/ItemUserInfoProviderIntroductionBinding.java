/*
 * Binds the item_user_info_provider_introduction layout, whose sole view is an ExpandableTextView
 * root. That root is exposed both through getRoot and as tvText. inflate builds the view and hands
 * it to bind, which rejects null and casts but performs no lookup.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.ExpandableTextView;

public final class ItemUserInfoProviderIntroductionBinding implements ViewBinding {
    @NonNull
    private final ExpandableTextView rootView;

    @NonNull
    public final ExpandableTextView tvText;

    private ItemUserInfoProviderIntroductionBinding(@NonNull ExpandableTextView rootView,
            @NonNull ExpandableTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ExpandableTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoProviderIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container LayoutParams are applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoProviderIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_info_provider_introduction, parent, false);
        // With the flag true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoProviderIntroductionBinding bind(@NonNull View rootView) {
        // bind performs no lookup that would fail on null, so this check is what stops a null root
        // from producing a binding full of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an ExpandableTextView, or this cast throws a ClassCastException.
        ExpandableTextView tvText = (ExpandableTextView) rootView;

        // One object fills both fields, so changes made through tvText are changes to the root.
        return new ItemUserInfoProviderIntroductionBinding(tvText, tvText);
    }
}
