/*
 * Binds the fragment_study_guide layout, whose root is a ReboundScrollView holding two
 * RadiusImageViews and a LinearLayout. inflate creates the tree and calls bind. bind resolves
 * img_test, img_zero and llHome in order and throws a NullPointerException naming the first one
 * missing. Only on full success does it return the holder of those three views.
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
import com.evredor.view.RadiusImageView;
import com.evredor.view.ReboundScrollView;

public final class FragmentStudyGuideBinding implements ViewBinding {
    @NonNull
    private final ReboundScrollView rootView;

    @NonNull
    public final RadiusImageView imgTest;

    @NonNull
    public final RadiusImageView imgZero;

    @NonNull
    public final LinearLayout llHome;

    private FragmentStudyGuideBinding(@NonNull ReboundScrollView rootView,
            @NonNull RadiusImageView imgTest, @NonNull RadiusImageView imgZero,
            @NonNull LinearLayout llHome) {
        this.rootView = rootView;
        this.imgTest = imgTest;
        this.imgZero = imgZero;
        this.llHome = llHome;
    }

    /**
     * Returns the ReboundScrollView type itself, so callers can use its own methods without a
     * cast.
     */
    @Override
    @NonNull
    public ReboundScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is explicit below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_study_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID first, so if img_test is found but img_zero is not, llHome is
        // never searched and the message names img_zero.
        missingId: {
            id = R.id.img_test;
            RadiusImageView imgTest = rootView.findViewById(R.id.img_test);
            if (imgTest == null) {
                break missingId;
            }

            id = R.id.img_zero;
            RadiusImageView imgZero = rootView.findViewById(R.id.img_zero);
            if (imgZero == null) {
                break missingId;
            }

            id = R.id.llHome;
            LinearLayout llHome = rootView.findViewById(R.id.llHome);
            if (llHome == null) {
                break missingId;
            }

            // The root must be a ReboundScrollView, or this cast throws ClassCastException after
            // all children were found.
            return new FragmentStudyGuideBinding((ReboundScrollView) rootView, imgTest, imgZero,
                    llHome);
        }
        // Only a break leads here. The recorded ID is turned into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
