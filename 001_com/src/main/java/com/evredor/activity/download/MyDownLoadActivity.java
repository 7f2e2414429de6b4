/*
 * Shows the user's downloaded courses in a list and lets the user open, multi-select and delete
 * them. Course rows are read from the database on the shared executor and handed back to the UI
 * thread through the handler; updateView then fills courseList for the adapter. When chapters are
 * still waiting to download, an extra row with no cover is put first to stand for the running
 * download. That row cannot be selected, and DownloadManager callbacks refresh its progress in
 * place. Selected course codes are kept both in mSelectedList and in the adapter, and every select
 * or deselect path updates both before redrawing.
 */
package com.evredor.activity.download;

import android.content.Intent;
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
import com.evredor.DB.Mapping.DownLoad.DownloadCourseInfo;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.download.DownLoadCourseAdapter;
import com.evredor.bean.event.DeleteChapterEvent;
import com.evredor.listener.OnItemClickListener;
import com.evredor.offlinedownload.DownloadManager;
import com.evredor.offlinedownload.InitTaskManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with InitTaskManager, DownloadManager and EventBus in onCreate and removes all
 * three registrations in onDestroy, so callbacks stop reaching a destroyed screen.
 */
public class MyDownLoadActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<DownloadCourseInfo>, DownLoadCourseAdapter.onCheckChangedListener, InitTaskManager.Observer, DownloadManager.Observer {

    /**
     * Written into KuyuApplication.curPageName when the screen is created.
     */
    public static final String PAGE_NAME = "M13";

    /**
     * opType values the adapter passes to onCheckChanged; any other value is ignored there.
     */
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;

    /*UI Object*/
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvSelectAll;
    private TextView tvDelete;
    private View imgBack;
    private ImageView imgRight;
    private RecyclerView rvRecycler;
    private View llOp;
    private View emptyView;

    private DownLoadCourseAdapter adapter;
    /**
     * Backing list shared with the adapter by reference, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<DownloadCourseInfo> courseList = new ArrayList<>();
    /**
     * Course codes of the checked rows, kept in step with the adapter's own selected set; its size
     * drives the delete button label.
     */
    private List<String> mSelectedList = new ArrayList<>();

    private CircleProgressDialog circleProgressDialog;

    private User user;

