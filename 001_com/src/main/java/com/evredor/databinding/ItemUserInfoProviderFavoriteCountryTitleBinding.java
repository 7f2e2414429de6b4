/*
 * Binds the item_user_info_provider_favorite_country_title layout, whose root is a single
 * TextView. That view is exposed both as the root and as tvTitle, so no child lookup is needed.
 * inflate builds the view and always passes it to bind.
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

public final class ItemUserInfoProviderFavoriteCountryTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemUserInfoProviderFavoriteCountryTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserInfoProviderFavoriteCountryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoProviderFavoriteCountryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_info_provider_favorite_country_title, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserInfoProviderFavoriteCountryTitleBinding bind(@NonNull View rootView) {
        // There is no findViewById call that would fail on null, so this explicit check is the
        // only guard against a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a TextView, or this cast throws a ClassCastException.
        TextView tvTitle = (TextView) rootView;

        // The same TextView fills both fields, so getRoot and tvTitle always return one object.
        return new ItemUserInfoProviderFavoriteCountryTitleBinding(tvTitle, tvTitle);
    }
}
