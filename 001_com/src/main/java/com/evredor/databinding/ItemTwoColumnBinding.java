/*
 * Binds the item_two_column layout, a LinearLayout root with twelve public view references:
 * images, a divider View, a RelativeLayout, seven TextViews, and llItem. inflate builds the tree
 * and always delegates to bind, which runs every lookup. bind looks up each child by ID in a fixed
 * order and throws a NullPointerException naming the first absent one. llItem is not looked up at
 * all. It is the root itself, so it and getRoot always return the same object. Every field is
 * final and set once by the private constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTwoColumnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imgAuthor;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final View line;

    /**
     * Holds the same object as rootView, because bind assigns the root to it instead of searching
     * for a child.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RelativeLayout rlOriginalPrice;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvFreeForMember;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubState;

    /**
     * Private, so every instance goes through bind, which checks each lookup before calling this.
     */
    private ItemTwoColumnBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAuthor,
            @NonNull ImageView imgCover, @NonNull View line, @NonNull LinearLayout llItem,
            @NonNull RelativeLayout rlOriginalPrice, @NonNull TextView tvAuthorName, @NonNull TextView tvCourseName,
            @NonNull TextView tvDiscountPrice, @NonNull TextView tvFreeForMember, @NonNull TextView tvPlayCount,
            @NonNull TextView tvPrice, @NonNull TextView tvSubState) {
        this.rootView = rootView;
        this.imgAuthor = imgAuthor;
        this.imgCover = imgCover;
        this.line = line;
        this.llItem = llItem;
        this.rlOriginalPrice = rlOriginalPrice;
        this.tvAuthorName = tvAuthorName;
        this.tvCourseName = tvCourseName;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvFreeForMember = tvFreeForMember;
        this.tvPlayCount = tvPlayCount;
        this.tvPrice = tvPrice;
        this.tvSubState = tvSubState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The root gets no container LayoutParams and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets it shape the root's LayoutParams.
        // bind then receives the root itself and not the parent.
        View root = inflater.inflate(R.layout.item_two_column, parent, false);
        // If this flag is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoColumnBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // Checks run in field order. If both img_cover and tv_price were absent, only img_cover
        // would be named, since that check throws first.
        CircleImageView imgAuthor = rootView.findViewById(R.id.img_author);
        if (imgAuthor == null) {
            missingId = rootView.getResources().getResourceName(R.id.img_author);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView imgCover = rootView.findViewById(R.id.img_cover);
        if (imgCover == null) {
            missingId = rootView.getResources().getResourceName(R.id.img_cover);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Typed as plain View, so any kind of view with ID line satisfies this check.
        View line = rootView.findViewById(R.id.line);
        if (line == null) {
            missingId = rootView.getResources().getResourceName(R.id.line);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No lookup is needed for the root. This cast runs before the remaining lookups, so a root
        // that is not a LinearLayout throws a ClassCastException even if later IDs are also
        // absent.
        LinearLayout llItem = (LinearLayout) rootView;
        // Lookups resume after the root cast. Each of the following checks throws on its own ID.
        RelativeLayout rlOriginalPrice = rootView.findViewById(R.id.rl_original_price);
        if (rlOriginalPrice == null) {
            missingId = rootView.getResources().getResourceName(R.id.rl_original_price);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvAuthorName = rootView.findViewById(R.id.tv_author_name);
        if (tvAuthorName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_author_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
        if (tvCourseName == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_course_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvDiscountPrice = rootView.findViewById(R.id.tv_discount_price);
        if (tvDiscountPrice == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_discount_price);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Like every check here, this fails only when no view with this ID exists under the root.
        // Its visibility plays no part.
        TextView tvFreeForMember = rootView.findViewById(R.id.tv_free_for_member);
        if (tvFreeForMember == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_free_for_member);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvPlayCount = rootView.findViewById(R.id.tv_play_count);
        if (tvPlayCount == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_play_count);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvPrice = rootView.findViewById(R.id.tv_price);
        if (tvPrice == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_price);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvSubState = rootView.findViewById(R.id.tv_sub_state);
        if (tvSubState == null) {
            missingId = rootView.getResources().getResourceName(R.id.tv_sub_state);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast again and passed alongside llItem, so the constructor receives the same
        // object twice.
        return new ItemTwoColumnBinding((LinearLayout) rootView, imgAuthor, imgCover, line, llItem, rlOriginalPrice,
                tvAuthorName, tvCourseName, tvDiscountPrice, tvFreeForMember, tvPlayCount, tvPrice, tvSubState);
    }
}
