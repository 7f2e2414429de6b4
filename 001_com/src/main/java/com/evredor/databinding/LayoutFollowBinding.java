/*
 * Collects the follow layout's views, a FrameLayout root with an ImageView and a TextView inside,
 * into typed fields. Each inflate overload inflates the layout and passes the root to bind. bind
 * looks up the two children by ID and throws on the first one absent, so a returned binding has
 * every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * A view binding class for the layout: {@code R.layout.layout_follow}.
 */
public final class LayoutFollowBinding implements ViewBinding {

    /**
     * The same FrameLayout that bind also stores in frFollow.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frFollow;

    @NonNull
    public final ImageView imgFollower;

    @NonNull
    public final TextView tvFollow;

    private LayoutFollowBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frFollow,
            @NonNull ImageView imgFollower,
            @NonNull TextView tvFollow) {
        this.rootView = rootView;
        this.frFollow = frFollow;
        this.imgFollower = imgFollower;
        this.tvFollow = tvFollow;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters for the root, and attaching is a
        // separate step. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            FrameLayout frFollow = (FrameLayout) rootView;

            // id is set before each lookup so that a break leaves it holding the ID that was not
            // found.
            id = R.id.img_follower;
            ImageView imgFollower = rootView.findViewById(id);
            if (imgFollower == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            return new LayoutFollowBinding((FrameLayout) rootView, frFollow, imgFollower, tvFollow);
        }
        // For example, with tv_follow absent, the message ends with a name of the form
        // package:id/tv_follow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
