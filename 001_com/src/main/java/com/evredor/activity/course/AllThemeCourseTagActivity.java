/*
 * Shows a four-column grid of course tags passed in through the launching Intent, with a back
 * button and a floating audio icon. onCreate copies the serialized "datas" list into the adapter's
 * backing list, builds the views, then registers on EventBus. The audio icon follows
 * PlayMusicService in onResume and on each MusicStopEvent, but only when isHasPermission() is
 * false. In that case it is shown with its frame animation running while music plays, or stopped
 * and hidden otherwise. Tapping the icon opens one of two card detail screens, chosen by the
 * service's show type.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Store.Menus;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.adapter.UserCourseKindsAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.CommonUtils;
import com.evredor.view.FullyLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllThemeCourseTagActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page code written to KuyuApplication.curPageName when the screen is created.
     */
    public final static String PAGE_NAME = "D14";

    private ImageView imgBack;
    private TextView tvTitle;
    private RecyclerView rvCourse;

    /**
     * Backing list shared by reference with kindsAdapter; initData fills it before the adapter is
     * built, so the grid shows the tags without a change notification.
     */
    private List<Menus> datas = new ArrayList<>();
    private UserCourseKindsAdapter kindsAdapter;

    // 音频播放
    private AnimationDrawable animationDrawable;
    /**
     * Audio indicator whose drawable is the frame animation held in animationDrawable; both are
     * set in initView and must exist before onResume or an event touches them.
     */
    private ImageView imgAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_theme_tag);

        // initData runs before initView so the adapter sees the filled list, and registration
        // comes last so imgAudio exists before any MusicStopEvent is delivered.
        initData();
        initView();
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {
        rvCourse = (RecyclerView) findViewById(R.id.rv_tag);
        imgBack = (ImageView) findViewById(R.id.left);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.include_study_tv_language);
        tvTitle.setText(getString(R.string.more));

        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Four tags per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvCourse.setLayoutManager(layoutManager);
        kindsAdapter = new UserCourseKindsAdapter(this, datas, true);
        rvCourse.setAdapter(kindsAdapter);

        // 音频播放
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);

        // The cast holds because audio_anim was set as the image just above; later start and stop
        // calls act on this instance.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();

        imgAudio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = null;
                // Show type 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(AllThemeCourseTagActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(AllThemeCourseTagActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长

        // 判断录音文件是否执行完毕
        try {
            // The icon is only managed when isHasPermission() is false; otherwise its visibility
            // is left as the layout set it.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning())
                        animationDrawable.start();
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
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon; any other flag shows the icon and
            // restarts the animation only if the service still reports playing.
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning())
                        animationDrawable.stop();
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning())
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

    private void initData() {
        // Unchecked cast of the serialized extra; if CommonUtils.isListValid rejects it, datas
        // stays empty and the grid shows nothing.
        List<Menus> mTags = (List<Menus>) getIntent().getSerializableExtra("datas");

        if (CommonUtils.isListValid(mTags)) {
            datas.clear();
            datas.addAll(mTags);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; the audio icon has its own listener.
        switch (v.getId()) {
            case R.id.left:
                onBackPressed();
                break;
        }
    }

}
