/*
 * Shows a country picker that loads hot countries and all countries from the server for the
 * current user's device id and lists them grouped under letter headers. A side letter bar scrolls
 * the list to the first item of the chosen group. The fetched items are placed into a single list
 * that the adapter shares, then sorted and redrawn. Tapping a country puts it on the launching
 * intent under "data", sets RESULT_OK and closes the screen.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.CountriesListBean;
import com.evredor.profile.model.CountriesListWrapper;
import com.evredor.profile.model.CountryBean;
import com.evredor.profile.ui.adapter.SelectCountryAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.AZWaveSideBarView;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.azlist.comparator.CountryLettersComparator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCountryActivity extends BaseMultiStatusActivity implements View.OnClickListener, SelectCountryAdapter.MyItemClickListener {

    private RecyclerView rvRecycler;
    private AZWaveSideBarView waveSideBarView;

    private SelectCountryAdapter adapter;
    private User user;

    /**
     * The adapter is built with this same list object, so it is refilled in place and never
     * replaced; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AZItemEntity<CountryBean>> datas = new ArrayList<>();


    /**
     * Launches the picker with no extras; any result reaches the caller only through setResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Order matters: initData must set user before getData, because getContentData reads the
     * device id from it, and initView must create the side bar and adapter before
     * initAZScrollListener uses them.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_sidebar_recycler);

        initData();
        initView();
        initAZScrollListener();

        getData();
    }

    /**
     * The analytics session opened here is closed in onPause, so these two calls stay paired.
     */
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

    /**
     * Takes the user from the application object; getContentData reads its device id without a
     * null check.
     */
    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        multipleStatusContainer = (MultipleStatusContainer) findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        // 顶部导航栏
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.select_country));

        // 侧边栏
        waveSideBarView = (AZWaveSideBarView) findViewById(R.id.bar_list);

        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);

        // 初始化数据为空
        adapter = new SelectCountryAdapter(this, datas, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(layoutManager);

        // 显示标题分隔栏
        rvRecycler.addItemDecoration(getItemDecoration());
        rvRecycler.setAdapter(adapter);
    }

    /**
     * Builds the sticky group title bars: 50dp high, with the text size taken from the sp15
     * dimension in pixels.
     */
    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F2F4F7));
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp15));
        attributes.setTextColor(ContextCompat.getColor(this, R.color.color_5d6069));
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50));
        return new AZTitleDecoration(attributes);
    }

    /**
     * The letter bar passes the tapped group label to the adapter to find the first row of that
     * group.
     */
    private void initAZScrollListener() {
        // 点击字母滑动到对应item位置
        waveSideBarView.setOnLetterChangeListener(letterIndex -> {
            int position = adapter.getSortLettersFirstPosition(letterIndex);
            // A result of -1 means no row has that label, so the tap is ignored.
            if (position != -1) {
                RecyclerView.LayoutManager layoutManager = rvRecycler.getLayoutManager();
                if(layoutManager == null){
                    return;
                }
                // scrollToPositionWithOffset with offset 0 puts the group's first row at the very
                // top, whereas scrollToPosition only makes it visible somewhere on screen.
                if(layoutManager instanceof LinearLayoutManager){
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void getContentData() {
        // Both callbacks return early once the activity is finishing, so a late response never
        // updates the views of a closing screen.
        ApiManager.getCountriesList(user.getDeviceid(), new HttpCallback<CountriesListWrapper>() {
            @Override
            public void onSuccess(CountriesListWrapper countriesListWrapper) {
                if(isFinishing()){
                    return;
                }

                CountriesListBean listBean = countriesListWrapper.getData();
                // A response with no data payload is shown as an error, not as an empty list.
                if(listBean != null){
                    List<CountryBean> hotCountries = listBean.getHotCountries();
                    List<CountryBean> countries = listBean.getCountries();
                    initCourseList(hotCountries, countries);
                } else {
                    showError();
                }

            }

            @Override
            public void onFailure() {
                if(isFinishing()){
                    return;
                }

                showError();
            }
        });
    }


    /**
     * Rebuilds the shared list: hot countries are labelled with the "common country" title so they
     * form one group, and the side bar gets that title as its first entry.
     */
    private void initCourseList(List<CountryBean> hotCountries, List<CountryBean> coursesList) {
        // 赋值列表
        datas.clear();

        if(CommonUtils.isListValid(hotCountries)){
            this.waveSideBarView.setFirstTitleDecoration(getResources().getString(R.string.common_country));

            for(int i = 0; i < hotCountries.size(); i++){
                CountryBean countryBean = hotCountries.get(i);
                AZItemEntity<CountryBean> azItem = new AZItemEntity<>();
                azItem.setValue(countryBean);
                azItem.setSortLetters(getResources().getString(R.string.common_country));
                datas.add(azItem);
            }
        }

        if(CommonUtils.isListValid(coursesList)){

            for(int i = 0; i < coursesList.size(); i++){
                CountryBean countryBean = coursesList.get(i);
                AZItemEntity<CountryBean> azItem = new AZItemEntity<>();
                azItem.setValue(countryBean);

                // 名字拼音
                String pinyin = PinyinUtils.getPingYin(countryBean.getName());
                // The first pinyin character decides the group: a name whose pinyin starts with
                // "m" goes under "M", while one starting with a digit or symbol goes under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    azItem.setSortLetters(sortString.toUpperCase());
                } else {
                    azItem.setSortLetters("#");
                }
                datas.add(azItem);
            }

        }

        updateView();
    }


    private void updateView() {
        // If both lists were missing or empty, the list stays empty after the clear and the empty
        // state is shown.
        if (!CommonUtils.isListValid(datas)) {
            showEmpty();
        } else {
            showContent();

            // The list is sorted before notifyDataSetChanged so that the adapter and the letter
            // lookup see rows already grouped; the comparator is given the hot-country label to
            // tell that group apart.
            Collections.sort(datas, new CountryLettersComparator(getResources().getString(R.string.common_country)));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // The position is checked against the list first, so a stale or out-of-range index is
        // ignored.
        if (CommonUtils.isListPositionValid(datas, position)) {
            CountryBean item = datas.get(position).getValue();
            setResult(item);
        }
    }

    /**
     * putExtra stores the CountryBean as Serializable or Parcelable, and the caller reads it under
     * the "data" key.
     */
    private void setResult(CountryBean data){
        Intent intent = getIntent();
        intent.putExtra("data", data);

        // 返回选中的国家
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Nothing to release here; the base class requires this hook.
     */
    @Override
    public void doDestroy() {

    }

    /**
     * No log data is built for this screen.
     */
    @Override
    public void genLogJson() {

    }


    /**
     * Only the base class teardown runs here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the default handling runs; the list is not rebuilt on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
