/*
 * Binds the fragment_study_rank layout, whose LinearLayout root holds a single
 * PullToRefreshRecyclerView. inflate creates the tree and calls bind. bind either finds
 * rv_recycler and returns the holder or throws a NullPointerException naming that ID.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

public final class FragmentStudyRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshRecyclerView rvRecycler;

    private FragmentStudyRankBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshRecyclerView rvRecycler) {
        this.rootView = rootView;
        this.rvRecycler = rvRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.fragment_study_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyRankBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break can only mean rv_recycler was not found, and id already holds
        // that ID.
        missingId: {
            id = R.id.rv_recycler;
            PullToRefreshRecyclerView rvRecycler = rootView.findViewById(R.id.rv_recycler);
            if (rvRecycler == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentStudyRankBinding((LinearLayout) rootView, rvRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
