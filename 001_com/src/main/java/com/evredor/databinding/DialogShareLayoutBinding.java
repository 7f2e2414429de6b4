/*
 * Wraps the dialog_share_layout views: a close ImageView, a GridView and a TextView under a
 * LinearLayout root. bind finds the three by ID and builds the binding only if all of them exist,
 * and both inflate overloads reach it after inflating.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogShareLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final GridView shareGridLayout;

    @NonNull
    public final TextView tvShare;

    /**
     * Only bind calls this, with references it has already checked.
     */
    private DialogShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull GridView shareGridLayout, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.shareGridLayout = shareGridLayout;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException, after
        // the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareLayoutBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below.
        int id;
        // Lookups run img_close, share_grid_layout, tv_share; the error reports the first of these
        // that is absent, since id is set before each one.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.share_grid_layout;
            GridView shareGridLayout = rootView.findViewById(id);
            if (shareGridLayout == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            return new DialogShareLayoutBinding((LinearLayout) rootView, imgClose, shareGridLayout,
                    tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
