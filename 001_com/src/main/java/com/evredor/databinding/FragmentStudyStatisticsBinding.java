/*
 * Binds the views of the study statistics layout to typed fields, so callers reach them without
 * their own lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an existing root straight to bind. bind looks up each of the
 * nine child views by id, in declaration order, and builds an instance only when all of them are
 * present. The root must be a LinearLayout because bind casts it, and the fields are final, so a
 * binding keeps the same view references for its whole life.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentStudyStatisticsBinding implements ViewBinding {
    /**
     * The root of the inflated layout, reachable from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgIndicator;

    @NonNull
    public final LinearLayout llBasicScore;

    @NonNull
    public final LinearLayout llSpeakingScore;

    @NonNull
    public final RecyclerView rvRecycler;

    @NonNull
    public final View tabDashLine;

    @NonNull
    public final TextView tvBasicScore;

    @NonNull
    public final TextView tvSpeakingScore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and every view passed in has already
     * been checked for null.
     */
    private FragmentStudyStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgIndicator, @NonNull LinearLayout llBasicScore,
            @NonNull LinearLayout llSpeakingScore, @NonNull RecyclerView rvRecycler, @NonNull View tabDashLine,
            @NonNull TextView tvBasicScore, @NonNull TextView tvSpeakingScore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgIndicator = imgIndicator;
        this.llBasicScore = llBasicScore;
        this.llSpeakingScore = llSpeakingScore;
        this.rvRecycler = rvRecycler;
        this.tabDashLine = tabDashLine;
        this.tvBasicScore = tvBasicScore;
        this.tvSpeakingScore = tvSpeakingScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentStudyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from the parent's
        // type. False keeps the inflater from attaching the root, and the explicit addView below
        // does that instead. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.fragment_study_statistics, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if a view is missing the exception is
            // thrown after the root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the first id whose view is absent under rootView ends the lookups and is named
     * in the exception message.
     */
    @NonNull
    public static FragmentStudyStatisticsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several views are missing. For
            // example, if both img_close and tv_title are absent, only img_close is named.
            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_indicator;
            ImageView imgIndicator = rootView.findViewById(id);
            if (imgIndicator == null) {
                break missingId;
            }

            id = R.id.ll_basic_score;
            LinearLayout llBasicScore = rootView.findViewById(id);
            if (llBasicScore == null) {
                break missingId;
            }

            id = R.id.ll_speaking_score;
            LinearLayout llSpeakingScore = rootView.findViewById(id);
            if (llSpeakingScore == null) {
                break missingId;
            }

            id = R.id.rv_recycler;
            RecyclerView rvRecycler = rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            id = R.id.tab_dash_line;
            View tabDashLine = rootView.findViewById(id);
            if (tabDashLine == null) {
                break missingId;
            }

            id = R.id.tv_basic_score;
            TextView tvBasicScore = rootView.findViewById(id);
            if (tvBasicScore == null) {
                break missingId;
            }

            id = R.id.tv_speaking_score;
            TextView tvSpeakingScore = rootView.findViewById(id);
            if (tvSpeakingScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine lookups have succeeded by this point. A root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view exception.
            return new FragmentStudyStatisticsBinding((LinearLayout) rootView, imgClose, imgIndicator, llBasicScore,
                    llSpeakingScore, rvRecycler, tabDashLine, tvBasicScore, tvSpeakingScore, tvTitle);
        }
        // This line is reached only through a break, so id holds the id of the view that was not
        // found. getResourceName turns that id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
