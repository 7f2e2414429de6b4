/*
 * Builds the word reading dialog as a full-width sheet anchored to the bottom of the screen, with
 * a slide animation, that closes on an outside tap. It copies its arguments into the base class
 * fields before running the base setup steps, because those steps read the fields.
 */
package com.evredor.speechScore.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;

/**
 * @Description: iat单词朗读对话框
 */
public class IatRepeatReadingDialog extends RepeatReadingDialog {

    public IatRepeatReadingDialog(Context context, String word, String courseCode, int courseType) {
        super(context, R.style.dialog_alpha);
        setContentView(R.layout.dialog_iat_repeat_reading);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim); // 添加动画
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        this.word = word;
        this.context = context;
        this.courseCode = courseCode;
        this.courseType = courseType;

        // Order matters: initView picks the recording layout from courseType, initIatData builds
        // the standard audio path from courseCode and word, and updateIatView writes into the
        // tvWord that initView found.
        initView();
        initPlayerController();
        initIatData();
        updateIatView();
    }
}
