/*
 * Shows a bottom-sheet dialog holding one scoring-rule image chosen by the type constant given to
 * the constructor, with a close icon that dismisses it. The image is sized to the full screen
 * width, and its height is the width times a fixed ratio for that type. For a type that matches no
 * constant, the image keeps its layout defaults and no drawable is set.
 */
package com.evredor.course.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;

public class ScoreRuleTipDialog extends Dialog {

    private ImageView imgRule;

    private int type;
    private int speakingRes = R.drawable.img_speaking_rules;
    private int basicRes = R.drawable.img_basic_rules;
    private int pstRes = R.drawable.icon_pst_rule;

    public static final int TYPE_SPEAKING = 1;
    public static final int TYPE_BASIC = 2;
    public static final int TYPE_PST = 3;

    public ScoreRuleTipDialog(Context context, int type) {
        super(context, R.style.dialog_alpha);

        setContentView(R.layout.dialog_score_rules);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowLayoutParams);
        window.setWindowAnimations(R.style.dialogWindowsAnim);
        window.setGravity(Gravity.BOTTOM);

        setCanceledOnTouchOutside(true);

        // type must be stored before initView runs, because the switch there reads the field.
        this.type = type;

        initView();
    }

    private void initView() {
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(v -> close());

        imgRule = findViewById(R.id.img_rule);

        switch (type) {
            case TYPE_SPEAKING:
                imgRule.getLayoutParams().width = DensityUtils.getScreenWidth();
                // For a 1080 px wide screen, the height is (int)(1080 * 1.344) = 1451 px, since
                // the cast truncates 1451.52.
                imgRule.getLayoutParams().height = (int) (DensityUtils.getScreenWidth() * 1.344);
                imgRule.setImageResource(speakingRes);
                break;
            case TYPE_BASIC:
                imgRule.getLayoutParams().width = DensityUtils.getScreenWidth();
                // For a 1080 px wide screen, the height is 1080 * 1.2 = 1296 px.
                imgRule.getLayoutParams().height = (int) (DensityUtils.getScreenWidth() * 1.2);
                imgRule.setImageResource(basicRes);
                break;
            case TYPE_PST:
                imgRule.getLayoutParams().width = DensityUtils.getScreenWidth();
                // For a 1080 px wide screen, the height is (int)(1080 * 1.909) = 2061 px.
                imgRule.getLayoutParams().height = (int) (DensityUtils.getScreenWidth() * 1.909);
                imgRule.setImageResource(pstRes);
                break;
        }
    }

    private void close() {
        // Taps that ClickCheckUtils flags within its 400 ms window are ignored, so close cannot
        // run twice in quick succession.
        if (ClickCheckUtils.isFastClick(400)){
            return;
        }
        dismiss();
    }


}
