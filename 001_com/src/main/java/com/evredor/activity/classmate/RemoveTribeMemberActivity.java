/*
 * Shows the members of one tribe, lets the user pick members from the full list or from a search
 * overlay, and sends the picked ids to the server to remove them from the tribe. Members load
 * twice: first through the IM tribe service's `getMembers`, then again through
 * `getMembersFromServer`. Both results pass through `handler` to `onSuccessGetMembers`, which
 * drops the logged-in user, refills `mList` and rebuilds the search filter. Picks from either list
 * arrive in the two `onItemClick`-style callbacks. Those callbacks keep `mSelectedMembers`, the
 * horizontal strip adapter, the search adapter and the main adapter in step by user id. The done
 * button sends the main adapter's selected ids to `user_leave`.
 */
package com.evredor.activity.classmate;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.WXTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.im.MemberRecyclerAdapter;
import com.evredor.adapter.im.RemoveTribeMemberAdapter;
import com.evredor.adapter.im.SearchAdapter;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.FullyLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the click listener for its own views and for both item adapters. The list-view
 * listener stubs further down do nothing.
 */
public class RemoveTribeMemberActivity extends BaseActivity implements
        View.OnClickListener,RemoveTribeMemberAdapter.onItemClickListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        AbsListView.OnScrollListener,
        SearchAdapter.onItemClickListener {

    private static final String TAG = "RemoveTribeMemberActivity";
    /**
     * `what` code for messages that carry a member list to `handler`.
     */
    private static final int UPDATE_DATAS = 0x01;
    /**
     * Operation codes passed back by `RemoveTribeMemberAdapter` and `SearchAdapter`: 0 removes a
     * member from the selection and 1 adds one.
     */
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;


    /**
     * Backs `mListView` over `mList` and keeps its own set of selected user ids; `checkDatas`
     * reads that set.
     */
    private RemoveTribeMemberAdapter adapter;
    private ImageView imgBack;
    private EditText searchEditText;
    private TextView tvDone;
    private RecyclerView rvMember;
    private ListView mListView,mSearchListView;
    private KuyuApplication app;
    private User user;
    private ThreadPoolExecutor executor;
    private YWIMKit mIMKit;
    private IYWTribeService mTribeService;
    private long mTribeId;
    private LinearLayout mSearchLayout;
    /**
     * Built in `initStateManagers`, before `initView` needs it.
     */
    private SearcherStateManager mSearcherStateManager;
    private SearchAdapter mSearchAdapter;
    private SearchFilter mFilter;
    private MemberRecyclerAdapter rvAdapter;

    /**
     * Bound to the main looper and used only by `refreshAdapter` to post list refreshes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The same instance is handed to `adapter` in `initView`, so `onSuccessGetMembers` changes its
     * contents in place with `clear` and `addAll` instead of replacing it.
     */
    private List<YWTribeMember> mList = new ArrayList<YWTribeMember>();
    /**
     * Members picked so far, in pick order; it feeds the horizontal strip through
     * `rvAdapter.setList`.
     */
    private List<YWTribeMember> mSelectedMembers = new ArrayList<>();
    /**
     * Only the strip adapter's starting list; after the first pick the strip shows
     * `mSelectedMembers` instead.
     */
    private List<YWTribeMember> mRecyclerMembers = new ArrayList<>();
    /**
     * Shared by `mSearchAdapter` and `mFilter`, both built on it in `initSearchAdapters`. The
     * search list's item click looks positions up in it.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<ISearchable>();
    /**
     * Set by `checkDatas` right before `userQuitTribe` sends it, so it holds the ids from the
     * latest done tap.
     */
    private List<String> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_remove_tribe_member);
        // The order matters. `initView` calls `mSearcherStateManager.initSearchListView`, which
        // needs both the state manager and `mSearchAdapter`. `getTribeMembers` needs
        // `mTribeService` and `mTribeId` from `initData`.
        initStateManagers();
        initSearchAdapters();
        initData();
        initView();
        getTribeMembers();
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        mTribeService = mIMKit.getTribeService();
        // If the intent has no `tribe_id` extra, the id is 0 and every later call uses tribe 0.
        mTribeId = getIntent().getLongExtra("tribe_id", 0);
    }

    private void initView() {
        // The strip of picked members scrolls horizontally above the full list.
        rvMember = (RecyclerView) findViewById(R.id.rv_student);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAdapter = new MemberRecyclerAdapter(mRecyclerMembers, this);
        rvMember.setAdapter(rvAdapter);
        rvMember.setLayoutManager(linearLayoutManager);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.member_list);
        adapter = new RemoveTribeMemberAdapter(this, mList);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        // Hands the tapped member and its row view to the adapter. This activity is registered as
        // that adapter's listener just above.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                YWTribeMember member = mList.get(position);
                adapter.onItemClick(view, member, position);
            }
        });
        searchEditText = (EditText) findViewById(R.id.et_search);
        // Returns false so the EditText still handles the touch itself, for focus and cursor,
        // after the search overlay opens.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mSearcherStateManager.onClick(view);
                return false;
            }
        });
        View searchLayout = findViewById(R.id.search_layout);
        // Tapping the search bar area opens the same overlay as touching the text field.
        searchLayout.setOnClickListener(this);
        mSearcherStateManager.initSearchListView();
        mSearchLayout = (LinearLayout) findViewById(R.id.aliwx_search_contacts_layout);
    }

    @Override
    protected void onResume() {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Nothing is sent unless the main adapter reports at least one selected id.
            case R.id.tv_done:
                checkDatas();
                break;
            case R.id.search_layout:
                mSearcherStateManager.onClick(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int opType, YWTribeMember contact, int position) {
        switch (opType) {
            case OP_REMOVE:
                // `List.remove` matches by `equals`; if the contact is not in the list, the list
                // stays the same but both adapters still drop its id.
                mSelectedMembers.remove(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.removeSelectedMembers(contact.getUserId());
                adapter.removeSelectedMembers(contact.getUserId());
                adapter.notifyDataSetChanged();
                if (mSelectedMembers != null && mSelectedMembers.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD:
                mSelectedMembers.add(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.addSelectedMembers(contact.getUserId());
                adapter.addSelectedMembers(contact.getUserId());
                adapter.notifyDataSetChanged();
                if (mSelectedMembers != null && mSelectedMembers.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchedItemClick(int opType, YWTribeMember contact) {
        switch (opType) {
            case OP_REMOVE:
                mSelectedMembers.remove(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.removeSelectedMembers(contact.getUserId());
                adapter.removeSelectedMembers(contact.getUserId());
                adapter.notifyDataSetChanged();
                if (mSelectedMembers != null && mSelectedMembers.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD:
                mSelectedMembers.add(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.addSelectedMembers(contact.getUserId());
                adapter.addSelectedMembers(contact.getUserId());
                adapter.notifyDataSetChanged();
                if (mSelectedMembers != null && mSelectedMembers.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void checkDatas() {
        // The ids come from the main adapter's set, not from `mSelectedMembers`. A search pick
        // counts because `onSearchedItemClick` also calls `adapter.addSelectedMembers`.
        selectedIds = adapter.getSelectedList();
        if (selectedIds != null && selectedIds.size() > 0) {
            //请求接口
            userQuitTribe();
        }
    }

    private void userQuitTribe() {
        // The progress dialog is closed in both the success and failure paths.
        showProgressDialog();
        // Sends the current user's device id, verify token and user id, the tribe id as a decimal
        // string (tribe 12345 becomes "12345") and the selected ids.
        RestClient.getApiService().user_leave(user.getDeviceid(), user.getVerify(), user.getUserId(), ""
                +mTribeId, selectedIds, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> result, Response response) {
                        closeProgressDialog();
                        // The screen closes after the request succeeds, and the progress
                        // dialog is closed first. On failure the screen stays open.
                        finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                        Toast.makeText(RemoveTribeMemberActivity.this, R.string.fail_request, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getTribeMembers() {
        // Takes the member list from the tribe service first, then asks the server for a newer
        // one. Both results are funnelled through `handler`, so the list work happens on the
        // thread that owns `handler`.
        mTribeService.getMembers(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                Message message = handler.obtainMessage();
                message.what = UPDATE_DATAS;
                // The service returns the member list as the first result element.
                message.obj = result[0];
                handler.sendMessage(message);
                // Called on the callback's thread right after the message is queued.
                doPreloadContactProfiles((List<YWTribeMember>) result[0]);
                getMembersFromServer();
            }

            @Override
            public void onError(int i, String s) {
                // On error nothing is shown, and the server fetch is not attempted.
                if (isFinishing()) {
                }
            }

            @Override
            public void onProgress(int i) {
            }
        }, mTribeId);
    }

    private void getMembersFromServer() {
        mTribeService.getMembersFromServer(new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                Message message = handler.obtainMessage();
                message.what = UPDATE_DATAS;
                message.obj = objects[0];
                // The server result is delivered 100 ms later, so it is handled after the earlier
                // update from `getTribeMembers` and replaces it.
                handler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i) {

            }
        }, mTribeId);
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * activity.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPDATE_DATAS: {
                    // The list in `msg.obj` is used as is; `onSuccessGetMembers` may remove an
                    // element from it.
                    onSuccessGetMembers((List<YWTribeMember>) msg.obj);
                }
                default:
                    break;
            }
        }
    };

    private void onSuccessGetMembers(List<YWTribeMember> members) {
        // A null or empty result, or a closing screen, changes nothing. An empty server reply
        // therefore leaves the earlier list on screen.
        if (members == null || isFinishing() || (members != null && members.size() == 0)) {
            return;
        }
        // 设置tribeid
        for (YWTribeMember member : members) {
            ((WXTribeMember) member).setTribeId(mTribeId);
        }

        // 找到自己
        String loginUser = mIMKit.getIMCore().getLoginUserId();
        YWTribeMember self = null;
        for (YWTribeMember member : members) {
            // Matched by user id against the IM login id; only the first match is removed.
            if (member.getUserId().equals(loginUser)) {
                self = member;
                break;
            }
        }
        //remove自己
        if (self != null) {
            // Removing the current user keeps them from being picked for removal.
            members.remove(self);
        }
        // Replaces the contents of the list the adapter already holds instead of swapping in a new
        // list.
        mList.clear();
        mList.addAll(members);
        // Runs the refresh through `mHandler`'s main looper.
        refreshAdapter();
        if (mList != null && mList.size() > 0) {
            // The search index is rebuilt from scratch on each load: `mFilter` is cleared and then
            // refilled with one `ComparableContact` per member.
            List<ISearchable> contacts = new ArrayList<ISearchable>();
            for (YWTribeMember member : mList) {
                ComparableContact mComparableContact = new ComparableContact(
                        member.getShowName(), member.getUserId(),
                        member.getAvatarPath(), member.getAppKey());
                // When a member has no show name, one is built from the user id, app key and tribe
                // nick, so search still has a name to match.
                if (TextUtils.isEmpty(member.getShowName())) {
                    mComparableContact.setShowName(IMUtility.getTribeShowName(
                            member.getUserId(), member.getAppKey(),
                            member.getTribeNick()));
                }
                mComparableContact.generateSpell();
                contacts.add(mComparableContact);
            }
            mFilter.clear();
            mFilter.addSearchList(contacts);
        }
    }
    /**
     * Posts the refresh so the adapter is notified on the main thread whatever thread calls this.
     */
    private void refreshAdapter() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 预取100个人头像或者昵称。
     */
    private void doPreloadContactProfiles(List<YWTribeMember> members) {
        try {
            // Caps the request at the first 100 members. With 250 members, `size` is 100 and ids 0
            // to 99 are sent.
            int size = Math.min(members.size(), 100);
            ArrayList<String> ids = new ArrayList<String>();
            String appKey = null;
            YWTribeMember ywTribeMember = null;
            for (int i = 0; i < size; i++) {
                ywTribeMember = members.get(i);
                // The app key of the first member is used for the whole batch. For an empty list,
                // `ids` stays empty and `appKey` stays null.
                if (appKey == null) {
                    appKey = ywTribeMember.getAppKey();
                }
                ids.add(ywTribeMember.getUserId());
            }
            if (mIMKit != null && mIMKit.getContactService() != null) {
                mIMKit.getContactService().getContactProfileInfos(ids, appKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Maps a search result back to the displayed member by a linear scan of `mList` on user id. It
     * returns null when no member matches, for example after the list was reloaded.
     */
    private YWTribeMember getSelectTribeMember(ComparableContact selectMember) {
        YWTribeMember member = null;
        Iterator<YWTribeMember> iterator = mList.iterator();
        while (iterator.hasNext()){
            member = iterator.next();
            if(member.getUserId().equals(selectMember.getUserId())){
                return member;
            }
        }

        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    /**
     * Must run before `initView`, which calls into the state manager.
     */
    public void initStateManagers() {
        mSearcherStateManager = new SearcherStateManager(this);
    }

    /**
     * The adapter and the filter are built on the same `mSearchContactList` instance.
     */
    public void initSearchAdapters() {
        mSearchAdapter = new SearchAdapter(this, mSearchContactList);
        mSearchAdapter.setOnItemClickListener(this);
        mFilter = new SearchFilter(mSearchContactList);

    }


    /**
     * Drives the search overlay: it opens and hides `mSearchLayout`, reruns the filter on each
     * text change, and maps result taps back to tribe members.
     */
    public class SearcherStateManager {

        private RemoveTribeMemberActivity context;

        public SearcherStateManager(RemoveTribeMemberActivity context) {
            this.context = context;
        }

        /**
         * Needs `searchEditText` and `mSearchAdapter` already set, which holds because `initView`
         * calls it after finding the edit text.
         */
        private void initSearchListView() {
            searchEditText.addTextChangedListener(new SearchTextChangeWatcher());
            // 显示搜索联系人的ListView，默认情况下会被隐藏
            mSearchListView = (ListView) findViewById(R.id.search_list);
            mSearchListView.setAdapter(mSearchAdapter);
            // `OVER_SCROLL_NEVER` exists only from API level 9 onward, hence the version check.
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(RemoveTribeMemberActivity.this);
            mSearchListView.setOnItemClickListener(RemoveTribeMemberActivity.this);
            mSearchListView.setOnItemLongClickListener(RemoveTribeMemberActivity.this);
            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The keyboard is hidden on any touch. The overlay closes, and the touch is
                    // consumed, only while the search text is empty.
                    hideKeyBoard();
                    boolean isConsume = false;
                    String keyword = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        hideSearch();
                        isConsume = true;
                    }
                    return isConsume;
                }
            });

            // This listener replaces the activity listener set a few lines above, so result taps
            // land here.
            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView,
                                        View view, int position, long id) {
                    // `position` indexes `mSearchContactList`, whose entries are
                    // `ComparableContact` objects built in `onSuccessGetMembers`.
                    ComparableContact selectMember = (ComparableContact) mSearchContactList.get(position);
                    YWTribeMember member = getSelectTribeMember(selectMember);
                    // A result with no matching member in `mList` is ignored.
                    if(member!=null){
                        // The search adapter is given the row view and member; this activity is
                        // its listener through `onSearchedItemClick`.
                        mSearchAdapter.onSearchedItemClick(view,member);
                    }

                }
            });
        }

        /**
         * Sets the overlay to GONE, so it takes no layout space, and also hides the keyboard.
         */
        private void hideSearch() {
            mSearchLayout.setVisibility(View.GONE);
            hideKeyBoard();//隐藏输入法面板
        }

        private void searchFriends() {
            if (searchEditText != null) {
                // Empty text is filtered as well, so clearing the field refreshes the result list.
                String word = searchEditText.getText().toString();
                mFilter.filter(word, new Filter.FilterListener() {

                    @Override
                    public void onFilterComplete(int count) {
                        // Refreshes the results only after the filter reports completion.
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();//刷新搜索结果
                    }
                });
            }
        }

        private class SearchTextChangeWatcher implements TextWatcher {

            @Override
            public void afterTextChanged(Editable session) {

                String text = session.toString();
                if (TextUtils.isEmpty(text)) {
                    // Looks up the color by resource name at run time through `ResourceLoader`.
                    mSearchLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(
                            RemoveTribeMemberActivity.this, "color", "aliwx_common_bg_color")));
                } else {
                    mSearchLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(
                            RemoveTribeMemberActivity.this, "color", "aliwx_common_bg_color")));
                }
                // Every edit reruns the search with the full current text.
                searchFriends();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        }

        /**
         * 显示软键盘
         */
        private void showKeyBoard() {
            // Does nothing unless some view has focus, which is why `onClick` requests focus on
            // the search field first.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }

        /**
         * 隐藏键盘
         */
        protected void hideKeyBoard() {
            // Closes the keyboard through the focused view's window token; with no focused view it
            // does nothing.
            View view = RemoveTribeMemberActivity.this
                    .getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /**
         * Opens the overlay. Focus moves to the search field before `showKeyBoard` runs, since
         * that method acts on the focused view.
         */
        public void onClick(View v) {
            mSearchLayout.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            mSearchLayout.invalidate();
            mSearchAdapter.notifyDataSetChanged();
            //显示键盘
            showKeyBoard();

        }

    }
}
