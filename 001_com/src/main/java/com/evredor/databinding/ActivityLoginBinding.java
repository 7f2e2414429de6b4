/*
 * Holds typed references to the five required views of the activity_login layout, including a
 * FullScreenVideoView, under a FrameLayout root. inflate builds the root and defers to bind. bind
 * finds each view by ID in turn and throws a NullPointerException naming the first one that is
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.login.ui.FullScreenVideoView;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
        public final FrameLayout contentFrame;

    @NonNull
        public final ImageView imgLogo;

    @NonNull
        public final LinearLayout llContent;

    @NonNull
        public final TextView tvChange;

    @NonNull
        public final FullScreenVideoView videoView;

    private ActivityLoginBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull ImageView imgLogo,
            @NonNull LinearLayout llContent, @NonNull TextView tvChange,
            @NonNull FullScreenVideoView videoView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.imgLogo = imgLogo;
        this.llContent = llContent;
        this.tvChange = tvChange;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The root is added to it only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order shown and stop at the first null. id then holds that view's ID,
     * which the error message reports by resource name.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.video_view;
            FullScreenVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast to FrameLayout comes after every lookup succeeds and throws
            // ClassCastException if the layout root is another type.
            return new ActivityLoginBinding((FrameLayout) rootView, contentFrame, imgLogo,
                    llContent, tvChange, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
