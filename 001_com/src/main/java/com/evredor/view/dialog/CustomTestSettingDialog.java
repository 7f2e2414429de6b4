/*
 * Shows a bottom-anchored settings dialog for test screens with a feedback row, a close button,
 * and an edit-content row that is visible only when the current user's role is "100". onCreate
 * reads the user before binding the views, so the permission flag decides visibility. Feedback and
 * edit taps dismiss the dialog and then call OnSettingsChangedListener, and rapid repeats are
 * dropped.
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

/**
 * 测试时的设置页面
 */
public class CustomTestSettingDialog extends Dialog implements View.OnClickListener {

    private RelativeLayout rlFeedback;

    private TextView tvClose;

    private LinearLayout llCancel;

    private OnSettingsChangedListener onSettingsChangedListener;

    private View divider;

    private RelativeLayout rlEditContent;

    private boolean hasEditPermission;//是否有编辑内容的权限

    /**
     * Only configures the window and outside-touch cancel; the layout and the permission check
     * wait for onCreate.
     */
    public CustomTestSettingDialog(Context context) {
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
        setContentView(R.layout.layout_dialog_test_settings);
        // initData runs first because initView reads hasEditPermission.
        initData();
        initView();
    }

    private void initData() {
        User user = KuyuApplication.getUser_2();
        // The role is compared as a string, so a null user or a role such as "101" leaves
        // hasEditPermission false.
        if (user != null && "100".equals(user.getRole())) {
            hasEditPermission = true;
        } else {
            hasEditPermission = false;
        }
    }

    private void initView() {
        rlFeedback = (RelativeLayout) findViewById(R.id.rl_feedback);
        rlFeedback.setOnClickListener(this);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        divider = findViewById(R.id.divider_edit_content);
        rlEditContent = (RelativeLayout) findViewById(R.id.rl_edit_content);
        rlEditContent.setOnClickListener(this);

        // The divider and the row share visibility, so a hidden row leaves no orphan separator.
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
        switch (v.getId()){
            case R.id.rl_feedback:
                // Taps flagged by isFastClick(500) are dropped; otherwise the dialog closes first,
                // and feedback() follows only if a listener is set.
                if (!ClickCheckUtils.isFastClick(500)) {
                    dismiss();
                    if (onSettingsChangedListener != null) {
                        onSettingsChangedListener.feedback();
                    }
                }
                break;
            // Close only dismisses; no callback is fired.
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

    public void setOnSettingsChangedListener(OnSettingsChangedListener onSettingsChangedListener){
        this.onSettingsChangedListener = onSettingsChangedListener;
    }


    /**
     * Unlike the study dialog's listener, this one has no switch callback; both methods are
     * optional because every call is null-guarded.
     */
    public interface OnSettingsChangedListener{
        void feedback();
        void editContent();

    }
}
