/*
 * Pages over a caller-supplied list of fragments, with position and count read straight from that
 * list. clear removes from the FragmentManager the fragments the base adapter attached to a
 * container, found by the tag scheme FragmentPagerAdapter uses.
 */
package com.evredor.contest.ui.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ViewMaterialFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private FragmentManager fragmentManager;
    private FragmentTransaction curTransaction;
    private List<Fragment> fragmentArrayList;

    public ViewMaterialFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> objects) {
    	super(fm);
        this.fragmentManager = fm;
        this.context = context;
        fragmentArrayList = objects;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount()
    {
        return fragmentArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        return super.instantiateItem(container, position);
    }

    /**
     * For each position, rebuilds the tag "android:switcher:<containerId>:<itemId>"; for example,
     * container id 100 and position 2 give "android:switcher:100:2" when getItemId returns the
     * position. Any fragment found under that tag is removed. The removals are committed
     * immediately, with state loss allowed, so the call also works after state has been saved.
     */
    public void clear(ViewGroup container) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment oldFragment = fragmentManager.findFragmentByTag(name);
            if (oldFragment != null) {
                curTransaction.remove(oldFragment);
            }
        }
        curTransaction.commitNowAllowingStateLoss ();
        // a committed transaction cannot be reused
        curTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
