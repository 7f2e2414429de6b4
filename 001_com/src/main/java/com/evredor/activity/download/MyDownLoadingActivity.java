/*
 * Shows the current user's chapters whose download is not finished, lets the user pause all
 * downloads or resume from the first listed row, and lets the user select chapters and delete
 * them. Rows come from DownloadChapterEngine on the shared executor into courseList, which backs
 * DownLoadingChapterAdapter. Per-chapter progress arrives through the DownloadManager observer
 * callback, and overall state changes arrive as an EventBus event on the main thread. The
 * selection is kept as chapter codes in mSelectedList, mirrored into the adapter, and it drives
 * both the delete button text and deleteDone. onCreate registers the observers and the bus, and
 * onDestroy removes them.
 */
package com.evredor.activity.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.download.DownloadChapterEngine;
import com.evredor.DB.Engine.download.DownloadCourseEngine;
import com.evredor.DB.Engine.download.DownloadSessionEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.DownLoad.DownloadCourseInfo;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.download.DownLoadingChapterAdapter;
import com.evredor.bean.UpdateDownloadStateEvent;
import com.evredor.bean.event.DeleteChapterEvent;
import com.evredor.listener.OnItemClickListener;
import com.evredor.offlinedownload.DownloadManager;
import com.evredor.offlinedownload.InitTaskManager;
import com.evredor.offlinedownload.util.FileUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.ImageToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownLoadingActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener<DownloadChapterInfo>, DownLoadingChapterAdapter.onCheckChangedListener,
        InitTaskManager.Observer, DownloadManager.Observer {

    /**
     * 页码
     */
    public static final String PAGE_NAME = "M14";

    /**
     * Shared application executor. The database read in getDownloadedChapter and the record and
     * file deletion in deleteDone run on it, and their results come back through handler or
     * runOnUiThread.
     */
    private ThreadPoolExecutor executor;

    /**
     * Read once in onCreate and passed to every engine call in this class, so all queries and
     * deletions apply to this user.
     */
    private User user;

    private DownLoadingChapterAdapter adapter;

    /**
     * Rows of the list. This is the same list object given to the adapter constructor, so
     * updateView clears and refills it in place rather than assigning a new list.
     */
    private List<DownloadChapterInfo> courseList = new ArrayList<>();

    /**
     * 缓存选中
     */
    private List<String> mSelectedList = new ArrayList<>();

    private String courseName;

    /**
     * Snapshot of DownloadManager state, refreshed by getData and onEventMainThread. isDownloading
     * picks the action button label, and downloadingChapterCode tells deleteDone whether the
     * running download must be cancelled first.
     */
    private boolean isDownloading = false;
    private String downloadingCourseCode;
    private String downloadingChapterCode;

    private View imgBack;

    private ImageView imgRight;

    private TextView tvTitle;

    private RecyclerView rvRecycler;

    /**
     * 操作行
     */
    private View llOp;

    private TextView tvSelectAll;

    private TextView tvDelete;

    private TextView tvRight;

    /**
     * 操作按钮
     */
    private LinearLayout llAction;

    private TextView tvState;

    private ImageView imgState;

    /**
     * Created lazily by showCircleDialog and reused afterwards; it is shown while deleteDone
     * removes chapters.
     */
    private CircleProgressDialog circleProgressDialog;

    /**
     * 添加动作
     */
    public static final int OP_ADD = 1;

    /**
     * 移除动作
     */
    public static final int OP_REMOVE = 0;

    /**
     * 正在处理中
     */
    private boolean isHanling = false;

    /**
     * The order matters: executor must be set before getData queues work on it, and initView must
     * run before getData because updateActionButton writes to tvState and imgState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloading);

        //初始化数据
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;

        initData();

        //初始化View
        initView();

        // Registered before the first load so that progress reported while the list is loading is
        // not lost; each registration is undone in onDestroy.
        InitTaskManager.getInstance().addObserver(this);
        DownloadManager.getInstance().addObserver(this);

        EventBus.getDefault().register(this);

        //加载数据列表
        getData();

        KuyuApplication.curPageName = PAGE_NAME;
    }

    /**
     * Finds the views, routes their clicks to onClick, and builds the adapter over courseList. The
     * delete controls in llOp stay hidden until deleteMode shows them.
     */
    private void initView(){
        llAction = (LinearLayout) findViewById(R.id.ll_download);
        llAction.setOnClickListener(this);
        tvState = (TextView) findViewById(R.id.tv_download_state);
        imgState = (ImageView) findViewById(R.id.img_download_state);

        //标题
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.down_loading);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setImageResource(R.drawable.icon_draft);
        int padding = DensityUtils.dip2px(this, 8);
        imgRight.setPadding(padding, padding, padding, padding);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this);

        // Cancel control for delete mode. deleteMode shows it in place of imgRight, and
        // deleteCancel swaps the two back.
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText(R.string.cancel);
        tvRight.setOnClickListener(this);

        rvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);

        llOp = findViewById(R.id.ll_op);
        tvSelectAll = (TextView) findViewById(R.id.tv_select_all);
        tvSelectAll.setOnClickListener(this);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);

        rvRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.addItemDecoration(new DividerItemDecoration(this, 10, 0));
        adapter = new DownLoadingChapterAdapter(this, courseList);
        rvRecycler.setAdapter(adapter);

        // Row clicks go to onItemClick, which does nothing, while checkbox changes go to
        // onCheckChanged, which keeps mSelectedList in step with the adapter.
        adapter.setOnItemClickListener(this);
        adapter.setCheckChangedListener(this);
    }

    private void initData(){

    }

    /**
     * 获取数据
     */
    private void getData(){
        // Read synchronously so the action button shows the right label before the asynchronous
        // list query returns.
        isDownloading = DownloadManager.getInstance().isDownloading();
        downloadingCourseCode = DownloadManager.getInstance().getCourseCode();
        downloadingChapterCode = DownloadManager.getInstance().getChapterCode();
        updateActionButton();

        getDownloadedChapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateDownloadStateEvent event){
        // Closes the progress dialog early only when no timeout message is still pending; while
        // one is queued, handleMessage closes the dialog after the 3000 ms delay instead.
        if (!handler.hasMessages(17) && isHanling) {
            closeProgressDialog();
            isHanling = false;
        }

        isDownloading = DownloadManager.getInstance().isDownloading();
        downloadingCourseCode = DownloadManager.getInstance().getCourseCode();
        downloadingChapterCode = DownloadManager.getInstance().getChapterCode();
        updateActionButton();
        if (adapter != null){
            // The adapter is given the current chapter code again so it can re-mark which row is
            // downloading before the full redraw.
            adapter.setDownloadingChapterCode(downloadingChapterCode);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateActionButton(){

        if (isDownloading){
            tvState.setText(R.string.download_pause_all);
            imgState.setImageResource(R.drawable.icon_pause_green);
        }
        else {
            tvState.setText(R.string.download_start_all);
            imgState.setImageResource(R.drawable.icon_start_green);
        }
    }

    /**
     * 获取未下载完的章节
     */
    protected void getDownloadedChapter(){
        // The query runs on the executor. Its result is posted to handler, which belongs to the
        // main thread, so the adapter and views are only touched there.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<DownloadChapterInfo> list = DownloadChapterEngine.getNotDownloadedChapter(user);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null){
                            adapter.setDownloadingChapterCode(downloadingChapterCode);
                        }

                        // When isListValid rejects the result, courseList keeps its previous
                        // contents, and only the action button and the edit icon are hidden.
                        if (CommonUtils.isListValid(list)){
                            updateView(list);
                        }
                        else {
                            setEmptyView();
                        }
                    }
                });
            }
        });
    }

    /**
     * Hides only the action row and the edit icon; it does not clear courseList.
     */
    private void setEmptyView(){
        llAction.setVisibility(View.GONE);
        imgRight.setVisibility(View.GONE);

    }

    /**
     * 刷新数据
     */
    protected void reloadChapter(){
        // Unlike getDownloadedChapter, this query runs on the calling thread. When no unfinished
        // chapter remains, the screen closes instead of showing an empty list.
        List<DownloadChapterInfo> list = DownloadChapterEngine.getNotDownloadedChapter(user);
        if (CommonUtils.isListValid(list)) {
            updateView(list);
        }
        else {
            finish();
        }
    }

    private void updateView(List<DownloadChapterInfo> list){
        courseList.clear();
        courseList.addAll(list);

        // A full refresh, since the whole row set may have changed.
        adapter.notifyDataSetChanged();

        if (courseList.isEmpty()){
            setEmptyView();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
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
            case R.id.ll_download:
                // Guarded by ClickCheckUtils.isFastClick(2000), so repeated taps on the action row
                // do not start or pause downloads twice.
                if (!ClickCheckUtils.isFastClick(2000))
                {
                    if (isDownloading){
                        showProgressDialog();
                        isHanling = true;
                        // Message 17 is a 3000 ms fallback: if isHanling is still set when it
                        // fires, handleMessage closes the progress dialog and clears the flag.
                        handler.sendEmptyMessageDelayed(17, 3000L);
                        DownloadManager.getInstance().pauseAll();
                    }
                    else if (CommonUtils.isListValid(courseList)){
                        // Resuming always starts with the first row in the list; DownloadManager
                        // is given that chapter's course code and chapter code.
                        DownloadChapterInfo chapterInfo = courseList.get(0);
                        if (chapterInfo != null){
                            // Without a network, nothing is started and only a toast is shown, so
                            // the progress dialog never opens.
                            if (NetUtil.isNetworkOk(KuyuApplication.application)) {
                                showProgressDialog();
                                isHanling = true;
                                handler.sendEmptyMessageDelayed(17, 3000L);
                                DownloadManager.getInstance().startScheduleService(chapterInfo.getCoursescode(),
                                        chapterInfo.getCode(), false);
                            } else {
                                ImageToast.falseToast(getString(R.string.bad_net_work));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 进入删除模式
     */
    protected void deleteMode(){
        // Switches the header from the edit icon to cancel and turns on checkboxes in the adapter.
        // The gray delete color set here is then replaced by updateCancelText to match the current
        // selection size.
        imgRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);

        tvDelete.setTextColor(getResources().getColor(R.color.font_gray));

        llOp.setVisibility(View.VISIBLE);

        adapter.setSelectMode(true);

        adapter.notifyDataSetChanged();

        updateCancelText();
    }

    /**
     * 全选、取消全选
     */
    protected void selectAll(){
        // Toggles on isSelectAll: when true, every selected code is removed from the adapter and
        // the list is emptied; otherwise every row is selected.
        if (isSelectAll){
            for (String value : mSelectedList){
                adapter.removeSelectedItems(value);
            }

            mSelectedList.clear();

            adapter.notifyDataSetChanged();

            deSelectAll();
            updateCancelText();
        }
        else {
            //添加选中
            for (DownloadChapterInfo bean : courseList) {
                // Codes that are already selected are skipped to avoid duplicates. For example,
                // with three rows and one already checked, only two codes are added and the button
                // then reads delete(3).
                if (!mSelectedList.contains(bean.getCode())) {
                    mSelectedList.add(bean.getCode());
                    adapter.addSelectedItems(bean.getCode());
                }
            }

            adapter.notifyDataSetChanged();

            setSelectAll();
            updateCancelText();
        }

    }

    /**
     * True after selectAll has selected every row, and it decides whether the next tap selects or
     * clears. resetSelectAll and deSelectAll both set it to false and restore the label.
     */
    private boolean isSelectAll = false;

    private void resetSelectAll(){
        isSelectAll = false;
        tvSelectAll.setText(R.string.select_all);
    }

    private void deSelectAll(){
        isSelectAll = false;
        tvSelectAll.setText(R.string.select_all);
    }

    private void setSelectAll(){
        isSelectAll = true;
        tvSelectAll.setText(R.string.cancel_select_all);
    }

    /**
     * 删除
     */
    protected void deleteDone(){
        //删除选中
        final List<DownloadChapterInfo> list = new ArrayList<>();
        final List<DownloadChapterInfo> deleteList = new ArrayList<>();
        // Works on a copy so that selected rows can be removed while iterating without changing
        // the adapter's list until updateView runs.
        list.addAll(courseList);
        if (CommonUtils.isListValid(list)) {
            showCircleDialog();
            //判断,是否正在下载，取消
            try {
                // If the chapter currently downloading is selected, all downloads are cancelled
                // and the user's session record is deleted before its files are removed.
                if (checkDeleteFlag(downloadingChapterCode)) {
                    DownloadManager.getInstance().cancelAll();
                    DownloadSessionEngine.deleteDownloadSession(user.getUserId());
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                Iterator<DownloadChapterInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DownloadChapterInfo chapterInfo = iterator.next();
                    if (chapterInfo != null && checkDeleteFlag(chapterInfo.getCode())) {
                        deleteList.add(chapterInfo);
                        // Removing through the iterator is the only safe way to drop elements
                        // during this loop; a direct list.remove would throw
                        // ConcurrentModificationException.
                        iterator.remove();
                    }
                }

                if (CommonUtils.isListValid(list)) {
                    updateView(list);
                } else {
                    // When every row was selected, courseList is emptied directly because
                    // updateView is only called with a non-empty list.
                    courseList.clear();
                    adapter.notifyDataSetChanged();
                }

                if (CommonUtils.isListValid(deleteList)) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Collects each distinct course code once. For example, deleting
                                // chapters A1 and A2 of course A and B1 of course B gives the set
                                // {A, B}, so deleteEmptyCourse runs twice after all three chapters
                                // are gone.
                                Set<String> codeSet = new HashSet<>();
                                for (DownloadChapterInfo chapterInfo : deleteList) {
                                    codeSet.add(chapterInfo.getCoursescode());
                                    DownloadChapterEngine.deleteOneChapter(user, chapterInfo.getCode());
                                    FileUtils.deleteDir(chapterInfo.getCoursescode(), chapterInfo.getCode());
                                }

                                for (String code : codeSet) {
                                    DownloadCourseEngine.deleteEmptyCourse(user, code);
                                }
                                // Posted after all records and directories have been removed, so
                                // subscribers see the final state.
                                EventBus.getDefault().post(new DeleteChapterEvent());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Runs after the try block even when deletion threw, so the dialog is
                            // always dismissed, and it is dismissed on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeCircleDialog();
                                }
                            });
                        }
                    });
                } else{
                    // No selected row was in the list, so no background work is queued and the
                    // dialog is closed right away.
                    closeCircleDialog();
                }
            } catch (Exception e){
                closeCircleDialog();
            }
        }

    }

    /**
     * True only when the selection is non-empty, the code is non-empty, and the code is among the
     * selected codes. An empty or null-like code therefore never matches.
     */
    private boolean checkDeleteFlag(String chapterCode){
        boolean flag = false;
        if (CommonUtils.isListValid(mSelectedList) && !TextUtils.isEmpty(chapterCode)
                && mSelectedList.contains(chapterCode))
            flag = true;

        return  flag;
    }

    /**
     * 取消
     */
    protected void deleteCancel(){
        // Clears the selection on both sides, then restores the normal header and hides the
        // operation row.
        mSelectedList.clear();
        adapter.clearSelectedItems();

        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        llOp.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();

        if (courseList.isEmpty()){
            setEmptyView();
        }
    }
    @Override
    public void onItemClick(View v, int position, DownloadChapterInfo downloadChapterInfo) {

    }

    /**
     * type is one of OP_ADD or OP_REMOVE as sent by the adapter. Each branch updates mSelectedList
     * and the adapter together and then refreshes the delete button.
     */
    @Override
    public void onCheckChanged(int type, DownloadChapterInfo bean, int position) {
        switch (type){
            case OP_ADD:
                mSelectedList.add(bean.getCode());
                adapter.addSelectedItems(bean.getCode());
                adapter.notifyDataSetChanged();
                updateCancelText();
                break;
            case OP_REMOVE:
                // List.remove(Object) drops only the first matching code.
                if (mSelectedList.contains(bean.getCode())){
                    mSelectedList.remove(bean.getCode());
                }
                adapter.removeSelectedItems(bean.getCode());
                adapter.notifyDataSetChanged();
                updateCancelText();
                break;
        }
    }

    /**
     * With a selection, the button is red and clickable with the count appended. For example, two
     * selected codes give the delete_item text followed by "(2)". With no selection, it is gray
     * and not clickable.
     */
    private void updateCancelText(){
        int size = mSelectedList.size();
        if (size > 0){
            String cancelText = getString(R.string.delete_item) + "(" + size + ")";
            tvDelete.setText(cancelText);
            tvDelete.setTextColor(getResources().getColor(R.color.font_red));
            tvDelete.setClickable(true);
        }
        else {
            tvDelete.setTextColor(getResources().getColor(R.color.font_gray));
            tvDelete.setText(R.string.delete_item);
            tvDelete.setClickable(false);
        }

    }

    /**
     * Mirrors every registration made in onCreate, so neither the bus nor either manager keeps
     * calling back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        InitTaskManager.getInstance().removeObserver(this);
        DownloadManager.getInstance().removeObserver(this);
    }

    /**
     * InitTaskManager notifications are received because of the registration in onCreate, but this
     * screen ignores them.
     */
    @Override
    public void update(Chapter chapter, int state) {

    }

    /**
     * Called by DownloadManager for progress on any chapter. Rows not in the list are skipped, and
     * progress for rows scrolled out of view is skipped to avoid redundant redraws. A state of 3
     * reloads the whole list, even for a row out of view, instead
     * of updating one row.
     */
    @Override
    public void updateDownload(DownloadCourseInfo courseInfo, DownloadChapterInfo chapterInfo) {

        // The lookup runs first; a chapter not in courseList gives -1 and is ignored.
        int position = getItemPosition(chapterInfo.getCode());
        if (position != -1 && (chapterInfo.getState() == 3 || isCurrentListViewItemVisible(position))){
            if (chapterInfo.getState() == 3){
                //判断是否还有数据
                reloadChapter();
            }
            else {
                // The row is replaced by the object the manager passed in, and it is redrawn with
                // payload 1, which RecyclerView passes to the adapter's payload-aware bind instead
                // of a full rebind.
                courseList.set(position, chapterInfo);
                adapter.notifyItemChanged(position, 1);
            }
        }
    }

    /**
     * The visible range is inclusive at both ends. When nothing is laid out, both lookups return
     * RecyclerView.NO_POSITION (-1), so any real position tests false.
     */
    private boolean isCurrentListViewItemVisible(int position){
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvRecycler.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();

        return firstPosition <= position && position <= lastPosition;

    }

    /**
     * Linear scan that returns the index of the first row whose code equals the argument, or -1
     * when none does.
     */
    private int getItemPosition(String code){
        int position = -1;
        int size = courseList.size();
        for (int i = 0; i < size; ++i){
            DownloadChapterInfo chapterBean = courseList.get(i);
            if (chapterBean.getCode().equals(code)){
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Created with the activity on the main thread, so both the posted list results and the
     * delayed message 17 run on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 17:
                    if (isHanling){
                        closeProgressDialog();
                        isHanling = false;
                    }
                    break;
            }
        }
    };

    /**
     * The dialog is reused and never shown twice. Any exception from building or showing it is
     * swallowed, so a failed show does not stop the deletion.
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
     * Dismisses only a dialog that exists and is showing, so it can be called on every path of
     * deleteDone without checks at the call site.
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
