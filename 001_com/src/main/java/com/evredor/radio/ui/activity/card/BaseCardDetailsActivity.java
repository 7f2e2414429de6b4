/*
 * Base screen for showing one audio card: subclasses read the intent, build the views, bind the
 * player service and fetch the card, and this class handles the rest. doInit reads the intent
 * data, asks the subclass to set up the player service and registers for EventBus music events;
 * doDestroy reverses these steps. Card data arrives through mCallBack, which sets mCardInfo, can
 * reset the service playlist and starts the disc rotation. Comments load ten per page into
 * mCommentsList. Sharing, reporting and collapsing-toolbar colours all read mCardInfo and the
 * course code and card id fields, which the music events can change at runtime.
 */
package com.evredor.radio.ui.activity.card;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.ReportActivity;
import com.evredor.activity.adapter.CardCommentAdapter;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicPlayerEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.radio.ui.activity.comment.PubRadioCommentActivity;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.PlayerLayout;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.share.ShareDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, popup menu listener and comment-row listener, so every view and
 * adapter it wires up calls back into the methods below.
 */
public abstract class BaseCardDetailsActivity extends BaseActivity implements View.OnClickListener, PopupWindowUtils.PopupWindowListener, CardCommentAdapter.CommentClickListener {

    // 视图
    protected AppBarLayout appbar;
    protected Toolbar toolbar;
    protected ImageView imgBack;
    protected ImageView imgRight;
    protected View imgReport;
    protected TextView tvTitle;   //标题
    protected ImageView imgCover; //背景图片
    protected ImageView imgDisc;
    protected LinearLayout llCourseDes; //描述区域
    protected TextView tvContent;       //描述内容区域
    protected TextView tvCommentCnt;    //评论数量
    protected View layoutComment;
    protected View llCommentCnt;
    protected PlayerLayout plPlayer;
    protected LoadMoreRecyclerView recyclerView;
    protected ShareDialog platFormDialog;
    protected ObjectAnimator rotateAnimation;

    public abstract void initView();

    // 意图数据
    protected int courseType;
    protected String mCourseCode;
    protected String mCardId;

    /**
     * Page type passed to PlayListBean.constructPlayList when the playlist is rebuilt; stays 0
     * unless a subclass sets it.
     */
    protected int mPageType= 0;
    /**
     * Stays empty until getShareAddress succeeds; shareProcess does nothing while it is empty.
     */
    protected String cardShareAddress= "";
    /**
     * Used once by mCallBack and then cleared, so later reloads of another card in this screen do
     * not start playback again.
     */
    protected boolean isAutoPlayMusic = false; //是否自动播放音乐

    protected CardsInfoBean mCardInfo;

    // 功能类
    protected PlayMusicService mService;
    protected PlayMusicService.ServiceBinder mBinder;
    protected ServiceConnection mConnection;
    protected User mUser;

    // 评论相关
    protected List<CardCommentsBean> mCommentsList = new ArrayList<>();
    protected CardCommentAdapter recyclerAdapter = null;
    /**
     * One-based comment page to request next; raised after each non-empty page, set to -1 when a
     * page comes back empty, and reset to 1 by clearComments.
     */
    protected int page = 1;

    // 分享类
    protected boolean isShare = false;
    protected boolean isRestrictShare = false;

    /**
     * Intent extra keys for the values read by getIntentData in subclasses.
     */
    public static final String COURSE_TYPE = "courseType";
    public static final String COURSE_CODE = "course_code";
    public static final String CARD_ID = "card_id";
    public static final String PAGE_TYPE = "pageType";

    public static final String IS_AUTO_PLAY = "isAutoPlayMusic";
    public static final String IS_SHARE = "isShare";

