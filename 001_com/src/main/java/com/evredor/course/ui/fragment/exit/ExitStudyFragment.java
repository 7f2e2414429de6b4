/*
 * A bottom dialog that asks the learner to either go back to studying or leave, and passes the
 * choice to an IExitController. The caller must call setController before either button can be
 * tapped, because both click handlers use the controller without a null check. setTipShowing
 * stores a flag that is handed back unchanged through cancelExit.
 */
package com.evredor.course.ui.fragment.exit;

import android.view.LayoutInflater;
import android.view.View;

import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.databinding.FragmentStudyExitBinding;
import com.evredor.utils.ClickCheckUtils;

public class ExitStudyFragment extends BaseBottomDialogFragment {

    private FragmentStudyExitBinding binding;

    private IExitController controller;
    private boolean tipShowing;


    @Override
    public View getLayoutView() {
        binding = FragmentStudyExitBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        binding.tvBackToStudy.setOnClickListener(v -> backToStudy());
        binding.tvExit.setOnClickListener(v -> exit());
    }

    @Override
    public void setBehavior(View view) {
        setDisableSlideBehavior(view);
    }

    public void setController(IExitController controller) {
        this.controller = controller;
    }

    public void setTipShowing(boolean tipShowing) {
        this.tipShowing = tipShowing;
    }

    private void backToStudy() {
        // Taps that come within 500 ms of the previous one are ignored, so a double tap cannot
        // close the dialog and notify the controller twice.
        if (ClickCheckUtils.isFastClick(500)) return;
        // The dialog closes itself before it reports the cancel.
        close();
        controller.cancelExit(tipShowing);
    }

    private void exit() {
        if (ClickCheckUtils.isFastClick(500)) return;
        // Unlike backToStudy, this handler leaves the dialog open and lets the controller handle
        // the exit.
        controller.exit();
    }
}
