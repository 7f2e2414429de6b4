/*
 * Edits one locally stored form: the user types a local sentence and records audio, and saving
 * uploads the recording and then submits the edit. On creation, the form is looked up by the
 * "code" argument and the current user; if any of these is missing, the host activity is asked to
 * finish. initData also requests an upload token early, so a save can upload at once; without a
 * token, the save fetches one first. An upload runs on a single-thread executor, then submitEdit
 * calls the server, and on success updateLocalData marks the form saved, stores it and refreshes
 * the host title and the button.
 */
package com.evredor.fragments.Developer;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class EditFormFragment extends BaseFragment
		implements View.OnClickListener, KeyboardChangeListener.KeyBoardListener, AudioRecordLayoutEditCourse.onRecordListener {

	/**
	 * Taken from the "code" argument; an empty value makes initData finish the activity.
	 */
	private String code = "";
	private User user;
	private EditForm form;
	private UploadManager uploadManager;
	private RoundAngleImageView imgPic;
	private TextView tvSave, tvSentence;
	private EditText etLocalism;
	private String localism;
	private AudioRecordLayoutEditCourse layoutEditCourse;
	/**
	 * Tracks whether a recording exists, for the button state; the upload itself reads the path
	 * from the record layout.
	 */
	private String soundPath;
	/**
	 * A single thread, so uploads run one after another and off the UI thread.
	 */
	private ExecutorService executor;
	/**
	 * Upload token, empty until getToken succeeds; once set it is reused for later saves.
	 */
	private String token;
	/**
	 * Upload object key made from code by getUploadFileName.
	 */
	private String key;
	private String keyWithHash;
	/**
	 * Created when a save starts and set to null when closed, so the next save builds a fresh one.
	 */
	private CircleProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null){
			code = getArguments().getString("code");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.item_edit_form_undone, container, false);
		initData();
		// When no form was found, initData has already asked the activity to finish, so the view
		// is returned without being bound.
		if (form == null){
			return rootView;
		}
		initView(rootView);
		updateView();
		return rootView;
	}

	/**
	 * 初始化数据
	 */
	protected void initData(){
        user = KuyuApplication.getUser_2();
        if (user == null){
            exit();
            return;
        }
        if (TextUtils.isEmpty(code)){
            exit();
            return;
        }
        executor = Executors.newSingleThreadExecutor();
		uploadManager = KuyuApplication.getUploadManager();
        // Looks up the form by code and user id, and uses the first match.
        List<EditForm> temp = EditForm.find(EditForm.class,
                "code = ? and userid = ?", code, user.getUserId());
        if (CommonUtils.isListValid(temp)){
            form = temp.get(0);
        }
        if (form == null){
            exit();
        }

        key = getUploadFileName();
		if (TextUtils.isEmpty(key)){
		    exit();
		} else {
			// Fetches the token now without uploading (isSubmit false), so a later save can upload
			// at once.
			getToken(false);
		}
	}

	/**
	 * 初始化View
	 *
	 * @param view view
	 */
	public void initView(View view){
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this);
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_original_tip);
        tvTip.setText(getString(R.string.map_origin) + ":");
        TextView tvLocal = (TextView) view.findViewById(R.id.tv_localism_tip);
        tvLocal.setText(form.getCourse_province() + ":");
        tvSentence = (TextView) view.findViewById(R.id.tv_original_sentence);
        View layoutEdit = view.findViewById(R.id.ll_edit);
        layoutEdit.getBackground().setColorFilter(0xfff2f2f2, PorterDuff.Mode.SRC_IN);
        etLocalism = (EditText) view.findViewById(R.id.et_localism_sentence);
        layoutEditCourse = (AudioRecordLayoutEditCourse) view.findViewById(R.id.layout_record_audio);
        layoutEditCourse.setOnRecordListener(this);
	}

	private void updateView(){
		ImageLoader.show(getActivity(), form.getImage(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, imgPic, false);
        tvSentence.setText(form.getTemplateSentence());
        etLocalism.setText(form.getSentence());
        // Starting soundPath from the stored sound lets a form that already has audio enable the
        // button without a new recording.
        layoutEditCourse.setAudioPath(form.getSound());
        soundPath = form.getSound();
        updateButtonState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_save:
                // Ignores a tap that comes within 500 ms of the previous one.
                if (ClickCheckUtils.isFastClick(500)){
                    return;
                }
				checkInput();
				break;
		}
	}

	private void exit(){
	    if (getActivity() != null){
	        getActivity().finish();
        }
    }

	//检查输入内容
	private void checkInput(){
        // Saving needs the layout's current recording path and the trimmed sentence text.
        String path = layoutEditCourse.getAudioPath();
        String trim = etLocalism.getText().toString().trim();
        // Saving needs a recorded file and non-blank text. Either of these missing makes the
        // tap a silent no-op.
        if (TextUtils.isEmpty(path)
                || TextUtils.isEmpty(trim)){
            return;
        }
        localism = trim;
        uploadFormSound();
    }

    //上传录音
    private void uploadFormSound(){
        if (dialog == null){
            dialog = new CircleProgressDialog(getActivity(), getString(R.string.saving));
        }
        if (!dialog.isShowing()){
            dialog.show();
        }
        // Uses the cached token if there is one; otherwise getToken(true) fetches it and then
        // uploads.
        if (!TextUtils.isEmpty(token)){
            uploadVoice();
        } else {
            getToken(true);
        }
    }

    private void uploadVoice(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uploads the layout's current recording under key with the cached token; the
                // upload finishes through the handler.
                uploadManager.put(layoutEditCourse.getAudioPath(), key, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String uploadedKey, ResponseInfo responseInfo, JSONObject response) {
                                // A successful upload submits the edit straight from the handler;
                                // a failed one only closes the dialog, on the UI thread, and only
                                // while attached.
                                if (responseInfo.isOK()){
                                    keyWithHash = key + "?hash=" + responseInfo.hashCode();
                                    submitEdit();
                                } else {
                                    if (getActivity() == null){
                                        return;
                                    }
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

    //提交数据
    private void submitEdit(){
        // Sends the new sentence and the plain upload key to the server.
        RestClient.getApiService().editForm(user.getDeviceid(), user.getVerify(),user.getUserId(),
                form.getCode(), localism, key, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // The dialog and toast are touched only while the activity is alive, but
                        // the local save below runs either way.
                        if (getActivity() != null && !getActivity().isFinishing()){
                            closeProgressDialog();
                            if (success != null && success.isSuccess()){
                                ImageToast.rightToast(getString(R.string.saving_ok));
                            }
                        }
                        if (success != null && success.isSuccess()){
                            updateLocalData();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                    }
                });
    }

    private void closeProgressDialog(){
        // Clearing the field makes the next save create a new dialog.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

	/**
	 * Maps the code onto the upload path. For example, "ABC-Basic-Level1-Unit2-Chapter3-x" becomes
	 * "test/course/sounds/langMap/ABC/Basic/Level1/Unit2/Chapter3/x.wav". A code that does not
	 * match the pattern is kept as it is, with ".wav" appended.
	 */
	private String getUploadFileName(){
        return code.replaceAll("(\\w{3})-Basic-Level(\\w{1})-Unit(\\w{1})-Chapter(\\w{1})-(.*)",
                "test/course\\/sounds\\/langMap\\/$1\\/Basic\\/Level$2\\/Unit$3\\/Chapter$4\\/$5") + ".wav";
    }

    /**
     * Stores the sentence, a sound location built from keyWithHash and status 1, then saves the
     * row. The host must be an EditorFormActivity, because of the cast below.
     */
    private void updateLocalData(){
		form.setSentence(localism);
		form.setSound("http://course-assets.example/" + keyWithHash);
		form.setStatus(1);
		form.save();
        EditorFormActivity activity = (EditorFormActivity) getActivity();
        if (activity != null){
            activity.updateTitle(1);
        }
        // With status now 1, the button shows the saved label and stops taking taps.
        updateButtonState();
    }

	@Override
	public void onKeyboardChange(boolean isShow, int keyboardHeight) {
		if (etLocalism != null){
			etLocalism.setCursorVisible(isShow);
			if (!isShow){
                setButton();
            }
		}
	}
	
	//根据状态，设置按钮
	private void updateButtonState(){
		// Status 1 means saved, so the button is greyed out whatever has been entered.
		if (form.getStatus() == 1){
			tvSave.setText(R.string.form_saved);
			tvSave.getBackground().setColorFilter(0xffcecece, PorterDuff.Mode.SRC_IN);
			tvSave.setClickable(false);
		}else {
            tvSave.setText(R.string.save);
            // An unsaved form can be saved only with non-blank text and a recorded sound path.
            boolean isOk = (etLocalism != null
                    && !TextUtils.isEmpty(etLocalism.getText().toString().trim())
                    && !TextUtils.isEmpty(soundPath));
            if (isOk){
                tvSave.getBackground().setColorFilter(0xff77c067, PorterDuff.Mode.SRC_IN);
                tvSave.setClickable(true);
            }else {
                tvSave.getBackground().setColorFilter(0xffcecece, PorterDuff.Mode.SRC_IN);
                tvSave.setClickable(false);
            }
		}
	}
	
	/**
	 * The same check as the unsaved branch of updateButtonState, but it ignores the form status.
	 */
	private void setButton(){
        tvSave.setText(R.string.save);
        boolean isOk = (etLocalism != null
                && !TextUtils.isEmpty(etLocalism.getText().toString().trim())
                && !TextUtils.isEmpty(soundPath));
		if (isOk){
			tvSave.getBackground().setColorFilter(0xff77c067, PorterDuff.Mode.SRC_IN);
			tvSave.setClickable(true);
		}else {
			tvSave.getBackground().setColorFilter(0xffcecece, PorterDuff.Mode.SRC_IN);
			tvSave.setClickable(false);
		}
	}
	
	@Override
	public void onStartRecord() {
	}

	@Override
	public void onFinish(long time, String path) {
		// A recording with time below 1 is ignored and leaves soundPath unchanged.
		if (time >= 1){
			soundPath = path;
			setButton();
		}
	}

	@Override
	public void onDelete() {
		// Deleting the recording clears soundPath, so the button becomes disabled.
		soundPath = "";
		setButton();
	}

	//获取token
    private void getToken(final boolean isSubmit){
        // With isSubmit true, a reply either starts the upload or, with an empty token, closes the
        // dialog; with isSubmit false, the token is only stored.
        RestClient.getApiService().getCourseToken(user.getDeviceid(), user.getVerify(),
                user.getUserId(), key, new Callback<QiniuTokenBean>() {
            @Override
            public void success(QiniuTokenBean tokenBean, Response response) {
                if (tokenBean != null){
                    token = tokenBean.getToken();
                    if (isSubmit){
                        if (!TextUtils.isEmpty(token)){
                            uploadVoice();
                        } else {
                            closeProgressDialog();
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isSubmit){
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
        // Any recording in progress is stopped when the fragment is no longer visible to the user.
        if (!getUserVisibleHint()){
            stopAudioRecord();
        }
    }

    private void stopAudioRecord(){
        if (layoutEditCourse != null && layoutEditCourse.isRecording()){
            layoutEditCourse.stopRecording();
        }
    }

	/**
	 * Exposes this fragment as the keyboard listener for the host to register.
	 */
	public KeyboardChangeListener.KeyBoardListener getKeyBoardListener() {
		return this;
	}

}
