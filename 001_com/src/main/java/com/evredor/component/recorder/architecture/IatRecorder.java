/*
 * Adds speech-to-text scoring to the recorder. initIat builds the IatManager and recognizer;
 * startIat then recognizes the local recording file. Results come back through onSuccess, which
 * builds an IatResult, replaces its score, and hands it to the subclass's iatSuccess; errors go to
 * iatFailure.
 */
package com.evredor.component.recorder.architecture;

import android.content.Context;
import android.util.AttributeSet;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.evredor.component.score.AudioScoreUtil;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.ifly.util.IatManager;
import com.evredor.utils.CommonUtils;

import java.util.List;
import java.util.Random;

/**
 * 带录音转文字的录音抽象类
 */

public abstract class IatRecorder extends AbstractRecorder implements IatManager.IatListener {

    private IatManager iatManager;
    protected String iatLanguageCode;
    protected String sentence;
    protected String courseCode;

    private SpeechRecognizer iat;

    public IatRecorder(Context context) {
        this(context, null);
    }

    public IatRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IatRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before startIat or cancelIat, which use iatManager without a null check. It reads
     * iatLanguageCode and courseCode, so those must already be set.
     */
    protected void initIat(){
        iatManager = new IatManager(context);
        iatManager.setIatListener(this);
        iat = iatManager.getSpeechRecognizer(iatLanguageCode, courseCode);
    }

    protected void startIat(){
        iatManager.startRecognize(getLocalRecordPath());
    }

    protected void cancelIat(){
        iatManager.cancelRecognize();
    }

    protected void releaseIat(){
        // Null until initIat has run, so releasing before recognition was enabled does nothing.
        if (null != iat){
            iat.cancel();
            iat.destroy();
        }
    }

    @Override
    public void onSuccess(List<String> results) {
        IatResult iatResult = LanguageEvaluatingUtil.getIatResult(iatLanguageCode, sentence, results);
        correctScore(iatResult);
        iatSuccess(iatResult);
    }

    @Override
    public void onError(SpeechError error) {
        iatFailure(error);
    }

    private void correctScore(IatResult result) {
        int score = getCorrectScore(result);
        result.setScore(score);
    }

    private int getCorrectScore(IatResult result) {
        int score;
        // With matched common words the score comes from comparing source and matched words; with
        // none it falls back to the encouraging score.
        if (CommonUtils.isListValid(result.getCommonWords())){
            score = getFinalIatScore(result);
        } else {
            score = getEncouragingScore(result);
        }
        return score;
    }

    private int getFinalIatScore(IatResult result){
        return LanguageEvaluatingUtil.calculateIatScore(result.getSrcWords(), result.getCommonWords());
    }

    private int getEncouragingScore(IatResult result){
        int score = 0;
        // Non-English courses and sentences without a special word score 0.
        if (AudioScoreUtil.isEnglish(courseCode)) {
            if (AudioScoreUtil.containSpecialWord(result.getSentence())) {
                score = getSpecialWordScore();
            }
        }
        return score;
    }

    private int getSpecialWordScore(){
        int score;
        Random ran = new Random();
        if (AudioScoreUtil.isProEnglish(courseCode)) {
            // nextInt(10) yields 0 to 9, so the random score is 25–34 for pro English courses and
            // 50–59 for others.
            score = 25 + ran.nextInt(10);
        } else {
            score = 50 + ran.nextInt(10);
        }
        return score;
    }

    public abstract void iatSuccess(IatResult iatResult);
    public abstract void iatFailure(SpeechError error);
}
