/*
 * Binds the item_team_nobody layout, a FrameLayout root with an add image and invite and tag text
 * views, to typed fields. inflate passes the new tree to bind, which finds the children by id,
 * reuses the root as the llItem field and throws with the first missing id's name.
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
 * ItemTeamNobodyBinding类，ViewBinding类，基于item_team_nobody布局文件
 */
public final class ItemTeamNobodyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imgAdd;

    /**
     * Same object as rootView: bind assigns the root itself here instead of looking up a child, so
     * getRoot and llItem return one FrameLayout.
     */
    @NonNull
    public final FrameLayout llItem;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvTag;

    private ItemTeamNobodyBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgAdd,
            @NonNull FrameLayout llItem, @NonNull TextView tvInvite, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.imgAdd = imgAdd;
        this.llItem = llItem;
        this.tvInvite = tvInvite;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamNobodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamNobodyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the parent only yields LayoutParams, and a true attachToParent
        // needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.item_team_nobody, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTeamNobodyBinding.bind(view);
    }

    @NonNull
    public static ItemTeamNobodyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.imgAdd;
            CircleImageView imgAdd = rootView.findViewById(id);
            if (imgAdd == null) {
                break missingId;
            }

            // No lookup and no null check: the root is cast directly. Because this happens before
            // tvInvite and tvTag are found, a non-FrameLayout root throws ClassCastException
            // before any later missing id can be reported.
            FrameLayout llItem = (FrameLayout) rootView;

            id = R.id.tvInvite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            return new ItemTeamNobodyBinding((FrameLayout) rootView, imgAdd, llItem, tvInvite,
                    tvTag);
        }
        // Only imgAdd, tvInvite or tvTag can be named here, since llItem is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
