/*
 * Binds fragment_mate_home_parent, whose root is itself the MultipleStatusContainer. The binding
 * therefore holds that one view twice: as the private root returned by getRoot and as the public
 * multipleStatusContainer field. bind does no child lookup, so no missing-id error can arise here.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;

/**
 * A view binding class for the layout "fragment_mate_home_parent.xml".
 */
@SuppressWarnings("unused")
public final class FragmentMateHomeParentBinding implements ViewBinding {
    @NonNull private final MultipleStatusContainer rootView;

    @NonNull public final MultipleStatusContainer multipleStatusContainer;

    private FragmentMateHomeParentBinding(@NonNull MultipleStatusContainer rootView,
            @NonNull MultipleStatusContainer multipleStatusContainer) {
        this.rootView = rootView;
        this.multipleStatusContainer = multipleStatusContainer;
    }

    @Override
    @NonNull
    public MultipleStatusContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMateHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMateHomeParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the container rather than the parent. addView
        // attaches it only when asked, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mate_home_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMateHomeParentBinding bind(@NonNull View rootView) {
        // Only a null argument is rejected here, with the message rootView. A non-null view of
        // another type fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MultipleStatusContainer multipleStatusContainer = (MultipleStatusContainer) rootView;

        return new FragmentMateHomeParentBinding((MultipleStatusContainer) rootView,
          multipleStatusContainer);
    }
}
