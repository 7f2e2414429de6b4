/*
 * Binds layout_home_guide_2: inflate builds the tree, and bind finds its single ImageView imgGuide
 * and pairs it with the FrameLayout root. A missing imgGuide makes bind throw a
 * NullPointerException with the id's name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutHomeGuide2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgGuide;

    private LayoutHomeGuide2Binding(@NonNull FrameLayout rootView, @NonNull ImageView imgGuide) {
        this.rootView = rootView;
        this.imgGuide = imgGuide;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeGuide2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root get layout params from it.
        // The later addView needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeGuide2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.imgGuide;
            // LayoutHomeGuideBinding looks up the same id in a different layout, so each binding
            // must be given a root from its own layout.
            ImageView imgGuide = rootView.findViewById(id);
            if (imgGuide == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the layout's root is a FrameLayout.
            return new LayoutHomeGuide2Binding((FrameLayout) rootView, imgGuide);
        }
        // Only reached through the break, with id set to imgGuide.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
