/*
 * Lists the examiners, grouped by category, with one tab per category. doInit loads the current
 * user, sets up the title bar, requests all examiners, shows either the member badge or the coin
 * count, and then registers for EventBus events. The coin-purchase and profile-update events
 * reload the user and refresh that badge-or-coins area. Clicks are throttled. The back and
 * complete buttons close the screen, while the coin and member areas open the recharge or member
 * screens only when the network is available.
 */
package com.evredor.ielts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivityExaminerListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.AllExaminerBean;
import com.evredor.ielts.model.ExaminerCategoryBean;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.ielts.ui.fragment.ExaminerListFragment;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.MathUtil;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminerListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityExaminerListBinding binding;

    private User user;

    /**
     * Runs parallel to titles, and the inner adapter reads both lists by index.
     */
    private List<ExaminerListFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public static void newInstance(Context context) {
        Intent mIntent = new Intent(context, ExaminerListActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_efefef));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_efefef), 0);
        StatusBarUtil.darkMode(this);

    }

    @Override
    public void doInit() {
        binding = ActivityExaminerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        // initView runs after initData, because it formats the user's coin count.
        initView();
        getData();
        updateMemberState();
        // Registration comes last and is undone in doDestroy.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.llCoins.setOnClickListener(this);
        binding.llTitle.llMember.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.llTitle.tvCoins.setTypeface(KuyuApplication.mediumTypeface);
        binding.llTitle.tvMember.setTypeface(KuyuApplication.mediumTypeface);
        // updateMemberState writes this text again for non-members, so this assignment only gives
        // the initial value.
        binding.llTitle.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        binding.tvComplete.setTypeface(KuyuApplication.boldTypeface);
    }

    private void getData() {
        ApiManager.getAllExaminers(user.getUserId(), new HttpCallback<AllExaminerBean>() {
            @Override
            public void onSuccess(AllExaminerBean response) {
                // This check skips the update if the screen is already finishing when the
                // asynchronous reply arrives. A null payload or a failure changes nothing.
                if (isFinishing()) return;
                AllExaminerBean data = response.getData();
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {
                //do nothing
            }
        });
    }

    private void updateView(AllExaminerBean data) {
        List<ExaminerCategoryBean> categoryList = data.getCategoryList();
        // When the category list is null or empty, constructData is skipped. The adapter is then
        // built over the lists as they already are, which start out empty.
        if (CommonUtils.isListValid(categoryList)) {
            constructData(categoryList);
        }
        // The tabs are bound after the adapter is set, because their labels come from
        // getPageTitle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void constructData(List<ExaminerCategoryBean> categoryList) {
        titles.clear();
        fragments.clear();
        for (ExaminerCategoryBean model : categoryList) {
            titles.add(model.getCategory());
            // Each category becomes one tab, titled with its category name and showing its own
            // examiner list.
            fragments.add(ExaminerListFragment.newInstance(model.getExaminerList()));
        }
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //停止播放
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // The click is dropped when isFastClick(500) returns true.
        if (ClickCheckUtils.isFastClick(500)) return;
        switch (view.getId()) {
            // Back and complete both close the screen with the same slide-right animation.
            case R.id.imgBack,R.id.tvComplete -> {
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
            case R.id.llCoins -> {
                // Without a network connection, the click does nothing and no screen opens.
                if (isNetworkAvailable()) {
                    RechargeDialogActivity.newInstance(this);
                }
            }
            case R.id.llMember -> {
                if (isNetworkAvailable()) {
                    MemberProductActivity.newInstance(this);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // The user is fetched again from the application, because a purchase changes the stored
        // coin count and member state.
        user = KuyuApplication.getUser_2();
        updateMemberState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        user = KuyuApplication.getUser_2();
        updateMemberState();
    }

    private void updateMemberState() {
        // Members see only the member area. Non-members see only the coin area, with its count
        // refreshed from the user just loaded.
        if (user.isMemberValid()) {
            binding.llTitle.llMember.setVisibility(View.VISIBLE);
            binding.llTitle.llCoins.setVisibility(View.GONE);
        } else {
            binding.llTitle.llMember.setVisibility(View.GONE);
            binding.llTitle.llCoins.setVisibility(View.VISIBLE);
            binding.llTitle.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
    }

    //显示完成按钮
    public void showCompleteButton() {
        // Nothing in this activity hides the button again, and tapping it finishes the screen just
        // as back does.
        binding.tvComplete.setVisibility(View.VISIBLE);
    }

    /**
     * Serves pages from the activity's fragments and titles lists at each index, and its count
     * follows the size of fragments.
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
            return titles.get(position);
        }

        /**
         * super is not called, so examiner fragments that scroll out of range stay alive, along
         * with their state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁fragment
        }
    }
}
