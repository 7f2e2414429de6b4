/*
 * Lists the rooms passed in by the caller and lets the user open each one, play its video, or
 * remove it. The list arrives as a serialized extra, is kept in list and is handed to
 * RealPartnerListAdapter; clicks on each row's three child views reach onItemChildClick by
 * position. Joining a room sets isLoading and shows a progress dialog. Both are cleared only when
 * a CloseLoadingEvent arrives on the main thread through EventBus, so the subscription made in
 * doInit has to stay active until doDestroy.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.databinding.ActivityRealPartnerListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.adapter.RealPartnerListAdapter;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.talklive.dialog.AnchorVideoDialog;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealPartnerListActivity extends BaseActivity implements OnItemChildClickListener {

    private ActivityRealPartnerListBinding binding;
    /**
     * Backing list for the adapter; initData replaces it with the intent extra, and a successful
     * delete removes an item from it.
     */
    private List<RoomItem> list = new ArrayList<>();
    private RealPartnerListAdapter adapter;
    private User user;
    /**
     * True from the start of a join until a CloseLoadingEvent arrives; it blocks a second join in
     * the meantime.
     */
    private boolean isLoading;
    /**
     * Created on the first join and reused for later ones.
     */
    private JoinRoomUtils joinRoomUtils;

    public static void newInstance(Activity activity, List<RoomItem> list) {
        Intent intent = new Intent(activity, RealPartnerListActivity.class);
        // The cast throws if the runtime list type is not Serializable.
        intent.putExtra("rooms", (Serializable) list);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityRealPartnerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_efefef));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_efefef), 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast back from the "rooms" extra written by newInstance; the two keys must
            // match.
            list = (List<RoomItem>) intent.getSerializableExtra("rooms");
        }
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(v -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.homepage_mine_liver_title));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RealPartnerListAdapter();
        binding.rvList.setAdapter(adapter);
        // Only these three child views report their clicks to onItemChildClick.
        adapter.addChildClickViewIds(R.id.llContent, R.id.llVideo, R.id.llDelete);
        adapter.setOnItemChildClickListener(this);
        adapter.setList(list);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseLoadingEvent e) {
        // Ends the loading state started in intentToRoomPage, which allows another join.
        closeProgressDialog();
        isLoading = false;
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops pending messages on the inherited handler so none run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // The position is checked against list because the row data is read from list, not from
        // the adapter.
        if (!isNetworkAvailable() || !CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        RoomItem roomItem = list.get(position);
        switch (view.getId()) {
            case R.id.llContent:
                // Preview rows open the preview detail by preview id; other rows join the room
                // directly.
                if (roomItem.isPreview()) {
                    PreviewDetailActivity.newInstance(this, roomItem.getPreviewId());
                } else {
                    intentToRoomPage(roomItem);
                }
                break;
            case R.id.llVideo:
                if (!TextUtils.isEmpty(roomItem.getVideoUrl())) {
                    showVideoDialog(roomItem.getVideoUrl());
                }
                break;
            case R.id.llDelete:
                deleteFollow(roomItem);
                break;
            default:
                break;
        }
    }

    private void intentToRoomPage(RoomItem item) {
        if (isLoading) {
            return;
        }
        // When the stored flag is true, only a toast is shown and isLoading stays false.
        boolean isReview = PreferenceUtil.getBoolean("EenagerModeStatus", false);
        if (isReview) {
            CustomToast.showBlackToast(getResources().getString(R.string.not_available_in_teen_mode));
        } else {
            isLoading = true;
            showProgressDialog();
            if (joinRoomUtils == null) {
                joinRoomUtils = new JoinRoomUtils();
            }
            joinRoomUtils.joinRoom(this, user.getUserId(), item.getRoomId());
        }
    }

    private void showVideoDialog(String url) {
        AnchorVideoDialog dialog = new AnchorVideoDialog(this);
        dialog.playVideo(url);
        dialog.show();
    }

    private void deleteFollow(RoomItem item) {
        // The row's user id and room id are sent to followUser with the fixed "0" arguments; the
        // list changes only after the server reports success.
        ApiManager.followUser("0", item.getUserId(), "0", item.getRoomId(), user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity s) {
                // Removes this item object and resets the adapter with the same list so the row
                // disappears.
                list.remove(item);
                adapter.setList(list);
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
