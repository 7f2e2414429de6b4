/*
 * Wraps the activity_black_list layout so callers reach its title bar and status container through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by ID, wraps the included title bar in its own
 * binding and constructs the instance. Once built, every field points at a view found under that
 * same root.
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
import com.evredor.component.multiStatus.MultipleStatusContainer;

public final class ActivityBlackListBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts whatever view it is given to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for the included title bar, built from the view with ID llTitle rather than holding
     * that view itself.
     */
    @NonNull
    public final IncludeTitleBarBinding llTitle;

    @NonNull
    public final MultipleStatusContainer multipleStatusContainer;

    private ActivityBlackListBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBarBinding llTitle,
            @NonNull MultipleStatusContainer multipleStatusContainer) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.multipleStatusContainer = multipleStatusContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below, and attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.activity_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlackListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so when a view is missing the break
        // leaves id naming exactly that view for the message below; lookups stop at the first
        // miss.
        missingId: {
            id = R.id.llTitle;
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            IncludeTitleBarBinding binding_llTitle = IncludeTitleBarBinding.bind(llTitle);

            id = R.id.multipleStatusContainer;
            MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
            if (multipleStatusContainer == null) {
                break missingId;
            }

            return new ActivityBlackListBinding((LinearLayout) rootView, binding_llTitle,
                    multipleStatusContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
