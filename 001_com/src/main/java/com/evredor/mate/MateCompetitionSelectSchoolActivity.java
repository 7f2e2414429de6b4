/*
 * Shows the server's school names in a list grouped by the first letter of each name's pinyin,
 * with a wave side bar for jumping to a letter and a search box that filters by substring. The
 * full list lives in datas. Search hands the adapter a filtered copy, and clearing the box hands
 * datas back. Picking a school first saves it through setUserSchoolInfo. Only after that succeeds
 * is the name returned to the caller as the "data" extra with RESULT_OK, and the screen closes.
 */
package com.evredor.mate;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.SelectSchoolAdapter;
import com.evredor.talklive.bean.MateCompetitionSchoolBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.AZWaveSideBarView2;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.azlist.comparator.SchoolLettersComparator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc：选择学校
 */
public class MateCompetitionSelectSchoolActivity extends BaseMultiStatusActivity implements View.OnClickListener, SelectSchoolAdapter.MyItemClickListener {

    private AZWaveSideBarView2 waveSideBarView;
    private RecyclerView rvRecycler;
    private EditText etSearch;

    private SelectSchoolAdapter adapter;
    /**
     * Full, unfiltered school list. The same instance goes to the adapter at construction and
     * again in claerSearch, and initList fills it in place.
     */
    protected List<AZItemEntity<String>> datas = new ArrayList<>();

    @Override
    public void doInit() {
        setContentView(R.layout.activity_mate_competition_select_school);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the list
        // and side bar keep their size while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initView();
        initAZScrollListener();
        getData();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this,0);
        StatusBarUtil.setLightMode(this);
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
    }

    private void initView() {
        View title = findViewById(R.id.title);
        int statusBarHeight = DensityUtils.getStatusHeight(this);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) title.getLayoutParams();
        // Pushes the title down by the status bar height so it sits below the status bar instead
        // of under it.
        params1.topMargin = statusBarHeight;

        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(view -> retry());
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.select_school);

        waveSideBarView = (AZWaveSideBarView2) findViewById(R.id.bar_list);
        rvRecycler = findViewById(R.id.rv_recycler);
        etSearch = findViewById(R.id.et_search);

        etSearch.setHint(R.string.search_school_hint);
        CommonBindingAdapter.setTypefaceBold115Or55(etSearch, 55);
        adapter = new SelectSchoolAdapter(this, datas, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(linearLayoutManager);
        rvRecycler.addItemDecoration(getItemDecoration());
        rvRecycler.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed, so whitespace-only text counts as empty and restores the full
                // list.
                if(!TextUtils.isEmpty(s.toString().trim())){
                    search(s.toString().trim());
                }else{
                    claerSearch();
                }
            }
        });
    }

    private void search(String str){
        List<AZItemEntity<String>> strings = new ArrayList<>();
        for(int i =0;i<datas.size();i++){
            // Matching is a plain case-sensitive substring test on the displayed name, not on its
            // pinyin. The appended Others entry can match too.
            if(datas.get(i).getValue().contains(str)){
                strings.add(datas.get(i));
            }
        }
        // The filtered result is a new list, so datas keeps every entry for when the search is
        // cleared.
        adapter.setDataList(strings);
    }

    private void claerSearch(){
        adapter.setDataList(datas);
    }


    /**
     * 获取lv item的间隔高度
     *
     * @return
     */
    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F2F4F7));
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp15));
        attributes.setTextColor(ContextCompat.getColor(this, R.color.color_5d6069));
        // Title row height is 50dp converted to pixels for the current screen density.
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50.0f));
        return new AZTitleDecoration(attributes);
    }

    /**
     * 初始化RecycleView滚动监听
     */
    private void initAZScrollListener() {
        waveSideBarView.setOnLetterChangeListener(letter -> {
            //该字母首次出现的位置
            int position = adapter.getSortLettersFirstPosition(letter);
            // -1 means no item has that letter, so touching it on the side bar does nothing.
            if (position != -1) {
                RecyclerView.LayoutManager mLayoutManager = rvRecycler.getLayoutManager();
                if (mLayoutManager == null) {
                    return;
                }
                if (mLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
                    // An offset of 0 puts the letter's first item at the top of the list, where
                    // plain scrollToPosition would only scroll until it is visible.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    mLayoutManager.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void getContentData() {
        ApiManager.getSchoolList(new HttpCallback<MateCompetitionSchoolBean>() {
            @Override
            public void onSuccess(MateCompetitionSchoolBean result) {
                // Callbacks can arrive after the screen starts closing; returning early avoids
                // updating its views then.
                if (isFinishing()) {
                    return;
                }
                List<String> list = result.getData();
                // An empty or invalid school list is treated as an error, not as an empty state.
                if (CommonUtils.isListValid(list)) {
                    initList(list);
                } else {
                    showError();
                }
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

    private void initList(List<String> list) {
        // Clearing first keeps a repeated load, such as a retry, from duplicating entries.
        datas.clear();
        if (CommonUtils.isListValid(list)) {
            for (int i = 0; i < list.size(); i++) {
                String contact = list.get(i);

                AZItemEntity<String> cityItemEntity = new AZItemEntity<>();
                cityItemEntity.setValue(contact);
                String pinyin = PinyinUtils.getPingYin(contact);
                // The sort letter is the first character of the pinyin, uppercased. Anything that
                // is not then a single A–Z letter falls into the "#" group.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    cityItemEntity.setSortLetters(sortString);
                } else {
                    cityItemEntity.setSortLetters("#");
                }

                datas.add(cityItemEntity);
            }
        }
        // This Others entry is appended on every call, even when the server list is invalid, so
        // datas always holds at least one item after initList.
        AZItemEntity<String> cityItemEntity = new AZItemEntity<>();
        cityItemEntity.setValue(getString(R.string.Others));
        cityItemEntity.setSortLetters("#");
        datas.add(cityItemEntity);
        updateView();
    }

    private void updateView() {
        if (!CommonUtils.isListValid(datas)) {
            showEmpty();
        } else {
            showContent();

            //依据字母表对列表进行排序
            SchoolLettersComparator letterComparator = new SchoolLettersComparator(getResources().getString(R.string.common_language));
            // Sorting in place happens before notifying, so the adapter and its letter lookups see
            // the grouped order. The comparator gets the common_language string.
            Collections.sort(datas, letterComparator);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClicked(String content) {
        // The clicked school name goes straight to the server before anything is returned to the
        // caller.
        setSchool(content);
    }

    private void setSchool(String content) {
        showProgressDialog();
        ApiManager.setUserSchoolInfo(content, KuyuApplication.getUserId_2(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                // The progress dialog is closed before the isFinishing check, so it is dismissed
                // even if the screen is closing.
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                setResult(content);
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                showError();
            }
        });
    }

    /**
     * The launching intent is reused as the result data, with the chosen school under "data".
     */
    protected void setResult(String selectItem) {
        Intent intent = getIntent();
        intent.putExtra("data", selectItem);
        // Calls Activity's setResult(int, Intent), not this String overload, and then closes the
        // screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
