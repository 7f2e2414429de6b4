/*
 * Shows one card's detail page and ties it to the music playback service. A caller starts it
 * through a newInstance overload with course code, course type, card id and page type.
 * getIntentData reads these extras, and doInit builds the views and calls getData, which requests
 * the card through ApiManager with mCallBack. updateView then renders the title, disc, description
 * and either an edit button or a share button with comments, depending on whether a course code is
 * present. initPlayerService starts and binds PlayMusicService; the connection callback and
 * onNewIntent can switch the page to the card the service is playing and load it again.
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

public class WebCardDetailActivity extends BaseCardDetailsActivity {

    private TextView tvViewContent; // 查看原文


    /**
     * The extras written here are read back by getIntentData, and context must be an Activity
     * because it is cast to apply the slide-up transition; "isAutoPlayMusic" is not set, so it
     * reads as false.
     */
    public static void newInstance(Context context, String courseCode, int courseType, String cardId, int pageType) {
        Intent intent = new Intent(context, WebCardDetailActivity.class);
        intent.putExtra("course_code", courseCode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("card_id", cardId);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
    }


    /**
     * Same as the other overload, but also passes the auto-play flag, which getIntentData stores
     * in isAutoPlayMusic.
     */
    public static void newInstance(Context context, String courseCode, int courseType, String cardId, int pageType, boolean isAutoPlayMusic) {
        Intent intent = new Intent(context, WebCardDetailActivity.class);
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
        super.doInit();
        // The layout must be inflated before initView looks up views, and getData runs after
        // initView because it touches imgRight.
        setContentView(R.layout.activity_web_card_detail);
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
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        imgRight = findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);

        // 头部封面
        imgCover = findViewById(R.id.img_cover);
        imgReport = findViewById(R.id.img_report);
        // INVISIBLE keeps the icon's space in the layout; updateView makes it visible only for
        // page type 1000 with a course code.
        imgReport.setVisibility(View.INVISIBLE);
        imgReport.setOnClickListener(this);
        // 黑胶
        imgDisc = findViewById(R.id.img_disc);
        plPlayer = findViewById(R.id.pl_player);
        plPlayer.setFocusable(true);
        tvViewContent = (TextView) findViewById(R.id.tv_web_content);
        tvViewContent.setOnClickListener(this);
        llCourseDes = findViewById(R.id.ll_course_des);
        tvContent = findViewById(R.id.tv_content);
        llCommentCnt = findViewById(R.id.ll_comment_cnt);
        layoutComment = findViewById(R.id.layout_comment);
        // The comment entry stays hidden until updateView finds a course code.
        layoutComment.setVisibility(View.GONE);
        layoutComment.setOnClickListener(this);
        tvCommentCnt = findViewById(R.id.tv_comment_cnt);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerAdapter = new CardCommentAdapter(this, mCommentsList);
        recyclerAdapter.setmCommentClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request waits 500 ms before getComments runs, so the listener
                // returns at once.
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
        // Acts only when the service says its playing card differs from the one shown. It then
        // takes the card id, course code and page type from the playing bean and points the
        // service's card list and index at the playing list before loading again.
        if (mService != null && !mService.comparePlayingCardBean()) {
            PlayListBean bean = mService.getPlayingBean();
            if (bean != null) {
                mCardId = bean.getCardId();
                mCourseCode = bean.getCourseCode();
                mPageType = bean.getPageType();
                mService.setCardList(mService.getPlayingList());
                mService.setCardIndex(mService.getPlayingIndex());
                setIsRestrictShare(bean);
                getData();
            }
        }
    }

    /**
     * 获取intent中传过来的数据
     */
    @Override
    public void getIntentData() {
        mUser = KuyuApplication.getUser_2();
        mCardId = getIntent().getStringExtra("card_id");
        mCourseCode = getIntent().getStringExtra("course_code");
        // pageType and courseType default to 0 when absent; "isShare" is set by neither
        // newInstance overload, so it reads false unless another caller adds it.
        mPageType = getIntent().getIntExtra("pageType", 0);
        isShare = getIntent().getBooleanExtra("isShare",false);
        isAutoPlayMusic = getIntent().getBooleanExtra("isAutoPlayMusic",false);
        courseType = getIntent().getIntExtra("courseType", 0);
    }


    @Override
    public void initPlayerService() {
        // Starting the service before binding keeps it running after this screen unbinds, as is
        // normal for a started Android service.
        Intent startIntent = new Intent(this, PlayMusicService.class);
        startService(startIntent);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (PlayMusicService.ServiceBinder) service;
                mService = mBinder.getService();
                PlayListBean bean = mService.getCardBean();
                // Guards against the callback arriving before initView has assigned imgRight; page
                // 3000 or a share-restricted bean hides the right button.
                if (bean != null && imgRight != null) {
                    setIsRestrictShare(bean);
                    if (mPageType == 3000 || isRestrictShare) {
                        imgRight.setVisibility(View.GONE);
                    }
                }
                // If the screen opened without a card id while music is playing, it adopts the
                // playing card, syncs the service list and index, and loads that card.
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

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        Intent bindIntent = new Intent(this, PlayMusicService.class);
        bindService(bindIntent, mConnection, BIND_AUTO_CREATE);
    }


    @Override
    public void getData() {
        // Nothing is requested without a card id; the service connection may fill mCardId later
        // and call this again.
        if (TextUtils.isEmpty(mCardId)) {
            return;
        }
        // Page types 4000 and 5000 fetch by card id alone. Other types need a course code and pass
        // both ids through wrapString. With no course code and any other page type, no request is
        // sent.
        if (mPageType == 4000 || mPageType == 5000) {
            ApiManager.getCardDetail(mUser.getDeviceid(), mUser.getVerify(),
                    mUser.getUserId(), mCardId, this.mCallBack);
        } else if (!TextUtils.isEmpty(mCourseCode)) {
            ApiManager.getCardDetail(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(),
                    StringUtil.wrapString(mCourseCode), StringUtil.wrapString(mCardId), this.mCallBack);
        }
        if (imgRight != null) {
            imgRight.setClickable(true);
        }
        if(!TextUtils.isEmpty(mCourseCode)){
            getShareAddress();
        }
    }

    @Override
    public void updateView() {
        // Returns without touching views until card info is present.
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
        // 清空原有的评论
        clearComments();
        // 非课程模式
        if (TextUtils.isEmpty(mCourseCode)) {
            // 5000 页面隐藏右侧按钮
            if (mPageType == 5000) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.drawable.course_edit);
            }
            imgReport.setVisibility(View.INVISIBLE);
            llCommentCnt.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
        } else { //课程模式
            // 3000 页面或限制分享时隐藏分享按钮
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
        if (mCardInfo != null) {
            // Page 4000 opens the editor and every other page type shares; nothing happens before
            // card info is loaded.
            if (4000 == mPageType) {
                // 跳转到编辑页
                editProcess();
            } else {
                shareProcess();
            }
        }
    }

    @Override
    public void setIsRestrictShare(PlayListBean bean) {
        // Tests bit 0 of the shared flags; for example, flags 3 (binary 11) & 1 = 1 means
        // restricted, and flags 2 & 1 = 0 means not restricted.
        isRestrictShare = (bean.getSharedFlags() & 0x01) > 0;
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

    @Override
    public void genLogJson() {
        // The map stays empty, so the page log carries no page-specific keys.
        Map<String, Object> params = new HashMap<>();

        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
