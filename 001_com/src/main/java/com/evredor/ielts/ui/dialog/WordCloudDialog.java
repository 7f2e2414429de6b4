/*
 * Shows a centered, full-width dialog whose animated tag cloud lists exam topics. Tapping a tag
 * reports its topic id, and the cancel and re-practice buttons report their own actions; each goes
 * through CallBack and then closes the dialog. The close icon dismisses without any callback. The
 * cloud animation starts when the views are set up and stops when the dialog leaves the window.
 */
package com.evredor.ielts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogWordCloudBinding;
import com.evredor.ielts.model.ExamTopicItem;
import com.evredor.ielts.ui.adapter.WordCloudAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 词云弹窗
 */
public class WordCloudDialog extends Dialog implements View.OnClickListener {

    /**
     * A field initializer runs after the Dialog super constructor, so getLayoutInflater already
     * has a context here, and it runs before setContentView uses the root.
     */
    private DialogWordCloudBinding binding = DialogWordCloudBinding.inflate(getLayoutInflater());

    private Context context;

    // 考题列表
    private WordCloudAdapter adapter;
    private List<ExamTopicItem> crossTopics;

    // 回调
    private CallBack callBack;

    /**
     * Width matches the parent and height wraps the content, and touches outside do not close the
     * dialog. context and crossTopics are set before initView, which reads both.
     */
    public WordCloudDialog(Context context, List<ExamTopicItem> crossTopics) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.crossTopics = crossTopics;
        initView();
    }

    private void initView() {
        binding.imgClose.setColorFilter(context.getResources().getColor(R.color.black33), PorterDuff.Mode.SRC_IN);
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvCrossTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCrossDesc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCancel.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvRePractice.setTypeface(KuyuApplication.mediumTypeface);
        binding.imgClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvRePractice.setOnClickListener(this);
        adapter = new WordCloudAdapter(crossTopics);
        binding.cloudView.setAdapter(adapter);
        // A tag position outside the list is ignored; otherwise the item's topic id is reported
        // and the dialog closes.
        binding.cloudView.setOnTagClickListener((parent, view, position) -> {
            if (!CommonUtils.isListPositionValid(crossTopics, position)) {
                return;
            }
            callBack.onItemClick(crossTopics.get(position).getTopicId());
            dismiss();
        });
        binding.cloudView.startAnimation();
    }

    @Override
    public void onClick(View v) {

        // A second tap within 500 ms is ignored.
        if (ClickCheckUtils.isFastClick(500)) return;

        int id = v.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.tvCancel) {
            callBack.onReturnClick();
            dismiss();
        } else if (id == R.id.tvRePractice) {
            callBack.onRePracticeClick();
            dismiss();
        }

    }

    /**
     * Stops the cloud animation started in initView once the dialog is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding.cloudView != null) {
            binding.cloudView.stopAnimation();
        }
    }

    public interface CallBack {

        void onReturnClick();

        void onRePracticeClick();

        void onItemClick(int topicId);

    }

    /**
     * Must be called before the user can tap a tag, cancel or re-practice, since those handlers
     * call callBack directly.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

}
