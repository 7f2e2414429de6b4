/*
 * Binds the item_message_add_friend layout, a LinearLayout root with two text views, tvAgree and
 * tvTip. Each inflate overload ends in bind, which finds both children by id and throws if either
 * is missing. A constructed binding therefore always holds both.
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

public final class ItemMessageAddFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvTip;

    private ItemMessageAddFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageAddFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. The view joins parent through addView when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_message_add_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageAddFriendBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // tvAgree is checked first, so when both views are missing the message names tvAgree.
        missingId: {
            id = R.id.tvAgree;
            TextView tvAgree = rootView.findViewById(id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast rather than checked, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemMessageAddFriendBinding((LinearLayout) rootView, tvAgree, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
