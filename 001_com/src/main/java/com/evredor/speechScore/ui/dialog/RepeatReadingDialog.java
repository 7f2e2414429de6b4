/*
 * Base class for the read-aloud dialogs. A subclass sets word, courseCode and courseType, then
 * calls initView, initPlayerController, initIatData and updateIatView in that order. The record
 * layout reports recording, playback and animation events back to the dialog. A tap on the voice
 * icon plays the standard pronunciation, and a finished recording is kept so it can be played
 * back. The dialog registers with the shared playback state manager and unregisters in dismiss.
 */
package com.evredor.speechScore.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.audio.record.AudioRecordLayout;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.EncodeUtils;
import com.evredor.utils.StringUtil;

/**
 * @Description:朗读评分对话框基类
 */

public abstract class RepeatReadingDialog extends Dialog implements IRecordListener, IPlayListener, IAnimListener,
        View.OnClickListener, AudioPlayStateManager.Observer {

    protected Context context;

    protected TextView tvWord;

    protected ImageView imgVoice;

    protected AudioRecordLayout audioRecordLayout;

    protected String word;

    //原音地址
    protected String standardAudioPath;

    //本地录音地址
    protected String localAudioPath;

    protected AudioPlayController audioControl;

    protected String courseCode;

    //0:专业版 1：儿童版
    protected int courseType = 0;


    RepeatReadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void initView() {
        tvWord = (TextView) findViewById(R.id.tv_word);

        imgVoice = (ImageView) findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);

        // Type 0 uses the pro layout and any other value uses the kid layout. The layout must
        // contain both ids.
        if (courseType == 0) {
            audioRecordLayout = (AudioRecordLayout) findViewById(R.id.pro_audio_layout);
        } else {
            audioRecordLayout = (AudioRecordLayout) findViewById(R.id.kid_audio_layout);
        }
        audioRecordLayout.setVisibility(View.VISIBLE);
        audioRecordLayout.setRecordListener(this);
        audioRecordLayout.setPlayListener(this);
        audioRecordLayout.setAnimListener(this);
    }

    protected void initPlayerController() {
        audioControl = AudioPlayController.getAudioPlayController();
        // Adds this dialog as an observer. The matching removal is in dismiss.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    /**
     * The standard audio location is a remote mp3 under a folder named by the language code from
     * courseCode, and the file name is the SHA-1 of word. Set word and courseCode first.
     */
    protected void initIatData() {
        String lanCode = StringUtil.getLanCode(courseCode);
        standardAudioPath =
                "https://media.sample-host.example/words/sound/" +
                lanCode + "/" + EncodeUtils.getSha1(word) + ".mp3";
    }

    protected void updateIatView() {
        if (!TextUtils.isEmpty(word)) {
            tvWord.setText(word);
        }
    }



    @Override
    public void onIatExpandAnimEnd() {

    }

    @Override
    public void playRecord() {
        // localAudioPath stays null until onFinish has accepted a recording.
        play(localAudioPath,false);
    }

    @Override
    public void stopPlayRecord() {
        stopPlayAudio();
    }


    @Override
    public void onAvatarViewClick() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void obtainedDuration(boolean isCanceled, String filePath, long duration, float amplitude) {

    }

    @Override
    public void onStartRecord() {

    }

    private void play(String originalPath,boolean shouldLooping) {
        if (audioControl != null) {
            // Prepares the source with looping off for both callers, then starts playback. With no
            // controller, nothing plays.
            audioControl.onPrepare(originalPath,shouldLooping);
            audioControl.start();
        }
    }

    public void stopPlayAudio() {
        if (audioControl != null) {
            audioControl.stop();
        }
    }

    @Override
    public void onFinish(long duration, String filePath) {
        // A recording whose reported duration is below 1 is ignored, and the previous
        // localAudioPath stays.
        if (duration >= 1) {
            localAudioPath = filePath;
        }
    }

    @Override
    public void dismiss() {
        // Stops audio and unregisters before the platform dismiss, so the shared manager stops
        // calling back into a closed dialog.
        stopPlayAudio();
        AudioPlayStateManager.getInstance().removeObserver(this);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickCheckUtils.isFastClick(500) reports as fast is dropped, so repeated taps
        // do not restart the audio.
        if (!ClickCheckUtils.isFastClick(500))
            play(standardAudioPath,false);
    }

    @Override
    public void onNormalExpandAnimEnd() {
        // Playback of the recording starts only after the normal expand animation ends.
        audioRecordLayout.play();
    }

    @Override
    public void playEnded(String originalPath) {
        // Stops the wave animation only when the audio that ended is the local recording, not the
        // standard audio.
        if (!TextUtils.isEmpty(originalPath) && originalPath.equals(localAudioPath)) {
            audioRecordLayout.stopLineWaveAnim();
        }
    }
}
