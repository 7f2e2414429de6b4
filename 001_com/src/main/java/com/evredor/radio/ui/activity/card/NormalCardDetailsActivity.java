/*
 * Shows an audio card's details (title, disc cover, description and a paged comment list) on top
 * of a base card screen, and keeps them in step with the background music service. Callers launch
 * it through newInstance, which needs an Activity context because it applies a transition
 * animation. The screen starts and binds PlayMusicService. If it was opened without a card id
 * while music plays, or is reopened while the service's comparePlayingCardBean check returns
 * false, it takes over the service's playing card and reloads through getData. Page type values
 * decide which detail request is made and whether the share, edit, report and comment controls
 * appear.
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

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.adapter.CardCommentAdapter;
import com.evredor.bean.PlayListBean;
import com.evredor.http.ApiManager;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.PlayerLayout;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频卡片详情
 */
public class NormalCardDetailsActivity extends BaseCardDetailsActivity {


    /**
     * 跳转到卡片详情
     */
    public static void newInstance(Context context, String courseCode, int courseType, String cardId, int pageType) {
        // Opening without the auto-play flag leaves isAutoPlayMusic false when getIntentData reads
        // it. The context is cast to Activity for the transition, so any other kind of Context
        // throws ClassCastException after the activity has already been started.
        Intent intent = new Intent(context, NormalCardDetailsActivity.class);
        intent.putExtra("course_code", courseCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("card_id", cardId);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
    }

    /**
     * 跳转到卡片详情，直接播放音频
     */
    public static void newInstance(Context context, String courseCode, int courseType, String cardId, int pageType, boolean isAutoPlayMusic) {
        // Same launch as the overload above, plus the isAutoPlayMusic extra; these keys must match
        // the ones read in getIntentData.
        Intent intent = new Intent(context, NormalCardDetailsActivity.class);
        intent.putExtra("course_code", courseCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("card_id", cardId);
        intent.putExtra("pageType", pageType);
        intent.putExtra("isAutoPlayMusic", isAutoPlayMusic);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The base class runs first, and the layout is then set before initView, because every
        // findViewById call there depends on it.
        super.doInit();

        setContentView(R.layout.activity_normal_card_details);

        //View
        initView();

        //Rotate
        rotateAnim();

        //ToolBarColor
        changeToolBarColor();

        //Data
        getData();

        /**
         *  上报音频卡片播放时的用户行为
         */
        uploadActionRaidoPlay();
    }

    @Override
    public void initView() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);
        imgCover = (ImageView) findViewById(R.id.img_cover);
        imgReport = findViewById(R.id.img_report);
        // The report button and the comment entry start hidden; updateView reveals them only for
        // cards that have a course code.
        imgReport.setVisibility(View.INVISIBLE);
        imgReport.setOnClickListener(this);
        imgDisc = (ImageView) findViewById(R.id.img_disc);
        plPlayer = (PlayerLayout) findViewById(R.id.pl_player);
        plPlayer.setFocusable(true);
        llCourseDes = (LinearLayout) findViewById(R.id.ll_course_des);
        tvContent = (TextView) findViewById(R.id.tv_content);
        llCommentCnt = findViewById(R.id.ll_comment_cnt);
        layoutComment = findViewById(R.id.layout_comment);
        layoutComment.setVisibility(View.GONE);
        layoutComment.setOnClickListener(this);
        tvCommentCnt = (TextView) findViewById(R.id.tv_comment_cnt);
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerAdapter = new CardCommentAdapter(this, mCommentsList);
        recyclerAdapter.setmCommentClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Waits 500 ms before fetching the next page of comments.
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
        // Acts only when the service is bound and its comparePlayingCardBean check returns false.
        // The screen then switches to the service's playing card, resets the service's card list
        // and index to the playing list and index, recomputes the share restriction, and reloads.
        if (mService != null && !mService.comparePlayingCardBean()) {
            PlayListBean cardBean = mService.getPlayingBean();
            if (cardBean != null) {
                mCardId = cardBean.getCardId();
                mCourseCode = cardBean.getCourseCode();
                mPageType = cardBean.getPageType();
                mService.setCardList(mService.getPlayingList());
                mService.setCardIndex(mService.getPlayingIndex());

                setIsRestrictShare(cardBean);

                getData();
            }
        }
    }

    @Override
    public void getIntentData() {
        // The user comes from the application cache; getData later reads its device id, verify
        // value and user id, so it must be non-null by then.
        mUser = KuyuApplication.getUser_2();
        mCardId = getIntent().getStringExtra("card_id");
        mCourseCode = getIntent().getStringExtra("course_code");
        mPageType = getIntent().getIntExtra("pageType", 0);
        isShare = getIntent().getBooleanExtra("isShare", false);
        isAutoPlayMusic = getIntent().getBooleanExtra("isAutoPlayMusic", false);
        courseType = getIntent().getIntExtra("courseType", 0);
    }

