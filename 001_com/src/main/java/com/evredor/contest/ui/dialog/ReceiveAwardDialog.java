/*
 * Shows a cancelable prize dialog with a cover image, and a tap on the close button or the cover
 * dismisses it. The caller sets the cover path before showing the dialog, and onCreate then
 * inflates the view and loads the image.
 */
package com.evredor.contest.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogReceiveAwardBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;

/**
 * 名次奖品
 */
public class ReceiveAwardDialog extends Dialog implements View.OnClickListener {
    private DialogReceiveAwardBinding binding;
    private Context context;

    private String coverPath;

    /**
     * Only the window is configured here, since the content is inflated in onCreate.
     */
    public ReceiveAwardDialog(Context context){
        super(context, R.style.dialog_alpha);
        Window dialogWindow = getWindow();
        if(dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框当前的参数
        lp.gravity = Gravity.CENTER;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReceiveAwardBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
        // onCreate runs on the first show, so setCoverPath must come before it; later calls do not
        // reload the image.
        updateView();
    }

    private void initView(){
        binding.imgClose.setOnClickListener(this);
        binding.imgCover.setOnClickListener(this);
    }

    private void updateView(){
        // A null or empty path leaves the cover view as inflated.
        if(!TextUtils.isEmpty(coverPath)){
            ImageLoader.show(context, coverPath, binding.imgCover, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both clickable views close the dialog unless isFastClick(500) returns true.
        if(ClickCheckUtils.isFastClick(500)) return;
        dismiss();
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
