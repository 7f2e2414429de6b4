/*
 * Binds the item_team_student layout, a FrameLayout root with an avatar and name, school and tag
 * text views, to typed fields. Both inflate overloads end in bind, which resolves the four
 * children by id in a fixed order and throws with the name of the first missing one, so a returned
 * binding has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ItemTeamStudentBinding类，ViewBinding类，基于item_team_student布局文件
 */
public final class ItemTeamStudentBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final TextView tvTag;

    private ItemTeamStudentBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView imgAvatar, @NonNull TextView tvName,
            @NonNull TextView tvSchool, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams from it;
        // addView below then requires a non-null parent.
        View view = inflater.inflate(R.layout.item_team_student, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTeamStudentBinding.bind(view);
    }

    /**
     * Order is imgAvatar, tvName, tvSchool, tvTag; if both tvSchool and tvTag are missing, only
     * tvSchool is reported because the block exits at the first null.
     */
    @NonNull
    public static ItemTeamStudentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imgAvatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSchool;
            TextView tvSchool = rootView.findViewById(id);
            if (tvSchool == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The root cast is checked last, so a non-FrameLayout root with all children present
            // throws ClassCastException here.
            return new ItemTeamStudentBinding((FrameLayout) rootView, imgAvatar, tvName, tvSchool,
                    tvTag);
        }
        // getResourceName yields the package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
