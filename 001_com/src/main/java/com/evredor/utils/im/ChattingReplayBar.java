/*
 * Builds and drives the chat input bar under a conversation. It switches between text and voice
 * entry, opens the smiley panel and the "+" expand grid, and turns typed text, picked or captured
 * photos, gif and image smileys and @-mentions into messages handed to IChattingReply.sendMessage.
 * The constructor only stores collaborators; initReplyBar must run before the other methods
 * because it looks up the views and wires the listeners, while panels are inflated lazily from
 * ViewStubs the first time they are shown. The face and expand buttons post delayed FACE_SHOW or
 * EXPAND_SHOW messages to a weak-referenced handler, which calls showSmileyView or showGridView,
 * and every touch or hide path removes those pending messages first. The shared state is
 * mCurrentText (kept in step by the text watcher), mAtMembers (mention text to user ids) and the
 * static currentTextInput mode flag, while onActivityResult routes picker and camera results
 * through preview screens to the image senders.
 */
package com.evredor.utils.im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.collection.LruCache;
import androidx.viewpager.widget.ViewPager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.aop.AspectChattingFragment;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.TBSWrapper;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.fundamental.model.TaoGifSmiley;
import com.alibaba.mobileim.fundamental.model.YWIMSmiley;
import com.alibaba.mobileim.fundamental.widget.GifView;
import com.alibaba.mobileim.fundamental.widget.NoScrollGridView;
import com.alibaba.mobileim.fundamental.widget.PageControlView;
import com.alibaba.mobileim.fundamental.widget.ViewScroller;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.kit.chat.adapter.ExpandPagerAdapter;
import com.alibaba.mobileim.kit.chat.adapter.SmileyPagerAdapter;
import com.alibaba.mobileim.kit.chat.presenter.NormalChattingDetailPresenter;
import com.alibaba.mobileim.kit.chat.view.CirclePageIndicator;
import com.alibaba.mobileim.kit.chat.widget.PicSendThread;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.widget.WrapContentHeightViewPager;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.model.selfhelpmenu.MenuItem;
import com.alibaba.mobileim.lib.model.selfhelpmenu.SelfHelpMenu;
import com.alibaba.mobileim.lib.presenter.conversation.ConversationDraft;
import com.alibaba.mobileim.ui.chat.widget.IChattingReply;
import com.alibaba.mobileim.ui.common.clipboard.AbstractPasteListener;
import com.alibaba.mobileim.ui.common.clipboard.ClipboardEditText;
import com.alibaba.mobileim.ui.common.clipboard.OnPasteSmilyListener;
import com.alibaba.mobileim.ui.multi.common.ImageItem;
import com.alibaba.mobileim.ui.multi.common.ImageLoaderHelper;
import com.alibaba.mobileim.ui.multi.common.PhotoChooseHelper;
import com.alibaba.mobileim.ui.selfhelpmenu.ChattingSelfHelpMenu;
import com.alibaba.mobileim.ui.selfhelpmenu.ChattingSelfHelpMenuBar;
import com.alibaba.mobileim.utility.IMFileTools;
import com.alibaba.mobileim.utility.IMImageCache;
import com.alibaba.mobileim.utility.IMImageUtils;
import com.alibaba.mobileim.utility.IMMediaTools;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.ShortVideoKitProcesser;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;
import com.alibaba.wxlib.thread.priority.WxDefaultExecutor;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.alibaba.wxlib.util.IWxCallback;
import com.alibaba.wxlib.util.RequestPermissionUtil;
import com.evredor.R;
import com.evredor.activity.classmate.ChattingFragment;
import com.evredor.activity.classmate.MultiPickGalleryActivity;
import com.evredor.activity.classmate.ShowImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天底部工具条 *
 */
