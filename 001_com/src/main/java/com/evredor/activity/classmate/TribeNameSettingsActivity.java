/*
 * Lets the user rename a group chat (a tribe) through the IM kit's tribe service, and shows an
 * audio icon that reflects background music playback. initData must run before initView, because
 * initView reads mTribeService and mTribeId to prefill the current name. On confirm, the trimmed
 * input is checked: empty input shows an alert, an unchanged name just closes, and any other name
 * is sent through modifyTribeInfo. The callback then posts UpdateTribesEvent and returns the new
 * name to the caller. The audio icon is refreshed in onResume and by MusicStopEvent, delivered on
 * the main thread through EventBus.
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

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdateTribesEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 修改讨论组名
 */
public class TribeNameSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page identifier written to KuyuApplication.curPageName when the page is created.
     */
    public static final String PAGE_NAME = "Y31";

    private EditText etNickName;
    private TextView tvSure;
    private ImageView imgBack;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    private YWIMKit mIMKit;
    /**
     * nickName holds the last non-empty trimmed input, and the success callback reads it to build
     * the result.
     */
    private String oldTribeName,nickName;
    private IYWTribeService mTribeService;
    private long mTribeId;
    /**
     * Created lazily on the first real rename, then reused for later submits.
     */
    private ModifyTribeInfoCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tribe_name_settings);
        // initData must come first because initView calls mTribeService.getTribe(mTribeId).
        initData();
        initView();
        // Registration lets onEventMainThread receive MusicStopEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {

        imgAudio = (ImageView)findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast relies on audio_anim producing an AnimationDrawable; onResume and the event
        // handler start and stop it.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity, and any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0){
                    intent = new Intent(TribeNameSettingsActivity.this, CardDetailsActivity.class);
                }else{
                    intent = new Intent(TribeNameSettingsActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });

        etNickName = (EditText) findViewById(R.id.et_nickname);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        // If no tribe is returned, oldTribeName stays null, so any non-empty input counts as a
        // change and triggers a modify call.
        YWTribe tribe = mTribeService.getTribe(mTribeId);
        if (tribe != null) {
            oldTribeName = tribe.getTribeName();
            if (!TextUtils.isEmpty(oldTribeName)) {
                etNickName.setText(oldTribeName);
                // Puts the cursor after the prefilled name so the user can edit it from the end.
                etNickName.setSelection(oldTribeName.length());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        try {
            // The icon is only managed when isHasPermission is false; otherwise its visibility is
            // left as the layout sets it.
            if (!PlayMusicService.isHasPermission()){
                imgAudio.setVisibility(View.VISIBLE);
                if(PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()){
                        animationDrawable.start();//开始动画
                    }
                }else{
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon; any other flag shows it, and the
            // animation only starts if music is playing.
            if(event.getFlag() == 0){
                try {
                    if(animationDrawable !=null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if(PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();//开始动画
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
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initData() {
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        mTribeService = mIMKit.getTribeService();
        // Falls back to id 0 when the caller passed no "tribe_id" extra.
        mTribeId = this.getIntent().getLongExtra("tribe_id", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // Trimming makes whitespace-only input count as empty; for example, "  abc " becomes
        // "abc".
        String input = etNickName.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            nickName = input;

            updateTribeInfo(nickName);
        } else {
            Crouton crouton = Crouton.makeText(this, R.string.Content_empty_prompt, Style.ALERT);
            crouton.show();
        }
    }

    private void updateTribeInfo(final String sTribeTitle) {
        // An unchanged name closes without a server call; for example, old "Study" and input
        // "Study " (trimmed to "Study") just finish.
        if(sTribeTitle.equals(oldTribeName)) {
            finish();
        } else {
            if (callback == null) {
                callback = new ModifyTribeInfoCallback();
            }
            try {
                // The call is asynchronous, and the outcome arrives in ModifyTribeInfoCallback.
                mTribeService.modifyTribeInfo(callback, mTribeId, sTribeTitle, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * An inner (non-static) class, so it can call setResult and finish and read nickName from the
     * activity.
     */
    class ModifyTribeInfoCallback implements IWxCallback {

        @Override
        public void onSuccess(Object... arg0) {
            // 更新讨论组列表界面的讨论组名称
            EventBus.getDefault().post(new UpdateTribesEvent());
            // The result carries the new name under "tribe_name" with RESULT_OK for the activity
            // that started this one for a result.
            Intent intent = new Intent();
            intent.putExtra("tribe_name", nickName);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(int arg0, String arg1) {
        }

        @Override
        public void onProgress(int arg0) {
        }
    }
}
