/*
 * Shows one course card (title, cover, description, audio player and a paged comment list) and
 * lets the user comment, share, report or edit it, depending on the page type in the intent.
 * onCreate starts and binds PlayMusicService and reads the intent extras. initData then requests
 * the card details, and mCallBack (or the local cache on failure) fills mCardInfo for updateView,
 * which starts the timestamp-paged comment loading. The bound service and EventBus music events
 * can switch the screen to the card being played by rewriting mCardId and mCourseCode and
 * rerunning initData. Sharing waits for cardShareAddress, and successful shares report a type
 * string through shareCoin.
 */
package com.evredor.activity.Developer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.bumptech.glide.Glide;
import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.ReportActivity;
import com.evredor.activity.adapter.CardCommentAdapter;
import com.evredor.activity.share.MediumAcitivity;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicPlayerEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.ShareBean;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.LogUtils;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.utils.SysUtils;
import com.evredor.utils.im.SendMessageUtils;
import com.evredor.view.AudioPlayingView;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.PlayerLayout;
import com.evredor.view.ShareDialog;
import com.evredor.view.ShareTextDialog;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles clicks on back, the right header button and report, popup menu picks through menuClick,
 * and the status view's retry button through retry.
 */
public class CardDetailsActivity extends BaseActivity
        implements View.OnClickListener, PopupWindowUtils.PopupWindowListener, MultipleStatusView.RetryListerner {

    /**
     * Intent extra key for the card id. When the extra is missing, onServiceConnected may take
     * mCardId from the playing item instead.
     */
    public static String CARD_ID = "card_id";
    public static String COURSE_CODE = "course_code";

    private String mTag = "CardDetailsActivity ";

    /**
     * Carries one of the TYPE_ constants. It decides which detail endpoint initData calls, which
     * header buttons updateView shows, and whether mCallBack caches the result.
     */
    public static final String PAGE_TYPE = "pageType";
    public static final String IS_AUTO_PLAY = "isAutoPlayMusic";
    public static final int TYPE_USER = 1000;                    // 来自User的卡片跳转
    public static final int TYPE_ISSUE = 2000;                   // 来自已经发布的课程
    public static final int TYPE_DRAFT = 3000;                   // 来自草稿的课程
    public static final int TYPE_EDIT = 4000;                    // 来自编辑
    public static final int TYPE_SHARE = 5000;                   // 来自分享
    /**
     * 0 when the extra is absent, which matches no TYPE_ constant. Such a page uses the viewer
     * endpoint, gets a share button, shows no report button and is never written to the cache.
     */
    private int mPageType = 0;
    /**
     * Consumed once: mCallBack starts playback on the first successful load that finds a bound
     * service, then clears the flag so later reloads do not restart audio. If the service is not
     * bound yet, the flag stays set.
     */
    private boolean isAutoPlayMusic = false;

    private User mUser;
    private String mCardId;
    private String mCourseCode;

    private RelativeLayout rl_header;
    private MultipleStatusView msView;
    private LinearLayout contentView;
    private View headerView;
    private TextView tvTitle;
    private View imgBack;
    private AudioPlayingView imgAudioPlaying;
    private ImageView imgRight;
    private ImageView imgCover;
    private TextView tvContent;
    private PlayerLayout plPlayer;
    private PullToRefreshRecyclerView listView;
    private TextView tvCommentCnt;
    private EditText etComment;
    private View imgReport;
    private View llCommnetCnt;
    private View llComment;

    /**
     * Null until onServiceConnected runs. The first detail request can finish before binding does,
     * so mCallBack and checkPlayingIcon test it before use.
     */
    private PlayMusicService mService;
    private PlayMusicService.ServiceBinder mBinder;
    private ServiceConnection mConnection;
    /**
     * Taken just before binding so onServiceConnected can log how many milliseconds the bind took.
     */
    private long mStartTime;

    private CardsInfoBean mCardInfo;
    /**
     * Backing list shared with mAdapter. refreshCommentList appends pages and the comment-send
     * path inserts at index 0, and each change is followed by notifyDataSetChanged.
     */
    private List<CardCommentsBean> mCommentsList = new ArrayList<CardCommentsBean>();
    private CardCommentAdapter mAdapter = null;
    private CacheEngine cacheEngine = new CacheEngine();

    /**
     * Filled by initOptions from the parallel imgs and names arrays. Entry 0 is share and entry 1
     * is report, matching the positions menuClick handles.
     */
    private ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
    private int[] imgs = new int[] {R.drawable.imgs_share, R.drawable.report};
    /**
     * Assigned in initData only after a detail request was sent. It stays null if initData returns
     * early, and initOptions reads it.
     */
    private String[] names = null;

    private ShareTextDialog shareDialog;
    private ShareDialog platFormDialog;
    /**
     * Stays empty until getShareAddress succeeds. shareProcess checks it, so tapping share before
     * the address arrives does nothing.
     */
    private String cardShareAddress = "";
    /**
     * Read from the is_share extra. When true, each loaded card also replaces the service's card
     * list unless it is the card already playing.
     */
    private boolean isShare = false;
    /**
     * True when bit 0 of the item's shared flags is set: flags 3 give 3 & 1 = 1, so restricted,
     * and flags 2 give 0, so not. updateView then hides the share button.
     */
    private boolean isRestrictShare = false;
    /**
     * Receives results of platform shares started in shareToMedia. Results that come back through
     * activity results reach it via the onActivityResult forwarding below.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ImageToast.rightToast(getString(R.string.share_success));
            // Reports the reward type as getType's value, then #card#, then the course code and
            // card id. For example WEIXIN, course C1 and card K9 give weixin1#card#C1K9. Platforms
            // getType does not map, such as FACEBOOK, give a string starting with #card#.
            shareCoin(getType(share_media.name()) + "#card#" + mCourseCode + mCardId);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ImageToast.falseToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Created on the main thread, so messages run there. Message 0 closes the loading view and
     * shows the content; message 1 hides the content and shows status 4112 in the status view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    msView.closeLoadingView();
                    contentView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    contentView.setVisibility(View.GONE);
                    msView.show(4112);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One callback is shared by both detail requests in initData, so the edit/share and viewer
     * paths end in the same handling.
     */
    retrofit.Callback mCallBack = new retrofit.Callback<CardsInfoBean>() {


        @Override
        public void success(CardsInfoBean cardsInfoBean, Response response) {
            // UI updates are skipped once the activity is finishing, but the cache write further
            // down still runs for a non-null body.
            if(!isFinishing()){
                if(cardsInfoBean != null){
                    mCardInfo = cardsInfoBean;
                    // In share mode, if the loaded card is the one playing, the current playing
                    // list is kept so playback continues. Otherwise a new list built from this
                    // card and page type replaces it, starting at index 0.
                    if (isShare && mService != null) {
                        if(mService.comparePlayingCardBean(mCardInfo.getCard_id(), mCardInfo.getCourse_code())){
                            mService.setCardList(mService.getPlayingList());
                        }else {
                            mService.setCardList(PlayListBean.constructPlayList(mCardInfo, mPageType));
                            mService.setCardIndex(0);
                        }
                    }
                    updateView();
                    // Hands the service, which may still be null if binding has not finished, to
                    // the player view once the header text is set.
                    plPlayer.dataReady(mService);
                    if(isAutoPlayMusic && mService != null){
                        plPlayer.playMusic();
                        isAutoPlayMusic = false;
                    }
                    checkPlayingIcon();
                }
                // Sent even when the body is null, so a null body still closes the loading view as
                // long as the activity is not finishing.
                handler.sendEmptyMessage(0);
            }
            if(cardsInfoBean == null){
                return;
            }
            // Only user, issue, draft and edit pages are cached. Share pages and page type 0 are
            // never written, so their failure path finds a copy only if one was saved under the
            // same keys by another page type.
            if (mPageType == TYPE_DRAFT || mPageType == TYPE_ISSUE || mPageType == TYPE_USER || mPageType == TYPE_EDIT) {
                cacheEngine.saveUserCardDetails(cardsInfoBean, mCourseCode, mCardId);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if(isFinishing()){
                return;
            }
            // On network failure, falls back to the copy saved by success under the same course
            // code and card id. The share-mode list handling repeats, but autoplay is not
            // attempted on this path.
            CardsInfoBean cardsInfoBean = cacheEngine.getUserCardDetails(mCourseCode, mCardId);
            if(cardsInfoBean != null){
                mCardInfo = cardsInfoBean;
                if (isShare && mService != null) {
                    if(mService.comparePlayingCardBean(mCardInfo.getCard_id(), mCardInfo.getCourse_code())){
                        mService.setCardList(mService.getPlayingList());
                    }else {
                        mService.setCardList(PlayListBean.constructPlayList(mCardInfo, mPageType));
                        mService.setCardIndex(0);
                    }
                }
                updateView();
                plPlayer.dataReady(mService);
                checkPlayingIcon();
                handler.sendEmptyMessage(0);
            }else {
                // No cached copy: message 1 swaps the content for the status view, whose retry
                // button leads to retry.
                handler.sendEmptyMessage(1);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);

        // Binding is asynchronous. The connection callback arrives later on the main thread, after
        // the extras below are read, so it can tell whether a card id was supplied.
        initPlayerService();

        mUser = KuyuApplication.getUser_2();
        mCardId = getIntent().getStringExtra(CARD_ID);
        mCourseCode = getIntent().getStringExtra(COURSE_CODE);
        mPageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        isShare = getIntent().getBooleanExtra("is_share", false);
        isAutoPlayMusic = getIntent().getBooleanExtra(IS_AUTO_PLAY, false);

        // initView must come first because initData's callbacks write into the views it looks up.
        initView();
        initData();

        // Registered last; onDestroy unregisters it inside its try block.
        EventBus.getDefault().register(this);
    }



    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Posts MusicPlayerEvent 0 on every resume; onStop posts MusicPlayerEvent 1 as its
        // counterpart.
        EventBus.getDefault().post(new MusicPlayerEvent(0));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post(new MusicPlayerEvent(1));
    }

    /**
     * Called again whenever the screen switches cards: from music stop events, onNewIntent, the
     * service connection and retry. It always uses the current mCardId, mCourseCode and mPageType.
     */
    private void initData() {
        // With no card id nothing loads. onServiceConnected may later supply one from the playing
        // item and call this again.
        if (TextUtils.isEmpty(mCardId)) {
            LogUtils.b(mTag + "card id is empty");
            return;
        }

        // Edit and share pages fetch by card id alone. Every other page type needs a course code
        // and uses the viewer endpoint.
        if (mPageType == TYPE_EDIT || mPageType == TYPE_SHARE) {
            RestClient.getApiService().get_card_detail(mUser.getDeviceid(),
                    mUser.getVerify(),
                    mUser.getUserId(),
                    mCardId,
                    mCallBack);
        } else {
            if (TextUtils.isEmpty(mCourseCode)) {
                LogUtils.b(mTag + "courseCode is empty");
                return;
            }
            RestClient.getApiService().get_card_detail_viewer(mUser.getDeviceid(),
                    mUser.getVerify(),
                    mUser.getUserId(),
                    mCourseCode,
                    mCardId,
                    mCallBack);
        }

        // Only reached when a request was sent; the two names line up with the two drawables in
        // imgs.
        names = new String[] {getString(R.string.share), getString(R.string.report)};

        //获取分享地址
        if (!TextUtils.isEmpty(mCourseCode)) {
            // The share address request needs a course code, so cards without one never get an
            // address and shareProcess stays inert for them.
            getShareAddress();
        }
    }

    /**
     * 选择分享好友结束
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DoneSelectShareOneEvent event) {
        // Page type 2 is the value this activity sends as the sharePage extra when opening
        // MediumAcitivity from the share dialog. Events for any other page are ignored, and a
        // matching one opens a dialog where the user types a comment before sending.
        if (event.getPageType() != 2) {
            return;
        }

        //打开分享卡片
        shareDialog = new ShareTextDialog(this,
                tvTitle.getText().toString(),
                tvContent.getText().toString(),
                mCardInfo.getCover_url(),
                new ShareTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String title) {
                        closeShareDialog();
                        sendShareMsg(event, title);
                    }

                    @Override
                    public void onCancel() {
                        closeShareDialog();
                    }
                });
        shareDialog.show();
    }

    /**
     * 发送分享消息
     */
    private void sendShareMsg(DoneSelectShareOneEvent event, final String title) {
        // One payload serves every branch below. Its title and content come from the header views
        // and its cover from mCardInfo, so details must have loaded.
        final ShareBean shareBean = constructShareBean(title);
        SendMessageUtils sendMessageUtils = new SendMessageUtils();

        // paramType picks how the target conversation is found: 0 uses the event's conversation, 1
        // looks it up by contact, 2 by tribe id. In each case the typed title is sent first as a
        // comment, then the card as a custom message whose success triggers the share reward.
        switch (event.getParamType()) {
            case 0:// 发送P2P分享
                //发送评论
                sendMessageUtils.sendP2PCommentMsg(event.getConversation(), title);
                sendMessageUtils.sendCustomMessage(event.getConversation(), shareBean, event.getType(),
                        new SendMessageUtils.ISendMsgResultListener() {
                            @Override
                            public void onSuccess() {
                                ImageToast.rightToast(getString(R.string.share_success));
                                // In-app shares use a fixed prefix rather than a platform name
                                // from getType.
                                shareCoin("talkmate#card#" + mCourseCode + mCardId);
                            }
                            @Override
                            public void onError() {
                                ImageToast.falseToast(getString(R.string.share_failed));
                            }
                        });
                break;
            case 1:// 发送P2P分享
                YWConversation conversation = sendMessageUtils.getConversationByContact(event.getContact());
                if (conversation != null) {
                    //发送评论
                    sendMessageUtils.sendP2PCommentMsg(conversation, title);
                    sendMessageUtils.sendCustomMessage(conversation, shareBean, event.getType(),
                            new SendMessageUtils.ISendMsgResultListener() {
                                @Override
                                public void onSuccess() {
                                    ImageToast.rightToast(getString(R.string.share_success));
                                    shareCoin("talkmate#card#" + mCourseCode + mCardId);
                                }

                                @Override
                                public void onError() {
                                    ImageToast.falseToast(getString(R.string.share_failed));
                                }
                            });
                } else {
                    // Lookup failed, so nothing is sent. shareDialog was normally dismissed and
                    // cleared in onConfirm already, so this close usually does nothing.
                    closeShareDialog();
                    ImageToast.falseToast(getString(R.string.share_failed));
                }

                break;
            case 2:// 发送TribeId分享
                YWConversation tribeConversation = sendMessageUtils.getConversationByTribeId(event.getTribeId());
                if (tribeConversation != null) {
                    //发送评论
                    sendMessageUtils.sendP2PCommentMsg(tribeConversation, title);
                    sendMessageUtils.sendCustomMessage(tribeConversation, shareBean, event.getType(),
                            new SendMessageUtils.ISendMsgResultListener() {
                                @Override
                                public void onSuccess() {
                                    ImageToast.rightToast(getString(R.string.share_success));
                                    shareCoin("talkmate#card#" + mCourseCode + mCardId);
                                }

                                @Override
                                public void onError() {
                                    ImageToast.falseToast(getString(R.string.share_failed));
                                }
                            });
                } else {
                    closeShareDialog();
                    ImageToast.falseToast(getString(R.string.share_failed));
                }
                break;
        }
    }

    /**
     * 关闭分享弹框
     */
    private void closeShareDialog() {
        // Clears the field only when the dialog is showing, so repeated calls, as in onDestroy
        // after a share, do nothing extra.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Builds the custom message payload with type 2 and an empty reading id. Card id and course
     * code come from the fields, so they must still match the displayed card.
     */
    private ShareBean constructShareBean(String comment) {
        ShareBean shareBean = new ShareBean();
        shareBean.setType(2);
        shareBean.setCardId(this.mCardId);
        shareBean.setCode(this.mCourseCode);
        shareBean.setComment(comment);
        shareBean.setContent(this.tvContent.getText().toString());
        shareBean.setImageurl(this.mCardInfo.getCover_url());
        shareBean.setReadingId("");
        shareBean.setTitle(this.tvTitle.getText().toString());
        return shareBean;
    }

    /**
     * 关闭平台分享选择弹框
     */
    private void closePlatFormDialog() {
        // Same rule as closeShareDialog: dismiss and clear only when showing.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    /**
     * The playing indicator is visible only when the service is bound, PlayMusicService.isPlaying
     * is true and comparePlayingCardBean() returns false. Every other case hides it.
     */
    private void checkPlayingIcon() {
        if (mService == null) {
            imgAudioPlaying.setVisibility(View.INVISIBLE);
            return;
        }

        if (PlayMusicService.isPlaying) {
            if (mService.comparePlayingCardBean()) {
                imgAudioPlaying.setVisibility(View.INVISIBLE);
            } else {
                imgAudioPlaying.setVisibility(View.VISIBLE);
            }
        } else {
            imgAudioPlaying.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Redraws the header from mCardInfo and resets comment paging. The list is cleared and
     * load-more turned off before refreshCommentList, so its first page starts from the current
     * time.
     */
    private void updateView() {
        if (this.mCardInfo == null) {
            return;
        }
        tvTitle.setText(mCardInfo.getTitle());
        ImageLoader.show(this, mCardInfo.getCover_url(),
                R.drawable.card_default_bg,
                R.drawable.card_default_bg,
                imgCover, false);
        tvContent.setText(mCardInfo.getDescription());
        listView.setNoMore(false);
        listView.setLoadingMoreEnabled(false);
        mCommentsList.clear();
        mAdapter.notifyDataSetChanged();
        // No course code: the right button becomes edit unless this is a share page, and report
        // and both comment areas are hidden because the comment endpoints need a course code.
        if (TextUtils.isEmpty(mCourseCode)) {
            if (mPageType == TYPE_SHARE) {
                imgRight.setVisibility(View.GONE);
            } else {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.drawable.course_edit);
            }
            imgReport.setVisibility(View.INVISIBLE);
            llCommnetCnt.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);

        } else {
            //草稿阶段卡片不能分享
            if (mPageType != TYPE_DRAFT && !isRestrictShare) {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setImageResource(R.drawable.imgs_share);
            } else {
                imgRight.setVisibility(View.GONE);
            }

            //只有来自User的卡片可以举报
            if (mPageType != TYPE_USER) {
                imgReport.setVisibility(View.INVISIBLE);
            } else {
                imgReport.setVisibility(View.VISIBLE);
            }
            llComment.setVisibility(View.VISIBLE);
            llCommnetCnt.setVisibility(View.VISIBLE);
            // Shows the server's total count, not the number loaded so far.
            tvCommentCnt.setText(getCommentCntString(mCardInfo.getComment_count()));
            refreshCommentList();
        }
    }

    /**
     * Pages by time: the cursor is the created_on of the last loaded comment, or the current time
     * for the first page, and each page asks for 20.
     */
    private void refreshCommentList() {
        long timeStamp;
        if (mCommentsList != null && mCommentsList.size() > 0) {
            timeStamp = mCommentsList.get(mCommentsList.size() - 1).getCreated_on();
        } else {
            timeStamp = System.currentTimeMillis();
        }
        RestClient.getApiService().get_card_comments(mUser.getDeviceid(),
                mUser.getVerify(),
                mUser.getUserId(),
                mCourseCode,
                mCardId,
                timeStamp,
                20,
                new retrofit.Callback<CardCommentsWraper>() {

                    @Override
                    public void success(CardCommentsWraper cardCommentsWraper, Response response) {
                        // Runs before the null checks so the loading footer resets even when the
                        // body is empty.
                        listView.refreshComplete();
                        if (cardCommentsWraper == null || cardCommentsWraper.getComment_lists() == null) {
                            return;
                        }
                        List<CardCommentsBean> list = cardCommentsWraper.getComment_lists();
                        mCommentsList.addAll(list);
                        // No comments at all keeps load-more off. A full page of 20 leaves it on
                        // for another fetch. A short page, e.g. 5 after two pages of 20 for 45
                        // total, keeps it on but marks no more.
                        if (list.isEmpty() && mCommentsList.isEmpty()) {
                            listView.setLoadingMoreEnabled(false);
                        } else if (list.size() == 20) {
                            listView.setLoadingMoreEnabled(true);
                        } else {
                            listView.setLoadingMoreEnabled(true);
                            listView.setNoMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listView.refreshComplete();
                    }
                });
    }

    /**
     * Counts only the comments loaded so far, unlike the overload below, which takes an explicit
     * count.
     */
    private String getCommentCntString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getString(R.string.comment_cnt))
                .append("(")
                .append(mCommentsList.size())
                .append(")");
        return sb.toString();
    }

    /**
     * For cnt 12 this gives the comment_cnt string followed by (12).
     */
    private String getCommentCntString(int cnt) {
        StringBuffer sb = new StringBuffer();
        sb.append(getString(R.string.comment_cnt))
                .append("(")
                .append(cnt)
                .append(")");
        return sb.toString();
    }

    /**
     * Finds the views and wires listeners. It must run before initData, because the detail and
     * comment callbacks write into these views.
     */
    private void initView(){
        imgAudioPlaying = (AudioPlayingView) findViewById(R.id.apv_playing);
        imgAudioPlaying.setVisibility(View.INVISIBLE);
        rl_header = (RelativeLayout) findViewById(R.id.title);
        contentView = (LinearLayout) findViewById(R.id.content_view);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);

        // Inflated separately and added as the recycler's header, so cover, player, description
        // and comment count scroll with the comments.
        headerView = LayoutInflater.from(this).inflate(R.layout.card_details_listitem_header, null);
        imgCover = (ImageView) headerView.findViewById(R.id.img_cover);
        ViewGroup.LayoutParams params = imgCover.getLayoutParams();
        // Cover height is the screen width minus px2dip(this, 7.0F), making the cover close to
        // square.
        params.height = DensityUtils.getScreenWidth() - DensityUtils.px2dip(this, 7.0F);
        imgCover.setLayoutParams(params);
        imgReport = headerView.findViewById(R.id.img_report);
        imgReport.setVisibility(View.INVISIBLE);
        imgReport.setOnClickListener(this);
        plPlayer = (PlayerLayout) headerView.findViewById(R.id.pl_player);
        plPlayer.setFocusable(true);
        tvContent = (TextView) headerView.findViewById(R.id.tv_content);

        listView = (PullToRefreshRecyclerView) findViewById(R.id.listview);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off and only load-more is used. It stays disabled until
        // refreshCommentList decides from the page size.
        listView.setPullRefreshEnabled(false);
        mAdapter = new CardCommentAdapter(this, mCommentsList);
        listView.setAdapter(mAdapter);
        llCommnetCnt = headerView.findViewById(R.id.ll_comment_cnt);
        llComment = findViewById(R.id.ll_comment);
        llComment.setVisibility(View.GONE);
        etComment = (EditText) findViewById(R.id.et_comment);
        tvCommentCnt = (TextView) headerView.findViewById(R.id.tv_comment_cnt);
        listView.addHeaderView(headerView);
        listView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {}

            @Override
            public void onLoadMore() {
                // Waits 500 ms before requesting the next page.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshCommentList();
                    }
                }, 500);
            }
        });
        listView.setNoMore(false);
        listView.setLoadingMoreEnabled(false);

        etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etComment.setSelectAllOnFocus(true);
        etComment.setInputType(192);
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both send and next submit. A request needs non-empty trimmed text plus both ids;
                // otherwise false is returned and the editor handles the action itself.
                if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_NEXT) {
                    final String comment = etComment.getText().toString().trim();
                    if (!TextUtils.isEmpty(comment)
                            && !TextUtils.isEmpty(mCourseCode)
                            && !TextUtils.isEmpty(mCardId)) {
                        showProgressDialog();
                        RestClient.getApiService().comment_course_card(mUser.getDeviceid(),
                                mUser.getVerify(),
                                mUser.getUserId(),
                                mCourseCode,
                                mCardId,
                                comment,
                                new retrofit.Callback<Map<String, Object>>() {

                                    @Override
                                    public void success(Map<String, Object> stringObjectMap, Response response) {
                                        closeProgressDialog();
                                        // After 800 ms, fetches comments without a timestamp and
                                        // takes the first returned item as the new comment. It
                                        // goes to the top of the list and the shown count becomes
                                        // the stored total plus one, e.g. 12 to 13.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!TextUtils.isEmpty(mCourseCode)
                                                        && !TextUtils.isEmpty(mCardId)) {
                                                    RestClient.getApiService().get_card_comments(mUser.getDeviceid(),
                                                            mUser.getVerify(),
                                                            mUser.getUserId(),
                                                            mCourseCode,
                                                            mCardId,
                                                            new retrofit.Callback<CardCommentsWraper>() {
                                                                @Override
                                                                public void success(CardCommentsWraper cardCommentsWraper, Response response) {
                                                                    if (cardCommentsWraper != null
                                                                            && cardCommentsWraper.getComment_lists() != null
                                                                            && cardCommentsWraper.getComment_lists().size() > 0) {
                                                                        mCommentsList.add(0, cardCommentsWraper.getComment_lists().get(0));
                                                                        etComment.setText("");
                                                                        int cnt = mCardInfo.getComment_count() + 1;
                                                                        mCardInfo.setComment_count(cnt);
                                                                        tvCommentCnt.setText(getCommentCntString(cnt));
                                                                        mAdapter.notifyDataSetChanged();
                                                                        // If this was the only comment, load-more is shown
                                                                        // but marked no more, as for a short page.
                                                                        if (mCommentsList.size() == 1) {
                                                                            listView.setLoadingMoreEnabled(true);
                                                                            listView.setNoMore(true);
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void failure(RetrofitError error) {}
                                                            });
                                                }
                                            }
                                        }, 800);
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        closeProgressDialog();
                                    }
                                });
                        // Consumes the action only when a request was actually sent.
                        return true;
                    }

                }
                return false;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cover image load before the other cleanup.
        Glide.with(imgCover).clear(imgCover);
        // Steps run in order and any exception ends the block silently. A failure in an earlier
        // step therefore skips unbinding, unregistering or closing the dialogs after it.
        try{
            SysUtils.fixInputMethodManagerLeak(this);
            if(mConnection != null)
                unbindService(mConnection);
            EventBus.getDefault().unregister(this);
            closeShareDialog();
            closePlatFormDialog();
        }catch(Exception ex){}
    }

    @Override
    public void onClick(View view) {
        // Clicks on these three ids map to back, the header action and report.
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                checkRightAction();
                break;
            case R.id.img_report:
                reportProcess();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicCompleteEvent event) {
        // A finished track only stops the player view; no card is reloaded.
        plPlayer.playerStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Flag 2 switches to the playing card when the service plays this list and
        // comparePlayingCardBean() is true, and otherwise just notifies the player dialog. Flag 3
        // switches to the service's card bean, flag 1 refreshes icons, flag 0 pauses, and any
        // other flag stops.
        if (2 == event.getFlag()) {
            if (PlayMusicService.isPlaying && mService.comparePlayingCardList()) {
                if (mService.comparePlayingCardBean()) {
                    PlayListBean bean = mService.getPlayingBean();
                    if (bean != null) {
                        // Player clicks and the right button are disabled before the new card is
                        // requested.
                        plPlayer.disableClick();
                        imgRight.setClickable(false);
                        mCardId = bean.getCardId();
                        mCourseCode = bean.getCourseCode();
                        // Bit 0 of the shared flags decides whether sharing is restricted, as in
                        // the other places it is read.
                        isRestrictShare = (bean.getSharedFlags() & 1) > 0;
                        LogUtils.b("cardId: " + mCardId + " courseCode: " + mCourseCode);
                        initData();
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
                isRestrictShare = (bean.getSharedFlags() & 1) > 0;
                LogUtils.b("cardId: " + mCardId + " courseCode: " + mCourseCode);
                initData();
            }

        } else if (1 == event.getFlag()) {
            checkPlayingIcon();
            plPlayer.updateIconsStates();
        } else if (event.getFlag() == 0) {
            plPlayer.playerPause();
        } else {
            plPlayer.playerStop();
        }
    }

    private void checkRightAction() {
        // Requires loaded details. Edit pages open the editor, and every other page type goes to
        // sharing.
        if (mCardInfo == null) {
            return;
        }
        if (TYPE_EDIT == mPageType) {

            editProcess();

        } else {
            shareProcess();
        }
    }

    private void editProcess() {
        // Pauses playback before leaving for the editor when comparePlayingCardBean() is true.
        if (mService.comparePlayingCardBean()) {
            mService.pause();
        }

        // The editor receives the loaded id, title, description and cover URL, not the values
        // currently shown in the views.
        Intent intent = new Intent(this, EditCardActivity.class);
        intent.putExtra(EditCardActivity.CARD_ID, mCardInfo.getCard_id());
        intent.putExtra(EditCardActivity.TITLE, mCardInfo.getTitle());
        intent.putExtra(EditCardActivity.DESCRIPTION, mCardInfo.getDescription());
        intent.putExtra(EditCardActivity.COVER_URL, mCardInfo.getCover_url());
        startActivity(intent);
    }

    private void shareProcess() {
        // Opens the platform dialog only once getShareAddress has stored an address.
        if (!TextUtils.isEmpty(cardShareAddress)) {
            openShareDialog();
        }
    }

    private void reportProcess() {
        Intent intent = new Intent(this, ReportActivity.class);
        // The card owner's user id goes to ReportActivity as otherUserId; mCardInfo must be
        // loaded.
        intent.putExtra("otherUserId", mCardInfo.getUser_id());
        mContext.startActivity(intent);
    }

    /**
     * Builds the two popup entries; names must already be set by initData, or names[i] fails.
     */
    private void initOptions() {
        for(int i = 0; i < 2; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("img", imgs[i]);
            map.put("name", names[i]);
            options.add(map);
        }
    }

    private void initPlayerService() {
        // Taken just before binding so onServiceConnected can log the elapsed milliseconds.
        mStartTime = System.currentTimeMillis();

        Intent service = new Intent(this, PlayMusicService.class);
        // Starting the service before binding keeps it running after onDestroy unbinds.
        startService(service);

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (PlayMusicService.ServiceBinder)service;
                mService = mBinder.getService();
                LogUtils.b("time is: " + (System.currentTimeMillis() - mStartTime));
                PlayListBean cardBean = mService.getCardBean();
                // Hides the right button early for drafts or restricted items, before the card
                // details arrive.
                if (cardBean != null && imgRight != null) {
                    isRestrictShare = (cardBean.getSharedFlags() & 1) > 0;
                    if (mPageType == TYPE_DRAFT || isRestrictShare) {
                        imgRight.setVisibility(View.GONE);
                    }
                }
                // Opened without a card id while audio plays: the screen adopts the playing item's
                // card, course and page type, makes the playing list and index current, and loads
                // that card.
                if(TextUtils.isEmpty(mCardId) && PlayMusicService.isPlaying && mService.getPlayingBean() != null){
                    PlayListBean bean = mService.getPlayingBean();
                    mCardId = bean.getCardId();
                    mCourseCode = bean.getCourseCode();
                    mPageType = bean.getPageType();
                    LogUtils.b("cardId: " + mCardId + " courseCode: " + mCourseCode);
                    mService.setCardList(mService.getPlayingList());
                    mService.setCardIndex(mService.getPlayingIndex());
                    initData();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        Intent intent = new Intent(this, PlayMusicService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read. When comparePlayingCardBean() is false, the screen
        // switches to the service's playing item and makes its list and index current.
        if (mService != null) {
            if(!mService.comparePlayingCardBean()){
                PlayListBean bean = mService.getPlayingBean();
                if (bean != null) {
                    mCardId = bean.getCardId();
                    mCourseCode = bean.getCourseCode();
                    mPageType = bean.getPageType();
                    mService.setCardList(mService.getPlayingList());
                    mService.setCardIndex(mService.getPlayingIndex());
                    isRestrictShare = (bean.getSharedFlags() & 1) > 0;
                    LogUtils.b("cardId: " + mCardId + " courseCode: " + mCourseCode + "bean is: " + mService.comparePlayingCardBean());
                    initData();
                }
            }
        }

    }

    @Override
    public void menuClick(int position) {
        // Positions follow the options order: 0 opens sharing, 1 opens ReportActivity for the card
        // owner.
        if (position == 0) {
            //打开分享
            openShareDialog();
        } else if (position == 1) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("otherUserId", mCardInfo.getUser_id());
            mContext.startActivity(intent);
        }
    }

    /**
     * 打开分享
     */
    private void openShareDialog() {
            // Option 1 opens the in-app picker with sharePage 2, which the DoneSelectShareOneEvent
            // handler matches. Options 2 to 7 share the web link to the listed platforms, and
            // every handled option closes the dialog.
            platFormDialog = new ShareDialog(this, true, new ShareDialog.onClickback() {
                @Override
                public void onShare(int img) {
                    switch (img) {
                        case 1:
                            Intent intent = new Intent(CardDetailsActivity.this, MediumAcitivity.class);
                            intent.putExtra("sharePage", 2);
                            startActivity(intent);
                            closePlatFormDialog();
                            break;
                        case 2://微信
                            shareToMedia(SHARE_MEDIA.WEIXIN, tvTitle.getText().toString(),
                                    tvContent.getText().toString(),
                                    cardShareAddress,
                                    new UMImage(CardDetailsActivity.this, mCardInfo.getCover_url()));
                            closePlatFormDialog();
                            break;
                        case 3://朋友圈
                            shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE, tvTitle.getText().toString(),
                                    tvContent.getText().toString(),
                                    cardShareAddress,
                                    new UMImage(CardDetailsActivity.this, mCardInfo.getCover_url()));
                            closePlatFormDialog();
                            break;
                        case 4://新浪微博
                            // Sina and Facebook get a trailing space appended to the description;
                            // the other platforms receive the text unchanged.
                            shareToMedia(SHARE_MEDIA.SINA, tvTitle.getText().toString(),
                                    tvContent.getText().toString() + " ",
                                    cardShareAddress,
                                    new UMImage(CardDetailsActivity.this, mCardInfo.getCover_url()));
                            closePlatFormDialog();
                            break;
                        case 5://QQ好友
                            shareToMedia(SHARE_MEDIA.QQ, tvTitle.getText().toString(),
                                    tvContent.getText().toString(),
                                    cardShareAddress,
                                    new UMImage(CardDetailsActivity.this, mCardInfo.getCover_url()));
                            closePlatFormDialog();
                            break;
                        case 6://QQ空间
                            shareToMedia(SHARE_MEDIA.QZONE, tvTitle.getText().toString(),
                                    tvContent.getText().toString(),
                                    cardShareAddress,
                                    new UMImage(CardDetailsActivity.this, mCardInfo.getCover_url()));
                            closePlatFormDialog();
                            break;
                        case 7://Facebook
                            shareToMedia(SHARE_MEDIA.FACEBOOK, tvTitle.getText().toString(),
                                    tvContent.getText().toString() + " ",
                                    cardShareAddress,
                                    new UMImage(CardDetailsActivity.this, mCardInfo.getCover_url()));
                            closePlatFormDialog();
                            break;
                    }
                }
            });
            platFormDialog.show();

    }
    /**
     * 分享到
     */

    private void shareToMedia(SHARE_MEDIA platform, String title, String text, String address, UMImage bmp) {
        // Wraps the share address as a web link with title, description and cover thumbnail;
        // results go to umShareListener.
        UMWeb web = new UMWeb(address);
        web.setTitle(title);
        web.setThumb(bmp);
        web.setDescription(text);
          new ShareAction(this)
                 .setPlatform(platform)
                .setCallback(umShareListener)
                .withMedia(web)
                  .share();
        // Sets the share library's static Log.LOG flag to false after each share.
        Log.LOG = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish platform shares that report back through
        // activity results.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }

    /**
     * 分享获取课币
     * @param type
     */
    private void shareCoin(String type) {
        // Both outcomes are ignored, so a failed reward is neither retried nor shown to the user.
        RestClient.getApiService().shareGetCoins(mUser.getDeviceid(),
                mUser.getVerify(),
                mUser.getUserId(),
                type, new retrofit.Callback<ShareGetCoin>() {
                    @Override
                    public void success(ShareGetCoin shareGetCoin, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * 获取分享类型
     * @param name
     * @return
     */
    private String getType(String name) {
        // Maps SHARE_MEDIA names to reward prefixes; any name not listed, such as FACEBOOK, gives
        // an empty string.
        String type = "";
        switch (name) {
            case "WEIXIN":
                type = "weixin1";
                break;
            case "WEIXIN_CIRCLE":
                type = "weixin2";
                break;
            case "SINA":
                type = "sina";
                break;
            case "QQ":
                type = "qq";
                break;
            case "QZONE":
                type = "QZONE";
                break;
        }
        return type;
    }

    /**
     * 获取课程分享地址
     */
    private void getShareAddress() {
        // Stores the address only on a successful response. A failure leaves cardShareAddress
        // empty, which keeps the share button inert until initData runs again.
        RestClient.getApiService().get_course_card_share_address(mUser.getDeviceid(),
                mUser.getVerify(),
                mUser.getUserId(),
                mCourseCode,
                mCardId,
                new retrofit.Callback<ShareAddress>() {
                    @Override
                    public void success(ShareAddress shareAddress, Response response) {
                        if (shareAddress != null && shareAddress.isSuccess()) {
                            cardShareAddress = shareAddress.getAddress();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    @Override
    public void retry() {
        // Shows status 4353 in the status view, then reruns initData after 500 ms with the current
        // ids.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        },500);
    }
}