public class ChattingReplayBar implements View.OnTouchListener,
        OnPasteSmilyListener, ChattingSelfHelpMenuBar.OnAnimationListener,
        RecordButton.CustomDraw {
    private static final String TAG = "ChattingReplayBar";
    /**
     * Set when an animator had to be built with defaultHeight because the bar was not yet measured
     * (height 0); the next show or hide then rebuilds it from the measured height and clears the
     * flag.
     */
    private boolean animatorNeedReNew;
    /**
     * Bar height in pixels from the dimension resource, used as the slide distance only while
     * mReplyBarLayout.getHeight() still returns 0.
     */
    private int defaultHeight;

    private ClipboardEditText mInputText;
    private Button mSendButton;
    private CheckBox mFaceView;
    private CheckBox mExpandView;
    private CheckBox mRecordView;
    private ChattingRecordBar recordBar;
	// emotion
    private RadioButton mEmotion;
    // adapter
    private GridViewAdapter mGridAdapter;

    private Activity context;
    private Fragment mFragment;
    /**
     * MyHandler keeps only a weak reference to this bar, so queued EXPAND_SHOW/FACE_SHOW messages
     * do not keep it alive; the same handler is also used to bring work from pool threads back
     * onto its own thread.
     */
    public Handler handler = new MyHandler(this);
    private NormalChattingDetailPresenter mPresenter;
    private IChattingReply reply;
    private View mContentView;
    private LayoutInflater inflator;

    private View mReplyBarLayout;
    private LinearLayout expandViewLayout;
    private WrapContentHeightViewPager expandViewPager;
    private CirclePageIndicator expandViewPagerIndicator;
    private LinearLayout outerPagerIndicator;
    private ViewPager smileyOuterPager;
    private LinearLayout replyBarViewsContainer;
    /**
     * Plugins laid out in the bar row: initDefaultItems adds the four built-in ones, the host may
     * replace the list, and adjustInputViewPlugin sorts it and adds each non-hidden plugin's view.
     */
    private List<YWInputViewPlugin> replyBarItems;
    private OutPagerPageChangeListener pageChangeListener;
    private InputMethodManager imm;
    private SmileyPagerAdapter outerPagerAdapter;
    private ViewGroup mSmileLayout;
    private View phraseView;
    private ImageView mExpandNewFuncNotifyPoint; // 扩展按钮的大红点

    private TextView mPopupPhotoText;
    private LinearLayout mPopupPhotoWindow;
    private RelativeLayout mPopupPhotoWindowParent;
    private ImageView mPopupPhotoPic;
    /**
     * Line limit for the input in text mode, read from an integer resource; voice mode forces one
     * line instead.
     */
    private int edittextMaxLines;
    private View mPopupPhotoWindowWholeCover;
    private PopupWindow mPopupWindow;
    /**
     * Remembers a Ctrl key seen by sendListener so that a following Enter key-down sends; any
     * other key resets it to 0.
     */
    private int mKeyCode;
    
    /**
     * Milliseconds the suggested-photo popup may stay on screen: 30000 ms, after which a posted
     * runnable fades it out.
     */
    public static final int HIDE_SEND_PHOTO_WINDOW_DELAY_MILLIS = 30000;

    private View showMenuView;
    private View showMenuLayout;
    private View showMenuNotify;
    /**
     * Mirror of a boolean pref keyed by long login user id plus conversation id; once it is true
     * the menu notify dot stays hidden and saveShowMenuPrefs no longer writes.
     */
    private boolean hasShownSelfHelpMenu;
    private Animator showAnimator;
    private Animator hideAnimator;
    /**
     * Measured in seconds, because checkIfNeedToShowImageWhichUserMayWantToSend divides the
     * current millisecond time by 1000 before comparing it with ImageItem.getDateAdded().
     */
    public static final int TIME_GAP_TO_JUDEGE_IF_WANT_SEND = 30;
    private static final String AT_ALL_KEY = "all";
    private static final String AT_ALL_VALUE = "all";
    public static final String AT_MEMBER_MAP = "atMemberMap";
    /**
     * Insertion-ordered mentions currently in the draft. For app id 2 the key is the text written
     * after "@" and the value is the id sent with the message; for APPID_OPENIM the key is the
     * member id and the value is the nick written after "@".
     */
    private LinkedHashMap<String, String> mAtMembers = new LinkedHashMap<String, String>();
    /**
     * Rebuilt by prepareAtTarget for APPID_OPENIM: one map per mention holding "uid" (short id)
     * and "displayName" (nick), keyed like mAtMembers.
     */
    private HashMap<String, HashMap<String, String>> atMembersWithNick = new HashMap<String, HashMap<String, String>>();
    private static final int MENU_ANIMATION_DURATION = 150;
    private Interpolator defaultInterpolator;
    private ChattingSelfHelpMenuBar menuBar;
    private ChattingFragment fragment;
    private RadioButton smilyButton;
    private RadioButton gifButton;
    private View radioGroup;
    private ViewScroller gifScroller, smilyScroller;
    private PageControlView smilyControl;
    private View gifSmileyShowView;
    private PopupWindow gifSmileyShowWindow;
    private GifView gifSmileyView;
    
    /**
     * Expand-grid item ids: 6001 camera, 6002 album, 6003 short video. OnGridViewItemClickListener
     * switches on these, and any other id goes to the item's own listener or to the host fragment.
     */
    public static final int REPLY_BAR_ID_INDEX = 6000;
    private static final int ID_CAMERA = 6000 + 1;
    private static final int ID_ALBUM = 6000 + 2;
    public static final int ID_SHORT_VIDEO = 6000 + 3;

    /**
     * Cells per expand-grid page; for example 10 items make two pages of 8 and 2.
     */
    private static final int EXPAND_GRIDVIEW_ITEM_MAX_COUNT = 8;
    private static final int PAGE_SMILY_NORMAL = 0;
    private static final int PAGE_SMILY_GIF = 1;

    /**
     * Image id of the last suggested photo the user dismissed or sent. It is static, so every bar
     * instance skips that photo while the class stays loaded.
     */
    private static String currentWontWantToSendPopupPicId = "-1";

    private String currentShowingPopupPicId = "-1";
    /**
     * These three values are loaded per login user in initReplyBar and written back under the same
     * keys in onPause.
     */
    private int selectedGifSmilyPage;
    private int selectedSmily;
    private int selectedSmilyPage;

    // 是否正在长按表情
    private boolean isSmileyItemViewLongClick = false;

    /**
     * Makes updateSelfHelpMenu run once, after the first slide-in animation that onAnimationEnd
     * plays.
     */
    private boolean hasUpdated = false;
    /**
     * Copy of the input text kept by MyTextWatcher.afterTextChanged; setContentText and addAtTexts
     * rebuild the box from it.
     */
    private String mCurrentText;

    private String mCacheKey;

    /**
     * True while the suggested-photo popup fades out, so repeated hide calls during the 300 ms
     * fade are ignored.
     */
    private boolean hidingPopupPhotoWindow;

    private AspectChattingFragment mAspectFragment;

	private PhotoChooseHelper photoChooseHelper;

	private int heightpixels;

	private int widthpixels;

	private String pageName;
	

	/**
	 * Set by the two-argument initReplyBar and forwarded to the preview intents and PicSendThread
	 * so thumbnails get rounded corners.
	 */
	private boolean mNeedRoundChattingImage;

	private float mRoundRadiusPixels;

    /**
     * Only stores collaborators; view lookups wait for initReplyBar. mAspectFragment is set only
     * when the fragment is an AspectChattingFragment, and initReplyBar also casts it to
     * ChattingFragment, so later code expects the fragment to be both.
     */
    public ChattingReplayBar(Activity context, Fragment fragment,
                             View mContentView, IChattingReply reply, String cacheKey,
                             NormalChattingDetailPresenter mPresenter) {
        this.mCacheKey = cacheKey;
        this.reply = reply;

        mFragment = fragment;
        if (mFragment instanceof AspectChattingFragment) {
            mAspectFragment = (AspectChattingFragment) mFragment;
        }

        smilyManager = IMSmilyCache.getInstance();
        this.context = context;
        this.mContentView = mContentView;
        this.mPresenter = mPresenter;
        this.pageName = IMUtil.getActivityPageName(context);
        
        // Screen width in pixels.
        widthpixels = context.getResources().getDisplayMetrics().widthPixels;
        // Screen height less 32 dp, in pixels; with density 3 and 1920 px this gives 1920 - 96 =
        // 1824.
        heightpixels = (int) (context.getResources().getDisplayMetrics().heightPixels-32*context.getResources().getDisplayMetrics().density);
    }

    /**
     * Runs the full setup first and only then stores the rounding options, so they take effect on
     * later image sends and previews, not during setup.
     */
    public void initReplyBar(boolean needRoundChattingImage,int roundRadiusPixels){
    	initReplyBar();
    	this.mNeedRoundChattingImage = needRoundChattingImage;
    	this.mRoundRadiusPixels = roundRadiusPixels;
    }
    
    /**
     * Record-button drawing is handed to the host fragment through the RecordButton.CustomDraw
     * hook that initReplyBar passes to ChattingRecordBar.
     */
    @Override
    public void onCustomDrawRecordButton(Canvas canvas, RecordButton button) {
        mAspectFragment.onCustomDrawRecordButton(canvas, button);
    }

    /**
     * The call order matters. initExpandView sets expandViewContainer and initInputText sets
     * replyBarRecordEditViewContainver, both used by initDefaultItems inside
     * adjustInputViewPlugin, and initSendButton reads mRecordView, recordBar and mInputText, so it
     * must follow them.
     */
    public void initReplyBar() {
    	// currentTextInput is static, so an audio-only chat starts in voice mode and leaves that
    	// mode set for any bar built later.
    	if(mAspectFragment.onlySupportAudio()) {
    		currentTextInput = false;
    	}
        // record bar
        RecordButton chat_record = (RecordButton) mContentView.findViewById(R.id.chat_record);
        ViewStub stub = (ViewStub) mContentView.findViewById(R.id.record_dialog_stub);
        // Passes this bar as the CustomDraw callback, so record-button drawing comes back through
        // onCustomDrawRecordButton.
        recordBar = new ChattingRecordBar(context, chat_record, stub, reply, this);

        // 初始化记忆表情选择模式页面
        selectedGifSmilyPage = IMPrefsTools.getIntPrefs(context,
                "replybar_selected_gif_page"
                        + WXAPI.getInstance().getLoginUserId());
        selectedSmily = IMPrefsTools.getIntPrefs(context,
                "replybar_selected_smily"
                        + WXAPI.getInstance().getLoginUserId());
        selectedSmilyPage = IMPrefsTools.getIntPrefs(context,
                "replybar_selected_smily_page"
                        + WXAPI.getInstance().getLoginUserId());
        inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        replyBarViewsContainer = (LinearLayout) mContentView.findViewById(R.id.reply_bar_views_container);
        imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // controller
        edittextMaxLines = context.getResources().getInteger(
                R.integer.aliwx_max_chat_inputtext_lines);
        
        mReplyBarLayout = mContentView.findViewById(R.id.reply_bar_layout);
        mExpandView = (CheckBox) mContentView.findViewById(R.id.reply_bar_expand);
        defaultHeight = (int) context.getResources().getDimension(R.dimen.aliwx_chatting_reply_bar_height);
        fragment = (ChattingFragment) mAspectFragment;
        // A host height above 0 overrides the layout height; the value is treated as dp.
        if (needResetChattingReplyBarHeight()) {
            setChattingReplyBarCustomHeight(mAspectFragment.getCustomChattingReplyBarHeight());
        }
        
        // 初始化按钮
        this.initExpandView();
        this.initFaceView();

        this.initInputText();
        this.initRecordView();
        this.initSendButton();
        showMenuLayout = mReplyBarLayout.findViewById(R.id.reply_bar_show_menu_layout);
        showMenuView = mReplyBarLayout.findViewById(R.id.reply_bar_show_menu);
        showMenuNotify = mReplyBarLayout.findViewById(R.id.reply_bar_menu_notify);
        // The key has no prefix, only long user id plus conversation id; hideMenuNotify and
        // saveShowMenuPrefs use the same key.
        hasShownSelfHelpMenu = IMPrefsTools.getBooleanPrefs(fragment.getActivity(),
                WXAPI.getInstance().getLongLoginUserId() + mPresenter.getConversation().getConversationId());
        hideMenuNotify();
        adjustInputViewPlugin();
        
        // 复原缓存的消息
        this.recoverCacheMsg();
        // This repeats the mode switch in initSendButton, now after recoverCacheMsg, so the send
        // button and expand container match any restored draft text.
        if (currentTextInput) {
            this.hideRecordWindow();
        } else {
            mInputText.setVisibility(View.GONE);
            mInputText.setMaxLines(1);
            recordBar.setVisibility(View.VISIBLE);
            mSendButton.setVisibility(View.GONE);
            mRecordView.setChecked(true);
        }

        // 初始化照片选择器
        photoChooseHelper = PhotoChooseHelper.getHelper();
        photoChooseHelper.init(context.getApplicationContext());
        
        // Audio-only mode keeps the record and expand slots as INVISIBLE so the row keeps its
        // spacing, while the face button is removed entirely with GONE.
        if(mAspectFragment.onlySupportAudio()) {
        	mRecordView.setVisibility(View.INVISIBLE);
        	mFaceView.setVisibility(View.GONE);
        	mExpandView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the bar row from the plugin list. The host may adjust the list; then the container
     * is emptied, the show-menu layout is put first for app id 2, plugins are added in
     * Collections.sort order without the ones flagged needHide, and the send button goes last. The
     * last child before the send button gets an 8 dp right margin.
     */
    private void adjustInputViewPlugin(){
        initDefaultItems();
        List<YWInputViewPlugin> replyBarItems = mAspectFragment.adjustCustomInputViewPlugins(fragment, mPresenter.getConversation(), this.replyBarItems);
        this.replyBarItems = replyBarItems;
        if( this.replyBarItems != null && this.replyBarItems.size() > 0 ) {
            replyBarViewsContainer.removeAllViews();
            //到手机旺信去做判断是否可以显示能够显示自助菜单的按钮
            if (IMChannel.getAppId() == 2) {
                showMenuLayout = mReplyBarLayout.findViewById(R.id.reply_bar_show_menu_layout);
                replyBarViewsContainer.addView(showMenuLayout);
            }
            Collections.sort(this.replyBarItems);
            for (int i = 0; i < this.replyBarItems.size(); i++) {
                if (!this.replyBarItems.get(i).isNeedHide()) {
                    replyBarViewsContainer.addView(this.replyBarItems.get(i).getView());
                }
            }
            // The margin goes on the last plugin added, before mSendButton is appended, so the
            // send button itself is not affected.
            View v = replyBarViewsContainer.getChildAt(replyBarViewsContainer.getChildCount() - 1);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
            p.rightMargin = DensityUtil.dip2px(context, 8);
            v.setLayoutParams(p);

            replyBarViewsContainer.addView(mSendButton);
        }else{
            // With no plugins the row is left as inflated, and only its current last child gets
            // the 8 dp margin.
            View v = replyBarViewsContainer.getChildAt(replyBarViewsContainer.getChildCount() - 1);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
            p.rightMargin = DensityUtil.dip2px(context, 8);
            v.setLayoutParams(p);
        }
    }

    // 插件类型：0 语音，1 输入框，2 表情，3 扩展
    private void initDefaultItems(){
        // Each plugin's index equals its type, so the sort places record, input, face and expand
        // in that order unless the host changes indices.
        if(replyBarItems == null){
            replyBarItems = new ArrayList<YWInputViewPlugin>();
        }
        YWInputViewPlugin mRecordViewPlugin = new YWInputViewPlugin(mRecordView, 0);
        mRecordViewPlugin.setIndex(0);

        YWInputViewPlugin mEditViewPlugin = new YWInputViewPlugin(replyBarRecordEditViewContainver, 1);
        mEditViewPlugin.setIndex(1);

        YWInputViewPlugin mFaceViewPlugin = new YWInputViewPlugin(mFaceView, 2);
        mFaceViewPlugin.setIndex(2);

        YWInputViewPlugin mExpandViewPlugin = new YWInputViewPlugin(expandViewContainer, 3);
        mExpandViewPlugin.setIndex(3);

        replyBarItems.add(mRecordViewPlugin);
        replyBarItems.add(mEditViewPlugin);
        replyBarItems.add(mFaceViewPlugin);
        replyBarItems.add(mExpandViewPlugin);
    }

    /**
     * Wrapper of the expand button; it is hidden when the send button takes its place and restored
     * when the text is empty.
     */
    private View expandViewContainer;
    
    /**
     * Decides whether new-feature red dots appear. It is true only for app id 2 with a
     * conversation whose type is P2P or SHOP, or Tribe when the "EnableTribeSendShortVideo" pref
     * is true.
     */
    private boolean needNewFuncNotify(){
        boolean lEnableTribeSendShortVideo = IMPrefsTools.getBooleanPrefs(
                context, "EnableTribeSendShortVideo", false);

        return IMChannel.getAppId() == 2
                && mPresenter != null
                && mPresenter.getConversation() != null
                && (mPresenter.getConversation().getConversationType().getValue() == YWConversationType.P2P
                        .getValue()
                        || mPresenter.getConversation().getConversationType().getValue() == YWConversationType.SHOP
                                .getValue() || (mPresenter.getConversation().getConversationType()
                        .getValue() == YWConversationType.Tribe.getValue() && lEnableTribeSendShortVideo));
    }

    /**
     * Looks up the expand button and its red dot. The dot stays visible until the
     * "ExpandButtonIsOldPref" pref becomes true, which the first click sets. A custom
     * checked/unchecked background is built only when the host gives both resource ids above 0.
     */
    private void initExpandView() {
        mExpandView = (CheckBox) mContentView.findViewById(R.id.reply_bar_expand);
        expandViewContainer = mContentView.findViewById(R.id.expand_view_container);
        mExpandNewFuncNotifyPoint = (ImageView) mContentView.findViewById(R.id.reply_bar_expand_newfunc);
        mExpandNewFuncNotifyPoint.setVisibility(View.GONE);
        if (needNewFuncNotify()) {
            boolean isNewUser = IMPrefsTools.getBooleanPrefs(context, "ExpandButtonIsOldPref");
            if (!isNewUser) {
                mExpandNewFuncNotifyPoint.setVisibility(View.VISIBLE);
            }else{
            	mExpandNewFuncNotifyPoint.setVisibility(View.GONE);
            }
        }

        if (mAspectFragment.getExpandViewCheckedBgResId() > 0 && mAspectFragment.getExpandViewUnCheckedBgResId() > 0) {
            StateListDrawable expandBgDrawable = new StateListDrawable();
            expandBgDrawable.addState(
                    expandViewBgDrawables[0],
                    context.getResources().getDrawable(mAspectFragment.getExpandViewCheckedBgResId()));
            expandBgDrawable.addState(
                    expandViewBgDrawables[1],
                    context.getResources().getDrawable(mAspectFragment.getExpandViewUnCheckedBgResId()));
            mExpandView.setBackgroundDrawable(expandBgDrawable);
        }

        // CheckBox toggles before onClick runs, so isChecked() is the new state: checked opens the
        // grid, unchecked closes every panel.
        mExpandView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (needNewFuncNotify()) {
                    boolean isNewUser = IMPrefsTools.getBooleanPrefs(
                    		context, "ExpandButtonIsOldPref");
                    if (!isNewUser) {
                        IMPrefsTools.setBooleanPrefs(
                        		context, "ExpandButtonIsOldPref", true);
                        mExpandNewFuncNotifyPoint.setVisibility(View.GONE);
                    }
                }

                // Forcing text mode first lets the following hideRecordWindow leave voice mode and
                // show the input again.
                currentTextInput = true;

                setContentText();
                // setContentText may touch views; a finishing activity gets no panel changes.
                if (context.isFinishing()) {
                    return;
                }
                if (mExpandView.isChecked()) {
                    hideKeyBoard();
                    // Drops a pending FACE_SHOW so a smiley panel queued by an earlier face click
                    // cannot open over the grid; the grid itself opens 150 ms later.
                    handler.removeMessages(FACE_SHOW);
                    hideRecordWindow();
                    hideSmily();
                    hideFaceWindow();
                    hideAsrView();
                    hidePhraseView();
                    handler.sendEmptyMessageDelayed(EXPAND_SHOW, 150);
                    reply.onReplyBarClick();
                } else {
                    hideWindow();
                }
            }
        });
    }


    /**
     * Checked means voice mode. The state list shows the keyboard drawable (host or default) while
     * checked, as the way back to typing, and the host's voice drawable while unchecked. A
     * non-zero getRecordResId replaces that background entirely, and needHideVoiceView removes the
     * button with no listener.
     */
    private void initRecordView() {
        mRecordView = (CheckBox) mContentView.findViewById(R.id.reply_bar_record);
        if (mAspectFragment.needHideVoiceView()) {
            mRecordView.setVisibility(View.GONE);
        } else {
            if (mAspectFragment.getVoiceViewBgResId() > 0) {
                StateListDrawable voiceBgDrawable = new StateListDrawable();
                if (mAspectFragment.getKeyboardViewBgResId() > 0) {
                    voiceBgDrawable.addState(
                            voiceViewBgDrawables[0],
                            context.getResources().getDrawable(mAspectFragment.getKeyboardViewBgResId()));
                } else {
                    voiceBgDrawable.addState(
                            voiceViewBgDrawables[0],
                            context.getResources().getDrawable(R.drawable.aliwx_reply_bar_keyboard_bg));
                }
                voiceBgDrawable.addState(
                        voiceViewBgDrawables[1],
                        context.getResources().getDrawable(mAspectFragment.getVoiceViewBgResId()));
                mRecordView.setBackgroundDrawable(voiceBgDrawable);
            }
            if(null != mAspectFragment){
            	int recordResId = mAspectFragment.getRecordResId(mPresenter.getConversation());
            	if(recordResId != 0){
            		mRecordView.setBackgroundResource(recordResId);
            	}
            }

            mRecordView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    boolean customFlag = false;
                    if(mAspectFragment != null) {
                        // When the host's onRecordItemClick returns true, the click is fully
                        // handled by the host and the bar changes nothing.
                        customFlag = mAspectFragment.onRecordItemClick(mFragment, mPresenter.getConversation());
                    }
                    WxLog.w(TAG, "mRecordView.onClick, customFlag = " + customFlag);
                    if(!customFlag) {
                        // Entering voice mode: the input collapses to one line and is hidden, the
                        // record bar shows, and every panel and the keyboard close.
                        if (mRecordView.isChecked()) {
                            mInputText.setVisibility(View.GONE);
                            mSendButton.setVisibility(View.GONE);
                            mRecordView.setVisibility(View.VISIBLE);
                            expandViewContainer.setVisibility(View.VISIBLE);
                            mInputText.setMaxLines(1);
                            recordBar.setVisibility(View.VISIBLE);
                            hideExpandWindow();
                            hideGridView();
                            hideSmily();
                            hideFaceWindow();
                            hideAsrView();
                            hidePhraseView();
                            hideKeyBoard();
                            hideKeyBoard();
                            currentTextInput = false;
                        } else {
                            // Back to text mode: the send button shows only when text exists;
                            // otherwise the record button and expand container come back, and the
                            // keyboard opens.
                            mInputText.setVisibility(View.VISIBLE);
                            if (mInputText.getText().length() > 0) {
                                mSendButton.setVisibility(View.VISIBLE);
                            } else {
                                mRecordView.setVisibility(View.VISIBLE);
                                mSendButton.setVisibility(View.GONE);
                                expandViewContainer.setVisibility(View.VISIBLE);
                            }
                            mInputText.setMaxLines(edittextMaxLines);
                            recordBar.setVisibility(View.GONE);
                            currentTextInput = true;
                            showKeyboard();
                            setContentText();
                        }
                        reply.onReplyBarClick();
                    }
                }
            });
        }
    }

    /**
     * A host fast-reply resource above 0 replaces the face background, a negative one hides the
     * button, and 0 keeps the default. The button is also hidden, with no click listener attached,
     * when the "FeedbackAccount" pref exactly equals this conversation's target key or id.
     */
    private void initFaceView() {
        mFaceView = (CheckBox) mContentView.findViewById(R.id.face_button);
        if (mAspectFragment.needHideFaceView()) {
                mFaceView.setVisibility(View.GONE);
        } else {
            if (mAspectFragment.getFaceViewBgResId() > 0) {
                StateListDrawable faceBgDrawable = new StateListDrawable();
                if (mAspectFragment.getKeyboardViewBgResId() > 0) {
                    faceBgDrawable.addState(
                            faceViewBgDrawables[0],
                            context.getResources().getDrawable(mAspectFragment.getKeyboardViewBgResId()));
                } else {
                    faceBgDrawable.addState(
                            faceViewBgDrawables[0],
                            context.getResources().getDrawable(R.drawable.aliwx_reply_bar_keyboard_bg));
                }
                faceBgDrawable.addState(
                        faceViewBgDrawables[1],
                        context.getResources().getDrawable(mAspectFragment.getFaceViewBgResId()));
                mFaceView.setBackgroundDrawable(faceBgDrawable);
            }
            if(null != mAspectFragment){
                int fastReplyResId = mAspectFragment.getFastReplyResId(mPresenter.getConversation());
                if (fastReplyResId > 0) {
                    mFaceView.setBackgroundResource(fastReplyResId);
                } else if(fastReplyResId < 0) {
                    mFaceView.setVisibility(View.GONE);
                }
            }

            String userId = mFragment.getArguments().getString("conversationId");
            // The target key comes from the "extraUserId" argument and falls back to the short
            // form of the "conversationId" argument.
            String targetAppKey = mFragment.getArguments().getString("extraUserId");

            if (TextUtils.isEmpty(targetAppKey)) {
                targetAppKey = AccountUtils.getShortUserID(userId);
            }

            String sFeedbackAccount = IMPrefsTools.getStringPrefs(IMChannel.getApplication(),
                    "FeedbackAccount", "");
            if (!TextUtils.isEmpty(sFeedbackAccount) && (sFeedbackAccount.equals(targetAppKey) || sFeedbackAccount.equals(userId))) {
                mFaceView.setVisibility(View.GONE);
            } else {
                mFaceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean customFlag = false;
                        WxLog.w(TAG, "mFaceView.onClick, mAspectFragment = " + mAspectFragment);
                        if(mAspectFragment != null) {
                            customFlag = mAspectFragment.onFastReplyClick(mFragment, mPresenter.getConversation());
                        }
                        WxLog.w(TAG, "mFaceView.onClick, customFlag = " + customFlag);
                        // Unless the host consumed the click, a checked face button closes the
                        // other panels and queues FACE_SHOW, while unchecking closes all panels
                        // and reopens the keyboard.
                        if(!customFlag) {
                            currentTextInput =  true;

                            setContentText();
                            if (context.isFinishing()) {
                                return;
                            }

                            if (mFaceView.isChecked()) {
                                hideKeyBoard();
                                hideRecordWindow();
                                hideExpandWindow();
                                hideGridView();
                                // Drops a pending EXPAND_SHOW so only the panel the user just
                                // asked for opens.
                                handler.removeMessages(EXPAND_SHOW);
                                // The smiley panel opens after the same 150 ms delay.
                                handler.sendEmptyMessageDelayed(FACE_SHOW, 150);
                                reply.onReplyBarClick();
                            } else {
                                hideWindow();
                                showKeyboard();
                            }
                        }
                    }
                });
            }
        }
    }

    public EditText getEditText() {
        return mInputText;
    }

    // Ctrl + Enter 发送消息
    private View.OnKeyListener sendListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            hidePopupPhotoWindow();
            if (keyCode == KeyEvent.KEYCODE_CTRL_LEFT || keyCode == KeyEvent.KEYCODE_CTRL_RIGHT) {
                mKeyCode = keyCode;
            }
            if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_CTRL_LEFT
                    && keyCode != KeyEvent.KEYCODE_CTRL_RIGHT) {
                mKeyCode = 0;
            }
            if ((mKeyCode == KeyEvent.KEYCODE_CTRL_LEFT || mKeyCode == KeyEvent.KEYCODE_CTRL_RIGHT)
                    && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                onSendMsg();
                mKeyCode = 0;
                return true;
            }
            return false;
        }
    };

    /**
     * Also sets replyBarRecordEditViewContainver, which initDefaultItems later wraps as the input
     * plugin.
     */
    private void initInputText() {
    	replyBarRecordEditViewContainver = mContentView.findViewById(R.id.reply_bar_record_layout);
        mInputText = (ClipboardEditText) mContentView.findViewById(R.id.chat_inputtext);
        // A host height above 0 replaces the input's layout height, treated as dp.
        if (needRestChattingInputEditTextHeight()) {
            setChattingInputEditTextCustomHeight(mAspectFragment.getCustomChattingInputEditTextHeight());
        }
        mInputText.setOnKeyListener(sendListener);
        ImageViewerPasteListener listener = new ImageViewerPasteListener(context);
        // Touching the input runs this bar's onTouch, which cancels queued panels and hides them
        // before the keyboard appears.
        mInputText.setOnTouchListener(this);
        mInputText.addTextChangedListener(new MyTextWatcher());
        mInputText.setOnPasteListener(listener);
        mInputText.setOnPasteSmilyListener(this);
        mInputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWindow();
                reply.onReplyBarClick();
                // When the watcher saw no text, the box is set to "" again so leftover spans or
                // composing state are dropped.
                if(TextUtils.isEmpty(mCurrentText)) {
                    getCurrentEditText().setText("");
                }
            }
        });
    }

    /**
     * When voice input is hidden there is no record button to stand in for it, so the send button
     * starts visible.
     */
    private void initSendButton() {
        mSendButton = (Button) mContentView.findViewById(R.id.chat_send);
        if (mAspectFragment.needHideVoiceView()) {
            mSendButton.setVisibility(View.VISIBLE);
        }
        if (mAspectFragment.getSendButtonBgId() > 0) {
            mSendButton.setBackgroundResource(mAspectFragment.getSendButtonBgId());
        }
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TBSWrapper.commitTBSEvent(
                        IMUtil.getActivityPageName(context),
                        "onSendButtonClick");
                onSendMsg();
            }
        });

        if (currentTextInput) {
            this.hideRecordWindow();
        } else {
            mInputText.setVisibility(View.GONE);
            mInputText.setMaxLines(1);
            recordBar.setVisibility(View.VISIBLE);
            mSendButton.setVisibility(View.GONE);
            mRecordView.setChecked(true);
        }
    }

    /**
     * 设定输入框文本
     */
    private void setContentText() {
        EditText mInputText = getCurrentEditText();
        mInputText.setMaxLines(edittextMaxLines);

        if (smilyManager != null && !TextUtils.isEmpty(mCurrentText)) {
            // 添加表情
            CharSequence spanContent = smilyManager.getSmilySpan(context,
                    mCurrentText,
                    (int) context.getResources().getDimension(R.dimen.aliwx_smily_column_width));
            // 添加@
            if(!TextUtils.isEmpty(spanContent) && spanContent instanceof SpannableStringBuilder){
            	
            IMUtility.generateAtSpans( (SpannableStringBuilder)spanContent, context, 0, mAtMembers, getCurrentEditText().getWidth());

            }
            // A null span result falls back to the plain text.
            if (spanContent != null) {
                mInputText.setText(spanContent);
            } else {
                mInputText.setText(mCurrentText);
            }
            mInputText.setSelection(mCurrentText.length());

        }

    }

    /**
     * 复原缓存的聊天内容
     *
     */
    private void recoverCacheMsg() {
        ConversationDraft draft = (ConversationDraft) mPresenter.getConversation().getConversationDraft();
        if (draft != null) {
            String msg = draft.getContent();
            if (smilyManager != null && !TextUtils.isEmpty(msg)) {
                CharSequence spanContent = smilyManager.getSmilySpan(context,
                        msg,
                        (int) context.getResources().getDimension(R.dimen.aliwx_smily_column_width));
                // 添加@
                if(!TextUtils.isEmpty(spanContent) && spanContent instanceof SpannableStringBuilder){
                IMUtility.generateAtSpans( (SpannableStringBuilder)spanContent, context, 0, mAtMembers, getCurrentEditText().getWidth());
                }
                if (spanContent != null && spanContent.length() > 0) {
                    getCurrentEditText().setText(spanContent);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        getCurrentEditText().setText(msg);
                    }
                }
                // The caret is placed by the raw draft length, counting characters of the original
                // string.
                if (msg.length() > 0) {
                    getCurrentEditText().setSelection(msg.length());
                }
            } else {
                if (!TextUtils.isEmpty(getCurrentEditText().getText())) {
                    getCurrentEditText().setText("");
                }
            }
        }
    }

    // 展示软键盘
    private void showKeyboard() {
        handler.removeMessages(EXPAND_SHOW);
        handler.removeMessages(FACE_SHOW);
        if (currentTextInput) {
                mInputText.requestFocus();
                imm.showSoftInput(mInputText, InputMethodManager.SHOW_FORCED);
        }
    }

    // 隐藏软键盘
    public void hideKeyBoard() {
        // The focused view may be outside the input, so its window token is used to hide the IME,
        // and the input's own focus is cleared afterwards too.
        View view = this.context.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
        if (mInputText.hasFocus()) {
            mInputText.clearFocus();
        }
    }

    // 隐藏录音面板
    private void hideRecordWindow() {
        // Acts only in text mode, where it shows the input with full line count. With text, the
        // send button replaces the expand container; with no text, the send button hides, the
        // expand container returns, and the record button shows unless the host hides voice input.
        if (currentTextInput) {
            mRecordView.setChecked(false);
            mInputText.setVisibility(View.VISIBLE);
            recordBar.setVisibility(View.GONE);
            mInputText.setMaxLines(edittextMaxLines);
            if (mInputText.getText().length() > 0) {
                mSendButton.setVisibility(View.VISIBLE);
                expandViewContainer.setVisibility(View.GONE);
            } else {
                mSendButton.setVisibility(View.GONE);
                if(expandViewContainer != null && expandViewContainer.getVisibility() != View.VISIBLE) {
                	expandViewContainer.setVisibility(View.VISIBLE);
                }
                if (!mAspectFragment.needHideVoiceView()) {
                    if (mInputText.getText().length() > 0) {
                        mSendButton.setVisibility(View.VISIBLE);
                        mRecordView.setVisibility(View.GONE);
                    }else{
                        mRecordView.setVisibility(View.VISIBLE);
                        mSendButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    // 当点击Faceview时隐藏表情浮窗
    private void hideFaceWindow() {
        mFaceView.setChecked(false);
        if (mSmileLayout != null)
            mSmileLayout.setVisibility(View.GONE);
    }

    /**
     * Rejects empty or blank text: "  \n\t" becomes "" after stripping spaces, newlines, carriage
     * returns and tabs, so a toast shows and nothing is sent. On success the message is built and
     * both the box and mCurrentText are emptied. The @ maps are cleared in both cases.
     */
    private void onSendMsg() {
        EditText editText = getCurrentEditText();
        String content = editText.getText().toString();

        if (TextUtils.isEmpty(content)
                || TextUtils.isEmpty(content.replace(" ", "").replace("\n", "").replace("\r", "")
                .replace("\t", ""))) {
            IMNotificationUtils.showToast(R.string.aliwx_msg_empty, context);
        } else {
            this.createTextMessage(content);
            mCurrentText = "";
            editText.setText("");
        }
        mAtMembers.clear();
        atMembersWithNick.clear();
    }



    /**
     * prepare At targets, distinguish atAll from atSingle.
     * @param msgContent - the message 
     */
    public AtTarget prepareAtTarget(String msgContent) { 
        AtTarget atTarget = new AtTarget();
        boolean atAll = false;
        String rexgString = "@" + AT_ALL_VALUE + " ";
        Pattern pattern = Pattern.compile(rexgString);
        Matcher matcher = pattern.matcher(msgContent);

        // The loop only records whether any "@all " occurs; match positions are not used.
        while (matcher.find()) {
            atAll = true;
        }
        if (atAll && mAtMembers.containsKey(AT_ALL_KEY)) {
            atTarget.setAtAll(true);
        } else if (IMChannel.getAppId() == 2) {
            // The class excludes '@', '^', space and newline, so "hi @bob and @carol " yields
            // "@bob " and "@carol ", each trimmed to the bare name before the lookup.
            String regex = "@[^@^ ^\\n]+ ";
            Pattern pt = Pattern.compile(regex);
            Matcher mc = pt.matcher(msgContent);
            while (mc.find()) {
                String userId = msgContent.substring(mc.start(), mc.end()).replace("@", "")
                        .replace(" ", "");

                if (mAtMembers.containsKey(userId)) {
                    String longUserId = mAtMembers.get(userId);
                    atTarget.getAtMembers().add(longUserId);
                }
            }
            WxLog.d(TAG + "@tribe", "atTarget.getAtMembers():" + atTarget.getAtMembers());
        } else if (IMChannel.getAppId() == WXConstant.APPID.APPID_OPENIM) {
            atMembersWithNick.clear();
            Iterator<String> it = mAtMembers.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                HashMap<String, String> mapItem = new HashMap<String, String>();
                mapItem.put("uid", AccountUtils.getShortUserID(key));
                mapItem.put("displayName", mAtMembers.get(key));
                atMembersWithNick.put(key, mapItem);

            }
            // When no mentions remain, the nick list stays empty so the message goes out as plain
            // text.
            if (mAtMembers == null || mAtMembers.size() == 0) {
                atMembersWithNick.clear();
            }

            atTarget.getAtMembersWithNick().addAll(atMembersWithNick.values());
            WxLog.d(TAG + "@tribe", "atTarget.getAtMembersWithNick():" + atTarget.getAtMembersWithNick());
        }
        return atTarget;
    }
    

    /**
     * Maps the plugin type returned by getGoneViewWhenSendBtnVisible (0 record, 1 input, 2 face, 3
     * expand) to its view; unknown types fall back to the expand button.
     */
    private View getViewFromPluginIndex(int viewType){
        switch(viewType){
        case 1:
            return mInputText;
        case 3:
            return mExpandView;
        case 2:
            return mFaceView;
        case 0:
            return mRecordView;
        default:
            return mExpandView;
        }
    }

    /**
     * Closes every panel and leaves voice mode if text mode is set; the keyboard is left as it is.
     */
    public void hideWindow() {
        hideExpandWindow();
        hideRecordWindow();
        hideGridView();
        hideSmily();
        hideFaceWindow();
        hideAsrView();
        hidePhraseView();
    }

    private void hideExpandWindow() {
        mExpandView.setChecked(false);
        hideGridView();
    }

    /**
     * On the first call the phrase list stub is inflated, as a side effect. It returns true only
     * when the list was visible and has now been hidden, which hideReplyBar uses to decide whether
     * back was handled.
     */
    private boolean hidePhraseView() {
        if (phraseView == null) {
            ViewStub viewStub = (ViewStub) mContentView.findViewById(R.id.phraseListStub);
            if (viewStub != null) {
                phraseView = viewStub.inflate();
            } else {
                phraseView = mContentView.findViewById(R.id.phraseList);
            }
        }

        if (phraseView != null && phraseView.getVisibility() == View.VISIBLE) {
            phraseView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Hides the smiley radio group, scrollers, page control and smiley panel, looking the group
     * and panel up by id when they are still null.
     */
    private void hideSmily() {
        if (radioGroup == null) {
            radioGroup = mContentView.findViewById(R.id.radioGroup);
        }
        if (radioGroup != null) {
            radioGroup.setVisibility(View.GONE);
        }
        if (smilyControl != null && smilyScroller != null && radioGroup != null) {
            smilyControl.setVisibility(View.GONE);
            smilyScroller.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }
        if (gifScroller != null && smilyControl != null && radioGroup != null) {
            gifScroller.setVisibility(View.GONE);
            smilyControl.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }
        
        if (mSmileLayout == null) {
            mSmileLayout = (ViewGroup) mContentView.findViewById(R.id.smile_layout);
        }
        if (mSmileLayout != null) {
            mSmileLayout.setVisibility(View.GONE);
        }
    }

	/**
	 * The first call builds the grid pages; every call then checks for a freshly taken photo to
	 * offer.
	 */
	private void showGridView() {
		if (expandViewLayout != null) {
			expandViewLayout.setVisibility(View.VISIBLE);
		} else {
			initExpandGridView();
			expandViewLayout.setVisibility(View.VISIBLE);
		}
        
        checkIfNeedToShowImageWhichUserMayWantToSend();
	}

    /**
     * Runs on a pool thread because the gallery scan reads storage. The first image whose
     * lowercase path contains "dcim" or "screenshots" after position 0 decides the outcome, and
     * the loop stops there. It is offered only when added less than 30 s ago and not last
     * declined; for example now=1000 and dateAdded=985 gives 15 < 30.
     */
    private void checkIfNeedToShowImageWhichUserMayWantToSend() {
    	WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {
			
			@Override
			public void run() {
		        photoChooseHelper.getImagesBucketList(true);
		    	List<ImageItem> imageItemList = photoChooseHelper.getImageItemList();
	            long now = System.currentTimeMillis()/1000L;
	            if(IMChannel.DEBUG){
	            	WxLog.d(TAG + "@contact", "time now = " + now);
	            }
	            if(imageItemList!= null){
	            for (ImageItem imageItem : imageItemList) {
	                if(imageItem != null){
	                    String imagepath = imageItem.getImagePath();
	                    if(imagepath != null){
	                        if(IMChannel.DEBUG){
	                            WxLog.d(TAG + "@contact", "ImageItem.getDateAdded() = " + imageItem.getDateAdded());
	                        }
	                        if(imagepath.toLowerCase().indexOf("dcim") > 0 || imagepath.toLowerCase().indexOf("screenshots") > 0){
	                            if(Math.abs(now - Long.valueOf(imageItem.getDateAdded())) < TIME_GAP_TO_JUDEGE_IF_WANT_SEND && !imageItem.getImageId().equals(currentWontWantToSendPopupPicId)){
	                                doShowImageWhichUserMayWantToSend(imageItem); 
	                            }
	                            break;
	                        }
	                    }
	                }
	            }}
			}
		});

    }

    private LruCache<String, Bitmap> mImageCache;
    /**
     * Posts to the handler because the popup views must be touched on its thread, not the pool
     * thread. The popup appears only after the bitmap has loaded, and a fade-out is scheduled 30 s
     * later.
     */
    private void doShowImageWhichUserMayWantToSend(final ImageItem imageItem) {
        WxLog.d(TAG + "@contact", "doShowImageWhichUserMayWantToSend ");
        handler.post(new Runnable(){
        	
        	@Override
        	public void run() {
        		checkOrInitMayWantSendPhotoWindow();
        		mImageCache = PhotoChooseHelper.getHelper().getImageCache();
                ImageLoaderHelper.getHelper(context).loadBitmap(imageItem.getImagePath(), mPopupPhotoPic,mImageCache,imageItem.getOrientation(),new ImageLoaderHelper.LoadListener() {
					
					@Override
					public void onStart() {
					}
					
					@Override
					public void onEnd() {
						mPopupPhotoWindow.setTag(imageItem);
                        currentShowingPopupPicId = imageItem.getImageId();
                        showPopupWindow();
                        //由于这个不应该长期存在的，所以最长不超过HIDE_SEND_PHOTO_WINDOW_DELAY_MILLIS解除
                        handler.postDelayed(new Runnable() {
                            
                            @Override
                            public void run() {
                                hidePopupPhotoWindow();
                            }
                        }, HIDE_SEND_PHOTO_WINDOW_DELAY_MILLIS);
					}
				});
        		
        	}
        	
        });

    }

    /**
     * Inflates the popup and a full-screen cover once. Touching the cover hides the popup but
     * returns false so the touch still reaches what lies beneath. Tapping the popup sends the
     * ImageItem stored in its tag.
     */
    private void checkOrInitMayWantSendPhotoWindow() {
        if(mPopupPhotoWindow == null){
            ViewStub stub = (ViewStub) mContentView.findViewById(R.id.popup_photo_window_stub);
            mPopupPhotoWindow = (LinearLayout) stub.inflate();
            
            stub = (ViewStub) mContentView.findViewById(R.id.popup_window_whole_cover_stub);
            mPopupPhotoWindowWholeCover = stub.inflate();
            
            int padding = IMUtil.dip2px(context, 5);
            mPopupPhotoWindow.setPadding(mPopupPhotoWindow.getPaddingLeft() + padding, mPopupPhotoWindow.getTop() + padding, mPopupPhotoWindow.getPaddingRight() + padding,
                    mPopupPhotoWindow.getPaddingBottom() + padding);
            mPopupPhotoWindowWholeCover.setOnTouchListener(new View.OnTouchListener() {
                
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(IMChannel.DEBUG){
                    	WxLog.d(TAG + "@contact", "mPopupPhotoWindowWholeCover onTouch! ");
                    }
                    hidePopupPhotoWindow();
                	return false;
                }
            });
            mPopupPhotoWindow.setOnClickListener(new View.OnClickListener(){
                
                @Override
                public void onClick(View v) {
                    // The popup is disabled as soon as fading out starts, so a tap during the fade
                    // sends nothing.
                    if(mPopupPhotoWindow.isEnabled()){
                        Object object = v.getTag();
                        if(object instanceof ImageItem){
                            ImageItem imageItem = (ImageItem) object;
                            String imagePath = imageItem.getImagePath();
                            sendMayWantToSendPic(imagePath);
                            hidePopupPhotoWindow();
                        }
                    }
                }
            });
            mPopupPhotoText = (TextView) mContentView.findViewById(R.id.popup_photo_text);
            mPopupPhotoPic = (ImageView) mContentView.findViewById(R.id.popup_photo_pic);
            
        }
    }

    /**
     * Fades the popup out over 300 ms unless it is missing, hidden or already fading. At the start
     * of the fade the shown image is recorded as declined, so sending it through the popup also
     * stops it being offered again.
     */
    private void hidePopupPhotoWindow() {
        if(mPopupPhotoWindow == null || mPopupPhotoWindow.getVisibility() != View.VISIBLE || hidingPopupPhotoWindow){
            return;
        }
        if(IMChannel.DEBUG){
        	WxLog.d(TAG + "@contact", "hidePopupPhotoWindow ");
        }
        mPopupPhotoWindow.animate().alpha(0.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                mPopupPhotoWindowWholeCover.setVisibility(View.GONE);
                hidingPopupPhotoWindow = true;
                meansWontWantToSendTheShowingPic();
                mPopupPhotoWindow.setEnabled(false);
                mPopupPhotoWindow.setAlpha(1.0f);
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                hidingPopupPhotoWindow = false;
                mPopupPhotoWindow.setVisibility(View.GONE);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                hidingPopupPhotoWindow = false;
                mPopupPhotoWindow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fades in from alpha 0 over 300 ms, showing the cover first so an outside touch dismisses the
     * popup.
     */
    private void showPopupWindow() {
        if(mPopupPhotoWindow == null){
            return;
        }
        if(IMChannel.DEBUG){
        	WxLog.d(TAG + "@contact", "showPopupWindow ");
        }
        mPopupPhotoWindow.animate().alpha(1.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
                mPopupPhotoWindowWholeCover.setVisibility(View.VISIBLE);
                mPopupPhotoWindow.setEnabled(true);
                mPopupPhotoWindow.setAlpha(0.0f);
                mPopupPhotoWindow.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            
            @Override
            public void onAnimationEnd(Animator animation) {
                mPopupPhotoWindow.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    private void meansWontWantToSendTheShowingPic() {
        currentWontWantToSendPopupPicId = currentShowingPopupPicId;
    }

    /**
     * A single suggested photo is sent through the multi-image path with compression on.
     */
    private void sendMayWantToSendPic(String imagePath) {
        ArrayList<String> picpathList = new ArrayList<String>();
        picpathList.add(imagePath);
        sendMultiImageMsg(picpathList, true);
    }

    /**
     * Drops a pending EXPAND_SHOW only when the grid already exists; before the first build, a
     * queued show still runs.
     */
    private void hideGridView() {
        if (expandViewLayout != null) {
            handler.removeMessages(EXPAND_SHOW);
            expandViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes once every 50 ms until the delete button's ACTION_UP or ACTION_CANCEL removes it
     * from the handler.
     */
    private Runnable deleteSmilyRunnable = new Runnable() {
        @Override
        public void run() {
            deleteSmily();
            handler.postDelayed(deleteSmilyRunnable, 50);
        }
    };

    /**
     * Only a key-down DEL is dispatched, which EditText handles as one backspace, removing one
     * character or a whole span.
     */
    private void deleteSmily() {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        getCurrentEditText().dispatchKeyEvent(keyEvent);
    }

    private EditText getCurrentEditText() {
        return mInputText;
    }

    /**
     * Inserts text in place of the current selection and rebuilds the spans. The result may be at
     * most 1024 characters: 1020 existing plus 5 inserted gives 1025, so nothing happens and no
     * message is shown. The caret goes after the inserted text, clamped to the new length.
     */
    private void appendTextToInputText(String text, EditText appendEditText2) {
        if (appendEditText2 != null && smilyManager != null && !TextUtils.isEmpty(text)) {
            String old = appendEditText2.getText().toString();
            if (old.length() + text.length() <= 1024) {
                int startPos = appendEditText2.getSelectionStart();
                int endPos = appendEditText2.getSelectionEnd();
                int length = text.length();
                String content = old.substring(0, startPos) + text + old.substring(endPos);
                // 添加表情
                CharSequence spanContent = smilyManager.getSmilySpan(context, content,
                        (int) context.getResources().getDimension(R.dimen.aliwx_smily_column_width));
                // 添加@
                if(!TextUtils.isEmpty(spanContent) && spanContent instanceof SpannableStringBuilder){
                	IMUtility.generateAtSpans( (SpannableStringBuilder)spanContent, context, 0, mAtMembers, getCurrentEditText().getWidth());

                }
                if (spanContent != null) {
                    appendEditText2.setText(spanContent);

                } else {
                    appendEditText2.setText(content);
                }
                if (startPos + length <= appendEditText2.getText().length()) {
                    appendEditText2.setSelection(startPos + length);
                } else {
                    appendEditText2.setSelection(appendEditText2.getText().length());
                }
            }
        }
    }

    /**
     * Request code for the raw camera capture, handled in onActivityResult before the 618 preview
     * step.
     */
    public static final int CAMERA_ORDER = 1;

    /**
     * Static, so the mode is shared by all bars and survives a new bar; true means text entry,
     * false means voice recording.
     */
    private static boolean currentTextInput = true;

    /**
     * Handler message codes; they share values with request codes such as PHOTO_PICKED_WITH_DATA,
     * but handler what-codes and activity request codes never meet.
     */
    private static final int EXPAND_SHOW = 2;

    @Deprecated
    public static final int PHOTO_PICKED_WITH_DATA = 2;

    private static final int FACE_SHOW = 5;

    /**
     * The host fragment sees every result first; when it returns true, the messages it put in
     * sendMsgs are sent and no branch here runs. Otherwise the chains are: 2 (album) goes to
     * preview 4 and then dealWithImage; 1 (camera) goes to preview 618 and then
     * dealYWMulitImageMsg; 10 goes straight to dealMulitImageMsg; 99 inserts @-mentions.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        WxLog.i(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode);
        ArrayList<YWMessage> sendMsgs = new ArrayList<YWMessage>();
        if(mAspectFragment.onActivityResult(requestCode,resultCode,data,sendMsgs)){
           if(sendMsgs.size()>0){
                Iterator<YWMessage> it = sendMsgs.iterator();
                while(it.hasNext()){
                YWMessage msg = it.next();
                reply.sendMessage(msg);
                }
           }
        }else if (requestCode == PHOTO_PICKED_WITH_DATA && data != null) {
            Uri uri = data.getData();
            Intent intent = new Intent(context,ShowImageActivity.class);
            intent.putExtra("fragmentType", "imageViewer");
            intent.setAction("action_show_album");
            intent.putExtra("data", uri);
            intent.putExtra("needRoundChattingImg", mNeedRoundChattingImage);
            intent.putExtra("roundPixels", mRoundRadiusPixels);
            
            mFragment.getActivity().startActivityForResult(intent, ChattingReplayBar.ImageHandler.ImageSender.IMAGE_PHOTO_PICKED_WITH_DATA);
        } else if (requestCode == CAMERA_ORDER) {
            // The temp file path is read back from prefs when the process was recreated while the
            // camera was open.
            if (imageTempFile == null && !TextUtils.isEmpty(IMPrefsTools.getStringPrefs(
                    context, IMAGE_TEMP_FILE))) {
                imageTempFile = new File(IMPrefsTools.getStringPrefs(
                        context, IMAGE_TEMP_FILE));
            }
            if (imageTempFile != null && resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(context,ShowImageActivity.class);
                intent.putExtra("fragmentType", "imageViewer");
                intent.setAction("action_show_photo");
                
                intent.putExtra("data",imageTempFile.getAbsolutePath());
                
                intent.putExtra("needRoundChattingImg", mNeedRoundChattingImage);
                intent.putExtra("roundPixels", mRoundRadiusPixels);
                WxLog.i(TAG, "mFragment.startActivityForResult(intent, ImageHandler.ImageSender.IMAGE_CAMERA_WITH_DATA)");
                // 拍照预览结果以618返回
                mFragment.getActivity().startActivityForResult(intent, 618);
            }
            // The temp file reference and its pref are cleared whatever the result, so a later
            // camera result cannot reuse a stale path.
            imageTempFile = null;
            IMPrefsTools.removePrefs(context, IMAGE_TEMP_FILE);
        } else if (requestCode == ImageHandler.ImageSender.IMAGE_PHOTO_PICKED_WITH_DATA){
        	hideWindow();
        	dealWithImage(data);
        } else if (requestCode == ImageHandler.ImageSender.IMAGE_CAMERA_WITH_DATA) {
            dealWithImage(data);
            hideWindow();
        } else if (requestCode == MULIT_PIC_CHOOSE_WITH_DATA) {//多图选择
            hideWindow();
            if (resultCode == Activity.RESULT_OK) {
                dealMulitImageMsg(data);
            }
        } else if (requestCode == 618) {//拍照预览返回
            hideWindow();
            if (resultCode == Activity.RESULT_OK) {
                dealYWMulitImageMsg(data);
            }
        } else if (requestCode == 99) {
            // This branch reads data without a null check, so it expects the picker to always
            // return an intent.
            boolean atAll = data.getBooleanExtra("atAll", false);
            if (atAll) {
                HashMap<String, String> atMembers = new HashMap<String, String>();
                atMembers.put(AT_ALL_KEY, AT_ALL_VALUE);
                handleAtMembers(atMembers, true);
            } else {
                // Picker keys are member ids. APPID_OPENIM keeps id to nick; app id 2 swaps them
                // to id-from-getUserId to picker key, matching the two layouts of mAtMembers.
                HashMap<String, YWTribeMember> atMembersWithName = (HashMap<String, YWTribeMember>) data
                        .getSerializableExtra(AT_MEMBER_MAP);
                if (IMChannel.getAppId() == WXConstant.APPID.APPID_OPENIM) {
                    WxLog.d(TAG, "atMembersMap:" + atMembersWithName);
                    if (atMembersWithName != null) {
                        LinkedHashMap<String, String> atMembers = new LinkedHashMap<String, String>();
                        for (Map.Entry<String, YWTribeMember> entry : atMembersWithName.entrySet()) {
                            atMembers.put(entry.getKey(), entry.getValue().getTribeNick());
                        }
                        handleAtMembers(atMembers, true);
                    }
                } else if (IMChannel.getAppId() == 2) {
                    LinkedHashMap<String, String> atMembers = new LinkedHashMap<String, String>();
                    if (atMembersWithName != null) {
                        for (Map.Entry<String, YWTribeMember> entry : atMembersWithName.entrySet()) {
                            atMembers.put(entry.getValue().getUserId(), entry.getKey());
                        }
                    }
                    handleAtMembers(atMembers, true);
                }
            }
            // After inserting mentions the list scrolls through reply.onReplyBarClick, and the
            // keyboard is forced open so typing can go on.
            listScrollToBottom();
            //open the softkeyborad
            getCurrentEditText().requestFocus();
            InputMethodManager imm = (InputMethodManager) getCurrentEditText().getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Replaces all mentions with the given map, appends their "@" texts, rebuilds spans and
     * switches to text mode. A null map changes nothing.
     */
    public void handleAtMsg(String messageContent,
            HashMap<String, String> atMembers) {
        if (atMembers != null) {
            this.mAtMembers.clear();
            this.mAtMembers.putAll(atMembers);
            addAtTexts(atMembers, false);
            setContentText();
            currentTextInput = true;
            this.hideRecordWindow();
        }

    }

    public void handleAtMembers(HashMap<String, String> atMembers, boolean invokedByInputAt) {
        if (atMembers == null) {
            return;
        }
        HashMap<String, String> tempAtMembers = new HashMap<String, String>(atMembers);
        String currentText = getCurrentEditText().getText().toString();
        //start check mAtMembers
        for (Map.Entry<String, String> entry : atMembers.entrySet()) {
            if (this.mAtMembers.containsKey(entry.getKey())) {
                if (IMChannel.getAppId() == 2) {
                    if (currentText.contains(entry.getKey())) {
                        tempAtMembers.remove(entry.getKey());
                    }
                } else if (IMChannel.getAppId() == WXConstant.APPID.APPID_OPENIM) {
                    if (currentText.contains(entry.getValue())) {
                        tempAtMembers.remove(entry.getKey());
                    }
                }
            }
        }
        this.mAtMembers.putAll(tempAtMembers);
        if (tempAtMembers.size() > 0) {
            addAtTexts(tempAtMembers, invokedByInputAt);
            setContentText();
        } else if (tempAtMembers.size() == 0 && atMembers.size() > 0) {//剩下的atMembers都存在时要把@处理掉
            EditText mInputText = getCurrentEditText();
            CharSequence content = mInputText.getText();
            if (content.length() >= 1 && content.charAt(content.length() - 1) == '@') {
                content = content.subSequence(0, content.length() - 1);
            }
            mInputText.setText(content);
            mInputText.setSelection(content.length());
        }
    }

    private void addAtTexts(HashMap<String, String> atMembers, boolean invokedByInputAt) {
        EditText mInputText = getCurrentEditText();
        mInputText.setMaxLines(edittextMaxLines);

        if (mCurrentText == null) {
            mCurrentText = "";
        }
        if (invokedByInputAt) {
            if (mCurrentText.length() >= 1 && atMembers.size() > 0) {
                mCurrentText = mCurrentText.substring(0, mCurrentText.length() - 1);
            }
            mInputText.setText(mCurrentText);
        }

        StringBuilder sb = new StringBuilder(mInputText.getText());
        for (Map.Entry<String, String> at : atMembers.entrySet()) {
            if (IMChannel.getAppId() == WXConstant.APPID.APPID_OPENIM) {
                sb.append("@").append(at.getValue()).append(" ");
            } else if(IMChannel.getAppId() == 2){
                sb.append("@").append(at.getKey()).append(" ");
            }
        }

        mInputText.setText(sb.toString());
    }

    /**
     * Compression defaults to on when the picker sets no "need_compress" extra.
     */
    private void dealMulitImageMsg(Intent data) {
        if (null != data) {
            ArrayList<String> picpathList = data.getStringArrayListExtra("result_list");
            boolean needCompress = data.getBooleanExtra("need_compress", true);
            sendMultiImageMsg(picpathList, needCompress);
        }
    }
    
    /**
     * Checks every path before sending any; a null or missing file stops the whole batch with a
     * toast, so no partial sends happen.
     */
    private void dealYWMulitImageMsg(Intent data) {
        if (null != data) {
            ArrayList<String> picpathList = data.getStringArrayListExtra("result_list");
            if(picpathList == null ||picpathList.isEmpty()){
                IMNotificationUtils.showToast("StringArrayListExtra YW_RESULT_LIST is null or empty!", YWChannel.getApplication());
                return;
            }
            for(String path : picpathList){
                if(path == null){
                    IMNotificationUtils.showToast(R.string.aliwx_file_read_err, YWChannel.getApplication());
                    return;
                }
                File oriFile = new File(path);
                if (!oriFile.exists()) {
                    IMNotificationUtils.showToast(R.string.aliwx_file_read_err, YWChannel.getApplication());
                    return;
                }
            }
            boolean needCompress = data.getBooleanExtra("need_compress", true);
            sendMultiImageMsg(picpathList, needCompress);
        }
    }

    /**
     * Send one or more image messages
     * @param picpathList
     * @param needCompress
     */
	public void sendMultiImageMsg(ArrayList<String> picpathList,
			boolean needCompress) {
		if (picpathList != null && !picpathList.isEmpty()) {
            WxDefaultExecutor
            .getInstance()
            .submitHttp(
                    new PicSendThread(picpathList, context,
                            new PicSendThread.MessageSender() {

                                @Override
                                public void sendPicMessage(
                                        YWMessage message) {
                                    reply.sendMessage(message);

                                }
                            }).setNeedCompress(needCompress).setThumnailNeedRound(mNeedRoundChattingImage).setThumnailRoundPixels(mRoundRadiusPixels));
			}
		}

    public void sendImageMsg(String picpath) {
        if (!TextUtils.isEmpty(picpath)) {
            ArrayList<String> picpathList = new ArrayList<String>();
            picpathList.add(picpath);
            sendMultiImageMsg(picpathList, true);
        }
    }

    /**
     * Rounds the bitmap first when rounding is on with a positive radius, then stores it in the
     * image cache under the given key.
     */
    private void addCache(String url,Bitmap bitmap) {
		IMImageCache wxImageCache = IMImageCache.findOrCreateCache(context, StorageConstant.getFilePath());
		if(mNeedRoundChattingImage && mRoundRadiusPixels > 0){
			long before = System.currentTimeMillis();
			bitmap = IMImageUtils.getRoundBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), mRoundRadiusPixels);
			long after = System.currentTimeMillis();
			WxLog.d(TAG, "单图浏览Fragment,裁减出圆角的Time Cost："+ (after - before)+ "ms");
			wxImageCache.putBitmap(url, bitmap);
		}else{
			wxImageCache.putBitmap(url, bitmap);
		}
    }
    
    /**
     * Target file for the current camera capture; onSaveInstanceState persists its path so
     * onActivityResult can recover it.
     */
    private File imageTempFile;
    
    public static final int CAMERA_WITH_DATA = 1;// 相机拍照
    
    public static final int MULIT_PIC_CHOOSE_WITH_DATA = 10;// 多图选择
    
    public static final int SHORT_VIDEO_CAPATURED_WITH_DATA = 18;// 短视频拍摄

    public static final String IMAGE_TEMP_FILE = "imageTempFile";

    /**
     * Needs an existing original file. A compressed path is optional, but if present it must
     * exist, and a message is built only when both are present. Width and height come from the
     * ORI_REC rect.
     */
    @Deprecated
    private void dealWithImage(Intent data) {
        if (null != data) {
            String ori = data.getStringExtra(ChattingReplayBar.ImageHandler.ImageSender.EXTRA_IMAGE_ORI);
            if (ori == null) {
                IMNotificationUtils.showToast(R.string.aliwx_file_read_err, YWChannel.getApplication());
                return;
            }
            File oriFile = new File(ori);
            if (!oriFile.exists()) {
                IMNotificationUtils.showToast(R.string.aliwx_file_read_err, YWChannel.getApplication());
                return;
            }
            String comp = data.getStringExtra(ChattingReplayBar.ImageHandler.ImageSender.EXTRA_IMAGE_COMP);
            if (!TextUtils.isEmpty(comp)) {
                File compFile = new File(comp);
                if (!compFile.exists()) {
                    IMNotificationUtils.showToast(R.string.aliwx_file_read_err, YWChannel.getApplication());
                    return;
                }
            }
            if (!TextUtils.isEmpty(ori) && !TextUtils.isEmpty(comp)) {
                Rect oriRect = data.getParcelableExtra(ChattingReplayBar.ImageHandler.ImageSender.EXTRA_IMAGE_ORI_REC);
                createImageMsg(ori,
                        comp,
                        data.getStringExtra(ChattingReplayBar.ImageHandler.ImageSender.EXTRA_IMAGE_TYPE),
                        data.getIntExtra(ChattingReplayBar.ImageHandler.ImageSender.EXTRA_IMAGE_SIZE, 0),
                        oriRect);
            }
        }
    }

    /**
     * Closes the top open panel in a fixed order: smiley scrollers, face, expand grid, smiley page
     * control, phrase list. Returns true when something was handled and false when nothing was
     * open.
     */
    public boolean hideReplyBar() {
        if ((smilyScroller != null && smilyScroller.getVisibility() == View.VISIBLE) || (gifScroller != null && gifScroller.getVisibility() == View.VISIBLE)
                ) {
            hideFaceWindow();
            hideRecordWindow();
            hideSmily();
        } else if (mFaceView != null && mFaceView.isChecked()) {
            hideFaceWindow();
        } else if (expandViewLayout != null
                && expandViewLayout.getVisibility() == View.VISIBLE) {
            hideExpandWindow();
            hideKeyBoard();
        } else if (smilyControl != null
                && smilyControl.getVisibility() == View.VISIBLE) {
            hideKeyBoard();
        } else if (hidePhraseView()) {
            hideKeyBoard();

        } else {
            return false;
        }
        return true;
    }

    /**
     * Saves the smiley page choices and the draft, releases the smiley cache, hides the keyboard
     * and ends the typing status. It also resets the short-video click guard so the video item
     * works again after returning.
     */
    public void onPause() {
        if (smilyManager != null)
            smilyManager.recycle();
        IMPrefsTools.setIntPrefs(context, "replybar_selected_gif_page"
                + WXAPI.getInstance().getLoginUserId(), selectedGifSmilyPage);
        IMPrefsTools.setIntPrefs(context, "replybar_selected_smily"
                + WXAPI.getInstance().getLoginUserId(), selectedSmily);
        IMPrefsTools.setIntPrefs(context, "replybar_selected_smily_page"
                + WXAPI.getInstance().getLoginUserId(), selectedSmilyPage);
		saveConversationDraft();
        hideKeyBoard();
        this.stopInputStatus();
        ShortVideoKitProcesser.mHasClickedIMVideo = false;
    }

    /**
     * Only the camera temp path needs persisting; onRestoreState and the CAMERA_ORDER branch read
     * it back.
     */
    public void onSaveInstanceState() {
        if (imageTempFile != null)
            IMPrefsTools.setStringPrefs(context, IMAGE_TEMP_FILE, imageTempFile.getAbsolutePath());

    }

    public void onRestoreState() {
        if (!TextUtils.isEmpty(IMPrefsTools.getStringPrefs(
                context, IMAGE_TEMP_FILE))) {
            imageTempFile = new File(IMPrefsTools.getStringPrefs(
                    context, IMAGE_TEMP_FILE));
        }
    }

    /**
     * 发送gif表情
     */
    private void sendGif(String gifString) {
        if (!TextUtils.isEmpty(gifString)) {
            YWMessage message = YWMessageChannel.createTBGifMessage(gifString);
            reply.sendMessage(message);
        }
    }

    /**
     * The payload size is the file length cast to int; a missing file has length 0.
     */
    private void createAudioMessage(String amrFilePath, int duration) {
        File amrFile = new File(amrFilePath);
        YWMessage message = YWMessageChannel.createAudioMessage(amrFilePath, duration,
                (int) amrFile.length(), "amr");

        reply.sendMessage(message);
    }

    // at类型：2 @所有人，1 @单个成员
    private void createTextMessage(String content) {
        YWMessage message = null;
        AtTarget atTarget = prepareAtTarget(content);
        // At-all sends type 2 with no member list; no mention at all sends plain text; otherwise
        // type 1 goes out with nicks for APPID_OPENIM or ids for app id 2, the only app ids for
        // which prepareAtTarget fills a list.
        if (atTarget.atAll) {
            message = YWMessageChannel.createTribeAtMessage(content, null, 2);
            if (message instanceof Message) {
                ((Message) message).setAtFlag(2);
            }
        } else if (atTarget.getAtMembers().size() <= 0 && atTarget.getAtMembersWithNick().size() <= 0) {
            message = YWMessageChannel.createTextMessage(content);
        } else {
            if(IMChannel.getAppId() == WXConstant.APPID.APPID_OPENIM) {
                message = YWMessageChannel.createTribeAtMessageWithNick(content, atTarget.getAtMembersWithNick(), 1);
            } else if(IMChannel.getAppId() == 2) {
                message = YWMessageChannel.createTribeAtMessageForWangXin(content, atTarget.getAtMembers(), 1);
            }

        }

        reply.sendMessage(message);
        // Sending ends the typing status, as the box is about to be cleared.
        stopInputStatus();
    }

    /**
     * The rect is dereferenced for width and height, so callers must pass one.
     */
    public void createImageMsg(String ori, String comp, String mimeTyp, int mediaSize,
                               Rect rect) {
        YWMessage msg = YWMessageChannel.createImageMessag(ori, comp, rect.width(), rect.height(),
                mediaSize, mimeTyp);
        reply.sendMessage(msg);
    }

    private List<ReplyBarItem> replyBarItemList;
    /**
     * Input-box wrapper set by initInputText and wrapped as the type-1 plugin.
     */
    private View replyBarRecordEditViewContainver;

    /**
     * Rebuilds mGridsTotoalList. Camera and album get default icon and label, which the host may
     * override; a copy of both is kept for the feedback account before the short-video item may be
     * appended. A non-empty host list replaces everything; otherwise host extras are appended.
     * Only items with non-zero order that are not hidden reach the grid.
     */
    private void initGridList() {
        if (mGridsTotoalList == null) {
            mGridsTotoalList = new ArrayList<ReplyBarItem>();
        } else {
            mGridsTotoalList.clear();
        }
        List<ReplyBarItem> tempReplyBarItemList = new ArrayList<ReplyBarItem>();
        List<ReplyBarItem> feedBackReplyBarItemList = new ArrayList<ReplyBarItem>();
        
        // 拍照
        ReplyBarItem cameraItem = new ReplyBarItem();

        cameraItem.setItemImageRes(R.drawable.aliwx_reply_bar_camera);
        cameraItem.setItemLabel(context.getString(R.string.aliwx_reply_bar_camera));
        if (mAspectFragment.getCustomPhotoReplyBarItem() != null) {
            if (mAspectFragment.getCustomPhotoReplyBarItem().getItemImageRes() > 0) {
                cameraItem.setItemImageRes(mAspectFragment.getCustomPhotoReplyBarItem().getItemImageRes());
            }
            if (!TextUtils.isEmpty(mAspectFragment.getCustomPhotoReplyBarItem().getItemLabel())) {
                cameraItem.setItemLabel(mAspectFragment.getCustomPhotoReplyBarItem().getItemLabel());
            }
        }
        cameraItem.setItemId(ID_CAMERA);
        tempReplyBarItemList.add(cameraItem);

        // 相册
        ReplyBarItem albumItem = new ReplyBarItem();
        albumItem.setItemImageRes(R.drawable.aliwx_reply_bar_album);
        albumItem.setItemLabel(context.getString(R.string.aliwx_reply_bar_album));
        if (mAspectFragment.getCustomAlbumReplyBarItem() != null) {
            if (mAspectFragment.getCustomAlbumReplyBarItem().getItemImageRes() > 0) {
                albumItem.setItemImageRes(mAspectFragment.getCustomAlbumReplyBarItem().getItemImageRes());
            }
            if (!TextUtils.isEmpty(mAspectFragment.getCustomAlbumReplyBarItem().getItemLabel())) {
                albumItem.setItemLabel(mAspectFragment.getCustomAlbumReplyBarItem().getItemLabel());
            }
        }
        albumItem.setItemId(ID_ALBUM);
        tempReplyBarItemList.add(albumItem);
        
        feedBackReplyBarItemList.addAll(tempReplyBarItemList);

        ShortVideoKitProcesser.addShortVideoItemToReplyBar(mPresenter,context, mAspectFragment, tempReplyBarItemList);


        boolean showDefaultBarItems = true;
        if (mFragment instanceof AspectChattingFragment) {
            AspectChattingFragment fragment = (AspectChattingFragment) mFragment;
            showDefaultBarItems = fragment.showDefaultBarItems(mPresenter.getConversation());
        }
        if (showDefaultBarItems) {
            cameraItem.setNeedHide(false);
            albumItem.setNeedHide(false);
        } else {
            cameraItem.setNeedHide(true);
            albumItem.setNeedHide(true);
        }

        if (mFragment instanceof AspectChattingFragment) {
            AspectChattingFragment fragment = (AspectChattingFragment) mFragment;
            // 用于第三方SDK向‘+’输入面板添加自定义（数据来源于当前会话可信扩展获取）
            List<ReplyBarItem> tempCustomReplyBarItemList = fragment.getReplyBarItems(mPresenter.getConversation());
            List<ReplyBarItem> custorReplyBarItemList = fragment.getReplyBarItems(mPresenter.getConversation(), tempReplyBarItemList);
            if (custorReplyBarItemList != null && custorReplyBarItemList.size() > 0) {
                // 用于第三方SDK向‘+’输入面板添加自定义（用于替换‘+’输入面板所有选项）
                if (custorReplyBarItemList != null && custorReplyBarItemList.size() > 0) {
                    replyBarItemList = custorReplyBarItemList;
                } else {
                    replyBarItemList = tempReplyBarItemList;
                }
            } else {
                if (tempCustomReplyBarItemList != null) {
                    tempReplyBarItemList.addAll(tempCustomReplyBarItemList);
                }
                replyBarItemList = tempReplyBarItemList;
            }
        }
        
        String userId = mPresenter.getConversation().getConversationId();
        String sFeedbackAccount = IMPrefsTools.getStringPrefs(IMChannel.getApplication(), "FeedbackAccount", "");
        // Unlike the face-button check, this uses a substring match on the conversation id, and it
        // limits the grid to camera and album.
        if (!TextUtils.isEmpty(sFeedbackAccount) && ((userId != null) && userId.contains(sFeedbackAccount))) {
        	replyBarItemList.clear();
            replyBarItemList.addAll(feedBackReplyBarItemList);
        } 

        if(null != replyBarItemList && !replyBarItemList.isEmpty()) {
			int order;
			boolean hide;
			ReplyBarItem item = null;
			for(Iterator<ReplyBarItem> it = replyBarItemList.iterator(); it.hasNext();){
				item = (ReplyBarItem)it.next();
				order = Integer.valueOf(item.getItemOrder());
				hide = item.isNeedHide();
				if (order != 0 && !hide) {
					mGridsTotoalList.add(item);
				}
			}
		}
    }

    /**
     * Cancels queued panels and closes them all, then returns false so the EditText still handles
     * the touch to focus and place the caret.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        handler.removeMessages(EXPAND_SHOW);
        handler.removeMessages(FACE_SHOW);
        this.hideWindow();
        hideSmily();
        reply.onReplyBarClick();
        return false;
    }

    private void hideAsrView() {
        View asrView = mContentView.findViewById(R.id.asrLayout);
        if (asrView != null)
            asrView.setVisibility(View.GONE);

    }

    /**
     * Releases the record bar's resources.
     */
    public void recycle() {
        recordBar.recycle();
        if (smileyOuterPager != null && pageChangeListener != null
                ) {
        }
    }

    /**
     * Clipboard text goes through appendTextToInputText, so pasted smiley shortcuts become spans
     * and the 1024-character cap applies.
     */
    @Override
    public void onPaste(View v) {
        if (v instanceof ClipboardEditText) {
            WxLog.d(TAG, "current text:" + mInputText.getText());
            ClipboardManager cm = (ClipboardManager) v.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            boolean hasClip = cm.hasText();
            if (hasClip) {
                String content = cm.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    appendTextToInputText(content, mInputText);
                }
            }
        }
    }

    public void stopInputStatus() {
        if (reply != null) {
            reply.stopPrepareMsg(0);
        }
    }

    /**
     * Registers this bar as the self-help menu's animation listener once, so the menu's hide
     * animation triggers the bar's slide-in.
     */
    public void setChattingSelfHelpMenuListener() {
        if (menuBar == null) {
            menuBar = fragment.getChattingSelfHelpMenuBar();
        }
        if (menuBar != null && menuBar.getOnAnimationListener() != this) {
            menuBar.setOnAnimationListener(this);
        }
    }

    /**
     * onPageScrolled passes the leftmost visible page, so the highlight follows the drag as well
     * as the settled page.
     */
    class OutPagerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            setOuterIndicatorSelected(arg0);
        }

        @Override
        public void onPageSelected(int arg0) {
        	
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * Gives the child at index a gray background and clears every other child.
     */
    private void setOuterIndicatorSelected(int index) {
        int count = outerPagerIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            if (index == i) {
                View view = outerPagerIndicator.getChildAt(i);
                if (view != null) {
                    view.setBackgroundColor(context.getResources().getColor(
                            R.color.aliwx_color_gray_03));
                }
            } else {
                View view = outerPagerIndicator.getChildAt(i);
                if (view != null) {
                    view.setBackgroundColor(0);
                }
            }
        }
    }
    
    public static final String ItemImage = "ItemImage";
    public static final String ItemText = "ItemText";
    public static final String ItemOrder = "order";
    public static final String ItemId = "id";
    
    /**
     * All pages of the current expand grid, so notifyGridViewContentChanged can refresh each
     * adapter.
     */
    private List<NoScrollGridView> gridViewList = new ArrayList<NoScrollGridView>();
    
    private ArrayList<ReplyBarItem> mGridsTotoalList = new ArrayList<ReplyBarItem>();
    
    /**
     * Checked state first, then the negated attribute, which StateListDrawable reads as "not
     * checked".
     */
    private int[][] faceViewBgDrawables = { { android.R.attr.state_checked },
            { -android.R.attr.state_checked } };
    private int[][] voiceViewBgDrawables = { { android.R.attr.state_checked },
            { -android.R.attr.state_checked } };
    private int[][] expandViewBgDrawables = { { android.R.attr.state_checked },
            { -android.R.attr.state_checked } };

    /**
     * Caches a smiley drawable as a PNG named by its resource id and reuses a non-empty file. For
     * a new name, mkdirs creates the path itself as a folder with its parents, createNewFile then
     * does nothing, and the isDirectory branch deletes that folder and creates the file. An
     * IOException returns null.
     */
    private File decodeDrawableToFile(int id) {
        File smileyFile = null;
        try {
            smileyFile = new File(StorageConstant.getSmileyPath(), String.valueOf(id));
            if (smileyFile.exists() && smileyFile.isFile() && smileyFile.length() > 0) {
                return smileyFile;
            }

            if (!smileyFile.exists()) {
                smileyFile.mkdirs();
                smileyFile.createNewFile();
            }
            if (smileyFile.isDirectory()) {
                smileyFile.delete();
                smileyFile.createNewFile();
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    id, opts);
            FileOutputStream fileOutputStream = new FileOutputStream(smileyFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            WxLog.e(TAG, "decodeDrawableToFile: ", e);
            smileyFile = null;
        }
        return smileyFile;
    }

    /**
     * Lets the host redraw grid icons after their state changes, for example the short-video
     * new-feature icon.
     */
    public void notifyGridViewContentChanged() {
    	if (gridViewList != null) {
    		for (NoScrollGridView mGridView : gridViewList) {
                if (mGridView != null && mGridView.getAdapter() != null) {
                	((GridViewAdapter) mGridView.getAdapter()).notifyDataSetChanged();
                }
            }
    	}
    }

    /**
     * A press deletes once, a long click starts the 50 ms repeat, and release or cancel stops it.
     * Returning false lets the long-click detection continue after ACTION_DOWN.
     */
    private void setDelBtnOperationListener(View deleteSmileView) {
        deleteSmileView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        deleteSmily();
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        handler.removeCallbacks(deleteSmilyRunnable);
                    }
                }
                return false;
            }
        });
        deleteSmileView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handler.post(deleteSmilyRunnable);
                return false;
            }
        });
    }

    private IMSmilyCache smilyManager;

    /**
     * Called when the self-help menu has hidden: the bar slides back in from its height to 0 over
     * the menu's duration. The animator is built against this object and retargeted to the bar
     * layout. Its end listener moves the list above the bar, removes itself and loads the menu
     * items once. This requires menuBar to be set already.
     */
    @Override
    public void onAnimationEnd() {
        if (showAnimator == null) {
            if (mReplyBarLayout.getHeight() == 0) {// 首次走动画，去取默认高度
                showAnimator = ObjectAnimator.ofFloat(this, "translationY", defaultHeight, 0);
                animatorNeedReNew = true;
            } else {
                showAnimator = ObjectAnimator.ofFloat(this, "translationY", mReplyBarLayout.getHeight(), 0);
            }
        } else if (animatorNeedReNew) {
            showAnimator = ObjectAnimator.ofFloat(this, "translationY", mReplyBarLayout.getHeight(), 0);
            animatorNeedReNew = false;
        }

        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeListAboveAnchor(mReplyBarLayout);
                showAnimator.removeAllListeners();
                if (!hasUpdated) {
                    updateSelfHelpMenu();
                    hasUpdated = true;
                }
            }
        });
        showAnimator.setTarget(mReplyBarLayout);
        showAnimator.setDuration(menuBar.getDuration());
        if (defaultInterpolator == null) {
            defaultInterpolator = new AccelerateInterpolator();
        }
        showAnimator.setInterpolator(defaultInterpolator);
        showAnimator.start();
        hideMenuNotify();
        mReplyBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * While the menu animates, the list is anchored to the placeholder and all panels and the
     * keyboard close.
     */
    @Override
    public void onAnimationStart() {
        changeListAboveAnchor(fragment.getPlaceHolder());
        hideWindow();
        hideKeyBoard();
    }

    /**
     * 更新自助菜单按钮
     *
     * @param visibility
     */
    public void setVisibility(int visibility) {
        if (mReplyBarLayout != null) {

            initShowSelfHelpMenuClickListener(showMenuLayout);
            hideMenuNotify();

            // 设定按钮可见
            hideMenuNotify();
            showMenuLayout.setVisibility(View.VISIBLE);
            if (visibility == View.GONE) {
                changeListAboveAnchor(fragment.getPlaceHolder());
                mReplyBarLayout.setVisibility(visibility);
                saveShowMenuPrefs();
            }
            if (visibility == View.VISIBLE) {
                mReplyBarLayout.setVisibility(visibility);
                changeListAboveAnchor(mReplyBarLayout);
            }
        }

    }

    /**
     * Builds or renews the slide-down animator (0 to the bar height, or defaultHeight before
     * layout). A click slides the bar out; when that ends the bar is hidden, the menu is shown and
     * recorded, and the kit ChattingFragment hides its menu navigation. The listener is added per
     * click and removed at the end so it never fires twice.
     */
    private void initShowSelfHelpMenuClickListener(View showMenuView) {
        if (menuBar == null) {
            menuBar = fragment.getChattingSelfHelpMenuBar();
        }

        // 还原动画
        if (hideAnimator == null) {
            if (mReplyBarLayout.getHeight() == 0) {
                hideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0,
                        defaultHeight);
                animatorNeedReNew = true;
            } else {
                hideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0,
                        mReplyBarLayout.getHeight());
            }
        } else if (animatorNeedReNew) {
            hideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0,
                    mReplyBarLayout.getHeight());
            animatorNeedReNew = false;
        }
        if (defaultInterpolator == null) {
            defaultInterpolator = new AccelerateInterpolator();
        }
        final AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                changeListAboveAnchor(fragment.getPlaceHolder());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mReplyBarLayout.setVisibility(View.GONE);
                if (menuBar == null) {
                    menuBar = fragment.getChattingSelfHelpMenuBar();
                }
                if (mAspectFragment instanceof com.alibaba.mobileim.kit.chat.ChattingFragment) {
                    if (menuBar != null) {
                        menuBar.show();
                        saveShowMenuPrefs();
                    }
                    ((com.alibaba.mobileim.kit.chat.ChattingFragment) mAspectFragment).hideSelfHelpMenuNavigation();
                }
                hideAnimator.removeAllListeners();
            }

        };
        showMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TBSWrapper.commitTBSEvent(pageName, "Chat_Bmenu_Show");
                hideAnimator.addListener(animationListener);
                hideAnimator.setTarget(mReplyBarLayout);
                hideAnimator.setInterpolator(defaultInterpolator);
                hideAnimator.setDuration(menuBar.getDuration());
                hideAnimator.start();
            }
        });

    }

    /**
     * Reads the pref again on each call, so a flag saved elsewhere hides the dot at the next
     * check.
     */
    private void hideMenuNotify() {
        hasShownSelfHelpMenu = IMPrefsTools.getBooleanPrefs(
                fragment.getActivity(),
                WXAPI.getInstance().getLongLoginUserId()
                        + mPresenter.getConversation().getConversationId());
        if (hasShownSelfHelpMenu && showMenuNotify != null) {
            showMenuNotify.setVisibility(View.GONE);
        }
    }

    private void saveShowMenuPrefs() {
        if (!hasShownSelfHelpMenu) {
            IMPrefsTools.setBooleanPrefs(
                            fragment.getActivity(),
                            WXAPI.getInstance().getLongLoginUserId()
                                    + mPresenter.getConversation().getConversationId(),
                            true);
        }
    }

    /**
     * Only a positive host height counts as custom; 0 or negative keeps the layout value.
     */
    private boolean needResetChattingReplyBarHeight() {
        if (mAspectFragment.getCustomChattingReplyBarHeight() > 0) {
            return true;
        }
        return false;
    }

    private boolean needRestChattingInputEditTextHeight() {
        if (mAspectFragment.getCustomChattingInputEditTextHeight() > 0) {
            return true;
        }
        return false;
    }

    /**
     * The dp value becomes pixels, and width is forced to MATCH_PARENT. Only RelativeLayout and
     * LinearLayout params are changed; any other parent type keeps its size.
     */
    private void setChattingReplyBarCustomHeight(int height) {
        ViewGroup.LayoutParams relativeLayoutParams = mReplyBarLayout.getLayoutParams();
        if (relativeLayoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) relativeLayoutParams;
            mParams.height = DensityUtil.dip2px(context, height);
            mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mReplyBarLayout.setLayoutParams(mParams);
        } else if (relativeLayoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) relativeLayoutParams;
            linearParams.height = DensityUtil.dip2px(context, height);
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mReplyBarLayout.setLayoutParams(linearParams);
        }
    }

    private void setChattingInputEditTextCustomHeight(int height) {
        ViewGroup.LayoutParams relativeLayoutParams = mInputText.getLayoutParams();
        if (relativeLayoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) relativeLayoutParams;
            mParams.height = DensityUtil.dip2px(context, height);
            mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mInputText.setLayoutParams(mParams);
        } else if (relativeLayoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) relativeLayoutParams;
            linearParams.height = DensityUtil.dip2px(context, height);
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mInputText.setLayoutParams(linearParams);
        }
    }

    /**
     * Splits the grid items into pages of 8: with 10 items pageCount is 2, page 0 covers [0,8) and
     * page 1 covers [8,10). Each page's adapter and click listener share a subList view of
     * mGridsTotoalList, so that list must not change in structure while these pages are in use.
     * The pager is reused when already inflated, and one page hides the indicator.
     */
    private void initExpandGridView() {
    	initGridList();
        int gridCount = EXPAND_GRIDVIEW_ITEM_MAX_COUNT;//GridView页数EXPAND_GRIDVIEW_ITEM_MAX_COUNT一页
        int pageCount = mGridsTotoalList.size() % gridCount == 0 ? mGridsTotoalList.size() / gridCount : (mGridsTotoalList.size() / gridCount + 1);
        ArrayList<GridView> expandPagerData = new ArrayList<GridView>(pageCount);
        gridViewList.clear();
        for (int currentGridPage = 0; currentGridPage < pageCount; currentGridPage++) {
        	int fromIndex = currentGridPage * gridCount;
        	int toIndex = fromIndex + gridCount > mGridsTotoalList.size() ? mGridsTotoalList.size() : (fromIndex + gridCount);
        	List<ReplyBarItem> gridList = mGridsTotoalList.subList(fromIndex, toIndex);
            NoScrollGridView mGridView = (NoScrollGridView) inflator.inflate(R.layout.aliwx_chatting_detail_grid, null);
            GridViewAdapter mGridAdapter = new GridViewAdapter(gridList);
            mGridView.setAdapter(mGridAdapter);
            OnGridViewItemClickListener onItemClickListener = new OnGridViewItemClickListener(gridList);
            mGridView.setOnItemClickListener(onItemClickListener);
            expandPagerData.add(mGridView);
            gridViewList.add(mGridView);
        }
        ExpandPagerAdapter mExpandPagerAdapter = new ExpandPagerAdapter(expandPagerData);
        if(null == expandViewLayout) {
	        ViewStub stub = (ViewStub) mContentView.findViewById(R.id.reply_gridview_stub);
	        if(null == stub) {
	        	expandViewLayout=(LinearLayout)mContentView.findViewById(R.id.reply_gridview_expand);
	        } else {
	        	expandViewLayout = (LinearLayout) stub.inflate();
	        }
        	
        }
        expandViewPager = (WrapContentHeightViewPager) expandViewLayout
                .findViewById(R.id.reply_bar_expand_viewpager);
        expandViewPagerIndicator = (CirclePageIndicator) expandViewLayout
                .findViewById(R.id.reply_bar_expand_viewpager_indicator);
        if(expandPagerData.size() <= 1){
            expandViewPagerIndicator.setVisibility(View.GONE);
        }
        expandViewPager.setAdapter(mExpandPagerAdapter);
        expandViewPagerIndicator.setViewPager(expandViewPager);
    }

	/**
	 * The smiley panel is built on first use, and the expand grid is closed before it shows.
	 */
	private void showSmileyView() {
		hideGridView();
		hideExpandWindow();
		initSmileyView();
		mSmileLayout.setVisibility(View.VISIBLE);
	}

    /**
     * 表情view
     */
    public void initSmileyView() {
        if (mSmileLayout == null) {
            ViewStub stub = (ViewStub) mContentView.findViewById(R.id.smile_layout_stub);
            mSmileLayout = (ViewGroup) stub.inflate();
            smileyOuterPager = (ViewPager) mSmileLayout.findViewById(R.id.outer_view_pager);
            outerPagerIndicator = (LinearLayout) mSmileLayout.findViewById(R.id.horizontal_outer_indicator);

            initOuterAndInnerPager();
        }
    }

    /**
     * Makes one outer page per smiley set, each holding its own inner pager of icon pages, plus
     * one indicator cell per set. The cell shows the set's indicator icon, or its first smiley
     * when none is given, and tapping it opens that set's page.
     */
    private void initOuterAndInnerPager() {
        ArrayList<LinearLayout> pagerData = new ArrayList<LinearLayout>(smilyManager.getSmileyList().size());

        int viewPagerIndicatorId = -1;
        int smileyImgIndicatorId = -1;

        for (YWIMSmiley smiley : smilyManager.getSmileyList()) {
            View parentView = LayoutInflater.from(context).inflate(R.layout.aliwx_smiley_detail_layout, null);
            LinearLayout innerPagerLayout = (LinearLayout) parentView.findViewById(R.id.inner_pager_layout);
            pagerData.add(innerPagerLayout);
            ViewPager innerPager = (ViewPager) parentView.findViewById(R.id.inner_view_pager);
            CirclePageIndicator innerPagerIndicator = (CirclePageIndicator) parentView.findViewById(R.id.inner_pager_indicator);
            SmileyPagerAdapter innerPagerAdapter = getInnerPagerAdapter(smiley);
            if (innerPagerAdapter != null) {
                innerPager.setAdapter(innerPagerAdapter);
                innerPagerIndicator.setViewPager(innerPager);
            }

            if (viewPagerIndicatorId == -1) {
                viewPagerIndicatorId = R.layout.aliwx_smiley_indicator_item;
            }
            if (smileyImgIndicatorId == -1) {
                smileyImgIndicatorId = R.id.image;
            }
            final LinearLayout indicatorView = (LinearLayout) inflator.inflate(viewPagerIndicatorId, null);
            ImageView image = (ImageView) indicatorView.findViewById(smileyImgIndicatorId);
            if (smiley.getIndicatorIconResId() != 0) {
                image.setImageResource(smiley.getIndicatorIconResId());
            } else {
                image.setImageResource(smiley.getSmileyResArray()[0]);
            }

            indicatorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { 
                    // The index is found at click time, so it stays right even though all cells
                    // share this listener code.
                    int index = outerPagerIndicator.indexOfChild(indicatorView);
                    smileyOuterPager.setCurrentItem(index);
                }
            });

            outerPagerIndicator.addView(indicatorView);
        }

        outerPagerAdapter = new SmileyPagerAdapter(pagerData);
        smileyOuterPager.setAdapter(outerPagerAdapter);
        pageChangeListener = new OutPagerPageChangeListener();
        smileyOuterPager.setOnPageChangeListener(pageChangeListener);
    }

    // 表情类型：1 emoji，2 图片
    private SmileyPagerAdapter getInnerPagerAdapter(YWIMSmiley smiley) {
        // Builds the inner icon pages. For emoji in 3 rows of 7 cells, 20 cells per page hold
        // smileys (one is kept for delete), so 45 smileys make 3 pages. The last page holds ids 40
        // to 59; cells 45 to 59 get no image and are ignored on touch. A new row starts every 7
        // cells, and the delete button fills the seventh slot of the short last row.
        int count = getSmileyCount(smiley);
        int onePageCount = getOnPageSmileyCount(smiley);
        int emojiSize = IMSmilyCache.getInstance().getEmojiSmileySize();
        int imageSize = IMSmilyCache.getInstance().getImageSmileySize();

        int gifItemId = -1;
        int gifImageId = -1;
        int pagerItemId = -1;
        int checkImageId = -1;
        int deleteButton1Id = -1;
        int deleteButton2Id = -1;

        // Returning here also avoids a division by an onePageCount of 0 for unsupported smiley
        // types.
        if (count <= 0) {
            return null;
        }
        int totalPageCount = 0;
        if (count % onePageCount == 0) {
            totalPageCount = count / onePageCount;
        } else {
            totalPageCount = count / onePageCount + 1;
        }

        ArrayList<LinearLayout> innerPagerData = new ArrayList<LinearLayout>();
        LinearLayout.LayoutParams itemHorizontalLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        LinearLayout.LayoutParams rowLinearLayoutLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        LinearLayout doudou = null;
        for (int perpageindex = 0; perpageindex < totalPageCount; perpageindex++) {
            LinearLayout innerLayout = new LinearLayout(context);
            innerLayout.setOrientation(LinearLayout.VERTICAL);
            innerLayout.setWeightSum(smiley.getVerticalCount());
            for (int index = 0; index < onePageCount; index++) {
                if (index % smiley.getHorizontalCount() == 0) {
                    doudou = new LinearLayout(context);
                    doudou.setOrientation(LinearLayout.HORIZONTAL);
                    doudou.setWeightSum(smiley.getHorizontalCount());
                }

                LinearLayout checkerImage;
                ImageView imageView;
                if (smiley instanceof TaoGifSmiley) {
                    if (gifItemId == -1) {
                        gifItemId = R.layout.aliwx_gif_smily_item;
                    }
                    checkerImage = (LinearLayout) inflator.inflate(gifItemId, null);
                    if (gifImageId == -1) {
                        gifImageId = R.id.gif;
                    }
                    imageView = (ImageView) checkerImage.findViewById(gifImageId);
                } else {
                    if (pagerItemId == -1) {
                        pagerItemId = R.layout.aliwx_smily_item;
                    }
                    checkerImage = (LinearLayout) inflator.inflate(pagerItemId, null);
                    if (checkImageId == -1) {
                        checkImageId = R.id.image;
                    }
                    imageView = (ImageView) checkerImage.findViewById(checkImageId);
                    //如果表情显示为emoji,设置表情大小
                    if (smiley.getType() == 1 && emojiSize > 0) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = lp.height = DensityUtil.dip2px(context, emojiSize);
                        imageView.setLayoutParams(lp);
                    }
                    //如果表情为图片形式，设置表情大小
                    if (smiley.getType() == 2 && imageSize > 0) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = lp.height = DensityUtil.dip2px(context, imageSize);
                        imageView.setLayoutParams(lp);
                    }
                }
                // The cell id is its global smiley index, which the touch listener uses to pick
                // the shortcut, resource or gif URL.
                checkerImage.setId(perpageindex * onePageCount + index);
                checkerImage.setOnTouchListener(new SmileyViewOnTouchListener(smiley));
                checkerImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        isSmileyItemViewLongClick = true;
                        return false;
                    }
                });

                if (perpageindex * onePageCount + index < count) {
                    imageView.setImageResource(smiley.getSmileyResArray()[perpageindex * onePageCount + index]);
                }
                if (doudou != null) {
                    doudou.addView(checkerImage, itemHorizontalLp);
                }

                // A row is attached when its first cell is created; the second test covers only a
                // row that is still detached when the last smiley arrives.
                if ((index % smiley.getHorizontalCount() == 0 || perpageindex * onePageCount + index + 1 == count) && doudou.getParent() == null) {
                    innerLayout.addView(doudou, rowLinearLayoutLp);

                }

            }

            // emoji 每页最后一个是删除键
            if (!(smiley instanceof TaoGifSmiley) && smiley.getType() == 1) {

                if (deleteButton1Id == -1) {
                    deleteButton1Id = R.layout.aliwx_smily_delete_button;
                }

                View vp = inflator.inflate(deleteButton1Id, null);
                if (deleteButton2Id == -1) {
                    deleteButton2Id = R.id.deleteButton;
                }
                Button deleteButton = (Button) vp.findViewById(deleteButton2Id);
                setDelBtnOperationListener(deleteButton);

                if (doudou != null) {
                    doudou.addView(vp, itemHorizontalLp);
                }
            }
            innerPagerData.add(innerLayout);
        }
        return new SmileyPagerAdapter(innerPagerData);
    }

    /**
     * Emoji pages reserve one cell for the delete button; gif and image pages use the full grid,
     * and other types return 0.
     */
    private int getOnPageSmileyCount(YWIMSmiley smiley) {
        int onePageCount = 0;
        if (smiley instanceof TaoGifSmiley) {
            onePageCount = smiley.getVerticalCount() * smiley.getHorizontalCount();
        } else if (smiley.getType() == 2) {
            onePageCount = smiley.getVerticalCount() * smiley.getHorizontalCount();
        } else if (smiley.getType() == 1) {
            onePageCount = smiley.getVerticalCount() * smiley.getHorizontalCount() - 1;//有一个按钮是删除表情
        }
        return onePageCount;
    }

    /**
     * Emoji count is the smaller of the resource and shortcut arrays, so every shown icon has text
     * to insert; missing shortcuts give 0. Gif and image sets count their resources.
     */
    private int getSmileyCount(YWIMSmiley smiley) {
        int count = 0;
        if (smiley instanceof TaoGifSmiley && smiley.getSmileyResArray() != null) {
            count = smiley.getSmileyResArray().length;
        } else if (smiley.getSmileyResArray() != null) {
            if (smiley.getType() == 1) {
                if (smiley.getShortCuts() != null) {
                    count = smiley.getSmileyResArray().length < smiley.getShortCuts().length ? smiley.getSmileyResArray().length : smiley.getShortCuts().length;
                }
            } else if (smiley.getType() == 2) {
                count = smiley.getSmileyResArray().length;
            }
        }
        return count;
    }

    /**
     * Handles taps on one set's cells. DOWN only records the press. UP ends any long-press preview
     * and ignores blank cells. When the finger lifts inside the cell, it sends the gif, inserts
     * the emoji shortcut, or sends the image smiley as an uncompressed picture.
     */
    class SmileyViewOnTouchListener implements View.OnTouchListener {
        private int lastResIndex = 0;
        private int smileyCount = 0;
        boolean isDownPressed = false;
        private YWIMSmiley smiley;

        public SmileyViewOnTouchListener(YWIMSmiley smiley) {
            this.smiley = smiley;
            smileyCount = getSmileyCount(smiley);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDownPressed = true;
                    return false;
                case MotionEvent.ACTION_UP:
                    isSmileyItemViewLongClick = false;
                    // Gives the parent back control of touch interception, which a long-press
                    // preview takes away.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    if (gifSmileyShowWindow != null) {
                        if (gifSmileyView != null) {
                            gifSmileyView.startPlay();
                        }
                        gifSmileyShowWindow.dismiss();
                        gifSmileyShowWindow = null;
                    }
                    // 空白格
                    if (v.getId() >= smileyCount) {
                        return true;
                    }
                    if (isDownPressed && isTouchOnView(v, event)) {
                        if (smiley instanceof TaoGifSmiley) {
                            sendGif(smilyManager.getGifSmilyUrl(v.getId()));
                        } else if (smiley.getType() == 1) {
                            // Marks the insertion so that a shortcut ending in "@" does not open
                            // the member picker in checkSelectPeople.
                            causedBySmilyInput = true;
                            appendTextToInputText(smiley.getShortCuts()[v.getId()], getCurrentEditText());
                        } else if (smiley.getType() == 2) {
                            int resId = smiley.getSmileyResArray()[v.getId()];
                            if (IMChannel.DEBUG) {
                                WxLog.d(TAG, "smiley index:" + v.getId() + ", resId:" + resId);
                            }
                            File file = decodeDrawableToFile(resId);
                            if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                                ArrayList<String> picpathList = new ArrayList<String>();
                                picpathList.add(file.getAbsolutePath());
                                sendMultiImageMsg(picpathList, false);
                            }
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Wraps each menu item in a ChattingSelfHelpMenu with level 0 and hands the list to the menu
     * bar, if one is set.
     */
    private void updateSelfHelpMenu() {
        SelfHelpMenu selfHelpMenu = fragment.getSelfHelpMenu();
        if (selfHelpMenu != null) {
            ArrayList<ChattingSelfHelpMenu> menuArrayList = new ArrayList<ChattingSelfHelpMenu>(selfHelpMenu.getMenuItems().size());
            for (int i = 0; i < selfHelpMenu.getMenuItems().size(); i++) {
                ChattingSelfHelpMenu menu = new ChattingSelfHelpMenu(0, (MenuItem) selfHelpMenu.getMenuItems().get(i));
                menuArrayList.add(menu);
            }
            if (menuBar != null) {
                menuBar.setMenuArrayList(menuArrayList);
            }
        }
    }

    public void hideShowMenuButton() {
        if (showMenuLayout != null && showMenuLayout.getVisibility() != View.GONE) {
            showMenuLayout.setVisibility(View.GONE);
        }
    }

    public void showShowMenuButton() {
        if (showMenuLayout == null) {
            showMenuLayout = mReplyBarLayout.findViewById(R.id.reply_bar_show_menu_layout);
        }
        setChattingSelfHelpMenuListener();
        if (showMenuLayout != null && showMenuLayout.getVisibility() != View.VISIBLE) {
            hideMenuNotify();
            showMenuLayout.setVisibility(View.VISIBLE);
            if (showMenuView == null) {
                showMenuView = mReplyBarLayout.findViewById(R.id.reply_bar_show_menu);
            }
            initShowSelfHelpMenuClickListener(showMenuView);
        }
    }

    /**
     * 让消息列表位于指定view之上
     *
     */
    private void changeListAboveAnchor(View anchor){
        PullToRefreshListView listView=fragment.getMessageListView();
        RelativeLayout.LayoutParams paramsLv=(RelativeLayout.LayoutParams) listView.getLayoutParams();
       
        paramsLv.addRule(RelativeLayout.ABOVE,anchor.getId());
        
        
    }

    /**
     * Uses local coordinates and strict bounds: for a 100 px wide cell, x of 0 or 100 counts as
     * outside.
     */
    private boolean isTouchOnView(View view, MotionEvent event) {
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        float x = event.getX();
        float y = event.getY();
        return x < right - left && x > 0 && y < bottom - top && y > 0;
    }

    /**
     * Adds the cell's left edge to the local x and divides by the cell width; with left 200, width
     * 100 and x 150 this gives 350/100 = column 3, assuming equal-width cells.
     */
    private int getTouchViewIndexX(View view, MotionEvent event) {
        int revisedX = (int) event.getX() + view.getLeft();
        return revisedX / view.getWidth();
    }

    /**
     * Adds the height of the rows above to the local y: in row 1 with height 80, y of -30 gives
     * 50/80 = row 0. A negative total returns -1.
     */
    private int getTouchViewIndexY(View view, MotionEvent event) {
        View parent = (View) view.getParent();
        ViewGroup grandpa = (ViewGroup) parent.getParent();
        int parentIndexInGrandpa = 0;
        if (grandpa != null) {
            parentIndexInGrandpa = grandpa.indexOfChild(parent);
        }
        int revisedY = (int) event.getY() + view.getHeight() * parentIndexInGrandpa;
        return revisedY < 0 ? -1 : revisedY / view.getHeight();
    }

    // 长按gif表情时弹出预览
    private boolean showGifSmileyPopupWindow(View v, MotionEvent event, YWIMSmiley smiley,
                                             SmileyViewOnTouchListener listener) {
        if (isSmileyItemViewLongClick) {
            int onePageCount = smiley.getHorizontalCount() * smiley.getVerticalCount();
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (smiley instanceof TaoGifSmiley) {
                int xIndex = getTouchViewIndexX(v, event);
                int yIndex = getTouchViewIndexY(v, event);
                // The page term uses the static selectedInnerPagerIndex; for example page 1 with 8
                // per page, row 1 of 4 columns and column 2 gives 8 + 4 + 2 = 14.
                int resIndex = selectedInnerPagerIndex * onePageCount + smiley.getHorizontalCount() * yIndex + xIndex;
                if (resIndex != listener.lastResIndex) {
                    listener.lastResIndex = resIndex;
                    View row = ((ViewGroup) v.getParent().getParent()).getChildAt(yIndex);
                    View anchor = null;
                    if (row != null) {
                        anchor = ((ViewGroup) row).getChildAt(xIndex);
                    }
                    if (anchor != null) {
                        int touchedItemResId = smiley.getSmileyResArray()[resIndex];
                        gifSmileyShowView = inflator.inflate(R.layout.aliwx_gif_smily_show_layout, null);
                        gifSmileyView = (GifView) gifSmileyShowView.findViewById(R.id.gif_smiley_show_view);
                        gifSmileyView.setImageResource(touchedItemResId);
                        gifSmileyView.startPlay();
                        if (gifSmileyShowWindow != null) {
                            gifSmileyShowWindow.dismiss();
                        }
                        gifSmileyShowWindow = new PopupWindow(gifSmileyShowView, anchor.getWidth() + 10,
                                anchor.getHeight() + 10);
                        if (xIndex == smiley.getHorizontalCount() - 1) {
                            gifSmileyShowWindow.showAsDropDown(anchor, -10, anchor.getHeight() * -2 - 10);
                        } else {
                            gifSmileyShowWindow.showAsDropDown(anchor, -5, anchor.getHeight() * -2 - 10);
                        }
                    } else if (gifSmileyShowWindow != null) {
                        gifSmileyShowWindow.dismiss();
                        gifSmileyShowWindow = null;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Saves the draft only when something changed. A new draft counts as a change only if
     * non-empty. Changed text takes the server time, or time 0 when emptied, and empty text always
     * resets content and time. A change also moves the conversation in the list before saveDraft.
     */
    private void saveConversationDraft() {
        ConversationDraft draft = (ConversationDraft) mPresenter.getConversation().getConversationDraft();
        boolean needUpdate = false;
        if (draft == null) {
            draft = new ConversationDraft(mInputText.getText().toString(),
                    WXAPI.getInstance().getServerTime());
            mPresenter.getConversation().setConversationDraft(draft);
            if (!TextUtils.isEmpty(draft.getContent())) {
                needUpdate = true;
            }
        } else {
            if (!mInputText.getText().toString().equals(draft.getContent())) {
                draft.setContent(mInputText.getText().toString());
                if (TextUtils.isEmpty(draft.getContent())) {
                    draft.setTime(0L);
                } else {
                    draft.setTime(WXAPI.getInstance().getServerTime());
                }
                needUpdate = true;
            }
            if (TextUtils.isEmpty(mInputText.getText().toString())) {
                draft.setContent("");
                draft.setTime(0L);
            }
        }
        if (needUpdate) {
            WXAPI.getInstance().getConversationManager()
                    .updateConversationPositionInCvsList(mPresenter.getConversation());
            mPresenter.getConversation().saveDraft();
        }
    }

    /**
     * Scrolling is left to reply.onReplyBarClick.
     */
    private void listScrollToBottom() {
        if (reply != null) {
            reply.onReplyBarClick();
        }
    }

    private class MyTextWatcher implements TextWatcher {

        private int oldTextLength;

        private String oldText;

        private boolean deleteFromEnd;

        private boolean firstTimeChange = true;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldTextLength = s.length();
            oldText = s.toString();
            

            // Only edits that reach the end of the old text count, so deleting a mention in the
            // middle keeps it in mAtMembers.
            if (start + count == oldTextLength) {
                deleteFromEnd = true;
            } else {
                deleteFromEnd = false;
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            int newTextLength = s.length();
            if (newTextLength < oldTextLength && deleteFromEnd) {
                String deleteStr = oldText.substring(newTextLength, oldTextLength);
                WxLog.d(TAG, "TextWatcher deleteStr:" + deleteStr);
                if (deleteStr != null && deleteStr.length() > 0) {// 删除情况下
                    char last = deleteStr.charAt(deleteStr.length() - 1);
                    // A single deleted space is length 1 and skipped; the text must end with a
                    // space and hold more than that.
                    if (last == ' ' && deleteStr.length() > 1) {
                        deleteStr = deleteStr.substring(1, deleteStr.length() - 1);
                        String deleteKey = "";
                        // 移除缓冲区中的用户
                        for (Map.Entry<String, String> entry : mAtMembers.entrySet()) {
                            if (IMChannel.getAppId() == WXConstant.APPID.APPID_OPENIM
                                    && deleteStr.equals(entry.getValue())) {
                                deleteKey = entry.getKey();
                            }
                            if (IMChannel.getAppId() == 2
                                    && deleteStr.equals(entry.getKey())) {
                                deleteKey = entry.getKey();
                            }

                        }
                        if (!TextUtils.isEmpty(deleteKey)) {
                            mAtMembers.remove(deleteKey);
                        }
                    }
                }
            }
            int oldLength = 0;
            if (!TextUtils.isEmpty(mCurrentText)) {
                oldLength = mCurrentText.length();
            }
            mCurrentText = s.toString();
            // Any text reports "preparing" for type 0 and empty text stops it, so the peer's
            // typing status follows the box.
            if (s.length() > 0) {
                reply.onPrepareMsg(0);
            } else if (s.length() == 0) {
                reply.stopPrepareMsg(0);
            }
            // In text mode, typed text shows the send button. By default it replaces the expand
            // container; if the host names another plugin type (not 3), that plugin hides instead
            // and the container stays. Clearing the text reverses this unless the host hides voice
            // input.
            if (s.length() > 0 && currentTextInput) {
                expandViewContainer.setVisibility(View.GONE);
                if (mAspectFragment.getGoneViewWhenSendBtnVisible() != 3) {
                    View pluginView = getViewFromPluginIndex(mAspectFragment.getGoneViewWhenSendBtnVisible());
                    expandViewContainer.setVisibility(View.VISIBLE);
                    pluginView.setVisibility(View.GONE);
                }
                mSendButton.setVisibility(View.VISIBLE);
            } else if (!mAspectFragment.needHideVoiceView()) {
                expandViewContainer.setVisibility(View.VISIBLE);
                if (mAspectFragment.getGoneViewWhenSendBtnVisible() != 3) {
                    View pluginView = getViewFromPluginIndex(mAspectFragment.getGoneViewWhenSendBtnVisible());
                    pluginView.setVisibility(View.VISIBLE);
                } else if (mRecordView.getVisibility() != View.VISIBLE) {
                    mRecordView.setVisibility(View.VISIBLE);
                }
                mSendButton.setVisibility(View.GONE);
            }

            // The first change is skipped, such as a restored draft, so an existing trailing "@"
            // does not open the picker on entry.
            if (firstTimeChange) {
                firstTimeChange = false;
            } else {
                // 仅新增@时通知显示
                if (oldLength < mCurrentText.length() && checkSelectPeople(mCurrentText)
                        && YWAPI.getYWSDKGlobalConfig().enableTheTribeAtRelatedCharacteristic()) {
                    reply.onSelectPeople();
                }
            }

        }

        /**
         * True when the text ends with "@", the character before it is not a digit or ASCII
         * letter, and the "@" did not come from a smiley. "hi @" opens the picker, "mail a@" does
         * not, and a lone "@" does. The smiley flag is reset only when the text has at least 2
         * characters.
         */
        private boolean checkSelectPeople(String mCurrentText) {

            boolean result = false;
            do{
            if (mCurrentText != null && !TextUtils.isEmpty(mCurrentText) &&
                    mCurrentText.endsWith("@") ) {
                result = true;
            }else {
                break;
            }
            if(mCurrentText != null && !TextUtils.isEmpty(mCurrentText) &&
                    mCurrentText.length() >= 2){
                // @ 前一个字符是数字或字母时（如邮箱）不弹出选人
                String last = mCurrentText.substring(mCurrentText.length()-2,mCurrentText.length()-1);
                char c= last.charAt(0);
                if (Character.isDigit(c)) {
                    result = false;
                }
                if ((c >= 'A' && c <= 'Z')||(c >= 'a' && c <= 'z') ) {
                    result = false;
                }
                if(mCurrentText.endsWith("@") && causedBySmilyInput == true){
                    result = false;
                }
                causedBySmilyInput = false;
            }
            }while(false);
            return result;
        }
    }

    /**
     * Static flag set by emoji insertion and read once by checkSelectPeople.
     */
    public static boolean causedBySmilyInput;
    
    /**
     * Result of prepareAtTarget; createTextMessage picks the message kind from atAll and which
     * list is non-empty.
     */
    public class AtTarget{
        boolean atAll;
        List<HashMap<String, String>> members = new ArrayList<HashMap<String, String>>();
        List<String> atMembers = new ArrayList<String>();

        public List<HashMap<String, String>> getAtMembersWithNick() {
            return members;
        }

        public List<String> getAtMembers() {
            return atMembers;
        }

        public void setAtAll(Boolean atAll) {
            this.atAll = atAll;
        }

    }

    /**
     * Backed by one page's subList. getItemId returns the item's own id, which
     * OnGridViewItemClickListener switches on, and 0 for an index out of range.
     */
    class GridViewAdapter extends BaseAdapter {

        private List<ReplyBarItem> mGridList;

        public GridViewAdapter(List<ReplyBarItem> gridList) {
            this.mGridList = gridList;
        }

        @Override
        public int getCount() {
            return mGridList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGridList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position >= 0 && position < mGridList.size() ? Long.valueOf(mGridList.get(position).getItemId()) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.aliwx_reply_bar_select, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.bar_select_icon);
                holder.text = (TextView) convertView.findViewById(R.id.bar_select_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ReplyBarItem item = mGridList.get(position);
            String title = item.getItemLabel();
            Integer icon = item.getItemImageRes();

            holder.text.setText(title);
            // The short-video cell is found by its label and shows the "new" icon until the
            // "ShortVideoIsOldPref" pref is true.
            if(needNewFuncNotify()){
                if(title.equals(context.getString(R.string.aliwx_reply_bar_video))){//判断是不是短视频
                    boolean isNewUser = IMPrefsTools.getBooleanPrefs(context, "ShortVideoIsOldPref");
                    if(!isNewUser){
                        holder.icon.setImageResource(R.drawable.aliwx_reply_bar_shortvideo_new);
                    }else{
                        holder.icon.setImageResource(icon);
                    }
                }else{
                    holder.icon.setImageResource(icon);
                }
            }else{
                holder.icon.setImageResource(icon);
            }
            return convertView;
        }
    }

    class ViewHolder {
        ImageView icon;
        TextView text;
    }


    /**
     * Static with a weak reference, so pending delayed messages do not keep the bar alive; a
     * collected bar makes them do nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ChattingReplayBar> mReference;

        public MyHandler(ChattingReplayBar activity) {
            mReference = new WeakReference<ChattingReplayBar>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXPAND_SHOW:
                	ChattingReplayBar chatBar = mReference.get();
                	if (chatBar != null) {
                		chatBar.showGridView();
                	}
                    break;
                case FACE_SHOW:
                	ChattingReplayBar chatBar2 = mReference.get();
                	if (chatBar2 != null) {
                		chatBar2.showSmileyView();
                	}
                    break;
            }
        }
    }

    /**
     * Lets a pasted file path open the image preview instead of being pasted as text; the abstract
     * base decides when checkImages and processImages run.
     */
    private static class ImageViewerPasteListener extends AbstractPasteListener {
        // 只进行单张图片的粘贴
        private static final String IMAGE_COPY_PATH_PATTEN = "(^/(\\S)+[.]{1}(gif|jpg|png|bmp)$)|(^" + StorageConstant.getFilePath() + File.separator  + "(\\S)+)";

        private Activity mContext;

        private ImageViewerPasteListener(Activity context) {
            mContext = context;
        }

        @Override
        protected boolean checkImages(String content) {
            Pattern p = Pattern.compile(IMAGE_COPY_PATH_PATTEN, Pattern.CASE_INSENSITIVE);
            Matcher matcher = p.matcher(content);
            return matcher.find();
        }

        @Override
        protected void processImages(Context context, File file) {
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(context,ShowImageActivity.class);
            intent.setAction("action_show_album");
            intent.putExtra("data", uri);
            intent.putExtra("needRoundChattingImg", false);
            intent.putExtra("roundPixels", 0);
            
            mContext.startActivityForResult(intent, ChattingReplayBar.ImageHandler.ImageSender.IMAGE_PHOTO_PICKED_WITH_DATA);
        }
    }


     /**
      * Dispatches by item id, with the item's own click listener taking precedence. Camera and
      * album ask for permissions and refuse when free space reads 0 or 1. The camera file is
      * created on a pool thread and the camera starts on the handler's thread. Album opens the
      * multi-picker with a limit of 6. Short video is guarded by a static flag until onPause
      * clears it.
      */
     class OnGridViewItemClickListener implements AdapterView.OnItemClickListener {
        private List<ReplyBarItem> mGridList;

        public OnGridViewItemClickListener(List<ReplyBarItem> gridList) {
            this.mGridList = gridList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            int itemId = (int) id;
            if(mFragment instanceof AspectChattingFragment){
                    AspectChattingFragment fragment = (AspectChattingFragment) mFragment;
            if (mGridList == null || mGridList.isEmpty()) {
                return;
            }
            ReplyBarItem replyBarItem = mGridList.get(position);
            switch (itemId) {
                case ID_CAMERA:
                    if(replyBarItem.getOnClicklistener() != null ){
                        replyBarItem.getOnClicklistener().onClick(view);
                    }else{
                        RequestPermissionUtil.requestCameraPermission(mFragment, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... result) {
                                long cameraSize = IMUtil.getSDFreeSize();
                                if (cameraSize >= 0 && cameraSize < 2) {
                                    IMNotificationUtils.showToast(R.string.aliwx_no_enough_sdcard_size, context);
                                } else {
                                    WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {
                                        @Override
                                        public void run() {
                                            imageTempFile = IMFileTools.createImageFile(StorageConstant.getFilePath());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (imageTempFile != null) {
                                                        IMMediaTools.startCameraActivity(context, mFragment, imageTempFile, CAMERA_ORDER);
                                                    } else {
                                                        Toast.makeText(context, R.string.aliwx_insert_sdcard, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    // Typing status type 1 is reported right after the capture is
                                    // scheduled, before the camera has actually started.
                                    reply.onPrepareMsg(1);
                                }
                            }
                            @Override
                            public void onError(int i, String s) {
                            }
                            @Override
                            public void onProgress(int i) {
                            }
                        });
                    }
                    break;
                case ID_ALBUM:
                    if(replyBarItem.getOnClicklistener() != null ){
                        replyBarItem.getOnClicklistener().onClick(view);
                    }else{
                        RequestPermissionUtil.requestReadSdCardPermission(mFragment, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... result) {
                                long albumFreeSize = IMUtil.getSDFreeSize();
                                if (albumFreeSize >= 0 && albumFreeSize < 2) {
                                    IMNotificationUtils.showToast(R.string.aliwx_no_enough_sdcard_size, context);
                                } else {
                                    Intent intent;

                                    int mMaxCount = 6;
                                    intent = new Intent(context,
                                            MultiPickGalleryActivity.class);
                                    intent.putExtra("maxCount",mMaxCount);
                                    intent.putExtra("max_toast","最多选择"+mMaxCount+"张图片");
                                    mFragment.getActivity().startActivityForResult(intent, MULIT_PIC_CHOOSE_WITH_DATA);
                                    reply.onPrepareMsg(1);
                                }
                            }
                            @Override
                            public void onError(int i, String s) {
                            }
                            @Override
                            public void onProgress(int i) {
                            }
                        });
                    }
                    break;
                case ID_SHORT_VIDEO:
                    if(replyBarItem.getOnClicklistener() != null ){
                        replyBarItem.getOnClicklistener().onClick(view);
                    }else{
                        if(!ShortVideoKitProcesser.mHasClickedIMVideo) {
                            ShortVideoKitProcesser.mHasClickedIMVideo = true;
                            RequestPermissionUtil.requestSDCardCameraAndRecordPermission(mFragment, new IWxCallback() {
                                @Override
                                public void onSuccess(Object... result) {
                                    ShortVideoKitProcesser.onShortVideoReplyBarItemClick(reply, context, mFragment, handler, mPresenter.getConversation());
                                }
                                @Override
                                public void onError(int i, String s) {
                                }
                                @Override
                                public void onProgress(int i) {
                                }
                            });
                        }
                    }
                    break;

                default:
                    if(replyBarItem.getOnClicklistener() != null ){
                        replyBarItem.getOnClicklistener().onClick(view);
                    }else{
                    fragment.onReplyBarItemClick(replyBarItem, mPresenter.getConversation());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Records the visible inner page in the static selectedInnerPagerIndex, which the gif preview
     * uses to turn a cell position into a smiley index.
     */
    class InnerPagerPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            selectedInnerPagerIndex = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    public static int selectedInnerPagerIndex;

    /**
     * Request codes and extras keys for single-image preview results; dealWithImage reads the
     * extras and onActivityResult matches the codes.
     */
    public class ImageHandler {
        public class ImageSender {
            public static final int IMAGE_PHOTO_PICKED_WITH_DATA = 4;

            public static final int IMAGE_CAMERA_WITH_DATA = 3;

            public static final String EXTRA_IMAGE_TYPE = "image_type";

            public static final String EXTRA_IMAGE_SIZE = "image_size";

            public static final String EXTRA_IMAGE_COMP = "image_comp";

            public static final String EXTRA_IMAGE_ORI = "image_ori";

            public static final String EXTRA_IMAGE_ORI_REC = "image_ori_rect";
        }
    }

}
