/*
 * Lets the user pick contacts from a contact-list fragment and either add them to an existing IM
 * tribe or create a new tribe from them through the REST API, while mirroring the background music
 * player's state in a title-bar note icon. onCreate reads the tribe id and the isTribe flag from
 * the intent, builds the title bar, loads the logged-in user, embeds the fragment and registers
 * with EventBus, and onDestroy unregisters. Each call to onItemClick shows or hides the Done
 * button from the current selection. Done runs checkDatas, which reads the fragment adapter's
 * selection into selectedIds and picks which request to send.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.im.ContactsAdapter;
import com.evredor.bean.event.ConversationTopEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 邀请成员
 */
public class InviteTribeMemberActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "InviteTribeMemberActivity";
    private ImageView imgBack;
    private TextView tvDone;
    private ImageView imgAudio;//播音符
    private AnimationDrawable animationDrawable = null;//播放动画

    private User user;//用户
    private List<String> selectedIds;
    private ContactsFragment mFragment;

    private YWIMKit mIMKit;
    /**
     * Read from the "tribe_id" extra, 0 when the extra is absent, and sent only in the request
     * that invites members to an existing tribe.
     */
    private long mTribeId; //群组ID
    private IYWTribeService mTribeService;
    private KuyuApplication app;
    private ThreadPoolExecutor executor;

    /**
     * From the "isTribe" extra, default false: true sends the selection as new members of
     * mTribeId, false creates a new tribe from it.
     */
    private boolean isTribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_invite_tribe_member);

        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        mTribeService = mIMKit.getTribeService();
        mTribeId = getIntent().getLongExtra("tribe_id", 0);
        isTribe = getIntent().getBooleanExtra("isTribe",false);

        initTitle();
        initData();
        // The fragment is created here so that mFragment is set before a click can reach
        // checkDatas or onItemClick, both of which read its adapter.
        createFragment();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
    }

    private void initTitle() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity, and any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0){
                    intent = new Intent(InviteTribeMemberActivity.this, CardDetailsActivity.class);
                }else{
                    intent = new Intent(InviteTribeMemberActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The note icon is managed only when PlayMusicService reports no permission, and
            // otherwise keeps its layout visibility. While music plays, the animation is started
            // if idle. When playback is stopped, the animation halts and the icon is hidden.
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

    /**
     * 播音符消失,事件处理
     *
     * @param musicStopEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent musicStopEvent) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 hides the icon and stops the animation. Any other flag shows the icon, but
            // the animation starts only if the service is still playing.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_done://完成邀请
                checkDatas();
                break;
        }
    }

    /**
     * 数据校验
     */
    private void checkDatas() {
        ContactsAdapter adapter = mFragment.getContactsAdapter();
        selectedIds = adapter.getSelectedList();
        // A null or empty selection returns without a request or any message, so tapping Done with
        // nothing chosen does nothing.
        if (selectedIds == null || selectedIds.size() <= 0)
            return;

        if (isTribe){
            //邀请加入已有群组
            submitTribeMember();
        }
        else {
            //用所选成员创建群组
            addTribeMember();
         }
    }

    /**
     * 选择成员事件
     */
    public void onItemClick() {
        ContactsAdapter adapter = mFragment.getContactsAdapter();
        selectedIds = adapter.getSelectedList();
        // Done is visible only while at least one contact is selected, so deselecting the last one
        // hides it again.
        if (selectedIds == null || selectedIds.size() <= 0) {
            tvDone.setVisibility(View.INVISIBLE);
            return;
        } else {
            tvDone.setVisibility(View.VISIBLE);
        }
    }

    // 创建联系人列表
    private void createFragment() {
        mFragment = new ContactsFragment();
        Bundle bundle = new Bundle();
        // The "tribe_op" and "tribe_id" arguments put the fragment in invite mode for this tribe.
        bundle.putString("tribe_op", "tribe_invite");
        bundle.putLong("tribe_id", mTribeId);
        mFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.contact_list_container, mFragment).commit();
    }

    /**
     * 邀请加入群组
     */
    private void submitTribeMember() {
        showProgressDialog();
        RestClient.getApiService().add_members(user.getDeviceid(), user.getVerify(),
                user.getUserId(), mTribeId + "", selectedIds, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {
                        // On success the screen finishes. On failure only the progress dialog
                        // closes, so the user stays here with the selection intact and can tap
                        // Done again.
                        finish();
                        closeProgressDialog();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * 创建群组
     */
    private void addTribeMember(){
        showProgressDialog();
        RestClient.getApiService().create(user.getDeviceid(), user.getVerify(), user.getUserId(), selectedIds, new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> stringObjectMap, Response response) {
                finish();
                closeProgressDialog();
                // After a new tribe is created, a ConversationTopEvent with value 1 is posted to
                // EventBus subscribers.
                EventBus.getDefault().post(new ConversationTopEvent(1));
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                closeProgressDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try, so an exception from unregister is only printed and does not
            // propagate out of onDestroy.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
