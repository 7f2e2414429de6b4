/*
 * Wraps the dialog_anchor_video layout so callers reach its close image and AnchorVideoView
 * through typed final fields instead of repeated lookups. Both inflate overloads build a view tree
 * and pass it to bind. bind is the only caller of the private constructor, so every instance holds
 * views that were actually found.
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
import com.evredor.talklive.weight.AnchorVideoView;

public final class DialogAnchorVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final AnchorVideoView videoPlayer;

    private DialogAnchorVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
            @NonNull AnchorVideoView videoPlayer) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAnchorVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can size layout params for it. Attaching
        // happens by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_anchor_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAnchorVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The first null lookup breaks out of this labelled block, skipping the constructor and
        // reaching the throw. The message then names the id stored last; imgClose is checked
        // before videoPlayer.
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            AnchorVideoView videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException instead of the missing-view error.
            return new DialogAnchorVideoBinding((FrameLayout) rootView, imgClose, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
