/*
 * Shows a bottom-sheet list of a room's microphone applicants and lets the current user accept
 * them. newInstance stores the type and room id in the arguments, and onCreate reads them along
 * with the current user. onCreateView inflates the layout, styles the window, builds the adapter
 * and then fetches the list. Tapping an applicant's accept button requests the seat. On success it
 * restyles that button, sends a type "3" room message through the host TalkRoomActivity and asks
 * the activity to refresh its own apply list. The host must be a TalkRoomActivity, because
 * onAttach casts to it.
 */
package com.evredor.talklive.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.evredor.databinding.DialogApplyListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.ApplyListAdapter;
import com.evredor.talklive.bean.ApplyListResult;
import com.evredor.talklive.bean.ApplyUser;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 申请列表页面
 */
public class ApplyListFragment extends DialogFragment implements OnItemChildClickListener {

    /**
     * These are the values intended for the type argument. They are forwarded unchanged to
     * ApiManager.getApplyList.
     */
    public static final String TYPE_APPLY = "1"; // 申请上麦
    public static final String TYPE_INVITE = "2"; // 连麦邀请

    /**
     * The host is captured in onAttach. Any host other than TalkRoomActivity throws
     * ClassCastException there.
     */
    private TalkRoomActivity activity;
    private User user;

    private DialogApplyListBinding binding;
    private ApplyListAdapter adapter;

    private String type;
    private String roomId;

    /**
     * The values are passed through the arguments Bundle so they survive fragment recreation.
     * initData reads them back under the same keys.
     */
    public static ApplyListFragment newInstance(String type, String roomId) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
        // Without arguments, type and roomId stay null and are sent as null in the list request.
        if (bundle != null) {
            type = bundle.getString("type");
            roomId = bundle.getString("roomId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogApplyListBinding.inflate(getLayoutInflater());
        // The window is styled here, before the dialog's content is attached. requestFeature must
        // run before content is set. initView must precede getData because the network callback
        // writes into the adapter.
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
            // A color of 0 is fully transparent, so only the layout's own background shows, with
            // no default dialog frame.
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
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ApplyListAdapter();
        adapter.addChildClickViewIds(R.id.tvAccept);
        adapter.setOnItemChildClickListener(this);
        binding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ApiManager.getApplyList(type, roomId, user.getUserId(), new HttpCallback<ApplyListResult>() {
            @Override
            public void onSuccess(ApplyListResult returnData) {
                // The response can arrive after the activity finished or the fragment was removed.
                // In that case it is ignored rather than touching views.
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
        // A non-empty list replaces the adapter data. A null or empty list instead installs the
        // empty-state layout.
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        } else {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_talk_room_list_empty, null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position is checked against the adapter's current data, so a click with a stale or
        // out-of-range index does nothing.
        List<?> list = adapter.getData();
        if (!CommonUtils.isListPositionValid(list, position)) {
            return;
        }
        ApplyUser applyUser = (ApplyUser) list.get(position);
        // The applicant's seat position is sent as a string, together with the room and the
        // applicant's user id.
        ApiManager.obtainMicroSeat("2", String.valueOf(applyUser.getPosition()), roomId, applyUser.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity returnData) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // The clicked view is the registered tvAccept child. It is restyled in place to
                // show the accepted state without rebinding the row.
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setBackgroundResource(R.drawable.shape_white_stroke_25);
                    textView.setText(activity.getResources().getString(R.string.accepted));
                }
                sendAgreeMessage(applyUser.getUserId(), applyUser.getNickname());
                // The activity re-fetches its own applicant state so it stays in step with the
                // accepted seat.
                activity.getMicroApplyList();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void sendAgreeMessage(String userId, String userName) {
        // The message carries the current user as sender. The accepted applicant's id and nickname
        // are added as the target.
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType("3"); // 同意上麦
        message.setToUserId(userId);
        message.setToName(userName);
        activity.sendMessage(message, null);
    }
}
