/*
 * Shows a full-screen image explaining how to memorise more effectively, with the title bar pushed
 * down by the margin NotchTools reports; a tap on either back or the review button closes the
 * page.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityRevisionIntroduceBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.SysUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.umeng.analytics.MobclickAgent;

/**
 * 如何提高记忆效率弹层
 */
public class RevisionIntroduceActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRevisionIntroduceBinding binding;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, RevisionIntroduceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        binding = ActivityRevisionIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.tvReview.setOnClickListener(this);

        // The image is as wide as the screen, and its height is a fixed multiple of that width:
        // 5.98 when the system language is Chinese and 6.66 otherwise. On a 1080-pixel screen that
        // gives 6458 or 7192 pixels after the int cast truncates.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.imgBackground.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        float scale = SysUtils.isSysLangZh() ? (5.98f) : (6.66f);
        layoutParams.height = (int) (layoutParams.width * scale);
        binding.imgBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.imgBackground.setAdjustViewBounds(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The title offset is applied from onAttachedToWindow, after doInit has built the binding
        // that setFullScreenParams reads.
        setFullScreenParams();
    }

    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, property -> {
            int marginTop = property.getMarginTop();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlTitle.getLayoutParams();
            // The reported top margin is added to the title's existing margin rather than
            // replacing it, so the layout's own spacing is kept.
            layoutParams.topMargin += marginTop;
            binding.rlTitle.setLayoutParams(layoutParams);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        // Both registered views, back and review, just close the page.
        finish();
    }
}
