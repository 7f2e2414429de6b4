/*
 * Binds the dialog_eenager_model_status_layout layout, with its LinearLayout root, a close image
 * and five texts, to final fields. Either inflate overload creates the tree and passes its root to
 * bind. bind resolves the six children in order and, on the first absent one, throws a
 * NullPointerException carrying that ID's resource name.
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

public final class DialogEenagerModelStatusLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * Bound from tv_content_1, with tvContent2 from tv_content_2; the two fields are distinct
     * views.
     */
    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives only views that bind has already found, so no field is ever null.
     */
    private DialogEenagerModelStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvFinish,
            @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvFinish = tvFinish;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEenagerModelStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEenagerModelStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root rather than the parent;
        // attachment is done with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_eenager_model_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEenagerModelStatusLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when a break leaves the block it still holds the failing
        // ID.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            // Snake-case IDs map to camel-case fields here, for example tv_content_1 to
            // tvContent1.
            id = R.id.tv_content_1;
            TextView tvContent1 = rootView.findViewById(id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content_2;
            TextView tvContent2 = rootView.findViewById(id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws ClassCastException if the layout's root
            // is another type.
            return new DialogEenagerModelStatusLayoutBinding((LinearLayout) rootView, imgClose, tvContent1, tvContent2,
                    tvFinish, tvOpen, tvTitle);
        }
        // Turns the int ID into its resource name, so if only tv_finish is absent the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
