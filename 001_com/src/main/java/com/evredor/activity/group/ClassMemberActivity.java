/*
 * Lists the members of a group. The intent's "groupId" extra holds an IM group id, which is sent
 * to group_students_listV3 and also mapped to a local group id through GroupEngine. The response
 * fills the public creator, joined and audit fields, after which a new TMemberFragment, given the
 * intent's type, replaces the content area. onNewIntent repeats the same loading for a reused
 * instance. A floating music icon follows PlayMusicService's playback state through onResume and
 * MusicStopEvent messages, and opens the matching card screen when tapped.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.Rest.Model.group.MemberWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.group.TMemberFragment;
import com.evredor.services.PlayMusicService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassMemberActivity extends BaseActivity {

    /**
     * Filled from the latest member response; once a non-null response arrives, joined and audit
     * are never null.
     */
    public Creator creator;
    public List<Creator> joined;
    public List<Creator> audit;
    public String groupId;
    public String imgroupId;


    private User user;
    private ImageView ivLeft;
    private ImageView imgAudio;

    private AnimationDrawable animationDrawable;
    /**
     * Taken from the intent's type extra, 0 when it is absent, and passed to each new
     * TMemberFragment as its type argument.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_classmember);
        // Views are bound first; initData then starts the request, and its callback later builds
        // the fragment.
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        user = KuyuApplication.getUser_2();
        // The extra named groupId carries the IM group id; the local group id is derived from it
        // together with the current user's id.
        imgroupId = getIntent().getStringExtra("groupId");
        groupId = GroupEngine.getGroupImId(imgroupId, KuyuApplication.getUserId_2());
        group_students_list(imgroupId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        type = intent.getIntExtra("type", 0);
        user = KuyuApplication.getUser_2();
        imgroupId = intent.getStringExtra("groupId");
        groupId = GroupEngine.getGroupImId(imgroupId, KuyuApplication.getUserId_2());
        group_students_list(imgroupId);
    }

    private void initView() {
        ivLeft = (ImageView) findViewById(R.id.left);
        ivLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        // Show type 0 opens CardDetailsActivity, and any other value opens NewCardDetailActivity.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(ClassMemberActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(ClassMemberActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    //保持动画可以一直播放下去
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The icon is only managed when isHasPermission is false; it shows and animates while
            // the service is playing and hides otherwise.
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

    //监听音频播放停止事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon; other flags show the icon and start
            // the animation only while the service is playing.
            if (event.getFlag() == 0) {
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * state is not used; each call builds a fresh TMemberFragment and replaces whatever sits in
     * fl_content.
     */
    private void switchContent(int state) {
        try {
            Fragment fragment = new TMemberFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);

            FragmentManager fm = getSupportFragmentManager();
            // commitAllowingStateLoss lets the replacement run even if the response arrives after
            // the activity has saved its state, where commit would throw IllegalStateException.
            fm.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取成员列表
    private void group_students_list(String imGroupId) {
        RestClient.getApiService().group_students_listV3(user.getDeviceid(), user.getVerify(),
                user.getUserId(), imGroupId, new retrofit.Callback<MemberWrapper>() {
                    @Override
                    public void success(MemberWrapper studentList, Response response) {
                        if (studentList != null) {
                            creator = studentList.getCreator();
                            joined = studentList.getJoined();
                            audit = studentList.getAudit();
                            if (audit == null) {
                                audit = new ArrayList<>();
                            }
                            if (joined == null) {
                                joined = new ArrayList<>();
                            }
                            // Skips the fragment swap once the activity is finishing, since the
                            // callback can arrive after the user has left. A failure changes
                            // nothing on screen.
                            if (!isFinishing())
                                switchContent(0);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

}
