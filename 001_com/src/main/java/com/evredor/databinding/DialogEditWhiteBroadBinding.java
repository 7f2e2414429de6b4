/*
 * Binds the dialog_edit_white_broad layout's ConstraintLayout root, its single EditText and a
 * confirm text, and throws a NullPointerException naming whichever of the two IDs is missing
 * first.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogEditWhiteBroadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the input box; with tvConfirm it is one of only two child views this binding holds.
     */
    @NonNull
    public final EditText etText;

    @NonNull
    public final TextView tvConfirm;

    private DialogEditWhiteBroadBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etText,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etText = etText;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditWhiteBroadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditWhiteBroadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root rather than the parent, because attachment happens separately
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_edit_white_broad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditWhiteBroadBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so the error path can report it after a break.
        int id;
        missingId: {
            id = R.id.etText;
            EditText etText = rootView.findViewById(id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Both children were found; casting the root to ConstraintLayout throws
            // ClassCastException if the layout root has another type.
            return new DialogEditWhiteBroadBinding((ConstraintLayout) rootView, etText, tvConfirm);
        }
        // Resolves the int ID to its resource name, so the message reads, for example, as a
        // missing etText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
