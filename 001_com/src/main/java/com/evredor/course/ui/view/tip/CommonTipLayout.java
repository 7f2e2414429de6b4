package com.evredor.course.ui.view.tip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

/**
 * Tip strip under a form (correct, wrong or neutral layout): the tip, optionally the right
 * sentence, the translation and a next button. Its children come from the layout that inflates it.
 */
public class CommonTipLayout extends LinearLayout {

    private TextView tvTip;
    private TextView tvText;
    private TextView tvTranslation;
    private TextView tvNext;
    private ITipController controller;

    public CommonTipLayout(Context context) {
        this(context, null);
    }

    public CommonTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are looked up here, not in the constructor, because they only exist once
        // the inflating layout has added them. Any that is absent is skipped.
        tvTip = findViewById(R.id.tvTip);
        tvText = findViewById(R.id.tvText);
        tvTranslation = findViewById(R.id.tvTranslation);
        tvNext = findViewById(R.id.tvNext);
        if (tvNext != null) {
            tvNext.setOnClickListener(v -> {
                // With no controller the button does nothing. Taps that ClickCheckUtils reports as
                // too fast are dropped.
                if (controller != null && !ClickCheckUtils.isFastClick(500)) {
                    controller.onNextClicked();
                }
            });
        }
    }

    public void setController(ITipController controller) {
        this.controller = controller;
    }

    public void setData(String tip, String translation) {
        setData(tip, null, translation);
    }

    /**
     * text is the right sentence shown under the tip after a wrong answer.
     */
    public void setData(String tip, String text, String translation) {
        show(tvTip, tip);
        show(tvText, text);
        show(tvTranslation, translation);
    }

    private void show(TextView view, String value) {
        if (view == null) return;
        // Empty or null hides the row, so the two-argument setData hides the right-sentence line.
        view.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        view.setText(value);
    }
}
