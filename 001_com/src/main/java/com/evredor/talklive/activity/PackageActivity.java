/*
 * Shows the user's treasure box as three swipeable tabs: avatar frames, received gifts and
 * check-in gifts. Each tab is a fragment created with the room id from the launch intent. initView
 * builds the parallel title and fragment lists before attaching the pager adapter, because the
 * adapter reads both lists on every call.
 */
package com.evredor.talklive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityPackageBinding;
import com.evredor.talklive.fragment.PackageAvatarFragment;
import com.evredor.talklive.fragment.PackageGiftFragment;
import com.evredor.talklive.fragment.PackageReceiveFragment;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的寶箱
 */
public class PackageActivity extends BaseActivity {

    private ActivityPackageBinding binding;
    private String roomId;
    /**
     * Parallel to fragments, so titles[i] labels fragments.get(i). Both hold three entries, in the
     * same order.
     */
    private String[] titles;
    private List<Fragment> fragments;

    public static void newInstance(Context context, String roomId) {
        Intent intent = new Intent(context, PackageActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityPackageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getIntentData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    private void getIntentData() {
        Intent it = getIntent();
        // With no intent, roomId stays null and the fragments receive null.
        if (it != null) {
            roomId = it.getStringExtra("roomId");
        }
    }

    public void initView() {
        binding.llTitle.imgBack.setOnClickListener(v -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.type_package));

        // Both lists must exist before setAdapter, otherwise getCount and getPageTitle would read
        // null.
        initTitles();//初始化tab标题
        initFragments();//初始化Fragment

        binding.viewPager.setAdapter(fpAdapter);
        // The tab layout takes the title array directly, so its order must match the fragment
        // list.
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }

    /**
     * 初始化tab标题
     */
    private void initTitles() {
        titles = new String[]{getResources().getString(R.string.avatar_border), getString(R.string.received_gift), getResources().getString(R.string.clock_in_gift)};
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        //头像框
        fragments.add(PackageAvatarFragment.newInstance(roomId));
        //获赠
        fragments.add(PackageReceiveFragment.newInstance(roomId));
        //打卡时获赠
        fragments.add(PackageGiftFragment.newInstance(roomId));
    }

    /**
     * Created while the activity object is constructed, but its methods only touch fragments and
     * titles after initView has filled them.
     */
    FragmentPagerAdapter fpAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // Skipping the superclass call means pages scrolled out of range are not detached, so all
        // three fragments keep their views.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁Fragment
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {


    }

    @Override
    public void genLogJson() {

    }

}
