/*
 * Edits the current user's nickname inside one IM tribe and hands the new name back to the calling
 * screen as the "tribe_nick" result extra with RESULT_OK. onCreate runs init to get the IM kit,
 * tribe service and logged-in user id, then initData to read the intent extras. It then runs
 * initView, which depends on the type and old nickname that initData stored, and finally registers
 * with EventBus for music events. Confirming runs checkInput, which trims the text and only then
 * calls the tribe service through uploadModifiedUserNick. A title-bar note icon mirrors the music
 * service's playback state on resume and on each MusicStopEvent.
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

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTribeNameSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned to KuyuApplication.curPageName when the screen is created.
     */
    public static final String PAGE_NAME = "Y30";

    private EditText etNickName;
    private ImageView imgBack;
    private TextView tvSure;
    private TextView tvTitle;
    private TextView tv_prompt;

    public static final int TYPE_TRIBE  = 1;//部落
    public static final int TYPE_CLASS  = 2;//班级

    /**
     * From the "type" extra: TYPE_CLASS switches the title and prompt to the class wording, while
     * 0, TYPE_TRIBE or any other value keeps the group title.
     */
    private int type = 0;

    private YWIMKit mIMKit;
    private long tribeId; //群组ID

    private IYWTribeService mTribeService;

    private String nickName;
    private String userId;
    private String oldNick;

    private ImageView imgAudio;//播音符
    private AnimationDrawable animationDrawable = null;//播放动画

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tribe_name_settings);
        init();
        // initData must come before initView, because initView reads type and oldNick to pick the
        // title and prefill the field.
        initData();
        initView();
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void init() {
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        mTribeService = mIMKit.getTribeService();
        userId = WXAPI.getInstance().getLongLoginUserId();
    }

    private void initView(){
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0){
                    intent = new Intent(MyTribeNameSettingsActivity.this, CardDetailsActivity.class);
                }else{
                    intent = new Intent(MyTribeNameSettingsActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);

            }
        });

        etNickName = (EditText) findViewById(R.id.et_nickname);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tv_prompt = (TextView)findViewById(R.id.tv_tip);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        // With type 2, both the class title and the class prompt are set. With type 1, only the
        // title changes and the prompt keeps the layout's text.
        if (TYPE_CLASS == type){
            tvTitle.setText(getString(R.string.nickname_in_class));
            tv_prompt.setText(getString(R.string.set_alias_in_class));
        }else {
            tvTitle.setText(R.string.my_nickname_in_group);
        }
        tvSure = (TextView) findViewById(R.id.tv_right);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText(R.string.OK);
        tvSure.setOnClickListener(this);
        if(!TextUtils.isEmpty(oldNick)){
            etNickName.setText(oldNick);
            // Places the cursor after the last character of the prefilled nickname.
            etNickName.setSelection(oldNick.length());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is managed only when the music service reports no permission. It shows with
            // a running animation while music plays and is hidden with the animation stopped
            // otherwise.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent musicStopEvent) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon. Any other flag shows the icon and
            // starts the animation only when the service is still playing.
            if (musicStopEvent.getFlag() == 0) {//播放结束或者暂停
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {//继续播放
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying&& !animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } catch (Exception e) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(){
        Intent intent = getIntent();
        if(intent != null){
            tribeId = intent.getLongExtra("tribe_id", 0);
            oldNick = intent.getStringExtra("tribe_nick");
            type = intent.getIntExtra("type",0);
        }

        //判断参数是否合法
        if (tribeId == 0) {
            // A missing or 0 tribe id finishes the screen, because the nickname change needs a
            // tribe to target.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_right://确认修改昵称
                checkInput();
                break;
        }
    }

    private void checkInput(){
        // Leading and trailing spaces are dropped, so "  Tom " becomes "Tom". Input of only spaces
        // becomes empty and shows the input-nickname alert without any request.
        String nick = etNickName.getText().toString().trim();
        if(!TextUtils.isEmpty(nick)){
            nickName = nick;
            uploadModifiedUserNick(nickName);
        }
        else{
            Crouton.makeText(this,R.string.input_nickname, Style.ALERT).show();
        }
    }

    /**
     * 编辑昵称
     * @param userNick 用户昵称
     */

    private void uploadModifiedUserNick(final String userNick) {

        // 修改群名片
        mTribeService.modifyTribeUserNick(tribeId, mIMKit.getIMCore().getAppKey(), userId, userNick,new IWxCallback() {
            // The request carries this tribe id, the IM core's app key and the logged-in user id.
            // On success, the new nickname is put in the result as "tribe_nick" with RESULT_OK and
            // the screen closes.
            @Override
            public void onSuccess(Object... objects) {
                Intent resultData = new Intent();
                resultData.putExtra("tribe_nick", userNick);
                setResult(RESULT_OK, resultData);
                finish();
            }

            // Errors and progress updates have empty handlers, so after a failed request the
            // screen stays open with the typed text.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {

            }
        });

    }
}
