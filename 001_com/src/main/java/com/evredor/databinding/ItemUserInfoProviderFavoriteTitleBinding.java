/*
 * Binds the item_user_info_provider_favorite_title layout, whose only view is a TextView root.
 * That view serves both as the root and as tvTitle. inflate creates the view and sends it through
 * bind, which checks for null and casts but searches for nothing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemUserInfoProviderFavoriteTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemUserInfoProviderFavoriteTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoProviderFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent LayoutParams are applied and the view is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoProviderFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_info_provider_favorite_title, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoProviderFavoriteTitleBinding bind(@NonNull View rootView) {
        // bind calls nothing on the root before casting, so without this check a null root would
        // pass the cast and produce a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the layout's root is not a TextView.
        TextView tvTitle = (TextView) rootView;

        // Passing the root twice makes tvTitle and getRoot refer to the same view.
        return new ItemUserInfoProviderFavoriteTitleBinding(tvTitle, tvTitle);
    }
}
