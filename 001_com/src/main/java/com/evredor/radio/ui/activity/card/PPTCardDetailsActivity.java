/*
 * Shows a slide-style card: a pager of images driven by audio playback, the card's title and
 * description, and, for course cards, a comment list that loads more on scroll. The card and
 * course ids come from the launch intent. When the intent has no card id, or a new intent arrives
 * while the service plays a different card, they come from the card the service is playing.
 * getData requests the card detail, and updateView rebuilds the image list from mCardInfo, sorts
 * it and indexes each image by its sound time. As the player reports progress, findIndex maps each
 * time to an image, so the pager flips as the audio advances.
 */
package com.evredor.radio.ui.activity.card;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.adapter.CardCommentAdapter;
import com.evredor.bean.PlayListBean;
import com.evredor.http.ApiManager;
import com.evredor.radio.model.ImageSound;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.PlayerLayout;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the player's progress listener so each playback time reported by plPlayer can move
 * the image pager.
 */
public class PPTCardDetailsActivity extends BaseCardDetailsActivity implements PlayerLayout.OnPlayProgressListener {

    private ViewPager viewPager;
    /**
     * Images with sound times for the current card; refilled from mCardInfo in updateView and
     * sorted in place by processImageData.
     */
    private ArrayList<ImageSound> imgSounds = new ArrayList<>();
    /**
     * Image urls in the same order as the sorted imgSounds; the pager adapter takes its page count
     * and content from this list.
     */
    private List<String> imgUrls = new ArrayList<>();
    private MyImageAdapter imageAdapter;
    /**
     * Last time passed to progress, kept so a repeated time does not scroll the pager again; reset
     * to 0 when switching cards.
     */
    private int curTime;
    /**
     * Maps a sound start time to the index of its image in imgUrls; when two images share a time,
     * the later index overwrites the earlier.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    /**
     * Starts this screen for the given card with a slide-in transition; context must be an
     * Activity, because the transition call casts it.
     */
    public static void newInstance(Context context, String courseCode, int courseType, String cardId, boolean isAutoPlayMusic) {
        Intent intent = new Intent(context, PPTCardDetailsActivity.class);
        intent.putExtra("course_code", courseCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("card_id", cardId);
        intent.putExtra("isAutoPlayMusic", isAutoPlayMusic);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        // The layout must be set before initView looks up views, and initView runs before getData
        // so views such as imgRight are bound when getData touches them.
        setContentView(R.layout.activity_ppt_card_details);
        initView();
        rotateAnim();
        changeToolBarColor();
        getData();
        uploadActionRaidoPlay();
    }

    @Override
    public void initView() {

        appbar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // A top margin equal to the status bar height keeps the toolbar below the status bar.
        params.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        imgRight = findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);
        imgCover = findViewById(R.id.img_cover);
        viewPager = findViewById(R.id.viewpager);
        ViewGroup.LayoutParams pagerParams = viewPager.getLayoutParams();
        // Pager height is three quarters of the screen width, e.g. 1080 px wide gives 810 px.
        pagerParams.height = (int)(DensityUtils.getScreenWidth() * 0.75f);
        viewPager.setLayoutParams(pagerParams);
        imageAdapter = new MyImageAdapter();
        viewPager.setAdapter(imageAdapter);
        imgReport = findViewById(R.id.img_report);
        // The report button stays hidden but keeps its click listener.
        imgReport.setVisibility(View.INVISIBLE);
        imgReport.setOnClickListener(this);
        plPlayer = findViewById(R.id.pl_player);
        plPlayer.setFocusable(true);
        plPlayer.setOnPlayProgressListener(this);
        llCourseDes = findViewById(R.id.ll_course_des);
        tvContent = findViewById(R.id.tv_content);
        llCommentCnt = findViewById(R.id.ll_comment_cnt);
        layoutComment = findViewById(R.id.layout_comment);
        layoutComment.setVisibility(View.GONE);
        layoutComment.setOnClickListener(this);
        tvCommentCnt = findViewById(R.id.tv_comment_cnt);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerAdapter = new CardCommentAdapter(this, mCommentsList);
        recyclerAdapter.setmCommentClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The next comment page is fetched 500 ms after the list asks for more, not at
                // once.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getComments();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only when the service's playing card differs from the shown one; the screen then
        // switches to the playing card and points the service's card list and index at the playing
        // list.
        if (mService != null && !mService.comparePlayingCardBean()) {
            PlayListBean playingBean = mService.getPlayingBean();
            if (playingBean != null) {
                // Old images, urls and time map are cleared first so the previous card's slides
                // are not kept while the new detail is requested.
                resetVariableDatas();
                // 赋值
                mCardId = playingBean.getCardId();
                mCourseCode = playingBean.getCourseCode();
                mService.setCardList(mService.getPlayingList());
                mService.setCardIndex(mService.getPlayingIndex());
                // 拉取数据
                getData();
            }
        }
    }

