/*
 * Tells the user about red hearts. Its one continue button closes the dialog and then calls moveOn
 * on the inherited controller, which must be set beforehand. Sliding to dismiss is disabled, and a
 * 500 fast-click guard drops repeated taps.
 */
package com.evredor.course.ui.fragment.heart;

import android.view.LayoutInflater;
import android.view.View;

import com.evredor.databinding.LayoutRedHeartTipBinding;
import com.evredor.utils.ClickCheckUtils;

/**
 * 点击红心提示
 */

public class HeartTipFragment extends BaseHeartFragment {

    private LayoutRedHeartTipBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutView() {
        binding = LayoutRedHeartTipBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView(View view) {
        binding.tvContinue.setOnClickListener(v -> {
            moveOn();
        });
    }

    @Override
    public void setBehavior(View view) {
        setDisableSlideBehavior(view);
    }

    private void moveOn() {
        if (ClickCheckUtils.isFastClick(500)) return;
        close();
        controller.moveOn(newbieController);
    }
}
