/*
 * Shows the coin balance of the application's current user, with a buy button that opens
 * CoinRechargeActivity, above a two-tab pager of task and record fragments. The balance is read
 * again on every AccountChangeEvent. The event arrives through the EventBus registration made in
 * doInit and dropped in doDestroy.
 */
package com.evredor.activity.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.databinding.ActivityCoinAccountBinding;
import com.evredor.fragments.mine.CoinDetailFragment;
import com.evredor.fragments.mine.CoinTaskFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's coin account: the coin balance, the coin tasks and the coin records, and a way to
 * buy coins.
 */
public class CoinAccountActivity extends BaseActivity {

    private ActivityCoinAccountBinding binding;

    @Override
    public void doInit() {
        binding = ActivityCoinAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvRight.setText(getString(R.string.buy_coins));
        binding.tvRight.setOnClickListener(v -> startActivity(new Intent(this, CoinRechargeActivity.class)));
        // Filled before the pager is set up, so the balance shows at once.
        updateCoins();

        // Both fragments are created once here, and the adapter returns these same instances;
        // titles follow the same order, tasks first.
        Fragment[] fragments = {CoinTaskFragment.newInstance(), CoinDetailFragment.newInstance()};
        String[] titles = {getString(R.string.coin_task), getString(R.string.talk_coins_detail_record)};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Tabs take their labels from titles by position, so the two arrays must stay the same
        // length.
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }

    private void updateCoins() {
        binding.tvCoinsNum.setText(String.valueOf(KuyuApplication.getUser_2().getCoins()));
    }

    // 完成金币任务后刷新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountChangeEvent event) {
        updateCoins();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {
    }
}
