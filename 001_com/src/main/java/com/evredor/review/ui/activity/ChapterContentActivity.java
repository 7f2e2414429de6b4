/*
 * Shows one chapter's saved revision content for a course as a single recycler list that holds the
 * items the user has collected and the questions they got wrong. Intent extras written by
 * newInstance are read in initData. initView then binds the adapter to the shared list field, and
 * getData fetches the chapter record and appends collected entries followed by wrong entries.
 * Tapping a row opens a single-item review screen. A check change either toggles a collection or,
 * after a confirm dialog, deletes a wrong question on the server. Results returned under request
 * codes 600 and 500 update the row of the last tapped item, and an empty list switches to the
 * no-data view.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.ChapterContentData;
import com.evredor.review.model.ChapterContentItem;
import com.evredor.review.model.ChapterContentWrapper;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.adapter.ChapterContentAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fields used below (courseCode, chapterCode, leftWrongNum, perishNum, user, handler and the
 * views) come from BaseRevisionListActivity. The activity itself is the listener for back clicks,
 * row taps, check changes and retry.
 */
public class ChapterContentActivity extends BaseRevisionListActivity
        implements View.OnClickListener, OnItemClickListener, ChapterContentAdapter.OnCheckChangedListener, MultipleStatusView.RetryListerner {

    private ChapterContentAdapter adapter;

    /**
     * The adapter is given this same list instance in initView, so rows appear only after
     * updateList appends to it and notifyDataSetChanged runs. Reassigning the field would
     * disconnect it from the adapter.
     */
    private List<ChapterContentItem> list = new ArrayList<>();

    private String chapterName;

    /**
     * This is the last tapped row. onActivityResult compares returned ids against its form uuid to
     * find which row to refresh or remove.
     */
    private ChapterContentItem selectItem;

    /**
     * leftNumber is stored under the key "wrongNum" and read back as leftWrongNum. A missing int
     * extra reads as 0.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode, String chapterName, int leftNumber, int perishNum) {
        Intent intent = new Intent(context, ChapterContentActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("wrongNum", leftNumber);
        intent.putExtra("perishNum", perishNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        // The layout must be set before initView calls findViewById. initData runs first because
        // the title and the adapter need chapterName and courseCode.
        setContentView(R.layout.activity_chapter_content);
        initData();
        initView();
        getData();
    }

    public void initData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        chapterName = intent.getStringExtra("chapterName");
        leftWrongNum = intent.getIntExtra("wrongNum", 0);
        perishNum = intent.getIntExtra("perishNum", 0);
    }

    public void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // A null chapter name shows an empty title instead of passing null to setText.
        tvTitle.setText(chapterName == null ? "" : chapterName);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.GONE);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);
        tvDeleteTip = (TextView) findViewById(R.id.tv_delete_tips);

        rvList = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new ChapterContentAdapter(this, list, courseCode);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);

        // The list stays hidden behind the loading view until one of the getData callbacks runs.
        rvList.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
    }

    //===========================về api===============================

    private void getData() {
        // The device id, user id and verify token from the shared user are sent with every request
        // in this class.
        String deviceId = user.getDeviceid();
        String userId = user.getUserId();
        String verify = user.getVerify();
        ApiManager.getChapterAllRecord(deviceId, userId, verify, chapterCode, new HttpCallback<ChapterContentWrapper>() {

            @Override
            public void onSuccess(ChapterContentWrapper chapterContentWrapper) {
                // The callback can arrive after the activity has begun finishing, so view updates
                // are skipped in that case.
                if (!isFinishing()) {
                    msView.closeLoadingView();
                    rvList.setVisibility(View.VISIBLE);
                    rvList.refreshComplete();
                    // When the response has no data, the loading view closes and the list shows
                    // with no rows. The no-data view is not shown here.
                    if (chapterContentWrapper.getData() != null) {
                        updateView(chapterContentWrapper.getData());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    rvList.refreshComplete();
                    rvList.setVisibility(View.GONE);
                    // The NO_NET view's retry action calls back into retry() through the listener
                    // set in initView.
                    msView.show(MultipleStatusView.NO_NET);
                }
            }
        });
    }

    //==========================về view============================

    private void updateList(ChapterContentData data) {
        //收藏的
        List<RevisionForm> formsList = data.getCollectList();
        // Null or empty lists are skipped, so a chapter can contribute only collected items, only
        // wrong items, or neither.
        if (CommonUtils.isListValid(formsList)) {
            for (RevisionForm form : formsList) {
                ChapterContentItem item = new ChapterContentItem();
                // The type string selects the branch later. onItemClick and onChecked treat
                // "collect" as collected and any other value as wrong.
                item.setType("collect");
                item.setForm(form);
                list.add(item);
            }
        }
        //错题
        List<RevisionSlide> slideList = data.getWrongList();
        if (CommonUtils.isListValid(slideList)) {
            for (RevisionSlide slide : slideList) {
                ChapterContentItem item = new ChapterContentItem();
                item.setType("wrong");
                // Wrong entries store the slide's wrong content as their form, so onChecked and
                // onActivityResult can read a uuid from getForm() for both kinds of item.
                item.setForm(slide.getWrongContent());
                item.setSlide(slide);
                list.add(item);
            }
        }
    }

    private void updateView(ChapterContentData data) {
        // updateList appends and does not replace, which gives the order of all collected items
        // first and then all wrong items.
        updateList(data);
        adapter.notifyDataSetChanged();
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
        // Removes the pending tip animation and any delayed retry from the handler so they do not
        // run after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }

    /**
     * 点击查看内容
     *
     * @param view
     * @param position
     * @param obj
     */
    @Override
    public void onItemClick(View view, int position, Object obj) {
        // The cast relies on the adapter passing the ChapterContentItem for the tapped row as obj.
        selectItem = (ChapterContentItem) obj;
        if ("collect".equals(selectItem.getType())) {   //收藏
            ReviseSingleCollectActivity.newInstance(ChapterContentActivity.this, selectItem.getForm(), courseCode);
        } else {    //错题
            ReviseSingleErrorActivity.newInstance(ChapterContentActivity.this, selectItem.getSlide(), courseCode);
        }
    }

    /**
     * 取消或者删除
     *
     * @param item
     * @param position
     */
    @Override
    public void onChecked(ChapterContentItem item, int position) {
        // For a wrong item, the form is the slide's wrong content, so its uuid becomes the wrong
        // content id that removeErrorForm sends.
        RevisionForm form = item.getForm();
        if ("collect".equals(item.getType())) {   //收藏
            onCollect(form, position);
        } else {    //错题本
            onDelete(form, position);
        }
    }

    //=========================收藏函数=================================

    private void onCollect(final RevisionForm form, final int position) {
        final String uuid = form.getUuid();
        // The toggle direction comes from the locally stored collection state in
        // CollectResultEngine, not from the row's checkbox.
        if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, uuid)) {
            cancelCollection(uuid, courseCode);
        } else {
            collectionForm(uuid, courseCode);
        }
    }

    protected void cancelCollection(final String quizUuid, final String courseCode) {
        String deviceId = user.getDeviceid();
        String userId = user.getUserId();
        String verify = user.getVerify();
        // The wrapped uuid goes to the server, while the raw quizUuid is used as the key for the
        // local record.
        String uuid = StringUtil.wrapString(quizUuid);
        ApiManager.cancelCollect(deviceId, userId, verify, uuid, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success success) {
                // The local record is cleared only after the server confirms. On failure the local
                // state is left unchanged.
                CollectResultEngine.cancelCollection(user.getUserId(), courseCode, quizUuid);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    protected void collectionForm(String quizUuid, String courseCode) {
    }

    //========================删除函数==================================

    private void onDelete(final RevisionForm form, final int position) {
        final AlertContentDialog dialog = new AlertContentDialog(this);
        // Deleting requires confirmation. Cancel only dismisses the dialog, and Confirm passes the
        // captured form and position to removeErrorForm.
        dialog.builder()
                .setMsg(getString(R.string.review_remove_tip))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), ContextCompat.getColor(this, R.color.weekview_chapter_name_color),
                        view -> {
                            if (dialog.isShowing()) {
                                dialog.dismissDialog();
                            }
                        })
                .setPositiveButton(getString(R.string.Confirm), view -> removeErrorForm(form, position))
                .show();
    }

    private void removeErrorForm(final RevisionForm form, final int position) {
        // The progress dialog is closed in both callbacks, but only while the activity is not
        // finishing.
        showProgressDialog();
        String deviceId = user.getDeviceid();
        String userId = user.getUserId();
        String verify = user.getVerify();
        String wrongContentId = form.getUuid();
        ApiManager.delWrongContent(deviceId, userId, verify, wrongContentId, new HttpCallback<Success>() {

            @Override
            public void onSuccess(Success success) {
                if (!isFinishing()) {
                    closeProgressDialog();
                    onDeleteSuccess(position);
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    ImageToast.falseToast(getString(R.string.Fail_to_delete));
                }
            }
        });
    }

    private void onDeleteSuccess(int position) {
        // The emptiness check reads the shared list right after the adapter's removal call and
        // switches to the no-data view when nothing is left.
        adapter.notifyItemDeleted(position);
        if (!CommonUtils.isListValid(list)) {
            rvList.setVisibility(View.GONE);
            msView.show(MultipleStatusView.NO_DATA);
        }
        // The delete tip animates 300 ms later through the handler, which doDestroy clears.
        handler.postDelayed(() -> AnimUtils.showSelectLanguageTipAnim(tvDeleteTip), 300);
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // The refetch is delayed by 500 ms so the loading view is shown before the request starts.
        handler.postDelayed(ChapterContentActivity.this::getData, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the list is left exactly as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Result from the collected-item review. Only the first returned id is checked, and
            // only against selectItem. For example, if that id equals the form uuid and the item
            // is no longer collected locally, the row is removed; otherwise it is redrawn.
            case 600:
                ArrayList<String> collectIds = data.getStringArrayListExtra("collectionIds");
                if (CommonUtils.isListValid(collectIds) && selectItem != null) {
                    String id = collectIds.get(0);
                    RevisionForm collectEntity = selectItem.getForm();
                    if (collectEntity != null && id.equals(collectEntity.getUuid()) && list.contains(selectItem)) {
                        // lastIndexOf uses the item's equals to find its current position, which
                        // may have shifted after earlier deletions.
                        int index = list.lastIndexOf(selectItem);
                        if (!CollectResultEngine.hasCollected(user.getUserId(), courseCode, collectEntity.getUuid())) {
                            adapter.notifyItemDeleted(index);
                        } else {
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
                break;
            // Result from the wrong-question review. A matching id always removes the row, with no
            // local state check.
            case 500:
                ArrayList<String> errorIds = data.getStringArrayListExtra("errorIds");
                if (CommonUtils.isListValid(errorIds) && selectItem != null) {
                    String id = errorIds.get(0);
                    RevisionForm collectEntity = selectItem.getForm();
                    if (collectEntity != null && id.equals(collectEntity.getUuid())
                            && list.contains(selectItem)) {
                        int index = list.lastIndexOf(selectItem);
                        adapter.notifyItemDeleted(index);
                    }
                }
                break;
        }
        // This runs after every RESULT_OK result, whatever the request code, so a list emptied by
        // either branch shows the no-data view.
        if (!CommonUtils.isListValid(list)) {
            rvList.setVisibility(View.GONE);
            msView.show(MultipleStatusView.NO_DATA);
        }
    }
}
