/*
 * Binds the fragment_match_word layout, exposing its FormTypeLayout and MatchWordLayout children
 * beneath a root LinearLayout. inflate creates the views and forwards the root to bind. bind looks
 * up formTypeLayout first and matchWordLayout second; the first one that is absent stops the
 * lookup and is named in a NullPointerException.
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
import com.evredor.course.ui.view.formType.matchWord.MatchWordLayout;
import com.evredor.course.ui.view.type.FormTypeLayout;

/**
 * A view binding class for the layout "fragment_match_word.xml".
 */
@SuppressWarnings("unused")
public final class FragmentMatchWordBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final FormTypeLayout formTypeLayout;

    @NonNull public final MatchWordLayout matchWordLayout;

    private FragmentMatchWordBinding(@NonNull LinearLayout rootView,
            @NonNull FormTypeLayout formTypeLayout, @NonNull MatchWordLayout matchWordLayout) {
        this.rootView = rootView;
        this.formTypeLayout = formTypeLayout;
        this.matchWordLayout = matchWordLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // and that root is the view bind must receive. addView attaches it only when requested,
        // and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_match_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchWordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.formTypeLayout;
            FormTypeLayout formTypeLayout = rootView.findViewById(id);
            if (formTypeLayout == null) {
                break missingId;
            }

            // This is reached only after formTypeLayout was found. id is reassigned before the
            // lookup, so a miss here reports matchWordLayout rather than the earlier id.
            id = R.id.matchWordLayout;
            MatchWordLayout matchWordLayout = rootView.findViewById(id);
            if (matchWordLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout.
            return new FragmentMatchWordBinding((LinearLayout) rootView, formTypeLayout,
                    matchWordLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
