/*
 * Binds layout_form_score_tip_non_iat: a NonIatScoreTipLayout root holding a
 * SimpleCircleImagePlayer and the TextViews tvNext, tvTip and tvTranslation. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the four children in order, throws
 * naming the first one absent, and otherwise constructs the binding.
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
import com.evredor.course.ui.view.tip.player.SimpleCircleImagePlayer;
import com.evredor.course.ui.view.tip.score.NonIatScoreTipLayout;

/**
 * A view binding class for the layout: {@code R.layout.layout_form_score_tip_non_iat}.
 */
public final class LayoutFormScoreTipNonIatBinding implements ViewBinding {

    @NonNull
    private final NonIatScoreTipLayout rootView;

    /**
     * Typed as SimpleCircleImagePlayer rather than CircleImagePlayer, so the view with ID
     * circleImagePlayer in this layout must be of that class, or bind throws ClassCastException on
     * assignment.
     */
    @NonNull
    public final SimpleCircleImagePlayer circleImagePlayer;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final NonIatScoreTipLayout scoreTipLayout;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTranslation;

    private LayoutFormScoreTipNonIatBinding(
            @NonNull NonIatScoreTipLayout rootView,
            @NonNull SimpleCircleImagePlayer circleImagePlayer,
            @NonNull NonIatScoreTipLayout scoreTipLayout,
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
    public NonIatScoreTipLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFormScoreTipNonIatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root has no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFormScoreTipNonIatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflation from attaching the root. addView does that afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_form_score_tip_non_iat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFormScoreTipNonIatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The player is looked up before the root cast, so its absence is reported even if the
            // root type is wrong.
            id = R.id.circleImagePlayer;
            SimpleCircleImagePlayer circleImagePlayer = rootView.findViewById(id);
            if (circleImagePlayer == null) {
                break missingId;
            }

            // Throws ClassCastException for a root of any other type.
            NonIatScoreTipLayout scoreTipLayout = (NonIatScoreTipLayout) rootView;

            // id tracks the ID under search, so a break names the missing view.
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

            return new LayoutFormScoreTipNonIatBinding((NonIatScoreTipLayout) rootView,
                    circleImagePlayer, scoreTipLayout, tvNext, tvTip, tvTranslation);
        }
        // For example, with tvTip absent the message names tvTip, and tvTranslation is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
