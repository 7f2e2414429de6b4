/*
 * Shows the end-of-review result screen: a robot animation and a tip text, plus the right and
 * wrong counts for wrong-sentence review. The counts come from the arguments set by the two
 * factory methods, and the content type comes from the host BaseRevisionActivity. onCreateView
 * runs initData to pick the tip and the animation before initView fills the views. The animation
 * starts 500 ms after the page first becomes visible, through the shared handler. Each button
 * passes a debounce check and sends a tracking event, then either starts another round through the
 * activity or finishes it.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.databinding.FragmentRevisionResultBinding;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.review.utils.ReviseConstants;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.umeng.AppTrackUtils;

/**
 * 复习结果页
 * 1、纯粹领取奖励（收藏刷题），展示领取奖励文案
 * 2、包含集点和奖励（错句刷题），展示集点和奖励文案
 *
 */
public class ReviseResultFragment extends BaseRevisionFragment implements View.OnClickListener {

    /**
     * Serves as the delay before the robot animation starts (through delayTimeMills) and as the
     * debounce window for the buttons, so changing it changes both.
     */
    private static final int DELAY_TIME_START_ANIM = 500;
    private FragmentRevisionResultBinding binding;

    // 标题
    private String title;
    // 刷题内容
    private String type;
    // 动画路径
    private String animLocation;
    // 奖励的集点数（收藏刷题）
    private int collectNum;
    // 回答正确集点数（错句刷题）
    private int correctNum;
    // 回答错误集点数（错句刷题）
    private int wrongNum;

    public ReviseResultFragment() {
    }

