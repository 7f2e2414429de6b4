/*
 * Lists previewed live rooms for one day, grouped under the time slots they start in, with buttons
 * to move one day back or forward and to return to today. getData sends dayType and the user id to
 * getPreviewList; on success updateView shows the date, builds labels for each room, groups rooms
 * with constructList, sorts the groups and scrolls to the group flagged as current. The field data
 * holds these groups and is cleared before every rebuild, and the same list is handed to the
 * adapter. The pull to refresh and the three buttons all call getData again after a network check.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityAllTrailerBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.adapter.AllTrailerAdapter;
import com.evredor.talklive.bean.AdvanceNoticeItem;
import com.evredor.talklive.bean.PreviewListBean;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.talklive.bean.RoomLabel;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllTrailerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAllTrailerBinding binding;
    private User user;
    /**
     * Day offset sent to getPreviewList: 0 for today, -1 after pressing llLast, 1 after pressing
     * llNext; the buttons only ever move it one step from 0 and back.
     */
    private int dayType = 0;
    private AllTrailerAdapter adapter;
    private LinearLayoutManager manager;
    private List<AdvanceNoticeItem> data = new ArrayList<>();
    /**
     * Index of the group to scroll to; it is set back to 0 after each scroll.
     */
    private int curPosition;

    public static void newInstance(Activity mActivity) {
        Intent intent = new Intent(mActivity, AllTrailerActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f8f5ee));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_f8f5ee), 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doInit() {
        binding = ActivityAllTrailerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        // initData must run first because getData reads user.getUserId().
        getData();
    }

    @Override
    public void doDestroy() {
        // Removes every pending callback and message from handler so none run after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.all_trailer));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvRight.setText(getResources().getString(R.string.return_today));
        binding.llTitle.tvRight.setTextSize(14);
        binding.llTitle.tvRight.setTypeface(KuyuApplication.normalTypeface);
        binding.llTitle.tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_b5b4b3));
        binding.llTitle.tvRight.setOnClickListener(this);
        binding.llLast.setOnClickListener(this);
        binding.llNext.setOnClickListener(this);
        binding.tvLast.setTypeface(KuyuApplication.boldTypeface);
        binding.tvNext.setTypeface(KuyuApplication.boldTypeface);
        binding.tvDate.setTypeface(KuyuApplication.boldTypeface);

        manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        adapter = new AllTrailerAdapter();
        binding.rvList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetUtil.isNetworkOk(AllTrailerActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    binding.refreshLayout.finishRefresh();
                    return;
                }
                getData();
            }
        });
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void getData() {
        ApiManager.getPreviewList(dayType, user.getUserId(), new HttpCallback<PreviewListBean>() {
            @Override
            public void onSuccess(@NonNull PreviewListBean previewListBeanBaseBean) {
                // The reply can arrive after the screen has started finishing, so views are not
                // touched then.
                if (isFinishing()) {
                    return;
                }
                PreviewListBean previewBean = previewListBeanBaseBean.getData();
                if (previewBean != null) {
                    // The server timestamp goes through the same getTimeStampForHour as each
                    // room's start time, so constructList can compare them for equality to flag
                    // the current slot.
                    long timeStampForHour = DateUtils.getTimeStampForHour(previewListBeanBaseBean.getTimestamp());
                    updateView(timeStampForHour, previewBean);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                binding.refreshLayout.finishRefresh();
                // Both the backing list and the adapter are emptied so stale rooms from the
                // previous day do not stay on screen.
                data.clear();
                adapter.setList(new ArrayList<>());
                CustomToast.showNetworkFailed(AllTrailerActivity.this);
            }
        });
    }

    private void updateView(long currentTimeStamp, PreviewListBean bean) {
        data.clear();
        String date = bean.getDate();
        if (!TextUtils.isEmpty(date)) {
            // Expects a date with at least three parts split by "-", as in "2024-05-07", which
            // shows month "05" and day "07" through mm_dd; an empty date is shown as is.
            String[] split = date.split("-");
            binding.tvDate.setText(getString(R.string.mm_dd, split[1], split[2]));
        } else {
            binding.tvDate.setText(bean.getDate());
        }
        // Refresh is finished before the list is rebuilt, so the spinner stops even when the list
        // is empty.
        binding.refreshLayout.finishRefresh();

        List<RoomItem> list = bean.getPreviewList();
        if (CommonUtils.isListValid(list)) {
            constructList(currentTimeStamp, list);
            // Sorting must come before setList and scrollCurPosition, because the scroll index is
            // taken from the sorted order.
            sortData();
            adapter.setList(data);
            scrollCurPosition();
        } else {
            adapter.setList(new ArrayList<>());
            // Only in the empty case is an empty view built, with the same bold and normal
            // typefaces as the rest of the screen.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_common_multiple_status_empty, null);
            TextView tvTitle = emptyView.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(KuyuApplication.boldTypeface);
            TextView tvContent = emptyView.findViewById(R.id.tvContent);
            tvContent.setTypeface(KuyuApplication.normalTypeface);
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Finds the first group flagged isCurrentTime and scrolls it to the top. Index 0 is already at
     * the top, so nothing is scrolled; with no flagged group curPosition keeps its value, which is
     * 0 after any earlier scroll.
     */
    private void scrollCurPosition() {
        for (int i = 0; i < data.size(); i++) {
            AdvanceNoticeItem advanceNoticeItem = data.get(i);
            if (advanceNoticeItem.isCurrentTime()) {
                curPosition = i;
                break;
            }
        }
        if (curPosition <= 0) {
            return;
        }
        if (null == manager) {
            return;
        }
        manager.scrollToPositionWithOffset(curPosition, 0);
        curPosition = 0;
    }

    /**
     * Groups rooms by getTimeStampForHour of their preview start time: getDataPosition looks for
     * an existing group with that value and a new AdvanceNoticeItem is appended only when none
     * exists. For example, if two rooms give the same value they land in one group with two rooms,
     * and a third room with a different value opens a second group. Each room's labels are rebuilt
     * before it is added.
     */
    private void constructList(long currentTimeStamp, List<RoomItem> list) {
        for (int i = 0; i < list.size(); i++) {
            RoomItem roomItem = list.get(i);
            constructLabels(roomItem);
            long timeStampForHour = DateUtils.getTimeStampForHour(roomItem.getPreviewStartTime());
            int dataPosition = getDataPosition(timeStampForHour);
            AdvanceNoticeItem advanceNoticeItem;
            if (dataPosition != -1) {
                advanceNoticeItem = data.get(dataPosition);
            } else {
                advanceNoticeItem = new AdvanceNoticeItem();
                data.add(advanceNoticeItem);
            }
            advanceNoticeItem.getList().add(roomItem);
            advanceNoticeItem.setTimeStamp(timeStampForHour);
            // Flags the group whose slot value equals the value derived from the server time;
            // since every room in a group has the same value, the flag is the same each time it is
            // set.
            advanceNoticeItem.setCurrentTime(currentTimeStamp == timeStampForHour);
        }
    }

    /**
     * Rebuilds the label list of a room in place: it is cleared first, so calling this again on a
     * refresh does not duplicate labels. A preview room gets only the preview time label; any
     * other room gets either the popularity label (playType 1) or one label per tag, then optional
     * school and language labels.
     */
    private void constructLabels(RoomItem bean) {
        String text;
        List<RoomLabel> labels = bean.getLabels();
        labels.clear();
        if (bean.isPreview()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the start as mm_dd_hh_mm and the end as " ~ HH:mm" into one range, then places
            // it into preview_time_xx.
            stringBuilder.append(DateUtils.getHeralddate(bean.getPreviewStartTime(), getString(R.string.mm_dd_hh_mm)));
            stringBuilder.append(DateUtils.getHeralddate(bean.getPreviewEndTime(), " ~ HH:mm"));
            text = String.format(getResources().getString(R.string.preview_time_xx), stringBuilder.toString());
            labels.add(new RoomLabel(text, R.drawable.shape_label_preview_bg));
            bean.setLabels(labels);

        } else {
            if (bean.getPlayType() == 1) {
                text = getResources().getString(R.string.popularity_partner);
                labels.add(new RoomLabel(text, R.drawable.shape_label_popularity_bg));
            } else {
                List<String> tags = bean.getTags();
                if (CommonUtils.isListValid(tags)) {
                    for (String tag : tags) {
                        labels.add(new RoomLabel(tag, R.drawable.shape_label_normal_bg));
                    }
                }
            }
            if (!TextUtils.isEmpty(bean.getSchool())) {
                labels.add(new RoomLabel(bean.getSchool(), R.drawable.shape_label_school_bg));
            }
            String lanLevel = bean.getLanLevel();
            if (!TextUtils.isEmpty(lanLevel)) {
                // The language label defaults to the high background; the two literal levels
                // checked below switch it to the primary and middle backgrounds.
                int resId = R.drawable.shape_label_language_high;
                text = bean.getLanName() + "\u00b7" + lanLevel;
                if (lanLevel.equals("初级")) {
                    resId = R.drawable.shape_label_language_primary;
                } else if (lanLevel.equals("中级")) {
                    resId = R.drawable.shape_label_language_middle;
                }
                labels.add(new RoomLabel(text, resId));
            }
            bean.setLabels(labels);
        }
    }

    /**
     * Linear search for the group with exactly this slot value; -1 means none yet.
     */
    private int getDataPosition(long timeStamp) {
        for (int i = 0; i < data.size(); i++) {
            AdvanceNoticeItem advanceNoticeItem = data.get(i);
            if (advanceNoticeItem.getTimeStamp() == timeStamp) {
                return i;
            }
        }
        return -1;
    }

    private void sortData() {
        if (CommonUtils.isListValid(data)) {
            // Orders groups by slot value, earliest first, by subtracting their timestamps.
            Collections.sort(data, (bean1, bean2) -> (int) (bean1.getTimeStamp() - bean2.getTimeStamp()));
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
    public void onClick(View v) {
        // Drops a click that isFastClick(500) flags, so repeated taps do not fire several
        // requests.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showNetworkFailed(this);
                    return;
                }
                // Returns to today: both day buttons get the normal background and become
                // clickable again.
                dayType = 0;
                binding.llLast.setBackgroundResource(R.drawable.shape_f0446d_8);
                binding.llNext.setBackgroundResource(R.drawable.shape_f0446d_8);
                binding.llLast.setClickable(true);
                binding.llNext.setClickable(true);
                getData();
                break;
            case R.id.llLast:
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showNetworkFailed(this);
                    return;
                }
                // From today, going back disables this button so the view stays within one day
                // before today; from any other day it returns to today and resets both buttons.
                if (dayType == 0) {
                    dayType = -1;
                    binding.llLast.setBackgroundResource(R.drawable.shape_a9a9a9_8);
                    binding.llLast.setClickable(false);
                    binding.llNext.setClickable(true);
                } else {
                    dayType = 0;
                    binding.llLast.setBackgroundResource(R.drawable.shape_f0446d_8);
                    binding.llNext.setBackgroundResource(R.drawable.shape_f0446d_8);
                    binding.llLast.setClickable(true);
                    binding.llNext.setClickable(true);
                }
                getData();
                break;
            case R.id.llNext:
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showNetworkFailed(this);
                    return;
                }
                // Mirrors the llLast case: from today it moves one day ahead and disables this
                // button, otherwise it goes back to today.
                if (dayType == 0) {
                    dayType = 1;
                    binding.llNext.setBackgroundResource(R.drawable.shape_a9a9a9_8);
                    binding.llNext.setClickable(false);
                    binding.llLast.setClickable(true);
                } else {
                    dayType = 0;
                    binding.llLast.setBackgroundResource(R.drawable.shape_f0446d_8);
                    binding.llNext.setBackgroundResource(R.drawable.shape_f0446d_8);
                    binding.llLast.setClickable(true);
                    binding.llNext.setClickable(true);
                }
                getData();
                break;
        }
    }
}
