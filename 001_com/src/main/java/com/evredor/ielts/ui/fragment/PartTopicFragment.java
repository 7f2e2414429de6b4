/*
 * Shows the topics of one exam part as tabs in a ViewPager, with an extra "all" tab first, inside
 * a TopicListActivity host. onCreate builds the titles and one TopicListFragment per title, each
 * given its title and the part index. onCreateView then creates the pager adapter, which serves
 * those prebuilt fragments and titles by position, and links the tab strip to the pager.
 */
package com.evredor.ielts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.R;
import com.evredor.databinding.FragmentPartTopicBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题列表-Part Fragment
 *
 */
public class PartTopicFragment extends BaseFragment {

    private FragmentPartTopicBinding binding;

    /**
     * The topics and the part index go in as arguments; initData reads them back under the same
     * "topics" and "partIndex" keys.
     */
    public static PartTopicFragment newInstance(ArrayList<String> list, int partIndex) {
        PartTopicFragment fragment = new PartTopicFragment();
        Bundle b = new Bundle();
        b.putStringArrayList("topics", list);
        b.putInt("partIndex", partIndex);
        fragment.setArguments(b);
        return fragment;
    }

    private TopicListActivity activity;

    private List<TopicListFragment> fragments;
    private List<String> titles;

    private int partIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not a TopicListActivity throws ClassCastException here.
        activity = (TopicListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPartTopicBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initData() {
        Bundle b = getArguments();
        if (b != null) {
            titles = new ArrayList<>(b.getStringArrayList("topics"));
            // The "all" tab is inserted at index 0 of a copy of the list from the arguments, so every
            // page index is one more than its topic's index in the given list. For example, with
            // topics [A, B], the tabs become [All, A, B].
            titles.add(0, getResources().getString(R.string.topic_title_all));
            partIndex = b.getInt("partIndex");
        }

        fragments = new ArrayList<>();
        if (CommonUtils.isListValid(titles)) {
            // Pages are built in title order, so fragments and titles share indexes, which getItem
            // and getPageTitle rely on. With topics [A, B] that gives three pages, the first built
            // from the "all" title.
            for (String title : titles) {
                fragments.add(TopicListFragment.newInstance(title, partIndex));
            }
        }
    }

    private void initView() {
        // The child fragment manager keeps the page fragments nested within this fragment's own
        // lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    /**
     * Returns the fragments that initData already created instead of making new ones per position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so each tab label matches its page.
            return titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept instead of being destroyed
        }
    }

}
