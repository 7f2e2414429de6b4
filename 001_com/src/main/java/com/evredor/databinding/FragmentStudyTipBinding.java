/*
 * Binds the three views of the study tip layout, one of them a Lottie animation view, to typed
 * fields. The inflate overloads create the layout and pass its root to bind. bind looks up the
 * animation view and then the two text views, and throws naming the first one missing. A root that
 * is not a LinearLayout fails at the cast in bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;

public final class FragmentStudyTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieRobot;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvTips;

    /**
     * Only bind calls this, after all three lookups have returned non-null views.
     */
    private FragmentStudyTipBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieRobot, @NonNull TextView tvContinue,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.lottieRobot = lottieRobot;
        this.tvContinue = tvContinue;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching is left to the addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_study_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyTipBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.lottie_robot;
            // id is updated before each lookup, so a break carries the id of the view just tried.
            LottieAnimationView lottieRobot = rootView.findViewById(id);
            if (lottieRobot == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = rootView.findViewById(id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            return new FragmentStudyTipBinding((LinearLayout) rootView, lottieRobot, tvContinue,
                    tvTips);
        }
        // id here is the last value assigned before the break, which is the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
