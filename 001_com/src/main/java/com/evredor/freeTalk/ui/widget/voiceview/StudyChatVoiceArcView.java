/*
 * Records a voice message while the finger is held down, using a FeedWAVAudioRecordManager that
 * writes under the cache's wav folder. Touch events passed to responseTouchEvent drive it. A down
 * starts recording and a 60-second CountDownTimer, and each move switches between the send and
 * cancel looks depending on whether the finger is over imgBottom. An up or a cancel ends the
 * recording. A finished recording of at least one second goes to VoiceViewCallback.sendAction with
 * its path and whole-second duration; a short or cancelled one goes to cancelAction. Each ending
 * path reaches doReset, which stops the animations, timer and recorder and hides the view.
 */
package com.evredor.freeTalk.ui.widget.voiceview;

import android.content.Context;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.evredor.R;
import com.evredor.common.AppConfiguration;
import com.evredor.databinding.LayoutAudioInputStudyChatBinding;
import com.evredor.utils.wavrecord.FeedWAVAudioRecordManager;
import com.evredor.view.toast.CustomToast;

public class StudyChatVoiceArcView extends FrameLayout implements FeedWAVAudioRecordManager.onPrepareListener {

    private LayoutAudioInputStudyChatBinding binding;
    private VoiceOprCallback mVoiceOprCallback;
    private VoiceViewCallback mVoiceViewCallback;
    private FeedWAVAudioRecordManager audioManager;
    /**
     * Whole seconds recorded, updated on timer ticks; sent with the audio path and checked against
     * the one-second minimum.
     */
    private long duration;
    /**
     * Recording limit in milliseconds; when the timer reaches it, the recording finishes by
     * itself.
     */
    private int maxTime = 60 * 1000;
    private long recordingTime = 0;
    private CountDownTimer timer;
    private String audioPath;
    /**
     * True while the finger is outside imgBottom during a move; on up it turns the release into a
     * cancel.
     */
    private boolean cancleStatus = false;

    public StudyChatVoiceArcView(Context context) {
        this(context, null);
    }

    public StudyChatVoiceArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyChatVoiceArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_audio_input_study_chat, this, true);

        binding.audioWaveView.setVolume(100);
        binding.audioWaveViewWhite.setVolume(100);

        audioManager = new FeedWAVAudioRecordManager(AppConfiguration.cacheDir + "/wav");
        audioManager.setmPrepareListener(this);
    }

    public void responseTouchEvent(MotionEvent event) {
        // Every forwarded event shows the view; doReset is what hides it again.
        setVisibility(VISIBLE);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                doMoveAction(event);
                break;
            case MotionEvent.ACTION_UP:
                // A null timer means no recording is in progress: either none started, or the
                // 60-second limit already finished it. In that case the release only resets the
                // view.
                if (timer == null) {
                    doReset();
                } else if (cancleStatus) {
                    cancleRecord();
                } else {
                    finishedRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (timer == null) {
                    doReset();
                } else {
                    cancleRecord();
                }
                break;
            default:
                break;
        }
    }

    private void cancleRecord() {
        // Posted so cancelAction and the reset run on the UI thread after the current event or
        // timer callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                if (mVoiceViewCallback != null) {
                    mVoiceViewCallback.cancelAction();
                }
                doReset();
            }
        });
    }

    private void doMoveAction(MotionEvent event) {
        // Inside imgBottom keeps the send look; anywhere else switches to the cancel look with the
        // delete tips and the selected delete icon.
        if (inTarget(event)) {
            cancleStatus = false;
        } else {
            cancleStatus = true;
        }

        if (cancleStatus) {
            binding.llConfirmInput.setVisibility(GONE);
            binding.tvDeleteTips.setVisibility(VISIBLE);
            binding.llCancleInput.setVisibility(VISIBLE);
            binding.imgDelete.setImageResource(R.drawable.icon_close_ai_input_voice_select);
        } else {
            binding.llCancleInput.setVisibility(GONE);
            binding.tvDeleteTips.setVisibility(INVISIBLE);
            binding.llConfirmInput.setVisibility(VISIBLE);
            binding.imgDelete.setImageResource(R.drawable.icon_close_ai_input_voice);
        }
    }

    private boolean inTarget(MotionEvent event) {
        RectF rect = new RectF();
        int[] location = new int[2];
        // Builds imgBottom's rectangle in screen coordinates so it can be tested against the raw,
        // screen-based pointer position.
        binding.imgBottom.getLocationOnScreen(location);
        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + binding.imgBottom.getMeasuredWidth();
        rect.bottom = location[1] + binding.imgBottom.getMeasuredHeight();
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    private void startRecord() {
        // A second down while recording returns here, so only one timer runs.
        if (audioManager.isRecord()) {
            return;
        }
        binding.audioWaveView.startAnim();
        binding.audioWaveViewWhite.startAnim();
        audioManager.prepare();

        timer = new CountDownTimer(maxTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick fires as the timer starts, giving 0. At 59,000 ms left it gives
                // 1,000 ms and a duration of 1; truncation makes 1.9 s count as 1.
                recordingTime = maxTime - millisUntilFinished;
                duration = recordingTime / 1000;
            }

            @Override
            public void onFinish() {
                recordingTime = maxTime;
                duration = recordingTime / 1000;
                // Cleared before finishing, so a later up or cancel sees no active timer and only
                // resets.
                timer = null;
                finishedRecord();
            }
        };
        timer.start();
    }


    /**
     * Recordings under one second are dropped with a toast and treated as a cancel. Runs from the
     * timer's end or from UP.
     */
    public void finishedRecord() {
        audioManager.release();
        if (duration >= 1) {
            audioPath = audioManager.getmCurrentPath();
            transcodeSuccess(audioPath);
        } else {
            CustomToast.showBlackToast(getResources().getString(R.string.time_too_short));
            cancleRecord();
        }
    }


    public void setOprCallback(VoiceOprCallback voiceOprCallback) {
        mVoiceOprCallback = voiceOprCallback;
    }

    public void setViewCallback(VoiceViewCallback voiceViewCallback) {
        mVoiceViewCallback = voiceViewCallback;
    }


    public void doReset() {
        cancleStatus = false;
        binding.audioWaveView.stopAnim();
        binding.audioWaveViewWhite.stopAnim();
        binding.tvDeleteTips.setVisibility(INVISIBLE);
        binding.llCancleInput.setVisibility(GONE);
        binding.llConfirmInput.setVisibility(VISIBLE);
        setVisibility(GONE);
        // The view has already been reset above, so an exception while cancelling the timer or
        // releasing the recorder can't leave it visible.
        try {
            if (timer != null) {
                timer.cancel();
            }
            audioManager.release();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void prepared() {

    }

    @Override
    public void prepareFailed() {
        CustomToast.showBlackToast(getResources().getString(R.string.rc_voice_failure));
    }

    private void transcodeSuccess(final String audioPath) {
        // Posted so sendAction and the reset run on the UI thread after the current event or timer
        // callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                if (mVoiceViewCallback != null) {
                    mVoiceViewCallback.sendAction(audioPath, duration);
                }
                doReset();
            }
        });
    }

    /**
     * Shows the content and its translation; both text views are made visible even when the
     * strings are empty.
     */
    public void setContent(String content, String translate) {
        binding.tvContent.setText(content);
        binding.tvTranslate.setText(translate);
        binding.tvContent.setVisibility(VISIBLE);
        binding.tvTranslate.setVisibility(VISIBLE);
    }
}
