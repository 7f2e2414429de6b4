/*
 * Shows a bottom sheet of users the signed-in user can invite into a talk room, loaded from
 * ApiManager.getInviteList with the room id and the user's id. Arguments from newInstance are read
 * in onCreate. The window, RecyclerView and first fetch are set up in onCreateView, so the adapter
 * exists before any result arrives. Tapping a row's tvAccept calls the invite overload of
 * getInviteList. On success the button is restyled and, depending on the returned code, either a
 * plain private text message or a type 17 TalkRoomMessage goes to that user.
 */
package com.evredor.talklive.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evredor.databinding.DialogInviteListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.InviteListAdapter;
import com.evredor.talklive.bean.ApplyUser;
import com.evredor.talklive.bean.InviteListResult;
import com.evredor.talklive.bean.InviteResult;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.CommonUtils;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class InviteListFragment extends DialogFragment implements OnItemChildClickListener {

    private TalkRoomActivity activity;
    private DialogInviteListBinding binding;
    private InviteListAdapter adapter;

    private String roomId;
    private String ownerUserId;
    /**
     * Stays -1 when the argument is missing, and is passed unchanged to InviteListAdapter.
     */
    private int role = -1;

    private User user;

    /**
     * Arguments go into a Bundle so they survive the system recreating the fragment; initData
     * reads them back under the same keys.
     */
    public static InviteListFragment newInstance(String roomId, String ownerUserId, int role) {
        InviteListFragment fragment = new InviteListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("ownerUserId", ownerUserId);
        bundle.putInt("role", role);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException for any other host. The activity is used for the layout
        // manager, the empty view, sendPrivacyMessage and the lifecycle checks in callbacks.
        this.activity = (TalkRoomActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        this.user = KuyuApplication.getUser_2();
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
            ownerUserId = bundle.getString("ownerUserId");
            role = bundle.getInt("role", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogInviteListBinding.inflate(getLayoutInflater());
        initWindow();
        initView();
        getData();
        return binding.getRoot();
    }

    private void initWindow() {
        Window win = getDialog().getWindow();
        if (win != null){
            // requestFeature only works before the dialog has content, which DialogFragment
            // attaches after onCreateView returns, so initWindow has to run from there.
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            // The transparent background removes the default dialog frame, and full width with
            // content height gives the bottom-sheet shape.
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = win.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(windowParams);
            win.setWindowAnimations(R.style.dialogWindowsAnim);
            win.setGravity(Gravity.BOTTOM);// 底部出现
        }
    }

    private void initView() {
        binding.imgClose.setOnClickListener(v -> dismiss());

        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InviteListAdapter(role);
        // Only tvAccept is registered, so onItemChildClick fires for that view alone and receives
        // it as its view argument.
        adapter.addChildClickViewIds(R.id.tvAccept);
        adapter.setOnItemChildClickListener(this);
        binding.rvList.setAdapter(adapter);
    }

    private void getData() {
        ApiManager.getInviteList(roomId, user.getUserId(), new HttpCallback<InviteListResult>() {
            @Override
            public void onSuccess(InviteListResult result) {
                // The response can arrive after dismissal or while the activity is closing, and
                // returning early keeps it from touching a detached fragment. On failure nothing
                // is shown and no empty view is set.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                InviteListResult inviteListResult = result.getData();
                if (inviteListResult != null) {
                    updateView(inviteListResult);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
    private void updateView(InviteListResult result) {
        // Owners are removed in place. After removing index i, the next entry moves into i, and
        // i-- makes the loop check it again: for [owner, owner, B], it removes at 0 twice and
        // keeps B.
        List<ApplyUser> list = result.getList();
        if (CommonUtils.isListValid(list)) {
            // 剔除房主
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(ownerUserId, list.get(i).getId())) {
                    list.remove(i);
                    i--;
                }
            }
        }
        // This is checked again after filtering, so a list holding only the owner ends up showing
        // the empty view with the no_friends_online text.
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        } else {
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_talk_room_list_empty, null);
            TextView tvType = emptyView.findViewById(R.id.tvType);
            tvType.setText(R.string.no_friends_online);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<?> data = adapter.getData();
        // A position outside the adapter's current data returns without sending anything.
        if (!CommonUtils.isListPositionValid(data, position)) {
            return;
        }
        ApplyUser applyUser = (ApplyUser) data.get(position);
        // This four-argument overload sends an invite for one user and returns an InviteResult,
        // unlike the list call in getData.
        ApiManager.getInviteList(applyUser.getId(), roomId, user.getUserId(), new HttpCallback<InviteResult>() {
            @Override
            public void onSuccess(InviteResult result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // The tapped view is relabelled as already invited for any successful response,
                // before the code is checked.
                if (view instanceof TextView) {
                    TextView tvInvite = (TextView) view;
                    tvInvite.setBackgroundResource(R.drawable.shape_white_stroke_25);
                    tvInvite.setText(R.string.already_invited);
                }
                InviteResult.InviteResultBean inviteResultBean = result.getData();
                // A code of 1000 sends a fixed private text message through IMCenter with no
                // callbacks. Any other code, or null data, sends a type 17 TalkRoomMessage
                // carrying the room id and the invitee's id and nickname through the activity.
                if (inviteResultBean != null && inviteResultBean.getCode() == 1000) {
                    // 发送私聊文本消息
                    TextMessage message = TextMessage.obtain("快来和我一起聊天！");
                    IMCenter.getInstance().sendMessage(Message.obtain(applyUser.getId(), Conversation.ConversationType.PRIVATE, message),
                            null, null, null);
                } else {
                    // 发送房间邀请消息
                    TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
                    message.setType("17");
                    message.setToUserId(applyUser.getId());
                    message.setRoomId(roomId);
                    message.setToName(applyUser.getNickname());
                    activity.sendPrivacyMessage(applyUser.getId(), message, null);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
