/*
 * Holds the six views of the select-target layout, whose root is a FrameLayout. inflate builds the
 * layout detached, optionally adds it to the parent and hands the root to bind. bind looks up each
 * view in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivitySelectTargetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSign;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    private ActivitySelectTargetBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgSign, @NonNull LinearLayout llTitle,
            @NonNull RecyclerView rvLanguage, @NonNull TextView tvNext, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgSign = imgSign;
        this.llTitle = llTitle;
        this.rvLanguage = rvLanguage;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // parameters, while the attach decision stays with the code below.
        View root = inflater.inflate(R.layout.activity_select_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectTargetBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out of this labeled block with id still holding the failing lookup.
        // For example, if imgBack and imgSign are present but llTitle is absent, the exception
        // names R.id.llTitle and the later views are never looked up.
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgSign;
            ImageView imgSign = rootView.findViewById(id);
            if (imgSign == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = rootView.findViewById(id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivitySelectTargetBinding((FrameLayout) rootView, imgBack, imgSign, llTitle,
                    rvLanguage, tvNext, tvTitle);
        }
        // getResourceName turns the numeric id into its package-qualified name for the message,
        // and itself throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
