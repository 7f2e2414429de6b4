/*
 * Shows an A–Z indexed list of languages fetched from the server and acts on the one the user
 * taps. The server's popular languages come first, all under one "common language" header. Every
 * other language is grouped by the upper-case first letter of its name's pinyin, or by "#"
 * otherwise. The side bar jumps to a group's first row. A type extra of 3 makes a tap save the
 * native language on the server and locally. Any other type returns the chosen LanguageInfo to the
 * caller as a result, a step subclasses can override through onItemClicked.
 */
package com.evredor.profile.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.LanguagesListBean;
import com.evredor.profile.model.LanguagesListWrapper;
import com.evredor.profile.ui.adapter.SelectLanguageAdapter;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.AZWaveSideBarView;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.azlist.comparator.LanguageLettersComparator;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectLanguageActivity extends BaseMultiStatusActivity implements View.OnClickListener, SelectLanguageAdapter.MyItemClickListener {

    /**
     * Intent extra key; the value 3 selects native-language mode, and anything else (default 0)
     * selects the return-a-result mode.
     */
    public static final String REQUEST_TYPE = "type";

    /**
     * Protected so subclasses can read the tapped row by adapter position. It is cleared and
     * refilled on each load, then sorted in place.
     */
    protected List<AZItemEntity<LanguagesListBean.LanguageInfo>> datas = new ArrayList<>();

    private RecyclerView rvRecycler;

    private AZWaveSideBarView waveSideBarView;

    private SelectLanguageAdapter adapter;

    private User user;

    private int type;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_sidebar_recycler);
        initData();
        initView();
        // The letter listener needs both the side bar and the adapter, so it is attached after
        // initView.
        initAZScrollListener();
        getData();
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

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (null != intent) {
            // Without an intent, type stays 0, so the screen returns a result.
            type = intent.getIntExtra(REQUEST_TYPE, 0);
        }
    }

    private void initView() {
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        // Retry from the error or empty state goes through the base class's retry.
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        findViewById(R.id.img_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(type == 3 ? R.string.native_language : R.string.Learning));
        waveSideBarView = findViewById(R.id.bar_list);
        rvRecycler = findViewById(R.id.rv_recycler);
        adapter = new SelectLanguageAdapter(this, datas, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(linearLayoutManager);
        rvRecycler.addItemDecoration(getItemDecoration());
        rvRecycler.setAdapter(adapter);
    }

    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F2F4F7));
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp15));
        attributes.setTextColor(ContextCompat.getColor(this, R.color.color_5d6069));
        // Header height in pixels, converted from 50 dp.
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50));
        return new AZTitleDecoration(attributes);
    }

    private void initAZScrollListener() {
        waveSideBarView.setOnLetterChangeListener(text -> {
            // -1 means no row carries that letter, and the list does not move.
            int position = adapter.getSortLettersFirstPosition(text);
            if (position != -1) {
                RecyclerView.LayoutManager mLayoutManager = rvRecycler.getLayoutManager();
                if (mLayoutManager == null) {
                    return;
                }
                if (mLayoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
                } else {
                    mLayoutManager.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void getContentData() {
        ApiManager.getLanguagesList(user.getUserId(), new HttpCallback<LanguagesListWrapper>() {

            @Override
            public void onSuccess(LanguagesListWrapper languagesListWrapper) {
                if (isFinishing()) {
                    return;
                }
                LanguagesListBean languagesListBean = languagesListWrapper.getData();
                // A successful response with no data body is shown as an error, not as an empty
                // list.
                if (null != languagesListBean) {
                    initCourseList(languagesListBean.getHotLangs(), languagesListBean.getLangs());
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

    private void initCourseList(List<LanguagesListBean.LanguageInfo> hotLangs, List<LanguagesListBean.LanguageInfo> langs) {
        // Clearing first keeps a retry or reload from adding rows twice.
        datas.clear();
        if (CommonUtils.isListValid(hotLangs)) {
            waveSideBarView.setFirstTitleDecoration(getResources().getString(R.string.common_language));
            for (int i = 0; i < hotLangs.size(); i++) {
                LanguagesListBean.LanguageInfo languageInfo = hotLangs.get(i);
                AZItemEntity<LanguagesListBean.LanguageInfo> item = new AZItemEntity<>();
                item.setValue(languageInfo);
                // All hot languages share the localized "common language" label as their group.
                // The same label is given to the side bar and the comparator.
                item.setSortLetters(getResources().getString(R.string.common_language));
                datas.add(item);
            }
        }
        if (CommonUtils.isListValid(langs)) {
            for (int i = 0; i < langs.size(); i++) {
                LanguagesListBean.LanguageInfo languageInfo = langs.get(i);
                AZItemEntity<LanguagesListBean.LanguageInfo> item = new AZItemEntity<>();
                item.setValue(languageInfo);
                String pinyin = PinyinUtils.getPingYin(languageInfo.getTitle().getSysLanged());
                // An empty display name yields an empty pinyin, which also goes into the "#"
                // group.
                String firstSortLetter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                // Only a single A–Z letter starts a group. For example, a pinyin starting with "e"
                // goes under "E", and one starting with a digit goes under "#".
                if (firstSortLetter.matches("[A-Z]")) {
                    item.setSortLetters(firstSortLetter);
                } else {
                    item.setSortLetters("#");
                }
                datas.add(item);
            }
        }
        updateView();
    }

    private void updateView() {
        // Empty or null after both lists are processed shows the empty state and skips sorting.
        if (!CommonUtils.isListValid(datas)) {
            showEmpty();
            return;
        }
        showContent();
        LanguageLettersComparator languageLettersComparator = new LanguageLettersComparator(getResources()
                .getString(R.string.common_language));
        // The sort runs after all rows are added. The adapter is then refreshed once for the whole
        // list.
        Collections.sort(datas, languageLettersComparator);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Guards against stale or out-of-range positions before indexing datas.
        if (!CommonUtils.isListPositionValid(datas, position)) {
            return;
        }
        LanguagesListBean.LanguageInfo languageInfo = datas.get(position).getValue();
        if (type == 3) {
            setNativeLanguage(languageInfo);
        } else {
            setResult(languageInfo);
        }
    }

    private void setNativeLanguage(LanguagesListBean.LanguageInfo languageInfo) {
        showProgressDialog();
        ApiManager.setNativeLanguage(user.getVerify(), user.getUserId(), languageInfo.getLanCode(), String.valueOf(System.currentTimeMillis()), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (isFinishing()) {
                    return;
                }
                // On success the local copy is written and listeners are notified before the
                // screen closes.
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                saveNativeLanguage(languageInfo);
                UpdateProfileManager.getInstance().notifyUpdateNativeLanguage();
                finish();
            }

            @Override
            public void onFailure() {
                // The dialog is closed only while the activity is alive, but the failure toast is
                // shown in either case.
                if (!isFinishing()) {
                    closeProgressDialog();
                }
                CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
            }
        });
    }

    private void saveNativeLanguage(LanguagesListBean.LanguageInfo languageInfo) {
        // Stores only the lan code on the cached user, then writes it with save.
        user.setProficientlanguages(languageInfo.getLanCode());
        user.save();
    }

    /**
     * Puts the chosen item in the launching intent under "data" and returns it with RESULT_OK,
     * then closes.
     */
    protected void setResult(LanguagesListBean.LanguageInfo languageInfo) {
        Intent intent = getIntent();
        intent.putExtra("data", languageInfo);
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
