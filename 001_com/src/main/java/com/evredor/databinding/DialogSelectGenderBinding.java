/*
 * Gives typed access to the views of the dialog_select_gender layout: three WheelView columns
 * options1 to options3, their LinearLayout container optionspicker, and the cancel and complete
 * TextViews. Both inflate overloads end in bind, which checks all six IDs under the root before
 * creating the binding and throws when any one is absent.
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

import com.contrarywind.view.WheelView;
import com.evredor.R;

public final class DialogSelectGenderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * options1, options2 and options3 are never null on a built binding, as bind returns only
     * after finding each one.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    private DialogSelectGenderBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
            @NonNull WheelView options2, @NonNull WheelView options3,
            @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel,
            @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view bind received, cast once to LinearLayout when the binding was
        // built.
        return rootView;
    }

    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below rather than the inflater, so root is always the
        // layout's own root view, the one bind expects.
        View root = inflater.inflate(R.layout.dialog_select_gender, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectGenderBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out to the error below.
        int id;
        missingId: {
            id = R.id.options1;
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionspicker = rootView.findViewById(id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the view passed to bind is not a LinearLayout.
            return new DialogSelectGenderBinding((LinearLayout) rootView, options1, options2,
                    options3, optionspicker, tvCancel, tvComplete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
