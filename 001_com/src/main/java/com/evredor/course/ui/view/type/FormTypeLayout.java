/*
 * A RelativeLayout header that inflates layout_form_type into itself, shows a text line and a
 * settings image, and passes taps on that image to a TypeLayoutCallback. A styleable boolean read
 * once in the constructor decides whether the image is shown. Taps that ClickCheckUtils reports as
 * too fast are dropped.
 */
package com.evredor.course.ui.view.type;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

/**
 * 不同FormType共用头部
 */
public class FormTypeLayout extends RelativeLayout {

    private TextView tvText;

    private ImageView imageSettings;

    private boolean showSettings;

    private TypeLayoutCallback callback;

    public FormTypeLayout(Context context) {
        this(context, null);
    }

    public FormTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormTypeLayout);
        // Index 0 is the first attribute of the FormTypeLayout styleable. If it is absent, the
        // value defaults to false and the image is hidden.
        showSettings = typedArray.getBoolean(0, false);
        typedArray.recycle();

        // Inflation attaches the views to this layout, so it must come before initView, whose
        // findViewById calls would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_form_type, this);
        initView();
    }

    private void initView() {
        tvText = findViewById(R.id.tvText);
        imageSettings = findViewById(R.id.imageSettings);

        // INVISIBLE rather than GONE, so the image still takes its space in the header when
        // hidden.
        imageSettings.setVisibility(showSettings? VISIBLE: INVISIBLE);
        imageSettings.setOnClickListener(v -> clickSettings());
    }

    private void clickSettings() {
        if (ClickCheckUtils.isFastClick(500)){
            return;
        }

        // A callback must be set through setTypeLayoutCallback before the first tap reaches this
        // line.
        callback.clickSettings(imageSettings);
    }

    public void setTypeLayoutCallback(TypeLayoutCallback callback){
        this.callback = callback;
    }

    public void setText(String text){
        tvText.setText(text);
    }

}
