/*
 * Gives typed access to the six looked-up child views of the fragment_message layout and its
 * LinearLayout root. The inflate overloads inflate the layout without attaching, optionally add it
 * to the given parent, then pass the root to bind. bind looks up each child in a fixed order. It
 * either returns an immutable holder of all of them, or stops at the first null and throws with
 * that id's resource name.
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
import com.evredor.view.tagCloud.TagCloudView;

/**
 * View binding for the fragment_message layout.
 */
public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageView imgShade;

    @NonNull
    public final LinearLayout shakerLayout;

    @NonNull
    public final TagCloudView tagCloud;

    @NonNull
    public final TextView tvAllNum;

    private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRefresh,
            @NonNull ImageView imgSearch, @NonNull ImageView imgShade,
            @NonNull LinearLayout shakerLayout, @NonNull TagCloudView tagCloud,
            @NonNull TextView tvAllNum) {
        this.rootView = rootView;
        this.imgRefresh = imgRefresh;
        this.imgSearch = imgSearch;
        this.imgShade = imgShade;
        this.shakerLayout = shakerLayout;
        this.tagCloud = tagCloud;
        this.tvAllNum = tvAllNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it; attaching
        // happens separately below, so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        // Each step sets id before its search, so when a lookup breaks out, id names exactly the
        // view that was null and the later lookups are skipped.
        missingId: {
            id = R.id.img_refresh;
            // findViewById searches the root and all its descendants, so these ids may sit at any
            // depth; if an id occurs twice, only the first match is bound.
            ImageView imgRefresh = rootView.findViewById(id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.img_shade;
            ImageView imgShade = rootView.findViewById(id);
            if (imgShade == null) {
                break missingId;
            }

            id = R.id.shaker_layout;
            LinearLayout shakerLayout = rootView.findViewById(id);
            if (shakerLayout == null) {
                break missingId;
            }

            id = R.id.tag_cloud;
            TagCloudView tagCloud = rootView.findViewById(id);
            if (tagCloud == null) {
                break missingId;
            }

            id = R.id.tv_all_num;
            TextView tvAllNum = rootView.findViewById(id);
            if (tvAllNum == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new FragmentMessageBinding((LinearLayout) rootView, imgRefresh, imgSearch,
                    imgShade, shakerLayout, tagCloud, tvAllNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException; for example, a layout lacking tv_all_num gives a message
        // ending in id/tv_all_num.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
