/*
 * Home page of the IELTS module, hosted by a StudyActivity. Each time the page becomes visible it
 * styles the status bar, fetches the current examiner and refreshes the member or coin badge. The
 * examiner drives the accent label, the avatar animations and a greeting that plays once, three
 * seconds after it is shown. The mock-exam path checks for unfinished exam history, then
 * membership, then coin balance before calling startExam and opening MockExamActivity. The page
 * listens to IeltsOptionManager for examiner changes and to EventBus for profile updates, and
 * removes both in onDestroy.
 */
package com.evredor.ielts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.FragmentIeltsBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.CheckExamHistoryBean;
import com.evredor.ielts.model.ExamStartBean;
import com.evredor.ielts.model.ExamStartParams;
import com.evredor.ielts.model.ExaminerInfo;
import com.evredor.ielts.model.GreetInfo;
import com.evredor.ielts.model.HomePageInfoBean;
import com.evredor.ielts.ui.activity.ExaminerListActivity;
import com.evredor.ielts.ui.activity.MockExamActivity;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.ielts.ui.dialog.IeltsTipDialog;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.ielts.ui.view.IntroductionPlayView;
import com.evredor.ielts.utils.IeltsOptionManager;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import oupson.apng.decoder.ApngDecoder;

/**
 * 雅思模块-首页
 *
 */
