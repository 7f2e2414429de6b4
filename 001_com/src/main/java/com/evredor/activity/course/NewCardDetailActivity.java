/*
 * Shows one course card (title, cover, play and comment counts and a web page body) with an audio
 * player bar bound to a background music service. The card comes from intent extras or, when none
 * is given, from the card the service is playing. initData fetches details through mCallBack,
 * which falls back to a local cache when the request fails, then redraws and readies the player.
 * Bus events from the service swap the shown card as playback moves on. Share actions send the
 * card to in-app chats or to social platforms, and each success sends a coin request.
 */
package com.evredor.activity.course;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evredor.activity.share.MediumAcitivity;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.ShareGetCoin;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicPlayerEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.ShareBean;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SysUtils;
import com.evredor.utils.im.SendMessageUtils;
import com.evredor.view.AppBarStateChangeListener;
import com.evredor.view.AudioPlayingView;
import com.evredor.view.CustomPlayerLayout;
import com.evredor.view.ImageToast;
import com.evredor.view.ShareDialog;
import com.evredor.view.ShareTextDialog;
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

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

//课程卡片详情
public class NewCardDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra key for the page type. The int constants below are its values; they choose
     * which detail request initData makes and whether results are cached. An unset extra reads as
     * 0, which matches none of them.
     */
    public static final String PAGE_TYPE = "pageType";
    public static final int TYPE_DRAFT      =   3000;            //草稿箱
    public static final int TYPE_ISSUE      =   2000;           //动态

    public static final int TYPE_USER = 1000;
    public static final int TYPE_EDIT  =  4000;          //编辑页面
    public static final int TYPE_SHARE = 5000;        //分享类型
    /**
     * Intent extra keys for the card id and course code. onClick passes the literal keys
     * "course_code" and "card_id" to the comment screen, and these equal these fields' values.
     */
    public static String CARD_ID = "card_id";
    public static String COURSE_CODE = "course_code";

    private User mUser;

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private AudioPlayingView imgAudioPlaying;
    private View imgBack;
    private ImageView imgRight;
    private ImageView imgCosShare;
    private ImageView imgCosComment;
    private AppBarLayout appBarLayout;
    private LinearLayout llComment;
    private TextView tvCommentCount;
    private ImageView imgShare;
    private TextView tvPlayCount;
    private WebView webView;
    private ImageView imgCover;
    private CustomPlayerLayout plPlayer;
    private NestedScrollView nsView;

    private String mCardId;
    private String mCourseCode;
    /**
     * Stays 0 unless read from the intent or taken from the playing bean in onServiceConnected or
     * onNewIntent. Event-driven reloads keep whatever value it already has.
     */
    private int mPageType = 0;
    /**
     * updateView clears this for each load, and refreshCommentList's async callback appends to it.
     * Its last entry's created_on is the paging cursor.
     */
    private List<CardCommentsBean> mCommentsList = new ArrayList<>();
    /**
     * Null until the first detail response or cache read. shareProcess returns early while it is
     * null.
     */
    private CardsInfoBean mCardInfo;
    /**
     * Local store keyed by course code and card id. It is written on successful loads of some page
     * types and read when the detail request fails.
     */
    private CacheEngine cacheEngine = new CacheEngine();

    private ArrayList<HashMap<String,Object>> options = new ArrayList<>();
    private ShareTextDialog shareDialog;
    private ShareDialog platFormDialog;
    /**
     * Starts empty, and shareProcess ignores share clicks until getShareAddress replaces it with
     * the server's address.
     */
    private String cardShareAddress = "";    //分享图链接
    /**
     * From the "is_share" extra. When true, each loaded card resets the service's play list.
     */
    private boolean isShare = false;
    /**
     * Set from bit 0 of a bean's shared flags whenever the shown card is swapped from the service.
     * For example, flags 3 gives 3 & 1 = 1, so true; flags 2 gives 0, so false.
     */
    private boolean isRestrictShare = false;     //分享标记位
    /**
     * From the "isAutoPlayMusic" extra. Cleared after the first play so later reloads do not start
     * playback again.
     */
    private boolean isAutoPlayMusic = false;
    //服务连接
    private PlayMusicService.ServiceBinder mBinder;
    /**
     * Null until onServiceConnected runs. That callback arrives after onCreate returns, so code
     * reached before binding has no service.
     */
    private PlayMusicService mService;
    /**
     * Kept so onDestroy can unbind the same connection.
     */
    private ServiceConnection mConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_card_detail);
        // Starts and binds the music service before the extras are read. The connection callback
        // arrives later on the main thread, when mCardId already holds the extra, so it adopts the
        // playing card only when no card id was passed.
        initPlayerService();
        //基本数据
        mUser = KuyuApplication.getUser_2();
        mCardId = getIntent().getStringExtra(CARD_ID);
        mCourseCode = getIntent().getStringExtra(COURSE_CODE);
        mPageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        isShare = getIntent().getBooleanExtra("is_share", false);
        isAutoPlayMusic = getIntent().getBooleanExtra("isAutoPlayMusic", false);
        // initView must run before initData because the request callbacks write into the views it
        // looks up.
        initView();
        initData();
        // Registered last; events posted before this point are not delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  // 统计时长
        // Posts a player event with value 0 on every resume, paired with value 1 in onStop.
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
     * Requests the card's detail into mCallBack; with no card id nothing happens. Edit and share
     * pages use the request without a course code. Any other page type needs a course code, and
     * without one it returns before the share address is fetched. The share address is requested
     * only with a course code, so an edit page with a card id but no code loads details yet leaves
     * sharing disabled.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mCardId)) {
            if (mPageType == TYPE_EDIT || mPageType == TYPE_SHARE) {
                RestClient.getApiService().get_card_detail(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCardId, mCallBack);
            } else if (!TextUtils.isEmpty(mCourseCode)) {
                RestClient.getApiService().get_card_detail_viewer(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCourseCode, mCardId, mCallBack);
            } else {
                return;
            }

            //get share address from server
            if(!TextUtils.isEmpty(mCourseCode)) {
                getShareAddress();
            }
        }
    }

    /**
     * Handles a share target picked in the in-app chooser; only events with page type 2 are acted
     * on. The text dialog shows the card's title, description and cover and lets the user add a
     * comment. Confirm closes it before sending; cancel just closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoneSelectShareOneEvent event) {
        if (event.getPageType() == 2) {
            shareDialog = new ShareTextDialog(this, mCardInfo.getTitle(), mCardInfo.getDescription(), mCardInfo.getCover_url(), new ShareTextDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String comment) {
                    closeShareDialog();
                    sendShareMsg(event, comment);
                }

                @Override
                public void onCancel() {
                    closeShareDialog();
                }
            });
            shareDialog.show();
        }
    }

    /**
     * Sends the comment as a plain message, then the card as a custom message, to the conversation
     * the event picked. Param type 0 carries the conversation itself; types 1 and 2 carry a
     * contact or a tribe id that is looked up first. A failed lookup shows the failure toast and
     * sends nothing, and other types do nothing.
     */
    private void sendShareMsg(DoneSelectShareOneEvent event, final String comment) {

        // Built before the switch, so mCardInfo must be loaded even for types that send nothing.
        ShareBean shareBean = constructShareBean(comment);
        final SendMessageUtils sendMessageUtils = new SendMessageUtils();
        switch (event.getParamType()) {
            case 0:
                sendMessageUtils.sendP2PCommentMsg(event.getConversation(), comment);
                sendMessageUtils.sendCustomMessage(event.getConversation(), shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
                    @Override
                    public void onSuccess() {
                        ImageToast.rightToast(getString(R.string.share_success));
                        // The coin party is a fixed prefix ending in "#card#", then the course
                        // code and card id joined with no separator. For course code ab and card
                        // 12 it ends in "ab12".
                        shareCoin("talkmate#card#" + mCourseCode + mCardId);
                    }

                    @Override
                    public void onError() {
                        ImageToast.falseToast(getString(R.string.share_failed));
                    }
                });
                break;
            case 1:
                YWConversation conversationContact = sendMessageUtils.getConversationByContact(event.getContact());
                if (conversationContact != null) {
                    sendMessageUtils.sendP2PCommentMsg(conversationContact, comment);
                    sendMessageUtils.sendCustomMessage(conversationContact, shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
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
                    return;
                }
                break;
            case 2:
                YWConversation conversationTribeId = sendMessageUtils.getConversationByTribeId(event.getTribeId());
                if (conversationTribeId != null) {
                    sendMessageUtils.sendP2PCommentMsg(conversationTribeId, comment);
                    sendMessageUtils.sendCustomMessage(conversationTribeId, shareBean, event.getType(), new SendMessageUtils.ISendMsgResultListener() {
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
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses only a showing dialog and then drops the reference; a dialog that is not showing
     * keeps its reference.
     */
    private  void closeShareDialog(){
        if((shareDialog != null) && (shareDialog.isShowing())){
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
    /**
     * Packs the card into the custom chat payload with type 2 and an empty reading id. mCardInfo
     * must be non-null.
     */
    private ShareBean constructShareBean(String comment) {
        ShareBean shareBean = new ShareBean();
        shareBean.setType(2);

        shareBean.setCardId(mCardId);
        shareBean.setCode(mCourseCode);
        shareBean.setComment(comment);
        shareBean.setContent(mCardInfo.getDescription());
        shareBean.setImageurl(mCardInfo.getCover_url());
        shareBean.setReadingId("");
        shareBean.setTitle(mCardInfo.getTitle());

        return shareBean;
    }
    /**
     * Same rule as closeShareDialog, applied to the platform picker.
     */
    private void closePlatFormDialog(){
        if((platFormDialog != null) && (platFormDialog.isShowing())){
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    /**
     * Shows the sound-wave icon only when the service is bound, the static playing flag is set and
     * comparePlayingCardBean() returns false. Every other case makes it INVISIBLE, which keeps its
     * layout space.
     */
    private void checkPlayingIcon() {
        if(mService != null && PlayMusicService.isPlaying && !mService.comparePlayingCardBean()) {
            //显示播放音波icon
            imgAudioPlaying.setVisibility(View.VISIBLE);
        } else {
            //隐藏音波icon
            imgAudioPlaying.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Shared callback for both detail requests. On success it stores the card, may reset the
     * service's play list, redraws, hands the service to the player and may start playback. While
     * the activity is finishing it skips all UI work but still caches.
     */
    retrofit.Callback<CardsInfoBean> mCallBack =  new retrofit.Callback<CardsInfoBean>() {
        @Override
        public void success(CardsInfoBean cardsInfoBean, Response response) {
            if(!isFinishing()){
                if(cardsInfoBean != null) {
                    mCardInfo = cardsInfoBean;
                    // In share mode, a card that matches what the service is playing keeps the
                    // playing list, so playback is not restarted. Any other card gets a fresh list
                    // built for this card and page type, with index 0.
                    if(isShare && mService != null) {
                        if(mService.comparePlayingCardBean(mCardInfo.getCard_id(), mCardInfo.getCourse_code())) {
                            mService.setCardList(mService.getPlayingList());
                        } else {
                            mService.setCardList(PlayListBean.constructPlayList(mCardInfo, mPageType));
                            mService.setCardIndex(0);
                        }
                    }
                    updateView();
                    plPlayer.dataReady(mService);
                    // Auto-play needs the bound service. If the service is not bound yet, the flag
                    // stays set for a later load.
                    if(isAutoPlayMusic &&mService != null) {
                        plPlayer.playMusic();
                        isAutoPlayMusic = false;
                    }
                    //检查音波显示状态
                    checkPlayingIcon();
                }
                // Sent whenever the activity is not finishing, even for a null body.
                handler.sendEmptyMessage(0);
            }
            // Only draft, issue, user and edit pages are cached, so share pages and page type 0
            // always need the network.
            if((cardsInfoBean != null) && ((mPageType == TYPE_DRAFT) || (mPageType == TYPE_ISSUE) || (mPageType == TYPE_USER) || (mPageType == TYPE_EDIT)))
            {
                cacheEngine.saveUserCardDetails(cardsInfoBean, mCourseCode, mCardId);
            }
        }
        @Override
        public void failure(RetrofitError error) {
            //无网络时读取缓存
            if(!isFinishing()){
                CardsInfoBean cardsInfoBeanNoNet = null;
                cardsInfoBeanNoNet = cacheEngine.getUserCardDetails(mCourseCode, mCardId);
                if(cardsInfoBeanNoNet != null){
                    mCardInfo = cardsInfoBeanNoNet;
                    if(isShare && mService != null) {
                        if(mService.comparePlayingCardBean(mCardInfo.getCard_id(), mCardInfo.getCourse_code())) {
                            mService.setCardList(mService.getPlayingList());
                        } else {
                            mService.setCardList(PlayListBean.constructPlayList(mCardInfo, mPageType));
                            mService.setCardIndex(0);
                        }
                    }
                    updateView();
                    plPlayer.dataReady(mService);
                    if(isAutoPlayMusic) {
                        plPlayer.playMusic();
                        isAutoPlayMusic = false;
                    }
                    //检查音波显示状态
                    checkPlayingIcon();
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * Fills the header and body from mCardInfo and restarts comment paging. Comments load only
     * with a course code and the web body only with a non-empty URL; if the new card has no URL,
     * the earlier page stays shown.
     */
    private void updateView() {
        if(mCardInfo != null) {
            collapsingToolbar.setTitleEnabled(true);
            collapsingToolbar.setTitle(mCardInfo.getTitle());
            tvCommentCount.setText(""+mCardInfo.getComment_count());
            // The play count is formatted into the localized template string.
            tvPlayCount.setText(String.format(getString(R.string.xx_play_count) , mCardInfo.getPlay_count()));
            ImageLoader.show(this,mCardInfo.getCover_url(),R.drawable.card_default_bg,R.drawable.card_default_bg,imgCover,false);
            // Cleared before refreshCommentList so that its cursor starts from the current time.
            mCommentsList.clear();

            if(!TextUtils.isEmpty(mCourseCode)) {
                refreshCommentList();
            }
            if(!TextUtils.isEmpty(mCardInfo.getWeb_url())) {
                webView.loadUrl(mCardInfo.getWeb_url());
            }
        }
    }

    /**
     * Requests 20 comments older than a cursor: the created_on of the last loaded comment, or the
     * current time when the list is empty. It is called only from updateView right after the
     * clear, so the cursor there is always now. Results are appended on success; failures are
     * ignored.
     */
    private void refreshCommentList() {
        long timeStamp;
        if(mCommentsList != null && mCommentsList.size() > 0) {
            timeStamp = mCommentsList.get(mCommentsList.size()-1).getCreated_on();
        } else {
            timeStamp =System.currentTimeMillis();
        }

        RestClient.getApiService().get_card_comments(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), mCourseCode, mCardId, timeStamp, 20, new retrofit.Callback<CardCommentsWraper>() {
            @Override
            public void success(CardCommentsWraper cardCommentsWraper, Response response) {
                if (cardCommentsWraper != null && cardCommentsWraper.getComment_lists() != null) {
                    List<CardCommentsBean> list = cardCommentsWraper.getComment_lists();
                    mCommentsList.addAll(list);
                }
            }
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Looks up the views, routes clicks to onClick and sets up the web body and the collapsing
     * header.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // A blank title; updateView later enables and sets the real one.
        collapsingToolbar.setTitle(" ");

        nsView = (NestedScrollView) findViewById(R.id.ns_view);
        imgAudioPlaying = (AudioPlayingView) findViewById(R.id.apv_playing);
        imgAudioPlaying.setVisibility(View.INVISIBLE);    //先隐藏

        imgBack = (View) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgRight = (ImageView) findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);
        imgCosShare = (ImageView) findViewById(R.id.img_cos_share);
        imgCosShare.setOnClickListener(this);
        imgCosComment = (ImageView) findViewById(R.id.img_cos_comment);
        imgCosComment.setOnClickListener(this);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        //评论数
        llComment = (LinearLayout) findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        imgShare = (ImageView) findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);
        //播放次数
        tvPlayCount = (TextView) findViewById(R.id.tv_play_count);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView because the handler loads them itself and returns true.
        // After each page finishes, the surrounding scroll view jumps back to the top.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //以下固定写法
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //网页加载完成,自动滚动到顶部
                nsView.fullScroll(View.FOCUS_UP);
            }
        });
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        imgCover = (ImageView) findViewById(R.id.img_cover);
        plPlayer = (CustomPlayerLayout) findViewById(R.id.pl_player);
        plPlayer.setFocusable(true);

        // When the header is fully collapsed the menu toggle appears. In any other state the
        // toggle and both shortcut icons are hidden, so expanding the header also closes an open
        // menu.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    //折叠
                    imgRight.setVisibility(View.VISIBLE);
                } else {
                    imgRight.setVisibility(View.GONE);
                    imgCosShare.setVisibility(View.GONE);
                    imgCosComment.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cover image load first. The remaining cleanup steps run in order inside one
        // try block, so an exception in an earlier step skips the later ones and is discarded.
        Glide.with(imgCover).clear(imgCover);
        try {
            SysUtils.fixInputMethodManagerLeak(this);
            if (mConnection != null) {
                unbindService(mConnection);
            }
            EventBus.getDefault().unregister(this);
            closeShareDialog();
            closePlatFormDialog();
        }catch (Exception e){
        }

    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity. The comment count and comment shortcut open the comment list
        // with this card's keys. The menu toggle shows or hides both shortcuts together, and both
        // share buttons go through shareProcess.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_comment:
            case R.id.img_cos_comment:
                Intent intent = new Intent(this,UserCommentActivity.class);
                intent.putExtra("course_code",mCourseCode);
                intent.putExtra("card_id",mCardId);
                startActivity(intent);
                break;
            case R.id.img_right:
                if (imgCosShare.getVisibility() == View.GONE) {
                    imgCosShare.setVisibility(View.VISIBLE);
                    imgCosComment.setVisibility(View.VISIBLE);
                } else {
                    imgCosShare.setVisibility(View.GONE);
                    imgCosComment.setVisibility(View.GONE);
                }
                break;
            case R.id.img_share:
            case R.id.img_cos_share:
                //分享 设置卡片的分享
                shareProcess();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicCompleteEvent event) {
        // A finished track resets the player bar.
        plPlayer.playerStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Flags 2 and 3 swap this screen to another card taken from the service, 1 refreshes the
        // icons, 0 pauses and any other value stops. Flags 2 and 3 call into mService, so they
        // expect the service to be bound.
        if(2 == event.getFlag()) {
            // For flag 2, the swap happens only while playing and when both
            // comparePlayingCardList() and comparePlayingCardBean() hold. If the list matches but
            // the bean does not, only the player's dialog is notified.
            if(PlayMusicService.isPlaying && mService.comparePlayingCardList()) {
                if(mService.comparePlayingCardBean()) {
                    PlayListBean playBean = mService.getPlayingBean();
                    if (playBean != null) {
                        // Clicks are disabled before reloading. The page type is kept, so the new
                        // card is requested as the current page type.
                        plPlayer.disableClick();
                        mCardId = playBean.getCardId();
                        mCourseCode = playBean.getCourseCode();
                        isRestrictShare = (playBean.getSharedFlags() & 1) > 0;
                        initData();
                    }
                } else {
                    plPlayer.notifyDialogChanged();
                }
            }
        } else if(3 == event.getFlag()) {
            plPlayer.disableClick();
            // Flag 3 takes the service's card bean rather than the playing bean, with no playing
            // check.
            PlayListBean playBean = mService.getCardBean();
            if (playBean != null) {
                mCardId = playBean.getCardId();
                mCourseCode = playBean.getCourseCode();
                isRestrictShare = (playBean.getSharedFlags() & 1) > 0;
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

    //分享
    private void shareProcess() {
        // Does nothing until both the share address and the card detail have loaded.
        if (TextUtils.isEmpty(cardShareAddress) || (mCardInfo == null))
            return;
        openShareDialog();

    }

    /**
     * Starting the service as well as binding it keeps it running after this activity unbinds.
     * When the connection arrives with no card id and music playing, the screen adopts the playing
     * card with its page type, list and index, and loads it.
     */
    private void initPlayerService() {
        //开启服务
        Intent service = new Intent(this, PlayMusicService.class);
        startService(service);
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBinder = (PlayMusicService.ServiceBinder)service;
                mService = mBinder.getService();
                if (TextUtils.isEmpty(mCardId) && PlayMusicService.isPlaying) {
                    if (mService.getPlayingBean() != null) {
                        PlayListBean bean = mService.getPlayingBean();
                        mCardId = bean.getCardId();
                        mCourseCode = bean.getCourseCode();
                        mPageType = bean.getPageType();
                        mService.setCardList(mService.getPlayingList());
                        mService.setCardIndex(mService.getPlayingIndex());
                        initData();
                    }
                }
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        //绑定服务
        Intent intent = new Intent(this, PlayMusicService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read. If the bound service reports
        // comparePlayingCardBean() as false and has a playing bean, the screen switches to that
        // card, page type and restriction flag, and resets the service to its playing list and
        // index.
        if (mService != null && !mService.comparePlayingCardBean()) {
            PlayListBean bean = mService.getPlayingBean();
            if (bean != null) {
                mCardId = bean.getCardId();
                mCourseCode = bean.getCourseCode();
                mPageType = bean.getPageType();
                mService.setCardList(mService.getPlayingList());
                mService.setCardIndex(mService.getPlayingIndex());
                isRestrictShare =(bean.getSharedFlags() & 1) > 0;
                initData();
            }
        }
    }

    /**
     * Opens the platform picker. Type 1 opens the in-app chooser with sharePage 2, and types 2 to
     * 7 share the card link through a social platform. Each handled type closes the picker; other
     * types leave it open.
     */
    private void openShareDialog() {
        platFormDialog = new ShareDialog(this, true, new ShareDialog.onClickback() {
            @Override
            public void onShare(int type) {
                switch (type) {
                    case 1:
                        Intent intent = new Intent(NewCardDetailActivity.this, MediumAcitivity.class);
                        intent.putExtra("sharePage", 2);
                        startActivity(intent);
                        closePlatFormDialog();
                        break;
                    case 2:
                        shareToMedia(SHARE_MEDIA.WEIXIN, mCardInfo.getTitle(), mCardInfo.getDescription(), cardShareAddress, new UMImage(NewCardDetailActivity.this, mCardInfo.getCover_url()));
                        closePlatFormDialog();
                        break;
                    case 3:
                        shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE, mCardInfo.getTitle(), mCardInfo.getDescription(), cardShareAddress, new UMImage(NewCardDetailActivity.this, mCardInfo.getCover_url()));
                        closePlatFormDialog();
                        break;
                    case 4:
                        // Two of the platforms get a space appended to the description; the rest
                        // pass it unchanged.
                        shareToMedia(SHARE_MEDIA.SINA, mCardInfo.getTitle(), mCardInfo.getDescription() + " ", cardShareAddress, new UMImage(NewCardDetailActivity.this, mCardInfo.getCover_url()));
                        closePlatFormDialog();
                        break;
                    case 5:
                        shareToMedia(SHARE_MEDIA.QQ, mCardInfo.getTitle(), mCardInfo.getDescription(), cardShareAddress, new UMImage(NewCardDetailActivity.this, mCardInfo.getCover_url()));
                        closePlatFormDialog();
                        break;
                    case 6:
                        shareToMedia(SHARE_MEDIA.QZONE, mCardInfo.getTitle(), mCardInfo.getDescription(), cardShareAddress, new UMImage(NewCardDetailActivity.this, mCardInfo.getCover_url()));
                        closePlatFormDialog();
                        break;
                    case 7:
                        shareToMedia(SHARE_MEDIA.FACEBOOK, mCardInfo.getTitle(), mCardInfo.getDescription() + " ", cardShareAddress, new UMImage(NewCardDetailActivity.this, mCardInfo.getCover_url()));
                        closePlatFormDialog();
                        break;
                    default:
                        break;

                }
            }
        });
        platFormDialog.show();
    }

    /**
     * Share outcome listener. Success shows a toast and requests coins with a tag derived from the
     * platform name; an error only shows a toast; start and cancel do nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ImageToast.rightToast(getString(R.string.share_success));

            // For example, platform SINA maps to "sina", giving "sina#card#" followed by the
            // course code and card id.
            shareCoin(getType(platform.name()) + "#card#" + mCourseCode + mCardId);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ImageToast.falseToast(getString(R.string.share_failed));

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Shares a web link card with the title, cover thumbnail and description to one platform; the
     * result comes back through umShareListener. Library logging is switched off after the share
     * starts.
     */
    private void shareToMedia(SHARE_MEDIA platform, String title, String text, String urlString, UMImage bmp) {
        UMWeb web = new UMWeb(urlString);
        web.setTitle(title);//标题
        web.setThumb(bmp);
        web.setDescription(text);//描述
        new ShareAction(this).setPlatform(platform)
                .setCallback(umShareListener)//回调监听器
                .withMedia(web)
                .share();
        Log.LOG = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so it can complete platform shares that
        // return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports a completed share with the given party string. The response and any failure are
     * ignored.
     */
    private void shareCoin(String party) {
        RestClient.getApiService().shareGetCoins(
                mUser.getDeviceid(),
                mUser.getVerify(),
                mUser.getUserId(),
                party,
                new retrofit.Callback<ShareGetCoin>() {
                    @Override
                    public void success(ShareGetCoin shareGetCoin, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * Maps five share platform names to the tags used in the coin party. Any name without a case,
     * such as FACEBOOK, yields an empty tag.
     */
    private String getType(String type) {
        String s = "";
        switch (type) {
            case "WEIXIN":
                s = "weixin1";
                break;
            case "WEIXIN_CIRCLE":
                s = "weixin2";
                break;
            case "SINA":
                s = "sina";
                break;
            case "QQ":
                s = "qq";
                break;
            case "QZONE":
                s = "QZONE";
                break;
        }
        return s;
    }

    /**
     * Fetches the card's share link. Only a successful response replaces cardShareAddress; a
     * failure leaves the current value.
     */
    private void getShareAddress() {
        RestClient.getApiService().get_course_card_share_address(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(),
                mCourseCode, mCardId, new retrofit.Callback<ShareAddress>() {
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
}
