/*
 * Binds layout_ielts_play_view: inflate builds the tree, and bind finds img_play and returns a
 * holder with the FrameLayout root. In the holder, llRoot and getRoot() refer to the same view
 * object. Only img_play can be missing, and bind then throws a NullPointerException naming it.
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

public final class LayoutIeltsPlayViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final FrameLayout llRoot;

    private LayoutIeltsPlayViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlay,
            @NonNull FrameLayout llRoot) {
        this.rootView = rootView;
        this.imgPlay = imgPlay;
        this.llRoot = llRoot;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIeltsPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIeltsPlayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, and addView attaches the root afterwards.
        // So attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_ielts_play_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIeltsPlayViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.img_play;
            ImageView imgPlay = rootView.findViewById(id);
            if (imgPlay == null) {
                break missingId;
            }

            // llRoot is not looked up by id. It is the root itself cast to FrameLayout, so it
            // cannot be missing, and it must be a FrameLayout or the cast throws.
            FrameLayout llRoot = (FrameLayout) rootView;

            // The same FrameLayout is passed twice, once as rootView and once as llRoot.
            return new LayoutIeltsPlayViewBinding((FrameLayout) rootView, imgPlay, llRoot);
        }
        // Only img_play can reach this point, since llRoot is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
