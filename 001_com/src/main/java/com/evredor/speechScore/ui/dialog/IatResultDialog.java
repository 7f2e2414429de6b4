/*
 * Shows a bottom-anchored dialog that compares a reference sentence with the sentence recognized
 * from the user's speech, both taken from one IatResult. The constructor inflates the layout,
 * stretches the window to full width with wrap-content height, finds both text views and fills
 * them once. show() then applies the window animation and bottom gravity just before the dialog
 * appears.
 */
package com.evredor.speechScore.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;

public class IatResultDialog extends Dialog {
    private TextView tvOriginalSentence;   //原句
    private TextView tvSpeakingSentence;   //口语讯飞识别的语句
    private Context context;

    public IatResultDialog(Context context, IatResult iatResult) {
        super(context, R.style.dialog_alpha);
        setContentView(R.layout.dialog_iat_result);
        android.view.WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);  // 设置点击 Dialog（对话框） 外面 D消失

        // Stored before setIatSentence runs, because that method reads a string and a color
        // through this context.
        this.context = context;
        tvOriginalSentence = (TextView) findViewById(R.id.tv_original_sentence);
        tvSpeakingSentence = (TextView) findViewById(R.id.tv_speaking_sentence);

        setOrignalSentence(iatResult);
        setIatSentence(iatResult);

    }

    private void setOrignalSentence(IatResult iatResult) {
        // State 1 gets the span-formatted sentence built by LanguageEvaluatingUtil, set as
        // spannable text; every other state shows the plain reference sentence.
        if (iatResult.getState() == 1) {
            tvOriginalSentence.setText(LanguageEvaluatingUtil.getIatSpanString(iatResult), TextView.BufferType.SPANNABLE);
        } else {
            tvOriginalSentence.setText(iatResult.getSentence());
        }
    }

    private void setIatSentence(IatResult iatResult) {
        // A null or empty recognized sentence is treated as no recording: the tip string is shown
        // instead, tinted with the color_ff3b30 resource.
        if (!TextUtils.isEmpty(iatResult.getIatSentence())) {
            tvSpeakingSentence.setText(iatResult.getIatSentence());
        } else {
            tvSpeakingSentence.setText(context.getResources().getString(R.string.tip_no_record));
            tvSpeakingSentence.setTextColor(ContextCompat.getColor(context, R.color.color_ff3b30));
        }
    }

    public void show() {
        // Animation and gravity are set here rather than in the constructor, so they are applied
        // on each call right before super.show().
        getWindow().setWindowAnimations(
                R.style.dialogWindowsAnim);  // 添加动画
        getWindow().setGravity(Gravity.BOTTOM);// 可设置dialog的位置
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
