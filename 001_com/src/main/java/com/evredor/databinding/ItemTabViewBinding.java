/*
 * Binds the item_tab_view layout, a LinearLayout root holding one ImageView with ID img_tab.
 * inflate builds the tree from the layout and passes it to bind. bind looks up the image and
 * stores both views in an immutable holder, so callers reach the image without repeating the
 * lookup.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemTabViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by the private constructor after bind has checked it, so it is never null on a
     * constructed binding.
     */
    @NonNull
    public final ImageView imgTab;

    private ItemTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab) {
        this.rootView = rootView;
        this.imgTab = imgTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here, and the view is added below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabViewBinding bind(@NonNull View rootView) {

        // Missing identifiers
        String missingId;
        // findViewById searches the root itself and its descendants. A null rootView fails on this
        // call with a plain NullPointerException, not with the message below.
        ImageView imgTab = rootView.findViewById(R.id.img_tab);
        if (imgTab == null) {
            // Turns the numeric ID into its full resource name, for example one ending in
            // id/img_tab, so the exception names the absent view.
            missingId = rootView.getResources().getResourceName(R.id.img_tab);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemTabViewBinding((LinearLayout) rootView, imgTab);
    }
}
