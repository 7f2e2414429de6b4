/*
 * Gives typed access to the single TextView in item_spinner_list_layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass it to bind, which looks up the text
 * view and either wraps both views in an instance or throws.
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

public final class ItemSpinnerListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewSpinner;

    private ItemSpinnerListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewSpinner) {
        this.rootView = rootView;
        this.textViewSpinner = textViewSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_spinner_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerListLayoutBinding bind(@NonNull View rootView) {
        // This is the only required child. If it is absent, the exception message carries its full
        // resource name from getResourceName.
        TextView textViewSpinner = rootView.findViewById(R.id.text_view_spinner);
        if (textViewSpinner == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.text_view_spinner);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast expects the given view to be a LinearLayout; any other view type throws
        // ClassCastException.
        return new ItemSpinnerListLayoutBinding((LinearLayout) rootView, textViewSpinner);
    }
}
