/*
 * Bottom sheet shown for another room member, offering report, shield, mute and kick actions. The
 * constructor lays out the window, loads the signed-in user, hides owner-only and room-only
 * buttons, then starts two requests whose replies recolor the shield and mute buttons for the
 * target. Clicks go through onClick to a report screen, a shield toggle request, a nested
 * ProhibitTimeDialog for choosing a mute duration, or a confirmation alert before kicking.
 * Completed shield, mute and kick actions are reported to the RoomOptionManager singleton, which
 * is this dialog's channel back to the room.
 */
package com.evredor.talklive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.DialogProfileOptionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserReportActivity;
import com.evredor.talklive.bean.ProhibitUserBean;
import com.evredor.talklive.bean.ShieldUserBean;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.List;

/**
 * 功能介绍：用户头像点击选项弹窗
 */
public class ProfileOptionDialog extends Dialog implements View.OnClickListener {

    private DialogProfileOptionBinding binding;

    private Context context;
    /**
     * May be empty: initView then hides the shield button. It is passed unchanged to the requests,
     * the report screen and the mute dialog.
     */
    private String roomId;//举报屏蔽禁言踢出用
    private UserInfo otherInfo;//用户数据
    private User user;//自己数据
    private boolean isOwner = false;//是否群主
    /**
     * Both flags start false and are set to true only by the server lists or, for isProhibit, by a
     * successful mute. They pick the button colors and icons, and isShield also sets the direction
     * of the next shield request.
     */
    private boolean isShield;//当前是否屏蔽
    private boolean isProhibit;//当前是否禁言

