/*
 * Binds the fragment_member_benefit layout, a root LinearLayout holding a required
 * MultipleStatusContainer with id multipleStatusContainer. inflate creates the tree and hands its
 * root to bind. bind finds the container by id and either builds the binding or throws, naming the
 * absent id.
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

/**
 * A view binding class for the layout "fragment_member_benefit.xml".
 */
@SuppressWarnings("unused")
public final class FragmentMemberBenefitBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * This view is found by id beneath the root rather than being the root, so it is a different
     * view from the one getRoot returns.
     */
    @NonNull public final MultipleStatusContainer multipleStatusContainer;

    private FragmentMemberBenefitBinding(@NonNull LinearLayout rootView,
            @NonNull MultipleStatusContainer multipleStatusContainer) {
        this.rootView = rootView;
        this.multipleStatusContainer = multipleStatusContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. addView then
        // attaches it when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_member_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberBenefitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.multipleStatusContainer;
            MultipleStatusContainer multipleStatusContainer = rootView.findViewById(id);
            // A miss leaves id at multipleStatusContainer, and its resource name goes into the
            // NullPointerException message.
            if (multipleStatusContainer == null) {
                break missingId;
            }

            return new FragmentMemberBenefitBinding((LinearLayout) rootView,
                    multipleStatusContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
