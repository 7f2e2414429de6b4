/*
 * Binds the activity_ppt_card_details layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate creates the layout and passes it to bind, which finds the app bar, the
 * LoadMoreRecyclerView and the toolbar by id. Each field is assigned once in the private
 * constructor and is guaranteed non-null. A missing child ends bind with a NullPointerException
 * that names its resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

public final class ActivityPptCardDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LoadMoreRecyclerView recyclerview;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, so all three children have already been found.
     */
    private ActivityPptCardDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
                                          @NonNull LoadMoreRecyclerView recyclerview, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.recyclerview = recyclerview;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPptCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPptCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent for layout params without attaching to it. The later addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ppt_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPptCardDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block runs appbar, recyclerview and toolbar in that order. The first null
        // lookup breaks out with id set to its own resource id; for example, a missing
        // recyclerview reports R.id.recyclerview even if toolbar is also missing.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            // The cast requires the found view to be a LoadMoreRecyclerView or a subclass of it;
            // any other type throws ClassCastException.
            LoadMoreRecyclerView recyclerview = (LoadMoreRecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens last, so it is checked only after all three lookups have
            // succeeded.
            return new ActivityPptCardDetailsBinding((CoordinatorLayout) rootView, appbar, recyclerview, toolbar);
        }
        // getResourceName expands the saved id into its package-qualified name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
