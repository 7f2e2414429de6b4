/*
 * Lists a talk room's audience in a paged bottom sheet and lets the host act on one member per
 * row, in one of two modes set by the type argument. In TYPE_INVITE, tapping a row's tvOption
 * marks the member selected and sends them a private type 5 TalkRoomMessage naming this dialog's
 * seat position. For any other type, the tap asks the server through obtainMicroSeat to place the
 * member on that seat, then on success shows a toast and sends a type 6 message. Pages of 10 come
 * from ApiManager.getAudienceList: the first from onCreateView, the rest from the adapter's
 * load-more callback. getData and updateView share the page counter.
 */
package com.evredor.talklive.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.evredor.databinding.DialogMicroInviteListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.MicroInviteListAdapter;
import com.evredor.talklive.bean.AudienceListBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class MicroInviteListDialog extends DialogFragment implements OnItemChildClickListener {

    /**
     * These mode values travel in the arguments Bundle. They decide the title, are handed to
     * MicroInviteListAdapter and choose the branch in onItemChildClick.
     */
    public static final int TYPE_INVITE = 0x1010;
    public static final int TYPE_HOLD = 0x1011;

    private TalkRoomActivity activity;
    private DialogMicroInviteListBinding binding;
    private MicroInviteListAdapter adapter;

    // TYPE_INVITE为邀请连麦、TYPE_HOLD为添加嘉宾位
    private int type;
    private String roomId;
    /**
     * This is the seat position the dialog acts on, not a list index; onItemChildClick's own
     * position parameter hides this field inside that method.
     */
    private int position;
    private int role = -1;
    /**
     * The next page to request, starting at 1; updateView advances it only after a full page
     * arrives.
     */
    private int page = 1;

    private User user;

    public static MicroInviteListDialog newInstance(int type, String roomId, int position, int role) {
        MicroInviteListDialog fragment = new MicroInviteListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("roomId", roomId);
        bundle.putInt("position", position);
        bundle.putInt("role", role);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
            // A missing type reads as 0, which matches neither constant and so behaves like the
            // non-invite mode.
            type = bundle.getInt("type");
            roomId = bundle.getString("roomId");
            position = bundle.getInt("position");
            role = bundle.getInt("role", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMicroInviteListBinding.inflate(getLayoutInflater());
        initWindow();
        initView();
        getData();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initWindow() {
        Window win = getDialog().getWindow();
        if (win != null){
            // requestFeature has to run before the dialog gets content, which DialogFragment sets
            // after onCreateView returns.
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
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
        binding.tvTitle.setText(type == TYPE_INVITE ? getResources().getString(R.string.room_micro_option_invite) : getResources().getString(R.string.audience_list));
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MicroInviteListAdapter(type, role);
        adapter.addChildClickViewIds(R.id.tvOption);
        adapter.setOnItemChildClickListener(this);
        binding.rvList.setAdapter(adapter);
        // Each load-more reuses getData with the current page, so page must already point at the
        // next unread page when this fires.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
    }

    private void getData() {
        // Page size is fixed at 10 here, and the same 10 is the full-page threshold in updateView,
        // so changing one without the other breaks end-of-list detection.
        ApiManager.getAudienceList(roomId, user.getUserId(), String.valueOf(page), String.valueOf(10), new HttpCallback<AudienceListBean>() {
            @Override
            public void onSuccess(AudienceListBean audienceListBean) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                AudienceListBean bean = audienceListBean.getData();
                if (bean != null) {
                    updateView(bean);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void updateView(AudienceListBean bean) {
        List<TalkUser> list = bean.getAudienceList();
        if (CommonUtils.isListValid(list)) {
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // A short page means the end. With 23 members, pages 1 and 2 return 10 each and move
            // page to 3, then page 3 returns 3 and calls loadMoreEnd. With exactly 20, page 3
            // comes back empty and the else branch ends loading instead.
            if (list.size() < 10) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                page++;
            }
        } else {
            // An empty first page shows the empty layout; an empty later page only stops further
            // loading.
            if (page == 1) {
                View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_talk_room_list_empty, null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<?> data = adapter.getData();
        if (!CommonUtils.isListPositionValid(data, position)) {
            return;
        }
        // This local TalkUser hides the user field for the rest of the method, while the message
        // builders still use the field as the sender.
        TalkUser user = (TalkUser) data.get(position);
        // The selected flag is set before any request, so a second tap on the same row returns
        // here and does not invite or seat the member twice.
        if (user.isSelected()) {
            return;
        }
        user.setSelected(true);
        if (type == TYPE_INVITE) {
            // 选中状态更新
            adapter.notifyItemChanged(position, user);
            // 发送邀请连麦
            sendInviteMessage(user.getUserId());
        } else {
            // Only the invite branch refreshes the row; here the row is not redrawn and the result
            // is reported by a toast.
            obtainMicroSeat(user.getUserId(), user.getNickName());
        }
    }

    private void sendInviteMessage(String toUserId) {
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType("5");
        message.setToUserId(toUserId);
        // Uses the seat position field, not the tapped row's index.
        message.setPosition(String.valueOf(position));
        activity.sendPrivacyMessage(toUserId, message, null);
    }

    private void obtainMicroSeat(String toUserId, String toUsername) {
        // The target member's id is sent as the user id, whereas MicroInviteDialog passes the
        // signed-in user's own id.
        ApiManager.obtainMicroSeat("3", String.valueOf(position), roomId, toUserId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                CustomToast.showSmallToast(String.format(activity.getResources().getString(R.string.owner_add_xx_micro_tip), toUsername));
                sendPassivityToMicroMessage(toUserId, toUsername);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void sendPassivityToMicroMessage(String toUserId, String toUsername) {
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType("6");
        message.setToUserId(toUserId);
        message.setToName(toUsername);
        // Unlike sendInviteMessage, which calls sendPrivacyMessage with the recipient id, this
        // goes through activity.sendMessage, and the target is recorded only inside the message.
        activity.sendMessage(message, null);
    }
}
