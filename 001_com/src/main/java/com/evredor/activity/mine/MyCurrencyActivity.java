/*
 * Shows the user's money account: a balance header over two swipeable tabs, a deal-detail list and
 * a withdrawal page. onCreate builds the views and tabs. onResume refreshes the balance and checks
 * whether the user may withdraw. The balance request also saves coins and total money into the
 * cached User record and passes the withdrawable CNY amount to the withdrawal fragment. If
 * withdrawal is not allowed, a non-cancelable dialog offers identity verification or closes the
 * screen.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.ApplicationStatus;
import com.evredor.bean.UserAccountInfo;
import com.evredor.fragments.mine.DealDetailFragment;
import com.evredor.fragments.mine.EnchashmentFragment;
import com.evredor.utils.MathUtil;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 货币帐户
 */
public class MyCurrencyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvBalance; //余额
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Both fragments are created with the activity; the adapter replaces them with the instances
     * it actually shows, so the adapter pages and the balance callback refer to the same instances.
     */
    private DealDetailFragment detailFragment = DealDetailFragment.newInstance();
    private EnchashmentFragment enchashmentFragment = EnchashmentFragment.newInstance();
    private List<String> stringList;
    /**
     * Read from the "type" intent extra, with -1 when absent; only the value 1 changes behaviour,
     * by opening the withdrawal tab.
     */
    private int type = -1;
    /**
     * Cached in initview from KuyuApplication.getUser_2(); when it is null, both the balance
     * request and the permission check are skipped.
     */
    private User user;
    /**
     * Kept as a field so the negative button and onDestroy can dismiss the same dialog instance.
     */
    private AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_currency);
        initview();
        initdata();

    }

    /**
     * Runs after onCreate and again on every return to this screen, for example after coming back
     * from the verification screens, so the balance and withdrawal permission are re-fetched each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initBalance();
        checkPermission();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initview() {
        // The user must be loaded before initBalance below, because getDataFromServer reads it.
        user = KuyuApplication.getUser_2();
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.money_account));
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_viewpager);

        initBalance();
    }

    /**
     * 初始化余额
     */
    private void initBalance() {
        getDataFromServer();
    }

    private void initdata() {

        // When the extra is missing, the default -1 keeps the first tab, the deal detail,
        // selected.
        type = getIntent().getIntExtra("type", -1);

        stringList = new ArrayList<String>();
        stringList.add(getString(R.string.deal_detail));
        stringList.add(getString(R.string.enchashment));

        // The order here must match stringList: index 0 is the deal detail and index 1 the
        // withdrawal page, and instantiateItem relies on that same order when it casts.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(detailFragment);
        fragmentList.add(enchashmentFragment);

        adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.addTab(tabLayout.newTab().setText(stringList.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(stringList.get(1)));
        // setupWithViewPager ties tab selection to the pager, and tab titles come from the
        // adapter's getPageTitle, which reads stringList.
        tabLayout.setupWithViewPager(viewPager);

        // Selecting tab 1 after linking the tabs to the pager also moves the pager to the
        // withdrawal page.
        if(1 == type){
            tabLayout.getTabAt(1).select();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the soft keyboard on every page switch, but only if some view currently
                // has focus.
                hideIputKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called by FragmentPagerAdapter only when the FragmentManager holds no fragment for
            // that position yet.
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fragment the FragmentManager already has, such as one
            // restored after the activity is recreated, or a new one from getItem; the fields and
            // the list are updated to that instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Any position other than 0 is treated as the withdrawal page, which holds only while
            // there are exactly two pages.
            if (position == 0) {
                detailFragment = (DealDetailFragment) fragment;
            } else {
                enchashmentFragment = (EnchashmentFragment) fragment;
            }
            // Keeps fragmentList in step so that getItem and getCount see the same instances as
            // the fields.
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringList.get(position);
        }
    }

    /** 检测是否可以提现
     *
     */
    private void checkPermission(){
        if (user == null) return;
        // Asks the server whether this user may withdraw cash; a failure only logs the error and
        // shows no dialog.
        RestClient.getApiService().applicationStatus(user.getDeviceid(), user.getVerify(), user.getUserId(), new retrofit.Callback<ApplicationStatus>() {
            @Override
            public void success(ApplicationStatus applicationStatus, Response response) {
                if(applicationStatus != null){
                    ApplicationStatus.ResultBean result = applicationStatus.getResult();
                    // Withdrawal is allowed only when has_apply and state are both 1; any other
                    // pair, for example has_apply 1 with state 0, shows the no-permission dialog.
                    if(result.getHas_apply() == 1 && 1 == result.getState()){
                        //有权限
                    }else{
                        showNoPermission();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });

    }

    /** 对话框显示无权限
     *
     */
    private void showNoPermission(){

        // Positive button opens an identity screen chosen by the user's authentication state;
        // negative button closes the dialog and leaves this activity.
        dialog = new AlertDialog(this).builder()
                .setMsg(getString(R.string.cannot_withdraws_cash))
                .setPositiveButton(getString(R.string.goto_verification),getResources().getColor(R.color.schedule_text_doing_color),new

                        View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent;
                                // An authentication state of 1 leads to the submitted-verification
                                // screen; any other value leads to the qualification form.
                                if (1 == user.getAuthenState()) {
                                    intent =new Intent(MyCurrencyActivity.this, IdentityVerificationSubmittedActivity.class);
                                } else {
                                    intent =new Intent(MyCurrencyActivity.this, IdentityQualificationActivity.class);
                                }
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton(getString(R.string.cancel), Color.BLACK,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses before finish so the dialog window is not left
                                // attached to a finishing activity.
                                dialog.dismissDialog();
                                MyCurrencyActivity.this.finish();
                            }
                        });
        try{
            // Showing a dialog on a finishing activity can throw, so it is skipped in that case;
            // any exception from show is caught and ignored.
            if(!isFinishing()){
                // With cancel disabled, back and outside taps do nothing, so only the two buttons
                // can close the dialog.
                dialog.setCancelable(false);
                dialog.show();
            }
        }catch(Exception e){

        }
    }

    /** 获取数据
     *
     */
    private void getDataFromServer() {
        if(user != null){
            RestClient.getApiService().userAccountInfo(user.getDeviceid(), user.getVerify(), user.getUserId(),
                    new retrofit.Callback<UserAccountInfo>() {
                        @Override
                        public void success(UserAccountInfo userAccountInfo, Response response) {
                            if (userAccountInfo != null) {
                                UserAccountInfo.AccountInfoBean data = userAccountInfo.getAccount_info();
                                if(data != null){
                                    // total_money is formatted by MathUtil.formatNum for the
                                    // header, and the same raw value is stored as the user's
                                    // currency.
                                    tvBalance.setText(MathUtil.formatNum(data.getTotal_money())); //账户余额
                                    user.setCoins(data.getCoins());
                                    user.setCurrency(data.getTotal_money());
                                    // Saves the updated coins and currency into the local User
                                    // record so that other screens reading it see the new figures.
                                    user.save();
                                    // Uses the instance captured by instantiateItem, so the amount
                                    // reaches the fragment that is actually displayed.
                                    if (enchashmentFragment != null) {
                                        enchashmentFragment.setAvailableMoney(data.getCNY()); //可提现金额
                                    }
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Dismissing a dialog that is still showing when the activity is destroyed avoids a
            // leaked window; any exception here is ignored.
            if(dialog != null && dialog.isShowing()){
                dialog.dismissDialog();
                dialog = null;
            }
        }catch(Exception e){
        }
    }

    public void hideIputKeyboard() {
        // With nothing focused there is no window token to hide from, so the call is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager mIMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mIMM.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
