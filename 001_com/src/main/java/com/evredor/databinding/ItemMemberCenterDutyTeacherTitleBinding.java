/*
 * Binds the item_member_center_duty_teacher_title layout, a LinearLayout root with a duty plan
 * text view and a title text view. Both inflate overloads funnel into bind, which also works on a
 * view inflated elsewhere. The two TextView fields are therefore resolved in one place and are
 * never null once a binding exists.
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

import com.evredor.R;

public final class ItemMemberCenterDutyTeacherTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDutyPlan;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberCenterDutyTeacherTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDutyPlan, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDutyPlan = tvDutyPlan;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberCenterDutyTeacherTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With only an inflater, the root comes back detached and has no parent to size its layout
        // parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberCenterDutyTeacherTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_center_duty_teacher_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterDutyTeacherTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, tvDutyPlan then tvTitle. If both are absent, only
        // tvDutyPlan is reported, because the block is left at the first failure.
        missingId: {
            id = R.id.tvDutyPlan;
            TextView tvDutyPlan = rootView.findViewById(id);
            if (tvDutyPlan == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMemberCenterDutyTeacherTitleBinding((LinearLayout) rootView, tvDutyPlan,
                    tvTitle);
        }
        // getResourceName turns the integer id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
