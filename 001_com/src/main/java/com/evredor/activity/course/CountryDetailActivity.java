/*
 * Shows one country's page with two tabs, country details and its language list, held in a
 * ViewPager under a sliding tab strip. doInit sets the layout, reads the country code, name and
 * flag from the launching intent, builds the views and pager, and then asks the server for that
 * country's info. A successful reply is split between the two fragments: the country bean plus the
 * intent's flag go to the detail tab, and the bean's language list goes to the language tab. A
 * later launch that reaches this same instance goes through onNewIntent, which re-reads the
 * extras, fetches again, retitles the page and jumps back to the first tab.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.fragments.Course.CountryDetailFragment;
import com.evredor.fragments.Course.LanguageListFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国家详情
 */
public class CountryDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgBack;

    private TextView tvTitle;
    /**
     * 国家代码
     */
    private String countryCode = "";
    /**
     * 国家名
     */
    private String countryName = "";
    private String countryFlag = "";

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] title;
    private ArrayList<Fragment> fragmentList;
    private CountryDetailFragment countryDetailFragment;
    private LanguageListFragment languageListFragment;

    private User user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters: initData must fill title and countryName before initView uses them, and
        // must load user and countryCode before getData builds the request.
        setContentView(R.layout.activity_country_detail);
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
        // Tab labels are indexed by pager position, so their order must match fragmentList: 0 is
        // the country tab, 1 the language tab.
        title = new String[]{getString(R.string.country), getString(R.string.language)};
        getIntentData();
    }

    private void getIntentData() {
        // getStringExtra gives null for a missing extra, which replaces the "" defaults set on the
        // fields.
        countryCode = getIntent().getStringExtra("countryCode");
        countryName = getIntent().getStringExtra("countryName");
        countryFlag = getIntent().getStringExtra("countryFlag");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(countryName);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        initViewPager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would still return the first intent and getIntentData
        // would reload the old country.
        setIntent(intent);
        //获取新的国家code,通知刷新fragment
        getIntentData();
        getData();
        tvTitle.setText(countryName);
        // Returns to the country tab so a new country never opens on the previous country's
        // language list.
        viewPager.setCurrentItem(0);
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // The adapter records the instances it actually shows (restored ones included), so
        // updateView can reach them directly instead of looking them up in the fragment manager.
        countryDetailFragment = CountryDetailFragment.getInstance();
        languageListFragment = LanguageListFragment.getInstance();
        fragmentList.add(countryDetailFragment);
        fragmentList.add(languageListFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Any position other than 0 is cast to LanguageListFragment, which holds only
                // while the pager has exactly the two pages added above.
                fragmentList.set(position, fragment);
                if (position == 0) {
                    countryDetailFragment = (CountryDetailFragment) fragment;
                } else {
                    languageListFragment = (LanguageListFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };

        viewPager.setAdapter(adapter);
        // The tab strip takes its labels from the same title array the adapter returns in
        // getPageTitle.
        tabLayout.setViewPager(viewPager, title);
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
    }

    private void getData() {
        // The request uses whatever countryCode is current, so onNewIntent's refetch targets the
        // new country. onFailure is empty, so a failed request leaves the fragments showing their
        // previous content.
        ApiManager.getCountryInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), countryCode, new HttpCallback<CountryInfoWrapper>() {
            @Override
            public void onSuccess(CountryInfoWrapper countryInfoWrapper) {
                // A reply that arrives after the page started closing is dropped rather than
                // pushed into fragments being torn down.
                if (!isFinishing()) {
                    updateView(countryInfoWrapper);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(CountryInfoWrapper countryInfoWrapper) {
        CountryInfoWrapper.CountryInfoBean countryInfo = countryInfoWrapper.getCountry_info();
        // When the reply has no country_info, neither fragment is touched.
        if (countryInfo != null) {
            // The flag comes from the launching intent, not from the server reply.
            countryDetailFragment.updateView(countryInfo,countryFlag);
            languageListFragment.updateView(countryInfo.getLangsInfo());
        }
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

    @Override
    public void genLogJson() {
        // Page log parameters are built from an empty map, so no page-specific keys are recorded.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
