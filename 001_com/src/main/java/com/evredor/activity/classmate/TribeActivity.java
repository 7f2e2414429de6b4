/*
 * Shows the user's group chats (tribes), keeping only those whose IDs appear in a server-side
 * list, with a search overlay and an audio-playback indicator in the title bar. onCreate builds
 * the views, then getDatas either renders cached IDs and tribes at once (and refreshes from the
 * network a second later when online) or shows a loading state and calls getDatasFromServer. That
 * method fetches the allowed IDs over REST, stores them in serverGroupIds, and only then asks the
 * IM tribe service for all tribes. Those tribes replace mList, and updateTribeList rebuilds
 * mRoomsList and the search filter from mList and serverGroupIds. Tapping a row either opens the
 * chat or, when launched for sharing, posts a share event.
 */
package com.evredor.activity.classmate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.fundamental.widget.refreshlist.YWPullToRefreshListView;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.activity.share.MediumAcitivity;
import com.evredor.adapter.im.SearchTribeAdapter;
import com.evredor.adapter.im.TribeAdapter;
import com.evredor.bean.YWTribeBean;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdateTribesEvent;
import com.evredor.bean.im.IMGroupIds;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.NetUtil;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.MultipleStatusView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 部落列表 Activity
 *
 */
public class TribeActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener,
        View.OnClickListener, MultipleStatusView.RetryListerner {
    /**
     * Written to KuyuApplication.curPageName in onCreate.
     */
    public static final String PAGE_NAME = "Y17";
    private static final String TAG = "TribeActivity";
    private IYWTribeService mTribeService;
    private YWIMKit mIMKit;
    private String mUserId;
    private YWPullToRefreshListView mPullToRefreshListView;
    protected static final long POST_DELAYED_TIME = 300;


    private Activity mContext;


    /**
     * Full tribe list as last loaded from cache or the IM service; mRoomsList is the displayed
     * subset derived from it.
     */
    private List<YWTribeBean> mList;

    private ListView mMessageListView;
    private TribeAdapter adapter;
    /**
     * Largest visibleItemCount seen so far in onScroll; it only grows and is handed to the adapter
     * on every scroll callback.
     */
    private int max_visible_item_count = 0;
    private View emptyView;
    private MultipleStatusView msView;
    /**
     * The same instance is given to TribeAdapter in init, so it is always cleared and refilled in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<YWTribeBean> mRoomsList;
    private View mSearchContactsLayout;
    private View mSearchLayout;
    private ListView mSearchListView;
    private EditText mSearchText;
    private TextView mCancelBtn;
    private SearchTribeAdapter mSearchAdapter;
    /**
     * This one list instance is passed to both SearchTribeAdapter and SearchFilter, and the search
     * list's click handler reads from it by position.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<>();
    private SearchFilter mFilter;
    private SearcherStateManager mSearcherStateManager;

    private ImageView imgBack;
    private ImageView imgAudio;
    /**
     * -1 means normal browsing; any other value is forwarded as the page type of the share event
     * when a tribe is tapped.
     */
    private int sharePage;
    /**
     * Held as strings, so updateTribeList matches them against String.valueOf(tribeId).
     */
    private List<String> serverGroupIds = new ArrayList<>();//服务器上群聊ID

    private static final int OPEN_LOADING = 0;
    private static final int LOADING_DATAS = 1;
    private AnimationDrawable animationDrawable;

    private CacheEngine cacheEngine = new CacheEngine();
    private User user;

    /**
     * Ends a pull-to-refresh with a sync-failed message; it checks for null because the list view
     * is only assigned in init.
     */
    private Runnable cancelRefresh = new Runnable() {
        @Override
        public void run() {
            if (mPullToRefreshListView != null) {
                mPullToRefreshListView.onRefreshComplete(false, false, R.string.aliwx_sync_failed);
            }
        }
    };

    /**
     * Lazily takes the tribe service from the IM kit; initData already sets mTribeService, so this
     * path only fetches when that field is still null.
     */
    public IYWTribeService getTribeService() {
        if (mTribeService == null) {
            mIMKit = LoginSampleHelper.getInstance().getIMKit();
            mTribeService = mIMKit.getTribeService();
        }
        return mTribeService;
    }

    private KuyuApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initData, because init and initSearchListView look views up with
        // findViewById.
        setContentView(R.layout.demo_fragment_tribe);
        getIntentData();
        initData();
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    /**
     * 获取Intent中数据
     */
    private void getIntentData() {
        // Falls back to -1 when the extra is missing, which selects the normal open-chat
        // behaviour.
        sharePage = getIntent().getIntExtra("sharePage", -1);//-1 普通groups，其他为分享对象
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mContext = this;
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        mUserId = mIMKit.getIMCore().getLoginUserId();
        // A missing login is only logged; loading continues regardless.
        if (TextUtils.isEmpty(mUserId)) {
            YWLog.i(TAG, "user not login");
        }
        mTribeService = mIMKit.getTribeService();
        // Order matters: the search manager and search adapter/filter must exist before
        // initSearchListView and updateTribeList use them, and getDatas runs last because its
        // cache path renders synchronously.
        initStateManagers();
        initSearchAdapters();
        init();
        initTribeListView();
        mSearcherStateManager.initSearchListView();
        getDatas();
    }

    protected void init() {
        emptyView = findViewById(R.id.empty_layout);
        mSearchLayout = findViewById(R.id.aliwx_search_layout);
        mSearchLayout.setOnClickListener(this);
        // An animation resource of 0 turns off this window's enter and exit animations.
        mContext.getWindow().setWindowAnimations(0);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        initTitle();
        mList = new ArrayList<>();
        mRoomsList = new ArrayList<>();
        // Adapter wraps mRoomsList directly.
        adapter = new TribeAdapter(mContext, mRoomsList);
        mPullToRefreshListView = (YWPullToRefreshListView) findViewById(R.id.message_list);
        mMessageListView = mPullToRefreshListView.getRefreshableView();
        // 下拉刷新取消
        mPullToRefreshListView.setDisableRefresh(true);
    }

    /**
     * 从缓存中获取数据，缓存为空时从服务器获取
     */
    private void getDatas() {
        // The cache path is taken only when cached IDs exist and the cached tribe list is
        // non-empty. For example, IDs cached with an empty tribe list still goes to the loading
        // path.
        final IMGroupIds mIMGroupIds = cacheEngine.getTribeIds();
        List<YWTribeBean> list = cacheEngine.getTribe();
        if (mIMGroupIds != null && list != null && list.size() > 0) {
            updateGroupId(mIMGroupIds);
            updateTribe(list);
            updateTribeList();
            if (NetUtil.isNetworkOk(this)) {
                // The cached data is shown immediately, and LOADING_DATAS triggers a server
                // refresh after 1000 ms; offline, the cached view simply stays.
                handler.sendEmptyMessageDelayed(LOADING_DATAS, 1 * 1000);
            }
        } else {
            // The loading message is queued on the handler, while the REST request starts straight
            // away and completes asynchronously.
            handler.sendEmptyMessage(OPEN_LOADING);
            getDatasFromServer();
        }
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        // 标题
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity; any other type opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(TribeActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(TribeActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // The indicator is managed only when isHasPermission is false. It is visible and
            // animating while music plays, otherwise stopped and invisible. Exceptions are
            // printed, not thrown.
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

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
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


    @Override
    public void onClick(View v) {
        // Both IDs are delegated, and SearcherStateManager.onClick tells them apart again by
        // resolved resource ID.
        switch (v.getId()) {
            case R.id.aliwx_search_layout:
                mSearcherStateManager.onClick(v);
                break;
            case R.id.aliwx_cancel_search:
                mSearcherStateManager.onClick(v);
                break;
        }
    }

    public void initStateManagers() {
        mSearcherStateManager = new SearcherStateManager(this);
    }

    public void initSearchAdapters() {
        mSearchAdapter = new SearchTribeAdapter(this, mSearchContactList, 1);
        mFilter = new SearchFilter(mSearchContactList);
    }

    private void initTribeListView() {
        if (mMessageListView != null) {
            mMessageListView.setAdapter(adapter);
            mMessageListView.setOnItemClickListener(this);
            mMessageListView.setOnScrollListener(this);
        }
    }

    /**
     * 从服務器上获取到所有群聊
     */
    private void getAllTribesFromServer() {
        getTribeService().getAllTribesFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                //通过移动平台获取到的群组信息
                List<YWTribe> tribes = (ArrayList) result[0];
                List<YWTribeBean> lists = new ArrayList<>();
                for (YWTribe tribe : tribes) {
                    YWTribeBean bean = new YWTribeBean();
                    bean.setMemberCount(tribe.getMemberCount());
                    bean.setMsgRecType(tribe.getMsgRecType());
                    bean.setTribeIcon(tribe.getTribeIcon());
                    bean.setTribeId(tribe.getTribeId());
                    bean.setTribeName(tribe.getTribeName());
                    bean.setTribeNotice(tribe.getTribeNotice());
                    bean.setTribeType(tribe.getTribeType().type);
                    lists.add(bean);
                }
                // The display is updated before the cache write, so a failed save is only printed
                // and does not affect what is shown.
                updateTribe(lists);
                updateTribeList();
                if (tribes != null) {
                    try {
                        cacheEngine.saveTribe(lists);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String info) {
                // On error the previous mList is re-rendered against the current serverGroupIds,
                // which getDatasFromServer may just have replaced.
                updateTribeList();
            }
        });
    }

    /**
     * 更新群聊
     *
     * @param newLists
     */
    private void updateTribe(List<YWTribeBean> newLists) {
        // Clears and refills in place so every holder of mList sees the new contents.
        mList.clear();
        mList.addAll(newLists);
    }

    /**
     * 更新群聊列表
     */
    private void updateTribeList() {
        // A tribe is shown only if its type is not CHATTING_TRIBE and its ID string is in
        // serverGroupIds. For example, tribe 123 of a non-chatting type with serverGroupIds
        // ["123"] is shown, while the same ID with the CHATTING_TRIBE type is dropped.
        mRoomsList.clear();
        if (mList.size() > 0) {
            for (YWTribeBean seTribe : mList) {
                if (seTribe.getTribeType() != YWTribeType.CHATTING_TRIBE.type) {
                    if (serverGroupIds.contains(String.valueOf(seTribe.getTribeId()))) {
                        mRoomsList.add(seTribe);
                    }
                }
            }
            //更新搜索名单
            List<ISearchable> contacts = new ArrayList<>();
            // The search index is rebuilt from the displayed rooms only, with the tribe ID string
            // stored as the contact's user ID, which getSelectTribe later matches on.
            ComparableContact mComparableContact = null;
            for (YWTribeBean room : mRoomsList) {
                mComparableContact = new ComparableContact(room.getTribeName(), room.getTribeId() + "", room.getTribeIcon(), "");
                mComparableContact.generateSpell();
                contacts.add(mComparableContact);
            }
            mFilter.clear();
            mFilter.addSearchList(contacts);
            // The search bar appears only when at least one room passed the filter; otherwise the
            // empty view is attached and the bar hidden.
            if (mRoomsList.size() > 0) {
                mSearchLayout.setVisibility(View.VISIBLE);
            } else {
                mMessageListView.setEmptyView(emptyView);
                mSearchLayout.setVisibility(View.GONE);
            }
        } else {
            mMessageListView.setEmptyView(emptyView);
            mSearchLayout.setVisibility(View.GONE);
        }
        // Runs on every path so the adapter always reflects the rebuilt mRoomsList.
        refreshAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header count is subtracted, so taps on headers or out-of-range positions are
        // ignored.
        int headerViewsCount = mMessageListView.getHeaderViewsCount();
        int implIndex = position - headerViewsCount;
        if (implIndex >= 0 && implIndex < mRoomsList.size()) {
            YWTribeBean rbean = mRoomsList.get(implIndex);
            // When sharing, a DoneSelectShareOneEvent (type 1, param type 2, page type sharePage,
            // the tapped tribe's ID) is posted before MediumAcitivity opens; any exception is
            // swallowed.
            if (sharePage == -1) {//-1 普通groups，其他为分享对象
                Intent i = ChattingPageUtils.getTribeChattingActivityIntent(rbean.getTribeId());
                startActivity(i);
            } else {
                //刷新要分享的内容
                try {
                    DoneSelectShareOneEvent event = new DoneSelectShareOneEvent();
                    event.setType(1);
                    event.setParamType(2);
                    event.setPageType(sharePage);
                    event.setTribeId(rbean.getTribeId());
                    EventBus.getDefault().post(event);
                    Intent intent = new Intent(this, MediumAcitivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Linear scan matching the contact's user ID against each room's ID string; returns null when
     * no displayed room matches, for example after mRoomsList was rebuilt.
     */
    private YWTribeBean getSelectTribe(ComparableContact selectMember) {
        YWTribeBean bean = null;
        for (YWTribeBean seTribe : mRoomsList) {
            if (String.valueOf(seTribe.getTribeId()).equals(selectMember.getUserId())) {
                return seTribe;
            }
        }
        return bean;
    }


    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChangedWithAsyncLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Async item loading is deferred until scrolling stops. The search list also uses this
        // listener, so idling it triggers the main adapter too.
        if (scrollState == SCROLL_STATE_IDLE && adapter != null) {
            adapter.loadAsyncTask();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the running maximum, for example values of 5, 8 and then 6 leave it at 8.
        max_visible_item_count = visibleItemCount <= max_visible_item_count ? max_visible_item_count
                : visibleItemCount;
        if (adapter != null) {
            adapter.setMax_visible_item_count(max_visible_item_count);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 定义一个Handler
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OPEN_LOADING:
                    mPullToRefreshListView.setVisibility(View.GONE);
                    msView.show(MultipleStatusView.LOADING);
                    break;
                case LOADING_DATAS:
                    getDatasFromServer();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void retry() {
        // The fetch is posted through the handler after 500 ms, so the cleanup in onDestroy also
        // cancels a pending retry.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatasFromServer();
            }
        }, 500);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning false leaves long presses unconsumed, and the search list is wired to this
        // too.
        return false;
    }

    /**
     * 管理群聊搜索框的显示与搜索
     */
    public class SearcherStateManager {


        /**
         * Used only as the scroll and long-click listener for the search list.
         */
        private TribeActivity context;

        public SearcherStateManager(TribeActivity context) {
            super();
            this.context = context;
        }

        private void initSearchListView() {
            // Views are resolved by resource name through ResourceLoader rather than by generated
            // R IDs.
            mSearchText = (EditText) findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_search_key"));
            mSearchText.addTextChangedListener(new SearchTextChangeWatcher());
            mCancelBtn = (TextView) findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_cancel_search"));
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setOnClickListener(TribeActivity.this);
            mSearchContactsLayout = findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_search_contacts_layout"));
            mSearchContactsLayout.setOnClickListener(TribeActivity.this);
            mSearchListView = (ListView) findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_search_contacts_listview"));
            mSearchListView.setAdapter(mSearchAdapter);
            // setOverScrollMode exists only from API 9.
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(context);
            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The search list has no header offset, so the position indexes
                    // mSearchContactList directly.
                    int implIndex = position;
                    if (implIndex >= 0 && implIndex < mSearchContactList.size()) {
                        ComparableContact selectMember = (ComparableContact) mSearchContactList.get(implIndex);
                        YWTribeBean rbean = getSelectTribe(selectMember);
                        if (rbean != null) {
                            Intent i = ChattingPageUtils.getTribeChattingActivityIntent(rbean.getTribeId());
                            startActivity(i);
                        }
                    }
                }
            });
            mSearchListView.setOnItemLongClickListener(context);
            // Any touch hides the keyboard. With an empty key it also closes the overlay and
            // consumes the touch; otherwise it returns false so scrolling and clicks continue.
            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideKeyBoard();
                    String key = mSearchText.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        hideSearch();
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * Restores the search bar without clearing the typed text; onClick clears it when the
         * overlay reopens.
         */
        private void hideSearch() {
            mSearchContactsLayout.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            hideKeyBoard();
        }

        private void searchFriends() {
            if (mSearchText != null) {
                String key = mSearchText.getText().toString();
                // Filtering runs asynchronously, and the search adapter is refreshed only once the
                // filter reports completion.
                mFilter.filter(key, new Filter.FilterListener() {

                    @Override
                    public void onFilterComplete(int count) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }

                });
            }
        }

        private void showKeyBoard() {
            View view = mContext.getCurrentFocus();
            // Does nothing without a focused view; onClick requests focus on the search field
            // first so one exists.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }

        protected void hideKeyBoard() {
            View view = mContext.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /**
         * Opening clears the text, which fires the watcher and re-filters with an empty key. It
         * then focuses the field, swaps the bar for the overlay and raises the keyboard.
         */
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceLoader.getIdByName(mContext, "id", "aliwx_search_layout")) {
                mSearchContactsLayout.setVisibility(View.VISIBLE);
                mSearchText.setText("");
                mSearchText.requestFocus();
                mSearchContactsLayout.invalidate();
                mSearchAdapter.notifyDataSetChanged();
                mSearchLayout.setVisibility(View.GONE);
                showKeyBoard();
            } else if (id == ResourceLoader.getIdByName(mContext, "id", "aliwx_cancel_search")) {
                hideSearch();
            }
        }

        private class SearchTextChangeWatcher implements TextWatcher {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the filter with the field's full current text.
                String searchTotal = s.toString();
                if (TextUtils.isEmpty(searchTotal)) {
                    mSearchContactsLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(mContext, "color", "aliwx_common_bg_color")));
                } else {
                    mSearchContactsLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(mContext, "color", "aliwx_common_bg_color")));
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
     * Replaces the allowed IDs in place; updateTribeList reads them on its next run.
     */
    private void updateGroupId(IMGroupIds result) {
        serverGroupIds.clear();
        serverGroupIds.addAll(result.getIm_group_ids());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTribesEvent event) {
        getDatasFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering and dropping all handler messages stops delayed LOADING_DATAS or retry
            // runnables from firing after destroy; exceptions are printed.
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从服务器获取可用的群聊信息
     */
    private void getDatasFromServer() {
        // Authenticates with the device ID, verify token and user ID of the user loaded in
        // initData.
        RestClient.getApiService().getIMGroupIds(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<IMGroupIds>() {
            @Override
            public void success(IMGroupIds result, Response response) {
                // The allowed IDs are stored before the tribe fetch starts, so the later
                // updateTribeList filters against the new IDs; a cache failure is ignored.
                msView.closeLoadingView();
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                //更新服务器上的群聊ID
                updateGroupId(result);
                //服务器所获取群聊数据
                getAllTribesFromServer();
                if (result != null) {
                    try {
                        cacheEngine.saveTribeIds(result);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure hides the list and shows the no-network state, whose retry calls
                // retry().
                mPullToRefreshListView.setVisibility(View.GONE);
                msView.show(MultipleStatusView.NO_NET);
            }
        });
    }
}
