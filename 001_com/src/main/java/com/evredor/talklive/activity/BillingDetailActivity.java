/*
 * Shows billing records of a room as swipeable tabs whose count depends on the "role" extra.
 * doInit reads roomId and role from the intent first, because initView chooses the title, the tab
 * titles and the fragments from role. With role 0 there are three tabs (received, sent, live
 * info); with any other role there are two. fpAdapter serves the fragments list and the titles
 * array by position, so both must be built in the same order and have equal length before the
 * adapter is set.
 */
package com.evredor.talklive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityBillingDetailBinding;
import com.evredor.talklive.fragment.BillingExpendFragment;
import com.evredor.talklive.fragment.BillingInfoFragment;
import com.evredor.talklive.fragment.BillingReceivedFragment;
import com.evredor.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BillingDetailActivity extends BaseActivity {
    private String roomId;
    private int role;
    private ActivityBillingDetailBinding binding;
    private List<Fragment> fragments;
    private String[] titles;

    public static void newInstance(Context context, String roomId, int role) {
        Intent intent = new Intent(context, BillingDetailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityBillingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIntentData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        // Passes -1 as the colour int, which as ARGB is opaque white, then switches the status bar
        // to dark mode.
        StatusBarUtil.setColorNoTranslucent(this, -1);
        StatusBarUtil.setColorForSwipeBack(this, -1, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A null intent leaves roomId null and role 0.
        if (null != intent) {
            roomId = intent.getStringExtra("roomId");
            role = intent.getIntExtra("role", 0);
        }
    }

    public void initView() {
        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        if (role == 0) {
            binding.llTitle.tvTitle.setText(getResources().getString(R.string.room_option_earning));
        } else {
            binding.llTitle.tvTitle.setText(getResources().getString(R.string.room_option_gift));
        }
        initTitles();
        initFragments();
        // initTitles and initFragments must run before the adapter is set, because getCount and
        // getPageTitle read the fields they fill.
        binding.viewPager.setAdapter(fpAdapter);
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }

    private void initTitles() {
        if (role == 0) {
            titles = new String[]{getResources().getString(R.string.gift_receive),
                    getResources().getString(R.string.gift_sent), getResources().getString(R.string.live_info)};
        } else {
            titles = new String[]{getResources().getString(R.string.gift_receive),
                    getResources().getString(R.string.gift_sent)};
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Only the received fragment gets role; the order here must match titles, so index 0 is
        // received, 1 sent and 2 live info.
        fragments.add(BillingReceivedFragment.newInstance(roomId, role));
        fragments.add(BillingExpendFragment.newInstance(roomId));
        if (role == 0) {
            fragments.add(BillingInfoFragment.newInstance(roomId));
        }
    }

    /**
     * Built while the activity object is constructed, before doInit runs; it reads fragments and
     * titles only when the pager asks for pages.
     */
    FragmentPagerAdapter fpAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
            return titles[position];
        }

        // Empty override without a super call, so pages leaving the pager are not removed by the
        // adapter.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    };
}
