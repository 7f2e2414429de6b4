/*
 * Binds the item_talk_scene layout, a LinearLayout root with an expandable section, a cover image,
 * a nested list and two text views, to typed fields. inflate creates the tree and bind resolves
 * each child by id, throwing on the first one missing, so every field of a returned binding is
 * non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.expandablelayout.ExpandableLayout;

/**
 * ItemTalkSceneBinding类，ViewBinding类，基于item_talk_scene布局文件
 */
public final class ItemTalkSceneBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final RoundAngleImageView imgCover;

    /**
     * Only located here; its adapter and layout manager are not set by this class and must be
     * supplied by whoever uses the binding.
     */
    @NonNull
    public final RecyclerView rvSight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ItemTalkSceneBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableLayout expandableLayout, @NonNull RoundAngleImageView imgCover,
            @NonNull RecyclerView rvSight, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.expandableLayout = expandableLayout;
        this.imgCover = imgCover;
        this.rvSight = rvSight;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTalkSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTalkSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only builds LayoutParams from the parent;
        // attaching is done below and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_talk_scene, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemTalkSceneBinding.bind(view);
    }

    /**
     * The ids mix expandable_layout with camelCase ids such as imgCover and rvSight; each lookup
     * must match the layout exactly, and the first mismatch ends the block.
     */
    @NonNull
    public static ItemTalkSceneBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.expandable_layout;
            ExpandableLayout expandableLayout = rootView.findViewById(id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.imgCover;
            RoundAngleImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.rvSight;
            RecyclerView rvSight = rootView.findViewById(id);
            if (rvSight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast is checked only after the five children
            // are found.
            return new ItemTalkSceneBinding((LinearLayout) rootView, expandableLayout, imgCover,
                    rvSight, tvTitle, tvType);
        }
        // Reports the id of the failed lookup by its resource name, for example the tvType entry
        // when only tvType is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
