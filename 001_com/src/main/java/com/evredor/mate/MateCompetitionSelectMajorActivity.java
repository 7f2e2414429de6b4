/*
 * Lets the user pick a major. It loads the list of majors from the server, groups each name by the
 * first letter of its pinyin, and shows an alphabetical list with section headers and a letter
 * side bar. A search box filters the list by substring, and tapping an item returns its name to
 * the caller as the "data" extra with RESULT_OK. The layout and SelectSchoolAdapter are shared
 * with the school picker. Loaded data flows from getContentData through initList into updateView,
 * which sorts the shared datas list and refreshes the adapter; search and claerSearch swap which
 * list the adapter shows.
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

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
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

public class MateCompetitionSelectMajorActivity extends BaseMultiStatusActivity implements View.OnClickListener, SelectSchoolAdapter.MyItemClickListener {

    private AZWaveSideBarView2 waveSideBarView;
    /**
     * Full, unfiltered list of entries, which claerSearch gives back to the adapter.
     */
    protected List<AZItemEntity<String>> datas = new ArrayList<>();
    private EditText etSearch;
    private SelectSchoolAdapter adapter;
    private RecyclerView rvRecycler;


    @Override
    public void doInit() {
        setContentView(R.layout.activity_mate_competition_select_school);
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        // initView has to run before the list loads, because it assigns the adapter and the status
        // container that loading uses.
        initView();
        initAZScrollListener();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, 0);
        StatusBarUtil.setLightMode(this);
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
        int statuHeight = DensityUtils.getStatusHeight(this);
        // Pushes the title down by the status bar height, since the status bar color is set to 0
        // in setStatusBar.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        titleParams.topMargin = statuHeight;

        multipleStatusContainer = (MultipleStatusContainer) findViewById(R.id.multipleStatusContainer);
        // The retry button on the error view calls retry from the base class.
        multipleStatusContainer.setOnRetryClickListener(view -> retry());

        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.select_major);
        waveSideBarView = (AZWaveSideBarView2) findViewById(R.id.bar_list);
        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setHint(R.string.search_major_hint);
        CommonBindingAdapter.setTypefaceBold115Or55(etSearch, 55);
        adapter = new SelectSchoolAdapter(this, datas, this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(manager);
        // 设置分割线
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
                // The text is trimmed first, so whitespace-only input counts as empty and shows
                // the full list. For example, "  " calls claerSearch.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    search(s.toString().trim());
                } else {
                    claerSearch();
                }
            }
        });
    }

    /**
     * Case-sensitive substring match that keeps the order of datas. For example, "Law" matches
     * "International Law" but not "law".
     */
    private void search(String text) {
        List<AZItemEntity<String>> dataList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            AZItemEntity<String> azItemEntity = datas.get(i);
            if (azItemEntity.getValue().contains(text)) {
                dataList.add(azItemEntity);
            }
        }
        adapter.setDataList(dataList);
    }

    private void claerSearch() {
        adapter.setDataList(datas);
    }

    private AZTitleDecoration getItemDecoration() {
        final AZTitleDecoration titleDecoration;
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F2F4F7));
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp15));
        attributes.setTextColor(ContextCompat.getColor(this, R.color.color_5d6069));
        // Section headers are 50dp tall, drawn with the colors and text size set above.
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50));
        titleDecoration = new AZTitleDecoration(attributes);
        return titleDecoration;
    }

    private void initAZScrollListener() {
        waveSideBarView.setOnLetterChangeListener(letter -> {
            // 该字母首次出现的位置
            int position = adapter.getSortLettersFirstPosition(letter);
            // The adapter returns -1 when no item carries that letter, and in that case the list
            // does not scroll.
            if (position != -1) {
                RecyclerView.LayoutManager layoutManager = rvRecycler.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // An offset of 0 puts the first item of the group at the top, rather than just
                // scrolling it into view.
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void getContentData() {
        ApiManager.getMajorList(new HttpCallback<MateCompetitionSchoolBean>() {
            @Override
            public void onSuccess(MateCompetitionSchoolBean mateCompetitionSchoolBean) {
                if (isFinishing()) {
                    return;
                }
                List<String> data = mateCompetitionSchoolBean.getData();
                // A null or empty list from the server shows the error view, not the empty view.
                if (CommonUtils.isListValid(data)) {
                    initList(data);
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

    private void initList(List<String> data) {
        // Cleared first so that a reload replaces the old entries instead of adding to them.
        datas.clear();
        if (CommonUtils.isListValid(data)) {
            for (int i = 0; i < data.size(); i++) {
                String item = data.get(i);
                AZItemEntity<String> entity = new AZItemEntity<>();
                entity.setValue(item);
                // The group letter is the upper-cased first pinyin character. A-Z keep their
                // letter and anything else goes to "#"; for example, a pinyin starting with "f" is
                // grouped under "F".
                String pinyin = PinyinUtils.getPingYin(item);
                String substring = pinyin.substring(0, 1);
                String upperCase = substring.toUpperCase();
                if (upperCase.matches("[A-Z]")) {
                    entity.setSortLetters(upperCase);
                } else {
                    entity.setSortLetters("#");
                }
                datas.add(entity);
            }
        }
        // 追加“其他”项，归入 # 分组
        AZItemEntity<String> itemOthers = new AZItemEntity<>();
        // Because this entry is always appended, datas holds at least one item when updateView is
        // called from here, so the content branch is taken.
        itemOthers.setValue(getString(R.string.Others));
        itemOthers.setSortLetters("#");
        datas.add(itemOthers);
        updateView();
    }

    private void updateView() {
        if (!CommonUtils.isListValid(datas)) {
            showEmpty();
        } else {
            showContent();
            // Sorts by group letter with SchoolLettersComparator, configured with the app's
            // language string, before the adapter is told to redraw.
            Collections.sort(datas, new SchoolLettersComparator(getResources().getString(R.string.common_language)));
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
    public void onItemClicked(String name) {
        setResult(name);
    }

    protected void setResult(String name) {
        // Puts the chosen name on the intent that started this screen and returns it as the
        // result, so the caller reads it from the "data" extra.
        Intent intent = getIntent();
        intent.putExtra("data", name);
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

    private void initData() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
