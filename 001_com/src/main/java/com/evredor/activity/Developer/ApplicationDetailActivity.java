/*
 * Shows one membership application, fetched by its id, and lets the viewer accept or reject it.
 * doInit reads the current user and the "applyId" extra, binds the views, then getData requests
 * the details and fills the views if the screen is still open. Tapping agree or ignore calls
 * setApplyResult, which posts "Y" or "N" for the same id while a progress dialog is shown. On
 * success it broadcasts UpdateRegularMemberEvent, returns RESULT_OK with the id under "apply_id",
 * and finishes. Voice playback is stopped and released whenever the screen pauses.
 */
package com.evredor.activity.Developer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.CommonResult;
import com.evredor.bean.developer.MapApplyWrapper;
import com.evredor.bean.event.UpdateRegularMemberEvent;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MediaPlayerHelper;
import com.evredor.utils.TimeUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.PlayVoiceCircleView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 申请详情页
 */
public class ApplicationDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgAvatar;
    private TextView tvNickName;
    private ImageView imgGender;
    private TextView tvPhone;
    private TextView tvDate;
    private TextView tvReading;
    private PlayVoiceCircleView plPlayVoiceView;
    private TextView tvSoundTime;
    private TextView tvReason;
    private TextView tvEducational;
    private TextView tvIntroduction;
    private TextView tvAgree;
    private TextView tvIgnore;

    /**
     * Current user from the application object; its device id, verify value and user id are sent
     * with both requests.
     */
    private User user;
    /**
     * Id of the application on screen; when it is null or empty, neither getData nor
     * setApplyResult sends anything.
     */
    private String applyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView, because initView looks up every view in it.
        setContentView(R.layout.activity_application_detail);

        user = KuyuApplication.getUser_2();
        applyId = getIntent().getStringExtra("applyId");
        // Views are bound before getData starts, because the request callback writes into these
        // fields.
        initView();
        getData();
    }


    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops and releases the helper's media player, so a clip started from the voice view does
        // not keep playing after the screen leaves the foreground.
        MediaPlayerHelper.stopAndRelease();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; agree and ignore pass true or false to setApplyResult.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_agree:
                setApplyResult(true);
                break;
            case R.id.tv_ignore:
                setApplyResult(false);
                break;
        }
    }
    private void initView(){
        //头部
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.applicaiton_details);
        tvNickName = (TextView) findViewById(R.id.tv_nick_name);
        imgGender = (ImageView) findViewById(R.id.img_gender);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvReading = (TextView) findViewById(R.id.tv_reading);
        plPlayVoiceView = (PlayVoiceCircleView) findViewById(R.id.pl_play_voice_view);
        tvSoundTime = (TextView) findViewById(R.id.tv_sound_time);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        tvEducational = (TextView) findViewById(R.id.tv_educational);
        tvIntroduction = (TextView) findViewById(R.id.tv_introduction);
        //底部
        tvIgnore = (TextView) findViewById(R.id.tv_ignore);
        // Both bottom buttons get the same fixed tint. SRC_IN keeps the background drawable's
        // shape and replaces only its colour.
        tvIgnore.getBackground().setColorFilter(-8929177, PorterDuff.Mode.SRC_IN);
        tvIgnore.setOnClickListener(this);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        tvAgree.getBackground().setColorFilter(-8929177, PorterDuff.Mode.SRC_IN);
        tvAgree.setOnClickListener(this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        imgAvatar.setOnClickListener(this);
    }

    /**
     * Requests the application by applyId and copies its fields into the views. When the id is
     * missing, the views keep their layout defaults.
     */
    private void getData() {
        if(!TextUtils.isEmpty(applyId)){
            RestClient.getApiService().getApplyDetails(user.getDeviceid(), user.getVerify(), user.getUserId(),
                    applyId, new Callback<MapApplyWrapper>() {
                @Override
                public void success(MapApplyWrapper mapApplyWrapper, Response response) {
                    // The response can arrive after the user has left, so it is dropped if the
                    // activity is finishing. A null wrapper or a null apply also leaves the views
                    // untouched.
                    if (!isFinishing()) {
                        if(mapApplyWrapper != null) {
                            MapApplyWrapper.ApplyBean apply = mapApplyWrapper.getApply();
                            if(apply != null){
                                ImageLoader.show(ApplicationDetailActivity.this, apply.getPhoto(), R.drawable.default_avatar,
                                        R.drawable.default_avatar, imgAvatar, false);
                                tvNickName.setText(apply.getNickname());
                                tvPhone.setText(apply.getPhonenumber());
                                imgGender.setImageResource(apply.isFemale() ? R.drawable.gender_female : R.drawable.gender_male);
                                tvDate.setText(DateUtils.getTimeByLan(apply.getCreated_time()));
                                // The reading prompt is a fixed string resource, not a value from
                                // the response.
                                tvReading.setText(R.string.protection_announce);
                                try{
                                    // The sound time arrives as a string of seconds. If it is null
                                    // or not a number, the exception is swallowed and only the
                                    // duration label stays unset; the remaining fields below are
                                    // still filled.
                                    int soundTime = Integer.parseInt(apply.getSound_time());
                                    tvSoundTime.setText(TimeUtils.secondsToMinutes(soundTime) + "\"");
                                }catch(Exception e){
                                }
                                // Only the URL is handed over here; playback happens inside the
                                // play view.
                                plPlayVoiceView.setSoundUrl(apply.getSound_url());
                                tvEducational.setText(apply.getEducation());
                                tvIntroduction.setText(apply.getDescription());
                                tvReason.setText(apply.getAdvantage());
                            }
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Any network or conversion error ends in the generic request-failed toast.
                    onFailure();
                }
            });
        }
    }

    /**
     * Sends the decision for applyId: true is sent as "Y", false as "N". The progress dialog
     * opened here is closed in both the success and the failure callback.
     */
    private void setApplyResult(boolean b) {
        if(!TextUtils.isEmpty(applyId)){
            showProgressDialog();
            RestClient.getApiService().postApplyResult(user.getDeviceid(), user.getUserId(), user.getVerify(),
                    applyId, b ? "Y" : "N", new Callback<CommonResult>() {
                        @Override
                        public void success(CommonResult commonResult, Response response) {
                            if (!isFinishing()) {
                                closeProgressDialog();
                                // Subscribers to UpdateRegularMemberEvent are told the decision
                                // went through. The caller also receives the handled id under
                                // "apply_id" in the result intent.
                                EventBus.getDefault().post(new UpdateRegularMemberEvent());
                                Intent intent = new Intent();
                                intent.putExtra("apply_id", applyId);
                                ApplicationDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                                ApplicationDetailActivity.this.finish();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // On failure the dialog is dismissed and the screen stays open without
                            // a toast, so the user can tap again.
                            closeProgressDialog();
                            error.printStackTrace();
                        }
                    }
            );
        }
    }

    /**
     * Shows the request-failed toast unless the activity is already finishing.
     */
    private void onFailure() {
        if (!isFinishing()) {
            ImageToast.falseToast(getString(R.string.fail_request));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
