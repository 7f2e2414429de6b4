/*
 * A centred dialog for claiming an invite reward for the signed-in user taken from
 * KuyuApplication.getUser_2(). Confirm sends inviteId with the user's device id, user id and
 * verify token to claim the prize; only when that succeeds is membership re-queried. The returned
 * member dates and type are then saved into the User record, and an UpdatePersonInfoEvent is
 * posted. Both requests dismiss the dialog whether they succeed or fail, while the member-centre
 * link opens an activity and leaves the dialog open.
 */
package com.evredor.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.DialogInviteRewardBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.ui.activity.MemberInfoActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.CustomToast;

import org.greenrobot.eventbus.EventBus;

public class InviteRewardDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DialogInviteRewardBinding binding;
    private User user;
    private String inviteId;

    /**
     * The window attributes are set before the dialog is shown: it is centred, attached as an
     * application dialog, and cancelled by an outside touch.
     */
    public InviteRewardDialog(Context context, String inviteId) {
        super(context, R.style.AlertDialogStyle);
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.inviteId = inviteId;
        this.user = KuyuApplication.getUser_2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with the stored context, not the dialog's own themed context.
        binding = DialogInviteRewardBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvViewMemberCenter.setOnClickListener(this);
        binding.tvViewMemberCenter.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvViewMemberCenter.getPaint().setAntiAlias(true);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickCheckUtils.isFastClick reports for a 500 ms window are dropped, which
        // keeps a double tap from sending the reward request twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                getRewardPrizes();
                break;
            case R.id.tv_view_member_center:
                intentToMemberCenter();
                break;
        }
    }

    /**
     * 领取邀请奖励
     */
    private void getRewardPrizes() {
        // The argument order here is device id, user id, verify; checkMember below takes verify
        // before user id.
        ApiManager.getInvitePrizes(user.getDeviceid(), user.getUserId(), user.getVerify(), inviteId, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success data) {
                // The membership check runs only after the claim succeeds, so the saved state
                // reflects the granted reward.
                syncMemberState();
            }

            @Override
            public void onFailure() {
                dismiss();
            }
        });
    }

    /**
     * 同步会员信息
     */
    private void syncMemberState() {
        ApiManager.checkMember(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<MemberCheck>() {
            @Override
            public void onSuccess(MemberCheck data) {
                // With no member_info there is no success toast and nothing is saved or posted,
                // but the dialog is still dismissed.
                if (data.getMember_info() != null) {
                    CustomToast.showSingleToast(context.getString(R.string.get_success));
                    MemberCheck.MemberInfoBean memberInfoBean = data.getMember_info();
                    user.setMemberStart(memberInfoBean.getStart_time());
                    user.setMemberState(memberInfoBean.getMember_type());
                    user.setMemberExpire(memberInfoBean.getEnd_time());
                    // The fields are saved before the event is posted, so subscribers that reload
                    // the user see the new membership.
                    user.save();
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                }
                dismiss();
            }

            @Override
            public void onFailure() {
                dismiss();
            }
        });
    }

    //会员中心
    private void intentToMemberCenter() {
        // The cast requires the dialog to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        MemberInfoActivity.newInstance((Activity) context);
    }

}
