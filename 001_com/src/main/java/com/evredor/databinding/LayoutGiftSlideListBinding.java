/*
 * Binds layout_gift_slide_list, which holds three GiftSlideView children. inflate builds the tree,
 * and bind finds slideGift1, slideGift2 and slideGift3 in that order before building the holder
 * with the ConstraintLayout root. If any of them is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.talklive.weight.gift.GiftSlideView;

public final class LayoutGiftSlideListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GiftSlideView slideGift1;

    @NonNull
    public final GiftSlideView slideGift2;

    @NonNull
    public final GiftSlideView slideGift3;

    private LayoutGiftSlideListBinding(@NonNull ConstraintLayout rootView,
            @NonNull GiftSlideView slideGift1, @NonNull GiftSlideView slideGift2,
            @NonNull GiftSlideView slideGift3) {
        this.rootView = rootView;
        this.slideGift1 = slideGift1;
        this.slideGift2 = slideGift2;
        this.slideGift3 = slideGift3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftSlideListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftSlideListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, addView attaches
        // the root, so parent must be non-null then.
        View root = inflater.inflate(R.layout.layout_gift_slide_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftSlideListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.slideGift1;
            // findViewById searches the whole subtree under rootView, and the result is typed as
            // GiftSlideView without a check. So a view with this id of another type would fail
            // with a ClassCastException.
            GiftSlideView slideGift1 = rootView.findViewById(id);
            if (slideGift1 == null) {
                break missingId;
            }

            id = R.id.slideGift2;
            GiftSlideView slideGift2 = rootView.findViewById(id);
            if (slideGift2 == null) {
                break missingId;
            }

            id = R.id.slideGift3;
            GiftSlideView slideGift3 = rootView.findViewById(id);
            if (slideGift3 == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast to succeed.
            return new LayoutGiftSlideListBinding((ConstraintLayout) rootView, slideGift1,
                    slideGift2, slideGift3);
        }
        // Only reached through a break, where id names the first slide view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
