/*
 * Binds layout_form_score_tip_bad, whose root is a CommonScoreTipLayout holding a
 * CircleImagePlayer and three TextViews. The inflate overloads inflate it and pass the root to
 * bind, which finds the four children by ID, throws on the first one missing, and otherwise
 * creates the binding. The root appears both as rootView and as scoreTipLayout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tip.player.CircleImagePlayer;
import com.evredor.course.ui.view.tip.score.CommonScoreTipLayout;

/**
 * A view binding class for the layout: {@code R.layout.layout_form_score_tip_bad}.
 */
public final class LayoutFormScoreTipBadBinding implements ViewBinding {

    @NonNull
    private final CommonScoreTipLayout rootView;

    @NonNull
    public final CircleImagePlayer circleImagePlayer;

    @NonNull
    public final CommonScoreTipLayout scoreTipLayout;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTranslation;

    /**
     * Reachable only through bind, so each field of a returned instance is non-null.
     */
    private LayoutFormScoreTipBadBinding(
            @NonNull CommonScoreTipLayout rootView,
            @NonNull CircleImagePlayer circleImagePlayer,
            @NonNull CommonScoreTipLayout scoreTipLayout,
            @NonNull TextView tvNext,
            @NonNull TextView tvTip,
            @NonNull TextView tvTranslation) {
        this.rootView = rootView;
        this.circleImagePlayer = circleImagePlayer;
        this.scoreTipLayout = scoreTipLayout;
        this.tvNext = tvNext;
        this.tvTip = tvTip;
        this.tvTranslation = tvTranslation;
    }

    @NonNull
    @Override
    public CommonScoreTipLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFormScoreTipBadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout parameters and returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFormScoreTipBadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflating with attachToRoot false, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_form_score_tip_bad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFormScoreTipBadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // circleImagePlayer is searched before the root is cast, so a missing player is
            // reported even if the root has the wrong type.
            id = R.id.circleImagePlayer;
            CircleImagePlayer circleImagePlayer = rootView.findViewById(id);
            if (circleImagePlayer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CommonScoreTipLayout.
            CommonScoreTipLayout scoreTipLayout = (CommonScoreTipLayout) rootView;

            // id always holds the ID being searched, so a break names the missing view.
            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTranslation;
            TextView tvTranslation = rootView.findViewById(id);
            if (tvTranslation == null) {
                break missingId;
            }

            return new LayoutFormScoreTipBadBinding((CommonScoreTipLayout) rootView,
                    circleImagePlayer, scoreTipLayout, tvNext, tvTip, tvTranslation);
        }
        // Example: the player and tvNext are present but tvTip is absent. The checks stop there,
        // tvTranslation is never looked up, and the message names tvTip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
