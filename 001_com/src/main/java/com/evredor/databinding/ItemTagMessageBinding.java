/*
 * Binds the item_tag_message layout: a LinearLayout root holding a CircleImageView avatar and a
 * TextView name. inflate creates the tree and always routes it through bind. bind resolves both
 * children in order and throws on the first one it cannot find. As a result, a binding that is
 * returned always carries three non-null references.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTagMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final TextView tvName;

    private ItemTagMessageBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAvatar,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams that match
        // that parent.
        View root = inflater.inflate(R.layout.item_tag_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagMessageBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // Lookups run in field order. If both views are absent, only img_avatar is reported,
        // because the first failed check throws.
        CircleImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
        if (imgAvatar == null) {
            missingId = rootView.getResources().getResourceName(R.id.img_avatar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when img_avatar was found. This check fails if no view with ID tv_name
        // exists anywhere under the root.
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new ItemTagMessageBinding((LinearLayout) rootView, imgAvatar, tvName);
    }
}
