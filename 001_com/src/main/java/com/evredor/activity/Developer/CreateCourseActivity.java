/*
 * Hosts two tabs for creating content, a card fragment and a course fragment, and keeps
 * PlayMusicService from playing while the screen is in use. doInit starts and binds the service,
 * prepares the tab titles, builds the pager and registers with EventBus. The empty MusicStopEvent
 * subscriber gives the class the subscriber method EventBus needs for that registration to
 * succeed. Playback is stopped when the service connects, on every pause and on destroy. Leaving
 * through back asks the course fragment's checkList and, when it returns true, requires
 * confirmation before finishing.
 */
package com.evredor.activity.Developer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.Developer.CreateCardFragment;
import com.evredor.fragments.Developer.CreateCourseFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
  * Class:  创建课程
  */
public class CreateCourseActivity extends BaseActivity implements View.OnClickListener {

    private View imgBack;
    private TextView tvTitle;

    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    private ServiceConnection mConnection;
    /**
     * Null until onServiceConnected runs, so every use checks it first.
     */
    public  PlayMusicService mService;

    // Tab
    private ViewPager mPager;
    private TabLayout mTab;

    // 数据
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;

    /**
     * Read by onBackPressed, so it must be set before back can be pressed; initFragementPager
     * creates it during doInit.
     */
    private CreateCourseFragment createCourseFragment;

    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters: initData fills mTitle before initView builds the pager whose getPageTitle
        // reads it, and the service is started before any pause can try to stop it.
        setContentView(R.layout.activity_create_course);

        mUser = KuyuApplication.getUser_2();

        // 初始化服务
        initService();

        // 数据填充
        initData();

        // 页面组件初始化
        initView();

        // EventBus 注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // 停止播放
        if (PlayMusicService.isPlaying && mService != null) {
            mService.stop();
        }
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(R.string.Create);

        // Tab
        mPager = (ViewPager)findViewById(R.id.viewpager);
        mTab = (TabLayout)findViewById(R.id.tabs);

        initFragementPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // All cleanup shares one try, so an exception from stop or unbindService skips the later
        // steps, including the EventBus unregister.
        try {
            // 停止播放
            if (PlayMusicService.isPlaying && mService != null) {
                mService.stop();
            }

            // 解绑服务
            unbindService(mConnection);

            // EventBus反注册
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initFragementPager() {
        mListFragment = new ArrayList<>();

        // 初始化课程
        createCourseFragment = new CreateCourseFragment();
        // Position 0 is the card page and position 1 the course page, matching the order of
        // mTitle.
        mListFragment.add(new CreateCardFragment());
        mListFragment.add(createCourseFragment);

        FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mListFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the pager shows the old pages, so the field follows them.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (fragment instanceof CreateCourseFragment) {
                    createCourseFragment = (CreateCourseFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mListFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        };
        mPager.setAdapter(mPagerAdapter);
        //设置Tab标题
        mTab.addTab(mTab.newTab().setText(mTitle[0]));
        // setupWithViewPager builds the tabs from the adapter's page titles, so both labels come
        // from mTitle.
        mTab.setupWithViewPager(mPager);
    }

    private void initData() {
        mTitle = new String[]{getString(R.string.voice_card), getString(R.string.Course)};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // 返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // 非空检测
        if (createCourseFragment.checkList()) {
            new AlertDialog(CreateCourseActivity.this).builder().setMsg(getString(R.string.exit_creating_prompt))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*===============服务控制===============*/
    // 服务初始化
    private void initService() {
        Intent intent = new Intent(this, PlayMusicService.class);
        // Started as well as bound, so the service runs independently of this binding, while
        // BIND_AUTO_CREATE gives the activity a direct reference through ServiceBinder.
        startService(intent);

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                PlayMusicService.ServiceBinder binder = (PlayMusicService.ServiceBinder) service;
                mService = binder.getService();

                // Any playback already running is stopped as soon as the reference becomes
                // available.
                if (PlayMusicService.isPlaying) {
                    mService.stop();
                }
            }
        };

        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }
    /*===============END===============*/


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void genLogJson() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /*=================EventBus==================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }

}
