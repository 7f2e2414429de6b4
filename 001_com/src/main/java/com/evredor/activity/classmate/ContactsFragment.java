/*
 * Shows the signed-in user's IM contacts as an alphabetically sorted, letter-indexed swipe list,
 * with a header of shortcut rows (new friends, following, fans, groups, classes) and an in-place
 * search panel over the same contacts. Data flows from IOGetContacts, which reads the SDK cache or
 * syncs over the network, into onGetContactsSuccess, which records user ids and preloads profiles,
 * and then into initAlphaContacts, which builds, sorts and swaps ComparableContact entries into
 * mComparableContacts on the UI thread. That one list is shared by the list adapter, the
 * swipe-delete menu, the click handler, the online-status sync and the tribe-invite filter, while
 * mSearchContactList backs the search adapter through SearchFilter. Contact and profile listeners
 * live from onResume to onPause, EventBus registration lives from onCreateView to onDestroyView,
 * and each of them can trigger a reload.
 */
package com.evredor.activity.classmate;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.contact.IYWOnlineContact;
import com.alibaba.mobileim.contact.YWAppContactImpl;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.fundamental.widget.LetterListView;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.lib.presenter.contact.IContactListListener;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.alibaba.mobileimexternal.ui.aop.aspectfragment.AspectContactsFragment;
import com.evredor.DB.Engine.PushMessageEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.group.ClassesMyGroupActivity;
import com.evredor.adapter.im.ContactsAdapter;
import com.evredor.adapter.im.SearchContactsAdapter;
import com.evredor.bean.event.AddFollowersEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UnAddFriendEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.DispachLayout;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fragment that listens to its own widgets: item clicks and scrolls on both the main and search
 * lists, view clicks, SDK contact-list changes, and checkbox clicks from ContactsAdapter.
 */
