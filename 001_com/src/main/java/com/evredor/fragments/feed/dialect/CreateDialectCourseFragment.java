/*
 * Shows one course item's picture and sentence and lets the user record their own audio for it,
 * passing each recording to the hosting activity. newInstance puts a DialectCourseContent into the
 * arguments, onCreate reads it back into form, and onCreateView builds the views and shows any
 * recording the activity already holds for form's code. Callbacks from FeedDialectAudioLayout add
 * or remove a DialectSoundInfo for that code in the activity, and the layout is reset when the
 * page stops being visible. Microphone and storage permission requests go through EasyPermissions,
 * and clickRecorder is run again once access is confirmed.
 */
package com.evredor.fragments.feed.dialect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.feed.dialect.CreateDialectCourseActivity;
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

public class CreateDialectCourseFragment extends BaseFragment implements FeedDialectAudioLayout.onRecordListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onAttach by casting the context, so this fragment can only be hosted by
     * CreateDialectCourseActivity; any other host throws ClassCastException on attach.
     */
    private CreateDialectCourseActivity activity;

    private RoundAngleImageView imgPic;
    private TextView tvSentence;
    private FeedDialectAudioLayout audioLayout;

    /**
     * The course item from the arguments; its code is the key under which the recording is stored
     * in the activity.
     */
    private DialectCourseContent form;
    /**
     * Path and length of the last finished recording; both are cleared when a new recording starts
     * or the recording is deleted.
     */
    private String soundPath;
    private long soundDuration;

    /**
     * isVisible follows the user-visible hint, and isViewCreated turns true only in onViewCreated;
     * together they keep the hint callbacks, which can run before the view exists, from touching
     * null views.
     */
    protected boolean isVisible;
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CreateDialectCourseActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before onVisible so that view work triggered by visibility is allowed
        // from this point on.
        isViewCreated = true;
        onVisible();
    }

    /**
     * The item travels as a Serializable argument so the fragment can be rebuilt from its
     * arguments; create instances here rather than with the constructor.
     */
    public static CreateDialectCourseFragment newInstance(DialectCourseContent form){
        Bundle args = new Bundle();
        CreateDialectCourseFragment fragment = new CreateDialectCourseFragment();
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // form must be supplied through newInstance: initView skips its restore step when form is
        // null, but updateView reads it with no check.
        if (bundle != null){
            form = (DialectCourseContent) bundle.getSerializable("form");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_dialect_course, container, false);
        // initView has to run first because updateView writes into the views it looks up.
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

        // Asks the activity for a recording already made for this item's code and, if there is
        // one, shows its local file and length in the audio layout when the view is rebuilt.
        if (activity != null && !activity.isFinishing() && form != null){
            DialectSoundInfo soundInfo = activity.getSoundInfo(form.getCode());
            if (soundInfo != null) {
                audioLayout.setSoundInfo(soundInfo.getLocal_url(), soundInfo.getSound_time());
            }
        }
    }
    
    private void updateView(){
        // The same drawable serves as both placeholder and error image for the item's picture.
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
            // A hidden page resets the audio layout through onInvisible; the hint is read back
            // after the super call.
            isVisible = false;
            onInvisible();
        }
    }

    private void onVisible(){
        if (isViewCreated){

        }
    }

    public void onInvisible() {
        // audioLayout is null until the view exists, and the isVisible check keeps a visible page
        // from being reset.
        if (isViewCreated && !isVisible) {
            audioLayout.reset();
        }
    }

    /* 录音接口回调 */
    @Override
    public void onStartRecord() {
        // Dropping the previous path at the start means no old file is taken as the result of a
        // recording still in progress.
        soundPath = null;
    }

    @Override
    public void onFinish(long soundDuration, String soundPath) {
        this.soundPath = soundPath;
        this.soundDuration = soundDuration;
        // If the activity is finishing, the finished recording is not reported to it. The long
        // duration is narrowed to int for setSound_time, in whatever unit the audio layout
        // reports.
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
        // Only the code is filled in on the object given to removeResult; the path and length stay
        // at their defaults.
        DialectSoundInfo soundInfo = new DialectSoundInfo();
        soundInfo.setCode(form.getCode());
        activity.removeResult(soundInfo);
    }

    /* 权限回调接口 */
    @Override
    public void requestPermission() {
        // Called by the audio layout through PermissionListener; the request code is the one on
        // clickRecorder's @AfterPermissionGranted, which ties a grant to the recorder click.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only when some permission is permanently denied; an
        // ordinary denial does nothing, so the user can be asked again later.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog(){
        // The rationale fills the placeholder in the generic tip string with the
        // microphone-and-storage permission name.
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what reaches onPermissionsGranted,
        // onPermissionsDenied and the annotated clickRecorder.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE)
    private void clickRecorder() {
        audioLayout.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 16061, storage permission is checked again and, if held, the
        // recorder click is repeated.
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(activity)){
                clickRecorder();
            }
        }
    }
}