    @Override
    public void initPlayerService() {
        // Starting the service as well as binding it keeps the service alive after this screen
        // unbinds, so playback can outlast the screen.
        startService(new Intent(this, PlayMusicService.class));
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (PlayMusicService.ServiceBinder) service;
                mService = mBinder.getService();

                //如果当前是限制分享，隐藏分享按钮
                PlayListBean cardBean = mService.getCardBean();
                // Guarded because imgRight stays null until initView runs; page type 3000 or a
                // restricted card hides the share button.
                if (cardBean != null && imgRight != null) {
                    setIsRestrictShare(cardBean);
                    if (mPageType == 3000 || isRestrictShare) {
                        imgRight.setVisibility(View.GONE);
                    }
                }

                // A card id taken from the intent takes priority; only when it is empty and music
                // is playing does the screen adopt the playing card and load it.
                if (TextUtils.isEmpty(mCardId) && PlayMusicService.isPlaying && mService.getPlayingBean() != null) {
                    PlayListBean playingBean = mService.getPlayingBean();
                    mCardId = playingBean.getCardId();
                    mCourseCode = playingBean.getCourseCode();
                    mPageType = playingBean.getPageType();
                    mService.setCardList(mService.getPlayingList());
                    mService.setCardIndex(mService.getPlayingIndex());
                    getData();
                }
            }
        };
        Intent bindPlayIntent = new Intent(this, PlayMusicService.class);
        bindService(bindPlayIntent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void getData() {

        // Without a card id there is nothing to request, and the share button and share address
        // are left untouched.
        if (TextUtils.isEmpty(mCardId)) {
            return;
        }

        // Page types 4000 and 5000 request by card id alone; any other type needs a course code,
        // and without one no detail request is made at all.
        if (mPageType == 4000 || mPageType == 5000) {
            //这两类页面请求时不需要课程code
            ApiManager.getCardDetail(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCardId, mCallBack);
        } else if (!TextUtils.isEmpty(mCourseCode)) {
            ApiManager.getCardDetail(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(),
                    StringUtil.wrapString(mCourseCode), StringUtil.wrapString(mCardId), mCallBack);
        }

        if (imgRight != null) {
            // Re-enables the right-hand button for each new load.
            imgRight.setClickable(true);
        }

        // The share address needs the course code, so cards without one never get a share link.
        if (!TextUtils.isEmpty(mCourseCode)) {
            getShareAddress();
        }
    }

    @Override
    public void updateView() {
        // Nothing is shown until the card details have arrived.
        if (mCardInfo == null) {
            return;
        }

        tvTitle.setText(mCardInfo.getTitle());
        blurDiscBackground();
        showDisc();


        if (TextUtils.isEmpty(mCardInfo.getDescription())) {
            llCourseDes.setVisibility(View.GONE);
        } else {
            llCourseDes.setVisibility(View.VISIBLE);
            tvContent.setText(mCardInfo.getDescription());
        }

        // Old comments are cleared before the branch below, so a reloaded card never shows the
        // previous card's comments.
        clearComments();


        // Without a course code, the right button becomes an edit icon (hidden for page type
        // 5000), and the report and comment controls are hidden. With a course code, it is a share
        // icon unless the page type is 3000 or sharing is restricted; report shows only for page
        // type 1000, and comments are shown and their first page fetched.
        if (TextUtils.isEmpty(mCourseCode)) {
            if (mPageType == 5000) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.drawable.course_edit);
            }
            imgReport.setVisibility(View.INVISIBLE);
            llCommentCnt.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
        } else {

            if (mPageType == 3000 || isRestrictShare) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.drawable.icon_share_white);
            }
            if (mPageType != 1000) {
                imgReport.setVisibility(View.INVISIBLE);
            } else {
                imgReport.setVisibility(View.VISIBLE);
            }
            layoutComment.setVisibility(View.VISIBLE);
            llCommentCnt.setVisibility(View.VISIBLE);
            tvCommentCnt.setText(getCommentCntString(mCardInfo.getComment_count()));

            getComments();
        }
    }

    @Override
    public void checkRightAction() {
        // Does nothing before the card details load; page type 4000 makes the right button start
        // editing, and every other page type starts sharing.
        if (mCardInfo != null) {
            if (4000 == mPageType) {
                editProcess();
            } else {
                shareProcess();
            }
        }
    }

    @Override
    public void setIsRestrictShare(PlayListBean cardBean) {

        // Bit 0 of the shared flags marks the card as not shareable; for example, flags 3 give 3 &
        // 1 = 1, so sharing is restricted, while flags 2 give 0 and sharing stays allowed. Other
        // bits are ignored here.
        int CARD_SHARE_FORBIDDEN = 0x01;
        // 0x01 设置为禁止分享
        isRestrictShare = (cardBean.getSharedFlags() & CARD_SHARE_FORBIDDEN) > 0;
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
        // All cleanup is left to the base class.
        super.doDestroy();
    }

    @Override
    public void genLogJson() {
        // Page log parameters are built from an empty map, so no screen-specific fields are added
        // here.
        Map<String, String> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
