/*
 * Binds the fragment_live_course_list layout, made of a root LinearLayout and its required
 * PullToRefreshRecyclerView with id rv_recycler. Callers can either inflate, which creates the
 * tree and hands its root to bind, or call bind on a view they already have. Both paths end with
 * the same lookup.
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

/**
 * A view binding class for the layout "fragment_live_course_list.xml".
 */
@SuppressWarnings("unused")
public final class FragmentLiveCourseListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final PullToRefreshRecyclerView rvRecycler;

    private FragmentLiveCourseListBinding(@NonNull LinearLayout rootView,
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
    public static FragmentLiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. With attachToRoot false the inflater
        // returns the layout root, and addView attaches it afterwards if asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_live_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveCourseListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_recycler;
            PullToRefreshRecyclerView rvRecycler = rootView.findViewById(id);
            // On a miss, id still holds rv_recycler, and the code after the block turns it into
            // its resource name for the NullPointerException message.
            if (rvRecycler == null) {
                break missingId;
            }

            return new FragmentLiveCourseListBinding((LinearLayout) rootView, rvRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
