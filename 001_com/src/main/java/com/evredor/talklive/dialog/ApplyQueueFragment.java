/*
 * Shows a bottom-sheet queue of microphone applicants for a room. From it the current user can
 * withdraw their own application or follow and unfollow people in the queue. Setup follows the
 * same order as the apply list: arguments and the current user are read in onCreate, then the
 * window is styled, the adapter built and the list fetched in onCreateView. Following goes through
 * the server. On success it updates the cached user's following count, saves it, posts an
 * UpdatePersonInfoEvent, notifies the feed manager and refreshes only the tapped row. The host
 * must be a TalkRoomActivity.
 */
package com.evredor.talklive.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.DialogApplyQueueBinding;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.ApplyQueueAdapter;
import com.evredor.talklive.bean.ApplyListResult;
import com.evredor.talklive.bean.ApplyUser;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请队列页面
 */
public class ApplyQueueFragment extends DialogFragment implements OnItemChildClickListener {

    /**
     * Values intended for the type argument, which is forwarded unchanged to
     * ApiManager.getApplyList.
     */
    public static final String TYPE_APPLY = "1"; // 申请上麦
    public static final String TYPE_INVITE = "2"; // 连麦邀请

    private TalkRoomActivity activity;
    private User user;

    private DialogApplyQueueBinding binding;
    private ApplyQueueAdapter adapter;

    private String type;
    private String roomId;

    public static ApplyQueueFragment newInstance(String type, String roomId) {
        ApplyQueueFragment fragment = new ApplyQueueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host other than TalkRoomActivity throws ClassCastException here.
        activity = (TalkRoomActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            roomId = bundle.getString("roomId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogApplyQueueBinding.inflate(getLayoutInflater());
        // The window is styled before content is attached, so requestFeature still works. The
        // adapter is created before getData, whose callback fills it.
        initWindow();
        initView();
        getData();
        return binding.getRoot();
    }

    private void initWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            ColorDrawable dw = new ColorDrawable(0);
            window.setBackgroundDrawable(dw);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialogWindowsAnim);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void initView() {
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(v -> cancelApplyMicro());
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the current user's id, which it can use to treat that user's own
        // row differently.
        adapter = new ApplyQueueAdapter(user.getUserId());
        adapter.addChildClickViewIds(R.id.tvFollow);
        adapter.setOnItemChildClickListener(this);
        binding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ApiManager.getApplyList(type, roomId, user.getUserId(), new HttpCallback<ApplyListResult>() {
            @Override
            public void onSuccess(ApplyListResult returnData) {
                // The response is dropped if the activity is finishing or the fragment is no
                // longer added.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                ApplyListResult applyListResult = returnData.getData();
                if (applyListResult != null) {
                    updateView(applyListResult);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(ApplyListResult applyListResult) {
        List<ApplyUser> list = applyListResult.getList();   // 获取申请列表
        // A non-empty list replaces the rows. A null or empty list shows the empty-state layout.
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        } else {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_talk_room_list_empty, null);
            adapter.setEmptyView(emptyView);
        }
    }

    private void cancelApplyMicro() {
        // The activity performs the withdrawal, and the sheet closes straight away without waiting
        // for a result.
        activity.cancelApplyMicro();
        dismiss();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<?> list = adapter.getData();
        // Stale or out-of-range positions are ignored.
        if (!CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        ApplyUser applyUser = (ApplyUser) list.get(position);
        // The tap toggles the current state: an already-followed user is sent "0" (unfollow), and
        // anyone else is sent "1" (follow).
        followUser(applyUser.hasFollowed() ? "0" : "1", applyUser, position);
    }

    private void followUser(String optType, ApplyUser followUser, int position) {
        // Only following yourself is blocked, with a toast. An unfollow request for your own id is
        // still sent.
        if (optType.equals("1") && followUser.getUserId().equals(user.getUserId())) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.can_not_follow_myself));
            return;
        }
        ApiManager.followUser(optType, followUser.getUserId(), "1", roomId, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity returnData) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // The cached count moves by one and never goes below zero. For example, 5 becomes
                // 6 on follow and 5 becomes 4 on unfollow, while 0 stays 0 on unfollow.
                boolean follow = optType.equals("1");
                int following_count = user.getFollowing_count();
                if (follow) {
                    following_count = following_count + 1;
                } else {
                    if (following_count > 0) {
                        following_count = following_count - 1;
                    }
                }
                user.setFollowing_count(following_count);
                // The updated user is both saved and set back on the application before the event
                // is posted, so listeners that reload the user see the new count.
                user.save();
                KuyuApplication.setUser(user);
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                // The feed is notified only when the followed user has a non-empty id.
                if (!TextUtils.isEmpty(followUser.getUserId())) {
                    if (follow) {
                        // 发送更新 feed流 关注状态的 event 通知
                        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(followUser.getUserId(), true));
                    } else {
                        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(followUser.getUserId(), false));
                    }
                }
                // The follow state becomes 1 or 0 by parsing optType, which is always "1" or "0"
                // here.
                followUser.setFollowState(Integer.parseInt(optType));
                // A non-null payload makes RecyclerView rebind this one row partially instead of
                // fully.
                adapter.notifyItemChanged(position, 0);
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
