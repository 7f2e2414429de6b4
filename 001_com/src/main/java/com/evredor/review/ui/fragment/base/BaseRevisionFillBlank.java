/*
 * Sets up fill-in-the-blank revision fragments, with subclasses supplying the layout and the
 * fill-blank view. Setup from the arguments matches the auto-speak base, except for the fillgap
 * prompt and a delay that depends on showGuidePage. check passes an enabled, non-repeated tap to
 * the layout's own result check. formRight and formWrong each play a sound, update progress, count
 * the answer on the activity and show a tip 300 ms later.
 */
package com.evredor.review.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.view.ReviseFillBlankLayout;
import com.evredor.utils.ClickCheckUtils;

public abstract class BaseRevisionFillBlank extends BaseRevisionFragment {

    /**
     * Nothing here assigns this view, so a subclass must set it, typically in initView, before
     * check runs, or check will throw NullPointerException.
     */
    protected ReviseFillBlankLayout fillBlankLayout;

    public abstract int getLayout();

    public abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseRevisionActivity) context;
        mContext = activity;
        // showGuidePage is read when the fragment is attached, before onCreate, and its value at
        // that point picks 800 ms or 600 ms.
        delayTimeMills = showGuidePage ? 800 : 600;
        isShowTipForm = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        form = (RevisionForm) args.getSerializable("form");
        slide = (RevisionSlide) args.getSerializable("slide");
        text = form.getSentence();
        translation = TextUtils.isEmpty(form.getTranslation()) ? "" :
                String.format(getString(R.string.study_system_form_translation), form.getTranslation());
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_fillgap);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(getLayout(), container, false);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void doDestroy() {
        unbindDrawables(imgPic);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void check() {
        if (checkButtonEnabled) {
            // Taps that ClickCheckUtils reports as fast within 500 are dropped, so a quick double
            // tap checks only once.
            if (!ClickCheckUtils.isFastClick(500)) {
                fillBlankLayout.checkResult();
            }
        }
    }

    @Override
    public void formRight() {
        // 播放回答正确音效
        successSound();
        // 更新进度条
        updateProgress();
        // 回答正确统计次数
        activity.addCorrectForm();
        // Only the right path passes the slide to uploadWrongData; formWrong does not call it.
        uploadWrongData(slide);
        handler.postDelayed(() -> showCorrectTip(), 300);
    }

    @Override
    public void formWrong() {
        // 播放回答错误音效
        failedSound();
        // 更新进度条
        updateProgress();
        // 回答错误统计次数
        activity.addWrongForm();
        // This is posted on the same handler that doSestroy clears, so the tip is not shown after
        // the fragment is destroyed.
        handler.postDelayed(() -> showWrongTip(), 300);
    }

    @Override
    public void preNextForm() {
        // Unlike the auto-speak base, the progress is not updated here, because formRight and
        // formWrong have already updated it.
        nextForm();
    }

    @Override
    public void onNextClicked() {
        preNextForm();
    }
}
