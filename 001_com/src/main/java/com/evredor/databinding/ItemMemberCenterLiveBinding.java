/*
 * Binds the item_member_center_live layout, whose LinearLayout root holds a cover image and course
 * name, date and time text views. inflate builds the view hierarchy and hands it to bind, which
 * resolves each child by id and builds the binding only when all are present. The root doubles as
 * the llItem field, so that field and getRoot return the same view.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemMemberCenterLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageCover;

    /**
     * Same object as rootView; bind assigns it from the root rather than looking it up.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    private ItemMemberCenterLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCover,
            @NonNull LinearLayout llItem, @NonNull TextView tvCourseName, @NonNull TextView tvDate,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imageCover = imageCover;
        this.llItem = llItem;
        this.tvCourseName = tvCourseName;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberCenterLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberCenterLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false turns the XML's layout_ attributes into
        // parameters for that parent. Attachment is left to the explicit addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member_center_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterLiveBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imageCover;
            ImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            // llItem is the root itself, so it needs no lookup or null check. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tvCourseName;
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemMemberCenterLiveBinding((LinearLayout) rootView, imageCover, llItem,
                    tvCourseName, tvDate, tvTime);
        }
        // Reached only through a break, so id is the last one tried, which is the first that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
