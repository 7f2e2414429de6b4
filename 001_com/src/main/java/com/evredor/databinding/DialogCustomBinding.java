/*
 * Binds the dialog_custom layout's LinearLayout root, a content text, two button texts and an
 * inner LinearLayout to final fields. The inflate overloads build the view tree and pass its root
 * to bind, which looks up the four views in a fixed order and throws a NullPointerException naming
 * the first missing ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDialogCancel;

    @NonNull
    public final TextView btnDialogSure;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvDialogContent;

    /**
     * Reachable only through bind, after every child lookup has succeeded.
     */
    private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDialogCancel,
            @NonNull TextView btnDialogSure, @NonNull LinearLayout llDialog, @NonNull TextView tvDialogContent) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogSure = btnDialogSure;
        this.llDialog = llDialog;
        this.tvDialogContent = tvDialogContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // addView below handles attachToParent instead of the inflater, so bind always receives
        // the layout root; a true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.dialog_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path reports exactly which ID was absent; if the
        // cancel text is found but not the sure text, the message names btn_dialog_sure.
        int id;
        missingId: {
            id = R.id.btn_dialog_cancel;
            TextView btnDialogCancel = rootView.findViewById(id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_sure;
            TextView btnDialogSure = rootView.findViewById(id);
            if (btnDialogSure == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            LinearLayout llDialog = rootView.findViewById(id);
            if (llDialog == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = rootView.findViewById(id);
            if (tvDialogContent == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type makes bind throw
            // ClassCastException.
            return new DialogCustomBinding((LinearLayout) rootView, btnDialogCancel, btnDialogSure, llDialog,
                    tvDialogContent);
        }
        // Reports the resource name instead of the int ID, so the message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
