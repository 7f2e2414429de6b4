/*
 * Binds the fragment_member layout, whose root is a TitledMultipleStatusContainer wrapping a
 * refreshable screen with a collapsing toolbar. bind looks up, in a fixed order, the app bar,
 * collapsing toolbar, footer, content coordinator, two included layouts, recycler view, refresh
 * layout and toolbar, and throws for the first one missing. The two included layouts are not kept
 * as raw views. Instead, each found view is passed to its own binding class's bind, and those
 * nested bindings are stored. The root serves both as getRoot's result and as the public
 * multipleStatusContainer field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evredor.R;
import com.evredor.member.ui.view.TitledMultipleStatusContainer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout "fragment_member.xml".
 */
@SuppressWarnings("unused")
public final class FragmentMemberBinding implements ViewBinding {
    @NonNull private final TitledMultipleStatusContainer rootView;

    @NonNull public final AppBarLayout appbar;

    @NonNull public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull public final ClassicsFooter footer;

    @NonNull public final CoordinatorLayout layoutContent;

    /**
     * Holds a nested binding built from the view with id layoutHeader, so callers reach the
     * header's children through this object rather than through a plain View.
     */
    @NonNull public final LayoutMemberCenterMemberHeaderBinding layoutHeader;

    @NonNull public final LayoutMemberCenterMemberTitleBinding layoutTitle;

    /**
     * This is the same object as the root view; bind casts rootView into it instead of searching
     * by id.
     */
    @NonNull public final TitledMultipleStatusContainer multipleStatusContainer;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final SmartRefreshLayout refreshLayout;

    @NonNull public final Toolbar toolbar;

    private FragmentMemberBinding(@NonNull TitledMultipleStatusContainer rootView,
            @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ClassicsFooter footer, @NonNull CoordinatorLayout layoutContent,
            @NonNull LayoutMemberCenterMemberHeaderBinding layoutHeader,
            @NonNull LayoutMemberCenterMemberTitleBinding layoutTitle,
            @NonNull TitledMultipleStatusContainer multipleStatusContainer,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.footer = footer;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.layoutTitle = layoutTitle;
        this.multipleStatusContainer = multipleStatusContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public TitledMultipleStatusContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the TitledMultipleStatusContainer itself,
        // which bind needs as its root. addView does the attaching afterwards and then requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each one reassigns id before searching. So if both
        // footer and toolbar were missing, the exception would name footer, the earlier one.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.footer;
            ClassicsFooter footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            CoordinatorLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            // The found view becomes the root of the header's own binding. That bind runs before
            // the remaining lookups, so anything it throws surfaces ahead of a missing
            // recyclerView or toolbar.
            LayoutMemberCenterMemberHeaderBinding binding_layoutHeader = LayoutMemberCenterMemberHeaderBinding.bind(layoutHeader);

            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutMemberCenterMemberTitleBinding binding_layoutTitle = LayoutMemberCenterMemberTitleBinding.bind(layoutTitle);

            // This view is not searched for, so id is not updated. The cast throws
            // ClassCastException when rootView is not a TitledMultipleStatusContainer.
            TitledMultipleStatusContainer multipleStatusContainer = (TitledMultipleStatusContainer) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so it and
            // multipleStatusContainer end up as one object.
            return new FragmentMemberBinding((TitledMultipleStatusContainer) rootView, appbar,
                    collapsingToolbar, footer, layoutContent, binding_layoutHeader, binding_layoutTitle,
                    multipleStatusContainer, recyclerView, refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
