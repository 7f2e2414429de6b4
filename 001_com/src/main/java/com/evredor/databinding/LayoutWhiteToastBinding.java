/*
 * Binds the white toast layout: inflating the layout_white_toast resource, finding its type image,
 * wrapper layout and content text by ID, and keeping them in final fields. The root LinearLayout
 * is stored twice, as the binding's root and as dialogView. Both inflate overloads end in bind. If
 * any required child is missing, bind throws a NullPointerException that names the missing
 * resource ID.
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

public final class LayoutWhiteToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogView;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final LinearLayout llWraper;

    @NonNull
    public final TextView tvContent;

    private LayoutWhiteToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
            @NonNull ImageView imgType, @NonNull LinearLayout llWraper, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.imgType = imgType;
        this.llWraper = llWraper;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWhiteToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhiteToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the returned view is the
        // layout's own root and bind gets that root rather than the parent. Attaching is done by
        // hand afterwards, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_white_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWhiteToastBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before calling findViewById. A break therefore leaves id holding the
        // ID of the first view not found, and the resource name for the error message after the
        // block comes from that ID.
        missingId: {
            // The root view itself is the dialog container, so this cast fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout dialogView = (LinearLayout) rootView;

            id = R.id.img_type;
            ImageView imgType = rootView.findViewById(id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.ll_wraper;
            LinearLayout llWraper = rootView.findViewById(id);
            if (llWraper == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new LayoutWhiteToastBinding((LinearLayout) rootView, dialogView, imgType, llWraper, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
