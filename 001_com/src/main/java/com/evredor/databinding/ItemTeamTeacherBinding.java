/*
 * Binds the item_team_teacher layout, a FrameLayout root with a teacher image and label and name
 * text views, to typed fields. inflate creates the tree and bind resolves the three children by
 * id, throwing with the first missing id's name, so every field of a returned binding is non-null.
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
 * ItemTeamTeacherBinding类，ViewBinding类，基于item_team_teacher布局文件
 */
public final class ItemTeamTeacherBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgTeacher;

    @NonNull
    public final TextView tvTeacherLabel;

    @NonNull
    public final TextView tvTeacherName;

    private ItemTeamTeacherBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTeacher,
            @NonNull TextView tvTeacherLabel, @NonNull TextView tvTeacherName) {
        this.rootView = rootView;
        this.imgTeacher = imgTeacher;
        this.tvTeacherLabel = tvTeacherLabel;
        this.tvTeacherName = tvTeacherName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams; a true attachToParent needs a non-null parent
        // for the addView below.
        View view = inflater.inflate(R.layout.item_team_teacher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTeamTeacherBinding.bind(view);
    }

    /**
     * Checks imgTeacher, tvTeacherLabel and tvTeacherName in that order; a view of the wrong class
     * under one of these ids throws ClassCastException at its typed assignment instead of reaching
     * the null check.
     */
    @NonNull
    public static ItemTeamTeacherBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imgTeacher;
            ImageView imgTeacher = rootView.findViewById(id);
            if (imgTeacher == null) {
                break missingId;
            }

            id = R.id.tvTeacherLabel;
            TextView tvTeacherLabel = rootView.findViewById(id);
            if (tvTeacherLabel == null) {
                break missingId;
            }

            id = R.id.tvTeacherName;
            TextView tvTeacherName = rootView.findViewById(id);
            if (tvTeacherName == null) {
                break missingId;
            }

            // The root must be a FrameLayout; its cast runs only after all three children are
            // found.
            return new ItemTeamTeacherBinding((FrameLayout) rootView, imgTeacher, tvTeacherLabel,
                    tvTeacherName);
        }
        // id holds the failed lookup's id, so the message names just that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
