/*
 * Review page that shows a form's picture and sentence and plays its sound: a single tap on the
 * image plays it at normal speed and a double tap plays it slowly. onCreate reads the arguments
 * from newInstance, and onCreateView binds and fills the views. Each time the page becomes visible
 * it plays the sound and refreshes the collect icon and the voice button for mother_form_sound.
 * For chi-basic and jpn-basic the sentence can be switched between its plain and phoneticized
 * text, and leaving the page clears hasLearn through onNext and drops pending handler work.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.KuyuApplication;
import com.evredor.R;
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

public class ReviewAutoSpeakFragment extends AbstractReviewBaseFragment implements View.OnClickListener, ImageVoiceView.PlayVoiceCallback, BaseReviewBookActivity.onNextClickListener, MySimpleGestureListener.SingleDoubleClickListener {

    private BaseReviewBookActivity activity;
    private Context mContext;
    private ReviewForm form;
    private String courseCode;

    private LinearLayout llImgContainer;
    private LinearLayout textLayout;
    private LinearLayout llSwitch;
    private RoundAngleImageView imgPic;//图片资源
    private TYTextView tvSentence;
    private TextView tvSwitch;
    private ImageVoiceView imageVoiceView;

    public static ReviewAutoSpeakFragment newInstance(ReviewForm form, String courseCode) {
        // Form and course code travel in the arguments Bundle, so they are still there when the
        // fragment is re-created; courseCode must be non-null because updateView and onClick call
        // toLowerCase on it.
        Bundle b = new Bundle();
        ReviewAutoSpeakFragment fr = new ReviewAutoSpeakFragment();
        b.putSerializable(KEY_FORM, form);
        b.putString(KEY_COURSE_CODE, courseCode);
        fr.setArguments(b);
        return fr;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseReviewBookActivity; any other host throws ClassCastException
        // here.
        activity = (BaseReviewBookActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs init first, so width and height are ready before onCreateView
        // applies them.
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            form = (ReviewForm) b.getSerializable(KEY_FORM);
            courseCode = b.getString(KEY_COURSE_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_review_auto_speak, container, false);
        // initView has to run before updateView, which writes into the views it binds.
        initView(view);
        updateView();
        return view;
    }

    @Override
    protected void updateAudioDuration(String url, long duration) {

    }

    @Override
    protected void stopPlay(String url) {

    }

    @Override
    public void initView(View view) {
        // The detector tells single taps from double taps and forwards them to onSingleTapClicked
        // and onDoubleTapClicked.
        MySimpleGestureListener myGesture = new MySimpleGestureListener();
        myGesture.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext,
                myGesture);

        llImgContainer = (LinearLayout) view.findViewById(R.id.ll_img_container);
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        textLayout = (LinearLayout) view.findViewById(R.id.ll_text);
        tvSentence = (TYTextView) view.findViewById(R.id.tv_word);
        tvSentence.setOnClickListener(this);
        imageVoiceView = (ImageVoiceView) view.findViewById(R.id.voice_view);
        imageVoiceView.setCallback(this);
        imgCollect = (ImageView) view.findViewById(R.id.img_form_collect);
        imgCollect.setOnClickListener(this);

        // Text block, picture and switch row all use the width from init, and the picture's height
        // is width * 0.618.
        textLayout.getLayoutParams().width = width;
        imgPic.getLayoutParams().width = width;
        imgPic.getLayoutParams().height = height;


        tvSwitch = (TextView) view.findViewById(R.id.tv_switch);
        tvSwitch.setOnClickListener(this);

        llSwitch = (LinearLayout) view.findViewById(R.id.ll_switch);
        llSwitch.getLayoutParams().width = width;

        // Touches on the image container go only to the gesture detector, whose return value tells
        // the view whether the event was consumed.
        llImgContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void updateView() {
        ImageLoader.showPathoutMemCache(mContext, form.getForm_picture(), imgPic);
        tvSentence.setTypeface(KuyuApplication.normalTypeface);

        // The switch row shows only for chi-basic or jpn-basic when the sentence is non-empty and
        // differs from its phoneticized form; when the two texts are equal, switching would change
        // nothing, so the row stays GONE.
        if (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic")) {
            if (!TextUtils.isEmpty(form.getSentence())) {
                if (form.getSentence().equals(form.getSentence_phoneticize())) {
                    llSwitch.setVisibility(View.GONE);
                } else {
                    llSwitch.setVisibility(View.VISIBLE);
                }
            } else {
                llSwitch.setVisibility(View.GONE);
            }
        } else {
            llSwitch.setVisibility(View.GONE);
        }

        // wordMode is 0 in a new fragment, so the plain sentence shows first.
        if (wordMode == 1) {
            tvSentence.setText(form.getSentence_phoneticize());
        } else {
            tvSentence.setText(form.getSentence());
        }
    }

    private void clickImg() {
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(false);
    }

    private void doubleClickImg() {
        AnimUtils.scaleAnimator(llImgContainer);
        playMedia(true);
    }

    public void playMedia(boolean isSlow) {
        // Returns early when the arguments held no form; the sound path then goes to the
        // base-class player.
        if (form == null) return;
        if (isSlow) {
            mediaPlayerSlowSpeed(form.getForm_sound());
        } else {
            mediaPlayer(form.getForm_sound());
        }
    }

    private void onSettingsChanged() {
        if (wordMode == 1) {
            tvSentence.setText(form.getSentence_phoneticize());
        } else {
            tvSentence.setText(form.getSentence());
        }

        AnimUtils.startShakeAnim(tvSentence);
    }

    private void switchText() {
        // XOR flips between 0 and 1: 0 becomes 1 (phoneticized text) and 1 becomes 0 (plain text).
        wordMode ^= 1;
        // The text is redrawn and shaken only for the two courses that show the switch.
        if (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic")) {
            onSettingsChanged();
        }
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(imgPic);
    }

    @Override
    protected void toVisible() {
        // Plays the sound each time the page is shown, then refreshes the collect and voice
        // buttons for the current network state.
        playMedia(false);
        setTranslationBtnState();
    }

    @Override
    protected void toInvisible() {
        // Clearing hasLearn lets the next visit count an answer again, and removing every handler
        // message drops work queued for this page.
        onNext();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_form_collect:
                // Clicks that isFastClick(500) reports are ignored.
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The icon flips and animates at once, but the local record changes only when
                    // the server call succeeds, and the next click decides again from that record.
                    if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getCode())) {
                        imgCollect.setImageResource(R.drawable.img_form_collect);
                        AnimUtils.startCollectionAnim(imgCollect);
                        cancelCollection(form.getCode(), courseCode);
                    } else {
                        imgCollect.setImageResource(R.drawable.img_form_collected);
                        AnimUtils.startCollectionAnim(imgCollect);
                        collection(form.getCode(), courseCode);
                    }
                }

                break;
            // Tapping the sentence or the switch label both switch the text, and only for
            // chi-basic or jpn-basic.
            case R.id.tv_word:
            case R.id.tv_switch:
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (courseCode.toLowerCase().equals("chi-basic") || courseCode.toLowerCase().equals("jpn-basic")) {
                        switchText();
                    }
                }
                break;
        }
    }

    @Override
    public void onViewClick() {
    }

    private void setTranslationBtnState() {
        // When offline, both buttons become INVISIBLE and keep their space, since collecting goes
        // through the server.
        if (NetUtil.isNetworkOk(mContext)) {
            imgCollect.setVisibility(View.VISIBLE);
            setCollectedState(courseCode, form.getCode());
            // The voice button is hidden for the kid courses listed in CourseStudyConfig and for
            // forms without a mother_form_sound; otherwise it gets that url and is shown.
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

    @Override
    public void onNext() {
        // Called from toInvisible and through BaseReviewBookActivity.onNextClickListener; clearing
        // hasLearn lets getContinuousRightNum count the next answer.
        hasLearn = false;
    }
}
