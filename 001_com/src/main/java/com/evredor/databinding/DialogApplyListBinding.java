/*
 * Holds the dialog_apply_list layout's close image, RecyclerView and title text as final fields
 * typed to match the layout. Callers either inflate a new tree or bind one they already have. In
 * both cases bind checks the three ids in a fixed order and builds the holder only when all are
 * present, with getRoot returning the ConstraintLayout they sit under.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogApplyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private DialogApplyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
            @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the tree comes back detached and the caller must place
        // getRoot() in a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach false, then adding manually, gives the root the
        // parent's layout params. A true flag still needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_apply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // If rvList is absent, id still holds R.id.rvList when the break fires. The exception then
        // reads "Missing required view with ID: " plus that resource's full name, and tvTitle is
        // never searched.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast even when all three children
            // were found.
            return new DialogApplyListBinding((ConstraintLayout) rootView, imgClose, rvList,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
