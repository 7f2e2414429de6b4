/*
 * Wraps activity_card_text_content, a CoordinatorLayout screen with an app bar, collapsing
 * toolbar, toolbar, cover and action images, a nested scroll view, a WebView and text labels, each
 * exposed as a typed field. inflate creates the tree and passes its root to bind. bind resolves
 * eleven IDs in declaration order and aborts on the first absent one with an exception naming it.
 * Otherwise it builds the binding, whose fields all live under that one root.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class ActivityCardTextContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Comes from the multiline collapsing toolbar library, not Material's own; the view under
     * collapsing_toolbar must be this class or bind fails with ClassCastException.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView imgBack;

    /**
     * Custom RoundAngleImageView, found under ID img_cover and typed to match.
     */
    @NonNull
    public final RoundAngleImageView imgCover;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final LinearLayout leftOperationLayout;

    @NonNull
    public final NestedScrollView nsView;

    /**
     * The androidx appcompat Toolbar, matching the import; a framework Toolbar under this ID would
     * not be assignable here.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
     * null.
     */
    private ActivityCardTextContentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ImageView imgBack, @NonNull RoundAngleImageView imgCover,
            @NonNull ImageView imgShare, @NonNull LinearLayout leftOperationLayout,
            @NonNull NestedScrollView nsView, @NonNull Toolbar toolbar,
            @NonNull TextView tvPlayCount, @NonNull TextView tvTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
        this.imgShare = imgShare;
        this.leftOperationLayout = leftOperationLayout;
        this.nsView = nsView;
        this.toolbar = toolbar;
        this.tvPlayCount = tvPlayCount;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardTextContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardTextContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true the caller must
        // pass a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_card_text_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardTextContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id, searches the subtree under the root and breaks out on null; for
        // example, if ns_view is absent, the six earlier lookups succeed, id stays R.id.ns_view,
        // and control jumps past the return to the throw.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_cover;
            RoundAngleImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.left_operation_layout;
            LinearLayout leftOperationLayout = rootView.findViewById(id);
            if (leftOperationLayout == null) {
                break missingId;
            }

            id = R.id.ns_view;
            NestedScrollView nsView = rootView.findViewById(id);
            if (nsView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root to CoordinatorLayout happens last, so a wrong root type surfaces as
            // ClassCastException only once every child was found.
            return new ActivityCardTextContentBinding((CoordinatorLayout) rootView, appbar,
                    collapsingToolbar, imgBack, imgCover, imgShare, leftOperationLayout, nsView,
                    toolbar, tvPlayCount, tvTitle, webView);
        }
        // Resolves the failing ID to its resource name; the error is a NullPointerException
        // carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
