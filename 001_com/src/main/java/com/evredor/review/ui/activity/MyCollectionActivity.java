/*
 * Shows the user's saved review items for one course as a paged list, with a manage mode for
 * selecting and deleting items in bulk. Items are fetched 20 at a time into the inherited datas
 * list, and page tracks the next page to request, with -1 meaning the last page has been seen. The
 * ids of selected items are kept in two places: the inherited selectedForms list, which is sent to
 * the server, and the adapter's own set, which drives the check marks. Every selection path must
 * update both. The count in the title (collectionNum) is adjusted locally after deletes, saves and
 * removals, rather than fetched again.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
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

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ReviewCollectWrapper;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.adapter.MyCollectionAdapter;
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
import java.util.Map;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Describe:复习收藏
 */
public class MyCollectionActivity extends BaseReviewListActivity
        implements View.OnClickListener, OnItemClickListener, MyCollectionAdapter.onCheckChangedListener, MultipleStatusView.RetryListerner {

    /**
     * Created in initView with datas and courseCode, and shares the datas list with this activity.
     */
    private MyCollectionAdapter adapter;
    /**
     * Starts from the launch extra and is then kept in step locally. For example, 12 with 3 items
     * deleted becomes 9.
     */
    private int collectionNum;

    /**
     * The extra keys here must match the ones read in initData.
     */
    public static void newInstance(Context context, String courseCode, int collectionNum) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("collectionNum", collectionNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initView, because the adapter and title need courseCode and
        // collectionNum. getData needs user, so it runs last. setContentView must come before any
        // findViewById call.
        super.doInit();
        setContentView(R.layout.activity_my_collect);
        initData();
        initView();
        getData();
    }

    public void initData() {
        courseCode = getIntent().getStringExtra("courseCode");
        collectionNum = getIntent().getIntExtra("collectionNum", 0);
        user = KuyuApplication.getUser_2();
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");

        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);

        llContent = findViewById(R.id.ll_content);
        llEmpty = findViewById(R.id.ll_empty);
        tvStudy = findViewById(R.id.tv_study);
        tvStudy.setOnClickListener(this);

        // Holds the select-all and delete buttons. Its visibility is the flag managerLayout reads
        // to tell whether manage mode is on.
        optionsLayout = findViewById(R.id.ll_option);//选项布局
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
        adapter = new MyCollectionAdapter(this, datas, courseCode);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
        // A page of -1 means the previous response had fewer than 20 items, so the list stops
        // asking for more.
        rvList.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (page == -1) {
                    rvList.setNoMore(true);
                } else {
                    getData();
                }
            }
        });

        showLoading();
    }

    /**
     * Signs the request by putting every parameter into a TreeMap, so the keys are in sorted
     * order. course_code is added only when it is non-empty, while the request itself always
     * passes a wrapped courseCode.
     */
    private void getData() {
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("appKey", "talkmateVersion");
        signMap.put("reqId", reqId);
        signMap.put("timeStamp", timeStamp);
        signMap.put("device_id", user.getDeviceid());
        signMap.put("user_id", user.getUserId());
        signMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(courseCode)) {
            signMap.put("course_code", courseCode);
        }
        String sign = StringUtil.generateSign(signMap);

        RestClient.getApiService().getReviewCollection("talkmateVersion", sign, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), page, 20, new Callback<ReviewCollectWrapper>() {
                    @Override
                    public void success(ReviewCollectWrapper reviewCollectWrapper, Response response) {
                        // Checks isFinishing so a late response does not touch views after the
                        // activity has been closed.
                        if (!isFinishing()) {
                            closeLoading();
                            if (reviewCollectWrapper != null)
                                updateView(reviewCollectWrapper);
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

    /**
     * When page is 1, the list is replaced; on later pages the new items are appended. A full page
     * of 20 moves page forward by one, for example from 1 to 2. A short page, such as 7 items,
     * sets page to -1. An empty result only shows the empty view when it is for page 1.
     */
    private void updateView(ReviewCollectWrapper reviewCollectWrapper) {
        List<ReviewSlide> reviewList = reviewCollectWrapper.getLists();
        if (CommonUtils.isListValid(reviewList)) {
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(reviewList);
            //更新选择状态
            updateSelectedView();
            adapter.notifyDataSetChanged();

            if (reviewList.size() < 20) {
                page = -1;
            } else {
                page++;
            }
        } else {
            if (page == 1) {  //第一页无数据
                llContent.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Skips ids that are already selected, so selectedForms never holds the same id twice from
     * this path.
     */
    private void updateSelectedView() {
        if (isSelectAll) {
            for (ReviewSlide slide : datas) {
                if (!selectedForms.contains(slide.getId())) {
                    selectedForms.add(slide.getId());
                    adapter.addSelectedItems(slide.getId());
                }
            }

            updateSelectedCount();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_study:
                // isFastClick(500) drops repeated taps, so a double tap cannot toggle manage mode
                // twice or send two delete requests.
                if (!ClickCheckUtils.isFastClick(500)) {
                    goToStudyPage();
                }
                break;

            case R.id.tv_right:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Select-all is cleared before the mode is toggled, so the button text starts
                    // fresh whether manage mode is entered or left.
                    resetSelectAll();
                    managerLayout();
                }
                break;

            case R.id.tv_select_all:
                if (!ClickCheckUtils.isFastClick(500)) {
                    selectAll();
                }
                break;

            case R.id.tv_delete:
                if (!ClickCheckUtils.isFastClick(500)) {
                    resetSelectAll();
                    deleteForms();
                }
                break;
        }
    }

    /**
     * Leaving manage mode clears both selection stores. Because of that, the "0 selected" text
     * shown when entering is accurate.
     */
    private void managerLayout() {
        if (optionsLayout.getVisibility() == View.VISIBLE) {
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
            tvSelectedNum.setText(getResources().getString(R.string.already_selected) + "(" + "0" + ")");
            adapter.setSelectMode(true);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Acts as a toggle. If select-all is on, every selected id is removed from the adapter and the
     * list. If it is off, every loaded item not already selected is added to both.
     */
    protected void selectAll() {
        if (isSelectAll) {
            for (String formId : selectedForms) {
                adapter.removeSelectedItems(formId);
            }

            selectedForms.clear();
            adapter.notifyDataSetChanged();
            deSelectAll();
            updateCancelText();
        } else {
            for (ReviewSlide slide : datas) {
                if (!selectedForms.contains(slide.getId())) {
                    selectedForms.add(slide.getId());
                    adapter.addSelectedItems(slide.getId());
                }
            }

            adapter.notifyDataSetChanged();
            setSelectAll();
            updateCancelText();
        }

        updateSelectedCount();
    }

    /**
     * Does the same thing as deSelectAll. Both drop the flag and restore the "select all" label.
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
        // Drops pending delayed tasks, namely the delete-tip animation and the retry fetch, so
        // they cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
        // Sends an empty parameter map, so the page log carries no extra keys.
        Map map = new HashMap();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onItemClick(View view, int position, Object obj) {
        if (CommonUtils.isListPositionValid(datas, position)) {
            // Remembered so onActivityResult can find this same item when the detail screen
            // returns.
            selectedSlide = datas.get(position);
            ViewSingleCollectionActivity.newInstance(this,selectedSlide, courseCode);
        }
    }

    @Override
    public void onCheckChanged(int state, ReviewSlide slide, int position) {
        switch (state) {
            case 0:
                //取消选中
                deSelectAll();
                if (selectedForms.contains(slide.getId())) {
                    selectedForms.remove(slide.getId());
                }
                adapter.removeSelectedItems(slide.getId());
                adapter.notifyItemChanged(position);

                updateCancelText();
                updateSelectedCount();
                break;

            case 1:
                //选中
                selectedForms.add(slide.getId());
                adapter.addSelectedItems(slide.getId());
                adapter.notifyItemChanged(position);

                updateCancelText();
                updateSelectedCount();
                break;
        }
    }

    /**
     * The delete button is fully visible and clickable only when at least one item is selected.
     * Otherwise it is dimmed to 0.37 alpha and ignores clicks.
     */
    private void updateCancelText() {
        if (selectedForms.size() > 0) {
            tvDelete.setAlpha(1f);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setAlpha(0.37f);
            tvDelete.setClickable(false);
        }
    }

    /**
     * 删除句型
     */
    private void deleteForms() {
        showProgressDialog();
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("appKey", "talkmateVersion");
        signMap.put("reqId", reqId);
        signMap.put("timeStamp", timeStamp);
        signMap.put("device_id", user.getDeviceid());
        signMap.put("user_id", user.getUserId());
        signMap.put("verify", user.getVerify());
        signMap.put("course_code", courseCode);
        // The selected ids are joined with the literal text "ids" between them for signing. For
        // example, a1 and b2 become "a1idsb2". The request itself sends the selectedForms list.
        StringBuilder builder = new StringBuilder();
        for (String id : selectedForms) {
            if (builder.length() > 0) {
                builder.append("ids");  //增加拼接符
            }
            builder.append(id);
        }
        signMap.put("ids", builder.toString());
        String sign = StringUtil.generateSign(signMap);
        RestClient.getApiService().delCollectionList("talkmateVersion", sign, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, selectedForms, new Callback<Success>() {
                    @Override
                    public void success(final Success success, Response response) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            if (success != null && success.isSuccess()) {
                                // For each deleted id, the adapter is told about every position in
                                // datas whose id matches.
                                for (String formId : selectedForms) {
                                    for (int i = 0; i < datas.size(); i++) {
                                        if (datas.get(i).getId().equals(formId)) {
                                            adapter.notifyItemDeleted(i);
                                        }
                                    }
                                }

                                //更新显示收藏数
                                collectionNum = collectionNum - selectedForms.size();
                                tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");

                                // If no loaded items remain but the count says more exist on the
                                // server, the list reloads from page 1. If the count is zero, the
                                // empty view is shown instead.
                                if (!CommonUtils.isListValid(datas)) {
                                    if (collectionNum > 0) {
                                        showLoading();
                                        page = 1;
                                        getData();
                                    } else {
                                        llContent.setVisibility(View.GONE);
                                        tvRight.setVisibility(View.GONE);
                                        llEmpty.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Returns the screen to browse mode. This clears both selection
                                // stores, turns off select mode in the adapter, and resets the
                                // header and option bar the same way managerLayout does when it
                                // leaves manage mode.
                                selectedForms.clear();
                                adapter.clearSelectedItems();
                                adapter.setSelectMode(false);
                                adapter.notifyDataSetChanged();

                                resetSelectAll();
                                tvRight.setText(getString(R.string.manager));
                                optionsLayout.setVisibility(View.GONE);
                                tvSelectedNum.setVisibility(View.GONE);

                                // After a 500 ms delay, plays the delete tip animation. The task
                                // is queued on handler, so doDestroy can cancel it.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AnimUtils.showSelectLanguageTipAnim(tvDeleteTip);
                                    }
                                }, 500);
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


    /**
     * 句型收藏
     */
    public void collectionForm(final String code, final String courseCode) {
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> signMap = new TreeMap<String, Object>();
        signMap.put("appKey", "talkmateVersion");
        signMap.put("reqId", reqId);
        signMap.put("timeStamp", timeStamp);
        signMap.put("device_id", user.getDeviceid());
        signMap.put("user_id", user.getUserId());
        signMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(code)) {
            signMap.put("form_code", code);
        }
        String sign = StringUtil.generateSign(signMap);
        RestClient.getApiService().collectionForms("talkmateVersion", sign, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(code), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // The title count goes up whenever the activity is still alive, even if
                        // the server did not report success. The local CollectResult record is
                        // written only when it did.
                        if (!isFinishing()) {
                            //变更收藏数量
                            collectionNum++;
                            tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");
                        }

                        if (success != null && success.isSuccess()) {
                            CollectResult collectResult = new CollectResult();
                            collectResult.setFormCode(code);
                            collectResult.setCourseCode(courseCode);
                            collectResult.setUserId(user.getUserId());
                            CollectResultEngine.collect(collectResult);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * 取消句型收藏
     */
    public void cancelCollection(final String code, final String courseCode) {
        String reqId = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> signMap = new TreeMap<>();
        signMap.put("appKey", "talkmateVersion");
        signMap.put("reqId", reqId);
        signMap.put("timeStamp", timeStamp);
        signMap.put("device_id", user.getDeviceid());
        signMap.put("user_id", user.getUserId());
        signMap.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(code)) {
            signMap.put("form_code", code);
        }
        String sign = StringUtil.generateSign(signMap);
        RestClient.getApiService().cancelCollect("talkmateVersion", sign, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(code), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        if (!isFinishing()) {
                            //变更收藏数量
                            collectionNum--;
                            tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");
                        }
                        if (success != null && success.isSuccess()) {
                            CollectResultEngine.cancelCollection(user.getUserId(), courseCode, code);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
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
        // Acts only on request code 600 with RESULT_OK. It compares the first returned id with the
        // code of the slide that was opened from onItemClick.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> collectionIds = data.getStringArrayListExtra("collectionIds");
            if (CommonUtils.isListValid(collectionIds) && selectedSlide != null) {
                String formCode = collectionIds.get(0);
                ReviewForm collectionForm = selectedSlide.getCollectionForm();
                if (collectionForm != null && formCode.equals(collectionForm.getCode())) {
                    // lastIndexOf finds the opened slide in datas. The local collect store then
                    // decides the outcome: if the item is no longer saved, its row is removed and
                    // the count drops by one; otherwise the row is only redrawn.
                    int pos = datas.lastIndexOf(selectedSlide);
                    boolean isCollect = CollectResultEngine.hasCollected(user.getUserId(), courseCode, selectedSlide.getReview_form_code());
                    if (!isCollect) {
                        adapter.notifyItemDeleted(pos);
                        collectionNum--;
                        tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");
                    } else {
                        adapter.notifyItemChanged(pos);
                    }
                }

                // This runs whether or not the code matched, so an empty list always switches to
                // the empty view here.
                if (!CommonUtils.isListValid(datas)) {
                    llContent.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