    /**
     * Request and page type codes; TYPE_DRAFT is matched as the request code in onActivityResult
     * to receive a newly posted comment.
     */
    public static final int TYPE_USER = 1000;
    public static final int TYPE_ISSUE = 2000;
    public static final int TYPE_DRAFT = 3000;
    public static final int TYPE_EDIT = 4000;
    public static final int TYPE_SHARE = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        // Intent fields are filled first, so the subclass's service setup and any incoming music
        // event already see the course code and card id.
        getIntentData();
        initPlayerService();
        // Paired with the unregister in doDestroy; the handlers below run on the main thread.
        EventBus.getDefault().register(this);
    }

    public abstract void getIntentData();


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, imgCover);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        EventBus.getDefault().post(new MusicPlayerEvent(0)); //0可见
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post(new MusicPlayerEvent(1)); //1不可见
    }

    @Override
    public void doDestroy() {
        // All teardown shares one try block, so an exception in any step skips the steps after it.
        try {
            SysUtils.fixInputMethodManagerLeak(BaseCardDetailsActivity.this);
            if (mConnection != null) {
                unbindService(mConnection);
            }
            EventBus.getDefault().unregister(BaseCardDetailsActivity.this);
            closePlatFormDialog();
            stopPlayingAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closePlatFormDialog() {
        // Only a dialog that is showing is dismissed and dropped; a dialog that is not showing
        // keeps its reference.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    public abstract void getData();

    public abstract void updateView();

    /**
     * Handles the card-info response: fills in local ids, caches the card as last played, syncs
     * the service playlist, then refreshes the views and player.
     */
    HttpCallback<CardsInfoBean> mCallBack = new HttpCallback<CardsInfoBean>() {
        @Override
        public void onSuccess(CardsInfoBean data) {
            // Skips all view work once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // The card id and course type come from this activity, not the response, before the
            // card is cached as last played.
            data.setCard_id(mCardId);
            data.setCoursetType(courseType);
            CacheDataUtils.saveLastPlayCard(data);
            mCardInfo = data;
            if (isShare && mService != null) {
                // 正在播放的卡片沿用当前播放列表，否则以该卡片重建播放列表
                if (mService.comparePlayingCardBean(mCardInfo.getCard_id(), mCardInfo.getCourse_code())) {
                    mService.setCardList(mService.getPlayingList());
                } else {
                    // A rebuilt list holds this card as its starting entry, so the index is reset
                    // to 0 to point at it.
                    mService.setCardList(PlayListBean.constructPlayList(mCardInfo, mPageType));
                    mService.setCardIndex(0);
                }
            }
            updateView();
            // Called even when mService is still null; only auto-play below needs the bound
            // service.
            plPlayer.dataReady(mService);
            if (isAutoPlayMusic && mService != null) {
                plPlayer.playMusic();
                isAutoPlayMusic = false;
            }
            // Uses the service's static playing flag, so the disc spins if any playback is under
            // way when the card loads.
            if (PlayMusicService.isPlaying) {
                startPlayingAnim();
            }
            // Message 0 marks a successful load for handler; the failure path sends 1 instead.
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onFailure() {
            if (isFinishing()) {
                return;
            }
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Requests page number page with 10 comments per page. Example: page 1 returns 10 items, which
     * are appended, and page becomes 2; a later empty response sets page to -1.
     */
    public void getComments() {
        ApiManager.getCardComments(
                mUser.getDeviceid(), mUser.getUserId(), mUser.getVerify(),
                mCourseCode, mCardId, page, 10,
                new HttpCallback<CardCommentsWraper>() {

                    @Override
                    public void onSuccess(CardCommentsWraper data) {
                        if (isFinishing()) {
                            return;
                        }

                        // Stops the loading indicator before the result is checked; the failure
                        // path below does the same.
                        recyclerView.refreshComplete();

                        if (CommonUtils.isListValid(data.getComment_lists())) {
                            page++;
                            List<CardCommentsBean> commentList = data.getComment_lists();
                            mCommentsList.addAll(commentList);
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            page = -1;
                        }

                        // The no-more footer is set only when some comments exist, so an empty
                        // first page never shows it.
                        if (CommonUtils.isListValid(mCommentsList) && page == -1) {
                            recyclerView.setNoMore(true);
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }
                        recyclerView.refreshComplete();
                    }
                });
    }

    @Override
    public void genLogJson() {
    }


    /**
     * Puts a new comment at the top. When the list was empty, position 0 is reported removed
     * before the insert is reported.
     */
    public void updateCommentList(CardCommentsBean commentBean) {
        if (mCommentsList.size() == 0) {
            recyclerAdapter.notifyItemRemoved(0);
        }
        mCommentsList.add(0, commentBean);
        recyclerView.scrollToPosition(0);
        recyclerAdapter.notifyItemInserted(0);
    }

    protected void blurDiscBackground(){
        // The same drawable is used for loading and for failure, so a bad cover URL still shows
        // the placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_radio_card_placeholder)
                .error(R.drawable.icon_radio_card_placeholder);
        // Needs mCardInfo to be set. It cross-fades over 1000 ms into a cover blurred with radius
        // 25 and sampling 10.
        Glide.with(BaseCardDetailsActivity.this)
                .load(mCardInfo.getCover_url())
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25,10)))
                .into(imgCover);
    }

    /**
     * Draws the unblurred cover, centre-cropped, into the disc image; also needs mCardInfo.
     */
    protected void showDisc(){
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(BaseCardDetailsActivity.this)
                .load(mCardInfo.getCover_url())
                .apply(options)
                .into(imgDisc);
    }


    public abstract void initPlayerService();

    public abstract void setIsRestrictShare(PlayListBean info);

    public abstract void checkRightAction();

    /**
     * Tapping a comment opens a reply to it. An empty nickname is replaced by the default-nickname
     * format filled with the commenter's talkmate id.
     */
    @Override
    public void onItemClicked(int position) {
        if (CommonUtils.isPositionValid(mCommentsList, position)) {
            CardCommentsBean item = mCommentsList.get(position);
            if (item == null) {
                return;
            }

            String nickName = item.getUser().getNickname();
            nickName = TextUtils.isEmpty(nickName) ? String.format(getString(R.string.default_user_nickname),
                    item.getUser().getTalkmate_id()) : nickName;
            pubComment(item.getId(), item.getUser_id(), nickName);
        }
    }

    /**
     * Resets paging so the next getComments call starts again from page 1.
     */
    public void clearComments() {
        page = 1;
        mCommentsList.clear();
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the comment label, for example 3 gives the feed_comment string followed by "(3)".
     */
    protected String getCommentCntString(final int commentCnt) {
        StringBuffer commentCntStr = new StringBuffer();
        commentCntStr.append(getString(R.string.feed_comment));
        commentCntStr.append("(");
        commentCntStr.append(commentCnt);
        commentCntStr.append(")");
        return commentCntStr.toString();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The custom exit animation is set after finish so it replaces the default transition.
        BaseCardDetailsActivity.this.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_tobottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // A second click within 500 ms is ignored, which keeps a double tap from opening two
        // screens.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_right:
                checkRightAction();
                break;
            case R.id.img_report:
                reportProcess();
                break;
            case R.id.tv_web_content:
                // The web-content screen needs the loaded card's URL, title and cover, so taps
                // before loading are ignored.
                if(mCardInfo != null){
                    viewWebContent();
                }
                break;
            case R.id.layout_comment:
                pubComment();
                break;
            default:
                break;
        }
    }

    protected void editProcess(){

    }


    private void viewWebContent(){
        CardTextContentActivity.newInstance(BaseCardDetailsActivity.this,
                mCourseCode,
                mCardId,
                mCardInfo.getWeb_url(),
                mCardInfo.getTitle(),
                mCardInfo.getCover_url(),
                mCardInfo.getDescription(),
                mCardInfo.getPlay_count()
                );
    }

    private void pubComment() {
        PubRadioCommentActivity.newInstance(BaseCardDetailsActivity.this, mCourseCode, mCardId);
    }

    public void pubComment(String commentId, String userId, String nickName) {
        PubRadioCommentActivity.newInstance(BaseCardDetailsActivity.this, mCourseCode, mCardId, commentId, userId, nickName);
    }

    /**
     * When a track finishes, the player layout is set to its stopped state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MusicCompleteEvent event) {
        plPlayer.playerStop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MusicStopEvent event) {
        // Flag 2 reacts only while playing and while the service's playing list matches. If the
        // playing card also matches, the screen switches to that card and reloads it; otherwise
        // the player's dialog is refreshed.
        if (2 == event.getFlag()) {
            if (PlayMusicService.isPlaying && mService.comparePlayingCardList()) {
                if (mService.comparePlayingCardBean()) {
                    PlayListBean bean = mService.getPlayingBean();
                    if (bean != null) {
                        // The player and right button are made non-clickable while the new card
                        // loads.
                        plPlayer.disableClick();
                        imgRight.setClickable(false);
                        mCardId = bean.getCardId();
                        mCourseCode = bean.getCourseCode();
                        setIsRestrictShare(bean);
                        getData();
                    }
                } else {
                    plPlayer.notifyDialogChanged();
                }
            }
        } else if (3 == event.getFlag()) {
            plPlayer.disableClick();
            imgRight.setClickable(false);
            PlayListBean bean = mService.getCardBean();
            if (bean != null) {
                mCardId = bean.getCardId();
                mCourseCode = bean.getCourseCode();
                setIsRestrictShare(bean);
                getData();
            }
        } else if (1 == event.getFlag()) {
            plPlayer.updateIconsStates();
        } else if (event.getFlag()== 0){
            // Flag 0 pauses the player; any flag other than 0 through 3 stops it.
            plPlayer.playerPause();
        } else {
            plPlayer.playerStop();
        }

        // Disc animation follows the event. For example, flag 0 always pauses it, and flag 1 while
        // playing resumes it. Resume only acts on a paused animation; the first start comes from
        // mCallBack.
        if (event.getFlag() == 0 ){
            pausePlayingAnim();
        } else if (PlayMusicService.isPlaying) {
            resumePlayingAnim();
        } else {
            pausePlayingAnim();
        }
    }

    /**
     * Creates the disc animator: one linear turn from 0 to 359 degrees every 25 seconds, repeating
     * forever. It must run before any start, pause, resume or stop helper, since they all use
     * rotateAnimation.
     */
    public void rotateAnim() {
        rotateAnimation = ObjectAnimator.ofFloat(imgDisc, "rotation", 0.0f, 359.0f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(25000);//设置动画时间
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数
    }

    private void startPlayingAnim(){
        // Starts again unless the animator is both running and started.
        if(!rotateAnimation.isRunning() || !rotateAnimation.isStarted()){
            rotateAnimation.start();
        }
    }

    private void pausePlayingAnim(){
        if(rotateAnimation.isRunning() || rotateAnimation.isStarted()){
            rotateAnimation.pause();
        }
    }

    private void resumePlayingAnim(){
        if(rotateAnimation.isPaused()){
            rotateAnimation.resume();
        }
    }

    private void stopPlayingAnim(){
        if(rotateAnimation.isRunning() || rotateAnimation.isStarted()){
            rotateAnimation.end();
        }
    }


    protected void shareProcess() {
        if (!TextUtils.isEmpty(cardShareAddress)) {
            openShareDialog();
        }
    }


    /**
     * The report screen gets the card owner's user id, so it needs mCardInfo.
     */
    private void reportProcess() {
        if (mCardInfo == null) {
            return;
        }
        Intent intent = new Intent(BaseCardDetailsActivity.this, ReportActivity.class);
        intent.putExtra("otherUserId", mCardInfo.getUser_id());
        mContext.startActivity(intent);
    }

    @Override
    public void menuClick(int position) {
        // Menu position 0 shares and position 1 opens the report screen for the card owner.
        if (position == 0) {
            openShareDialog();
        } else if (position == 1) {
            Intent intent = new Intent(BaseCardDetailsActivity.this, ReportActivity.class);
            intent.putExtra("otherUserId", mCardInfo.getUser_id());
            mContext.startActivity(intent);
        }
    }

    private void openShareDialog() {
        // The dialog callback gives the chosen platform. Title and description are read from the
        // displayed views, a space is added to the description, and the dialog is closed after
        // sharing.
        platFormDialog = new ShareDialog(BaseCardDetailsActivity.this,position -> {
            shareToMedia(position, tvTitle.getText().toString(),
                    tvContent.getText().toString()+" ",
                    cardShareAddress,
                    new UMImage(BaseCardDetailsActivity.this, mCardInfo.getCover_url()));
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    /**
     * Shares the card as a web link with title, thumbnail and description; results go to
     * umShareListener.
     */
    private void shareToMedia(SHARE_MEDIA platfrom, String title, String des, String target, UMImage img) {
        UMWeb umWeb = new UMWeb(target);
        umWeb.setTitle(title);
        umWeb.setThumb(img);
        umWeb.setDescription(des);
        new ShareAction(BaseCardDetailsActivity.this)
                .setPlatform(platfrom)
                .setCallback(umShareListener)
                .withMedia(umWeb)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK is passed every activity result so it can complete platform callbacks.
        UMShareAPI.get(BaseCardDetailsActivity.this).onActivityResult(requestCode, resultCode, data);

        // A posted comment comes back as a serializable "COMMENT" extra when the request code is
        // TYPE_DRAFT and the result is OK.
        if (requestCode == TYPE_DRAFT && resultCode == RESULT_OK) {
            CardCommentsBean bean = (CardCommentsBean) data.getSerializableExtra("COMMENT");
            if (bean != null) {
                updateCommentInfo(bean);
            }
        }
    }

    /**
     * Raises the stored count by one, for example 4 becomes 5, updates the label and puts the
     * comment at the top of the list.
     */
    private void updateCommentInfo(CardCommentsBean bean) {
        int commentCnt = mCardInfo.getComment_count() + 1;
        mCardInfo.setComment_count(commentCnt);
        tvCommentCnt.setText(getCommentCntString(commentCnt));
        updateCommentList(bean);
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Reports the share for coins. Example: platform WEIXIN, course code "C1", card id "9"
            // gives "weixin1#card#C19". The toast check uses getName(), while getType receives the
            // enum name().
            shareCoin(getType(share_media.name()) + "#card#" + mCourseCode + mCardId);
            if ("wxsession".equals(share_media.getName()) || "wxtimeline".equals(share_media.getName())) {
            } else {
                CustomToast.showBlackToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Uses the application-level user instead of the mUser field; both result callbacks ignore the
     * outcome.
     */
    private void shareCoin(String suffix) {
        User mUser = KuyuApplication.getUser_2();
        ApiManager.shareGetCoins(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), suffix,
                new HttpCallback<ShareGetCoin>() {
                    @Override
                    public void onSuccess(ShareGetCoin data) {
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }


    /**
     * Maps platform enum names to report prefixes; any other name gives an empty string.
     */
    private String getType(String type) {
        String platform = "";
        switch (type) {
            case "WEIXIN":
                platform = "weixin1";
                break;
            case "WEIXIN_CIRCLE":
                platform = "weixin2";
                break;
            case "SINA":
                platform = "sina";
                break;
            case "QQ":
                platform = "qq";
                break;
            case "QZONE":
                platform = "QZONE";
                break;
        }
        return platform;
    }


    protected void getShareAddress() {
        ApiManager.getCourseCardShareAddress(mUser.getDeviceid(),
                mUser.getVerify(), mUser.getUserId(),
                mCourseCode, mCardId, new HttpCallback<ShareAddress>() {
                    @Override
                    public void onSuccess(ShareAddress shareAddress) {
                        // Stores the address for shareProcess; a failed request keeps the previous
                        // value.
                        cardShareAddress = shareAddress.getAddress();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }


    /**
     * Fades the status bar and toolbar from transparent to white as the app bar collapses.
     * Example: offset -150 with a 300 px scroll range gives 0.5, about half-opaque white.
     */
    protected void changeToolBarColor() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange(); //1.折叠百分比
                StatusBarUtil.setColorNoTranslucent(BaseCardDetailsActivity.this, changeAlpha(Color.WHITE, percent)); //2.修改状态栏背景
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent)); //3.修改toolbar背景色
                // 规则：折叠起来后取反，修改toolbar中内容的颜色,完全展开 (int)percent 为0,折叠起来为1
                if ((int) percent == 1) {
                    imgBack.setImageResource(R.drawable.icon_black_cross_close);
                    imgRight.setImageResource(R.drawable.icon_share_gray_dark);
                    tvTitle.setTextColor(ContextCompat.getColor(BaseCardDetailsActivity.this, R.color.black33));
                } else {
                    imgBack.setImageResource(R.drawable.icon_white_cross_close);
                    imgRight.setImageResource(R.drawable.icon_share_white);
                    tvTitle.setTextColor(ContextCompat.getColor(BaseCardDetailsActivity.this, R.color.white));
                }
            }
        });
    }

    /**
     * Scales only the alpha channel; for example white with fraction 0.5 gives alpha 127 with red,
     * green and blue at 255.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Logs a radio play action with the current course code and card id under the key
     * FIND-RADIO-PLAY.
     */
    protected void uploadActionRaidoPlay() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("course_code", mCourseCode);
        params.put("card_id", mCardId);
        String jsonParams = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(jsonParams,"FIND-RADIO-PLAY");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
