/*
 * Binds the item_user_info_provider_empty layout, whose LinearLayout root doubles as emptyView and
 * contains one TextView, error_view_tv. inflate builds the tree and calls bind, which only has to
 * search for the text view. As a result, getRoot and emptyView always return the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemUserInfoProviderEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root, so hiding or showing it affects the whole item.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView errorViewTv;

    private ItemUserInfoProviderEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
            @NonNull TextView errorViewTv) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.errorViewTv = errorViewTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoProviderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoProviderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true but parent null, the addView below throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_user_info_provider_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoProviderEmptyBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // The root is taken as emptyView without a lookup. A non-LinearLayout root throws a
        // ClassCastException here. A null root passes the cast and fails on the next line instead.
        LinearLayout emptyView = (LinearLayout) rootView;
        TextView errorViewTv = rootView.findViewById(R.id.error_view_tv);
        if (errorViewTv == null) {
            missingId = rootView.getResources().getResourceName(R.id.error_view_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // emptyView is passed as both arguments, which makes the root and the emptyView field one
        // view.
        return new ItemUserInfoProviderEmptyBinding(emptyView, emptyView, errorViewTv);
    }
}
