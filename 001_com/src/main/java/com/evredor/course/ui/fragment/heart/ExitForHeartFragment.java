/*
 * Asks the user whether to leave now that the hearts have run out. It has two buttons, and each
 * tap passes through a 500 fast-click guard. Back to study closes the dialog and calls cancelExit
 * with fromStart and the guide controller. Exit calls exit on the same controller and leaves
 * closing to it.
 */
package com.evredor.course.ui.fragment.heart;

import android.view.LayoutInflater;
import android.view.View;

import com.evredor.databinding.FragmentStudyExitBinding;
import com.evredor.utils.ClickCheckUtils;

/**
 * 无爱心退出
 */

public class ExitForHeartFragment extends BaseHeartFragment {

    private FragmentStudyExitBinding binding;

    /**
     * Must be set through setExitController before either button is tapped, or the handlers throw
     * a NullPointerException.
     */
    private IExitForHeartController exitController;

    @Override
    public View getLayoutView() {
        binding = FragmentStudyExitBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {}

    @Override
    public void initView(View view) {
        binding.tvBackToStudy.setOnClickListener(v -> {
            backToStudy();
        });
        binding.tvExit.setOnClickListener(v -> {
            exit();
        });
    }

    @Override
    public void setBehavior(View view) {
        // Sliding the sheet away is disabled, so only the two buttons can dismiss it.
        setDisableSlideBehavior(view);
    }

    public void setExitController(IExitForHeartController exitController) {
        this.exitController = exitController;
    }

    private void backToStudy() {
        if (ClickCheckUtils.isFastClick(500)) return;
        // Closes first, then reports, so the dialog is gone before the controller resumes the
        // study.
        close();
        exitController.cancelExit(fromStart, newbieController);
    }

    private void exit() {
        if (ClickCheckUtils.isFastClick(500)) return;
        exitController.exit(newbieController);
    }

}
