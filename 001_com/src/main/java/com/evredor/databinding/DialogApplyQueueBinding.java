/*
 * Binds the dialog_apply_queue layout, exposing a close image, a RecyclerView and two TextViews
 * (tvCancel and tvTitle) under a ConstraintLayout root. inflate creates the tree, optionally adds
 * it to a parent, and then always calls bind. bind looks up the four children one at a time, in a
 * set order. It either returns a fully populated holder or throws at the first id it cannot find,
 * so no field is ever left null.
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

public final class DialogApplyQueueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private DialogApplyQueueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
            @NonNull RecyclerView rvList, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApplyQueueBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attach is false, so the root returns without layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // findViewById below searches this root and its descendants, so the four views may be
        // nested anywhere inside it.
        View root = inflater.inflate(R.layout.dialog_apply_queue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyQueueBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Order of checks is imgClose, rvList, tvCancel, tvTitle. For example, if only tvTitle is
        // missing, the first three succeed and the NullPointerException names tvTitle's resource.
        // Reordering these steps changes which id is reported when several are missing.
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

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogApplyQueueBinding((ConstraintLayout) rootView, imgClose, rvList,
                    tvCancel, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // points at the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
