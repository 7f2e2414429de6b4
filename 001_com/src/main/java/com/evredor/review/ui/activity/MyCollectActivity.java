/*
 * Shows a paged list of the user's collected revision forms for one course, lets the user open a
 * single item, and offers a management mode for selecting items and deleting them on the server.
 * Callers launch it through newInstance, which passes the course code and counts as extras. doInit
 * reads those extras, builds the views and requests the first page. getData fetches one page at a
 * time, and updateView appends the results, then either advances page or sets it to -1 once a
 * short page arrives. Selection is held in the inherited selected collection, mirrored into the
 * adapter's selected items, together with the isSelectAll flag.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.listener.OnItemClickListener;
import com.evredor.review.model.RevisionCollectWrapper;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.adapter.MyCollectionAdapter;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseRevisionListActivity
    implements View.OnClickListener,
        OnItemClickListener,
        MyCollectionAdapter.onCheckChangedListener,
        MultipleStatusView.RetryListerner,
        LoadMoreRecyclerView.LoadingListener {

    /**
     * Built over the same formList the activity edits, so every change to formList has to be
     * followed by an adapter notify call.
     */
    private MyCollectionAdapter adapter;
    /**
     * Taken from the launch extra and only decremented locally after successful cancels; it is
     * never re-read from the server.
     */
    private int collectionNum;//	收藏数量

    /**
     * The extra keys here must match the ones read in getIntentData; wrongNum and perishNum end up
     * in inherited fields.
     */
    public static void newInstance(
            Context context,
            String courseCode,
            int collectionNum,
            int wrongNum,
            int perishNum) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("collectionNum", collectionNum);
        intent.putExtra("wrongNum", wrongNum);
        intent.putExtra("perishNum", perishNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initData must run before initView, because the title uses collectionNum and the adapter is
     * built with courseCode; getData runs last so its callback finds the adapter already set.
     */
    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_my_collect);
        initData();
        initView();
        getData();
    }

    /**
     * Missing int extras default to 0, and courseCode may be null; getData passes it through
     * StringUtil.wrapString.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        collectionNum = intent.getIntExtra("collectionNum", 0);
        leftWrongNum = intent.getIntExtra("wrongNum", 0);
        perishNum = intent.getIntExtra("perishNum", 0);
    }

    /**
     * The user fetched here supplies the device id, user id and verify value sent with every
     * request below.
     */
    public void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        // The title is the my_collection string followed by the count in parentheses, so a count
        // of 12 gives "(12)" after the text.
        tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");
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
        adapter = new MyCollectionAdapter(this, formList, courseCode);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
        rvList.setLoadingListener(this);
        // The loading state stays up until the first successful response calls closeLoading.
        showLoading();
    }

    /**
     * A page of -1 is the sentinel set by updateView after the last page arrived, so scrolling
     * only marks the list as finished.
     */
    @Override
    public void onLoadMore() {
        if (page == -1) {
            rvList.setNoMore(true);
        } else {
            getData();
        }
    }

    /**
     * Requests the current page; both callbacks do nothing once the activity is finishing, and a
     * failure shows the no-network state that retry() recovers from.
     */
    private void getData() {
        ApiManager.getCourseCollect(
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),
                page,
                new HttpCallback<RevisionCollectWrapper>() {
                    @Override
                    public void onSuccess(RevisionCollectWrapper wrapper) {
                        if (!isFinishing()) {
                            closeLoading();
                            updateView(wrapper.getData());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            showNoNet();
                        }
                    }
                });
    }

    /**
     * Page 1 replaces the list, covering the first load and the reload after a delete, while later
     * pages append. A page of 20 items moves page from 1 to 2; a page of 7 sets it to -1. An empty
     * result on page 1 shows the empty layout, and on later pages it leaves page unchanged.
     */
    private void updateView(List<RevisionForm> data) {
        if (CommonUtils.isListValid(data)) {
            if (page == 1) {
                formList.clear();
            }
            formList.addAll(data);
            // While select-all is active, newly loaded items join the selection so that "select
            // all" still covers them.
            updateSelectedView();
            adapter.notifyDataSetChanged();
            if (data.size() < 20) {
                page = -1;
            } else {
                page++;
            }
        } else {
            if (page == 1) {
                llContent.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds only uuids that are not yet present, so neither selected nor the adapter gets
     * duplicates.
     */
    private void updateSelectedView() {
        if (isSelectAll) {
            for (RevisionForm slide : formList) {
                if (!selected.contains(slide.getUuid())) {
                    selected.add(slide.getUuid());
                    adapter.addSelectedItems(slide.getUuid());
                }
            }
            updateSelectedCount();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // tv_right toggles management mode; the select-all flag and label are reset first.
                resetSelectAll();
                managerLayout();
                break;
            case R.id.tv_study:
                goToStudyPage();
                break;
            case R.id.tv_delete:
                // The select-all label is reset before the delete request is sent.
                resetSelectAll();
                deleteForms();
                break;
            case R.id.tv_select_all:
                selectAll();
                break;
            default:
                break;
        }
    }

    /**
     * Leaving management mode discards the whole selection. Entering it shows a count of 0 and
     * switches the adapter into select mode.
     */
    private void managerLayout() {
        if (optionsLayout.getVisibility() == View.VISIBLE) {
            tvRight.setText(getString(R.string.manager));
            optionsLayout.setVisibility(View.GONE);
            tvSelectedNum.setVisibility(View.GONE);
            adapter.setSelectMode(false);
            selected.clear();
            adapter.clearSelectedItems();
        } else {
            tvRight.setText(getString(R.string.cancel));
            optionsLayout.setVisibility(View.VISIBLE);
            tvSelectedNum.setVisibility(View.VISIBLE);
            tvSelectedNum.setText(getResources().getString(R.string.already_selected) + "(0)");
            adapter.setSelectMode(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts as a toggle. If everything is selected, each selected uuid is removed from the adapter
     * and the set is cleared; otherwise each listed uuid not yet selected is added. In both cases
     * the delete button state and the count are refreshed.
     */
    protected void selectAll() {
        if (isSelectAll) {
            Iterator iter = selected.iterator();
            while (iter.hasNext()) {
                String uuid = (String) iter.next();
                adapter.removeSelectedItems(uuid);
            }
            selected.clear();
            adapter.notifyDataSetChanged();
            deSelectAll();
            updateCancelText();
        } else {
            for (RevisionForm slide : formList) {
                if (!selected.contains(slide.getUuid())) {
                    selected.add(slide.getUuid());
                    adapter.addSelectedItems(slide.getUuid());
                }
            }
            adapter.notifyDataSetChanged();
            setSelectAll();
            updateCancelText();
        }
        updateSelectedCount();
    }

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
        // Drops pending posted runnables, such as the delayed retry fetch or the delete-tip
        // animation, so they cannot run after destruction.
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
     * The position is checked against formList before opening, and selectedForm is remembered so
     * onActivityResult can match the returned id.
     */
    @Override
    public void onItemClick(View view, int position, Object mData) {
        if (CommonUtils.isListPositionValid(formList, position)) {
            selectedForm = formList.get(position);
            ReviseSingleCollectActivity.newInstance(this, selectedForm, courseCode);
        }
    }

    /**
     * Action 0 unchecks and action 1 checks. Unchecking any item clears the select-all flag, but
     * checking items never sets it, even when every item ends up checked.
     */
    @Override
    public void onCheckChanged(int action, RevisionForm slide, int item) {
        if (action == 0) {
            // 去除某项
            if (selected.contains(slide.getUuid())) {
                selected.remove(slide.getUuid());
            }
            adapter.removeSelectedItems(slide.getUuid());
            adapter.notifyItemChanged(item);
            deSelectAll();
            updateCancelText();
            updateSelectedCount();
        } else if (action == 1) {
            // 增加某项
            selected.add(slide.getUuid());
            adapter.addSelectedItems(slide.getUuid());
            adapter.notifyItemChanged(item);
            updateCancelText();
            updateSelectedCount();
        }
    }

    /**
     * The delete button is dimmed to 0.37 alpha and made unclickable whenever nothing is selected.
     */
    private void updateCancelText() {
        if (selected.size() > 0) {
            tvDelete.setAlpha(1.0f);
            tvDelete.setClickable(true);
        } else {
            tvDelete.setAlpha(0.37f);
            tvDelete.setClickable(false);
        }
    }

    /**
     * Sends all selected uuids joined into one string by StringUtil.listToString, with an empty
     * result replaced by "". On success it removes matching rows, lowers the count, leaves
     * management mode and shows the delete tip after 500 ms.
     */
    private void deleteForms() {
        showProgressDialog();
        String uuid = StringUtil.listToString(selected);
        if (TextUtils.isEmpty(uuid)) {
            uuid = "";
        }
        ApiManager.cancelCollect(
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                uuid,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            Iterator iter = selected.iterator();
                            while (iter.hasNext()) {
                                String curUuid = (String) iter.next();
                                for (int i = 0; i < formList.size(); i++) {
                                    if (formList.get(i).getUuid().equals(curUuid)) {
                                        adapter.notifyItemDeleted(i);
                                    }
                                }
                            }
                            // For example, a count of 12 with 3 selected items becomes 9; this has
                            // to happen before selected is cleared below.
                            collectionNum -= selected.size();
                            tvTitle.setText(
                                    getString(R.string.my_collection) + "(" + collectionNum + ")");
                            // If every loaded row is gone but the count says collections remain,
                            // the list reloads from page 1; otherwise the empty layout is shown.
                            if (!CommonUtils.isListValid(formList)) {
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
                            selected.clear();
                            adapter.clearSelectedItems();
                            adapter.setSelectMode(false);
                            adapter.notifyDataSetChanged();
                            resetSelectAll();
                            tvRight.setText(getString(R.string.manager));
                            optionsLayout.setVisibility(View.GONE);
                            tvSelectedNum.setVisibility(View.GONE);
                            handler.postDelayed(
                                    () -> AnimUtils.showSelectLanguageTipAnim(tvDeleteTip), 500);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // On failure the selection and management mode are kept, so the user can
                        // press delete again.
                        if (!isFinishing()) {
                            ImageToast.falseToast(getString(R.string.Fail_to_delete));
                            closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Cancels one collection by uuid. On success the title count drops by one unless the activity
     * is finishing, and the local CollectResultEngine record is updated either way. Failures are
     * ignored.
     */
    public void cancelCollection(String uuid, String lastCollection) {
        ApiManager.cancelCollect(
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(uuid),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (!isFinishing()) {
                            collectionNum--;
                            tvTitle.setText(
                                    getString(R.string.my_collection) + "(" + collectionNum + ")");
                        }
                        CollectResultEngine.cancelCollection(user.getUserId(), lastCollection, uuid);
                    }

                    @Override
                    public void onFailure() {}
                });
    }

    public void collectionForm(String uuid, String bId) {

    }

    /**
     * Shows the loading state and requests the same page again after 500 ms.
     */
    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(() -> getData(), 500);
    }

    /**
     * Handles request code 600 carrying collectionIds. It acts only when that list is valid and
     * selectedSlide is non-null, and then compares the first id with selectedForm. If the local
     * engine no longer records that form as collected, the row is removed and the count
     * decremented; otherwise the row is only refreshed. An emptied list then switches to the empty
     * layout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 600 && resultCode == RESULT_OK) {
            ArrayList<String> collectionIds = data.getStringArrayListExtra("collectionIds");
            if (CommonUtils.isListValid(collectionIds) && selectedSlide != null) {
                String collectionId = collectionIds.get(0);
                if (selectedForm != null && collectionId.equals(selectedForm.getUuid())) {
                    // lastIndexOf relies on RevisionForm.equals to find the remembered form in
                    // formList.
                    int index = formList.lastIndexOf(selectedForm);
                    if (!CollectResultEngine.hasCollected(
                            user.getUserId(), courseCode, selectedForm.getUuid())) {
                        adapter.notifyItemDeleted(index);
                        collectionNum--;
                        tvTitle.setText(getString(R.string.my_collection) + "(" + collectionNum + ")");
                    }else{
                        adapter.notifyItemChanged(index);
                    }
                }
                //是否已无收藏
                if(!CommonUtils.isListValid(formList)){
                    llContent.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
