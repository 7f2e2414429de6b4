/*
 * Shows one language course item with its picture, sentence, translation and a reference sound,
 * and lets the user record their own reading, passing each recording to the hosting activity.
 * newInstance puts a DialectCourseContent into the arguments, onCreate reads it into form, and
 * onCreateView wires the views and shows any recording the activity already holds for form's code.
 * When the page becomes visible the reference sound view is clicked after a short delay; while the
 * user records, that view is stopped and blocked, and it is allowed again when recording ends or
 * is cancelled. Results are added to or removed from the activity by code, and permission handling
 * goes through EasyPermissions.
 */
package com.evredor.fragments.feed.lantopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.feed.lantopic.CreateLanCourseActivity;
import com.evredor.bean.feed.dialect.DialectCourseContent;
import com.evredor.bean.feed.dialect.DialectSoundInfo;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.RetangleLineRectPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.feed.dialect.FeedDialectAudioLayout;

import java.util.List;

public class CreateLanCourseFragment extends BaseFragment implements FeedDialectAudioLayout.onRecordListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Filled in onAttach by casting the context, so the host must be a CreateLanCourseActivity or
     * attaching throws ClassCastException.
     */
    private CreateLanCourseActivity activity;

    private RoundAngleImageView imgPic;
    private TextView tvSentence;
    private TextView tvTranslation;
    /**
     * Plays the item's reference sound; recording callbacks switch its canPlay state off and on.
     */
    private RetangleLineRectPlayView playView;
    private FeedDialectAudioLayout audioLayout;

    /**
     * The course item from the arguments; its code is the key for this page's recording in the
     * activity.
     */
    private DialectCourseContent form;
    /**
     * The last finished recording's path and length, cleared on a new start or on delete.
     */
    private String soundPath;
    private long soundDuration;

    /**
     * isVisible follows the user-visible hint and isViewCreated turns true in onViewCreated; both
     * must hold before onVisible touches playView, since the hint can arrive before the view
     * exists.
     */
    protected boolean isVisible;
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CreateLanCourseActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before onVisible so a page that is already visible starts its reference sound as
        // soon as the view exists.
        isViewCreated = true;
        onVisible();
    }

    /**
     * The item is kept as a Serializable argument so the fragment can be rebuilt from it; build
     * instances here.
     */
    public static CreateLanCourseFragment newInstance(DialectCourseContent form){
        Bundle args = new Bundle();
        CreateLanCourseFragment fragment = new CreateLanCourseFragment();
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // A missing argument leaves form null, which updateView does not check for, so form
            // has to come through newInstance.
            form = (DialectCourseContent) bundle.getSerializable("form");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_lan_course, container, false);
        // initView must run before updateView, which writes into the views found here.
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view){
        
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
        tvTranslation = (TextView) view.findViewById(R.id.tv_translation);
        playView = (RetangleLineRectPlayView) view.findViewById(R.id.rlp_play);
        // The duration label is hidden, while updateView still passes the duration through
        // setTime.
        playView.setShowSoundTime(false);
        
        audioLayout = (FeedDialectAudioLayout) view.findViewById(R.id.audio_layout);
        audioLayout.setOnRecordListener(this);
        audioLayout.setPermissionListener(this);
        // Sets the prompt shown on the recorder.
        audioLayout.setTipTest(getString(R.string.click_to_record));

        // A recording already kept by the activity for this code is shown again when the view is
        // rebuilt.
        if (activity != null && !activity.isFinishing() && form != null){
            DialectSoundInfo soundInfo = activity.getSoundInfo(form.getCode());
            if (soundInfo != null) {
                audioLayout.setSoundInfo(soundInfo.getLocal_url(), soundInfo.getSound_time());
            }
        }
    }
    
    private void updateView(){
        // The same drawable is used as placeholder and as error image.
        ImageLoader.show(getLifecycleActivity(),form.getImage(),
                R.drawable.talkmate_bg,
                R.drawable.talkmate_bg,imgPic, false);
        tvSentence.setText(form.getSentence());
        tvTranslation.setText(form.getSentence_trans());
        // The reference sound URL and its length come from the item, not from the user's
        // recording.
        playView.setSoundUrl(form.getSound());
        playView.setTime(form.getSound_time());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(this.imgPic);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()){
            isVisible = true;
            onVisible();
        }else {
            // Becoming hidden resets the recorder through onInvisible.
            isVisible = false;
            onInvisible();
        }
    }

    private void onVisible(){
        // Both flags are needed: playView is null before the view is created, and only the visible
        // page should start playback.
        if (isViewCreated && isVisible){
            // The outer post lets the current UI work finish first; the inner postDelayed then
            // waits 500 ms before performClick runs the play view's own click handling.
            playView.post(new Runnable() {
                @Override
                public void run() {
                    playView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playView.performClick();
                        }
                    }, 500);
                }
            });
        }
    }

    public void onInvisible() {
        // Runs only for a hidden page whose view exists, because audioLayout is null until then.
        if (isViewCreated && !isVisible) {
            audioLayout.reset();
        }
    }

    /* 录音接口回调 */
    @Override
    public void onStartRecord() {
        soundPath = null;
        // Blocking and stopping the reference sound keeps it from playing while the user records;
        // onFinish and onCancel unblock it.
        playView.setCanPlay(false);
        playView.stopPlay();
    }

    @Override
    public void onFinish(long soundDuration, String soundPath) {
        // Playback is allowed again first, even if the activity is finishing and the result is
        // dropped.
        playView.setCanPlay(true);
        this.soundPath = soundPath;
        this.soundDuration = soundDuration;
        if (!activity.isFinishing()){
            DialectSoundInfo soundInfo = new DialectSoundInfo();
            soundInfo.setCode(form.getCode());
            soundInfo.setLocal_url(this.soundPath);
            // The long duration is narrowed to int for setSound_time, in whatever unit the audio
            // layout reports.
            soundInfo.setSound_time((int) this.soundDuration);
            activity.addResult(soundInfo);
        }
    }

    @Override
    public void onCancel() {
        // A cancelled recording reports nothing; it only unblocks the reference sound.
        playView.setCanPlay(true);
    }

    @Override
    public void onDelete() {
        soundPath = null;
        soundDuration = 0;
        DialectSoundInfo soundInfo = new DialectSoundInfo();
        // Only the code is filled in on the object given to removeResult.
        soundInfo.setCode(form.getCode());
        activity.removeResult(soundInfo);
    }

    /* 权限回调接口 */
    @Override
    public void requestPermission() {
        // Called by the audio layout through PermissionListener; the request code matches the
        // @AfterPermissionGranted annotation on clickRecorder.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog(){
        // The rationale fills the generic tip's placeholder with the microphone-and-storage
        // permission name.
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions leads to the granted or denied callbacks and the annotated
        // clickRecorder.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE)
    private void clickRecorder() {
        audioLayout.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 16061, storage permission is checked again and the recorder
        // click is repeated if it is held.
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(activity)){
                clickRecorder();
            }
        }
    }
}
