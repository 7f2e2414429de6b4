/*
 * Holds typed references to three LinearLayout children of the fragment_smart_revision layout,
 * whose root is also a LinearLayout. inflate builds the view tree and passes it to bind. bind
 * finds llAutoSpeak, llRepeatReading and llWrong in that order and either builds the binding or
 * throws a NullPointerException that names the first one absent.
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

public final class FragmentSmartRevisionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAutoSpeak;

    @NonNull
    public final LinearLayout llRepeatReading;

    @NonNull
    public final LinearLayout llWrong;

    private FragmentSmartRevisionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAutoSpeak, @NonNull LinearLayout llRepeatReading,
            @NonNull LinearLayout llWrong) {
        this.rootView = rootView;
        this.llAutoSpeak = llAutoSpeak;
        this.llRepeatReading = llRepeatReading;
        this.llWrong = llWrong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartRevisionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no container layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartRevisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // happens separately, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_smart_revision, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartRevisionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a view is absent the break carries that view's ID
        // out of the block. If all three are present, the return skips the throw.
        missingId: {
            id = R.id.llAutoSpeak;
            LinearLayout llAutoSpeak = rootView.findViewById(R.id.llAutoSpeak);
            if (llAutoSpeak == null) {
                break missingId;
            }

            id = R.id.llRepeatReading;
            LinearLayout llRepeatReading = rootView.findViewById(R.id.llRepeatReading);
            if (llRepeatReading == null) {
                break missingId;
            }

            id = R.id.llWrong;
            LinearLayout llWrong = rootView.findViewById(R.id.llWrong);
            if (llWrong == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout. Any other root type throws
            // ClassCastException here, after all three children have been found.
            return new FragmentSmartRevisionBinding((LinearLayout) rootView, llAutoSpeak,
                    llRepeatReading, llWrong);
        }
        // Runs only after a break, turning the stored ID into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
