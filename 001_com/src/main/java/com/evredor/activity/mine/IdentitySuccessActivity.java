/*
 * Shows a verified user's identity details and lets them withdraw the verification. On start it
 * sets the photo, hides the content behind a loading view and requests the application status.
 * When the user has applied and the state is 1, it reveals the ID-number label with the masked
 * number and shows the real name. Cancelling goes through a confirmation dialog and then a cancel
 * request. Its success stores the user with authen state -1, posts UpdatePersonInfoEvent on
 * EventBus and replaces this page with IdentityQualificationActivity. A failed status request
 * switches to the no-network view, whose retry repeats it.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.ApplicationStatus;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 已认证用户
 */
public class IdentitySuccessActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {
    private ImageView back;
    private TextView tvTitle;
    private TextView cancelVerify;
    private CircleImageView userPhoto;
    private TextView userName;
    private TextView idCardTip;
    private TextView idCard;
    /**
     * Result of the latest status response, or null when the response or its result was missing.
     */
    private ApplicationStatus.ResultBean result;
    /**
     * Progress dialog for the cancel request. It is set back to null after dismissal, so the next
     * request creates a new one.
     */
    private CircleProgressDialog dialog;
    private User user;
    private AlertDialog cancelDialog;
    private ImageView ivVhead;
    private MultipleStatusView msView;
    private LinearLayout normalLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_authentication_ok);
        initData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the status again only while the ID-number label is still invisible. The label
        // stays invisible until a response with has_apply and state both 1 reveals it.
        if(View.INVISIBLE == idCardTip.getVisibility()){
            getIDNumber();//获取身份证号
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // 获取登陆用户
        user = KuyuApplication.getUser_2();
    }

    private void initViews() {
        normalLayout = (LinearLayout)findViewById(R.id.normal_linear);
        msView = (MultipleStatusView)findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        back = (ImageView) findViewById(R.id.img_back);
        ivVhead = (ImageView) findViewById(R.id.iv_v_success);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.qualification));
        idCardTip = (TextView) findViewById(R.id.tv_identity);
        userPhoto = (CircleImageView) findViewById(R.id.iv_user_photo);
        userName = (TextView) findViewById(R.id.tv_user_name);
        idCard = (TextView) findViewById(R.id.tv_user_identity);
        cancelVerify = (TextView) findViewById(R.id.tv_cancel_verify);
        back.setOnClickListener(this);
        cancelVerify.setOnClickListener(this);

        //设置头像
        ImageLoader.show(this, user.getPhoto(), userPhoto, false);

        normalLayout.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getIDNumber();
    }

    private void getIDNumber() {
        RestClient.getApiService().applicationStatus(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<ApplicationStatus>() {
            @Override
            public void success(ApplicationStatus applicationStatus, retrofit.client.Response response) {
                // Content is shown on any success, even when the result is null or the state is
                // not 1. In that case only the photo has been set.
                msView.closeLoadingView();
                normalLayout.setVisibility(View.VISIBLE);
                result = applicationStatus != null ? applicationStatus.getResult() : null;
                if (applicationStatus != null && result != null) {
                    if(1 == result.getHas_apply()) {
                        String id_number = result.getId_number();
                        if (1 == result.getState()) {   //1：认证成功
                            idCardTip.setVisibility(View.VISIBLE);
                            // The number is masked before display by idCardReplaceWithStar.
                            idCard.setText(idCardReplaceWithStar(id_number));
                            // The name view is left unchanged when the response has no real name.
                            if (!TextUtils.isEmpty(result.getReal_name())) {
                                userName.setText(result.getReal_name());
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                normalLayout.setVisibility(View.GONE);
                msView.show(MultipleStatusView.NO_NET);
            }
        });
    }

    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.img_back) {
            finish();
        } else if (vId == R.id.tv_cancel_verify) {
            cancrlVerity();
        }
    }

    private void cancrlVerity() {
        // Confirming starts the cancel request. The negative button dismisses the dialog only if
        // it is showing.
        cancelDialog = new AlertDialog(this).builder().setMsg(getString(R.string.cancel_verify)).setPositiveButton(getString(R.string.OK), getResources().getColor(R.color.schedule_text_doing_color), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelVerifyData();
            }
        }).setNegativeButton(getString(R.string.cancel), Color.BLACK, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelDialog.isShowing()) {
                    cancelDialog.dismissDialog();
                }
            }
        });
        cancelDialog.setCancelable(false);
        cancelDialog.show();
    }


    private void cancelVerifyData() {
        // A second call while a dialog is still pending reuses it instead of creating another.
        if (dialog == null) {
            dialog = new CircleProgressDialog(this);
            dialog.show();
        }
        RestClient.getApiService().cancelVerify(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> stringObjectMap, Response response) {
                ivVhead.setVisibility(View.GONE);
                // The application's stored user is re-read, its authen state set to -1 and saved,
                // then set back on KuyuApplication so later reads see the new state.
                User userSave = KuyuApplication.getUser_2();
                userSave.setAuthenState(-1);
                userSave.save();
                KuyuApplication.setUser(userSave);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Listeners of UpdatePersonInfoEvent are notified before this page is replaced by
                // the qualification screen.
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                startActivity(new Intent(IdentitySuccessActivity.this, IdentityQualificationActivity.class));
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure only the dialog is closed; the page stays as it was, with no message.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

    /**
     * 隐藏身份证号码，显示前四位，后四位
     */
    public static String idCardReplaceWithStar(String args) {
        // Each digit with four digits before it and four after becomes '*', so 1234567890 turns
        // into 1234**7890. The lookarounds test the original text, so masked digits still count
        // for their neighbours. A trailing non-digit such as X fails the four-digit lookahead, so
        // 17 digits plus X keeps its last five characters visible.
        String idCard = replaceAction(args, "(?<=\\d{4})\\d(?=\\d{4})");
        return idCard;
    }

    private static String replaceAction(String args, String regular) {
        return args.replaceAll(regular, "*");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        // Waits 500 ms through the inherited handler before requesting again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIDNumber();
            }
        }, 500);
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // This page logs an empty parameter map.
        logPageParams = CollectKeyDataUtils.getJsonParams(stringObjectHashMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }
}
