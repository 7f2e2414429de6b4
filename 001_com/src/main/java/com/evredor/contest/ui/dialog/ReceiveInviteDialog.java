/*
 * Shows a modal dialog for a team invitation built from a TeamStateBean. The bean's apply status
 * decides what the confirm button does. When the status equals 1, the tips text is hidden and
 * confirming sends a join-team request for the current user. Otherwise confirming notifies the
 * optional callback and closes. Cancel always closes.
 */
package com.evredor.contest.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.contest.model.JoinTeamParams;
import com.evredor.contest.model.TeamStateBean;
import com.evredor.databinding.DialogReceiveInviteBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.toast.CustomToast;

public class ReceiveInviteDialog extends Dialog implements View.OnClickListener {
    /**
     * Field initialisers run after the Dialog constructor, so the window and inflater exist when
     * the binding is inflated.
     */
    private DialogReceiveInviteBinding binding = DialogReceiveInviteBinding.inflate(getLayoutInflater());
    private Context context;
    private TeamStateBean bean;
    private CallBack callBack;

    public ReceiveInviteDialog(Context context, TeamStateBean bean) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        // With no window the constructor returns before storing the bean, and initView does not
        // run.
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框当前的参数
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移窗口
        this.context = context;
        this.bean = bean;

        // Back press and outside touches are ignored, so only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        binding.tvName.setTypeface(KuyuApplication.boldTypeface);
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvName.setText(bean.getUserName());
        binding.tvTips.setTypeface(KuyuApplication.normalTypeface);
        // This uses the same status check as onClick, so the visible tips and the confirm action
        // stay consistent.
        if (bean.getApplyStatus() == 1) {
            binding.tvTips.setVisibility(View.GONE);
        }
        binding.tvCancel.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvComplete.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCancel.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvComplete:
                if (bean.getApplyStatus() == 1) {
                    joinToTeam();
                } else {
                    // The callback is read at click time, so setCallBack may be called after
                    // construction; a null callback means the click only dismisses.
                    if (callBack != null) {
                        callBack.onCompleteClick();
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * 受邀加入队伍
     */
    private void joinToTeam() {
        User user = KuyuApplication.getUser_2();
        // With no current user nothing is sent and the dialog stays open.
        if (user == null) return;
        JoinTeamParams params = new JoinTeamParams();
        params.setTeamId(bean.getTeamId());
        params.setUserId(user.getUserId());
        // The teamId and userId are sent as a JSON string built by Gson.
        ApiManager.joinTeam(new Gson().toJson(params), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                // The dialog closes only on success, after showing the server's message; on
                // failure it stays open.
                CustomToast.showBlackToast(entity.getMessage());
                dismiss();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCompleteClick();
    }
}
