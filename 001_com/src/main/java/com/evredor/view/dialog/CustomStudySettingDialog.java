/*
 * Shows a bottom-anchored study settings dialog with a hide-text switch, a feedback row, a close
 * button, and an edit-content row that appears only for users whose role is "100". onCreate first
 * reads the current user through KuyuApplication.getUser_2 and then binds the views, so the
 * permission flag is ready before visibility is decided. Feedback and edit taps dismiss the dialog
 * and forward to OnSettingsChangedListener, while switch toggles forward without closing it.
 */
package com.evredor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.SwitchButton;

public class CustomStudySettingDialog extends Dialog implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {

    private OnSettingsChangedListener onSettingsChangedListener;
    private RelativeLayout rlFeedback;

    private TextView tvClose;

    private LinearLayout llCancel;

    private SwitchButton swHideText;

    private RelativeLayout rlEditContent;

    private View divider;

    private boolean hasEditPermission;//是否有编辑内容的权限

    public CustomStudySettingDialog(Context context) {
        super(context, R.style.dialogstylebg);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.windowAnimations = R.style.animationPopup;
        window.setAttributes(wl);

        //设置点击Popupwindow外屏幕其它地方消失
        this.setCanceledOnTouchOutside(true);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_study_settings);
        // initData must run before initView, because initView uses hasEditPermission to show or
        // hide the edit row.
        initData();
        initView();
    }

    private void initData() {
        User user = KuyuApplication.getUser_2();
        // A null user or any other role, for example "101", leaves the edit row hidden.
        if (user != null && "100".equals(user.getRole())) {
            hasEditPermission = true;
        } else {
            hasEditPermission = false;
        }
    }

    private void initView() {
        swHideText = (SwitchButton) findViewById(R.id.sw_hide_text);
        swHideText.setOnCheckedChangeListener(this);
        rlFeedback = (RelativeLayout) findViewById(R.id.rl_feedback);
        rlFeedback.setOnClickListener(this);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        divider = findViewById(R.id.divider_edit_content);
        rlEditContent = (RelativeLayout) findViewById(R.id.rl_edit_content);
        rlEditContent.setOnClickListener(this);

        // The divider is toggled together with the row, so no stray separator remains when the row
        // is hidden.
        if (hasEditPermission) {
            divider.setVisibility(View.VISIBLE);
            rlEditContent.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            rlEditContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_feedback:
                // A tap that isFastClick(500) flags is ignored entirely; otherwise the dialog
                // closes before feedback() is called.
                if (!ClickCheckUtils.isFastClick(500)) {
                    dismiss();
                    if (onSettingsChangedListener != null) {
                        onSettingsChangedListener.feedback();
                    }
                }
                break;
            // Closing notifies no listener.
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.rl_edit_content:
                if (!ClickCheckUtils.isFastClick(500)) {
                    dismiss();
                    if (onSettingsChangedListener != null) {
                        onSettingsChangedListener.editContent();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // isChecked is not passed on, so the listener only learns that the switch flipped and must
        // track the hide state itself; the dialog stays open.
        if (onSettingsChangedListener != null) {
            onSettingsChangedListener.switchHideState();
        }

    }

    public void setOnSettingsChangedListener(OnSettingsChangedListener onSettingsChangedListener) {
        this.onSettingsChangedListener = onSettingsChangedListener;
    }


    /**
     * Callbacks for the settings actions; each one may be left unset, since every call site checks
     * for null first.
     */
    public interface OnSettingsChangedListener {
        void switchHideState();

        void feedback();

        void editContent();

    }
}
