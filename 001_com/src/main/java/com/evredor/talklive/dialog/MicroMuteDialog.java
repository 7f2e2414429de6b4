/*
 * Offers one toggle, in a bottom dialog, that mutes or unmutes the mic seat described by a
 * TalkRoomDetailBean. The button's background, icon and label are set once from bean.isMuted at
 * construction, and they show the opposite action. A tap calls ApiManager.mutedMicroSeat. If that
 * succeeds while the dialog is still showing, a type 9 TalkRoomMessage carrying the target user
 * and operation type goes out through the activity. The dialog closes only when that send reports
 * success.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.DialogMicroMuteBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomMessage;

import io.rong.imlib.model.Message;

public class MicroMuteDialog extends Dialog {

    private TalkRoomActivity activity;
    private DialogMicroMuteBinding binding;

    private TalkRoomDetailBean bean;

    private User user;

    public MicroMuteDialog(TalkRoomActivity activity, TalkRoomDetailBean bean) {
        super(activity, R.style.dialog_alpha);
        // Content, window settings and views are all prepared in the constructor, so the bean must
        // be non-null when the dialog is created.
        binding = DialogMicroMuteBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        this.activity = activity;
        this.bean = bean;
        initWindow();
        initData();
        initView();
        updateView();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogWindowsAnim);
        window.setGravity(Gravity.BOTTOM);
        // FLAG_ALT_FOCUSABLE_IM on a focusable window marks it as not needing the input method, so
        // the soft keyboard is not brought up for it.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    private void initData() {
        this.user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.mutedView.setOnClickListener(v -> muteMicroSeat());
    }

    private void updateView() {
        binding.mutedView.setBackgroundResource(bean.isMuted() ? R.drawable.shape_circle_purple : R.drawable.shape_circle_f7);
        binding.imgMuted.setImageResource(bean.isMuted() ? R.drawable.icon_micro_option_unmute : R.drawable.icon_micro_option_muted);
        binding.tvMuted.setText(bean.isMuted() ? activity.getResources().getString(R.string.room_micro_option_unmute) : activity.getResources().getString(R.string.room_micro_option_muted));
    }

    private void muteMicroSeat() {
        // optType follows the state read from the bean at construction; this method does not
        // change the bean.
        final String optType = bean.isMuted() ? "1" : "0";
        // 1是解除禁麦，0是禁麦
        ApiManager.mutedMicroSeat(bean.getUserId(), optType, "0", bean.getRoomId(), bean.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                // Skips the message if the dialog was dismissed before the response came back.
                if (activity == null || activity.isFinishing() || !isShowing()) {
                    return;
                }
                sendMuteMessage(optType);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void sendMuteMessage(String optType) {
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType("9");
        message.setToUserId(bean.getUserId());
        message.setIsOpen(optType);
        activity.sendMessage(message, new TalkRoomActivity.SendMessageCallBack() {
            @Override
            public void onSuccess(Message message) {
                // Dismissal waits for the message send to succeed; on an error the dialog stays
                // open.
                dismiss();
            }

            @Override
            public void onError(Message message) {
            }
        });
    }
}
