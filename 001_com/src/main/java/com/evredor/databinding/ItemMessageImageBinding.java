/*
 * Binds the item_message_image layout: a RelativeLayout root with a CircleImageView avatar, a
 * RoundAngleImageView cover, an enter image and date, description and title text views. The
 * inflate overloads build the hierarchy and call bind, which resolves six children by id in order
 * and returns the binding only when all are found. The root is also exposed as llRoot, so that
 * field and getRoot point at the same view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final RoundAngleImageView imgCover;

    @NonNull
    public final ImageView imgEnter;

    /**
     * Same object as rootView; bind takes it from the root without a lookup.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private ItemMessageImageBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView imgAvatar, @NonNull RoundAngleImageView imgCover,
            @NonNull ImageView imgEnter, @NonNull RelativeLayout llRoot, @NonNull TextView tvDate,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgCover = imgCover;
        this.imgEnter = imgEnter;
        this.llRoot = llRoot;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the caller receives a detached root, and the XML layout
        // parameters for a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The image lookups come first, so a layout missing both img_cover and tv_title reports
        // img_cover.
        missingId: {
            id = R.id.img_avatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_cover;
            RoundAngleImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_enter;
            ImageView imgEnter = rootView.findViewById(id);
            if (imgEnter == null) {
                break missingId;
            }

            // Read from the root with a cast, so it cannot be missing. A root that is not a
            // RelativeLayout throws ClassCastException.
            RelativeLayout llRoot = (RelativeLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and llRoot are passed as the same view. The other arguments must match the
            // constructor's parameter order.
            return new ItemMessageImageBinding((RelativeLayout) rootView, imgAvatar, imgCover, imgEnter,
                    llRoot, tvDate, tvDescription, tvTitle);
        }
        // Reached only by a break, never by falling through, since the block's last statement
        // returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
