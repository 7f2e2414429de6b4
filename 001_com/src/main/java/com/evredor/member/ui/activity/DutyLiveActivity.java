/*
 * Shows a duty teacher's live stream above a chat page. The activity reads a DutyTeacher from the
 * launching intent and builds a single chat fragment from its start time, room id and teacher id.
 * It sizes the player to the screen width at a 16:9 ratio, places the pager just below the player,
 * and plays the teacher's pull URL. Lifecycle callbacks pause, resume and release the player
 * according to its play state and mode, and the analytics agent is told of each resume and pause.
 * processLiveEnd closes the screen after a short delay and shows a notice.
 */
package com.evredor.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.member.model.DutyTeacher;
import com.evredor.member.ui.fragment.DutyChatFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DutyLiveActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    //播放器视图
    private SuperPlayerView superPlayerView;
    private ViewPager viewPager;
    private User user;
    private List<Fragment> fragmentList;

    private long startTime;
    private String teacherId;
    private String roomUuid;
    private String livePullUrl;
    /**
     * Set in setPlayerViewSize. The height also becomes the pager's top margin, so the chat starts
     * right below the video.
     */
    private int windowPlayerWidth;
    private int windowPlayerHeight;
    private DutyTeacher dutyTeacher;

    /**
     * Stores the teacher under the "dutyTeacher" key, which initData reads back. The model must be
     * Serializable to travel as this extra.
     */
    public static void newInstance(Context context, DutyTeacher dutyTeacher) {
        Intent intent = new Intent(context, DutyLiveActivity.class);
        intent.putExtra("dutyTeacher", dutyTeacher);
        context.startActivity(intent);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {
        // The order of the calls below matters. initData fills the ids that initFragmentList and
        // initView use. setPlayerViewSize runs inside initView before initViewPager reads
        // windowPlayerHeight. playVideo needs the player view that initView finds.
        setContentView(R.layout.activity_duty_live);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initData();

        initFragmentList();

        initView();

        playVideo();
    }

    /***
     * 初始化数据
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        // Requires the intent extra. Without it dutyTeacher is null and the next line throws.
        dutyTeacher = (DutyTeacher) getIntent().getSerializableExtra("dutyTeacher");
        startTime = dutyTeacher.getStartTime();
        teacherId = dutyTeacher.getUserId();
        roomUuid = dutyTeacher.getRoomUUID();
        livePullUrl = dutyTeacher.getLivePullUrl();
    }

    /***
     * 初始化view
     */
    private void initView() {
        superPlayerView = (SuperPlayerView) findViewById(R.id.superVodPlayerView);
        superPlayerView.setPlayerViewCallback(this);
        setPlayerViewSize();
        initPlayerSetting();
        initViewPager();
    }

    /***
     * 设置播放器大小
     */
    private void setPlayerViewSize() {
        windowPlayerWidth = DensityUtils.getScreenWidth();
        // 0.5625 is 9/16. A 1080-pixel-wide screen gives 607.5, which the int cast truncates to
        // 607.
        windowPlayerHeight = (int) (DensityUtils.getScreenWidth() * 0.5625f);

        superPlayerView.getLayoutParams().width = windowPlayerWidth;
        superPlayerView.getLayoutParams().height = windowPlayerHeight;
    }

    /***
     * 初始化播放器信息
     */
    private void initPlayerSetting() {
        TXLiveBase.setAppID("YOUR_TENCENT_APP_ID");
        // These settings go into a shared global config object, so they are in place before
        // playVideo hands the player its model.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        //关闭悬浮窗播放
        prefs.enableFloatWindow = false;
        prefs.maxCacheItem = 5;
        //开启硬解码
        prefs.enableHWAcceleration = true;
        //设置渲染模式
        prefs.renderMode = 0;
        //设置点播时的域名
        prefs.playShiftDomain = "replay.videohost.example";
    }

    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        // This is the only page, so the pager holds just the chat fragment.
        fragmentList.add(DutyChatFragment.getInstance(startTime, roomUuid, teacherId));
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // The cast assumes the pager's parent is a RelativeLayout; any other parent type makes it
        // throw.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // Pushes the pager down by the player height so the pager and the player do not overlap.
        params.topMargin = windowPlayerHeight;
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.BLACK);
        StatusBarUtil.setColorForSwipeBack(this, Color.BLACK,
                0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The player resumes only when its play state is 1. In that case, play mode 3 is also
        // switched back to 1.
        if (superPlayerView.getPlayState() == 1) {
            superPlayerView.onResume();
            if (superPlayerView.getPlayMode() == 3) {
                superPlayerView.requestPlayMode(1);
            }
        }

        // In play mode 2, the immersive fullscreen flags are set again on every resume so the
        // system bars stay hidden.
        if (superPlayerView.getPlayMode() == 2) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is skipped when the play mode is 3. doDestroy makes the same exception for
        // resetPlayer.
        if (superPlayerView.getPlayMode() != 3) {
            superPlayerView.onPause();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {
        if (superPlayerView.getPlayMode() != 3) {
            superPlayerView.resetPlayer();
        }
        // release runs whatever the mode, after the optional reset.
        superPlayerView.release();

        // Clears pending posts on the inherited handler, so the finish that processLiveEnd queues
        // cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    /***
     * 设置直播播放
     */
    private void setPlayerLivingState() {
        SuperPlayerModel model = new SuperPlayerModel();
        // Only the URL is set; the other model fields keep their defaults.
        model.url = livePullUrl;
        superPlayerView.playWithModel(model);
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onClickSmallReturnBtn() {
        // The player's small return button closes the screen.
        finish();
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onVodPlayerComplete() {

    }

    @Override
    public void onVideoProgress(long l, long l1) {

    }

    @Override
    public void uploadPlayTime(String s, int i, boolean b) {

    }

    /***
     * 处理直播结束
     */
    public void processLiveEnd() {
        // Waits 1500 ms, then finishes and shows the teacher-unavailable toast. doDestroy cancels
        // this if the activity is destroyed first.
        handler.postDelayed(() -> {
            finish();
            CustomToast.showBlackToast(getString(R.string.member_center_duty_teacher_unavailable));
        }, 1500);
    }

    /***
     * 播放视频
     */
    private void playVideo() {
        int state = superPlayerView.getPlayState();
        // A player in state 1 or 4 is paused before the live model is loaded, so earlier playback
        // does not run on while the new URL starts.
        if (state == 1 || state == 4) {
            superPlayerView.onPause();
        }

        setPlayerLivingState();
    }


    /**
     * Serves pages straight from fragmentList, so the page count and order follow that list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null means no page shows a title.
            return null;
        }

        /**
         * Left empty, so the base adapter never removes a page when it leaves the pager's range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
