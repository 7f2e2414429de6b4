/*
 * Shows the detail of one praise record: the course label, its recording, the praise count and the
 * praising user's profile. initData reads the course name, record id, form code and praising user
 * id from the launching intent, and initView, which must run after it, builds the course label
 * locally and asks the server for the record only when both ids are present. The Retrofit callback
 * hands the returned record to updateView, which fills the voice player and user views and makes
 * the avatar open that user's profile.
 */
package com.evredor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.bean.PraiseInfo;
import com.evredor.bean.PraiseRecord;
import com.evredor.bean.UserPraiseDetail;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.PlayVoiceView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserPraiseDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvNum;
    private CircleImageView imgAvatar;
    private CircleImageView imgCountry;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvCourse;

    private User user;

    private String courseName = "";
    private String recordId = "";
    private String formCode = "";
    private String praiseUserId = "";
    private PlayVoiceView playVoiceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_praise_detail);

        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The current user's device id, verify value and user id are sent with the detail request
        // in getData.
        user = KuyuApplication.getUser_2();
        // Each value becomes null when its extra is missing, which the TextUtils.isEmpty checks in
        // initView treat as empty.
        courseName = getIntent().getStringExtra("course_name");
        recordId = getIntent().getStringExtra("record_id");
        formCode = getIntent().getStringExtra("form_code");
        praiseUserId = getIntent().getStringExtra("praise_user_id");
    }

    /**
     * 初始化界面
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.praise_detail));

        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        imgCountry = (CircleImageView) findViewById(R.id.img_country);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvCourse = (TextView) findViewById(R.id.tv_course);
        playVoiceView = (PlayVoiceView) findViewById(R.id.pv_answer);
        tvNum = (TextView) findViewById(R.id.tv_praise_num);

        // Without both course name and form code the course line keeps its layout text; with both,
        // the formatted course name is followed directly by the formatted form code.
        if (!TextUtils.isEmpty(formCode) && !TextUtils.isEmpty(courseName)) {
            String course = String.format(getResources().getString(R.string.course_xx), courseName);
            String form = StringUtil.formatFormCode(this, formCode);
            tvCourse.setText(course + form);
        }
        // Without both ids no request is made and the detail views stay as laid out.
        if (!TextUtils.isEmpty(recordId) && !TextUtils.isEmpty(praiseUserId)) {
            getData();
        }
    }

    private void getData() {
        RestClient.getApiService().getPraiseDetail(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                praiseUserId,
                recordId,
                new Callback<UserPraiseDetail>(){

                    @Override
                    public void success(final UserPraiseDetail detail, Response response) {
                        // A reply without a record changes nothing, and a failure only prints the
                        // stack trace, so the screen keeps its initial content in both cases.
                        if (detail != null && detail.getRecord() != null) {
                            PraiseRecord record = detail.getRecord();
                            updateView(record);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                    }
                }
        );
    }

    private void updateView(PraiseRecord record) {
        playVoiceView.setSoundUrl(record.getSound_url());
        // Concatenation with an empty string turns the count into text before display.
        tvNum.setText(record.getPraise_num() + "");
        // Avatar, flag, name, description and the avatar's click handler are set only when praiser
        // info is present.
        if (record.getPraise_user_info() != null) {
            final PraiseInfo info = record.getPraise_user_info();
            String avatar = info.getPhoto();
            ImageLoader.show(this, avatar, R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
            String countryFlag = info.getCountry_flag();
            ImageLoader.show(this, countryFlag, imgCountry, false);
            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserPraiseDetailActivity.this, UserInfoDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The profile screen receives the praising user's id under "other_user_id".
                    bundle.putString("other_user_id", info.getUser_id());
                    intent.putExtras(bundle);
                    UserPraiseDetailActivity.this.startActivity(intent);
                }
            });

            tvName.setText(info.getNickname());
            tvDesc.setText(getResources().getString(R.string.praise_desc));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is handled.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
