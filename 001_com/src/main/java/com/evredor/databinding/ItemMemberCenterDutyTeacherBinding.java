/*
 * Holds typed references to the views of the item_member_center_duty_teacher layout: a
 * RelativeLayout root with a DutyLivePlayer, a DutyStateDisplay and two text views. Both inflate
 * methods end in bind, and bind can also take a view inflated elsewhere. bind resolves every child
 * once and throws if any is absent, so each public field is non-null for as long as the binding
 * exists.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.member.ui.view.DutyLivePlayer;
import com.evredor.member.ui.view.DutyStateDisplay;

public final class ItemMemberCenterDutyTeacherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DutyLivePlayer dutyLivePlayer;

    @NonNull
    public final DutyStateDisplay dutyStateDisplay;

    @NonNull
    public final TextView tvAsk;

    @NonNull
    public final TextView tvName;

    private ItemMemberCenterDutyTeacherBinding(@NonNull RelativeLayout rootView,
            @NonNull DutyLivePlayer dutyLivePlayer, @NonNull DutyStateDisplay dutyStateDisplay,
            @NonNull TextView tvAsk, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.dutyLivePlayer = dutyLivePlayer;
        this.dutyStateDisplay = dutyStateDisplay;
        this.tvAsk = tvAsk;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberCenterDutyTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, and the layout_ attributes on the XML root are
        // not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberCenterDutyTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to addView below,
        // which throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_member_center_duty_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterDutyTeacherBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first null lookup breaks out of this block and skips construction. For example, if
        // dutyStateDisplay is missing, id stays R.id.dutyStateDisplay and the lookups after it
        // never run.
        missingId: {
            id = R.id.dutyLivePlayer;
            DutyLivePlayer dutyLivePlayer = rootView.findViewById(id);
            if (dutyLivePlayer == null) {
                break missingId;
            }

            id = R.id.dutyStateDisplay;
            DutyStateDisplay dutyStateDisplay = rootView.findViewById(id);
            if (dutyStateDisplay == null) {
                break missingId;
            }

            id = R.id.tvAsk;
            TextView tvAsk = rootView.findViewById(id);
            if (tvAsk == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view given to bind is not a
            // RelativeLayout.
            return new ItemMemberCenterDutyTeacherBinding((RelativeLayout) rootView, dutyLivePlayer,
                    dutyStateDisplay, tvAsk, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
