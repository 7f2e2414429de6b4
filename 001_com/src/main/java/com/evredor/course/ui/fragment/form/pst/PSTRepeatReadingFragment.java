/*
 * Runs the repeat-reading step. The learner sees the picture and sentence, records their own
 * reading, and can hear and praise one other user's recording. initView binds the views and routes
 * taps on the picture through a gesture detector. updateView fills the sentence and audio layout,
 * requests the other recordings once, and then resets the playback state. After recording,
 * addMyNewRecord puts the learner's own take in place of any other recording, and showContinue
 * slides in the bar that moves on to the next form.
 */
package com.evredor.course.ui.fragment.form.pst;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.evredor.view.PraiseLayout;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class PSTRepeatReadingFragment extends AbstractStudyRepeatReading {

    public static PSTRepeatReadingFragment newInstance(int courseType, String courseCode, Form form) {
        PSTRepeatReadingFragment fragment = new PSTRepeatReadingFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // The listener passes single and double taps back to this fragment, which implements the
        // callback.
        MySimpleGestureListener listener = new MySimpleGestureListener();
        listener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, listener);

        frImgContainer = (FrameLayout) view.findViewById(R.id.fr_img_container);
        ViewUtils.setView(frImgContainer, width, height);

        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);

        imgCollect = (ImageView) view.findViewById(R.id.img_collect);
        imgCollect.setOnClickListener(this);
        // Called right after the collect icon is bound, so the icon shows the form's current
        // collected state from the start.
        updateCollectView();
        tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence);
        praiseLayout = (PraiseLayout) view.findViewById(R.id.custom_praise_layout);
        praiseLayout.setOnClickListener(this);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_record_layout_container);
        // loadRecordView runs after llContainer is assigned, since the container must exist before
        // the record view is built inside it.
        loadRecordView();
        tvContinue = (TextView) view.findViewById(R.id.tv_continue);

        // The detector's result is the touch listener's return value, so the image container takes
        // the event only when the detector handles it.
        frImgContainer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public int getShowSoundMateLimit() {
        // At most one other recording is shown. With 0 items the limit is 0, and with 3 items it
        // is still 1.
        return soundList.size() < 1 ? 0 : 1;
    }

    @Override
    public void addMyNewRecord() {
        // The new entry is built from the current user and the just-recorded audioPath. It starts
        // with zero praises and is not praised.
        SoundMateModel soundMateModel = new SoundMateModel();
        SoundMateInfo soundMateInfo = new SoundMateInfo();
        soundMateInfo.setNickname(user.getUsername());
        soundMateInfo.setPhoto(user.getPhoto());
        soundMateInfo.setTalkmateId(user.getTalkmateId());
        soundMateInfo.setUserId(user.getUserId());
        soundMateModel.setSoundUrl(audioPath);
        soundMateModel.setPraiseNum(0);
        soundMateModel.setPraised(false);
        soundMateModel.setUserInfo(soundMateInfo);

        // 清空老的集合
        soundList.clear();
        soundList.add(soundMateModel);
        // 更新赞数
        updatePraiseView();
    }

    @Override
    public void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        tvSentence.setTypeface(courseCode);
        // With the SPANNABLE buffer type, the stored text stays a Spannable, so spans can be
        // applied to it later without setting the text again.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);

        audioLayout.setData(form.getFormCode(),form.getSentence());
        // A kid course passes 2 to the audio layout and any other course passes 1.
        audioLayout.setCourseType(isKidCourse ? 2 : 1);

        // The flag is set before the request, so later updateView calls do not request again. When
        // offline, the flag stays false and a later call can still fetch the data.
        if (NetUtil.isNetworkOk(mContext) && !hasRequestSoundData) {
            hasRequestSoundData = true;
            getSoundMateData();
        }

        getSoundUrl();
        resetMatesSound();
        showGuide();
    }

    @Override
    public void showContinue() {
        // Returning early keeps a second call from restarting the slide-in while the bar is
        // already visible.
        if (tvContinue.getVisibility() == View.VISIBLE) {
            return;
        }

        tvContinue.setVisibility(View.VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(tvContinue, "translationY", getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(300);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The click listener is set only after the 300 ms slide ends. Each tap also
                // uploads a "继续" click event.
                tvContinue.setOnClickListener(v -> {
                    onNext();
                    uploadClickAction("继续");
                });
            }
        });
        anim.start();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pst_repeat_reading;
    }
}
