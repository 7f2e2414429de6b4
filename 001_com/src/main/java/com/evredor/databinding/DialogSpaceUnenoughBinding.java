/*
 * Gives typed fields for the dialog_space_unenough layout: a close ImageView and two TextViews
 * under a LinearLayout root. inflate inflates the layout and calls bind, which finds all three IDs
 * or throws naming the first absent one.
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

public final class DialogSpaceUnenoughBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind passes it three references it has already found.
     */
    private DialogSpaceUnenoughBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpaceUnenoughBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpaceUnenoughBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_space_unenough, parent, false);
        // Adding the view here, not in the inflater call, keeps root as the layout root that bind
        // expects; a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpaceUnenoughBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below.
        int id;
        // Each failed lookup breaks to the code after the block with id still set to that ID.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogSpaceUnenoughBinding((LinearLayout) rootView, imgClose, tvConfirm,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
