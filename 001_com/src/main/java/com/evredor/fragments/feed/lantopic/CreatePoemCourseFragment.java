/*
 * Shows one poem course item's picture and sentence and lets the user record a reading, passing
 * each recording to a CreatePoemCourseActivity host. It inflates the same layout as the dialect
 * course page. newInstance puts a DialectCourseContent into the arguments, onCreate reads it into
 * form, and onCreateView builds the views and shows any recording the activity already holds for
 * form's code. Finished and deleted recordings are added to or removed from the activity by that
 * code, the recorder is reset when the page is hidden, and permission requests go through
 * EasyPermissions.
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
import com.evredor.activity.feed.lantopic.CreatePoemCourseActivity;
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
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.feed.dialect.FeedDialectAudioLayout;

import java.util.List;

public class CreatePoemCourseFragment extends BaseFragment implements FeedDialectAudioLayout.onRecordListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Cast from the context in onAttach, so any host other than CreatePoemCourseActivity makes
     * attaching throw ClassCastException.
     */
    private CreatePoemCourseActivity activity;

    private RoundAngleImageView imgPic;
    private TextView tvSentence;
    private FeedDialectAudioLayout audioLayout;

    /**
     * The course item from the arguments; its code identifies this page's recording in the
     * activity.
     */
    private DialectCourseContent form;
    /**
     * Last finished recording's path and length; a new start or a delete clears them.
     */
    private String soundPath;
    private long soundDuration;

    /**
     * isVisible follows the user-visible hint, and isViewCreated becomes true in onViewCreated, so
     * hint callbacks that come before the view exists leave the null views alone.
     */
    protected boolean isVisible;
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CreatePoemCourseActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        onVisible();
    }

    /**
     * The item travels as a Serializable argument so the fragment can be rebuilt from it; build
     * instances here.
     */
    public static CreatePoemCourseFragment newInstance(DialectCourseContent form){
        Bundle args = new Bundle();
        CreatePoemCourseFragment fragment = new CreatePoemCourseFragment();
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            // form stays null without arguments, and updateView reads it with no check, so
            // newInstance is required.
            form = (DialectCourseContent) bundle.getSerializable("form");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the dialect page, so it must contain the img_pic, tv_sentence
        // and audio_layout ids looked up in initView.
        View view = inflater.inflate(R.layout.fragment_create_dialect_course, container, false);
        // initView must come first because updateView fills the views it finds.
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view){
        
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        tvSentence = (TextView) view.findViewById(R.id.tv_sentence);
        
        audioLayout = (FeedDialectAudioLayout) view.findViewById(R.id.audio_layout);
        audioLayout.setOnRecordListener(this);
        audioLayout.setPermissionListener(this);

        // A recording the activity already keeps for this code is put back into the audio layout
        // when the view is rebuilt.
        if (activity != null && !activity.isFinishing() && form != null){
            DialectSoundInfo soundInfo = activity.getSoundInfo(form.getCode());
            if (soundInfo != null) {
                audioLayout.setSoundInfo(soundInfo.getLocal_url(), soundInfo.getSound_time());
            }
        }
    }
    
    private void updateView(){
        // The same drawable is placeholder and error image for the picture.
        ImageLoader.show(getLifecycleActivity(),form.getImage(),
                R.drawable.talkmate_bg,
                R.drawable.talkmate_bg,imgPic, false);
        tvSentence.setText(form.getSentence());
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
            // A hidden page resets its recorder through onInvisible.
            isVisible = false;
            onInvisible();
        }
    }

    private void onVisible(){
        if (isViewCreated){

        }
    }

    public void onInvisible() {
        // audioLayout is null until the view exists, and a page that is still visible is left
        // alone.
        if (isViewCreated && !isVisible) {
            audioLayout.reset();
        }
    }

    /* 录音接口回调 */
    @Override
    public void onStartRecord() {
        // The old path is dropped so no earlier file stands for the recording now in progress.
        soundPath = null;
    }

    @Override
    public void onFinish(long soundDuration, String soundPath) {
        this.soundPath = soundPath;
        this.soundDuration = soundDuration;
        // Nothing is reported to an activity that is finishing. The long duration is narrowed to
        // int for setSound_time.
        if (!activity.isFinishing()){
            DialectSoundInfo soundInfo = new DialectSoundInfo();
            soundInfo.setCode(form.getCode());
            soundInfo.setLocal_url(this.soundPath);
            soundInfo.setSound_time((int) this.soundDuration);
            activity.addResult(soundInfo);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDelete() {
        soundPath = null;
        soundDuration = 0;
        // Only the code is filled in on the object given to removeResult; the other fields stay at
        // their defaults.
        DialectSoundInfo soundInfo = new DialectSoundInfo();
        soundInfo.setCode(form.getCode());
        activity.removeResult(soundInfo);
    }

    /* 权限回调接口 */
    @Override
    public void requestPermission() {
        // Called by the audio layout through PermissionListener; this request code is the one that
        // clickRecorder's annotation waits for.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only for a permanent denial; an ordinary denial changes
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog(){
        // The rationale fills the tip's placeholder with the microphone-and-storage permission
        // name.
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the granted or denied callbacks and calls the
        // annotated method.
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
        // click is repeated if it is now held.
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(activity)){
                clickRecorder();
            }
        }
    }
}
