/*
 * Binds the dialog_edit_role layout, with its ConstraintLayout root, an EditText, a close image
 * and two texts, to final fields. inflate builds the tree and passes the root to bind. bind
 * resolves the four children in order and throws a NullPointerException naming the first missing
 * ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogEditRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one editable field in this binding; its text is read and written through this reference.
     */
    @NonNull
    public final EditText etRole;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind once every child has been found, which is why the parameters can be
     * marked non-null.
     */
    private DialogEditRoleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRole,
            @NonNull ImageView imgClose, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etRole = etRole;
        this.imgClose = imgClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root rather than the parent;
        // a true attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.dialog_edit_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditRoleBinding bind(@NonNull View rootView) {
        // Set before each findViewById so the exception can name the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several are missing: etRole
            // first, then imgClose, tvConfirm and tvTitle.
            id = R.id.etRole;
            EditText etRole = rootView.findViewById(id);
            if (etRole == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so any other root type throws
            // ClassCastException.
            return new DialogEditRoleBinding((ConstraintLayout) rootView, etRole, imgClose, tvConfirm, tvTitle);
        }
        // Reached only by a break, turning the stored int ID into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
