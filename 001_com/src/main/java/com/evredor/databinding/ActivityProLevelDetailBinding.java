/*
 * Binds the activity_pro_level_detail layout, rooted at a LinearLayout, to eight typed fields. The
 * inflate overloads create the layout and pass the root to bind, which searches for each required
 * child in a fixed sequence. When every child exists, bind returns an immutable set of references.
 * Otherwise it throws a NullPointerException naming the first view it could not find. The pager is
 * typed as the app's WrapContentHeightViewPager, so the layout must declare that class or a
 * subclass of it.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.WrapContentHeightViewPager;

public final class ActivityProLevelDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llIndicator;
    @NonNull
    public final TextView tvCurrentLevel;
    @NonNull
    public final TextView tvExam;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WrapContentHeightViewPager vpPager;

    /**
     * Only bind reaches this constructor, so every field is known to be non-null once the object
     * exists.
     */
    private ActivityProLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
                                          @NonNull LinearLayout llHistory, @NonNull LinearLayout llIndicator,
                                          @NonNull TextView tvCurrentLevel, @NonNull TextView tvExam,
                                          @NonNull TextView tvRight, @NonNull TextView tvTitle,
                                          @NonNull WrapContentHeightViewPager vpPager) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.llHistory = llHistory;
        this.llIndicator = llIndicator;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvExam = tvExam;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.vpPager = vpPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the view is created with no parent layout
        // params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can supply layout params. When attachToParent
        // is true the parent cannot be null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_pro_level_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProLevelDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup and read only after a break. vp_pager is checked
        // last, so it is reported only when the seven earlier views all exist. Conversely, a
        // missing img_back is reported even if everything after it is also absent.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = (ImageView) rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = (LinearLayout) rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_indicator;
            LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.tv_current_level;
            TextView tvCurrentLevel = (TextView) rootView.findViewById(id);
            if (tvCurrentLevel == null) {
                break missingId;
            }

            id = R.id.tv_exam;
            TextView tvExam = (TextView) rootView.findViewById(id);
            if (tvExam == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = (TextView) rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            // A view with id vp_pager of any other class causes ClassCastException here rather
            // than the missing-view message.
            WrapContentHeightViewPager vpPager = (WrapContentHeightViewPager) rootView.findViewById(id);
            if (vpPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point, after all eight lookups have
            // succeeded.
            return new ActivityProLevelDetailBinding((LinearLayout) rootView, imgBack, llHistory, llIndicator,
                    tvCurrentLevel, tvExam, tvRight, tvTitle, vpPager);
        }
        // getResourceName gives the package-qualified name of the id that failed, used in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
