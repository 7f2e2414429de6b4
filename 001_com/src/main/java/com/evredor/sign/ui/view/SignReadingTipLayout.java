/*
 * Binds three children inflated from XML (a tip text, an optional translation and a next button)
 * and forwards next presses to an ITipController. The children are looked up in onFinishInflate,
 * so setData and clicks only work after inflation. setController must be called before the next
 * button is pressed.
 */
package com.evredor.sign.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.course.ui.view.tip.ITipController;
import com.evredor.course.ui.view.tip.score.TipLayoutData;
import com.evredor.utils.ClickCheckUtils;

public class SignReadingTipLayout extends LinearLayout {

    protected Context context;
    protected ITipController controller;
    protected TextView tvTip;
    protected TextView tvTranslation;
    protected TextView tvNext;

    public SignReadingTipLayout(Context context) {
        this(context, null);

    }

    public SignReadingTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SignReadingTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void initView() {
        tvTip = findViewById(R.id.tvTip);
        tvTranslation = findViewById(R.id.tvTranslation);
        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(v -> next());

    }

    public void setData(TipLayoutData data) {
        tvTip.setText(data.getTip());
        // The translation row is hidden when its text is null or empty and shown otherwise, so a
        // reused layout follows each new data object.
        tvTranslation.setVisibility(!TextUtils.isEmpty(data.getTranslation()) ? VISIBLE : GONE);
        tvTranslation.setText(data.getTranslation());
    }

    protected void next() {
        // A press within 500 ms of the previous one, as judged by ClickCheckUtils, is dropped.
        if (!ClickCheckUtils.isFastClick(500)) {
            controller.onNextClicked();
        }
    }

    public void setController(ITipController controller) {
        this.controller = controller;
    }

}