public class IELTSFragment extends LazyLoadBaseFragment implements
        View.OnClickListener,
        IeltsOptionManager.Observer,
        IntroductionPlayView.onRecordListener {

    private FragmentIeltsBinding binding;

    public static IELTSFragment newInstance() {
        return new IELTSFragment();
    }

    /**
     * Set in onAttach by a cast, so the host must be a StudyActivity or attaching throws
     * ClassCastException.
     */
    private StudyActivity activity;
    private User user;

    /**
     * Stays null until the home-page response or an IeltsOptionManager update arrives. While it is
     * null, exam and practice taps do nothing and the avatar image is left as it is.
     */
    private ExaminerInfo examiner;

    /**
     * Set after the greeting has auto-played. Later updateView calls, from each visibility refresh
     * or examiner change, then skip scheduling it again for this fragment instance.
     */
    private boolean hasPlayed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy so that onEventMainThread receives
        // UpdatePersonInfoEvent for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIeltsBinding.inflate(getLayoutInflater());

        // user is loaded here. getData and updateMemberState, which onFragmentVisible calls, and
        // the whole exam flow read this field.
        initData();
        initObserver();
        initTypeface();
        initView();
        return binding.getRoot();
    }

    @Override
    public void subscribeChanged() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initObserver() {
        IeltsOptionManager.getInstance().addObserver(this);
    }

    private void initTypeface() {
        binding.tvCoins.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvMember.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvAccent.setTypeface(KuyuApplication.boldTypeface);
        binding.tvChangeExaminer.setTypeface(KuyuApplication.boldTypeface);
        binding.tvExamTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvExamDesc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvStartExam.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPracticeTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvPracticeDesc.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvStartPractice.setTypeface(KuyuApplication.boldTypeface);
    }

    private void initView() {
        ConstraintLayout.LayoutParams llChangeExaminerParams =
                (ConstraintLayout.LayoutParams) binding.llChangeExaminer.getLayoutParams();
        // Pushes the examiner-change row down by the status bar height plus the dp5 dimension, so
        // it sits below the status bar.
        llChangeExaminerParams.topMargin = DensityUtils.getStatusHeight(activity) +
                activity.getResources().getDimensionPixelOffset(R.dimen.dp5);

        binding.llCoins.setOnClickListener(this);
        binding.llMember.setOnClickListener(this);
        binding.llChange.setOnClickListener(this);
        binding.llExam.setOnClickListener(this);
        binding.llPractice.setOnClickListener(this);
        // The voice view reports playback through onAudioStart, onAudioStop and onAudioError,
        // which switch the avatar between its speaking and listening images.
        binding.tvVoiceText.setOnRecordListener(this);
    }

    private void getData() {
        // Only a non-null examiner in the response replaces the current one; otherwise the
        // previous examiner and view stay. Failures are ignored.
        ApiManager.getHomePageInfo(user.getUserId(), new HttpCallback<HomePageInfoBean>() {
            @Override
            public void onSuccess(HomePageInfoBean response) {
                // The reply can arrive after the fragment is detached or the host is finishing;
                // touching views then is skipped.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                HomePageInfoBean data = response.getData();
                if (data == null) {
                    return;
                }
                ExaminerInfo examinerInfo = data.getExaminer();
                if (examinerInfo != null) {
                    examiner = examinerInfo;
                    updateView();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Updates the accent, the static background image and the avatar, which goes back to the
     * listening image. Then it loads the greeting text and audio into the voice view.
     */
    private void updateView() {
        binding.tvAccent.setText(examiner.getAccent());
        ImageLoader.show(activity, examiner.getBgImage1Url(), binding.imgStaticExaminer, false);
        showListeningState();

        GreetInfo greeting = examiner.getGreeting();
        if (greeting == null) {
            return;
        }
        String[] splitText = greeting.getTranslated().split("\n");
        if (splitText.length < 1) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < splitText.length; i++) {
            builder.append(splitText[i]);
        }
        binding.tvVoiceText.setTitle(splitText[0]);
        binding.tvVoiceText.setContent(builder.toString());
        binding.tvVoiceText.setSoundUrl(greeting.getVoiceUrl());

        if (hasPlayed) {
            return;
        }
        // Autoplay fires after 3000 ms and only if the fragment is still visible then. If it is
        // not, hasPlayed stays false and a later updateView schedules it again. Clearing the
        // handler, on audio start, on hide and before dialogs, cancels this pending play.
        handler.postDelayed(() -> {
            if (isFragmentVisible()) {
                binding.tvVoiceText.play(greeting.getVoiceUrl());
                hasPlayed = true;
            }
        }, 3000);
    }

    private void updateMemberState() {
        // Members see the member badge. Everyone else sees the coin badge, with the locally cached
        // balance formatted by MathUtil.getNumFormatW.
        if (user.isMemberValid()) {
            binding.llMember.setVisibility(View.VISIBLE);
            binding.llCoins.setVisibility(View.GONE);
        } else {
            binding.llMember.setVisibility(View.GONE);
            binding.llCoins.setVisibility(View.VISIBLE);
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Every action needs the network. Exam and practice also need a loaded examiner.
        switch (v.getId()) {
            case R.id.llChange:
                if (isNetworkAvailable()) {
                    ExaminerListActivity.newInstance(activity);
                }
                break;
            case R.id.llCoins:
                if (isNetworkAvailable()) {
                    RechargeDialogActivity.newInstance(activity);
                }
                break;
            case R.id.llMember:
                if (isNetworkAvailable()) {
                    MemberProductActivity.newInstance(activity);
                }
                break;
            case R.id.llExam:
                if (isNetworkAvailable() && examiner != null) {
                    checkExamHistory();
                }
                break;
            case R.id.llPractice:
                if (isNetworkAvailable() && examiner != null) {
                    TopicListActivity.newInstance(activity, examiner);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decides how an exam starts. With unfinished history it offers to continue. Without it, a
     * valid member starts a new exam at once (goOnFlag 0) and anyone else is asked to pay coins
     * first. A failed check does nothing.
     */
    private void checkExamHistory() {
        ApiManager.checkExamHistory(user.getUserId(), new HttpCallback<CheckExamHistoryBean>() {
            @Override
            public void onSuccess(CheckExamHistoryBean responseBean) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                CheckExamHistoryBean data = responseBean.getData();
                if (data == null) {
                    return;
                }
                if (data.hasHistory()) {
                    showContinueDialog();
                } else {
                    if (user.isMemberValid()) {
                        getExamInfo(0);
                    } else {
                        showCoinsPayDialog();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Called through IeltsOptionManager when an examiner is chosen, for example from
     * ExaminerListFragment. The greeting may be scheduled again if it has not played yet.
     */
    @Override
    public void updateCurrentExaminer(ExaminerInfo info) {
        examiner = info;
        updateView();
    }

    @Override
    public void onAudioStart() {
        showSpeakingState();
        // 播放期间，禁止执行handler消息队列
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAudioStop() {
        showListeningState();
    }

    @Override
    public void onAudioError() {
        showListeningState();
    }

    private void showSpeakingState() {
        if (examiner != null) {
            // The animated avatar is decoded asynchronously into imgExaminer. image1 is the
            // speaking image here, and showListeningState uses image3.
            ApngDecoder.decodeApngAsyncInto(activity, examiner.getImage1Url(), binding.imgExaminer);
        }
    }

    private void showListeningState() {
        if (examiner != null) {
            ApngDecoder.decodeApngAsyncInto(activity, examiner.getImage3Url(), binding.imgExaminer);
        }
    }

    private void showCoinsPayDialog() {
        // 停止当前播放
        handler.removeCallbacksAndMessages(null);
        AudioPlayUtils.releasePlayer();

        IeltsTipDialog dialog = new IeltsTipDialog(activity).builder();
        dialog.setTitle(activity.getResources().getString(R.string.exam_pay_title));
        // The examiner's price is formatted into both the message and the coin text, which is
        // shown bold at sp14 size in the given colour.
        dialog.setMsg(SpannableStringUtils.getTypefaceBoldSpan(activity,
                String.format(activity.getResources().getString(R.string.exam_pay_content),
                        String.valueOf(examiner.getPrice())),
                String.format(activity.getResources().getString(R.string.xx_show_coins),
                        String.valueOf(examiner.getPrice())),
                activity.getResources().getDimensionPixelSize(R.dimen.sp14),
                activity.getResources().getColor(R.color.color_ffa72a)));
        dialog.setPositiveButton(getResources().getString(R.string.prepare_complete), (v) -> {
            // Compares the cached balance with the price. For example, a balance of 120 and a
            // price of 100 start a new exam, while a balance of 80 opens the recharge screen
            // instead.
            if (user.getShowCoinNum() >= examiner.getPrice()) {
                getExamInfo(0);
            } else {
                RechargeDialogActivity.newInstance(activity);
            }
        });
        dialog.show();
    }

    private void showContinueDialog() {
        // 停止当前播放
        handler.removeCallbacksAndMessages(null);
        AudioPlayUtils.releasePlayer();

        IeltsTipDialog dialog = new IeltsTipDialog(activity).builder();
        dialog.setTitle(activity.getResources().getString(R.string.exam_pay_title));
        dialog.setMsg(activity.getResources().getString(R.string.exam_continue_content));
        // Cancelling the offer to continue starts a new exam through the same member-or-coins
        // check used when there is no history.
        dialog.setNegativeButton(getResources().getString(R.string.exam_continue_cancel), (v) -> {
            if (user.isMemberValid()) {
                getExamInfo(0);
            } else {
                showCoinsPayDialog();
            }
        });
        // Continuing sends goOnFlag 1; no coin check is made on this path.
        dialog.setPositiveButton(getResources().getString(R.string.exam_continue_complete), (v) -> {
            getExamInfo(1);
        });
        dialog.show();
    }

    /**
     * Tells the user their coins are too few; acknowledging opens the recharge screen.
     */
    private void showCoinsNotEnoughDialog() {
        IeltsTipDialog dialog = new IeltsTipDialog(activity).builder();
        dialog.setTitle(activity.getResources().getString(R.string.coins_not_enough_title));
        dialog.setMsg(activity.getResources().getString(R.string.coins_not_enough_content));
        dialog.setPositiveButton(activity.getResources().getString(R.string.i_got_it), (v) -> {
            RechargeDialogActivity.newInstance(activity);
        });
        dialog.show();
    }

    /**
     * goOnFlag is 0 for a new exam and 1 to continue one, as the callers pass it. A progress
     * dialog stays up until the reply arrives.
     */
    private void getExamInfo(int goOnFlag) {
        showCircleDialog();
        ExamStartParams params = new ExamStartParams(examiner.getId(), "1.0",
                user.getUserId(), goOnFlag);

        ApiManager.startExam(new Gson().toJson(params), new HttpCallback<ExamStartBean>() {
            @Override
            public void onSuccess(ExamStartBean response) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                closeCircleDialog();
                ExamStartBean data = response.getData();
                // Without a payload or an examiner no exam is opened, though the progress dialog
                // is already closed.
                if (data == null || data.getExaminer() == null) {
                    return;
                }
                // Only a new exam changes the balance. The server's coin count is saved to the
                // local user and shown on the badge, so later price checks use it.
                if (goOnFlag == 0) {
                    user.setShowCoinNum(data.getShowCoin());
                    user.save();
                    binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
                }
                MockExamActivity.newInstance(activity, data);
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                closeCircleDialog();
            }
        });
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.setDarkMode(activity);
        // Fetched on every show, so an examiner changed elsewhere appears when the user returns.
        // Member state comes from the cached user, without a network call.
        getData();
        updateMemberState();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();

        // Hiding the page cancels a pending autoplay, releases the player and resets the avatar,
        // so no greeting keeps speaking off-screen.
        handler.removeCallbacksAndMessages(null);
        AudioPlayUtils.releasePlayer();
        showListeningState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Reloads the user after profile changes so later coin and membership checks use fresh
        // values. The badge itself refreshes on the next onFragmentVisible.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        IeltsOptionManager.getInstance().removeObserver(this);
    }

    @Override
    public String genJsonLog() {
        return "";
    }
}
