/*
 * Asks the signed-in user, in a centred dialog showing the room's nickname and photo, whether to
 * take the mic seat at a given position. Cancel or close logs a tracking event and dismisses.
 * Confirm calls ApiManager.obtainMicroSeat, and the dialog closes on success or failure. On
 * success, a type 13 TalkRoomMessage is sent first through the host TalkRoomActivity, but only if
 * the dialog is still showing.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.DialogMicroInviteBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.HashMap;

public class MicroInviteDialog extends Dialog implements View.OnClickListener {

    private TalkRoomActivity activity;
    private DialogMicroInviteBinding binding;

    private TalkRoomDetailBean roomDetail;
    private String position;

    private User user;

    public MicroInviteDialog(TalkRoomActivity activity, TalkRoomDetailBean roomDetail, String position) {
        super(activity, R.style.ActionSheetDialogStyle);
        Window win = getWindow();
        if (win == null) {
            return;
        }
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Setting TYPE_APPLICATION_ATTACHED_DIALOG attaches the window to the activity's window.
        // The window is configured here in the constructor, before onCreate sets the content.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        win.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        this.activity = activity;
        this.roomDetail = roomDetail;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMicroInviteBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        initData();
        initView();
        updateView();
    }

    private void initData() {
        this.user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvTip.setText(getContext().getString(R.string.invite_user_desc, roomDetail.getNickName()));
    }

    private void updateView() {
        if (roomDetail != null) {
            ImageLoader.show(activity, roomDetail.getPhoto(), binding.imgAvatar, false);
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickCheckUtils.isFastClick(500) reports a quick repeat the tap is ignored, so a
        // double tap on confirm does not start two seat requests.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        int id = v.getId();
        if (id == R.id.imgClose || id == R.id.tvCancel) {
            hashMap.put("inRTC_alert_type", "拒绝");
            AppTrackUtils.uploadPageAction(activity, AppTrackConstants.LIVE_INRTC_ALERT, hashMap);
            dismiss();
        } else if (id == R.id.tvConfirm) {
            obtainMicroSeat();
            hashMap.put("inRTC_alert_type", "接受");
            AppTrackUtils.uploadPageAction(activity, AppTrackConstants.LIVE_INRTC_ALERT, hashMap);
        }
    }

    private void obtainMicroSeat() {
        ApiManager.obtainMicroSeat("1", position, roomDetail.getRoomId(), user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                // If the user closed the dialog while the request was in flight, isShowing is
                // false and no acceptance message is sent.
                if (activity == null || activity.isFinishing() || !isShowing()) {
                    return;
                }
                sendAcceptMessage();
            }

            @Override
            public void onFailure() {
                dismiss();
            }
        });
    }

    private void sendAcceptMessage() {
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType("13");
        // Null is passed for the send callback, so dismiss follows at once instead of waiting for
        // the send result.
        activity.sendMessage(message, null);
        dismiss();
    }
}
