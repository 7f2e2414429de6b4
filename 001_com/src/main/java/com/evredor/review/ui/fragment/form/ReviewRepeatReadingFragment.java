/*
 * Runs a repeat-after-me review screen: it shows the form's picture and sentence, plays the form's
 * audio, and hosts an AudioRecordLayout where the learner records and replays their own voice.
 * onCreate reads the form and course code, initView finds the views and wires the click and
 * gesture listeners, and updateView fills them in and registers this fragment as the record, play
 * and animation listener. Visibility changes from the base class drive playback: toVisible plays
 * the audio and slides the record panel in, and toInvisible resets the panel and clears pending
 * handler work. For the courses "chi-basic" and "jpn-basic", tapping the sentence or the switch
 * label flips between the sentence and its phoneticized form. The collect icon toggles whether the
 * form is saved for the user and course.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.audio.record.AudioRecordLayout;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.review.model.ReviewForm;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.ImageVoiceView;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import org.greenrobot.eventbus.EventBus;

public class ReviewRepeatReadingFragment extends AbstractReviewBaseFragment implements
        IRecordListener, IPlayListener, IAnimListener, View.OnClickListener, BaseReviewBookActivity.onNextClickListener, MySimpleGestureListener.SingleDoubleClickListener {
    private RelativeLayout rlSwitch;
    private LinearLayout llImgContainer,textLayout;
    private TYTextView tvSentence;
    private RoundAngleImageView imgPic;
    private AudioRecordLayout audioLayout;
    private ImageVoiceView imageVoiceView;
    private TextView tvSwitch;
    private ReviewForm form;
    private Context mContext;
    private BaseReviewBookActivity activity;
    private String courseCode;
    /**
     * Path of the last recording that lasted at least 1; playRecord replays it and stopPlay
     * compares against it.
     */
    private String audioPath;

    public static ReviewRepeatReadingFragment newInstance(ReviewForm form, String courseCode) {
        ReviewRepeatReadingFragment fragment = new ReviewRepeatReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("form", form);
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseReviewBookActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            form = (ReviewForm) bundle.getSerializable("form");
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_review_repeat_reading, container, false);
        initView(view);
        updateView();
        return view;
    }

    @Override
    public void initView(View view) {
        MySimpleGestureListener gestureListener = new MySimpleGestureListener();
        gestureListener.setSingleDoubleClickListener(this);
        // The detector turns touches on the picture container into single and double taps, which
        // replay the audio at normal or slow speed.
        gestureDetector = new GestureDetector(mContext, gestureListener);
        llImgContainer = (LinearLayout) view.findViewById(R.id.ll_img_container);
        audioLayout = (AudioRecordLayout) view.findViewById(R.id.audio_layout);
        imgPic = (RoundAngleImageView)view.findViewById(R.id.img_pic);
        textLayout = (LinearLayout) view.findViewById(R.id.ll_text);
        tvSentence = (TYTextView) view.findViewById(R.id.tv_word);
        tvSentence.setOnClickListener(this);
        imageVoiceView = (ImageVoiceView) view.findViewById(R.id.voice_view);
        imgCollect = (ImageView) view.findViewById(R.id.img_form_collect);
        imgCollect.setOnClickListener(this);
        // The text row, the picture and the switch row all take the width that the base fragment
        // supplies.
        textLayout.getLayoutParams().width = width;
        imgPic.getLayoutParams().width = width;
        imgPic.getLayoutParams().height = height;
        tvSwitch = (TextView) view.findViewById(R.id.tv_switch);
        tvSwitch.setOnClickListener(this);
        rlSwitch = (RelativeLayout) view.findViewById(R.id.rl_switch);
        rlSwitch.getLayoutParams().width = width;

        llImgContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void updateView() {
        ImageLoader.showPathoutMemCache(activity, form.getForm_picture(), imgPic);
        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        // The switch label shows only for those two courses, and only when the sentence is
        // non-empty and differs from its phoneticized form. INVISIBLE keeps the label's space in
        // the layout.
        if (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic")) {
            if (!TextUtils.isEmpty(form.getSentence())) {
                if (form.getSentence().equals(form.getSentence_phoneticize())) {
                    tvSwitch.setVisibility(View.INVISIBLE);
                } else {
                    tvSwitch.setVisibility(View.VISIBLE);
                }
            } else {
                tvSwitch.setVisibility(View.INVISIBLE);
            }
        } else {
            tvSwitch.setVisibility(View.INVISIBLE);
        }
        tvSentence.setText(form.getSentence());
        // The recorder gets the form code and sentence only when the network is up, but the
        // listeners below are registered either way.
        if (NetUtil.isNetworkOk(mContext)) {
            audioLayout.setData(form.getCode(), form.getSentence());
        }
        audioLayout.setRecordListener(this);
        audioLayout.setPlayListener(this);
        audioLayout.setAnimListener(this);
    }

    /*显示录音面板*/
    private void showRecordView() {
        audioLayout.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // The panel moves up from one of its own heights below into place while fading from 0 to 1
        // over 400 ms. fillAfter holds the end state.
        TranslateAnimation transalte = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        animationSet.setDuration(400);
        animationSet.addAnimation(transalte);
        animationSet.addAnimation(alpha);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        audioLayout.startAnimation(animationSet);
        setTranslationBtnState();
    }

    /**
     * Online, the collect icon shows with its saved state. The native-language voice view is
     * hidden for kid courses or when there is no mother-tongue sound. Offline, both are made
     * INVISIBLE.
     */
    private void setTranslationBtnState() {
        if (NetUtil.isNetworkOk(mContext)) {
            imgCollect.setVisibility(View.VISIBLE);
            setCollectedState(courseCode, form.getCode());
            if (CourseStudyConfig.getInstance().getKidCourses().contains(courseCode) || TextUtils.isEmpty(form.getMother_form_sound())) {
                imageVoiceView.setVisibility(View.GONE);
            } else {
                imageVoiceView.setSoundUrl(form.getMother_form_sound());
                imageVoiceView.setVisibility(View.VISIBLE);
            }
        } else {
            imageVoiceView.setVisibility(View.INVISIBLE);
            imgCollect.setVisibility(View.INVISIBLE);
        }
    }

    public void playMedia(boolean isSlow) {
        if (form != null) {
            if (isSlow) {
                mediaPlayerSlowSpeed(form.getForm_sound());
            } else {
                mediaPlayer(form.getForm_sound());
            }
        }
    }

    @Override
    public void playRecord() {
        play(audioPath);
    }

    @Override
    public void stopPlayRecord() {
        stopPlayAudio();
    }

    private void switchText() {
        // XOR with 1 flips wordMode between 0 and 1, for example 0 to 1, which shows the
        // phoneticized text. The view is re-rendered only for the two courses that have a phonetic
        // form.
        wordMode ^= 1;
        if (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic")) {
            onSettingsChanged();
        }
    }

    /*单击图片*/
    private void clickImg() {
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(false);
    }

    /*双击图片*/
    private void doubleClickImg() {
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(true);
    }

    @Override
    public void onNext() {
        // Clears the base-class hasLearn flag and resets the recorder panel; toInvisible calls
        // this too, so leaving the page resets it.
        hasLearn = false;
        audioLayout.reset(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbindDrawables(imgPic);
    }

    private void onSettingsChanged() {
        // Mode 1 shows the phoneticized sentence and any other value shows the plain one. The
        // shake animation marks the change.
        if (wordMode == 1) {
            tvSentence.setText(form.getSentence_phoneticize());
        } else {
            tvSentence.setText(form.getSentence());
        }
        AnimUtils.startShakeAnim(tvSentence);
    }

    @Override
    public void onAvatarViewClick() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onStartRecord() {
        stopPlayAudio();
    }

    @Override
    public void onFinish(long time, String audioPath) {
        // A recording shorter than 1, for example time 0, is ignored, and the previous audioPath
        // stays in place.
        if (time < 1) {
            return;
        }
        this.audioPath = audioPath;
    }

    @Override
    public void onNormalExpandAnimEnd() {
        // When the panel's normal expand animation ends, the recorder starts playback at once.
        audioLayout.play();
    }

    public void onIseExpandAnimEnd() {

    }

    @Override
    public void onIatExpandAnimEnd() {

    }

    @Override
    public void onSingleTapClicked() {
        clickImg();
    }

    @Override
    public void onDoubleTapClicked() {
        doubleClickImg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_form_collect:
                if (ClickCheckUtils.isFastClick(500)) return;
                // The saved state is looked up by user id, course code and form code. The icon is
                // swapped and animated before the collect or cancel call.
                if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getCode())) {
                    imgCollect.setImageResource(R.drawable.img_form_collect);
                    AnimUtils.startCollectionAnim(imgCollect);
                    cancelCollection(form.getCode(), courseCode);
                } else {
                    imgCollect.setImageResource(R.drawable.img_form_collected);
                    AnimUtils.startCollectionAnim(imgCollect);
                    collection(form.getCode(), courseCode);
                }
                break;
            case R.id.tv_switch:
            // Both the switch label and the sentence text fall through to the same toggle, behind
            // a 500 ms fast-click guard.
            case R.id.tv_word:
                if (ClickCheckUtils.isFastClick(500)) return;
                if (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic")) {
                    switchText();
                }
                break;
        }
    }

    @Override
    protected void toVisible() {
        playMedia(false);
        // The panel animates in only when it is INVISIBLE, so a second visibility event does not
        // replay the slide-in.
        if (audioLayout.getVisibility() == View.INVISIBLE) {
            showRecordView();
        }
    }

    @Override
    protected void toInvisible() {
        onNext();
        // Drops pending callbacks on the shared handler so that queued work does not run while the
        // page is hidden.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void stopPlay(String audioUrl) {
        // Only the end of the learner's own recording stops the line-wave animation; the end of
        // the form's audio leaves it running.
        if (audioUrl.equals(audioPath)) {
            audioLayout.stopLineWaveAnim();
        }
    }

    @Override
    protected void updateAudioDuration(String audioUrl, long duration) {

    }
}
