/*
 * Edits the IM remark (display name) for one contact whose IM id arrives in the "user_id" extra.
 * On open, the field is pre-filled with the contact's current show name from the IM contact
 * service. On confirm, the trimmed text is sent through chgContactRemark, and the screen closes on
 * success or error. An animated audio icon follows PlayMusicService: MusicStopEvent and onResume
 * toggle its visibility and animation, and tapping it opens a card detail screen. Registering with
 * EventBus in onCreate is paired with unregistering in onDestroy.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.ImageToast;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加备注界面
 */

public class SettingRemarkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 顶部工具栏
     */
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvSure;
    private String imUserId;
    private ImageView imgAudio;
    private String appkey;
    private EditText etRemark;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_remark);
        // initdata must run first, because initview reads imUserId and appkey to pre-fill the
        // remark.
        initdata();
        initview();
        // Registration comes after the views exist, because the event handler touches imgAudio and
        // animationDrawable.
        EventBus.getDefault().register(this);
    }

    private void initdata() {
        imUserId = getIntent().getStringExtra("user_id");
        appkey = LoginSampleHelper.getInstance().getIMKit().getIMCore().getAppKey();
    }

    private void initview() {

        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The animation drawable is the one set on the line above. The event handler and onResume
        // start and stop it.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity, and any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(SettingRemarkActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(SettingRemarkActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_right);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText(getString(R.string.OK));
        tvSure.setOnClickListener(this);
        etRemark = (EditText) findViewById(R.id.et_add_remark);
        // The field is pre-filled only when the id, the app key and the contact service are all
        // present. The cursor is then moved to the end of the name.
        if (imUserId != null && appkey != null && getContactService() != null) {
            String nickName = getContactService().getRichContentContact(imUserId, appkey).getShowName();
            if (!TextUtils.isEmpty(nickName)) {
                etRemark.setText(nickName);
                etRemark.setSelection(nickName.length());
            }
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.add_remarks_title));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent stopEvent) {

        // Events are ignored entirely while isHasPermission() is true. Flag 0 stops the animation
        // and hides the icon. Any other flag shows the icon, starting the animation only while
        // music is playing.
        if (!PlayMusicService.isHasPermission()) {
            if (stopEvent.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying && !animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // Applies the same rule on every resume. The icon is shown and animating while music
            // plays, and stopped and hidden otherwise. Exceptions are printed and swallowed.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // The text is trimmed, and an empty remark is still sent.
        String newName = etRemark.getText().toString().trim();
        changeRemark(newName);
    }

    /**
     * Returns null when the IM kit or its contact service is missing. Callers check this before
     * using it.
     */
    private IYWContactService getContactService() {
        return LoginSampleHelper.getInstance().getIMKit() != null && LoginSampleHelper.getInstance().getIMKit().getContactService() != null ? LoginSampleHelper.getInstance().getIMKit().getContactService() : null;
    }

    private void changeRemark(String newName) {
        // If any prerequisite is missing, tapping confirm does nothing and the screen stays open.
        if (imUserId != null && appkey != null && getContactService() != null) {
            showProgressDialog();
            getContactService().chgContactRemark(imUserId, appkey, newName, new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    closeProgressDialog();
                    finish();
                }

                @Override
                public void onError(int i, String s) {
                    closeProgressDialog();
                    ImageToast.falseToast(getString(R.string.fail));
                    finish();
                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }
}
