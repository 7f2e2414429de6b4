/*
 * Collects a member application for the course code passed in the intent and submits it. The form
 * holds a recorded audio clip, education, introduction, strengths, a male or female choice and a
 * phone contact. The submit button turns to the active background whenever checkInfo finds every
 * required field filled. Submitting runs a chain: getToken fetches an upload token, uploadVoice
 * sends the recording on a single-thread executor, and uploadServer posts the form with the key
 * the storage returned. The progress dialog opened in getToken is closed by closeDialog at the end
 * or on failure. On server success an UpdateApplyStatusEvent is posted on EventBus and the screen
 * finishes.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.UpdateApplyStatusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.RegularUtils;
import com.evredor.view.AudioRecordLayoutEditCourse;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EnrollDetailActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private User user;
    private CircleProgressDialog dialog;
    /**
     * Holds the course code, which goes with every apply request and is passed on to the web page.
     */
    private String courseCode = "";

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvReadWords;
    private AudioRecordLayoutEditCourse recordLayout;
    private EditText etEducational;
    private EditText etIntroduction;
    private EditText etSuperiority;
    private CheckBox becomeMale;
    private CheckBox becomeFemale;
    private CheckBox becomeLeader;
    private CheckBox refuseLeader;
    private TextView tvLeaderRead;
    private EditText etContact;
    private TextView tvInput;

    //七牛上传
    private ExecutorService executor;
    private UploadManager uploadManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_enroll_detail);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();
        // getStringExtra returns null when the extra is absent, so this replaces the "" default
        // with null in that case.
        courseCode = getIntent().getStringExtra("course_code");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.fill_in_information));
        tvReadWords = (TextView)findViewById(R.id.tv_read_words);
        recordLayout = (AudioRecordLayoutEditCourse) findViewById(R.id.audio_layout);
        // Caps the recording length; the value is given as a minutes:seconds string.
        recordLayout.setMaxRecordTime("00:40");
        recordLayout.setOnRecordListener(new AudioRecordLayoutEditCourse.onRecordListener() {
            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinish(long duration, String path) {
                // A finished recording can only turn the button active; it never greys it, because
                // other fields may still be empty.
                if (checkInfo()) {
                    tvInput.setBackgroundResource(R.drawable.navigation_bar_color_bg);
                }
            }

            @Override
            public void onDelete() {
                // Greys the button only when no recording path is left after deletion.
                if (TextUtils.isEmpty(recordLayout.getAudioPath())) {
                    tvInput.setBackgroundResource(R.drawable.shape_gary_full);
                }
            }
        });
        etEducational = (EditText) findViewById(R.id.et_educational);
        etEducational.addTextChangedListener(this);
        etIntroduction = (EditText) findViewById(R.id.et_introduction);
        etIntroduction.addTextChangedListener(this);
        etSuperiority = (EditText) findViewById(R.id.et_superiority);
        etSuperiority.addTextChangedListener(this);
        becomeMale = (CheckBox) findViewById(R.id.cb_become_male);
        becomeMale.setOnClickListener(this);
        becomeFemale = (CheckBox) findViewById(R.id.cb_become_female);
        becomeFemale.setOnClickListener(this);
        becomeLeader = (CheckBox) findViewById(R.id.cb_become_leader);
        becomeLeader.setOnClickListener(this);
        refuseLeader = (CheckBox) findViewById(R.id.cb_refuse_become_leader);
        refuseLeader.setOnClickListener(this);
        tvLeaderRead = (TextView) findViewById(R.id.tv_leader_read);
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // underline.
        tvLeaderRead.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvLeaderRead.setOnClickListener(this);
        etContact = (EditText) findViewById(R.id.et_contact);
        etContact.addTextChangedListener(this);
        tvInput = (TextView) findViewById(R.id.tv_input);
        tvInput.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_leader_read:
                // The web page opens only when isFastClick(500) returns false, so quick repeat
                // taps do not open it twice.
                if (!ClickCheckUtils.isFastClick(500))
                    goToLeaderReadPage();
                break;
            case R.id.cb_become_male:
                // A CheckBox toggles itself before onClick runs, so it is forced back to checked
                // here. A second tap therefore cannot clear the choice, and the pair behaves like
                // radio buttons.
                becomeMale.setChecked(true);
                becomeFemale.setChecked(false);
                if (checkInfo()) {
                    tvInput.setBackgroundResource(R.drawable.navigation_bar_color_bg);
                }
                break;
            case R.id.cb_become_female:
                becomeFemale.setChecked(true);
                becomeMale.setChecked(false);
                if (checkInfo()) {
                    tvInput.setBackgroundResource(R.drawable.navigation_bar_color_bg);
                }
                break;
            case R.id.cb_become_leader:
                // The leader choice is kept mutually exclusive the same way, but it plays no part
                // in checkInfo, so it never changes the button state.
                becomeLeader.setChecked(true);
                refuseLeader.setChecked(false);
                break;
            case R.id.cb_refuse_become_leader:
                refuseLeader.setChecked(true);
                becomeLeader.setChecked(false);
                break;
            case R.id.tv_input:
                checkInput();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the same conditions as checkInfo, on trimmed text. If any field is missing it returns
     * silently. When all are present but the contact fails RegularUtils.isPhone, an alert is shown
     * instead of starting the upload.
     */
    private void checkInput() {
        String filePath = recordLayout.getAudioPath();
        String educational = etEducational.getText().toString().trim();
        String introduction = etIntroduction.getText().toString().trim();
        String superiority = etSuperiority.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        boolean checkSex = becomeMale.isChecked() || becomeFemale.isChecked();
        if (checkSex && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(educational) &&
                !TextUtils.isEmpty(superiority) && !TextUtils.isEmpty(introduction)
                && !TextUtils.isEmpty(contact)) {
            if (!RegularUtils.isPhone(contact)) {
                showCrouton(R.string.illegal_telephone);
            } else {
                getToken();
            }
        }
    }

    private void showCrouton(int errCode) {
        // Pending alerts are cancelled first so only one shows at a time. No alert is made once
        // the activity is finishing.
        Crouton.cancelAllCroutons();
        if (!isFinishing()) {
            Crouton.makeText(this, errCode, Style.ALERT).show();
        }
    }

    private void getToken() {
        // The dialog is created lazily because closeDialog clears the reference, so each submit
        // may need a new one.
        if (dialog == null) {
            dialog = new CircleProgressDialog(this, getString(R.string.uploading));
        }
        dialog.show();
        RestClient.getApiService().getCourseToken(user.getDeviceid(),
                user.getVerify(), user.getUserId(), new Callback<QiniuTokenBean>() {
                    @Override
                    public void success(QiniuTokenBean qiniuTokenBean, Response response) {
                        // On success the dialog stays open while the recording uploads;
                        // uploadVoice or uploadServer closes it later.
                        if (null != qiniuTokenBean) {
                            String token = qiniuTokenBean.getToken();
                            uploadVoice(token);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        closeDialog();
                    }
                });
    }

    private void uploadVoice(final String token) {
        // The executor has a single thread, so repeated submits upload one after another rather
        // than in parallel.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The storage key comes from getUploadFileName. The final null means no extra
                // upload options are given.
                uploadManager.put(recordLayout.getAudioPath(), getUploadFileName(), token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(final String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    // The key the storage reports back is the one sent to the
                                    // server, tying the application to the uploaded audio.
                                    uploadServer(key);
                                } else {
                                    // The completion callback may not run on the main thread, so
                                    // the dialog is dismissed via runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeDialog();
                                        }
                                    });
                                }
                            }
                        }, null);
            }
        });
    }

    private void closeDialog() {
        // Safe to call repeatedly: it only dismisses a showing dialog, then drops the reference so
        // getToken builds a fresh one.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void uploadServer(String key) {
        String sex;
        // Validation requires one of the two boxes to be checked, so anything other than male is
        // reported as female.
        if (becomeMale.isChecked()) {
            sex = "male";
        } else {
            sex = "female";
        }
        RestClient.getApiService().getMemberApply(user.getDeviceid(),
                user.getUserId(), user.getVerify(), courseCode, key, recordLayout.getDuration(),
                etIntroduction.getText().toString().trim(), etEducational.getText().toString().trim(), sex,
                etContact.getText().toString().trim(), etSuperiority.getText().toString().trim(), new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> map, Response response) {
                        closeDialog();
                        // Boolean.TRUE.equals treats a null map, a missing "success" entry or a
                        // non-Boolean value all as failure. In that case the dialog closes but the
                        // form stays open for another try.
                        if (null != map && Boolean.TRUE.equals(map.get("success"))) {
                            // Subscribers such as IntroduceWebActivity use this event to hide
                            // their enroll entry.
                            EventBus.getDefault().post(new UpdateApplyStatusEvent(true));
                            finish();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeDialog();
                    }
                });
    }

    private String getUploadFileName() {
        // For example, user id 42 at 1000 ms gives "langMap/member_apply/42_1000.wav". The
        // timestamp keeps repeated uploads from the same user under different keys.
        return "langMap/member_apply/" + user.getUserId() + "_" +
                System.currentTimeMillis() + ".wav";
    }

    private void goToLeaderReadPage() {
        Intent intent = new Intent(EnrollDetailActivity.this, IntroduceWebActivity.class);
        intent.putExtra("url", "http://mobile-static.app.example/hybrid/index.html#/mobile/becomehead");
        intent.putExtra("title", getString(R.string.leader_droit_and_duty));
        intent.putExtra("course_code", courseCode);
        // can_apply=false makes the opened web page hide its enroll bar, so the user cannot open a
        // second application form from it.
        intent.putExtra("can_apply", false);
        startActivity(intent);
    }

    //计时
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //计时
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit of any of the four text fields and sets the button state both ways,
        // unlike the record callbacks.
        if (checkInfo()) {
            tvInput.setBackgroundResource(R.drawable.navigation_bar_color_bg);
        } else {
            tvInput.setBackgroundResource(R.drawable.shape_gary_full);
        }
    }

    /**
     * The button is active only with all four trimmed texts non-empty, a recording present and a
     * sex chosen.
     */
    private boolean checkInfo() {
        return !TextUtils.isEmpty(etEducational.getText().toString().trim()) &&
                !TextUtils.isEmpty(etIntroduction.getText().toString().trim()) &&
                !TextUtils.isEmpty(etContact.getText().toString().trim()) &&
                !TextUtils.isEmpty(etSuperiority.getText().toString().trim()) && !TextUtils.isEmpty(recordLayout.getAudioPath()) &&
                (becomeMale.isChecked() || becomeFemale.isChecked());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
