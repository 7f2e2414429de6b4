/*
 * Binds the dialog_sign_success layout: two ImageViews, two RelativeLayouts and three TextViews
 * under a LinearLayout root. inflate produces the root and bind looks up each of the seven IDs
 * beneath it, in field order, returning a binding only when all are present. A failed lookup ends
 * bind with a NullPointerException carrying the resource name of that ID, so no partly filled
 * binding is ever returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogSignSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * rlBottom and rlDialog are found by ID anywhere below the root; if an ID occurs more than
     * once, findViewById returns the first match it reaches.
     */
    @NonNull
    public final RelativeLayout rlDialog;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogSignSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgGift, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlDialog, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgGift = imgGift;
        this.rlBottom = rlBottom;
        this.rlDialog = rlDialog;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout given to bind; no lookup is repeated.
        return rootView;
    }

    @NonNull
    public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never allowed to attach, since attaching would return the parent; root
        // is added by hand below so bind always receives the layout root.
        View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignSuccessBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below.
        int id;
        // id tracks the ID being looked up; if tv_content is absent, for example, id equals
        // R.id.tv_content when the block is left.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_gift;
            ImageView imgGift = rootView.findViewById(id);
            if (imgGift == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_dialog;
            RelativeLayout rlDialog = rootView.findViewById(id);
            if (rlDialog == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSignSuccessBinding((LinearLayout) rootView, imgClose, imgGift, rlBottom,
                    rlDialog, tvConfirm, tvContent, tvTitle);
        }
        // getResourceName gives a readable name for that integer ID, which is added to the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
