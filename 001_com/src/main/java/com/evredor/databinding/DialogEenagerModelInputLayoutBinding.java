/*
 * Binds the dialog_eenager_model_input_layout layout to final fields: a LinearLayout root, a close
 * image, a CodeInputView from the profile.view package and five texts. inflate builds the tree and
 * passes its root to bind. bind looks up the seven children in a fixed order and fails with a
 * NullPointerException naming the first one absent. After a successful bind, every field points at
 * a view inside the bound tree.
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
import com.evredor.profile.view.CodeInputView;

public final class DialogEenagerModelInputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * Typed as the project's CodeInputView, so the lookup in bind requires a view of that class
     * under this ID.
     */
    @NonNull
    public final CodeInputView mCodeInputView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and it passes the children in the same order as the
     * fields.
     */
    private DialogEenagerModelInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull CodeInputView mCodeInputView, @NonNull TextView tvBack, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.mCodeInputView = mCodeInputView;
        this.tvBack = tvBack;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEenagerModelInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEenagerModelInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so the return value is the layout root that bind expects; a
        // requested attachment happens after inflation and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_eenager_model_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEenagerModelInputLayoutBinding bind(@NonNull View rootView) {
        // The last ID tried; when a lookup fails, this is the one named in the exception.
        int id;
        missingId: {
            // Uses img_close, a different resource from the imgClose ID used in other bindings, so
            // this layout must declare exactly this name.
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.mCodeInputView;
            // A view with this ID that is not a CodeInputView throws ClassCastException on
            // assignment.
            CodeInputView mCodeInputView = rootView.findViewById(id);
            if (mCodeInputView == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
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

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven children were found; casting the root to LinearLayout throws
            // ClassCastException if it has another type.
            return new DialogEenagerModelInputLayoutBinding((LinearLayout) rootView, imgClose, mCodeInputView, tvBack,
                    tvConfirm, tvContent, tvNext, tvTitle);
        }
        // Converts the stored int ID into a readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
