/*
 * Holds the sign-in layout's calendar view, title row, back and share icons and four text fields
 * under a LinearLayout root. inflate creates the layout unattached, optionally adds it to the
 * parent and then calls bind. bind resolves all eight views by their snake_case ids in order and
 * throws a NullPointerException naming the first one it cannot find.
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
import com.evredor.view.CanlendarView.SignInCalendarView;

public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A SignInCalendarView, so bind requires the layout's canlendar_view to be of that type.
     */
    @NonNull
    public final SignInCalendarView canlendarView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgShare;

    /**
     * A FrameLayout here, so the ll_title view in activity_sign_in must be a FrameLayout or the
     * typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout llTitle;

    @NonNull
    public final TextView tvContinuousNum;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthNum;

    @NonNull
    public final TextView tvTotalNum;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivitySignInBinding(@NonNull LinearLayout rootView,
            @NonNull SignInCalendarView canlendarView, @NonNull ImageView imgBack,
            @NonNull ImageView imgShare, @NonNull FrameLayout llTitle,
            @NonNull TextView tvContinuousNum, @NonNull TextView tvMonth,
            @NonNull TextView tvMonthNum, @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.canlendarView = canlendarView;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.llTitle = llTitle;
        this.tvContinuousNum = tvContinuousNum;
        this.tvMonth = tvMonth;
        this.tvMonthNum = tvMonthNum;
        this.tvTotalNum = tvTotalNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        // With attachToParent true and a null parent, this addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so leaving the block by break leaves id naming the
        // missing view. For example, if tv_month is absent, the two views after it are not looked
        // up and the message carries the resource name of tv_month.
        missingId: {
            id = R.id.canlendar_view;
            SignInCalendarView canlendarView = rootView.findViewById(id);
            if (canlendarView == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.ll_title;
            FrameLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_continuous_num;
            TextView tvContinuousNum = rootView.findViewById(id);
            if (tvContinuousNum == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_num;
            TextView tvMonthNum = rootView.findViewById(id);
            if (tvMonthNum == null) {
                break missingId;
            }

            id = R.id.tv_total_num;
            TextView tvTotalNum = rootView.findViewById(id);
            if (tvTotalNum == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new ActivitySignInBinding((LinearLayout) rootView, canlendarView, imgBack,
                    imgShare, llTitle, tvContinuousNum, tvMonth, tvMonthNum, tvTotalNum);
        }
        // getResourceName gives the full resource name for the message, and itself throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
