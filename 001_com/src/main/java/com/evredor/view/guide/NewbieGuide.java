package com.evredor.view.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evredor.view.guide.core.Builder;

/**
 * Entry point of the first-use guides: NewbieGuide.with(activity or fragment) gives a Builder.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * requireActivity throws if the fragment is not attached, so call this only once it is.
     */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