    /**
     * Factory for collection review; only collectNum is stored, so correctNum and wrongNum read
     * back as 0 in onCreate.
     */
    public static ReviseResultFragment newCollectInstance(int collectNum) {
        ReviseResultFragment fragment = new ReviseResultFragment();
        Bundle args = new Bundle();
        args.putInt("collectNum", collectNum);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for wrong-sentence review; collectNum is left out and reads back as 0.
     */
    public static ReviseResultFragment newWrongInstance(int correctNum, int wrongNum) {
        ReviseResultFragment fragment = new ReviseResultFragment();
        Bundle args = new Bundle();
        args.putInt("correctNum", correctNum);
        args.putInt("wrongNum", wrongNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs the host to be a BaseRevisionActivity, because onCreate reads the content
        // type from it.
        activity = (BaseRevisionActivity) context;
        mContext = context;
        delayTimeMills = DELAY_TIME_START_ANIM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // The branch taken later depends on the activity's content type, not on which factory
        // built the fragment; each count defaults to 0 when it is absent from the arguments.
        type = activity.getContentType();
        collectNum = b.getInt("collectNum", 0);
        correctNum = b.getInt("correctNum", 0);
        wrongNum = b.getInt("wrongNum", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRevisionResultBinding.inflate(inflater, container, false);
        // initData must run before initView, because initView shows the title that initData picks.
        initData();
        initView();
        return binding.getRoot();
    }

    /**
     * Runs once, after the delay posted in onFragmentFirstVisible, with the animation path chosen
     * in initData.
     */
    private void updateView() {
        // 设置动画
        binding.lottieRobot.setAnimation(animLocation);
        binding.lottieRobot.playAnimation();
    }

    private void initView() {
        // 设置标题
        binding.tvTips.setText(title);
        binding.tvContinue.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        // For wrong-sentence review each count is formatted into its string, and the number's own
        // text is passed with green or red to SpannableStringUtils.getColorSpan; for example,
        // correctNum 3 passes "3" with green.
        if (type.equals(ReviseConstants.CONTENT_TYPE_WRONG)) {
            // 错句刷题
            String rightText = String.format(activity.getResources().getString(R.string.revision_right_num_xx), correctNum);
            binding.tvRightNum.setText(SpannableStringUtils.getColorSpan(rightText, String.valueOf(correctNum),
                    ContextCompat.getColor(activity, R.color.color_47c34b)));

            String wrongText = String.format(activity.getResources().getString(R.string.revision_wrong_num_xx), wrongNum);
            binding.tvWrongNum.setText(SpannableStringUtils.getColorSpan(wrongText, String.valueOf(wrongNum),
                    ContextCompat.getColor(activity, R.color.color_e33333)));
        } else {
            // 收藏刷题
            binding.llWrongResult.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Takes a tip text and an animation path from tipTextManager with the same index, so each
        // text list must line up with its image list. A type other than these three leaves title
        // and animLocation unset.
        switch (type) {
            // 错句刷题
            case ReviseConstants.CONTENT_TYPE_WRONG:
                // 所有回答正确
                if (wrongNum == 0) {
                    int index = tipTextManager.getAllCorrectTipIndex();
                    title = String.format(tipTextManager.allCorrectTextList.get(index), correctNum);
                    animLocation = tipTextManager.allCorrectImageList.get(index);
                    // 所有回答错误
                } else if (correctNum == 0) {
                    int index = tipTextManager.getAllWrongTipIndex();
                    title = tipTextManager.allWrongTextList.get(index);
                    animLocation = tipTextManager.allWrongImageList.get(index);
                    // 部分回答错误
                } else {
                    int index = tipTextManager.getPartialWrongTipIndex();
                    title = tipTextManager.partialWrongTextList.get(index);
                    animLocation = tipTextManager.partialWrongImageList.get(index);
                }
                break;
            // 跟读
            case ReviseConstants.CONTENT_TYPE_REPEAT_READING:
                // Both the repeat-reading and auto-speak tips are formatted with collectNum, which
                // is non-zero only when the fragment was built by newCollectInstance.
                int index = tipTextManager.getReviseRepeatReadingTipIndex();
                title = String.format(tipTextManager.reviseRepeatReadingTextList.get(index), collectNum);
                animLocation = tipTextManager.reviseRepeatReadingImageList.get(index);
                break;
            // 自动说
            case ReviseConstants.CONTENT_TYPE_AUTO_SPEAK:
                int autoIndex = tipTextManager.getReviseAutoSpeakTipIndex();
                title = String.format(tipTextManager.reviseAutoSpeakTextList.get(autoIndex), collectNum);
                animLocation = tipTextManager.reviseAutoSpeakImageList.get(autoIndex);
                break;
        }
    }

    @Override
    public void doDestroy() {
        // Removes the pending updateView so it does not run after the fragment is torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 暂停音频播放
        stopPlayer();
        // 清除动画
        clearLottieAnim();
    }

    @Override
    public void onNextClicked() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(this::updateView, delayTimeMills);
    }

    private void clearLottieAnim() {
        // Cancels and clears only while an animation is running; a stopped animation is left as it
        // is.
        if (binding.lottieRobot.isAnimating()) {
            binding.lottieRobot.cancelAnimation();
            binding.lottieRobot.clearAnimation();
        }
    }

    @Override
    public void playEnded(String uuid) {
    }

    @Override
    public void onClick(View v) {
        // Drops the click when ClickCheckUtils.isFastClick reports a tap within
        // DELAY_TIME_START_ANIM.
        if (ClickCheckUtils.isFastClick(DELAY_TIME_START_ANIM)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_continue:
                // Without a network the tap is dropped silently, before the tracking event is
                // sent.
                if (!activity.isNetworkAvailable()) {
                    return;
                }
                // 再来一组
                AppTrackUtils.uploadPageAction(activity, "Notepad_Notepad_AnotherGroup");
                clickedContinue();
                break;
            case R.id.tv_cancel:
                // 下次再复习
                AppTrackUtils.uploadPageAction(activity, "Notepad_Notepad_DoItNextTime");
                clickedCancel();
                break;
        }
    }

    /**
     * 点击继续复习
     */
    private void clickedContinue() {
        activity.reviseAgain();
    }

    /**
     * 点击后期复习
     */
    private void clickedCancel() {
        activity.finish();
    }

    @Override
    public void preNextForm() {
    }
}
