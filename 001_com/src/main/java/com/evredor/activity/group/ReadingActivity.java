/*
 * Builds the screen where a user creates or edits a dated reading practice for a group, made of up
 * to 300 characters of text and an audio clip, and sends it to the server through Retrofit.
 * initData reads the entry, date, group id and list of taken dates from the launching Intent, then
 * decides whether the entry is new, editable or locked to its text. Both the complete button and
 * the recorder's onFinish callback run doSumit to validate and then add_reading to send. The
 * fields soundUrl, timeL, content and sDate are shared: several callbacks write them, and the
 * submit path reads them. A small audio icon follows PlayMusicService playback through onResume
 * and EventBus MusicStopEvent posts.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.ReadItem;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.UploadQiniuUtils;
import com.evredor.view.AudioClickLayout;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.datepicker.TimePickerView;
import com.evredor.view.uilalertview.AlertDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ReadingActivity extends BaseActivity implements View.OnClickListener, AudioClickLayout.onRecordListener {

    /**页面标识*/
    public final static String PAGE_NAME = "Y35";
    private LinearLayout ll_date;
    private TextView tv_date;
    private TextView completeBtn,tvLimit;
    private ImageView ft_left;
    private EditText et_content;
    /**
     * Entry being edited, taken from the Intent extra "item"; null means a new reading, and
     * add_reading then omits the reading id.
     */
    private ReadItem item;
    private boolean isSucess = false;
    private String sDate, content, soundUrl,groupID,nowDate;
    /**
     * Length of the clip in soundUrl, as reported by the recorder or by the existing entry.
     */
    private int timeL;
    private AudioClickLayout audioSendLayout;
    private User user;
    private TimePickerView pvTime;
    /**
     * Dates that already have a practice; the date picker refuses any of these.
     */
    private ArrayList<CharSequence> dateList;
    private AnimationDrawable animationDrawable;
    private ImageView imgAudio;
    private TextView tv_language;
    private AlertDialog okDialog;
    public CircleProgressDialog dialog;
    /**
     * Kept so that initData, which runs after onCreate has stored it, can restore text and date
     * after the activity is recreated.
     */
    private Bundle savedInstanceState;
    private OkHttpClient client = new OkHttpClient();
    /**
     * Shared by every downloadFile attempt and never reset, so at most three retries after
     * exceptions happen over the activity's lifetime.
     */
    private int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        this.savedInstanceState = savedInstanceState;
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData();
        initListener();
        // Registration is needed for onEventMainThread to receive MusicStopEvent; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initListener() {
        ft_left.setOnClickListener(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        item = (ReadItem) getIntent().getSerializableExtra("item");
        sDate = getIntent().getStringExtra("sDate");
        groupID = getIntent().getStringExtra("groupId");
        dateList = getIntent().getCharSequenceArrayListExtra("dateList");
        nowDate = DateUtils.getNowDate();
        // An entry counts as new when it is missing or has empty content; otherwise its text and
        // date are shown for editing.
        if (item == null || TextUtils.isEmpty(item.getContent())) {
            tv_language.setText(getString(R.string.create_practise));
        } else {
            tv_language.setText(getString(R.string.edit_practise));
            tv_date.setText(sDate);
            et_content.setText(item.getContent());
            /**当天日期>练习日期，此练习将不可编辑*/
            if(nowDate.compareTo(sDate) > 0){
                // The dates are compared as strings, so this works as a date check only when both
                // share one zero-padded format. A past practice keeps its text locked and leaves
                // soundUrl unset, so the complete button falls back to the recorder's clip.
                et_content.setEnabled(false);
            } else {
                // For today or a future date, the existing audio is preloaded, so submitting
                // without recording again keeps the stored clip.
                soundUrl = item.getSound_url();
                timeL = item.getSound_time();
                audioSendLayout.setSoundUrl(item.getSound_url(), item.getSound_time());
            }
        }

        // Saved values replace the Intent values, so edits made before a rotation survive it.
        if (savedInstanceState != null) {
            sDate = savedInstanceState.getString("sDate");
            content = savedInstanceState.getString("content");
            tv_date.setText(sDate);
            et_content.setText(content);
        }
    }

    private void initView() {
        dialog = new CircleProgressDialog(this, 1);
        ft_left = (ImageView) findViewById(R.id.left);
        completeBtn = (TextView) findViewById(R.id.complete);
        completeBtn.setOnClickListener(this);
        tv_language = (TextView) findViewById(R.id.include_study_tv_language);
        tv_date = (TextView) findViewById(R.id.tv_date);
        et_content = (EditText) findViewById(R.id.et_content);
        tvLimit = (TextView) findViewById(R.id.tv_limit);
        tvLimit.setText(String.format(getString(R.string.xx_words_limit),"300"));
        // The field is not focusable until tapped, so the keyboard does not open when the screen
        // appears; the click handler below enables focus and shows the keyboard.
        et_content.setFocusableInTouchMode(false);
        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_content.setFocusableInTouchMode(true);
                et_content.requestFocus();
                showKeyboard();
            }
        });
        et_content.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text as it was before the edit. The hint therefore
                // stays visible while the first character is typed and hides on the next change.
                if (s.length() == 0){
                    tvLimit.setVisibility(View.VISIBLE);
                } else {
                    tvLimit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_date.setOnClickListener(this);
        audioSendLayout = (AudioClickLayout) findViewById(R.id.audio_layout);
        audioSendLayout.setOnRecordListener(this);
        // The recorder's listener is this activity, so onFinish and onDelete below receive its
        // results.
        audioSendLayout.setVisibility(View.VISIBLE);
        audioSendLayout.setMaxSoundLength(180000L);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // A show type of 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if(PlayMusicService.getShowType()==0){
                    intent = new Intent(ReadingActivity.this,CardDetailsActivity.class);
                }else{
                    intent = new Intent(ReadingActivity.this,NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void showDialog() {
        // The check stops the progress dialog from being shown twice when a submit repeats.
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    private void dismissDialog() {
        // Dismissal sits in a try block, so an exception from the dialog is only logged.
        try {
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        try{
            // The icon is managed only when isHasPermission returns false. It is visible and
            // animating while PlayMusicService is playing, and hidden and stopped otherwise.
            if(!PlayMusicService.isHasPermission()){
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if(!animationDrawable.isRunning()){
                        animationDrawable.start();
                    }
                } else {
                    if(animationDrawable.isRunning()){
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Any recording still in progress is stopped when the activity leaves the screen.
        if(audioSendLayout != null){
            audioSendLayout.stopRecording();
        }
        super.onStop();
    }

    /**
     *
     * 播放停止/开始
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event){

        if(!PlayMusicService.isHasPermission()){

            // A flag of 0 means playback stopped, so the animation halts and the icon hides. Any
            // other flag shows the icon but starts the animation only if the service reports that
            // it is playing.
            if(event.getFlag()==0){
                try{
                    if(animationDrawable!=null){
                        if (animationDrawable.isRunning()){
                            animationDrawable.stop();
                        }
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                try{
                    imgAudio.setVisibility(View.VISIBLE);
                    if(PlayMusicService.isPlaying){
                        if(!animationDrawable.isRunning()){
                            animationDrawable.start();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {


        super.onDestroy();
        try{
            // This mirrors the registration in onCreate.
            EventBus.getDefault().unregister(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            case R.id.complete:
                // Taps that come within 500 ms of the previous one are ignored, so one press
                // cannot send two requests.
                if (!ClickCheckUtils.isFastClick(500)) {
                    // With no existing or earlier clip, the recorder's current path and duration
                    // are used; an empty path then fails doSumit.
                    if(TextUtils.isEmpty(soundUrl)){
                        timeL = (int) audioSendLayout.getDuration();
                        soundUrl = audioSendLayout.getAudioPath();
                    }
                    // doSumit also refreshes content and sDate from the views, and add_reading
                    // then sends those values.
                    if(doSumit()){
                        showDialog();
                        add_reading();
                    }
                }
                break;
            case R.id.ll_root:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ll_date:
                pvTime = new TimePickerView(ReadingActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);

                    // The picker offers the current year through five years ahead, starting from
                    // DateUtils.getSpecifiedDay.
                    pvTime.setRange(year, year+5);
                    pvTime.setTime(DateUtils.getSpecifiedDay());
                    pvTime.setCyclic(false);
                    pvTime.setCancelable(true);
                    //时间选择后回调
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // sDate is set before the duplicate check, but doSumit reads the date
                            // again from tv_date, so a rejected date is never submitted.
                            sDate = DateUtils.getDateFormat2(date);
                            /** 判断日期是否存在 */
                            if (dateList != null && dateList.contains(sDate)) {
                                okDialog = new AlertDialog(mContext).builder()
                                        .setMsg(getString(R.string.time_exist))
                                        .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                okDialog.dismissDialog();
                                            }
                                        });
                                okDialog.show();
                            } else {
                                tv_date.setText(sDate);
                            }
                        }
                    });
                    pvTime.show();
                break;
        }

    }

    private void uploadAudioMaterial(){
        try{
            // After a successful submit, the recorded clip is also handed to UploadQiniuUtils as
            // an AudioMaterial holding the user id, local path and current time; failures are only
            // logged.
            if(audioSendLayout.getAudioPath() != null){
                UploadQiniuUtils utils = UploadQiniuUtils.getUploadQiniuUtils();
                AudioMaterial material
                    = new AudioMaterial(user.getUserId(),"","",audioSendLayout.getAudioPath(), DateUtils.getDetailTime(),"","");
                utils.uploadToQiniu(material);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘的曲线救国
     *
     * @param ev
     * @return
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果不识别这些手势键 可以尝试添加其他的 手势键
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each finger-down, the keyboard is hidden if the focused view is an EditText and
            // the touch falls outside it; the event is still dispatched as usual.
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据 EditText 所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击 EditText 时不用隐藏软键盘
     *
     * @param v
     *            当前聚焦的控件
     * @param event
     *            点击事件
     * @return boolean true:隐藏 false:不隐藏
     */

    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // The bounds are compared in window coordinates with strict inequalities. For example,
        // with left 20 and width 100, x 50 counts as inside (false), while x 120, which equals
        // right, counts as outside (true).
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击 EditText 的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // A null focus or a focus on a view other than an EditText never hides the keyboard here.
        return false;
    }

    private boolean doSumit() {
        content = et_content.getText().toString();
        // The displayed date has its dashes turned into slashes, which is the form the server
        // receives.
        sDate = tv_date.getText().toString().replace("-", "/");
        if (TextUtils.isEmpty(sDate)) {
            Toast.makeText(mContext,getString(R.string.release_time_empty_prompt),Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, getString(R.string.content_empty), Toast.LENGTH_SHORT).show();
            return false;
        }

        // This limit matches the 300 shown in tvLimit at setup.
        if (content.length()> 300) {
            Toast.makeText(mContext, String.format(getString(R.string.exceed_xx_characters),"300"), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(soundUrl) || (!new File(soundUrl).exists() && !soundUrl.startsWith("http://"))){
            Toast.makeText(mContext, getString(R.string.empty_practise_content_prompt), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void add_reading() {
        TypedFile sound = null;
        if (!soundUrl.startsWith("http://")) {
            sound = new TypedFile("mp3", new File(this.soundUrl));
        }
        retrofit.Callback<Map<String,Object>> callback = new retrofit.Callback<Map<String,Object>>() {

            @Override
            public void success(Map<String,Object> value, Response response) {
                // On success the dialog closes, the caller receives result code 101, the clip is
                // copied to Qiniu and the screen finishes.
                dismissDialog();
                isSucess = true;
                setResult(101);
                uploadAudioMaterial();
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure only the progress dialog closes; the inputs stay, so the user can
                // submit again.
                dismissDialog();
            }
        };
        // A new entry uses the overload without a reading id, sending sound even when null. An
        // edit without a new file leaves the file out, and an edit with a new file sends both the
        // file and the id.
        if (item == null) {
            RestClient.getApiService().add_reading(
                    user.getDeviceid()
                    , user.getVerify(), user.getUserId(), groupID, content, timeL, sound,sDate, callback);
        } else {
            if (sound == null) {
                RestClient.getApiService().add_reading(
                        user.getDeviceid()
                        , user.getVerify(), user.getUserId(), groupID, content, timeL,sDate,item.getReading_id(), callback);
            } else {
                RestClient.getApiService().add_reading(
                        user.getDeviceid()
                        , user.getVerify(), user.getUserId(), groupID, content, timeL, sound,sDate,item.getReading_id(), callback);
            }
        }

    }

    @Override
    public void onFinish(long duration, String path) {
        // The recorder finishing submits right away when validation passes; the recorder is reset
        // before the request is sent.
        soundUrl = path;
        timeL = (int) duration;
        if (doSumit()) {
            audioSendLayout.reset();
            add_reading();
        }
    }

    @Override
    public void onDelete() {
        // Only a local recording is deleted; a remote URL is just cleared. The complete button
        // then falls back to the recorder's clip.
        if (!TextUtils.isEmpty(soundUrl)&&!soundUrl.startsWith("http://")) {
            File tmp = new File(soundUrl);
            if (tmp.exists()) {
                tmp.delete();
            }
        }
        soundUrl = "";

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        content = et_content.getText().toString();
        sDate = tv_date.getText().toString();
        // State is saved only when a date is set; otherwise a recreated activity keeps the Intent
        // values from initData.
        if (!TextUtils.isEmpty(sDate)) {
            outState.putString("sDate", sDate);
            outState.putString("content", content);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Touches that no view consumes hide the keyboard, and the result reports whether it was
        // actually hidden.
        return imm.hideSoftInputFromWindow(et_content.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though the field only became focusable in the click
        // handler.
        imm.showSoftInput(et_content,InputMethodManager.SHOW_FORCED);
    }

    private void downloadFile(final String url) {
        // The current time in milliseconds names the cached mp3, so each download writes a new
        // file.
        final String name = System.currentTimeMillis() + "";
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure reissues the request for the same URL.
                downloadFile(url);
            }

            @Override
            public void onResponse(final com.squareup.okhttp.Response response) throws IOException {
                // Copying the body runs on the application executor, not on the OkHttp callback
                // thread.
                KuyuApplication.application.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A response that is not successful triggers another request for the same
                        // URL.
                        if (!response.isSuccessful()) {
                            downloadFile(url);
                        }
                        try {
                            InputStream is = response.body().byteStream();
                            BufferedInputStream input = new BufferedInputStream(is);
                            File file = new File(AppConfiguration.cacheDir + File.separator + "reading");
                            // The "reading" folder is created with mkdir, so the cache directory
                            // itself must already exist.
                            if(!file.exists() && !file.isDirectory()){
                                file.mkdir();
                            }
                            File tmpFile = new File(AppConfiguration.cacheDir + File.separator + "reading" + File.separator + name + ".mp3");
                            if (!tmpFile.exists()) {
                                tmpFile.createNewFile();
                            }
                            OutputStream output = new FileOutputStream(tmpFile);
                            try {
                                byte[] data = new byte[1024];
                                long total = 0;
                                int count;
                                // The body is copied in 1024-byte chunks until read returns -1.
                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    output.write(data, 0, count);
                                }
                                output.flush();
                                // soundUrl now points to the local copy, while the recorder view
                                // receives the entry's remote URL and length, so item must be
                                // non-null here.
                                soundUrl = tmpFile.getAbsolutePath();
                                audioSendLayout.setSoundUrl(item.getSound_url(), item.getSound_time());
                            } finally {
                                // The streams are closed in finally, so they are released even
                                // when the copy throws.
                                if (output != null)
                                    output.close();
                                if (input != null)
                                    input.close();
                                if (is != null)
                                    is.close();
                            }
                        } catch (Exception e) {
                            // Exceptions trigger another download only while retryCount is below
                            // 3; after that the error is dropped.
                            if (retryCount < 3) {
                                retryCount++;
                                downloadFile(url);
                            }
                        }
                    }
                });

            }
        });
    }
}
