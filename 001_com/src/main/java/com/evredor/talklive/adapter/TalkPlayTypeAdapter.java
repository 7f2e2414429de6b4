package com.evredor.talklive.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the talk play types (scene, study) for a ViewPager2: one given fragment per page.
 */
public class TalkPlayTypeAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    /**
     * The list is stored as given, not copied, so each position maps to the same fragment object
     * the caller supplied.
     */
    public TalkPlayTypeAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns that same instance every time; position must be within 0 to size minus 1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
