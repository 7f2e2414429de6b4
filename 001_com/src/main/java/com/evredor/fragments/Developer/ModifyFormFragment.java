/*
 * Lets a signed-in user re-edit one stored EditForm, picked by the "code" argument. It shows the
 * original image, template sentence, stored sentence and audio, and takes a new sentence and
 * recording. On save, the recording is uploaded through the Qiniu UploadManager on a background
 * thread, the edit is submitted over the REST API, and the local row is updated. initData must run
 * before any view work, because initView and updateView run only when a form was found. An upload
 * token is fetched early and reused at save time, and the progress dialog stays up from save until
 * the token, upload or submit step ends.
 */
package com.evredor.fragments.Developer;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.editor.EditorFormActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.Success;
import com.evredor.bean.developer.AuditAdvice;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.keyboard.KeyboardChangeListener;
import com.evredor.view.AudioRecordLayoutEditCourse;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.ImageToast;
import com.evredor.view.RoundAngleImageView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragment is its own click, keyboard and recording listener; the save button is only switched
 * on or off in setButton, which runs when the keyboard hides or the recording changes.
 */
public class ModifyFormFragment extends BaseFragment implements View.OnClickListener, KeyboardChangeListener.KeyBoardListener,AudioRecordLayoutEditCourse.onRecordListener {
    private RoundAngleImageView imgPic;
    private TextView tvSentence,tvFailReason,tvSave;
    private EditText etLocalism;
    private AudioRecordLayoutEditCourse layoutEditCourse;
    private CircleProgressDialog dialog;
    /**
     * code defaults to "" so a missing argument fails the empty check in initData; key is the
     * upload path derived from code, token the upload token, and keyWithHash the key with a hash
     * query added after a successful upload.
     */
    private String code = "",soundPath,key,keyWithHash,token;
    private User user;
    private EditForm form;
    private ExecutorService executor;
    private UploadManager uploadManager;
    /**
     * Trimmed sentence captured by checkInput at save time, then sent to the server and written to
     * the local form.
     */
    private String localism;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // The code is both the lookup key for the local form and the source of the upload
            // path.
            code = getArguments().getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_edit_modify_form,container,false);
        initData();
        // With no form, initData has already asked the activity to finish, so the views stay
        // unbound and the bare layout is returned.
        if(form != null){
            initView(view);
            updateView();
        }
        return view;
    }

    /**
     * Every failed precondition calls exit(), which only finishes the activity, so the missing
     * user, code and form cases return right after it; key is not guarded after its check.
     */
    protected void initData() {
        user = KuyuApplication.getUser_2();
        if(user == null){
            exit();
            return;
        }
        if(TextUtils.isEmpty(code)){
            exit();
            return;
        }
        // A single thread, so uploads run one at a time and off the main thread.
        executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();
        // The query matches both code and the current user's id, so another user's form with the
        // same code is never loaded; only the first match is used.
        List<EditForm> forms = EditForm.find(EditForm.class, "code = ? and userid = ?", code, user.getUserId());
        if(CommonUtils.isListValid(forms)){
            form = forms.get(0);
        }
        if(form == null){
            exit();
            return;
        }
        key = getUploadFileName();
        if(TextUtils.isEmpty(key)){
            exit();
        }else{
            // false means the token is only stored; no upload follows this prefetch.
            getToken(false);
        }
    }

    public void initView(View view){
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        imgPic  = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        //原图片内容
        TextView tvOriginalTip = (TextView) view.findViewById(R.id.tv_original_tip);
        tvOriginalTip.setText(getString(R.string.map_origin)+":");
        //原所在地内容
        TextView tvLocalismTip = (TextView) view.findViewById(R.id.tv_localism_tip);
        // The localism label is the form's province followed by a colon.
        tvLocalismTip.setText(form.getCourse_province()+":");
        tvSentence = (TextView) view.findViewById(R.id.tv_original_sentence);
        //编辑内容控件
        View vEdit = view.findViewById(R.id.ll_edit);
        // SRC_IN replaces the background drawable's colour with light grey while keeping its
        // shape.
        vEdit.getBackground().setColorFilter(0xFFF2F2F2, PorterDuff.Mode.SRC_IN);
        etLocalism = (EditText) view.findViewById(R.id.et_localism_sentence);
        //审核失败原因
        tvFailReason = (TextView) view.findViewById(R.id.tv_fail_reason);
        tvFailReason.setOnClickListener(this);
        //录音控件
        layoutEditCourse = (AudioRecordLayoutEditCourse) view.findViewById(R.id.layout_record_audio);
        layoutEditCourse.setOnRecordListener(this);
    }

    private void updateView(){
        ImageLoader.show(getActivity(),form.getImage(),R.drawable.talkmate_bg,R.drawable.talkmate_bg,imgPic,false);
        tvSentence.setText(form.getTemplateSentence());
        etLocalism.setText(form.getSentence());
        layoutEditCourse.setAudioPath(form.getSound());
        // The fail reason is shown only when the stored audit advice maps to a non-empty text;
        // otherwise the view keeps its layout visibility.
        String reasonStr = AuditAdvice.getReasonStr(form.getAudit_advice());
        if(!TextUtils.isEmpty(reasonStr)){
            tvFailReason.setVisibility(View.VISIBLE);
            tvFailReason.setText(reasonStr);
        }
        // soundPath starts as the stored sound, so setButton can enable save for a text-only
        // change without a new recording.
        soundPath = form.getSound();
        // Save starts grey and unclickable; only setButton can enable it.
        tvSave.getBackground().setColorFilter(0xFFCECECE, PorterDuff.Mode.SRC_IN);
        tvSave.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch(id){
            case R.id.tv_save:
                // Clicks flagged by isFastClick(1000) are dropped, so a double tap does not start
                // two saves.
                if(!ClickCheckUtils.isFastClick(1000)){
                    checkInput();
                }
                break;
            case R.id.tv_fail_reason:
                if(!ClickCheckUtils.isFastClick(1000)){
                    hideAnimation();
                }
                break;
        }
    }

    private void exit(){
        if(getActivity() != null){
            getActivity().finish();
        }
    }



    /**
     * Silently does nothing unless an audio path and a non-blank sentence are both present.
     */
    private void checkInput(){
        String path  = layoutEditCourse.getAudioPath();
        String localism = etLocalism.getText().toString().trim();
        // Reads the recorder's current path rather than soundPath; nothing happens unless both the
        // path and the trimmed text are non-empty.
        if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(localism)){
            this.localism = localism;
            uploadFormSound();
        }
    }

    private void uploadFormSound(){
        // closeProgressDialog nulls the dialog, so each new save builds a fresh one.
        if (dialog == null) {
            dialog = new CircleProgressDialog(getActivity(), getString(R.string.saving));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // If the prefetch in initData left no token, ask for one again before uploading.
        boolean tokenValid = !TextUtils.isEmpty(token);
        // A token left by the prefetch goes straight to upload; otherwise getToken(true) fetches
        // one and then uploads.
        if(tokenValid){
            uploadVoice();
        }else{
            getToken(true);
        }
    }

    private void uploadVoice(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uploads the recorder's file under key with the current token; the upload call
                // runs on the executor thread.
                uploadManager.put(layoutEditCourse.getAudioPath(), key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    // For example, a key of
                                    // "test/course/sounds/langMap/abc/Basic/12.wav" and an info
                                    // hashCode of 5 give ".../12.wav?hash=5".
                                    keyWithHash = ModifyFormFragment.this.key + "?hash=" + info.hashCode();
                                    submitEdit();
                                } else if (getActivity() != null) {
                                    // On upload failure, the dialog is closed on the UI thread; if
                                    // the activity is gone, nothing is done.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeProgressDialog();
                                        }
                                    });
                                }
                            }
                        }, null);
            }
        });
    }

    private void submitEdit(){
        // The server gets the plain key as the sound reference, along with the user's credentials,
        // the form code and the trimmed sentence.
        RestClient.getApiService().editForm(user.getDeviceid(), user.getVerify(), user.getUserId(),
                form.getCode(), localism, key, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // The dialog and toast are handled only while the activity is alive, but
                        // the local data is still updated on success even if it has finished.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            closeProgressDialog();
                            if (success != null && success.isSuccess()) {
                                ImageToast.rightToast(getString(R.string.saving_ok));
                            }
                        }
                        if (success != null && success.isSuccess()) {
                            updateLocalData();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure, only the dialog is closed; the local form stays unchanged,
                        // so the user can save again.
                        closeProgressDialog();
                    }
                });
    }

    private void closeProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private String getUploadFileName(){
        // For example, "abc-Basic-12" becomes "test/course/sounds/langMap/abc/Basic/12.wav". A
        // code that does not match the pattern is kept as it is, with ".wav" appended.
        String url = code.replaceAll("(\\w{3})-Basic-(.*)","test/course\\/sounds\\/langMap\\/$1\\/Basic\\/$2") + ".wav";
        return url;
    }

    private void updateLocalData(){
        // Marks the form as status 1 with its audit advice cleared, stores the hashed sound URL,
        // saves the row, and shows the same status in the host title.
        form.setSentence(localism);
        form.setSound("http://course-assets.example/" + keyWithHash);
        form.setStatus(1);
        form.setAudit_advice("");
        form.save();
        // The host must be an EditorFormActivity, or this cast throws.
        EditorFormActivity activity = (EditorFormActivity) getActivity();
        if(activity != null){
            activity.updateTitle(1);
        }
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if(etLocalism != null){
            // The cursor shows only while the keyboard is up; hiding the keyboard re-checks the
            // save button, since the text may have changed.
            etLocalism.setCursorVisible(isShow);
            if(!isShow)
                setButton();
        }
    }

    private void setButton(){
        // Save is enabled, and tinted green, only when the trimmed text and soundPath are both
        // non-empty; otherwise it is grey and unclickable.
        boolean result = etLocalism != null
                && !TextUtils.isEmpty(etLocalism.getText().toString().trim())
                && !TextUtils.isEmpty(soundPath);
        if(result){
            tvSave.getBackground().setColorFilter(0xFF77C067, PorterDuff.Mode.SRC_IN);
            tvSave.setClickable(true);
        }else{
            tvSave.getBackground().setColorFilter(0xFFCECECE, PorterDuff.Mode.SRC_IN);
            tvSave.setClickable(false);
        }
    }

    @Override
    public void onStartRecord() {}

    @Override
    public void onFinish(long length,String filepath) {
        // A recording with length 0 is ignored, so the previous soundPath and button state stay.
        if (length >= 1){
            this.soundPath = filepath;
            setButton();
        }
    }

    @Override
    public void onDelete() {
        // Deleting the recording empties soundPath, which disables save until a new recording or
        // the text check passes.
        soundPath = "";
        setButton();
    }

    private void hideAnimation(){
        // Moves the fail-reason view up by its own height (Y from 0 to -1 relative to itself) over
        // 200 ms; fillAfter holds it there until the end callback hides it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,0,Animation.ABSOLUTE,0,
                Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,-1);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvFailReason.setVisibility(View.GONE);
                // Clears the held transform so the view is not left offset if it is shown again.
                tvFailReason.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvFailReason.startAnimation(translateAnimation);
    }

    /**
     * hasNextOperation is true only when a save is waiting. A non-empty token then starts the
     * upload, and an empty token or a failure closes the dialog. The prefetch (false) only stores
     * the token and ignores failure.
     */
    private void getToken(final boolean hasNextOperation){
        RestClient.getApiService().getCourseToken(user.getDeviceid(), user.getVerify(),
                user.getUserId(), key, new Callback<QiniuTokenBean>() {
                    @Override
                    public void success(QiniuTokenBean bean, Response response) {
                        if(bean != null){
                            token = bean.getToken();
                            if(hasNextOperation){
                                if(!TextUtils.isEmpty(token)){
                                    uploadVoice();
                                }else{
                                    closeProgressDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if(hasNextOperation){
                            closeProgressDialog();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(imgPic);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean hint = getUserVisibleHint();
        if(!hint){
            stopAudioRecord();
        }
    }

    private void stopAudioRecord(){
        // layoutEditCourse is null until onCreateView binds it, and setUserVisibleHint can be
        // called before that.
        if(layoutEditCourse != null && layoutEditCourse.isRecording()){
            layoutEditCourse.stopRecording();
        }
    }

    /**
     * Hands the host this fragment as its keyboard listener.
     */
    public KeyboardChangeListener.KeyBoardListener getKeyBoardListener(){
        return this;
    }
}
