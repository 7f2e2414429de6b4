/*
 * Binds layout_ielts_popup: inflate creates the tree, and bind finds the RecyclerView rvType and
 * wraps it with the FrameLayout root. If rvType is missing, bind throws a NullPointerException
 * naming it. The binding only holds references, so the list's adapter and layout manager are left
 * for the caller to set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutIeltsPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvType;

    private LayoutIeltsPopupBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvType) {
        this.rootView = rootView;
        this.rvType = rvType;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIeltsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIeltsPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached. addView attaches it
        // later, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_ielts_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIeltsPopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rvType;
            // The found view is used as a RecyclerView without a check, so a view of another type
            // with this id would fail with a ClassCastException.
            RecyclerView rvType = rootView.findViewById(id);
            if (rvType == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout for this cast to succeed.
            return new LayoutIeltsPopupBinding((FrameLayout) rootView, rvType);
        }
        // Reached only through the break, so the message always names rvType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
