/*
 * Binds the fragment_study_exit layout, exposing its two TextViews under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind resolves tvBackToStudy and then tvExit, and
 * throws a NullPointerException naming whichever is found missing first.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentStudyExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBackToStudy;

    @NonNull
    public final TextView tvExit;

    private FragmentStudyExitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBackToStudy, @NonNull TextView tvExit) {
        this.rootView = rootView;
        this.tvBackToStudy = tvBackToStudy;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives parent-matched layout params without attaching. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_study_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyExitBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so if tvBackToStudy is present but tvExit is not, the
        // break exits with tvExit's ID.
        missingId: {
            id = R.id.tvBackToStudy;
            TextView tvBackToStudy = rootView.findViewById(R.id.tvBackToStudy);
            if (tvBackToStudy == null) {
                break missingId;
            }

            id = R.id.tvExit;
            TextView tvExit = rootView.findViewById(R.id.tvExit);
            if (tvExit == null) {
                break missingId;
            }

            // Built only when both views were found. The root must be a LinearLayout for the cast
            // to succeed.
            return new FragmentStudyExitBinding((LinearLayout) rootView, tvBackToStudy, tvExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