public class ContactsFragment extends AspectContactsFragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener,
        IContactListListener,ContactsAdapter.onItemClickListener {

    /**
     * Main contact list. Its rows are the shortcut header (normal mode only) followed by
     * mComparableContacts, so row positions must have getHeaderViewsCount subtracted before
     * indexing the list.
     */
    private SwipeMenuListView mListView;
    /**
     * Host activity captured in onCreate. Used as inflater, system-service source and UI-thread
     * runner, so it must be set before init runs.
     */
    private Activity mContext;
    /**
     * Root view cached across onCreateView calls. When it is reused, init is skipped, so the
     * lists, adapters and state managers are built once per fragment instance.
     */
    private View mView;
    private TextView mOverlay;
    private LetterListView mLetterView;
    private TextView mCancelBtn;
    private View mSearchContactsLayout;
    private ListView mSearchListView;
    private EditText mSearchText;
    /**
     * Login id captured in onCreate. checkAndUpdateContacts compares it with the current login id
     * to detect an account switch.
     */
    private String mUserId;
    private ContactsAdapter mContactsAdapter;
    private SearchContactsAdapter mSearchAdapter;
    private SearcherStateManager mSearcherStateManager;
    private LetterIndexerStateManager mLetterIndexerStateManager;
    private View mSearchLayout;
    private View mHeadView;
    /**
     * Largest visibleItemCount reported by onScroll. It only grows and is handed to the adapter on
     * each scroll.
     */
    private int mMaxVisibleCount;
    /**
     * Numeric YWAccountType value, either from the arguments or from getAccountType; 0 means none
     * was supplied.
     */
    private int mAccountType;
    /**
     * Guard that stops online-status syncs from overlapping. Set before the request and cleared in
     * both the success and error callbacks.
     */
    private boolean syncingOnlineStauts = false;
    /**
     * Raw contacts from the most recent load, cleared and refilled as a whole by
     * onGetContactsSuccess.
     */
    private List<ContactImpl> mContacts = new ArrayList<ContactImpl>();
    /**
     * Lookup from an app-contact key built from userId and appKey to the displayed entry.
     * addContactsToMap fills it, and the online-status callback resolves its results through it.
     */
    private Map<YWAppContactImpl, ComparableContact> mComparableContactsMap = new HashMap<YWAppContactImpl, ComparableContact>();
    /**
     * Sorted display list. The same instance is given to ContactsAdapter, so it is changed in
     * place (clear, addAll, remove) and never reassigned; otherwise the adapter would keep showing
     * a stale list.
     */
    private List<ComparableContact> mComparableContacts = new ArrayList<ComparableContact>();
    /**
     * Search result list. The same instance is given to both SearchContactsAdapter and
     * SearchFilter, and that shared instance is how filter output reaches the search list.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<ISearchable>();
    /**
     * Bound to the looper of the thread that constructs the fragment. Used for the profile-update
     * debounce, the delayed network load, overlay hiding and tribe-member removal.
     */
    private Handler mHandler = new Handler();
    private SearchFilter mFilter;
    private DispachLayout dlDispatch;
    private IContactProfileUpdateListener mContactProfileUpdateListener;
    /**
     * Must run before initView, which calls initSearchListView and initLetterView on these
     * managers.
     */
    public void initStateManagers() {
        mSearcherStateManager = new SearcherStateManager(this);
        mLetterIndexerStateManager = new LetterIndexerStateManager(this);
    }
    private RelativeLayout mListTop, mDummyListTop;
    /**
     * True when the "tribe_op" argument is non-empty. It turns on checkbox selection, hides the
     * title, header and search panel, and removes existing tribe members from the list.
     */
    private boolean mIsTribeOP = false;
    /**
     * True when the SEND_CARD argument is non-empty. It applies the same checkbox and hidden-UI
     * setup as tribe mode but does not filter out members.
     */
    private boolean mIsSendCard = false;
    private static final String TAG = "YWContactsFragment";
    public static final String PAGE_NAME="Y12";
    private float density;
    /**
     * Pixel height of a 45dp bar. Used as the top offset when jumping to a letter section and when
     * scrolling the header away for search.
     */
    private int headBarHeight;
    private RelativeLayout rlNewFriend, rlFollowing, rlFans, rlGroup,rlBanji;
    private RelativeLayout rl_fannum;

    /**
     * Fallback account type used by onCreate when the arguments carry none.
     */
    public YWAccountType getAccountType(){
            return YWAccountType.open;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mAccountType = 0;
        Bundle args = getArguments();
        if (args != null) {
            mAccountType = args.getInt(
                    YWAccountType.class.getSimpleName(), 0);
        }
        if (mAccountType != 0) {
            WXAPI.getInstance().changeTopAccountType(
                    YWAccountType.valueOf(mAccountType));
        } else {
            if (getAccountType() != null) {
                mAccountType = getAccountType().getValue();
                WXAPI.getInstance().changeTopAccountType(getAccountType());
            }
        }
        mUserId = WXAPI.getInstance().getLoginUserId();
        // A missing login is only logged. Loading still proceeds with an empty mUserId.
        if (TextUtils.isEmpty(mUserId)) {
            YWLog.i(TAG, "user not login");
        }
        mIsTribeOP = false;
        mIsSendCard = false;
        if(args != null){
            // Any non-empty string under these keys switches the mode; the value itself is not
            // read further.
            String tribeOP = (String) args.get("tribe_op");
            if(!TextUtils.isEmpty(tribeOP)){
                mIsTribeOP = true;
            }
            String sendCard = (String) args.get(SEND_CARD);
            if(!TextUtils.isEmpty(sendCard)){
                mIsSendCard = true;
            }
        }
        // App key of the current user, kept alongside the appType that judgeAppType derives later.
        APPKEY = WXAPI.getInstance().getCurrentUserAppkey();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned. The early return keeps init from running twice.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // Turns off window animations on the host activity's window.
        mContext.getWindow().setWindowAnimations(0);
        mView = inflater.inflate(R.layout.aliwx_fragment_contacts, container, false);
        dlDispatch = (DispachLayout) mView;
        // On each down event the layout asks this callback; the answer comes from the list's
        // isShouldClose, and is false before the list exists.
        dlDispatch.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent ev) {
                if (null == mListView) {
                    return false;
                }
                return mListView
                        .isShouldClose(ev);
            }
        });
        // Progress indicator looked up once on first inflation.
        mProgress = (View) mView.findViewById(R.id.progress);

        init();

        return mView;
    }

    private String APPKEY;
    /**
     * ISV or TB, set by judgeAppType. It selects the network loading path in netIOGetContacts.
     */
    private int appType;

    /**
     * Argument key whose non-empty value switches the fragment into send-card selection mode.
     */
    public static final String SEND_CARD = "sendCard";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddFollowersEvent event) {
        int num = event.getNum();
        if (num > 0) {
            rl_fannum.setVisibility(View.VISIBLE);
            int fannum = pushMessageEngine.getFollower();
            tv_fannum.setText(fannum + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnAddFriendEvent event) {
        int num = event.getNum();
        if (num > 0) {
            PushMessageEngine engine = new PushMessageEngine();
            rl_friendnum.setVisibility(View.VISIBLE);
            tv_friendnum.setText(engine.getFriend() + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(WXAPI.getInstance().getLoginUserId())) {
            YWLog.i(TAG, "user not login");
        }
        addListeners();
        if(enableSyncContactOnlineStatus()
                && mComparableContacts.size() > 0){
            syncContactsOnlineStatus();
        }
        if(mIsTribeOP){
            initInviteTribeMemberList();
        }
        checkAndUpdateContacts();
        WxLog.i(TAG, "onResume");
        // The audio indicator is handled only when PlayMusicService reports no permission. While
        // music plays, the icon is shown and animated; otherwise the animation stops and the icon
        // is hidden. The try absorbs failures such as imgAudio or animationDrawable being null
        // after initTitle's lookup failed.
        try {
            if (!PlayMusicService.isHasPermission()) {

                imgAudio.setVisibility(View.VISIBLE);

                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null) {
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts at construction time, so only an SDK change stamp newer than that moment counts as a
     * change.
     */
    public long mLocalContactsChangeTimeStamp = System.currentTimeMillis();
    /**
     * Reloads when the SDK's change stamp is newer than the local one, or when the login user
     * differs, and only while the list is visible. Example: local 1000 and SDK 1200 trigger a
     * reload and set local to 1200; a later resume that still sees 1200 does nothing. With a
     * working network the reload is forced through the network; otherwise it uses the cache.
     */
    private void checkAndUpdateContacts(){
        try {
            if (WXAPI.getInstance() != null) {
                //刷新数据的时候顺便判断是否缓存的联系人数据是否需要更新
                long ContactsChangeTimeStamp = WXAPI.getInstance().getContactManager().getContactsChangeTimeStamp();
                String userid = WXAPI.getInstance().getLoginUserId();
                if (((mLocalContactsChangeTimeStamp < ContactsChangeTimeStamp)
                        || (userid != null && !userid.equals(mUserId))) && mListView != null) {
                    if (mListView != null && mListView.getVisibility() == View.VISIBLE) {
                    	if(IMChannel.DEBUG){
    						WxLog.d(TAG + "@contact", TAG + " UpdateContacts !, mLocalContactsChangeTimeStamp < ContactsChangeTimeStamp");
                    	}
                        if (userid != null && !userid.equals(mUserId)) {
                        	if(IMChannel.DEBUG){
        						WxLog.d(TAG + "@contact", " mUserId changed! ");
                        	}
                            mUserId = userid;
                        }
                        mLocalContactsChangeTimeStamp = ContactsChangeTimeStamp;
                        if (NetUtil.isNetworkOk(mContext)) {
                            IOGetContacts(true);
                        } else {
                            IOGetContacts(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        removeListeners();
        Intent intent = getActivity().getIntent();
        if(intent != null && intent.getLongExtra("tribe_id", 0) != 0){
            intent.putExtra("tribe_id", 0);
            getActivity().setIntent(intent);
        }
        WxLog.i(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(reindexRunnable);
    }

    /**
     * judgeAppType runs first because netIOGetContacts branches on appType. Adapters and state
     * managers must exist before initView wires them into views. The cache load shows data at
     * once, and a network load follows 500 ms later.
     */
    protected void init() {
        judgeAppType();
        initStateManagers();
        initAdapters();
        initView();
        initContactProfileUpdateListener();
        IOGetContacts(false);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                IOGetContacts(true);
            }
        }, 500);
    }

    /**
     * Called from onResume and undone in onPause, so contact and profile callbacks arrive only
     * while the fragment is resumed. The profile listener needs the service to be a
     * YWContactManagerImpl.
     */
    private void addListeners(){
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        if(contactService != null){
            contactService.registerContactsListener(this);
        }
        if(WXAPI.getInstance() != null && WXAPI.getInstance().getContactService() != null){
            ((YWContactManagerImpl)WXAPI.getInstance().getContactService()).addProfileUpdateListener(mContactProfileUpdateListener);
        }
    }

    private void removeListeners(){
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        if(contactService != null){
            contactService.unRegisterContactsListener(this);
        }
        if(WXAPI.getInstance() != null && WXAPI.getInstance().getContactService() != null){
            ((YWContactManagerImpl)WXAPI.getInstance().getContactService()).removeProfileUpdateListener(mContactProfileUpdateListener);
        }
    }

    /**
     * Batch-preloads profiles for at most the first 100 contacts. For example, with 250 contacts,
     * indexes 0 to 99 are requested and the rest load later on demand.
     */
    private void doPreloadContactProfiles(List<ContactImpl> contacts){

        int len = Math.min(contacts.size(), 100);
        ArrayList<IYWContact> preloadContacts = new ArrayList<>();
        for(int i =0; i< len; i++){
            ContactImpl contact = contacts.get(i);
            preloadContacts.add(contact);
        }
        //批量预加载profile信息
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        if(contactService != null){
            contactService.getCrossContactProfileInfos(preloadContacts);
        }
    }

    //对联系人设置头像、昵称等后，需要联更新联系人列表中的对应数据
    private Set<String> mContactUserIdSet = new HashSet<String>();
    /**
     * Cache-only reload. Scheduled by the profile-update debounce and cancelled in onStop.
     */
    private Runnable reindexRunnable = new Runnable() {

        @Override
        public void run() {
            IOGetContacts(false);
        }
    };
    /**
     * Builds the profile listener once in init; addListeners and removeListeners attach and detach
     * this same instance.
     */
    private void initContactProfileUpdateListener(){
        mContactProfileUpdateListener = new IContactProfileUpdateListener() {

            @Override
            public void onProfileUpdate(String userid, String appkey) {
                // Reacts only to ids currently listed, and only once both adapters exist.
                if (mContactUserIdSet.contains(userid) && mContactsAdapter != null && mSearchAdapter != null) {
                    // Debounce: a burst of profile updates within 500 ms results in one cache
                    // reload on the main thread handler.
                    mHandler.removeCallbacks(reindexRunnable);
                    mHandler.postDelayed(reindexRunnable, 500);
                }
            }

            @Override
            public void onProfileUpdate() {

            }
        };
    }

    /**
     * mListView must be found before the swipe menu and header are attached. The search and letter
     * views come next, and the badges last because they use header views from initChildListView.
     */
    private void initView() {

        initTitle();
        initPullToRefreshListView();
        initSwipeMenuList();
        initChildListView();
        mSearcherStateManager.initSearchListView();
        mLetterIndexerStateManager.initLetterView();
        initRedDot();
    }

    /**
     * Sends a snapshot copy of the displayed contacts. Results are matched back through
     * getContactFromMap. The guard flag is reset on both success and error, so a failed sync does
     * not block the next one.
     */
    private void syncContactsOnlineStatus(){
        if(!syncingOnlineStauts){
            IYWContactService contactService = getContactService();
            syncingOnlineStauts = true;
            List<IYWContact> contactList = new ArrayList<IYWContact>();
            contactList.addAll(mComparableContacts);
            contactService.syncCrossContactsOnlineStatus(contactList,
                    new IWxCallback() {

                        @Override
                        public void onSuccess(Object... result) {
                            @SuppressWarnings("unchecked")
                            Map<YWAppContactImpl, IYWOnlineContact> onlineStatusContacts = (Map<YWAppContactImpl, IYWOnlineContact>)result[0];
                            if(onlineStatusContacts != null){
                                Iterator< Map.Entry<YWAppContactImpl, IYWOnlineContact> > onlineStatusContactsIter = onlineStatusContacts.entrySet().iterator();
                                while(onlineStatusContactsIter.hasNext()){
                                    Map.Entry<YWAppContactImpl, IYWOnlineContact> onlineContact = onlineStatusContactsIter.next();
                                    IYWOnlineContact iywOnlineContact = onlineContact.getValue();
                                    YWAppContactImpl iywContact = onlineContact.getKey();
                                    // Entries that are no longer in the map (for example after a
                                    // reload) are skipped.
                                    IYWContact contact = getContactFromMap(iywContact);
                                    if(contact != null && contact instanceof ComparableContact){
                                        ((ComparableContact)contact).setOnlineStatus(iywOnlineContact.getOnlineStatus());
                                    }
                                }
                                mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
                                mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                            }
                            syncingOnlineStauts = false;
                        }

                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError(int code, String info) {
                            mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
                            mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                            syncingOnlineStauts = false;
                        }
                    });
        }
    }

    private IYWContactService getContactService() {
        return WXAPI.getInstance().getContactService();
    }

    /**
     * Sets up the main list: click and scroll listeners, shortcut header, badges and adapter. The
     * adapter is set last, after the header is added.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initChildListView() {
        mListView.setOnItemClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        density = dm.density;
        // Example: at density 3.0 the 45dp bar becomes 135 px.
        headBarHeight = (int) (45 * density);
        mHeadView = mContext.getLayoutInflater().inflate(R.layout.yw_contacts_header_layout, null);

        mSearchLayout = mHeadView.findViewById(R.id.aliwx_search_layout);
        mSearchLayout.setOnClickListener(this);

        rlNewFriend = (RelativeLayout) mHeadView.findViewById(R.id.layout_new_friend);
        rlNewFriend.setOnClickListener(this);

        rlFollowing = (RelativeLayout) mHeadView.findViewById(R.id.layout_following);
        rlFollowing.setOnClickListener(this);

        rl_fannum = (RelativeLayout) mHeadView.findViewById(R.id.rl_fannum);
        tv_fannum = (TextView) mHeadView.findViewById(R.id.tv_fannum);

        rl_friendnum = (RelativeLayout) mHeadView.findViewById(R.id.rl_friendnum);
        tv_friendnum = (TextView) mHeadView.findViewById(R.id.tv_friendnum);

        rlFans = (RelativeLayout) mHeadView.findViewById(R.id.layout_fans);
        rlFans.setOnClickListener(this);

        rlGroup = (RelativeLayout) mHeadView.findViewById(R.id.layout_group);
        rlGroup.setOnClickListener(this);

        rlBanji = (RelativeLayout) mHeadView.findViewById(R.id.layout_banji);
        rlBanji.setOnClickListener(this);

        // The header is added only in normal mode. In selection modes getHeaderViewsCount is
        // therefore 0 and row positions map straight onto the contact list.
        if (!mIsTribeOP && !mIsSendCard) {
            mListView.addHeaderView(mHeadView);
        }

        mListView.setOnScrollListener(this);
        mListView.setAdapter(mContactsAdapter);
    }


    /**
     * Gives every row one swipe item: a red "delete" button 80dp wide with an 18-size white title.
     */
    private void initSwipeMenuList() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mContext);
                // set item background
                openItem.setBackground(new ColorDrawable(Color.RED));
                // set item width
                openItem.setWidth(DensityUtils.dip2px(mContext, 80));
                // set item title
                openItem.setTitle(getString(R.string.delete_item));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };

        // set creator
        mListView.setMenuCreator(creator);

        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete button.
                switch (index) {
                    case 0:
                        IYWContactService contactService = LoginSampleHelper.getInstance().getIMKit().getContactService();
                        int realPosition = position ;
                        if(realPosition >= 0 && mComparableContacts != null && realPosition < mComparableContacts.size())
                        {
                            if(realPosition >= 0){
                                IYWContact contact = mComparableContacts.get(realPosition);
                                if (contact != null && contact instanceof ComparableContact){
                                    ComparableContact userInfo = mComparableContacts.get(realPosition);
                                    // Deletes through the SDK first. Only on success is the server
                                    // told through sendDelRequest, using the id from the
                                    // callback's result[0]. Errors are dropped, and the displayed
                                    // list is not changed here.
                                    contactService.delContact(userInfo.getUserId(), userInfo.getAppKey(), new IWxCallback() {
                                        @Override
                                        public void onSuccess(Object... result) {
                                            IYWContact contact = (IYWContact) result[0];

                                            sendDelRequest(contact.getUserId());
                                        }

                                        @Override
                                        public void onError(int code, String info) {
                                        }

                                        @Override
                                        public void onProgress(int progress) {
                                        }
                                    });
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Server-side removal signed with the stored user's device id, verify token and user id. Both
     * callbacks are empty, so the outcome is not reported.
     */
    private void sendDelRequest(String userid){
        KuyuApplication application = KuyuApplication.application;
        User user = KuyuApplication.getUser_2();
        RestClient.getApiService().del_friend(user.getDeviceid(), user.getVerify(), user.getUserId(), userid, new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> status, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });

    }

    /**
     * Mode 1 is passed to both adapters. Selection modes turn on checkboxes in the main adapter.
     * The filter works on the same list the search adapter displays.
     */
    public void initAdapters() {
        // 适配列表
        mContactsAdapter = new ContactsAdapter(mContext, mComparableContacts,1);
        mContactsAdapter.setOnItemClickListener(this);
        if(mIsTribeOP || mIsSendCard){
            mContactsAdapter.setShowCheckBox(true);
        }
        mSearchAdapter = new SearchContactsAdapter(mContext, mSearchContactList,1);
        mFilter = new SearchFilter(mSearchContactList);
    }

    private void initPullToRefreshListView() {
        mListView = (SwipeMenuListView) mView.findViewById(R.id.aliwx_listview);
    }


    /**
     * Rebuilds mContacts and the id set on whichever thread delivered the result. Only the
     * display-list swap in initAlphaContacts is moved to the UI thread.
     */
    public void onGetContactsSuccess(final List<ContactImpl> contacts,final boolean forceViaNet,final boolean isViaNet) {
    	mContacts.clear();
        mContacts.addAll(contacts);
        mContactUserIdSet.clear();
        for(ContactImpl contact : contacts){
            mContactUserIdSet.add(contact.getUserId());
        }
        doPreloadContactProfiles(mContacts);
        initAlphaContacts(forceViaNet,isViaNet);
    }

    public void onGetContactsFail() {
    }

    /**
     * Builds display entries with these fallbacks. If the contact's own avatar is empty, the
     * custom profile's avatar is used. An empty show name becomes the user id. A show name equal
     * to the user id is replaced by the custom profile's name; for example, id "u1" shown as "u1"
     * with a custom name "Ann" shows "Ann". The spell is generated before sorting and indexing.
     */
    private void initAlphaContacts(final boolean forceViaNet,final boolean isViaNet) {
        List<ComparableContact> comparableContacts = new ArrayList<ComparableContact>();
        for (ContactImpl contact : mContacts) {
            if(contact != null){
                IYWContactProfileCallback contactProfileCallback = WXAPI.getInstance().getContactService().getContactProfileCallback();
                IYWContact customContact = contactProfileCallback.onFetchContactInfo(contact.getUserId());
                ComparableContact comparableContact;
                if(TextUtils.isEmpty(contact.getAvatarPath()) && customContact != null && !TextUtils.isEmpty(customContact.getAvatarPath())){
                    comparableContact = new ComparableContact(contact.getShowName(), contact.getUserId(), customContact.getAvatarPath(), contact.getAppKey());
                }
                else
                    comparableContact = new ComparableContact(contact.getShowName(), contact.getUserId(), contact.getAvatarPath(), contact.getAppKey());

                if(TextUtils.isEmpty(contact.getShowName())){
                    comparableContact.setShowName(contact.getUserId());
                }

                if(contactProfileCallback != null
                        && customContact != null
                        && contact.getUserId().equals(contact.getShowName())){
                    comparableContact.setShowName(customContact.getShowName());
                }

                comparableContact.generateSpell();
                comparableContacts.add(comparableContact);
            }
        }
        if (comparableContacts != null) {
            // Sorts an array copy by ComparableContact's natural ordering, off the UI thread.
            // Arrays.asList wraps that array, and its entries are copied into the shared list.
            final ComparableContact[] sortArray = new ComparableContact[comparableContacts.size()];
            comparableContacts.toArray(sortArray);
            Arrays.sort(sortArray);
            final List<ComparableContact> sortedList = Arrays.asList(sortArray);
            // 在主线程刷新列表
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sortedList != null) {
                        mComparableContacts.clear();
                        mComparableContacts.addAll(sortedList);
                    }

                    // The map is refreshed before the online sync, which needs it to resolve
                    // results. The tribe filter runs last because it removes entries from the
                    // freshly filled list.
                    addContactsToMap();
                    if(enableSyncContactOnlineStatus()
                            && mComparableContacts.size() > 0){
                        syncContactsOnlineStatus();
                    }

                    // The cache path in IOGetContacts also passes true here, so every completed
                    // load writes the list back to the SDK cache and database.
                    if(isViaNet){
                        asynchronousSyncNetToDB(mComparableContacts);
                    }
                    // Search candidates are replaced with the new sorted list, so search never
                    // shows removed contacts.
                    mFilter.clear();
                    mFilter.addSearchList(sortedList);
                    mContactsAdapter.updateIndexer();
                    mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
                    if(mIsTribeOP){
                        initInviteTribeMemberList();
                    }
                }
            });
        }
    }

    /**
     * ISV syncs asynchronously, reads the cache in the callback, and reports from there. TB reads
     * from the contact manager synchronously. The returned mContacts is whatever it held at
     * return; for ISV that is the previous load.
     */
    public List<ContactImpl> netIOGetContacts(final boolean forceViaNet){
            if(appType == ISV){
                getContactService().syncContacts(new IWxCallback(){

                    @Override
                    public void onSuccess(Object... result) {
                        List<IYWDBContact> contactList = getContactService().getContactsFromCache();
                        ArrayList<ContactImpl> contacts = new ArrayList<ContactImpl>();
                        for (IYWDBContact contact : contactList){
                            ContactImpl ycontact = new ContactImpl(contact.getShowName(), contact.getUserId(), contact.getAvatarPath(), "", contact.getAppKey());
                            contacts.add(ycontact);
                        }
                        onGetContactsSuccess(contacts, forceViaNet, true);
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        onGetContactsFail();
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }
            else if(appType == TB){
                List<ContactImpl> contacts = getTBContacts();
                onGetContactsSuccess(contacts, forceViaNet,true);
            }
        return mContacts;
    }
    /**
     * Both callbacks ignore the result. The addAll compiles because ComparableContact is a subtype
     * of IYWDBContact.
     */
    public void asynchronousSyncNetToDB(List<ComparableContact> contactList){
        IWxCallback callback = new IWxCallback(){

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(Object... result) {

            }

            @Override
            public void onError(int code, String info) {

            }
        };
        List<IYWDBContact> contactList1 = new ArrayList<>();
        contactList1.addAll(contactList);
        WXAPI.getInstance().getContactService().asynchronousSyncContactsToCacheAndDB(contactList1,callback);
    }

    /**
     * Converts SDK cache entries synchronously, passing an empty signature for each.
     */
    public List<ContactImpl> cacheIOOrDBIOGetContacts(){
        ArrayList<ContactImpl> contacts_test = new ArrayList<ContactImpl>();
        List<IYWDBContact> contactList = WXAPI.getInstance().getContactService().getContactsFromCache();
        for (IYWDBContact contact : contactList){
            ContactImpl ycontact = new ContactImpl(contact.getShowName(), contact.getUserId(), contact.getAvatarPath(), "",contact.getAppKey());
            contacts_test.add(ycontact);
        }
        return contacts_test;
    }
    /**
     * true takes the network path, whose result arrives later through onGetContactsSuccess. false
     * reads the cache and processes it immediately on the calling thread.
     */
    public void IOGetContacts(final boolean forceViaNet) {
        boolean isViaNet = true ;
        if (forceViaNet) {
            netIOGetContacts(forceViaNet);
        } else {
            List<ContactImpl> contacts = cacheIOOrDBIOGetContacts();
            onGetContactsSuccess(contacts, forceViaNet,isViaNet);
        }
    }


    private TextView tv_fannum;
    private RelativeLayout rl_friendnum;
    private TextView tv_friendnum;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;
    private BaseAdvice baseAdviceUI = AdviceObjectInitUtil.initAdvice(PointCutEnum.CONTACTS_UI_POINTCUT, this);
    private BaseAdvice baseAdviceOP = AdviceObjectInitUtil.initAdvice(PointCutEnum.CONTACTS_OP_POINTCUT, this);

    /**
     * Installs the custom title from getCustomContactsFragmentTitle. Its img_audio view, looked up
     * by name, gets the animation, and clicking it opens the card detail page chosen by the show
     * type (0 or not). When there is no custom title, a default bar is styled instead. In either
     * mode with selection, the bar is hidden.
     */
    private void initTitle() {
        RelativeLayout title = (RelativeLayout) mView.findViewById(R.id.title_bar);
        View mTitleView = getCustomContactsFragmentTitle();
        // The try covers a custom title that is null or lacks img_audio; imgAudio and
        // animationDrawable may then stay null.
        try {
             imgAudio = (ImageView) mTitleView.findViewById(ResourceLoader.getIdByName(mContext, "id", "img_audio"));
            imgAudio.setImageResource(R.drawable.audio_anim);
            animationDrawable = (AnimationDrawable) imgAudio.getDrawable();

            imgAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (PlayMusicService.getShowType() == 0) {
                        intent = new Intent(getActivity(), CardDetailsActivity.class);
                    } else {
                        intent = new Intent(getActivity(), NewCardDetailActivity.class);
                    }
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mTitleView != null && title != null) {
            title.setVisibility(View.VISIBLE);
            title.removeAllViews();
            title.addView(mTitleView, mTitleView.getLayoutParams());
        } else {
            TextView titleView = (TextView) mView.findViewById(R.id.title_self_title);
            TextView backButton = (TextView) mView.findViewById(R.id.left_button);
            backButton.setVisibility(View.GONE);
            // Default bar: back button hidden, fixed background color, white "contacts" title,
            // right button kept invisible.
            title.setBackgroundColor(Color.parseColor("#00b4ff"));
            titleView.setTextColor(Color.WHITE);
            titleView.setText(R.string.contacts);
            title.setVisibility(View.VISIBLE);

            TextView rightBtn = (TextView) mView.findViewById(R.id.right_button);
            rightBtn.setTextColor(Color.WHITE);
            rightBtn.setText(R.string.contacts);
            rightBtn.setVisibility(View.INVISIBLE);
        }
        if (mIsTribeOP || mIsSendCard) {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each badge only when its stored count is positive, using the counts saved by
     * PushMessageEngine.
     */
    private void initRedDot() {
        PushMessageEngine pushMessageEngine = new PushMessageEngine();
        if (pushMessageEngine.getFollower() > 0) {
            rl_fannum.setVisibility(View.VISIBLE);
            tv_fannum.setText(pushMessageEngine.getFollower() + "");
        }
        if (pushMessageEngine.getFriend() > 0) {
            rl_friendnum.setVisibility(View.VISIBLE);
            tv_friendnum.setText(pushMessageEngine.getFriend() + "");
        }
    }

    /**
     * Shared engine used by onClick to reset counts and by the follower event to read the count.
     */
    private PushMessageEngine pushMessageEngine = new PushMessageEngine();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_group:
                goToGroupPage();
                break;
            case R.id.layout_banji:
                goToBanjiPage();
                break;
            case R.id.aliwx_search_layout:
                mSearcherStateManager.onClick(v);
                break;
            case R.id.aliwx_cancel_search:
                mSearcherStateManager.onClick(v);
                break;
            case R.id.layout_new_friend:
                rl_friendnum.setVisibility(View.INVISIBLE);
                pushMessageEngine.saveFriend(0);
                EventBus.getDefault().post(new UnAddFriendEvent(0));
                goToFriendPage();
                break;
            case R.id.layout_following:
                goToFollowingPage();
                break;
            case R.id.layout_fans:
                pushMessageEngine.saveFollowers(0);
                rl_fannum.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new AddFollowersEvent(0));
                goToFansPage();
                break;
        }
    }

    private void goToFriendPage() {
        Intent intent = new Intent(getActivity(), NewFriendsActivity.class);
        startActivity(intent);
    }

    private void goToFollowingPage() {
        Intent intent = new Intent(getActivity(), MyFollowingActivity.class);
        startActivity(intent);
    }

    private void goToFansPage() {
        Intent intent = new Intent(getActivity(), MyFansActivity.class);
        startActivity(intent);
    }

    private void goToGroupPage() {
        Intent intent = new Intent(getActivity(), TribeActivity.class);
        startActivity(intent);
    }

    private void goToBanjiPage() {
        Intent intent = new Intent(getActivity(), ClassesMyGroupActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(parent == mSearchListView){
                if(position >= 0){
                    if(position < mSearchContactList.size())
                    {
                        ISearchable searchable = mSearchContactList.get(position);
                        if(searchable != null && searchable instanceof ComparableContact)
                        {
                            ComparableContact mIYWContact = (ComparableContact)mSearchContactList.get(position);
                            if(mIYWContact != null)
                            {
                                if(mContactsAdapter.getShowCheckBox()){
                                    handleOnUserClick(view, mIYWContact);
                                }
                                else
                                    handleOnUserClick(mIYWContact);
                            }
                        }
                    }
                }
            }
            else if(parent == mListView){
                int realPosition = position - mListView.getHeaderViewsCount();
                if(realPosition >= 0 && mComparableContacts != null && realPosition < mComparableContacts.size())
                {
                    if(realPosition >= 0){
                        IYWContact contact = mComparableContacts.get(realPosition);
                        if (contact != null && contact instanceof ComparableContact){
                            ComparableContact userInfo = mComparableContacts.get(realPosition);
                            if(userInfo != null){
                                if(mContactsAdapter.getShowCheckBox()){
                                    handleOnUserClick(view, userInfo);
                                }
                                else {
                                    handleOnUserClick(userInfo);
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Checkbox mode: the adapter toggles the row's selection from the clicked view.
     */
    public void handleOnUserClick(View checkBox, ComparableContact mIYWContact) {
        mContactsAdapter.onItemClick(checkBox, mIYWContact);
    }
    /**
     * Normal mode: the click is handed to onListItemClick, and its result is not used.
     */
    public void handleOnUserClick(ComparableContact mIYWContact) {
        if(!onListItemClick(mIYWContact)){
        }
    }

    /**
     * Groups the search panel behavior. It works on the outer fragment's fields directly and uses
     * context only as the click, scroll and item-click listener.
     */
    public class SearcherStateManager {

        private ContactsFragment context;

        public SearcherStateManager(ContactsFragment context) {
            this.context = context;
        }

        /**
         * Wires the query box, cancel button, panel and search list. The panel is hidden in
         * selection modes, so there search is never shown.
         */
        private void initSearchListView() {
            mSearchText = (EditText) mView.findViewById(R.id.aliwx_search_key);
            mSearchText.addTextChangedListener(new SearchTextChangeWatcher());
            mCancelBtn = (TextView) mView.findViewById(R.id.aliwx_cancel_search);
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setOnClickListener(context);

            mSearchContactsLayout = mView.findViewById(R.id.aliwx_search_contacts_layout);
            mSearchContactsLayout.setOnClickListener(context);
            if(mIsTribeOP || mIsSendCard){
                mSearchContactsLayout.setVisibility(View.GONE);
            }
            mSearchListView = (ListView) mView.findViewById(R.id.aliwx_search_contacts_listview);
            mSearchListView.setAdapter(mSearchAdapter);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(context);
            mSearchListView.setOnItemClickListener(context);
            // Any touch on the search list hides the keyboard. With an empty query the panel
            // closes and the touch is consumed; with a query the touch passes on so rows can be
            // clicked.
            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyBoard();
                    String searchWord = mSearchText.getText().toString();
                    if (TextUtils.isEmpty(searchWord)) {
                        hideSearch();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        /**
         * Restores the header search row at once and shows the letter index again after 100 ms.
         */
        private void hideSearch() {
            mSearchContactsLayout.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            hideKeyBoard();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLetterView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }

        /**
         * Filters on the full current text. The search adapter refreshes only when the filter
         * reports completion.
         */
        private void searchFriends() {
            if (mSearchText != null) {
                String searchWord = mSearchText.getText().toString();
                mFilter.filter(searchWord, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int size) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }
        }

        private void showKeyBoard() {
            View v = mContext.getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, 0); // 调出软键盘
            }
        }

        protected void hideKeyBoard() {
            View v = mContext.getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
            }
        }

        /**
         * Opening search scrolls item 0 up by headBarHeight, clears the query (which fires the
         * watcher and re-filters with an empty string), focuses the box and hides the letter
         * index.
         */
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.aliwx_search_layout) {
                mListView.setSelectionFromTop(0,- headBarHeight);
                mSearchContactsLayout.setVisibility(View.VISIBLE);
                mSearchText.setText("");
                mSearchText.requestFocus();
                mSearchContactsLayout.invalidate();
                mSearchAdapter.notifyDataSetChanged();
                mSearchLayout.setVisibility(View.GONE);
                mLetterView.setVisibility(View.INVISIBLE);
                showKeyBoard();
            } else if (id == R.id.aliwx_cancel_search) {
                hideSearch();
            }
        }

        /**
         * Every edit re-runs searchFriends with the whole current text.
         */
        private class SearchTextChangeWatcher implements TextWatcher {
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    mSearchContactsLayout.setBackgroundColor(getResources().getColor(R.color.aliwx_common_bg_color));
                } else {
                    mSearchContactsLayout.setBackgroundColor(getResources().getColor(R.color.aliwx_common_bg_color));
                }
                searchFriends();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        }
    }

    /**
     * Drives the side letter bar: jumping to sections, a debounced avatar load and a transient
     * overlay letter.
     */
    public class LetterIndexerStateManager {
        private ContactsFragment context;

        public LetterIndexerStateManager(ContactsFragment context) {
            this.context = context;
        }

        private void initLetterView() {
            mLetterView = (LetterListView) mView.findViewById(R.id.aliwx_friends_letter);
            mLetterView.setVisibility(View.VISIBLE);
            mLetterView.setOnTouchingLetterChangedListener(new LetterListViewListener());
            mOverlay = (TextView) mView.findViewById(R.id.aliwx_friends_overlay);
        }

        private class LetterListViewListener
                implements com.alibaba.mobileim.fundamental.widget.LetterListView.OnTouchingLetterChangedListener {

            @Override
            public void onTouchingLetterChanged(final String s) {
                if (mContactsAdapter != null) {
                    if (TextUtils.isEmpty(s)) {
                        mListView.setSelectionFromTop(0, headBarHeight);//searchPanner的高度
                    } else {
                        int position = mContactsAdapter.getSectionForAlpha(s);
                        if (position >= 0) {
                            position = mContactsAdapter.getPositionForSection(position);
                            if (position >= 0) {
                                mListView.setSelectionFromTop(position + mListView.getHeaderViewsCount(), headBarHeight);//searchPanner的高度
                            }
                        }
                    }
                    mHandler.removeCallbacks(mLoadAvatar);
                    mHandler.postDelayed(mLoadAvatar, 200);

                    if (TextUtils.isEmpty(s)) {
                        mOverlay.setText(R.string.aliwx_friend_search);
                    } else {
                        mOverlay.setText(s);
                    }
                    mOverlay.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(mOverlayGone);
                    mHandler.postDelayed(mOverlayGone, 1500);
                }
            }
        }

        private Runnable mOverlayGone = new Runnable() {
            @Override
            public void run() {
                mOverlay.setVisibility(View.GONE);
            }
        };

        private Runnable mLoadAvatar = new Runnable() {
            @Override
            public void run() {
                mContactsAdapter.loadAsyncTask();
            }
        };
    }

    /**
     * Plain value holder for a contact. Fields default to empty strings and status 0 until the
     * constructor overwrites them. The signature argument is not kept.
     */
    public static class ContactImpl implements IYWContact {
        public ContactImpl(String showName, String userId, String avatarPath, String signature, String appKey) {
            this.showName = showName;
            this.userid = userId;
            this.avatarPath = avatarPath;
            this.appKey = appKey;
        }

        public void setOnlineStatus(int status){
            this.status = status;
        }

        @Override
        public String getUserId() {
            return userid;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }

        @Override
        public String getAvatarPath() {
            return avatarPath;
        }

        @Override
        public String getShowName() {
            return showName;
        }
        public int getOnlineStatus(){
            return status;
        }

        private String userid = "";
        private String appKey = "";
        private String avatarPath = "";
        private String showName = "";

        private int status = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        if ((paramInt == 0) && (this.mContactsAdapter != null)) {
            this.mContactsAdapter.loadAsyncTask();
        }
    }

    private View mProgress;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mMaxVisibleCount = visibleItemCount <= mMaxVisibleCount ? mMaxVisibleCount : visibleItemCount;
        if (mContactsAdapter != null) {
            mContactsAdapter.setMaxVisibleCount(mMaxVisibleCount);
        }
    }

    /**
     * Puts each displayed contact under a key built from its userId and appKey, matching the keys
     * the online-status result uses.
     */
    public void addContactsToMap(){
        Iterator<ComparableContact> contactIter = mComparableContacts.iterator();
        while(contactIter.hasNext()){
            ComparableContact contact = contactIter.next();
            YWAppContactImpl yWAppContactImpl = YWContactFactory.createAPPContactImpl(contact.getUserId(), contact.getAppKey());
            mComparableContactsMap.put(yWAppContactImpl, contact);
        }
    }

    public IYWContact getContactFromMap(YWAppContactImpl key){
        return mComparableContactsMap.get(key);
    }

    private static final int ISV = 1;
    private static final int TB = 2;
    private final String APP_KEY_TEST = "4272";

    /**
     * A non-empty prefix from the current app key that is an ali-group account prefix selects TB.
     * Everything else, including an empty prefix, selects ISV.
     */
    public void judgeAppType(){
        String appKey = WXAPI.getInstance().getCurrentUserAppkey();
        String prefix = AccountInfoTools.getPrefix(appKey);
        if(!TextUtils.isEmpty(prefix) && AccountUtils.isAliGroupAccount(prefix)){
            appType = TB;
        }
        else
            appType = ISV;
    }
    private List<String> mTBContactUserids = new ArrayList<String>();
    /**
     * Converts the contact manager's list and rebuilds mTBContactUserids from each contact's lid,
     * which syncTBContactsInfo uses.
     */
    private List<ContactImpl> getTBContacts(){
        ArrayList<ContactImpl> contacts_test = new ArrayList<ContactImpl>();
        List<Contact> contacts = WXAPI.getInstance().getContactManager().getContacts(4096);
        mTBContactUserids.clear();
        if(contacts != null && contacts.size() > 0){
            for (Contact contact : contacts){
                ContactImpl ycontact = new ContactImpl(contact.getShowName(), contact.getUserId(), contact.getAvatarPath(), "", contact.getAppKey());
                contacts_test.add(ycontact);
                mTBContactUserids.add(contact.getLid());
            }
        }
        return contacts_test;
    }

    /**
     * Requests contact info for the collected lids and refreshes the adapter on success. It does
     * nothing when no lids were collected.
     */
    private void syncTBContactsInfo() {
        if (mTBContactUserids.size() > 0) {
            WXAPI.getInstance().loadContactInfo(mTBContactUserids, new IWxCallback() {
                @Override
                public void onSuccess(Object... result) {
                    mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int code, String info) {
                }
            });
        }
    }
    /**
     * Adds into the child container. executePendingTransactions makes the fragment attached by the
     * time this returns.
     */
    public void addFragment(Fragment fragment, boolean addToBackstack) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (addToBackstack) {
            ft.addToBackStack(null);
        }
        ft.add(R.id.aliwx_fragment_contacts, fragment);
        ft.commit();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * true pops the whole child back stack (null name with INCLUSIVE); false pops only the top
     * entry.
     */
    public void finish(boolean signal) {
        if (signal) {
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getChildFragmentManager().popBackStack();
        }
    }

    public ContactsAdapter getContactsAdapter(){
        return mContactsAdapter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Fetches the members of the tribe_id from the arguments and removes every displayed contact
     * whose userId and appKey both match a member. For example, members {a, b} and contacts {a, c}
     * leave only c. Matches are collected in the callback, and removal is posted to mHandler so
     * the shared list changes on its thread.
     */
    public void initInviteTribeMemberList(){
        final Bundle args = getArguments();
        long tribeId = args.getLong("tribe_id");
        IYWTribeService tribeService = WXAPI.getInstance().getTribeService();

        tribeService.getMembers(new IWxCallback(){
            @Override
            public void onError(int code, String info) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(Object... result) {
                List<YWTribeMember> memberList = (List<YWTribeMember>)result[0];
                if(memberList != null && memberList.size() > 0){
                    final ArrayList<ComparableContact> deleteList = new ArrayList<ComparableContact>();

                    Iterator<YWTribeMember> memberIter = memberList.iterator();
                    while(memberIter.hasNext()){
                        YWTribeMember member = memberIter.next();
                        Iterator<ComparableContact> contactIter = mComparableContacts.iterator();
                        while(contactIter.hasNext()){
                            ComparableContact contact = contactIter.next();
                            if(contact.getUserId().equals(member.getUserId()) && contact.getAppKey().equals(member.getAppKey())){
                                deleteList.add(contact);
                            }
                        }
                    }
                    mHandler.post(new Runnable(){
                        @Override
                        public void run() {
                            Iterator<ComparableContact> contactIter = deleteList.iterator();
                            while(contactIter.hasNext()){
                                ComparableContact contact = contactIter.next();
                                mComparableContacts.remove(contact);
                            }
                            mContactsAdapter.notifyDataSetChangedWithAsyncLoad();
                        }

                    });
                }
            }
        }, tribeId);


    }
    @Override
    public void onNewContact(IYWContact[] addedContact) {
        if(addedContact != null && addedContact.length > 0){
            IOGetContacts(false);
        }
    }

    @Override
    public void onDeleteContact(String[] deletedContact) {
        if(deletedContact != null && deletedContact.length > 0){
            IOGetContacts(false);
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onChange(int iChangeCode) {
        if(iChangeCode != 0){
            if(mListView != null && mListView.getVisibility() == View.VISIBLE){
                IOGetContacts(false);
            }
        }
    }

    @Override
    public void onItemClick() {
        if(getActivity() != null){
            InviteTribeMemberActivity activity = (InviteTribeMemberActivity)getActivity();
            activity.onItemClick();
        }
    }


}
