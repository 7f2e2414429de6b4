/*
 * Binds the fragment_mepass_level_detail layout. Under a root LinearLayout it exposes a background
 * LinearLayout, a RecyclerView and three text views for the level's description, name and tag.
 * inflate creates the tree and passes its root to bind. bind searches for the five children in a
 * fixed order and throws a NullPointerException naming the first that is absent, so a binding is
 * returned only when all five exist.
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

/**
 * A view binding class for the layout "fragment_mepass_level_detail.xml".
 */
@SuppressWarnings("unused")
public final class FragmentMepassLevelDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * This is a child found by id, distinct from the root LinearLayout even though both share a
     * type.
     */
    @NonNull public final LinearLayout llBackground;

    @NonNull public final RecyclerView rvRecycler;

    @NonNull public final TextView tvLevelDesc;

    @NonNull public final TextView tvLevelName;

    @NonNull public final TextView tvTag;

    private FragmentMepassLevelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBackground, @NonNull RecyclerView rvRecycler,
            @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelName, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.llBackground = llBackground;
        this.rvRecycler = rvRecycler;
        this.tvLevelDesc = tvLevelDesc;
        this.tvLevelName = tvLevelName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMepassLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMepassLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. When a parent is
        // given, it only lends layout params until addView attaches the root, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mepass_level_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMepassLevelDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves the failing id for the message. For
        // example, with tv_level_name absent, the lookups stop there and tv_tag is never searched.
        missingId: {
            id = R.id.ll_background;
            LinearLayout llBackground = rootView.findViewById(id);
            if (llBackground == null) {
                break missingId;
            }

            id = R.id.rv_recycler;
            RecyclerView rvRecycler = rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = rootView.findViewById(id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            id = R.id.tv_level_name;
            TextView tvLevelName = rootView.findViewById(id);
            if (tvLevelName == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, which throws ClassCastException for a root of
            // any other type.
            return new FragmentMepassLevelDetailBinding((LinearLayout) rootView, llBackground,
                    rvRecycler, tvLevelDesc, tvLevelName, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
