/*
 * Concrete recording widget that sends the finished WAV file to an IatManager speech recognizer
 * and turns the recognized text into a score. setLanguage() builds the recognizer through
 * initIfly(). startIat() then runs recognition on the recorder's current path while the loading
 * balls spin. The IatListener callbacks stop that animation and pass a scored result, or the
 * error, to scoreListener.
 */
package com.evredor.exam.widget.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;

import com.iflytek.cloud.SpeechError;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.ifly.util.IatManager;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class ExamIatAudioRecordLayout extends ExamAudioRecordLayout implements IatManager.IatListener {

    public ExamIatAudioRecordLayout(Context context) {
        this(context, null);
    }

    public ExamIatAudioRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mContext is set here because the base class's init() needs it to create the recorder.
     */
    public ExamIatAudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @Override
    protected void initIfly() {
        iatManager = new IatManager(mContext);
        iatManager.setIatListener(this);
        iat = iatManager.getSpeechRecognizer(language, courseCode);
    }

    @Override
    public void startIat() {
        startIfly();
        startLoadingAnim();
    }

    @Override
    protected void startIfly() {
        // Uses the recorder's current path, so it only has something to recognize after a take has
        // finished.
        iatManager.startRecognize(audioManager.getCurrentPath());
    }

    @Override
    protected void cancelIfly() {
        iatManager.cancelRecognize();
    }

    @Override
    protected void releaseIfly() {
        if (iat != null) {
            iat.cancel();
            iat.destroy();
        }
    }

    /**
     * After a take, fades the mic from invisible to grey. Only when the fade ends is the view
     * marked spread and animListener notified.
     */
    @Override
    protected void microExitAnim() {
        AnimatorSet alphaAnim = alphaAnim(imgStartRecord, ALPHA_START, ALPHA_GRAY);
        alphaAnim.start();
        alphaAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                if (animListener != null) {
                    animListener.onIatExpandAnimEnd();
                }
            }
        });
    }

    @Override
    public void onSuccess(List<String> list) {
        stopLoadingAnim();
        IatResult result = LanguageEvaluatingUtil.getIatResult(language, sentence, list);
        correctScore(result);
        if (scoreListener != null) {
            scoreListener.onIatSuccess(result);
        }
    }

    @Override
    public void onError(SpeechError error) {
        stopLoadingAnim();
        if (scoreListener != null) {
            scoreListener.onError(error);
        }
    }

    /**
     * Replaces the score with the share of source words that were also recognized; for example, 4
     * common words out of 5 source words give 80. If either list is invalid, the score from
     * LanguageEvaluatingUtil is kept.
     */
    private void correctScore(IatResult result) {
        if (CommonUtils.isListValid(result.getCommonWords()) && CommonUtils.isListValid(result.getSrcWords())) {
            float perfectness = (float) result.getCommonWords().size() / result.getSrcWords().size() * 100;
            result.setScore((int) (perfectness));
        }
    }
}
