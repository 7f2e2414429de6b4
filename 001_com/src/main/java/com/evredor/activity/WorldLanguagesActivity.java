/*
 * Fetches language-map data for the current user and shows four summary counts above a tab strip
 * with one tab per world region. doInit loads the user and five region titles, binds views, then
 * calls getData. getContentData calls ApiManager.getLanguageMaps. On success it switches to
 * content, writes the counts with their numbers coloured, builds one WorldLanguagesFragment per
 * title, wires them to the ViewPager and SlidingTabLayout, and tells scrollableLayout which
 * fragment's content scrolls. The same response is flattened into searchList, a deduplicated list
 * of countries handed to SearchCountryActivity from the search icon, which initView hides. On
 * failure showError is called, and the retry button calls retry().
 */
package com.evredor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.evredor.activity.course.SearchCountryActivity;
import com.evredor.bean.languagemap.AreasInfoBean;
import com.evredor.bean.languagemap.CountriesInfoBean;
import com.evredor.bean.languagemap.LanguageMapsWrapper;
import com.evredor.bean.languagemap.MapsBean;
import com.evredor.bean.languagemap.StaticsBean;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.fragments.Course.WorldLanguagesFragment;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.scrollableLayout.ScrollableHelper;
import com.evredor.view.scrollableLayout.ScrollableLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorldLanguagesActivity extends BaseMultiStatusActivity implements View.OnClickListener {

    /**
     * Taken from KuyuApplication.getUser_2 in initData. Its device id, user id and verify value
     * are sent with the request, so it must be non-null by then.
     */
    private User user;

    private ImageView imgBack;           //后退按钮
    private ImageView imgSearch;         //搜索按钮
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ScrollableLayout scrollableLayout;
    private TextView tvLanguageNum;
    private TextView tvRadioNum;
    private TextView tvPartnerNum;
    private TextView tvProfileNum;

    /**
     * There are five region names. The length fixes how many fragments are built, and title i
     * labels the map entry at index i.
     */
    private String[] title;
    private ArrayList<ScrollAbleFragment> fragmentList;
    /**
     * This is final and is only ever appended to, so it keeps countries from every successful
     * load. Duplicates are skipped through contains.
     */
    private final List<CountriesInfoBean> searchList = new ArrayList<CountriesInfoBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_world_languages);

        initData();
        initView();
        // getData comes last because the request callbacks write into the views that initView
        // binds.
        getData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        title = new String[]{
                getString(R.string.loc_europe),
                getString(R.string.loc_asia),
                getString(R.string.loc_africa),
                getString(R.string.loc_americas),
                getString(R.string.loc_pacific)};
    }

    /**
     * 初始化View
     */
    private void initView() {
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        scrollableLayout = findViewById(R.id.scrollablelayout);
        scrollableLayout.setTitleHeight(0);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgSearch = findViewById(R.id.img_right);
        imgSearch.setImageResource(R.drawable.img_search_white);
        // The icon is hidden but its listener is still set, so making it visible again is enough
        // to re-enable search.
        imgSearch.setVisibility(View.GONE);     //隐藏搜索
        imgSearch.setOnClickListener(this);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        tvLanguageNum = findViewById(R.id.tv_language_num);
        tvRadioNum = findViewById(R.id.tv_radio_num);
        tvPartnerNum = findViewById(R.id.tv_partner_num);
        tvProfileNum = findViewById(R.id.tv_profile_num);
    }

    @Override
    public void getContentData() {
        ApiManager.getLanguageMaps(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<LanguageMapsWrapper>() {
            @Override
            public void onSuccess(LanguageMapsWrapper languageMapsWrapper) {
                // The response can arrive after the user has left. Skipping here avoids touching
                // views of a finishing activity.
                if (isFinishing()) {
                    return;
                }

                //请求成功
                showContent();
                // A null statics object makes updateLanMap return early, leaving the counts
                // untouched while the tabs are still built.
                updateLanMap(languageMapsWrapper.getStatics());

                //更新View
                updateView(languageMapsWrapper.getMaps());
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                showError();
            }
        });
    }

    /**
     * 更新世界分布图
     */
    private void updateLanMap(StaticsBean staticsBean) {
        if(staticsBean == null) {
            return;
        }

        //设置数字
        String txt = String.format(getResources().getString(R.string.language_xx_num),"7000");
        tvLanguageNum.setText(getSpannableString(txt, "7000"));

        txt = String.format(getResources().getString(R.string.radio_xx_num),staticsBean.getRadioNum() + "");
        tvRadioNum.setText(getSpannableString(txt, staticsBean.getRadioNum() + ""));

        txt = String.format(getResources().getString(R.string.partner_xx_num),staticsBean.getPartnerNum() + "");
        tvPartnerNum.setText(getSpannableString(txt, staticsBean.getPartnerNum() + ""));

        txt = String.format(getResources().getString(R.string.language_profile_xx_num),staticsBean.getCorpusNum() + "");
        tvProfileNum.setText(getSpannableString(txt, staticsBean.getCorpusNum() + ""));
    }

    /**
     * 更新View
     */
    private void updateView(List<MapsBean> list) {
        // When CommonUtils.isListValid rejects the list, no tabs, pager adapter or search data are
        // built.
        if (!CommonUtils.isListValid(list)) {
            return;
        }

        fragmentList =  new ArrayList<>();

        // The loop runs over title.length, not list.size(), and reads list.get(i). The response
        // must hold at least five maps, in the same order as the titles.
        for (int i = 0; i < title.length; i++) {
            fragmentList.add(WorldLanguagesFragment.getInstance(list.get(i)));
        }
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            // With no super call, pages that scroll off screen are never destroyed, so every
            // region fragment keeps its state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // 空实现，保留已创建的页面
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, title);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each fragment must implement ScrollableContainer for this cast. The selected
                // page becomes the one whose scroll position scrollableLayout follows.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // ViewPager does not call onPageSelected for the starting page, so page 0 is registered by
        // hand.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));

        generateSearchList(list);
    }

    /**
     * 改变数字的样式
     */
    private SpannableStringBuilder getSpannableString(String sourceString, String searchNum) {
        SpannableString spannableString = new SpannableString(sourceString);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);
        // lastIndexOf colours only the last occurrence. For example, "12 of 12" with searchNum
        // "12" gives start 6 and a span from 6 to 8. If the number is absent, the text comes back
        // uncoloured. The exclusive flags keep text inserted at either edge uncoloured.
        if (sourceString.contains(searchNum)) {
            int start = sourceString.lastIndexOf(searchNum);
            ForegroundColorSpan darkBlueSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_3c5b6f));
            builder.setSpan(darkBlueSpan, start, (start + searchNum.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 生成搜索比较的list
     */
    private void generateSearchList(List<MapsBean> list) {
        // This walks maps, then their areas, then their countries, adding each country that
        // contains does not already find. A country listed under several areas is therefore kept
        // once, as judged by its equals method.
        int areaSize = list.size();
        for (int i = 0; i < areaSize; i++) {
            MapsBean mapsBean = list.get(i);
            for(int j = 0;j < mapsBean.getAreasInfo().size();j++) {
                AreasInfoBean areasInfoBean = mapsBean.getAreasInfo().get(j);
                for(int k = 0;k < areasInfoBean.getCountriesInfo().size();k++) {
                    if(!searchList.contains(areasInfoBean.getCountriesInfo().get(k))) {
                        searchList.add(areasInfoBean.getCountriesInfo().get(k));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);   //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);    //统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:   //点击返回按钮
                finish();
                break;
            case R.id.img_right:   //点击搜索按钮
                // A repeated tap that ClickCheckUtils.isFastClick(500) reports is ignored, so one
                // gesture cannot open the search screen twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }

                goToSearchCountryPage();
                break;
        }
    }

    /**
     * 转入搜索国家的界面
     */
    private void goToSearchCountryPage() {
        Intent intent = new Intent(this,SearchCountryActivity.class);
        // searchList is declared as a List, so the cast selects the Serializable putExtra
        // overload. Before any successful load the list is empty.
        intent.putExtra("searchData",(Serializable)searchList);
        startActivity(intent);
        // The new screen slides in from the bottom, and 0 gives this screen no exit animation.
        overridePendingTransition(R.anim.slide_in_bottom,0);
    }

    @Override
    public void genLogJson() {
        // An empty map means the page log carries no page-specific keys.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void doDestroy() {

    }
}
