/*
 * Binds the dialog_forbid_custom layout's views to final fields: a confirm text, a background
 * image, a content text, a time text and the LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves four children by ID and stops with a NullPointerException naming
 * the first missing one. llDialog is not looked up by ID; bind sets it to the root itself, so it
 * always refers to the same object as getRoot.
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

public final class DialogForbidCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDialogSure;

    @NonNull
    public final ImageView imgBg;

    /**
     * Holds the same instance as rootView once bind has run.
     */
    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvTime;

    /**
     * Receives the root twice from bind, once as rootView and once as llDialog.
     */
    private DialogForbidCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDialogSure,
            @NonNull ImageView imgBg, @NonNull LinearLayout llDialog, @NonNull TextView tvDialogContent,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnDialogSure = btnDialogSure;
        this.imgBg = imgBg;
        this.llDialog = llDialog;
        this.tvDialogContent = tvDialogContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForbidCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForbidCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_forbid_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForbidCustomBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so a failure can report it; llDialog has no lookup of
        // its own and never sets it.
        int id;
        missingId: {
            id = R.id.btn_dialog_sure;
            TextView btnDialogSure = rootView.findViewById(id);
            if (btnDialogSure == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            // The root layout itself serves as the dialog container.
            LinearLayout llDialog = (LinearLayout) rootView;
            // The root was already cast to LinearLayout above, so a different root type throws
            // ClassCastException before this lookup runs.
            id = R.id.tv_dialog_content;
            TextView tvDialogContent = rootView.findViewById(id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Passes llDialog as both the root and the llDialog field, so the two references are
            // identical.
            return new DialogForbidCustomBinding(llDialog, btnDialogSure, imgBg, llDialog, tvDialogContent, tvTime);
        }
        // Reached only by a break from one of the four ID lookups, and gives that ID's resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