    /**
     * Empties all per-card image state and refreshes the pager to zero pages; curTime back to 0
     * lets the first progress call of the new card move the pager.
     */
    private void resetVariableDatas() {
        imgSounds.clear();
        imgUrls.clear();
        map.clear();
        curTime = 0;
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIntentData() {
        mUser = KuyuApplication.getUser_2();
        mCardId = getIntent().getStringExtra("card_id");
        mCourseCode = getIntent().getStringExtra("course_code");
        isShare = getIntent().getBooleanExtra("isShare", false);
        isAutoPlayMusic = getIntent().getBooleanExtra("isAutoPlayMusic", false);
        courseType = getIntent().getIntExtra("courseType", 0);
    }

    @Override
    public void initPlayerService() {
        Intent intent = new Intent(this, PlayMusicService.class);
        // Started as well as bound, so the service can keep running after this activity unbinds.
        startService(intent);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (PlayMusicService.ServiceBinder) service;
                mService = mBinder.getService();
                // With no card id from the intent, the screen adopts the card the service is
                // playing, if any; otherwise nothing is loaded.
                if (TextUtils.isEmpty(mCardId)) {
                    if (PlayMusicService.isPlaying) {
                        PlayListBean playingBean = mService.getPlayingBean();
                        if (playingBean != null) {
                            mCardId = playingBean.getCardId();
                            mCourseCode = playingBean.getCourseCode();
                            mService.setCardList(mService.getPlayingList());
                            mService.setCardIndex(mService.getPlayingIndex());
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        bindService(new Intent(this, PlayMusicService.class), mConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void getData() {
        // 校验参数合法性
        if (TextUtils.isEmpty(mCardId)) {
            return;
        }
        if (TextUtils.isEmpty(mCourseCode)) {
            return;
        }
        // Both ids are wrapped by StringUtil before sending and the response goes to mCallBack;
        // the share address is fetched alongside.
        ApiManager.getCardDetail(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(),
                StringUtil.wrapString(mCourseCode), StringUtil.wrapString(mCardId), mCallBack);
        if (imgRight != null) {
            imgRight.setClickable(true);
        }
        getShareAddress();
    }

    @Override
    public void updateView() {

        // Nothing changes until a card detail has been received.
        if (mCardInfo == null) {
            return;
        }
        imgSounds.clear();
        ArrayList<ImageSound> sound_image = mCardInfo.getSound_image();
        if (CommonUtils.isListValid(sound_image)) {
            imgSounds.addAll(sound_image);
        }
        // Sorting and indexing finish before notifyDataSetChanged so the pager count matches
        // imgUrls.
        processImageData();
        imageAdapter.notifyDataSetChanged();
        tvTitle.setText(mCardInfo.getTitle());
        blurDiscBackground();

        if (TextUtils.isEmpty(mCardInfo.getDescription())) {
            llCourseDes.setVisibility(View.GONE);
        } else {
            llCourseDes.setVisibility(View.VISIBLE);
            tvContent.setText(mCardInfo.getDescription());
        }

        // Comments of a previously shown card are cleared before either branch sets up the comment
        // area.
        clearComments();
        if (TextUtils.isEmpty(mCourseCode)) {
            // 电台卡片
            imgRight.setVisibility(View.GONE);
            imgReport.setVisibility(View.INVISIBLE);
            llCommentCnt.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
        } else {
            // 课程
            imgRight.setVisibility(View.GONE);
            imgRight.setImageResource(R.drawable.icon_share_white);
            imgReport.setVisibility(View.INVISIBLE);
            layoutComment.setVisibility(View.VISIBLE);
            llCommentCnt.setVisibility(View.VISIBLE);
            tvCommentCnt.setText(getCommentCntString(mCardInfo.getComment_count()));
            getComments();
        }
    }

    @Override
    public void checkRightAction() {
        // 分享
        if (mCardInfo != null) {
            shareProcess();
        }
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    /**
     * Sorts imgSounds with ImageSound's own ordering, then fills imgUrls and map in that order so
     * pager positions and map values agree. Example: sound times 0, 5, 12 give map {0:0, 5:1,
     * 12:2}. An empty or invalid list leaves both empty.
     */
    private void processImageData() {

        imgUrls.clear();
        map.clear();
        if (CommonUtils.isListValid(imgSounds)) {
            Collections.sort(imgSounds);
            int size = imgSounds.size();
            for (int i = 0; i < size; i++) {
                imgUrls.add(imgSounds.get(i).getImage_url());
                map.put(imgSounds.get(i).getSound_time(), i);
            }
        }
    }

    @Override
    public void progress(int curTime) {
        // A time equal to the last call is ignored, so the pager moves only when the playback time
        // changes.
        if (this.curTime == curTime) {
            return;
        }
        this.curTime = curTime;
        int index = findIndex(curTime);
        // A negative index means no image starts at or before this time, so the current page
        // stays.
        if (index >= 0) {
            viewPager.setCurrentItem(index, true);
        }
    }

    // Index of the image whose sound time is the latest one not after the given time
    private int findIndex(int time) {
        // Walks down one unit at a time from the given time to 0 and returns the first match. With
        // {0:0, 5:1, 12:2}, a time of 9 checks 9, 8, 7 and 6, then hits 5 and returns 1. If the
        // first image starts at 3, times 0 to 2 give -1. Cost grows with the gap back to the
        // previous key.
        if (time < 0) {
            return -1;
        }
        while (time >= 0) {
            if (map.containsKey(time)) {
                return map.get(time);
            }
            time--;
        }
        return -1;
    }

    @Override
    public void genLogJson() {
        // The page log carries no extra parameters; an empty map is converted.
        Map<String, Object> params = new HashMap<String, Object>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setIsRestrictShare(PlayListBean bean) {
    }

    /**
     * Builds a new ImageView for each page from imgUrls, loading its url with light gray passed
     * for both color resources, and removes the view when the pager drops the page.
     */
    public class MyImageAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = imgUrls.get(position);
            ImageView imageView = new ImageView(PPTCardDetailsActivity.this);
            ImageLoader.show(PPTCardDetailsActivity.this, url, R.color.light_gray, R.color.light_gray, imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return imgUrls != null ? imgUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The view itself is the key returned by instantiateItem, so an identity check pairs
            // them.
            return view == o;
        }
    }
}
