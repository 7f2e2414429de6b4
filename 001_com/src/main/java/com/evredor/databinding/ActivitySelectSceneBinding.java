/*
 * Holds the views of the select-scene layout so callers reach them as fields rather than looking
 * them up. inflate creates the layout and passes its root to bind, which finds each required view
 * and fails on the first one that is absent. The title view is an included layout wrapped in its
 * own binding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.MultipleStatusView;

public final class ActivitySelectSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeHeadlinePlayingBinding llTitle;

    @NonNull
    public final MultipleStatusView msView;

    @NonNull
    public final RecyclerView rvRecycler;

    private ActivitySelectSceneBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeHeadlinePlayingBinding llTitle, @NonNull MultipleStatusView msView,
            @NonNull RecyclerView rvRecycler) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.msView = msView;
        this.rvRecycler = rvRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the binding can add the view itself; with attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.activity_select_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectSceneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before each lookup so that, on a break, the message names the view
            // that was not found.
            id = R.id.llTitle;
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            // llTitle is an included layout, so it is wrapped by
            // IncludeHeadlinePlayingBinding.bind rather than stored as a plain view.
            IncludeHeadlinePlayingBinding binding_llTitle = IncludeHeadlinePlayingBinding.bind(llTitle);

            id = R.id.ms_view;
            MultipleStatusView msView = rootView.findViewById(id);
            if (msView == null) {
                break missingId;
            }

            id = R.id.rv_recycler;
            RecyclerView rvRecycler = rootView.findViewById(id);
            if (rvRecycler == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivitySelectSceneBinding((LinearLayout) rootView, binding_llTitle, msView,
                    rvRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
