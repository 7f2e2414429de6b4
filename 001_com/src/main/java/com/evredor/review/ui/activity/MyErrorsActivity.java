/*
 * Shows a paged list of the user's wrong answers for one course and lets the user select entries
 * and delete them on the server. doInit reads the course code and wrong-answer count from the
 * launching Intent, builds the views, and then requests page after page of slides, 20 at a time,
 * until a short page marks the end. A manage mode shows the option bar; entries selected by
 * checkbox or by select-all gather in the shared selectedForms collection and in the adapter's own
 * selection, and both must be kept in step. A successful delete clears that selection, shrinks the
 * title count and leaves manage mode, while a deletion made in the single-error viewer comes back
 * through onActivityResult.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ReviewCollectWrapper;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.adapter.MyErrorAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click, item-click, checkbox and retry listener, so every callback below runs
 * against the same list, page and selection state inherited from BaseReviewListActivity.
 */
public class MyErrorsActivity extends BaseReviewListActivity implements View.OnClickListener,
        OnItemClickListener, MyErrorAdapter.onCheckChangedListener, MultipleStatusView.RetryListerner {

    private MyErrorAdapter adapter;
    /**
     * Count shown in the title; it starts from the Intent extra (0 when absent) and is lowered
     * locally after each deletion rather than being fetched again.
     */
    private int wrongNum;

    /**
     * Starts the screen; the extras put here are the only source of courseCode and wrongNum in
     * initData.
     */
    public static void newInstance(Context context, String courseCode, int wrongNum){
        Intent intent = new Intent(context, MyErrorsActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("wrongNum", wrongNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** 执行数据的初始化以及初始化界面 */
    @Override
    public void doInit() {
        // The layout must be set before initView looks up its views, and initView must run before
        // getData, because the response handler uses the adapter and views it creates.
        super.doInit();
        setContentView(R.layout.activity_my_errors);

        initData();
        initView();

        getData();
    }

    public void initData(){
        courseCode = getIntent().getStringExtra("courseCode");
        wrongNum = getIntent().getIntExtra("wrongNum", 0);

        user = KuyuApplication.getUser_2();
    }

    public void initView(){
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        // The title shows the summary text followed by the count in parentheses, e.g. wrongNum 7
        // gives "...(7)".
        tvTitle.setText(getString(R.string.error_summary) + "(" + wrongNum + ")");

        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);

        llContent = findViewById(R.id.ll_content);
        llEmpty = findViewById(R.id.ll_empty);
        tvStudy = findViewById(R.id.tv_study);
        tvStudy.setOnClickListener(this);

        optionsLayout = findViewById(R.id.ll_option);
        tvSelectAll = findViewById(R.id.tv_select_all);
        tvSelectAll.setOnClickListener(this);
        tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);
        tvDeleteTip = findViewById(R.id.tv_delete_tips);
        tvSelectedNum = findViewById(R.id.tv_selected_num);

        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        rvList = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);

        // The adapter is given the same datas list that updateView fills, so changes to it only
        // reach the screen through the notify calls.
        adapter = new MyErrorAdapter(this, datas, courseCode);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
        rvList.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // page is -1 once a response has held fewer than 20 items, so scrolling to the end
                // then only shows the no-more footer instead of sending another request.
                if (page == -1) {
                    rvList.setNoMore(true);
                } else {
                    getData();
                }
            }
        });

        showLoading();
    }

    private void getData(){
        // Each request gets a fresh 16-character request id and timestamp; both go into the signed
        // map and are also sent as separate arguments.
        String reqId = StringUtil.generateRandomString(16);
        String detailTime = DateUtils.getDetailTime();

        // The TreeMap keeps keys in sorted order, so generateSign sees the parameters in a fixed
        // order no matter the order of the put calls.
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("appKey", "talkmateVersion");
        param.put("reqId", reqId);
        param.put("timeStamp", detailTime);
        param.put("device_id", user.getDeviceid());
        param.put("user_id", user.getUserId());
        param.put("verify", user.getVerify());
        // course_code is signed only when it is non-empty, while the request always sends a
        // wrapped course code.
        if (!TextUtils.isEmpty(courseCode)) {
            param.put("course_code", courseCode);
        }
        String sign = StringUtil.generateSign(param);

        RestClient.getApiService().getReviewWrong("talkmateVersion", sign, reqId, detailTime, user.getDeviceid(),
                user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), page, 20,
                new Callback<ReviewCollectWrapper>() {
                    @Override
                    public void success(ReviewCollectWrapper reviewCollectWrapper, Response response) {
                        // Callbacks can arrive after the user has left, so nothing touches the
                        // views once the activity is finishing.
                        if (!isFinishing()) {
                            closeLoading();

                            if (reviewCollectWrapper != null) {
                                updateView(reviewCollectWrapper);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            showNoNet();
                        }
                    }
                });
    }

    private void updateView(ReviewCollectWrapper wrapper){
        List<ReviewSlide> list = wrapper.getLists();
        // Slides pass through processSlide before they are appended; page 1 replaces the list,
        // later pages add to it, and a full page of 20 moves page on while a shorter one sets it
        // to -1, e.g. 45 wrong answers load as 20, 20 and 5, leaving page at -1.
        if (CommonUtils.isListValid(list)) {
            List<ReviewSlide> reviewSlides = new ArrayList<>();
            for (ReviewSlide item : list) {
                processSlide(item);
                reviewSlides.add(item);
            }
            if (page == 1) {
                datas.clear();
            }

            datas.addAll(reviewSlides);
            updateSelectedView();
            adapter.notifyDataSetChanged();

            if (list.size() < 20) {
                page = -1;
            } else{
                page++;
            }
        }else {
            // An empty response counts as "no wrong answers" only on the first page; an empty
            // later page leaves the shown list unchanged.
            if (page == 1) {
                llContent.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When select-all is on, slides that arrive on later pages are selected as well, so the
     * select-all state keeps covering the whole list.
     */
    private void updateSelectedView() {
        if (isSelectAll) {
            for (ReviewSlide item : datas) {
                if (!selectedForms.contains(item.getId())) {
                    selectedForms.add(item.getId());
                    adapter.addSelectedItems(item.getId());
                }
            }
            updateSelectedCount();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: // 返回键
                finish();
                break;
            case R.id.tv_study: // 开始学习
                // Each action button ignores a press made within 500 ms of the last one, as judged
                // by ClickCheckUtils.
                if (!ClickCheckUtils.isFastClick(500L)) {
                    goToStudyPage();
                }
                break;
            case R.id.tv_right: // 管理
                if (!ClickCheckUtils.isFastClick(500L)) {
                    // Select-all is cleared before manage mode is toggled, so the button label
                    // reads "select all" again whenever the mode changes.
                    resetSelectAll();
                    managerLayout();
                }
                break;
            case R.id.tv_select_all: // 全选, 取消全选
                if (!ClickCheckUtils.isFastClick(500L)) {
                    selectAll();
                }
                break;
            case R.id.tv_delete:
                if (!ClickCheckUtils.isFastClick(500L)) {
                    resetSelectAll();
                    deleteForms();
                }
                break;
        }
    }

    /**
     * The visibility of the option bar is the only record of whether manage mode is on; leaving it
     * drops every selection in both the activity and the adapter, while entering it resets the
     * counter text to zero.
     */
    private void managerLayout(){
        if (optionsLayout.getVisibility() == View.VISIBLE){
            tvRight.setText(getString(R.string.manager));
            optionsLayout.setVisibility(View.GONE);
            tvSelectedNum.setVisibility(View.GONE);
            adapter.setSelectMode(false);
            selectedForms.clear();
            adapter.clearSelectedItems();
        } else {
            tvRight.setText(getString(R.string.cancel));
            optionsLayout.setVisibility(View.VISIBLE);
            tvSelectedNum.setVisibility(View.VISIBLE);
            tvSelectedNum.setText(getResources().getString(R.string.already_selected) + "（0）");
            adapter.setSelectMode(true);
        }
        adapter.notifyDataSetChanged();
    }

    /** 切换全选状态 */
    protected void selectAll() {
        // Deselecting takes ids off the adapter one by one before the activity set is cleared, so
        // both selections end up empty.
        if (isSelectAll) { // 之前是全选状态, 改为全不选状态
            for (String form : selectedForms) {
                adapter.removeSelectedItems(form);
            }
            selectedForms.clear();
            adapter.notifyDataSetChanged();

            deSelectAll();
            updateCancelText();
        } else { // 之前是不全选状态, 改为全选状态
            // The contains check stops an id already chosen by checkbox from being added twice.
            for (ReviewSlide item : datas) {
                if (!selectedForms.contains(item.getId())) {
                    selectedForms.add(item.getId());
                    adapter.addSelectedItems(item.getId());
                }
            }
            adapter.notifyDataSetChanged();
            setSelectAll();
            updateCancelText();
        }
        updateSelectedCount();
    }

    /**
     * resetSelectAll and deSelectAll make the same change: they clear the flag and restore the
     * "select all" label.
     */
    private void resetSelectAll() {
        isSelectAll = false;
        tvSelectAll.setText(R.string.select_all);
    }

    private void deSelectAll() {
        isSelectAll = false;
        tvSelectAll.setText(R.string.select_all);
    }

    private void setSelectAll() {
        isSelectAll = true;
        tvSelectAll.setText(R.string.cancel_select_all);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        // Clears the pending retry and delete-tip runnables so none of them runs after the
        // activity is torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        if (CommonUtils.isListPositionValid(datas, position)) {
            // The tapped slide is kept so that onActivityResult can match the id the viewer
            // reports as deleted.
            selectedSlide = datas.get(position);
            ViewSingleErrorActivity.newInstance(this, selectedSlide, courseCode, 0);
        }
    }

    @Override
    public void onCheckChanged(int action, ReviewSlide item, int position) {
        // Action 0 means unchecked and 1 means checked; any other value is ignored.
        switch (action) {
            case 0: // 取消选中
                // Unchecking any single entry means the list is no longer all selected, so the
                // select-all flag and label are reset.
                deSelectAll();
                if (selectedForms.contains(item.getId())) {
                    selectedForms.remove(item.getId());
                }
                adapter.removeSelectedItems(item.getId());
                adapter.notifyItemChanged(position);

                updateCancelText();
                updateSelectedCount();
                break;
            case 1: // 选中
                selectedForms.add(item.getId());
                adapter.addSelectedItems(item.getId());
                adapter.notifyItemChanged(position);

                updateCancelText();
                updateSelectedCount();
                break;
        }
    }

    /**
     * The delete button is fully opaque and clickable only while at least one entry is selected,
     * and dimmed to 0.37 alpha and not clickable when none are.
     */
    private void updateCancelText () {
        if (selectedForms.size() > 0){
            tvDelete.setAlpha(1);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setAlpha(0.37f);
            tvDelete.setClickable(false);
        }
    }

    /**
     * Replaces the whole selection with a single id.
     */
    public void setSelectedForms(String id) {
        // 设置已经选中的id
        selectedForms.clear();
        selectedForms.add(id);
    }

    /** 删除选中的张 */
    public void deleteForms() {
        showProgressDialog();

        String reqId = StringUtil.generateRandomString(16);
        String detailTime = DateUtils.getDetailTime();

        TreeMap<String, Object> param = new TreeMap<>();
        param.put("appKey", "talkmateVersion");
        param.put("reqId", reqId);
        param.put("timeStamp", detailTime);
        param.put("device_id", user.getDeviceid());
        param.put("user_id", user.getUserId());
        param.put("verify", user.getVerify());
        param.put("course_code", courseCode);
        // The selected ids are joined with "ids" between them to form the signed value, e.g. a and
        // b give "aidsb", while the id collection itself is sent in the request.
        StringBuilder builder = new StringBuilder();
        for (String item : selectedForms) {
            if (builder.length() > 0) {
                builder.append("ids");
            }
            builder.append(item);
        }
        param.put("ids", builder.toString());
        String sign = StringUtil.generateSign(param);

        RestClient.getApiService().delCollectionList("talkmateVersion", sign, reqId, detailTime, user.getDeviceid(),
                user.getUserId(), user.getVerify(), courseCode, selectedForms, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        if (!isFinishing()) {
                            closeProgressDialog();

                            if (success != null && success.isSuccess()) {
                                // Each id is looked up by index in datas and the adapter is told
                                // to delete that position.
                                for (String formId : selectedForms) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        if (datas.get(i).getId().equals(formId)) {
                                            adapter.notifyItemDeleted(i);
                                        }
                                    }
                                }

                                // When the visible list is empty, a positive wrongNum triggers a
                                // fresh load from page 1; otherwise the empty view replaces the
                                // content.
                                if (!CommonUtils.isListValid(datas)) {
                                    if (wrongNum > 0) {
                                        showLoading();
                                        page = 1;
                                        getData();
                                    } else {
                                        llContent.setVisibility(View.GONE);
                                        tvRight.setVisibility(View.GONE);
                                        llEmpty.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The count drops by the number of ids sent, e.g. 12 with 3
                                // selected becomes 9, and it must be read before selectedForms is
                                // cleared below.
                                wrongNum = wrongNum - selectedForms.size();
                                tvTitle.setText(getString(R.string.error_summary) + "(" + wrongNum + ")");

                                selectedForms.clear();
                                adapter.clearSelectedItems();
                                adapter.setSelectMode(false);
                                adapter.notifyDataSetChanged();
                                resetSelectAll();
                                tvRight.setText(getString(R.string.manager));
                                optionsLayout.setVisibility(View.GONE);
                                tvSelectedNum.setVisibility(View.GONE);

                                // The delete tip animates after 300 ms; doDestroy removes this
                                // callback if the screen closes first.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AnimUtils.showSelectLanguageTipAnim(tvDeleteTip);
                                    }
                                }, 300);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFinishing()) {
                            ImageToast.falseToast(getString(R.string.Fail_to_delete));

                            closeProgressDialog();
                        }
                    }
                });
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 错题查看页面删除了单个错题后返回
        if (requestCode == 500 && resultCode == RESULT_OK) {
            ArrayList<String> errorIds = data.getStringArrayListExtra("errorIds");
            if (CommonUtils.isListValid(errorIds) && selectedSlide != null) {
                String deletedId = errorIds.get(0);
                // 更新界面
                if (deletedId.equals(selectedSlide.getId())) {
                    if (datas.contains(selectedSlide)) {
                        // lastIndexOf finds where the tapped slide sits in datas, and that
                        // position is deleted from the adapter, with the title count lowered by
                        // one.
                        int index = datas.lastIndexOf(selectedSlide);
                        adapter.notifyItemDeleted(index);
                        wrongNum--;
                        tvTitle.setText(getString(R.string.error_summary) + "(" + wrongNum + ")");
                    }
                }
                // 列表中已经没有错题了
                if (!CommonUtils.isListValid(datas)) {
                    llContent.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
