/*
 * Shows a paged, scrollable list of review items for one chapter of a course and lets the user
 * open, star or delete each item. doInit reads the course and chapter codes from the launching
 * intent, builds the views and an adapter over the datas list, then requests the first page. Each
 * later scroll to the end requests the next page until page is set to -1. Star and delete actions
 * from the adapter trigger signed REST calls, and collection state is mirrored locally through
 * CollectResultEngine only after the server reports success. Results returned from the detail
 * screens update or remove the row for selectedSlide, and an empty list switches the status view
 * to its no-data state.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.DB.Mapping.course.CollectResult;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.CollectionLessonWrapper;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.model.ReviewSlide;
import com.evredor.review.ui.adapter.ChapterReviewAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 章节复习
 * */
public class ChapterReviewActivity extends BaseReviewListActivity implements View.OnClickListener,
    OnItemClickListener, ChapterReviewAdapter.onCheckChangedListener, MultipleStatusView.RetryListerner{

    /**
     * Bound to datas in initView, so every change to datas must be followed by an adapter notify
     * call for the list to redraw.
     */
    private ChapterReviewAdapter adapter;

    /**
     * Entry point for other screens; the two extras put here are the ones initData reads back, so
     * their keys must stay in step.
     */
    public static void newInstance(Context context,String courseCode, String chapterCode){
        Intent intent = new Intent(context, ChapterReviewActivity.class);
        intent.putExtra("courseCode",courseCode);
        intent.putExtra("chapterCode",chapterCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_chapter_review);
        // Order matters: initData must fill courseCode and chapterCode before initView uses them
        // for the title and the adapter, and getData sends chapterCode in the request.
        initData();
        initView();
        getData();
    }

    public void initData(){
        courseCode = getIntent().getStringExtra("courseCode");
        chapterCode = getIntent().getStringExtra("chapterCode");
    }

    public void initView(){
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(StringUtil.courseFormatChapter(this,chapterCode));

        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.GONE);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        tvDeleteTip = (TextView) findViewById(R.id.tv_delete_tips);

        rvList = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);

        // The adapter receives courseCode when it is built, so it must be created after initData
        // has run.
        adapter = new ChapterReviewAdapter(this,datas, courseCode);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
        // Called when the user scrolls to the end; page is -1 once updateView sees a short page,
        // so no further request is sent and the list is marked as having no more items.
        rvList.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (page == -1) {// no more pages
                    rvList.setNoMore(true);
                } else {
                    getData();
                }
            }
        });

        // The list stays hidden behind the loading state until the first response arrives in
        // getData's success callback.
        rvList.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
    }

    /**
     * Requests one page of at most 20 review items for chapterCode using the current page value,
     * and hands the response to updateView, which advances page. Each call builds a fresh random
     * 16-character reqId and timestamp, so the signature differs per request.
     */
    private void getData(){
        String apiVersion = "talkmateVersion";
        String reqID = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        // TreeMap keeps its keys in sorted order, so generateSign sees the parameters in a fixed
        // order regardless of insertion order.
        TreeMap<String, Object> paramValues = new TreeMap<>();
        paramValues.put("appKey", apiVersion);
        paramValues.put("reqId", reqID);
        paramValues.put("timeStamp", timeStamp);
        paramValues.put("device_id", user.getDeviceid());
        paramValues.put("user_id", user.getUserId());
        paramValues.put("verify", user.getVerify());
        paramValues.put("chapter_code", chapterCode);
        // The page and the page size are sent with the request but are not part of the signed
        // parameters.
        String signId = StringUtil.generateSign(paramValues);

        RestClient.getApiService().getChapterReviewList(apiVersion, signId, reqID, timeStamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(), chapterCode,page,20, new Callback<CollectionLessonWrapper>() {
                    @Override
                    public void success(CollectionLessonWrapper collectionLessonWrapper, Response response) {
                        // The callback can arrive after the activity has begun finishing; touching
                        // views then is skipped.
                        if (!isFinishing()) {
                            msView.closeLoadingView();

                            rvList.setVisibility(View.VISIBLE);
                            rvList.refreshComplete();

                            // A null body still clears the loading state and shows the list, but
                            // leaves datas unchanged.
                            if (collectionLessonWrapper != null) {
                                updateView(collectionLessonWrapper);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Any network failure hides the list and shows the no-network state, whose
                        // retry action leads back to retry.
                        if (!isFinishing()) {
                            rvList.refreshComplete();
                            rvList.setVisibility(View.GONE);
                            msView.show(MultipleStatusView.NO_NET);
                        }
                    }
                });
    }

    /**
     * Merges one page into datas and advances the paging cursor. Example: with page at 1 and 20
     * items returned, datas is replaced by the 20 items and page becomes 2; if the next call
     * returns 7 items, they are appended and page becomes -1, which stops further loading.
     */
    private void updateView(CollectionLessonWrapper wrapper){
        final List<ReviewSlide> lists = wrapper.getLists();
        // An empty or invalid list returns before page is touched, so page keeps its value and
        // datas is not cleared.
        if (!CommonUtils.isListValid(lists)){
            return;
        }
        List<ReviewSlide> temp = new ArrayList<>();
        // Each slide is passed to processSlide before being added, and that same object is what
        // ends up in datas.
        for (ReviewSlide slide : lists){
            processSlide(slide);
            temp.add(slide);
        }
        // Page 1 means a fresh load, so older rows are dropped before the new ones are added;
        // later pages append.
        if (page == 1){
            datas.clear();
        }
        datas.addAll(temp);
        adapter.notifyDataSetChanged();
        // The threshold 20 matches the page size sent in getData; a full page is taken to mean
        // more items may follow.
        if (lists.size() < 20){
            page =-1;
        }else {
            page ++;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();

        // Drops pending delayed runnables, such as the retry reload and the delete-tip animation,
        // so they cannot run after the activity is torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
        // Page log parameters are built from an empty map, so no page-specific keys are included.
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Guards against a stale position, for example a click that lands after the row was
        // removed.
        if (!CommonUtils.isListPositionValid(datas,position)){
            return;
        }
        //进入详情界面
        selectedSlide = datas.get(position);
        // selectedSlide is kept so that onActivityResult can find this row again. Items whose
        // review_type is "collect" open the collection detail screen; all others open the error
        // detail screen with 0 as the last argument.
        if (selectedSlide.getReview_type().equals("collect")){
            ViewSingleCollectionActivity.newInstance(this,selectedSlide, courseCode);
        }else {
            ViewSingleErrorActivity.newInstance(this,selectedSlide, courseCode, 0);
        }
    }

    @Override
    public void onStarClicked(ReviewSlide slide, int position) {
        String formCode = slide.getReview_form_code();
        // The direction of the toggle comes from the local record, not from the slide. Because
        // collectionForm and cancelCollection update that record only after the server reports
        // success, a failed call makes the next tap choose the same action again.
        boolean isCollect = CollectResultEngine.hasCollected(user.getUserId(),courseCode,formCode);
        if (isCollect){//已经被收藏，则取消收藏
            cancelCollection(formCode,courseCode);
        }else {//去收藏
            collectionForm(formCode,courseCode);
        }
    }

    @Override
    public void onDeleteClicked(final ReviewSlide slide, int position) {
        // The slide is removed only after the user confirms; the cancel button just closes the
        // dialog.
        final AlertContentDialog dialog = new AlertContentDialog(this);
        dialog.builder().setMsg(getString(R.string.review_remove_tip)).setCancelable(true)
                .setNegativeButton(getString(R.string.cancel),
                        ContextCompat.getColor(this, R.color.weekview_chapter_name_color), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {// 取消
                                if (dialog.isShowing()) {
                                    dialog.dismissDialog();
                                }
                            }
                        }).setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 确定
                removeErrorForm(slide);
            }
        });

        dialog.show();
    }

    /**
     * 收藏题目
     * */
    protected void collectionForm(final String code, final String courseCode){
        // Uses the same signing scheme as getData. form_code is signed only when code is
        // non-empty, while the request always carries StringUtil.wrapString(code).
        final String reqId = StringUtil.generateRandomString(16);
        final String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> paramValues = new TreeMap<String, Object>();
        paramValues.put("appKey", "talkmateVersion");
        paramValues.put("reqId", reqId);
        paramValues.put("timeStamp", timeStamp);
        paramValues.put("device_id", user.getDeviceid());
        paramValues.put("user_id", user.getUserId());
        paramValues.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(code)) paramValues.put("form_code",code);
        final String sign = StringUtil.generateSign(paramValues);

        RestClient.getApiService().collectionForms("talkmateVersion", sign, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(),user.getVerify(), StringUtil.wrapString(code),
                new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // Only a response that reports success writes the local CollectResult,
                        // keyed by user, course and form code; failures are ignored without any
                        // feedback.
                        if (success != null && success.isSuccess()){
                            //记录到本地
                            CollectResult result = new CollectResult();
                            result.setFormCode(code);
                            result.setCourseCode(courseCode);
                            result.setUserId(user.getUserId());
                            CollectResultEngine.collect(result);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * 取消收藏题目
     * */
    protected void cancelCollection(final String code, final String courseCode){
        final String reqId = StringUtil.generateRandomString(16);
        final String timeStamp = DateUtils.getDetailTime();

        TreeMap<String, Object> paramValues = new TreeMap<String, Object>();
        paramValues.put("appKey", "talkmateVersion");
        paramValues.put("reqId", reqId);
        paramValues.put("timeStamp", timeStamp);
        paramValues.put("device_id", user.getDeviceid());
        paramValues.put("user_id", user.getUserId());
        paramValues.put("verify", user.getVerify());
        if (!TextUtils.isEmpty(code)) paramValues.put("form_code",code);
        final String sign = StringUtil.generateSign(paramValues);

        RestClient.getApiService().cancelCollect("talkmateVersion", sign, reqId, timeStamp,
                user.getDeviceid(), user.getUserId(),user.getVerify(), StringUtil.wrapString(code),
                new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // Mirrors collectionForm: the local record is removed only when the server
                        // reports success.
                        if (success != null && success.isSuccess()){
                            //从本地移除
                            CollectResultEngine.cancelCollection(user.getUserId(),courseCode,code);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * 删除错题
     */
    private void removeErrorForm(final ReviewSlide slide){
        // The progress dialog is closed in both callbacks, but only while the activity is not
        // finishing.
        showProgressDialog();
        // The API takes a list of ids; this screen always sends a single one, and the list itself
        // is signed under the "ids" key.
        List<String> ids = new ArrayList<>();
        ids.add(slide.getId());
        String apiVersion = "talkmateVersion";
        String reqID = StringUtil.generateRandomString(16);
        String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> paramValues = new TreeMap<>();
        paramValues.put("appKey", apiVersion);
        paramValues.put("reqId", reqID);
        paramValues.put("timeStamp", timeStamp);
        paramValues.put("device_id", user.getDeviceid());
        paramValues.put("user_id", user.getUserId());
        paramValues.put("verify", user.getVerify());
        paramValues.put("course_code", courseCode);
        paramValues.put("ids", ids);
        String signId = StringUtil.generateSign(paramValues);

        RestClient.getApiService().delCollectionList(apiVersion, signId, reqID, timeStamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(),courseCode,ids, new Callback<Success>() {
                    @Override
                    public void success(Success s, Response response) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            if (s != null && s.isSuccess()) {
                                // The slide may no longer be in datas, for example after a reload;
                                // the contains check keeps lastIndexOf from being used with a
                                // missing item.
                                if(datas.contains(slide))
                                {
                                    int index = datas.lastIndexOf(slide);
                                    adapter.notifyItemDeleted(index);
                                    // If datas is empty after notifyItemDeleted, the list is
                                    // hidden and the no-data state is shown.
                                    if (!CommonUtils.isListValid(datas)){
                                        rvList.setVisibility(View.GONE);
                                        msView.show(MultipleStatusView.NO_DATA);
                                    }
                                }
                                // The tip animation starts 300 ms later and is posted on handler,
                                // so doDestroy can cancel it if the screen closes first.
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
                    public void failure(RetrofitError retrofitError) {
                        if (!isFinishing()){
                            closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.Fail_to_delete));
                        }
                    }
                });
    }


    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // getData runs 500 ms after the loading state is shown; the runnable is posted on handler,
        // so doDestroy cancels it if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        },500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled detail screen, leaves the list as
        // it is.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 600){
            // For request 600, the first entry of collectionIds is compared with the code of
            // selectedSlide's collection form, so only a result about the opened item changes the
            // list.
            ArrayList<String> codes = data.getStringArrayListExtra("collectionIds");
            if (CommonUtils.isListValid(codes) && selectedSlide != null) {
                String code = codes.get(0);
                ReviewForm form = selectedSlide.getCollectionForm();
                if (form != null && code.equals(form.getCode())){
                    int index = datas.lastIndexOf(selectedSlide);
                    // If the local record shows the form is no longer collected, the row is
                    // removed; otherwise the row is only redrawn so its star reflects the current
                    // state.
                    if (!CollectResultEngine.hasCollected(user.getUserId(),courseCode,selectedSlide.getReview_form_code())){
                        adapter.notifyItemDeleted(index);
                    }else {
                        adapter.notifyItemChanged(index);
                    }
                }
            }

        }else if (requestCode == 500){
            ArrayList<String> ids = data.getStringArrayListExtra("errorIds");
            // For request 500, the first errorIds entry must equal the opened slide's id before
            // its row is removed.
            if (CommonUtils.isListValid(ids) && selectedSlide != null && ids.get(0).equals(selectedSlide.getId()) ){
                if(datas.contains(selectedSlide))
                {
                    int index = datas.lastIndexOf(selectedSlide);
                    adapter.notifyItemDeleted(index);
                }
            }
        }
        // Runs after either request code is handled, so any removal that empties datas shows the
        // no-data state.
        if (!CommonUtils.isListValid(datas)){
            rvList.setVisibility(View.GONE);
            msView.show(MultipleStatusView.NO_DATA);
        }
    }
}