    private ThreadPoolExecutor executor;
    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Makes the select-all button toggle between selecting every selectable row and clearing the
     * selection.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down_load);
        this.user = KuyuApplication.getUser_2();
        this.executor = KuyuApplication.application.executor;

        initView();
        initData();

        InitTaskManager.getInstance().addObserver(this);
        DownloadManager.getInstance().addObserver(this);

        EventBus.getDefault().register(this);

        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.download_manager);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setImageResource(R.drawable.icon_draft);
        // 8dp is converted to pixels so the icon's padding has the same physical size on every
        // screen density.
        int padding = DensityUtils.dip2px(this, 8.0F);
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

        emptyView = findViewById(R.id.empty_layout);

        rvRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.addItemDecoration(new DividerItemDecoration(this, 10, 0));
        adapter = new DownLoadCourseAdapter(this, courseList);
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
    }

    private void initData() {

        getDownloadCourse();
    }

    /**
     * Runs both database queries and the chapter-code lookup off the UI thread, then posts the
     * result back. The in-progress row is added only when at least one course exists, so pending
     * chapters alone still lead to the empty view.
     */
    protected void getDownloadCourse() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //数据库查询
                final List<DownloadCourseInfo> list = DownloadCourseEngine.getAllCourse(user);
                final List<DownloadChapterInfo> chapterList = DownloadChapterEngine.getNotDownloadedChapter(user);
                final String cpCode = DownloadManager.getInstance().getChapterCode();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Drops the result if the activity is finishing, so views are not touched
                        // after the screen has closed.
                        if (!isFinishing()) {
                            if (CommonUtils.isListValid(list)) {
                                if (CommonUtils.isListValid(chapterList)) {
                                    // Builds the placeholder row: its chapter count is the number
                                    // of chapters not yet downloaded, and its code is the chapter
                                    // code DownloadManager reports. It has no cover, which is how
                                    // other methods recognise it.
                                    DownloadCourseInfo courseInfo = new DownloadCourseInfo();
                                    courseInfo.setChapterNum(chapterList.size());
                                    courseInfo.setCoursescode(cpCode);
                                    list.add(0, courseInfo);
                                }
                                updateView(list);
                            } else {
                                setEmptyView();
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Same assembly as getDownloadCourse, but run synchronously on the calling thread; it is
     * called from the main-thread EventBus handler and from updateDownload.
     */
    protected void reloadCourse() {

        final List<DownloadCourseInfo> list = DownloadCourseEngine.getAllCourse(user);

        String cpCode = DownloadManager.getInstance().getChapterCode();
        if (CommonUtils.isListValid(list)) {

            final List<DownloadChapterInfo> chapterList = DownloadChapterEngine.getNotDownloadedChapter(user);
            if (CommonUtils.isListValid(chapterList)) {
                DownloadCourseInfo courseInfo = new DownloadCourseInfo();
                courseInfo.setChapterNum(chapterList.size());
                courseInfo.setCoursescode(cpCode);
                list.add(0, courseInfo);
            }

            updateView(list);

        } else {
            setEmptyView();
        }

    }

    private void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        rvRecycler.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);
    }

    /**
     * Only entries with a positive chapter count are kept. For example, a placeholder built from
     * three pending chapters stays, while a course with zero chapters is dropped. If nothing
     * survives, the empty view is shown even though the input list was not empty.
     */
    private void updateView(List<DownloadCourseInfo> list) {
        emptyView.setVisibility(View.GONE);
        rvRecycler.setVisibility(View.VISIBLE);

        if (tvRight.getVisibility() != View.VISIBLE) {
            imgRight.setVisibility(View.VISIBLE);
        }
        imgRight.setVisibility(View.VISIBLE);

        courseList.clear();
        for (DownloadCourseInfo info : list) {
            if (info.getChapterNum() > 0) {
                courseList.add(info);
            }
        }
        adapter.notifyDataSetChanged();
        if (courseList.isEmpty()) {
            //显示空View
            setEmptyView();
        }
    }

    @Override
    public void onClick(View v) {
        // Pressing delete runs deleteDone and then continues into the cancel branch, because there
        // is no break. That leaves select mode, clears mSelectedList and shows the empty view if
        // the deletion removed every row.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_delete:
                resetSelectAll();
                deleteDone();
            case R.id.tv_right:
                resetSelectAll();
                deleteCancel();
                break;
            case R.id.img_right:
                resetSelectAll();
                deleteMode();
                break;
            case R.id.tv_select_all:
                selectAll();
                break;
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
     * Switches to select mode: the right icon is swapped for a cancel text, the bottom bar with
     * select-all and delete appears, and the adapter redraws with checkboxes.
     */
    protected void deleteMode() {

        imgRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvDelete.setTextColor(getResources().getColor(R.color.font_gray));
        llOp.setVisibility(View.VISIBLE);

        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();

        // When the only row is the in-progress placeholder, there is nothing selectable, so
        // select-all is greyed out and made unclickable.
        if (courseList.size() == 1 && TextUtils.isEmpty(courseList.get(0).getCover())) {
            tvSelectAll.setTextColor(getResources().getColor(R.color.font_gray));
            tvSelectAll.setClickable(false);
        } else {
            tvSelectAll.setTextColor(getResources().getColor(R.color.font_black));
            tvSelectAll.setClickable(true);
        }

        updateCancelText();
    }

    /**
     * When everything is already selected, each code is removed from the adapter before
     * mSelectedList is cleared. Otherwise, every course with a cover whose code is not yet listed
     * is added to both lists, which avoids duplicates.
     */
    protected void selectAll() {

        if (isSelectAll) {
            for (String el : mSelectedList) {
                adapter.removeSelectedItems(el);
            }
            mSelectedList.clear();
            adapter.notifyDataSetChanged();
            deSelectAll();
            updateCancelText();
        } else {
            for (DownloadCourseInfo bean : courseList) {
                if (!mSelectedList.contains(bean.getCoursescode())) {
                    // the in-progress download entry has no cover and can't be selected
                    if (!TextUtils.isEmpty(bean.getCover())) {
                        mSelectedList.add(bean.getCoursescode());
                        adapter.addSelectedItems(bean.getCoursescode());
                    }
                }
            }

            adapter.notifyDataSetChanged();
            setSelectAll();
            updateCancelText();
        }
    }


    /**
     * Works on a copy of courseList so selected rows can be removed through the iterator without
     * changing the adapter's list during iteration. The screen is updated at once, and the
     * database rows are deleted afterwards on the executor; the progress dialog stays open until
     * that background work ends.
     */
    protected void deleteDone() {
        final List<DownloadCourseInfo> list = new ArrayList<>();
        final List<DownloadCourseInfo> deleteList = new ArrayList<>();
        list.addAll(courseList);
        if (CommonUtils.isListValid(list)) {

            showCircleDialog();
            try {
                Iterator<DownloadCourseInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DownloadCourseInfo courseInfo = iterator.next();
                    if (courseInfo != null
                            && checkDeleteFlag(courseInfo.getCoursescode())) {
                        deleteList.add(courseInfo);
                        iterator.remove();
                    }
                }

                // If courses remain, updateView rebuilds courseList from them; otherwise the list
                // is cleared directly, and the fall-through in onClick then shows the empty view.
                if (CommonUtils.isListValid(list)) {
                    updateView(list);
                } else {
                    courseList.clear();
                    adapter.notifyDataSetChanged();
                }

                if (CommonUtils.isListValid(deleteList)) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (DownloadCourseInfo courseInfo : deleteList) {
                                DownloadCourseEngine.deleteOneDownloadedCourse(user, courseInfo.getCoursescode());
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
                    closeCircleDialog();
                }
            } catch (Exception ex) {
                closeCircleDialog();
            }

        }
    }

    /**
     * Returns false for an empty code or an empty selection, and otherwise reports whether the
     * code was selected.
     */
    private boolean checkDeleteFlag(String code) {

        boolean flag = false;
        if (CommonUtils.isListValid(mSelectedList) && !TextUtils.isEmpty(code)) {
            flag = mSelectedList.contains(code);
        }

        return flag;
    }

    /**
     * Clears the selection in both places and restores the normal title bar before redrawing, so
     * no checked state carries into the next select mode.
     */
    protected void deleteCancel() {

        mSelectedList.clear();
        adapter.clearSelectedItems();
        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        llOp.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();

        if (courseList.isEmpty()) {
            //显示空View
            setEmptyView();
        }
    }

    @Override
    public void onItemClick(final View v, final int position, final DownloadCourseInfo download) {
        // entries with a cover are finished downloads
        if (!TextUtils.isEmpty(download.getCover())) {
            goToDownloadedActivity(download.getCoursescode(), download.getName());
        } else {
            goToDownloadingActivity(download.getCoursescode(), download.getName());
        }
    }

    private void goToDownloadingActivity(String courseCode, String courseName) {
        Intent intent = new Intent(this, MyDownLoadingActivity.class);
        startActivity(intent);
    }

    private void goToDownloadedActivity(String courseCode, String courseName) {
        Intent intent = new Intent(this, MyDownLoadedActivity.class);
        intent.putExtra("courseCode", courseCode);
        // The display name is not taken from the stored course name. It is looked up as a string
        // resource chosen from the language part of the course code.
        intent.putExtra("courseName", getString(StringUtil.getLanguage(FormatCodeUtils.getCourseCode(courseCode))));
        startActivity(intent);
    }

    @Override
    public void onCheckChanged(int opType, DownloadCourseInfo download, int position) {
        switch (opType) {
            case OP_ADD:
                mSelectedList.add(download.getCoursescode());
                adapter.addSelectedItems(download.getCoursescode());
                adapter.notifyDataSetChanged();
                updateCancelText();
                break;
            case OP_REMOVE:
                // Only the first matching code is removed.
                if (mSelectedList.contains(download.getCoursescode())) {
                    mSelectedList.remove(download.getCoursescode());
                }
                adapter.removeSelectedItems(download.getCoursescode());
                adapter.notifyDataSetChanged();
                updateCancelText();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the selection count on the delete button and enables it only when something is
     * selected. For example, two selected rows give the delete_item text followed by "(2)" in red;
     * zero rows give the plain grey text and an unclickable button.
     */
    private void updateCancelText() {

        int size = mSelectedList.size();
        if (size > 0) {
            String cancelText = getString(R.string.delete_item) + "(" + size + ")";
            tvDelete.setText(cancelText);
            tvDelete.setTextColor(getResources().getColor(R.color.font_red));
            tvDelete.setClickable(true);
        } else {
            tvDelete.setTextColor(getResources().getColor(R.color.font_gray));
            tvDelete.setText(R.string.delete_item);
            tvDelete.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InitTaskManager.getInstance().removeObserver(this);
        DownloadManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void update(Chapter chapter, int status) {

    }

    @Override
    public void updateDownload(DownloadCourseInfo courseInfo, DownloadChapterInfo download) {
        if (courseList.size() > 0 && TextUtils.isEmpty(courseList.get(0).getCover())) {

            // A download state of 3 makes the whole list rebuild from the database instead of
            // patching row 0.
            if (download.getState() == 3) {
                reloadCourse();
            } else {
                int p = 0;

                // Copies progress counters, the chapter code and the state into the placeholder
                // object, which is the same object the adapter holds, so no list change is needed.
                DownloadCourseInfo temp = courseList.get(p);
                temp.setFinished(download.getFinished());
                temp.setTotal(download.getTotal());
                temp.setFailed(download.getFailed());
                temp.setCoursescode(download.getCode());
                temp.setState(download.getState());

                if (isCurrentListViewItemVisible(p)) {
                    // Passes payload 1 so the adapter can do a partial rebind, and skips the
                    // notify entirely when row 0 is scrolled off screen.
                    adapter.notifyItemChanged(p, 1);
                }
            }
        }
    }

    private boolean isCurrentListViewItemVisible(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvRecycler.getLayoutManager();
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        // Both ends are inclusive. If no row is visible, the layout manager returns -1 for both,
        // so every position tests as not visible.
        return start <= position && position <= end;
    }

    /**
     * Linear search by course code that returns -1 when no row matches.
     */
    private int getItemPosition(String courseCode) {
        int size = courseList.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            DownloadCourseInfo bean = courseList.get(i);
            if (bean.getCoursescode().equals(courseCode)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Creates the dialog once and reuses it later; show is skipped while it is already visible,
     * and exceptions from showing are swallowed.
     */
    private void showCircleDialog() {
        try {
            if (circleProgressDialog == null) {
                circleProgressDialog =
                        new CircleProgressDialog(this, getString(R.string.in_processing), 1);
            }
            if (!circleProgressDialog.isShowing()) {
                circleProgressDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    private void closeCircleDialog() {
        try {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteChapterEvent event) {
        reloadCourse();
    }
}
