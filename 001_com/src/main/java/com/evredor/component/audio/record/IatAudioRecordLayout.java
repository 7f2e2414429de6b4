/*
 * A record layout that scores speech through recognition instead of evaluation. initIfly builds an
 * IatManager with this layout as its listener, and startIat starts recognition of the file at
 * audioManager.getCurrentPath() while a loading animation plays. Results arrive in onSuccess or
 * onError, which stop the loading animation, show the score and tip, and forward to scoreListener.
 * startIse does nothing here. For users without a valid membership, each successful result
 * increments a counter kept in preferences.
 */
package com.evredor.component.audio.record;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.score.AudioScoreUtil;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.ifly.util.IatManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;

import java.util.List;
import java.util.Random;

public class IatAudioRecordLayout extends AudioRecordLayout implements IatManager.IatListener {


    public IatAudioRecordLayout(Context context) {
        this(context, null);
    }

    public IatAudioRecordLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * mContext and courseType, read from attribute index 0 with default 1, are set before init()
     * runs.
     */
    public IatAudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context ;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IatAudioRecordLayout);
        courseType = a.getInt(0, 1);
        a.recycle();
        init();
    }

    @Override
    protected void initIfly() {
        iatManager = new IatManager(mContext);
        iatManager.setIatListener(this);
        iat = iatManager.getSpeechRecognizer(language, courseCode);
    }
    @Override
    protected void initView() {
        recorderWaveLineView = (LineWaveRecordView) findViewById(R.id.wave_view);
        recorderWaveLineView.setOnClickListener(this);
        lineWaveVoiceView = (LineWaveVoiceView) findViewById(R.id.line_voice_view);
        lineWaveVoiceView.setOnClickListener(this);
        llRecordContainer = (LinearLayout) findViewById(R.id.ll_record_container);
        llWave = (LinearLayout) findViewById(R.id.ll_wave);
        timer = (Chronometer) findViewById(R.id.timer);
        imgVipTip = (ImageView) findViewById(R.id.img_vip);
        imgVipTip.setImageResource(SysUtils.isSysLangZh() ? R.drawable.icon_pro_vip_evaluation_tip_zh : R.drawable.icon_pro_vip_evaluation_tip_en);
        tvResultTip = (TextView) findViewById(R.id.tv_result_tip);
        frScore = (FrameLayout) findViewById(R.id.fr_score);
        frScore.setOnClickListener(this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgMask = (ImageView) findViewById(R.id.img_mask);
        setPhoto();
        tvScoreValue = (TextView) findViewById(R.id.tv_score_value);
        ballLoadingView = (BallLoadingView) findViewById(R.id.ball_view);
        imgStartRecord = (ImageView) findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);

        // Layout previews stop here, so the timer listener is never attached in edit mode.
        if (isInEditMode()) return;
        timer.setOnChronometerTickListener(chronometer -> {
            String time = chronometer.getText().toString();
            // Compares the chronometer's displayed text, so recording stops only on the tick whose
            // text equals MAX_RECORD_TIME exactly.
            if(MAX_RECORD_TIME.equals(time)&&isRecording){
                stopRecording();
            }
        });
    }



    @Override
    public void openAnim(){
        Animator anim = getUpAnim(lineWaveVoiceView);
        anim.start();
        Animator scoreAnim = getUpAnim(frScore);
        scoreAnim.start();
        AnimatorSet animRecord = getAlphaInAnim(imgStartRecord);
        animRecord.start();
        // The listener is added after start(), which still works because the end arrives later;
        // isSpread and the expand callback wait for the record button's alpha animation only.
        animRecord.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                if (animListener != null) animListener.onIatExpandAnimEnd();
            }
        });
    }

    @Override
    protected void closeAnim() {
        // Unlike resetViews, this also cancels an ongoing recognition.
        isSpread = false;
        hideLeftAndRightBtn(); hideVipTip();
        cancelIfly(); stopLoadingAnim();
        hideIflyScore(); hideScoreTip();
    }

    @Override
    protected void resetViews() {
        isSpread = false;
        hideLeftAndRightBtn(); hideVipTip(); stopLoadingAnim();
        hideIflyScore(); hideScoreTip();
    }

    @Override
    public void startIat(){
        startIfly(); startLoadingAnim();
    }

    @Override
    protected void startIfly() {
        iatManager.startRecognize(audioManager.getCurrentPath());
    }

    @Override
    protected void cancelIfly() {
        iatManager.cancelRecognize();
    }

    @Override
    protected void releaseIfly() {
        if (iat != null){ iat.cancel(); iat.destroy(); }
    }


    @Override
    public void startIse(String savePath) {
        // No-op; this layout scores only by recognition.
        return;
    }

    @Override
    public void onSuccess(List<String> result) {
        IatResult iatResult = LanguageEvaluatingUtil.getIatResult(language, sentence, result);
        int score = 0;
        // A state of 0 keeps the score the utility computed; any other state lets correctScore
        // derive one.
        if (iatResult.getState() == 0) score = iatResult.getScore();
        else score = correctScore(iatResult);
        // Counts consecutive zero scores and resets on any nonzero one: scores 0, 0, 40 give 1, 2,
        // 0.
        scoreZeroTimes = score == 0? scoreZeroTimes+1 : 0;
        // Counted on every success for non-members, whatever the score.
        commitExperienceLimit();
        stopLoadingAnim(); showIflyScore(score);
        showScoreTip(score);
        scoreListener.onIatSuccess(iatResult);
    }

    @Override
    public void onError(SpeechError error) {
        // -1 is passed as the score so the tip reflects a failed recognition.
        stopLoadingAnim(); showScoreTip(-1);
        scoreListener.onError(error);
    }


    private void commitExperienceLimit(){
        if (!user.isMemberValid()){
            int expLimit = PreferenceUtil.getInt("IatExperienceLimit", 0);
            PreferenceUtil.commitInt("IatExperienceLimit", ++expLimit);
        }
    }



    /**
     * With common words present, the score compares source words to them; otherwise an English
     * course sentence containing a special word gets a random score; otherwise 0. The result is
     * written back into iatResult so scoreListener sees it.
     */
    private int correctScore(IatResult iatResult){
        int score = 0;
        if (CommonUtils.isListValid(iatResult.getCommonWords()))
            score = LanguageEvaluatingUtil.calculateIatScore(iatResult.getSrcWords(), iatResult.getCommonWords());
        else if (AudioScoreUtil.isEnglish(courseCode) && AudioScoreUtil.containSpecialWord(iatResult.getSentence()))
            score = getSpecialWordScore();

        iatResult.setScore(score);

        return score;
    }



    private int getSpecialWordScore(){
        Random random = new Random();
        int score = 0;
        // nextInt(10) yields 0 to 9, so pro English scores fall in 25 to 34 and other English in
        // 50 to 59.
        if (AudioScoreUtil.isProEnglish(courseCode)) score = 25 + random.nextInt(10);
        else score = 50 + random.nextInt(10);
        return score;
    }
}
