/*
 * Shows the chapters of one course that have been downloaded and lets the user select and delete
 * them. The course code and name come from the intent extras. The chapter list is read on the
 * application's shared executor and handed back to the main thread through a Handler. The
 * right-hand icon switches to a selection mode, in which mSelectedList keeps the chosen chapter
 * codes and each change is copied into the adapter's own selection. Deleting removes the chosen
 * rows from the screen at once, then on the executor deletes their database records and
 * directories, deletes the course if it is empty and posts a DeleteChapterEvent.
 */
package com.evredor.activity.download;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.download.DownloadChapterEngine;
import com.evredor.DB.Engine.download.DownloadCourseEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.download.DownLoadedChapterAdapter;
import com.evredor.bean.event.DeleteChapterEvent;
import com.evredor.listener.OnItemClickListener;
import com.evredor.offlinedownload.util.FileUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

public class MyDownLoadedActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener<DownloadChapterInfo>, DownLoadedChapterAdapter.onCheckChangedListener {
    /**
     * Page identifier written to KuyuApplication.curPageName when the activity is created.
     */
    public static final String PAGE_NAME = "M44";

    private TextView tvTitle, tvRight, tvDelete, tvSelectAll;
    private View imgBack, llOp;
    private ImageView imgRight;

    private RecyclerView rvRecycler;
    private DownLoadedChapterAdapter adapter;
    private CircleProgressDialog circleProgressDialog;

