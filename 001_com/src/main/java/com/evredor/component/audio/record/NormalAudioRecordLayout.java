/*
 * Concrete record layout for plain recording. It reads courseType from XML attributes, binds the
 * wave, voice, timer and record-button views, and stops recording when the chronometer text
 * reaches MAX_RECORD_TIME. Opening animates the voice view upward and fades in the record button.
 * The layout is marked spread and animListener is notified only once the fade finishes. Closing or
 * resetting clears that flag and hides the voice view, and the speech-recognition and evaluation
 * overrides have empty bodies, so calls to them do nothing here.
 */
package com.evredor.component.audio.record;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;

/**
 * 普通录音布局容器
 *
 */
public class NormalAudioRecordLayout extends AudioRecordLayout {

    public NormalAudioRecordLayout(Context context) {
        this(context, null);
    }

    public NormalAudioRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalAudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Attribute index 0 of the NormalAudioRecordLayout styleable gives courseType, defaulting
        // to 1 when unset; the array is recycled before init() runs, and courseType is already
        // assigned by then.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.NormalAudioRecordLayout);
        courseType = a.getInt(0, 1);
        a.recycle();
        init();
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
        imgStartRecord = (ImageView) findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);
        if (isInEditMode()) { //预览该界面时不进行后续初始化
            return;
        }

        // The check compares the displayed text, so recording stops only on the tick whose text
        // equals MAX_RECORD_TIME exactly, and only while isRecording is true.
        timer.setOnChronometerTickListener(chronometer -> {
            if (MAX_RECORD_TIME.equals(chronometer.getText().toString()) && isRecording) {
                stopRecording(); // 调用停止录音方法
            }
        });
    }

    @Override
    public void openAnim() {
        Animator v1Anim = getUpAnim(lineWaveVoiceView);
        v1Anim.start();
        AnimatorSet alphaAnim = getAlphaInAnim(imgStartRecord);
        alphaAnim.start();
        // isSpread becomes true only when the button fade ends, not when the voice view animation
        // ends; the listener is attached after start() but still gets the later end callback.
        alphaAnim.addListener(new AnimatorEndListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                if (null != animListener) {
                    animListener.onNormalExpandAnimEnd();
                }
            }
        });
    }

    @Override
    protected void closeAnim() {
        isSpread = false;
        hideNormalRightBtn();
    }

    @Override
    protected void resetViews() {
        isSpread = false;
        hideNormalRightBtn();
    }

    /**
     * Only the voice view is hidden; the record button's visibility is left as it is.
     */
    private void hideNormalRightBtn() {
        lineWaveVoiceView.setVisibility(INVISIBLE);
    }

    @Override
    public void startIat() {
        //no impl
    }

    @Override
    public void startIse(String suiteText) {
        //no impl
    }

    @Override
    protected void startIfly() {

    }

    @Override
    protected void cancelIfly() {

    }

    @Override
    protected void releaseIfly() {

    }

    @Override
    protected void initIfly() {

    }
}