    /**
     * Call order matters: initData must run before getShieldData, which reads user. Both requests
     * start here, before show() is called, so their replies rely on the isShowing check to decide
     * whether to touch the views.
     */
    public ProfileOptionDialog(@NonNull Context context, String roomId, UserInfo otherInfo,boolean isOwner) {
        super(context, R.style.dialog_alpha);
        binding = DialogProfileOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.roomId = roomId;
        this.otherInfo = otherInfo;
        this.isOwner = isOwner;
        initWindow();
        initData();
        initView();
        getShieldData();
        getProhibitData();
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height and bottom gravity with a slide style make the dialog sit as
        // a bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置window属性
        window.setWindowAnimations(R.style.dialogWindowsAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Signed-in user's record; its id goes with the shield list request and the shield toggle.
        user = KuyuApplication.getUser_2();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        binding.reportView.setOnClickListener(this);
        binding.shieldView.setOnClickListener(this);
        binding.prohibitView.setOnClickListener(this);
        binding.kickOutView.setOnClickListener(this);

        // Mute and kick are owner-only, so for everyone else the container, icon and label of both
        // are removed from layout.
        if (!isOwner) {//不是群主
            binding.prohibitView.setVisibility(View.GONE);
            binding.imgProhibit.setVisibility(View.GONE);
            binding.tvProhibit.setVisibility(View.GONE);
            binding.kickOutView.setVisibility(View.GONE);
            binding.imgKickOut.setVisibility(View.GONE);
            binding.tvKickOut.setVisibility(View.GONE);
        }
        // Shielding is tied to a room, so without a room id all three shield views are hidden.
        if (TextUtils.isEmpty(roomId)) {//没有群id时不能屏蔽
            binding.tvShield.setVisibility(View.GONE);
            binding.imgShield.setVisibility(View.GONE);
            binding.shieldView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取屏蔽数据
     */
    private void getShieldData() {
        ApiManager.getShieldList(roomId, user.getUserId(), new HttpCallback<ShieldUserBean>() {
            @Override
            public void onSuccess(ShieldUserBean data) {
                // A reply that arrives after dismissal, or before show(), is dropped and leaves
                // the views untouched.
                if (!isShowing()) {//窗口不显示
                    return;
                }

                ShieldUserBean shieldUserBean = data.getData();
                if (shieldUserBean == null) {
                    return;
                }
                updateShieldData(shieldUserBean);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 更新屏蔽数据
     */
    private void updateShieldData(ShieldUserBean data) {
        List<ShieldUserBean.ShieldUser> list = data.getMyShieldUsersList();
        if (!CommonUtils.isListValid(list)) {
            return;
        }
        // Ids are matched against the target. For example, list [A, B] with target B sets isShield
        // and stops at B. If nothing matches, the flag keeps its current value and the default
        // look is applied.
        for (ShieldUserBean.ShieldUser item : list) {
            if (item.getUserId().equals(otherInfo.getUser_id())) {
                isShield = true;
                break;
            }
        }
        // Purple with the unshield icon means the next tap unshields. The f7 background with the
        // shield icon means it shields.
        binding.shieldView.setBackgroundResource(isShield ? R.drawable.shape_circle_purple : R.drawable.shape_circle_f7);
        binding.imgShield.setImageResource(isShield ? R.drawable.icon_micro_option_unshield : R.drawable.icon_micro_option_shield);
    }

    /**
     * 获取禁言数据
     */
    private void getProhibitData() {
        ApiManager.getProhibitList(roomId, new HttpCallback<ProhibitUserBean>() {
            @Override
            public void onSuccess(ProhibitUserBean data) {
                // Same rule as the shield reply: no view update unless the dialog is showing.
                if (!isShowing()) {//窗口不显示
                    return;
                }

                ProhibitUserBean prohibitUserBean = data.getData();
                if (prohibitUserBean == null) {
                    return;
                }
                updateProhibitData(prohibitUserBean);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 更新禁言数据
     */
    private void updateProhibitData(ProhibitUserBean data) {
        List<ProhibitUserBean.ProhibitUser> list = data.getTabooList();
        if (!CommonUtils.isListValid(list)) {
            return;
        }
        // Compares each muted user's id with the target's id, stopping at the first match.
        for (ProhibitUserBean.ProhibitUser item : list) {
            if (item.getUsers_id().equals(otherInfo.getUser_id())) {
                isProhibit = true;
                break;
            }
        }
        // A muted target gets the unmute icon, but onClick ignores taps on the mute button in that
        // state.
        binding.prohibitView.setBackgroundResource(isProhibit ? R.drawable.shape_circle_purple : R.drawable.shape_circle_f7);
        binding.imgProhibit.setImageResource(isProhibit ? R.drawable.icon_micro_option_unmute : R.drawable.icon_micro_option_muted);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils judges too fast, given 500 ms, are ignored for all four
        // buttons.
        if (ClickCheckUtils.isFastClick(500)) {//限制快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.reportView://举报
                // context must be an Activity, since it is cast before the report screen is opened
                // with the target id and room id.
                UserReportActivity.newInstance((Activity) context, otherInfo.getUser_id(), roomId);
                break;
            case R.id.shieldView://屏蔽
                shieldUser();
                break;
            case R.id.prohibitView://禁言
                if (!isProhibit) {
                    showProhibitTimeDialog();
                }
                break;
            case R.id.kickOutView://踢出群
                showKickOutConfirmDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 屏蔽/解屏
     */
    private void shieldUser() {
        // The request flag comes from the current state: "1" when the target is shielded now, "0"
        // when not. The success toast picks unshield or shield text from the same flag.
        String shield = isShield ? "1" : "0";
        ApiManager.shieldUser(roomId, user.getUserId(), otherInfo.getUser_id(), shield, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                CustomToast.showSmallToast(context.getResources().getString(isShield ? R.string.unshield_success : R.string.shield_success));
                // After the room is notified the dialog closes, so isShield is not updated here.
                // Failures are silent and leave the dialog open.
                RoomOptionManager.getInstance().onShieldChanged();
                dismiss();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 显示禁言时间选择弹窗
     */
    private void showProhibitTimeDialog() {
        // The nested dialog makes the mute request itself. This callback runs only on its success:
        // it mirrors the muted state on the mute button and forwards the chosen duration text.
        new ProhibitTimeDialog(context, roomId, otherInfo, new ProhibitTimeDialog.ProhibitCallBack() {
            @Override
            public void onProhibitSuccess(String time) {
                isProhibit = true;
                binding.prohibitView.setBackgroundResource(R.drawable.shape_circle_purple);
                binding.imgProhibit.setImageResource(R.drawable.icon_micro_option_unmute);
                sendProhibitMessage(time);
            }
        }).show();
    }

    /**
     * 发送禁言消息
     */
    private void sendProhibitMessage(String time) {
        if (otherInfo == null) {
            return;
        }
        // The room manager receives the whole target record plus the duration text chosen in
        // ProhibitTimeDialog.
        RoomOptionManager.getInstance().onProhibitToUser(otherInfo,time);
    }

    /**
     * 显示踢出群确认弹窗
     */
    private void showKickOutConfirmDialog() {
        // The title is built from the target's nickname and the message is drawn in red. The
        // negative button does nothing; only the positive button leads to the kick.
        new AlertDialog(context).builder()
                .setTitle(String.format(context.getResources().getString(R.string.ban_user_title_xx), otherInfo.getNickname()))
                .setMsg(context.getResources().getString(R.string.ban_user_content), 10, ContextCompat.getColor(context, R.color.color_ff2323))
                .setNegativeButton(context.getResources().getString(R.string.think_again), view -> {

                })
                .setPositiveButton(context.getResources().getString(R.string.Okay), v -> {
                    sendKickOutMessage();
                }).show();
    }

    /**
     * 发送踢出群消息
     */
    private void sendKickOutMessage() {
        if (otherInfo == null) {
            return;
        }
        // The kick is handed to the room manager by id and nickname, with no request made here,
        // and then the sheet closes.
        RoomOptionManager.getInstance().onKickOutUser(otherInfo.getUser_id(),otherInfo.getNickname());
        dismiss();
    }

}
