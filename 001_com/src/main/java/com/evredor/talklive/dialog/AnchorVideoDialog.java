/*
 * Shows a full-screen dialog that plays a single video in a JzvdStd player and closes from a close
 * button. The caller constructs the dialog and then calls playVideo with a URL. When the dialog
 * leaves the window, every Jzvd player is released, so playback does not outlive it.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evredor.R;
import com.evredor.databinding.DialogAnchorVideoBinding;
import com.evredor.utils.ClickCheckUtils;

public class AnchorVideoDialog extends Dialog implements View.OnClickListener, JZUserAction {

    /**
     * The field initializer runs after the Dialog super-constructor, so getLayoutInflater already
     * has a window to inflate from, and setContentView in the constructor can use it.
     */
    private DialogAnchorVideoBinding binding = DialogAnchorVideoBinding.inflate(getLayoutInflater());

    private Context context;

    public AnchorVideoDialog(@NonNull Context context) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window window = getWindow();
        // If there is no window, the layout tweaks, the outside-touch setting, the context and the
        // close listener are all skipped.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; // 屏幕跟屏宽度一样
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT; // 屏幕跟屏高度一样
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //解决软键盘弹出时，遮挡输入框
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 设置点击dialog之外的位置
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        initView();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        // This registration is static on JzvdStd, so this dialog becomes the user-action listener
        // for every JzvdStd player, not only its own.
        JzvdStd.setJzUserAction(this);
    }

    public void playVideo(String videoUrl) {
        // A current-millis query parameter is appended, so each call passes a different URL. For
        // example, "a.mp4" becomes "a.mp4?timestamp=1700000000000". This assumes the URL has no
        // query string yet.
        videoUrl = videoUrl + "?timestamp=" + System.currentTimeMillis();
        binding.videoPlayer.setUp(videoUrl, 1);
        // Simulates a tap on the start button, so playback begins without user input.
        binding.videoPlayer.mockStartBtnClick();
    }

    @Override
    public void onClick(View view) {
        // Clicks arriving within 500 ms of the previous accepted click are dropped.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.imgClose) {
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops and releases all Jzvd players when the dialog is detached, whether it was closed
        // by the button or otherwise.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onEvent(int i, Object url, int screen, Object... objects) {

    }

    public void onSimpleEvent(int eventId) {

    }
}
