/*
 * onAttach keeps the host as a UnitEvaluationActivity, so the fragment works only inside that
 * activity. onCreateView reads the question through the inherited getArgument, then builds a
 * vertical layout in code: the direction text, the view from addQuestion, the sentence text, and a
 * FormAudioRecorder with this fragment as its recorder, recognition and permission listener.
 * Subclasses override addQuestion to show something other than the play button. prepareIat is
 * where a recording counts: it records a correct answer and schedules the next slide.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.component.recorder.architecture.IatController;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.recorder.architecture.RecorderListener;
import com.evredor.course.ui.view.recorder.FormAudioRecorder;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.iflytek.cloud.SpeechError;

/**
 * Speaking question of the grade test: the user listens to the sentence and repeats it into the
 * recorder. Speech is not scored here, so a finished recording counts as a right answer and the
 * test moves on to the next question.
 */
public class SoundToRecordFragment extends BaseUnitEvaluationFragment implements RecorderListener,
        IatController, PermissionListener {

    /**
     * Request code matched in onRequestPermissionsResult before recording is resumed.
     */
    private static final int REQUEST_RECORD = 105;

    protected UnitEvaluationActivity activity;
    protected LinearLayout root;
    private FormAudioRecorder audioRecorder;
    private final Handler handler = new Handler();
    /**
     * Guards prepareIat so one question adds at most one correct answer and schedules at most one
     * nextSlide.
     */
    private boolean answered;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the views are built, because they read the inherited question fields.
        getArgument();
        int padding = DensityUtils.dip2px(getActivity(), 16);
        root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        addText(direction);
        addQuestion();
        addText(sentence);
        audioRecorder = new FormAudioRecorder(getActivity());
        audioRecorder.setRecorderListener(this);
        audioRecorder.setIatController(this);
        audioRecorder.setPermissionListener(this);
        root.addView(audioRecorder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void addText(String text) {
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        root.addView(tv);
    }

    /**
     * The sound to repeat: a button that plays the question's first sound.
     */
    protected void addQuestion() {
        ImageView ivPlay = new ImageView(getActivity());
        ivPlay.setImageResource(R.drawable.exam_voice_grey);
        // Plays only when the question has a sound, prefixing the asset base URL to the first
        // entry.
        ivPlay.setOnClickListener(v -> {
            if (CommonUtils.isListValid(sound)) {
                mediaPlayer(assetUrl + sound.get(0));
            }
        });
        root.addView(ivPlay);
    }

    @Override
    public void recorderStart() {
        // Stops the question's playback as soon as recording starts.
        stopMedia();
    }

    @Override
    public void recorderFinished(long duration, String localPath) {
    }

    @Override
    public void recordDelete() {
    }

    /**
     * Called once the recording is done: counted as answered, then the next question follows.
     */
    @Override
    public void prepareIat() {
        // setNonIat is called on every call, even before the answered check on a repeat call.
        audioRecorder.setNonIat();
        if (answered) return;
        answered = true;
        // Always counts as correct for this question's code; nextSlide runs 500 ms later, and only
        // if the activity is not finishing.
        activity.addCorrect(true, preExam.getCode());
        handler.postDelayed(() -> {
            if (!activity.isFinishing()) activity.nextSlide();
        }, 500);
    }

    @Override
    public void onIatSuccess(IatResult iatResult) {
    }

    @Override
    public void onError(SpeechError speechError) {
    }

    @Override
    public void requestPermission() {
        EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_and_microphone),
                REQUEST_RECORD, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recording resumes only if no result is a denial, so a single denial leaves the recorder
        // idle; an empty grantResults passes the loop and recording starts.
        if (requestCode != REQUEST_RECORD) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        audioRecorder.clickRecorder();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending nextSlide so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
