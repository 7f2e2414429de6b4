/*
 * Binds the item_member_center_title layout, whose root is a single TextView that serves both as
 * the root and as tvTitle. inflate builds the view and delegates to bind, which does no id lookups
 * at all.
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

public final class ItemMemberCenterTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberCenterTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_center_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterTitleBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id message, so a null root is reported by this
        // explicit check instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the title. A root that is not a TextView makes this cast throw
        // ClassCastException.
        TextView tvTitle = (TextView) rootView;

        return new ItemMemberCenterTitleBinding((TextView) rootView, tvTitle);
    }
}
