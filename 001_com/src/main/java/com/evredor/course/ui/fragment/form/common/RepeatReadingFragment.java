/*
 * Repeat-reading slide that shows the form's image and sentence, a recording area and a list of
 * other learners' recordings, built on AbstractStudyRepeatReading, which holds most of the shared
 * fields. initView binds the views and sets this fragment as the click handler for collect,
 * switch, praise and skip. updateView fills in the content, asks for the mate data only once and
 * only when the network is up, and then sets up the translation row. showContinue swaps the skip
 * label for a continue bar that slides in, and the bar's click handler is set only after the slide
 * ends.
 */
package com.evredor.course.ui.fragment.form.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.bean.SoundMateInfo;
import com.evredor.bean.SoundMateModel;
import com.evredor.course.ui.fragment.base.AbstractStudyRepeatReading;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;

public class RepeatReadingFragment extends AbstractStudyRepeatReading {

    private LinearLayout llTranslate;
    private TextView tvSkip;
    private TextView tvSwitch;

    public static RepeatReadingFragment newInstance(int courseType, String courseCode, Form form) {
        RepeatReadingFragment fragment = new RepeatReadingFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        MySimpleGestureListener listener = new MySimpleGestureListener();
        listener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, listener);
        frImgContainer = view.findViewById(R.id.fr_img_container);
        ViewUtils.setView(frImgContainer, width, height);
        imgPic = view.findViewById(R.id.img_pic);
        imgCollect = view.findViewById(R.id.img_collect);
        imgCollect.setOnClickListener(this);
        updateCollectView();
        llTranslate = view.findViewById(R.id.ll_translate);
        tvSentence = view.findViewById(R.id.tv_sentence);
        tvSwitch = view.findViewById(R.id.tv_switch);
        tvSwitch.setOnClickListener(this);
        imageVoiceView = view.findViewById(R.id.voice_view);
        praiseLayout = view.findViewById(R.id.custom_praise_layout);
        praiseLayout.setOnClickListener(this);
        llContainer = view.findViewById(R.id.ll_record_layout_container);
        loadRecordView();
        tvSkip = view.findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);
        tvContinue = view.findViewById(R.id.tv_continue);
        // Touches on the image container go to the gesture detector, which reports taps back to
        // this fragment.
        frImgContainer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

    }

    /**
     * 展示伴学列表上限
     */
    @Override
    public int getShowSoundMateLimit() {
        int size = soundList.size();
        if (size == 1) {
            return 1;
        }
        if (size < 2) {
            return 0;
        }
        return 2;
    }

    /**
     * 添加自己的录音
     */
    @Override
    public void addMyNewRecord() {
        SoundMateModel tmp = new SoundMateModel();
        SoundMateInfo newUserInfo = new SoundMateInfo();
        newUserInfo.setNickname(user.getUsername());
        newUserInfo.setPhoto(user.getPhoto());
        newUserInfo.setTalkmateId(user.getTalkmateId());
        newUserInfo.setUserId(user.getUserId());
        tmp.setSoundUrl(audioPath);
        tmp.setPraiseNum(0);
        tmp.setPraised(false);
        tmp.setUserInfo(newUserInfo);
        soundList.add(0, tmp);
        updatePraiseView();
    }

    @Override
    public void updateView() {
        String path = getFormImageUri(form);
        ImageLoader.show(mContext, path, R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img, imgPic);
        tvSentence.setTypeface(courseCode);
        // The switch button is shown only when pinyin is on, the sentence is non-empty and its
        // phonetic form differs from it; this code never hides it.
        if (showPinyin && !TextUtils.isEmpty(form.getSentence())
                && !form.getSentence().equals(form.getSentencePhoneticize())) {
            tvSwitch.setVisibility(View.VISIBLE);
        }
        // With the SPANNABLE buffer type, the text can later be read back as a Spannable and
        // styled in place.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        audioLayout.setData(form.getFormCode(), form.getSentence());
        audioLayout.setCourseType(isKidCourse ? 2 : 1);
        // The flag limits the mate-data request to one per fragment even if updateView runs again;
        // when the network is down the flag stays false, so a later call can still make the
        // request.
        if (NetUtil.isNetworkOk(mContext) && !hasRequestSoundData) {
            hasRequestSoundData = true;
            getSoundMateData();
        }
        getSoundUrl(); //获取音频路径
        resetMatesSound();
        showGuide();
        // Runs last here because it reads soundUrl and isKidCourse to decide whether to show the
        // translation row.
        setTranslationBtnState();
    }

    @Override
    public void showContinue() {
        // Returns early when the bar is already visible, so repeated calls do not hide skip again
        // or restart the slide.
        if (tvContinue.getVisibility() == View.VISIBLE) {
            return;
        }
        tvSkip.setVisibility(View.GONE);
        tvContinue.setVisibility(View.VISIBLE);
        // Slides the bar up over 300 ms, from one bar height below its place to its final
        // position.
        ObjectAnimator tran = ObjectAnimator.ofFloat(tvContinue, "translationY",
                getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0f);
        tran.setInterpolator(new AccelerateDecelerateInterpolator());
        tran.setDuration(300);
        tran.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The click handler is set only when the slide ends, so a tap during the slide
                // does not trigger onNext.
                tvContinue.setOnClickListener(v -> {
                    onNext();
                    String label = "继续";
                    uploadClickAction(label);
                });
            }
        });
        tran.start();
    }

    private void setTranslationBtnState() {
        if (NetUtil.isNetworkOk(mContext)) {
            // The translation row is shown only with network, a non-kid course, a non-empty
            // soundUrl and courseType 0 or 3; this method never hides it.
            if (!isKidCourse && (!TextUtils.isEmpty(soundUrl))
                    && (courseType == 0 || courseType == 3)) {
                llTranslate.setVisibility(View.VISIBLE);
                imageVoiceView.setSoundUrl(soundUrl);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_repeat_reading;
    }


}
