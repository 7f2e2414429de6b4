/*
 * Shows one class. It reads the group id, IM group id, language code, cover and sound URLs from
 * the launching intent, builds a two-tab pager of brief info and comments, and fills the header
 * once setWrapper receives a ClassCourseDetailWrapper. The detail's joined value and founder id
 * drive the join button through updateButtonState. A tap on that button calls join_group, which on
 * success posts refresh events and marks the request as under audit. A header button plays the
 * class sound through a MediaPlayerUtils built on first use and released in onPause, while a
 * floating icon follows PlayMusicService through onResume and MusicStopEvent messages.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.ClassCourseDetailInfo;
import com.evredor.Rest.Model.User.ClassCourseDetailWrapper;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.Model.User.TeacherInfo;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdateClassEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.view.VPIndicator;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 班级详情页
 */
public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the detail's joined field; NOT_JOIN and DECLINED are the only states from which a
     * tap on the join button sends a request.
     */
    public static final int NOT_JOIN = 0;
    public static final int JOINED = 1;
    public static final int AUDITTING = 2;
    public static final int DECLINED = 3;

    private KuyuApplication app;
    private User user;

    private View titleLayout;
    private TextView tvTitle;

    private View scrollLayout;
    private LinearLayout llContainer;
    private ImageView imgCover;
    private CircleImageView imgAvatar;
    private TextView tvClassName;
    private TextView tvTeacherName;
    private TextView tvDuration;
    private ImageView imgAudio;

    private View btnLayout;
    private TextView btnJoin;

    private ViewPager mViewPager;
    private VPIndicator mIndicator;

    private ClassBriefInfoFragment briefInfoFragment;
    private ClassCommentFragment commentFragment;

    private ClassCourseDetailWrapper wrapper;

    private TeacherInfo teacherInfo;
    private String groupId;
    private String founderId;
    private String lanCode;
    private String coverUrl;
    private String soundUrl;

    /**
     * Stays -1 until updateView copies the server value; -1 falls into the default case of
     * updateButtonState, so the button ignores taps before the detail arrives.
     */
    private int joinState = -1;
    /**
     * Set only by updateButtonState; onClick checks it before it looks at joinState.
     */
    private boolean canClick = false;
    /**
     * Is -1 when the intent carries no imGroupId; setupViewPager only looks up a group id when
     * this is above 0.
     */
    public long mImGroupId;

    MediaPlayerUtils mPlayer;
    private boolean isPlaying;

    private ImageView imgAudios;

    /**
     * Frame animation taken from imgAudios after audio_anim is set on it; it is started and
     * stopped to follow PlayMusicService.isPlaying.
     */
    private AnimationDrawable animationDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);

        // initData must run first, because setupViewPager, called from initView, reads groupId,
        // mImGroupId and user.
        initData();
        initView();
        // Registered here and unregistered in onDestroy, so MusicStopEvent messages reach
        // onEventMainThread for the activity's whole lifetime.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        scrollLayout = findViewById(R.id.scroll);

        titleLayout = findViewById(R.id.title);
        titleLayout.findViewById(R.id.img_back).setOnClickListener(this);
        tvTitle = (TextView) titleLayout.findViewById(R.id.tv_title);
        // The title text stays hidden, although updateView still sets it to the group name.
        tvTitle.setVisibility(View.INVISIBLE);

        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        imgCover = (ImageView) findViewById(R.id.img_cover);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        imgAvatar.setOnClickListener(this);
        tvClassName = (TextView) findViewById(R.id.tv_class_name);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setOnClickListener(this);

        btnLayout = findViewById(R.id.btn_layout);
        btnJoin = (TextView) findViewById(R.id.btn_join);
        btnJoin.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mIndicator = (VPIndicator) findViewById(R.id.vpi_class_detail);
        mIndicator.setViewPager(mViewPager, 0);
        setupViewPager(mViewPager);

        imgAudios = (ImageView) findViewById(R.id.img_audio_icon);
        imgAudios.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudios.getDrawable();
        // Tapping the floating music icon opens the card screen that matches PlayMusicService's
        // show type: 0 gives CardDetailsActivity, and any other value gives NewCardDetailActivity.
        imgAudios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(ClassDetailActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(ClassDetailActivity.this, NewCardDetailActivity.class);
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
            // The icon is only managed when isHasPermission returns false; otherwise its
            // visibility is left as it is. Any exception is printed and ignored.
            if (!PlayMusicService.isHasPermission()) {
                imgAudios.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudios.setVisibility(View.INVISIBLE);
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
        // Releases the player when the screen is left, which stops the sound; the field itself is
        // kept, so the next tap reuses the same MediaPlayerUtils object.
        if (mPlayer != null) {
            mPlayer.stopAndRelease();
        }
    }

    //监听音频播放停止事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops the animation and hides the icon; any other flag shows the icon and
            // starts the animation only while the service reports that it is playing.
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudios.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudios.setVisibility(View.VISIBLE);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_audio:
                if (!isPlaying) {
                    playRecord();
                }
                break;

            case R.id.img_avatar:
                // teacherInfo is null until updateView runs, so avatar taps before the detail
                // loads do nothing.
                if (teacherInfo != null) {
                    Intent intent = new Intent(this, UserInfoDetailsActivity.class);
                    intent.putExtra("other_user_id", teacherInfo.getUser_id());
                    startActivity(intent);

                }
                break;

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.btn_join:
                if (canClick) {
                    // A request is sent only from NOT_JOIN or DECLINED; after a successful join,
                    // joinState becomes AUDITTING, so repeated taps send nothing.
                    if (joinState == NOT_JOIN || joinState == DECLINED) {
                        joinGroup();
                    }
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        groupId = getIntent().getStringExtra("groupId");
        lanCode = getIntent().getStringExtra("lanCode");
        coverUrl = getIntent().getStringExtra("coverUrl");
        soundUrl = getIntent().getStringExtra("soundurl");
        mImGroupId = getIntent().getLongExtra("imGroupId", -1);     // 外面没有传groupId的需要根据IM传入的IM groupId 来查询匹配的groupId
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        // The brief fragment gets groupId exactly as it was passed in. The IM lookup below runs
        // after it, so only the comment fragment receives a looked-up id.
        briefInfoFragment = ClassBriefInfoFragment.newInstance(groupId);
        // When no groupId was passed but an IM group id was, the group id is resolved locally from
        // the IM id and the current user's id.
        if (TextUtils.isEmpty(groupId) && mImGroupId > 0) {
            groupId = GroupEngine.getGroupImId(mImGroupId + "", user.getUserId() + "");
            LogUtils.b("query group id :" + groupId);
        }
        commentFragment = ClassCommentFragment.newInstance(groupId);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(briefInfoFragment, getString(R.string.brief_text));
        adapter.addFragment(commentFragment, getString(R.string.evaluation_text));
        // Tab order follows the addFragment calls, with brief at index 0 and comments at index 1,
        // matching the indicator's starting page 0.
        viewPager.setAdapter(adapter);
    }

    /**
     * Fragments and titles are kept in two lists that are added to in step, so index i of each
     * list belongs to the same page, and getCount is the size of the fragment list.
     */
    static class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        /**
         * Left empty so the base class does not detach a fragment when its page scrolls out of
         * range; both fragments stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    public ClassCourseDetailWrapper getWrapper() {
        return wrapper;
    }

    /**
     * Stores the detail and refreshes the header at once; it must be called on the main thread,
     * because updateView changes views.
     */
    public void setWrapper(ClassCourseDetailWrapper wrapper) {
        this.wrapper = wrapper;
        updateView(wrapper);
    }

    /**
     * 更新界面
     */
    private void updateView(ClassCourseDetailWrapper wrapper) {
        // Nothing is shown when the wrapper has no detail, and joinState then keeps its previous
        // value.
        ClassCourseDetailInfo detailInfo = wrapper.getDetail();
        if (detailInfo != null) {
            tvClassName.setText(detailInfo.getGroup_name());
            tvTitle.setText(detailInfo.getGroup_name());

            ImageLoader.show(ClassDetailActivity.this, detailInfo.getCover_url(),
                    R.drawable.talkmate_bg, R.drawable.talkmate_bg, imgCover, false);

            teacherInfo = detailInfo.getTeacher_info();
            tvTeacherName.setText(teacherInfo.getNickname());
            ImageLoader.show(ClassDetailActivity.this, teacherInfo.getPhoto(),
                    R.drawable.default_avatar, imgAvatar, false);
            int time = wrapper.getDetail().getSound_time();
            // The duration is shown in seconds with a trailing double quote, so a sound_time of 15
            // displays as 15".
            tvDuration.setText(time + "\"");
            detailInfo.getCatalog();
            // A sound URL passed in the intent wins; the detail's URL is used only when the intent
            // gave none.
            if (TextUtils.isEmpty(soundUrl)) {
                soundUrl = detailInfo.getSound_url();
            }
            joinState = wrapper.getDetail().getJoined();
            founderId = wrapper.getDetail().getUser_id();
            // Must come after the two assignments above, since updateButtonState reads joinState
            // and founderId.
            updateButtonState();
        }
    }

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    private void playRecord() {
        // Created on the first tap; the callback swaps the icon to the playing image on start and
        // back to the green play image on stop or error.
        if (null == mPlayer)
            mPlayer = new MediaPlayerUtils(new MediaPlayerUtils.CallBack() {
                @Override
                public void onPlay() {
                    imgAudio.setImageResource(R.drawable.class_detail_play);
                }

                @Override
                public void onStop() {
                    imgAudio.setImageResource(R.drawable.greenplay);
                }

                @Override
                public void onErro() {
                    imgAudio.setImageResource(R.drawable.greenplay);
                }
            });

        // When mPlayer.isRepetition() is true, the current sound is stopped; otherwise soundUrl is
        // played.
        if (mPlayer.isRepetition()) {
            mPlayer.stopPresent();

        } else {
            mPlayer.play(this, soundUrl);

        }
    }

    private void joinGroup() {
        RestClient.getApiService().join_group(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId,
                new retrofit.Callback<GeneralResult>() {
                    @Override
                    public void success(GeneralResult result, Response response) {
                        // On success, two events ask other screens to refresh class data, and the
                        // button switches to the audit state locally without reloading the detail.
                        // A failure leaves the text and state unchanged.
                        if (result != null && result.isSuccess()) {
                            EventBus.getDefault().post(new ClassRefreshEvent());
                            EventBus.getDefault().post(new UpdateClassEvent());
                            btnJoin.setText(R.string.auditting);
                            joinState = AUDITTING;
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    public void updateButtonState() {
        // The founder sees no button and no bottom padding. For anyone else, the scroll area is
        // padded by the button bar's layout height so its last content is not covered.
        if (user.getUserId().equals(founderId)) {
            btnLayout.setVisibility(View.GONE);
            scrollLayout.setPadding(0, 0, 0, 0);
            canClick = false;
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            int height = btnLayout.getLayoutParams().height;
            scrollLayout.setPadding(0, 0, 0, height);
            switch (joinState) {
                case NOT_JOIN:
                    btnJoin.setText(R.string.Join_now);
                    canClick = true;
                    break;

                case JOINED:
                    btnJoin.setText(R.string.joined);
                    canClick = false;
                    break;

                case AUDITTING:
                    btnJoin.setText(R.string.auditting);
                    canClick = false;
                    break;

                case DECLINED:
                    btnJoin.setText(R.string.Join_now);
                    canClick = true;
                    break;

                // Covers -1 and any unknown server value: the text is left unchanged and taps are
                // ignored.
                default:
                    canClick = false;
                    break;
            }
        }
    }

}
