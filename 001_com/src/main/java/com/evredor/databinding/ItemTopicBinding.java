/*
 * Binds the item_topic layout, a RelativeLayout root holding a FrameLayout, a RoundAngleImageView,
 * a LinearLayout and three TextViews. inflate builds the tree and always hands it to bind. bind
 * resolves the six children by ID in a fixed order, throws on the first miss, and keeps the
 * references in public final fields for direct access.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemTopicBinding implements ViewBinding {
    /**
     * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frImg;

    /**
     * Declared as the project view type. The view found under ID img must be of that type for bind
     * to succeed.
     */
    @NonNull
    public final RoundAngleImageView img;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvFollowerNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTheme;

    private ItemTopicBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frImg,
            @NonNull RoundAngleImageView img, @NonNull LinearLayout llContent, @NonNull TextView tvFollowerNum,
            @NonNull TextView tvName, @NonNull TextView tvTheme) {
        this.rootView = rootView;
        this.frImg = frImg;
        this.img = img;
        this.llContent = llContent;
        this.tvFollowerNum = tvFollowerNum;
        this.tvName = tvName;
        this.tvTheme = tvTheme;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container LayoutParams are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to shape LayoutParams. Adding the view to it happens in the next
        // step, and only when the flag is set.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // Lookups follow field order, so the first absent ID in this sequence is the one the
        // exception names.
        FrameLayout frImg = rootView.findViewById(R.id.fr_img);
        if (frImg == null) {
            missingId = rootView.getResources().getResourceName(R.id.fr_img);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // findViewById's result is cast to the target type at this assignment. A view with this ID
        // that is not a RoundAngleImageView throws a ClassCastException here instead of returning
        // null.
        RoundAngleImageView img = rootView.findViewById(R.id.img);
        if (img == null) {
            missingId = rootView.getResources().getResourceName(R.id.img);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llContent = rootView.findViewById(R.id.ll_content);
        if (llContent == null) {
            missingId = rootView.getResources().getResourceName(R.id.ll_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvFollowerNum = rootView.findViewById(R.id.tv_follower_num);
        if (tvFollowerNum == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_follower_num);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Looked up under the root, so a view with ID tv_name anywhere in the tree satisfies it.
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvTheme = rootView.findViewById(R.id.tv_theme);
        if (tvTheme == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_theme);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the inflated root to be a RelativeLayout. Any other root type throws a
        // ClassCastException after all the lookups have passed.
        return new ItemTopicBinding((RelativeLayout) rootView, frImg, img, llContent, tvFollowerNum, tvName, tvTheme);
    }
}
