/*
 * Drives the on-screen controls of an exam answer recorder: a finish button, a record/stop button
 * and a translation toggle, plus a wave view, a recording-time row and a loading view. updateState
 * is the one place that maps an ExamRecorderState to visibility, icons, colours and which buttons
 * accept taps, and onClick routes taps to the listener or to clickRecorder. The shared fields
 * (currentState, showTrans, the view references, user and uploadManager) are inherited from
 * BaseExamAudioRecorder. initView fills the view references and must run before updateState or
 * onClick touch them. Entering RECORDED chains straight into UPLOADING, and the upload itself
 * starts only when the loading view's fade-in ends.
 */
package com.evredor.ielts.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.ui.view.recorder.IatLoadingView;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.LineWaveRecordView;

public class ExamAudioRecorder extends BaseExamAudioRecorder implements View.OnClickListener {

    public ExamAudioRecorder(Context context) {
        this(context, null);
    }

    public ExamAudioRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamAudioRecorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
        uploadManager = KuyuApplication.getUploadManager();
    }

    @Override
    public void initView() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_exam_audio_recorder, this);
        llRecording = findViewById(R.id.llRecording);

        tvRecordingTitle = (TextView) findViewById(R.id.tvRecording);
        tvRecordingTitle.setTypeface(KuyuApplication.boldTypeface);

        tvCurTime = (TextView) findViewById(R.id.tvCurTime);
        tvCurTime.setTypeface(KuyuApplication.boldTypeface);
        tvLimitTime = (TextView) findViewById(R.id.tvLimitTime);
        tvLimitTime.setTypeface(KuyuApplication.boldTypeface);
        // The limit text is set once here, to "/" followed by MAX_RECORD_TIME_FORMAT, and
        // updateState never changes it.
        tvLimitTime.setText("/" + MAX_RECORD_TIME_FORMAT);
        timer = (Chronometer) findViewById(R.id.timer);
        // Chronometer ticks are delivered to this view, so this class or its base must implement
        // Chronometer.OnChronometerTickListener.
        timer.setOnChronometerTickListener(this);
        recorderWaveView = (LineWaveRecordView) findViewById(R.id.recorderWaveView);
        iatLoadingView = (IatLoadingView) findViewById(R.id.iatLoadingView);

        imgFinish = (ImageView) findViewById(R.id.imgFinish);
        imgFinish.setOnClickListener(this);
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        tvFinish.setTypeface(KuyuApplication.mediumTypeface);

        recorderButton = (ImageView) findViewById(R.id.recorderButton);
        recorderButton.setOnClickListener(this);
        tvRecorder = (TextView) findViewById(R.id.tvRecorder);
        tvRecorder.setTypeface(KuyuApplication.boldTypeface);

        imgTrans = (ImageView) findViewById(R.id.imgTrans);
        imgTrans.setOnClickListener(this);
        tvTrans = (TextView) findViewById(R.id.tvTrans);
        tvTrans.setTypeface(KuyuApplication.mediumTypeface);

        // Applies the idle look and enables all three buttons, so the initial styling also
        // reflects the current showTrans value.
        updateState(ExamRecorderState.NORMAL);
    }

    @Override
    public void updateState(ExamRecorderState state) {
        // currentState is stored before any styling, so clickRecorder sees the new value. In
        // RECORDED it is overwritten again by the nested UPLOADING call.
        currentState = state;
        switch (currentState) {
            // NORMAL and the two upload results use the same light styling with every button
            // enabled. With showTrans on, the icon is the close-translation one on the highlighted
            // background; with it off, it is the open icon on the plain background.
            case NORMAL: { //初态
                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(llRecording, View.GONE);

                imgFinish.setImageResource(R.drawable.icon_exam_finish_light);
                tvFinish.setTextColor(context.getResources().getColor(R.color.white));

                recorderButton.setBackgroundResource(R.drawable.shape_exam_record_light);
                recorderButton.setImageResource(R.drawable.icon_exam_start_record_light);
                tvRecorder.setTextColor(context.getResources().getColor(R.color.color_ff8191));
                tvRecorder.setText(context.getResources().getString(R.string.click_to_answer));

                if (showTrans) {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_close_light);
                    imgTrans.setBackgroundResource(R.drawable.shape_exam_trans_bg);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_e47980));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_open_light);
                    imgTrans.setBackgroundResource(R.drawable.shape_exam_finish_bg);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.white));
                }

                imgFinish.setClickable(true);
                recorderButton.setClickable(true);
                imgTrans.setClickable(true);
                break;
            }
            // Only recorderButton stays clickable while recording, so the one tap that gets
            // through goes to clickRecorder, which stops the recording.
            case RECORDING: { //录音中
                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderWaveView, View.VISIBLE);
                visibilityController(llRecording, View.VISIBLE);

                startWaveAnimView();

                imgFinish.setImageResource(R.drawable.icon_exam_finish_dark);
                tvFinish.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));

                recorderButton.setBackgroundResource(R.drawable.shape_exam_record_dark);
                recorderButton.setImageResource(R.drawable.icon_exam_stop_record);
                tvRecorder.setTextColor(context.getResources().getColor(R.color.color_ffbe8f));
                tvRecorder.setText(context.getResources().getString(R.string.finish_to_answer));

                // In the dark states the translation button always uses the plain background and a
                // grey label; only the icon depends on showTrans.
                imgTrans.setBackgroundResource(R.drawable.shape_exam_finish_bg);
                if (showTrans) {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_close_dark);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_open_dark);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                }

                imgFinish.setClickable(false);
                recorderButton.setClickable(true);
                imgTrans.setClickable(false);
                break;
            }
            // RECORDED is transient: it disables every button, then recurses into
            // updateState(UPLOADING), so when the outer call returns currentState is UPLOADING.
            case RECORDED: { //录音结束
                visibilityController(iatLoadingView, View.VISIBLE);
                visibilityController(llRecording, View.GONE);
                visibilityController(recorderWaveView, View.GONE);

                hideWaveViewWithAnim();

                imgFinish.setImageResource(R.drawable.icon_exam_finish_dark);
                tvFinish.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));

                recorderButton.setBackgroundResource(R.drawable.shape_exam_record_dark);
                recorderButton.setImageResource(R.drawable.icon_exam_start_record_dark);
                tvRecorder.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                tvRecorder.setText(context.getResources().getString(R.string.click_to_answer));

                imgTrans.setBackgroundResource(R.drawable.shape_exam_finish_bg);
                if (showTrans) {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_close_dark);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_open_dark);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                }

                imgFinish.setClickable(false);
                recorderButton.setClickable(false);
                imgTrans.setClickable(false);

                // The nested call restyles the same views and starts the loading fade-in that
                // leads to the upload.
                updateState(ExamRecorderState.UPLOADING);
                break;
            }
            // Every button stays disabled during upload. imgFinish and imgTrans are enabled again
            // only by NORMAL, UPLOAD_SUCCESS or UPLOAD_FAILURE.
            case UPLOADING: {//上传中
                visibilityController(iatLoadingView, View.VISIBLE);
                visibilityController(llRecording, View.GONE);
                visibilityController(recorderWaveView, View.GONE);

                showLoadingAnim();

                imgFinish.setImageResource(R.drawable.icon_exam_finish_dark);
                tvFinish.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));

                recorderButton.setBackgroundResource(R.drawable.shape_exam_record_dark);
                recorderButton.setImageResource(R.drawable.icon_exam_start_record_dark);
                tvRecorder.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                tvRecorder.setText(context.getResources().getString(R.string.click_to_answer));

                imgTrans.setBackgroundResource(R.drawable.shape_exam_finish_bg);
                if (showTrans) {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_close_dark);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_open_dark);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
                }

                imgFinish.setClickable(false);
                recorderButton.setClickable(false);
                imgTrans.setClickable(false);
                break;
            }
            case UPLOAD_SUCCESS: //上传成功
            case UPLOAD_FAILURE: {//上传失败
                // Stops the loading view and starts its fade-out before the visibility changes
                // below, ending the spinner that began when the UPLOADING fade-in finished.
                stopUploadLoading();

                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(llRecording, View.GONE);

                imgFinish.setImageResource(R.drawable.icon_exam_finish_light);
                tvFinish.setTextColor(context.getResources().getColor(R.color.white));

                recorderButton.setBackgroundResource(R.drawable.shape_exam_record_light);
                recorderButton.setImageResource(R.drawable.icon_exam_start_record_light);
                tvRecorder.setTextColor(context.getResources().getColor(R.color.color_ff8191));
                tvRecorder.setText(context.getResources().getString(R.string.click_to_answer));

                if (showTrans) {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_close_light);
                    imgTrans.setBackgroundResource(R.drawable.shape_exam_trans_bg);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_e47980));
                } else {
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_open_light);
                    imgTrans.setBackgroundResource(R.drawable.shape_exam_finish_bg);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.white));
                }

                imgFinish.setClickable(true);
                recorderButton.setClickable(true);
                imgTrans.setClickable(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap that ClickCheckUtils.isFastClick(500) flags is dropped before dispatch, and this
        // includes translation toggles.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgFinish: {
                // Finish only asks the listener to abort; this view's state and styling are left
                // unchanged here.
                recorderListener.abortExam();
                break;
            }
            case R.id.recorderButton: {
                clickRecorder();
                break;
            }
            case R.id.imgTrans: {
                // Flips showTrans, sets the label text and applies the light styling. updateState
                // never sets tvTrans's text, so this is the only place the label changes. The
                // light scheme always fits because imgTrans is clickable only in the light states.
                if (showTrans) {
                    showTrans = false;
                    tvTrans.setText(context.getResources().getString(R.string.open_trans));
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_open_light);
                    imgTrans.setBackgroundResource(R.drawable.shape_exam_finish_bg);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.white));
                    // The listener is called after showTrans and the styling have changed, so
                    // isTranOpen already returns the new value inside closeTrans or openTrans.
                    recorderListener.closeTrans();
                } else {
                    showTrans = true;
                    tvTrans.setText(context.getResources().getString(R.string.close_trans));
                    imgTrans.setImageResource(R.drawable.icon_exam_trans_close_light);
                    imgTrans.setBackgroundResource(R.drawable.shape_exam_trans_bg);
                    tvTrans.setTextColor(context.getResources().getColor(R.color.color_e47980));
                    recorderListener.openTrans();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onWaveFaded() {

    }

    @Override
    public void finishedRecord() {

    }

    public void clickRecorder() {
        // While recording, a tap stops it. Otherwise a new attempt goes to checkRecorder only when
        // isNetworkAvailable is true, and offline nothing happens here. A direct call is not
        // blocked by the clickable flags that updateState sets.
        if (currentState == ExamRecorderState.RECORDING) {
            stopRecord();
        } else if (isNetworkAvailable()) {
            checkRecorder();
        }
    }

    public void startUploadLoading() {
        iatLoadingView.startLoading();
    }

    public void stopUploadLoading() {
        // Stops the loading view, then fades it out with the inherited alpha-out animator.
        iatLoadingView.stopLoading();
        Animator disappear = getAlphaOutAnim(iatLoadingView);
        disappear.start();
    }

    private void showLoadingAnim() {
        // The upload waits for the fade-in: startUpload and the loading spinner both begin in
        // onAnimationEnd, once the loading view is fully shown.
        Animator showAnim = getAlphaInAnim(iatLoadingView);
        showAnim.start();
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startUpload();
                startUploadLoading();
            }
        });
    }

    /**
     * Mirrors showTrans, which within this class only onClick changes.
     */
    public boolean isTranOpen() {
        return showTrans;
    }
}