    /**
     * Rows shown by the adapter; updateView refills this same list object in place rather than
     * replacing it.
     */
    private List<DownloadChapterInfo> courseList = new ArrayList<>();
    /**
     * Codes of the chapters currently ticked in selection mode, kept in step with the adapter's
     * selected items.
     */
    private List<String> mSelectedList = new ArrayList<>();
    /**
     * Values of opType passed to onCheckChanged: remove a code from the selection, or add it.
     */
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    private Handler handler = new Handler();
    private String courseCode, courseName;
    private User user;
    private ThreadPoolExecutor executor;
    /**
     * True while every row is selected; it decides whether the select-all button selects or
     * clears.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down_load);

        // Both the user and the executor must be set before initData, because the background query
        // uses them.
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;

        // Extras are read before initView, which builds the title from courseName.
        getIntentData();
        initView();
        initData();
        KuyuApplication.curPageName = PAGE_NAME;
    }

    /**
     * @Title initView
     * @Description 初始化View
     */
    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        if(TextUtils.isEmpty(courseName)) {
            tvTitle.setText(R.string.Download);
        } else {
            // With a non-empty courseName the name is formatted into the talkmat_book string;
            // otherwise the generic Download title is shown.
            tvTitle.setText(String.format(getString(R.string.talkmat_book), courseName));
        }

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setImageResource(R.drawable.icon_draft);
        int padding = DensityUtils.dip2px(this, 8f);
        imgRight.setPadding(padding, padding, padding, padding);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this);

        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText(R.string.cancel);
        tvRight.setOnClickListener(this);

        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);

        llOp = findViewById(R.id.ll_op);
        tvSelectAll = (TextView) findViewById(R.id.tv_select_all);
        tvSelectAll.setOnClickListener(this);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);

        // 列表
        rvRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.addItemDecoration(new DividerItemDecoration(this, 10, 0));

        adapter = new DownLoadedChapterAdapter(this, courseList);
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
    }

    private void initData() {
        getDownloadedChapter();
    }

    private void getIntentData() {
        // Missing extras default to the empty string, and an empty course code closes the
        // activity.
        courseCode = getIntent().getExtras().getString("courseCode", "");
        courseName = getIntent().getExtras().getString("courseName", "");
        if(TextUtils.isEmpty(courseCode)) {
            finish();
        }
    }

    /**
     * Runs the database query off the main thread, then posts the result back through the handler.
     * The view is only updated when the activity is not finishing and the result is a valid list,
     * so an empty result leaves the current rows as they are.
     */
    protected void getDownloadedChapter() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<DownloadChapterInfo> list = DownloadChapterEngine.
                        getDownloadedChapter(user, courseCode);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && CommonUtils.isListValid(list)) {
                            updateView(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * An empty list hides the recycler and the edit icon, so selection mode cannot be entered with
     * nothing to delete.
     */
    private void updateView(List<DownloadChapterInfo> list) {
        courseList.clear();
        courseList.addAll(list);
        adapter.notifyDataSetChanged();
        if(courseList.isEmpty()) {
            setEmptyView();
        }
    }

    private void setEmptyView() {
        rvRecycler.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                resetSelectAll();
                deleteMode();
                break;
            case R.id.tv_delete:
                resetSelectAll();
                // deleteDone builds its own list of chapters to delete before falling through, so
                // deleteCancel clearing mSelectedList does not affect the deletion already queued.
                deleteDone();
                // 删除后继续退出编辑模式
            case R.id.tv_right:
                resetSelectAll();
                deleteCancel();
                break;
            case R.id.tv_select_all:
                selectAll();
                break;
        }
    }

    /**
     * Enters selection mode by swapping the edit icon for the cancel text and showing the bottom
     * bar. updateCancelText then sets the delete button according to the current number of
     * selected items.
     */
    protected void deleteMode() {
        imgRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvDelete.setTextColor(getResources().getColor(R.color.font_gray));
        llOp.setVisibility(View.VISIBLE);
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
        updateCancelText();
    }

    /**
     * Toggles the selection. When everything is selected, each code is removed from the adapter
     * before the list is cleared. Otherwise every code not yet chosen is added, so codes chosen by
     * hand are not added twice.
     */
    protected void selectAll() {
        if(isSelectAll) {
            for (String code : mSelectedList) {
                adapter.removeSelectedItems(code);
            }
            mSelectedList.clear();
            adapter.notifyDataSetChanged();
            deSelectAll();
            updateCancelText();
        } else {
            for (DownloadChapterInfo bean : courseList) {
                if(!mSelectedList.contains(bean.getCode())) {
                    mSelectedList.add(bean.getCode());
                    adapter.addSelectedItems(bean.getCode());
                }
            }
            adapter.notifyDataSetChanged();
            setSelectAll();
            updateCancelText();
        }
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

    /**
     * Works on a copy of courseList. Each selected chapter is moved from the copy into deleteList,
     * and the copy becomes the visible list. Example: rows A, B, C with B selected leave A and C
     * on screen while B goes to deleteList. If nothing is left, courseList is cleared directly,
     * because updateView is only called for a valid list.
     */
    protected void deleteDone() {
        List<DownloadChapterInfo> list = new ArrayList<>();
        final List<DownloadChapterInfo> deleteList = new ArrayList<>();
        list.addAll(courseList);
        if (CommonUtils.isListValid(list)) {
            showCircleDialog();
            try {
                Iterator<DownloadChapterInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DownloadChapterInfo bean = iterator.next();
                    if (bean != null) {
                        if (checkDeleteFlag(bean.getCode())) {
                            deleteList.add(bean);
                            iterator.remove();
                        }
                    }
                }
                if (CommonUtils.isListValid(list)) {
                    updateView(list);
                } else {
                    courseList.clear();
                    adapter.notifyDataSetChanged();
                }
                if(CommonUtils.isListValid(deleteList)) {
                    // The database and file deletion runs on the executor. The progress dialog is
                    // closed afterwards on the UI thread whether or not the work threw an
                    // exception.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 删除本地数据
                                for (DownloadChapterInfo bean : deleteList) {
                                DownloadChapterEngine.deleteOneChapter(user, bean.getCode());
                                    FileUtils.deleteDir(bean.getCoursescode(), bean.getCode());
                                }
                                // 删除空课程
                                DownloadCourseEngine.deleteEmptyCourse(user, courseCode);
                                // 通知更新
                                EventBus.getDefault().post(new DeleteChapterEvent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeCircleDialog();
                                }
                            });
                        }
                    });
                } else {
                    // Nothing was selected, so the dialog opened above is closed straight away.
                    closeCircleDialog();
                }
            } catch (Exception e) {
                closeCircleDialog();
            }
        }
    }

    /**
     * Returns false when the selection is empty or the code is empty; otherwise it returns whether
     * the code is in the selection.
     */
    private boolean checkDeleteFlag(String code) {
        boolean flag = false;
        if(CommonUtils.isListValid(mSelectedList) && !TextUtils.isEmpty(code)) {
            flag = mSelectedList.contains(code) ? true : false;
        }
        return flag;
    }

    /**
     * Leaves selection mode and drops every selected code, both here and in the adapter. If
     * deletion has emptied the list, the empty state is shown.
     */
    protected void deleteCancel() {
        mSelectedList.clear();
        adapter.clearSelectedItems();
        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        llOp.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
        if(courseList.isEmpty()) {
            setEmptyView();
        }
    }

    @Override
    public void onItemClick(View v, int position, DownloadChapterInfo downloadChapterInfo) {

    }

    @Override
    public void onCheckChanged(int opType, DownloadChapterInfo downloadChapterInfo, int position) {
        switch (opType) {
            case OP_REMOVE:
                // remove(Object) takes out only the first matching code.
                if(mSelectedList.contains(downloadChapterInfo.getCode())) {
                    mSelectedList.remove(downloadChapterInfo.getCode());
                }
                adapter.removeSelectedItems(downloadChapterInfo.getCode());
                adapter.notifyDataSetChanged();
                updateCancelText();
                break;
            case OP_ADD:
                // The code is added without a duplicate check, because the adapter reports OP_ADD
                // only for a row that was not yet ticked.
                mSelectedList.add(downloadChapterInfo.getCode());
                adapter.addSelectedItems(downloadChapterInfo.getCode());
                adapter.notifyDataSetChanged();
                updateCancelText();
                break;
        }
    }

    /**
     * Reflects the selection count on the delete button. For example, three selected items give
     * the delete_item text followed by "(3)" in red, and the button can be clicked. With zero
     * items the plain gray label is shown and clicks are disabled.
     */
    private void updateCancelText() {
        int selectedItems = mSelectedList.size();
        if(selectedItems > 0) {
            String text = getString(R.string.delete_item) + "(" + selectedItems + ")";
            tvDelete.setText(text);
            tvDelete.setTextColor(getResources().getColor(R.color.font_red));
            tvDelete.setClickable(true);
        } else {
            tvDelete.setTextColor(getResources().getColor(R.color.font_gray));
            tvDelete.setText(R.string.delete_item);
            tvDelete.setClickable(false);
        }
    }

    /**
     * The dialog is created once and reused. It is shown only if it is not already visible, and
     * any exception from showing it is ignored.
     */
    private void showCircleDialog() {
        try {
            if (circleProgressDialog == null) {
                circleProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing), 1);
            }
            if (!circleProgressDialog.isShowing()) {
                circleProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Safe to call when the dialog was never created or is already hidden; exceptions from
     * dismissing it are ignored.
     */
    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
