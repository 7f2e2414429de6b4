/*
 * Wraps the item_tab_single_chapter_with_live_last layout, whose root is a LinearLayout that
 * exposes no child views. An instance comes from inflate, which builds the view tree and then
 * hands it to bind, or from bind on a view inflated elsewhere.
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

public final class ItemTabSingleChapterWithLiveLastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemTabSingleChapterWithLiveLastBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabSingleChapterWithLiveLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabSingleChapterWithLiveLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent shape the root's LayoutParams without adding the view
        // yet, so attachment stays under the caller's flag.
        View root = inflater.inflate(R.layout.item_tab_single_chapter_with_live_last, parent, false);
        // If attachToParent is true while parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabSingleChapterWithLiveLastBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new ItemTabSingleChapterWithLiveLastBinding((LinearLayout) rootView);
    }
}
