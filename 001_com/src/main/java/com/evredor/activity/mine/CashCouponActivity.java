/*
 * Shows the signed-in user's cash coupons on three tabbed pages: unused, used and expired. doInit
 * sets the layout, reads the user and the "type" and "month" extras, builds the pager and tabs,
 * and then requests the vouchers. On success, updateView passes each list to its page fragment and
 * rewrites the tab titles with the counts. The pager adapter keeps the fragment fields pointing at
 * the instances it actually attaches. A contact line opens a call dialog, and leaving the screen
 * with type 1 returns a result code to the caller.
 */
package com.evredor.activity.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.UserVouchers;
import com.evredor.fragments.mine.BrandNewCouponFragment;
import com.evredor.fragments.mine.OverdueCouponFragment;
import com.evredor.fragments.mine.UsedCouponFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 现金券
 */
public class CashCouponActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tbCoupon;
    /**
     * Pages in tab order: unused, used, expired. getItem and getCount read this list, and
     * instantiateItem overwrites its entries with the attached fragments.
     */
    private List<Fragment> fragmentList;
    private PagerAdapter adapter;
    /**
     * Tab titles in the same order as fragmentList; getPageTitle serves them to the tab layout.
     */
    private List<String> stringList;
    private ViewPager viewPager;

    /**
     * The three pages are created with the activity, and replaced by the restored pages when the
     * adapter hands those back. updateView pushes data straight into these same instances, so they
     * must be the ones the adapter returns.
     */
    private BrandNewCouponFragment brandNewFragment = BrandNewCouponFragment.newInstance();
    private UsedCouponFragment usedCouponFragment = UsedCouponFragment.newInstance();
    private OverdueCouponFragment overdueCouponFragment = OverdueCouponFragment.newInstance();

    private User user;
    private ImageView imgBack;
    private TextView tvTitle;
    /**
     * Intent extras that default to 0. Both are passed on to the unused-coupon page, and type 1
     * also makes onBackPressed set a result.
     */
    private int type;
    private int month;
    private TextView tvContact;
    private AlertDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void genLogJson() {

        //页面log
        Map<String, Object> maps = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(maps);

    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_cash_coupon);
        // initData must run first because getData reads user, which is null until then. initView
        // must come before getData because the response callback writes to the tabs and fragments
        // it sets up.
        initData();
        initView();
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        type = getIntent().getIntExtra("type", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    private void initView() {
        // The cancel listener reads the dialog field itself; the field is assigned before any
        // click can happen, so the listener sees the built dialog.
        dialog = new AlertDialog(this).builder()
                .setMsg("400-555-0100").setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissDialog();
                        }
                    }

                })
                .setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SysUtils.callPhone(CashCouponActivity.this);
                    }
                });
        dialog.setMsgSize(18f);

        tvContact = findViewById(R.id.tv_contact);
        tvContact.setOnClickListener(this);
        // Only the last occurrence of the number inside the contact string is underlined; the rest
        // of the text stays plain.
        SpannableStringBuilder ssb = getSpannableString(getResources().getString(R.string.custom_service_contact), "400-555-0100");
        tvContact.setText(ssb);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.cash_coupon));

        tbCoupon = findViewById(R.id.tb_layout);
        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps every page attached whichever one is showing.
        viewPager.setOffscreenPageLimit(2);
        initFragment();
    }

    private void initFragment() {
        stringList = new ArrayList<>();
        // Titles start with a count of "0" and keep it if the request fails or returns no
        // vouchers.
        stringList.add(String.format(getString(R.string.brand_new_xx), "0"));
        stringList.add(String.format(getString(R.string.used_xx), "0"));
        stringList.add(String.format(getString(R.string.overdue_xx), "0"));

        fragmentList = new ArrayList<>();
        fragmentList.add(brandNewFragment);
        fragmentList.add(usedCouponFragment);
        fragmentList.add(overdueCouponFragment);

        adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tbCoupon.addTab(tbCoupon.newTab().setText(stringList.get(0)));
        tbCoupon.addTab(tbCoupon.newTab().setText(stringList.get(1)));
        tbCoupon.addTab(tbCoupon.newTab().setText(stringList.get(2)));
        // setupWithViewPager rebuilds the tabs from the adapter, so the visible titles come from
        // getPageTitle. Tab indexes 0 to 2 match the page order that updateView relies on.
        tbCoupon.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Serves the fixed pages from fragmentList; getCount is 3 once initFragment has run.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may hand back a fragment it already holds in the FragmentManager
            // instead of calling getItem. Writing it back into the list and the matching typed
            // field keeps updateView aimed at the live page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            if (fragment instanceof BrandNewCouponFragment) {
                brandNewFragment = (BrandNewCouponFragment) fragment;
            } else if (fragment instanceof UsedCouponFragment) {
                usedCouponFragment = (UsedCouponFragment) fragment;
            } else if (fragment instanceof OverdueCouponFragment) {
                overdueCouponFragment = (OverdueCouponFragment) fragment;
            }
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

    private void getData() {
        // One request per doInit; user must be non-null here, since its device id, verify value
        // and user id are read directly.
        ApiManager.getUsersVouchers(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<UserVouchers>() {

            @Override
            public void onSuccess(UserVouchers userVouchers) {
                // A response that arrives after the activity has started finishing is dropped, so
                // no views of a closing screen are touched.
                if (!isFinishing()) {
                    updateView(userVouchers);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(UserVouchers userVouchers) {
        UserVouchers.VouchersBean vouchersBean = userVouchers.getVouchers();
        // With a null vouchers object nothing changes. Otherwise all three lists must be non-null,
        // because their sizes are read for the titles.
        if (null != vouchersBean) {
            brandNewFragment.updateData(vouchersBean.getUn_use(), type, month);
            usedCouponFragment.updateData(vouchersBean.getUsed());
            overdueCouponFragment.updateData(vouchersBean.getOver_due());

            // The title counts are list sizes; for example, 3 unused coupons format brand_new_xx
            // with "3".
            tbCoupon.getTabAt(0).setText(String.format(getString(R.string.brand_new_xx), "" + vouchersBean.getUn_use().size()));
            tbCoupon.getTabAt(1).setText(String.format(getString(R.string.used_xx), "" + vouchersBean.getUsed().size()));
            tbCoupon.getTabAt(2).setText(String.format(getString(R.string.overdue_xx), "" + vouchersBean.getOver_due().size()));

        }
    }

    private SpannableStringBuilder getSpannableString(String allString, String subString) {
        SpannableString sp = new SpannableString(allString);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sp);
        // If the substring is absent, the text is returned with no span.
        if (!allString.contains(subString))
            return ssb;
        //下划线
        int underStart = allString.lastIndexOf(subString);
        // The end is exclusive: a 12-character match starting at 20 underlines indexes 20 to 31.
        int underEnd = underStart + subString.length();
        ssb.setSpan(new UnderlineSpan(), underStart, underEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page session; onPause ends it, so the two calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                // The check keeps repeated taps from stacking a second show on a visible dialog.
                if (null != dialog && !dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With type 1 the caller receives result code 0x1011; with any other type no result is
        // set. finish is called directly instead of the super method.
        if (type == 1) {
            setResult(0x1011);
        }
        this.finish();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


}
