/*
 * Gives typed access to the views of the fragment_mepass_study_tab layout. Either inflate overload
 * inflates the layout detached, optionally adds it to the parent, and passes the root to bind.
 * bind resolves the one looked-up child and builds an immutable holder, or throws an error naming
 * the id it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the fragment_mepass_study_tab layout.
 */
@SuppressWarnings("ALL")
public final class FragmentMepassStudyTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout coordinateMain;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMepassStudyTabBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout coordinateMain, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.coordinateMain = coordinateMain;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMepassStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMepassStudyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root; attaching here
        // would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.fragment_mepass_study_tab, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMepassStudyTabBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // The root itself serves as coordinateMain, so this cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            LinearLayout coordinateMain = (LinearLayout) rootView;

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentMepassStudyTabBinding((LinearLayout) rootView, coordinateMain,
                    refreshLayout);
        }
        // Turns the numeric id into its full resource name, ending in id/refreshLayout, so the
        // message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
