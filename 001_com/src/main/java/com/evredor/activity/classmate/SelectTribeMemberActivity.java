/*
 * Lets the user pick contacts, either to add them to an existing group given by the tribe_id extra
 * when isTribe is set, or to create a new group from them. On start it first works out who is
 * preselected: the group's current members fetched from the IM service, or one user named by the
 * userId and appkey extras. Only then does it call init(), which loads contacts from the IM cache
 * at once and again through a network sync 500 ms later. Each load rebuilds a sorted list of
 * ComparableContact rows that feeds the main list and the search filter, with preselected rows
 * marked checked. Picks from either list come back through the two item-click callbacks, which
 * keep deleteList, the member strip, both adapters and the Done button in step; Done sends the
 * chosen ids to the REST service.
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

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWDBContact;
import com.alibaba.mobileim.contact.YWAppContactImpl;
import com.alibaba.mobileim.contact.YWContactFactory;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.im.SelectMemberRecyclerAdapter;
import com.evredor.adapter.im.SelectSearchAdapter;
import com.evredor.adapter.im.SelectTribeMemberAdapter;
import com.evredor.bean.event.ConversationTopEvent;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.FullyLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择部落成员
 */
public class SelectTribeMemberActivity extends BaseActivity implements View.OnClickListener, SelectTribeMemberAdapter.onItemClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, SelectSearchAdapter.onItemClickListener {

    private ListView mListView;
    private ListView mSearchListView;
    /**
     * Bound to the main looper, so runnables posted here, such as the delayed network reload and
     * updateMainListView, run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Sorted rows shown by the main list; each load in initAlphaContacts replaces its whole
     * content on the UI thread.
     */
    private List<ComparableContact> mList = new ArrayList<ComparableContact>();
    /**
     * Backs the search results adapter; mFilter is built over this same list in
     * initSearchAdapters.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<>();
    /**
     * Unsorted contacts from the latest load; doPreloadContactProfiles and initAlphaContacts read
     * from it.
     */
    private List<ContactsFragment.ContactImpl> mContacts = new ArrayList<ContactsFragment.ContactImpl>();

    private SearchFilter mFilter;
    private SearcherStateManager mSearcherStateManager;
    private SelectTribeMemberAdapter adapter;
    private SelectSearchAdapter mSearchAdapter;
    private EditText searchEditText;
    private LinearLayout mSearchLayout;

    /**
     * Indexes the sorted rows by an app contact built from userId and appKey; addContactsToMap
     * only adds and overwrites entries, so a contact loaded twice maps to its newest row.
     */
    private Map<YWAppContactImpl, ComparableContact> mComparableContactsMap = new HashMap<YWAppContactImpl, ComparableContact>();

    /**
     * 已选择的联系人
     */
    private ArrayList<ComparableContact> mSelectedMembers = new ArrayList<>();
    /**
     * Current selection: preselected members plus every row the user picked. When it is non-empty
     * at load time, updateMainListView marks the matching rows checked; the item callbacks show
     * Done while it has entries and hide Done when it is empty.
     */
    private ArrayList<ComparableContact> deleteList = new ArrayList<>();
    private RecyclerView rvMember;
    /**
     * Drives the horizontal strip of chosen members; it is built over mSelectedMembers, and the
     * item callbacks later hand it deleteList through setList.
     */
    private SelectMemberRecyclerAdapter rvAdapter;

    private ImageView imgBack;
    private TextView tvDone;
    private KuyuApplication app;
    private User user;
    /**
     * Filled from adapter.getSelectedList() when Done is pressed and sent as the member list of
     * the REST call.
     */
    private List<String> selectedIds;
    /**
     * Group id from the tribe_id extra, 0 when absent; used both to fetch the current members and
     * as the target of add_members.
     */
    private long mTribeId;

    private ThreadPoolExecutor executor;

    private boolean isTribe;//是否是添加部落成员

    /**
     * Type codes the adapters pass back to onItemClick and onSearchedItemClick.
     */
    public static final int OP_REMOVE = 0;//取消选择
    public static final int OP_ADD = 1;//选择
    /**
     * Message codes for handler, carrying the outcome of fetching the group's members.
     */
    private static final int GET_DATAS_SUCCESS = 1;
    private static final int GET_DATAS_FAILURE = 2;
    private static final String TAG = "SelectTribeMemberActivity";
    public static final String PAGE_NAME = "Y20";

    private String userId;
    private String appkey;

    //获取对方资料
    private YWProfileInfo P2PSelectedProfile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tribe_member);
        // The order matters: the search state manager and search adapter must exist before
        // initView, which calls initSearchListView and binds mSearchAdapter, and initIM must
        // create mContactUserIdSet before any load that initRecylerViewDatas starts reaches
        // onGetContactsSuccess.
        getIntentData();
        initData();
        initStateManagers();
        initSearchAdapters();
        initView();
        initIM();
        initRecylerViewDatas();
        // Records this screen's page name in the application-wide field.
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void getIntentData() {
        // Missing extras give 0, false and null; a null or empty userId or appkey makes getMember
        // skip the preselection fetch.
        mTribeId = getIntent().getLongExtra("tribe_id", 0L);
        isTribe = getIntent().getBooleanExtra("isTribe", false);
        userId = getIntent().getStringExtra("userId");
        appkey = getIntent().getStringExtra("appkey");
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
    }

    private void initView() {
        rvMember = (RecyclerView) findViewById(R.id.rv_student);
        // Chosen members scroll horizontally in their own strip.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAdapter = new SelectMemberRecyclerAdapter(mSelectedMembers, this);
        rvMember.setAdapter(rvAdapter);
        rvMember.setLayoutManager(linearLayoutManager);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvDone = (TextView) findViewById(R.id.tv_done);
        // When adding to an existing group, the Done label is replaced by the OK string; otherwise
        // the layout's text is kept.
        if (isTribe) tvDone.setText(R.string.OK);
        tvDone.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.member_list);
        adapter = new SelectTribeMemberAdapter(SelectTribeMemberActivity.this, mList);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ComparableContact member = mList.get(position);
                // Checked rows ignore taps, so preselected members cannot be dropped from the main
                // list; unchecked ones are handed to the adapter, whose listener, set just above,
                // is this activity.
                if (member != null && !member.isChecked()) {
                    adapter.onItemClick(view, member, position);
                }
            }
        });

        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the search overlay on any touch of the field; returning false leaves the
                // touch to the EditText so it still takes focus and places the cursor.
                mSearcherStateManager.onClick(v);
                return false;
            }
        });
        View searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        // Must run after searchEditText is found, since it attaches the text watcher to it;
        // mSearchLayout, assigned just below, is only read later, when text changes or the overlay
        // opens.
        mSearcherStateManager.initSearchListView();
        mSearchLayout = (LinearLayout) findViewById(R.id.aliwx_search_contacts_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_done:
                checkDatas();
                break;
            case R.id.search_layout:
                mSearcherStateManager.onClick(v);
                break;
            default:
                break;
        }
    }

    private void checkDatas() {
        // Nothing happens when no one is selected: a REST call is made only for a non-empty id
        // list.
        selectedIds = adapter.getSelectedList();
        if (selectedIds != null && selectedIds.size() > 0) {
            // isTribe chooses between adding the ids to group mTribeId and creating a new group
            // from them.
            if (isTribe) {
                submitTribeMember();
            } else {
                addTribeMember();
            }
        }
    }

    private void submitTribeMember() {
        showProgressDialog();
        // On success the screen closes; on failure only the progress dialog closes, so the
        // selection stays and Done can be pressed again.
        RestClient.getApiService().add_members(user.getDeviceid(), user.getVerify(), user.getUserId(),
                mTribeId + "", selectedIds, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> integerIntegerMap, Response response) {
                        SelectTribeMemberActivity.this.finish();
                        closeProgressDialog();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                    }
                });
    }

    private void addTribeMember() {
        showProgressDialog();
        // Creates a group from the selected ids; on success it finishes the screen and then posts
        // ConversationTopEvent(1) on the default EventBus.
        RestClient.getApiService().create(user.getDeviceid(), user.getVerify(), user.getUserId(),
                selectedIds, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> integerIntegerMap, Response response) {
                        SelectTribeMemberActivity.this.finish();
                        closeProgressDialog();
                        EventBus.getDefault().post(new ConversationTopEvent(1));
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Keeps four holders of one selection in step: deleteList, the member strip, and the
     * selected-id sets of both the search and main adapters, so a pick made in one list shows as
     * selected in the other. For example, adding a first member takes deleteList from 0 to 1 entry
     * and shows Done; removing it again brings the count back to 0 and hides Done.
     */
    @Override
    public void onItemClick(int type, ComparableContact member, int position) {
        switch (type) {
            case OP_ADD://选中
                deleteList.add(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.addSelectedMembers(member.getUserId());
                adapter.addSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList == null || deleteList.size() <= 0) {
                    tvDone.setVisibility(View.INVISIBLE);
                } else {
                    tvDone.setVisibility(View.VISIBLE);
                }
                break;

            case OP_REMOVE://取消选择
                // remove relies on ComparableContact's equals and drops only the first matching
                // entry.
                deleteList.remove(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.removeSelectedMembers(member.getUserId());
                adapter.removeSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList == null || deleteList.size() <= 0) {
                    tvDone.setVisibility(View.INVISIBLE);
                } else {
                    tvDone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Required by AdapterView.OnItemClickListener; item clicks in the search list are handled by
     * the anonymous listener set in initSearchListView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Returning false leaves long presses on the search list unhandled.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * The search list registers this activity for scroll callbacks, but scrolling needs no
     * handling.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    //初始化状态管理器
    public void initStateManagers() {
        mSearcherStateManager = new SearcherStateManager(this);
    }

    public void initSearchAdapters() {
        mSearchAdapter = new SelectSearchAdapter(SelectTribeMemberActivity.this, mSearchContactList);
        mSearchAdapter.setOnItemClickListener(this);
        // The filter is created over the list the search adapter displays; each load later refills
        // its source through addSearchList.
        mFilter = new SearchFilter(mSearchContactList);
    }


    //开始获取数据

    /**
     * 当前需要刷新的联系人userid的set集合，判断是否是当前界面需要刷新的联系人
     */
    private Set<String> mContactUserIdSet;
    /**
     * Created in init(); registered in onResume and removed in onPause.
     */
    private IContactProfileUpdateListener mContactProfileUpdateListener;
    /**
     * Reloads contacts from the cache; posted with a 500 ms delay so that a burst of profile
     * updates collapses into one reload.
     */
    private Runnable reindexRunnable;

    public void initIM() {
        // Both objects must exist before any load, since onGetContactsSuccess fills the set and
        // the profile listener posts the runnable.
        mContactUserIdSet = new HashSet<String>();
        reindexRunnable = new Runnable() {
            public void run() {
                IOGetContacts(false);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(SelectTribeMemberActivity.this);
        // Registers for profile updates each time the screen is shown and pairs with the removal
        // in onPause, so updates are handled only while the screen is visible.
        addListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(SelectTribeMemberActivity.this);
        removeListeners();
    }

    /**
     * Last step shared by every preselection path: it loads contacts from the cache at once so the
     * list fills quickly, then posts a network sync on mHandler 500 ms later to refresh them.
     * Callers fill deleteList first, so both loads can mark those rows checked.
     */
    protected void init() {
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
     * 增加联系人变更通知监听
     */
    private void addListeners() {
        // Checks both the SDK instance and its contact service for null, then casts the service to
        // the implementation class to reach addProfileUpdateListener.
        if (WXAPI.getInstance() != null && WXAPI.getInstance().getContactService() != null) {
            ((YWContactManagerImpl) WXAPI.getInstance().getContactService()).addProfileUpdateListener(mContactProfileUpdateListener);
        }
    }

    /**
     * 移除联系人变更通知监听
     */
    private void removeListeners() {
        WXAPI.getInstance().getContactService();
        if (WXAPI.getInstance() != null && WXAPI.getInstance().getContactService() != null) {
            ((YWContactManagerImpl) WXAPI.getInstance().getContactService()).removeProfileUpdateListener(mContactProfileUpdateListener);
        }
    }

    /**
     * 预下载联系人资料（最多100个）
     */
    private void doPreloadContactProfiles(List<ContactsFragment.ContactImpl> contactList) {
        // At most the first 100 contacts are requested: with 250 contacts, entries 0 to 99 are
        // sent. The app key of the first contact is used for the whole batch.
        int maxPreloadCount = Math.min(contactList.size(), 100);
        List<String> preloadContactList = new ArrayList<String>();
        String appkey = null;
        for (int i = 0; i < maxPreloadCount; i++) {
            ContactsFragment.ContactImpl contact = contactList.get(i);
            if (appkey == null) {
                appkey = contact.getAppKey();
            }
            preloadContactList.add(contact.getUserId());
        }
        // No callback is passed, so the result of this request is not read here.
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        if (contactService != null) {
            contactService.getContactProfileInfos(preloadContactList, appkey);
        }
    }

    /**
     * 初始化联系人资料更新监听器
     */
    private void initContactProfileUpdateListener() {

        mContactProfileUpdateListener = new IContactProfileUpdateListener() {
            @Override
            public void onProfileUpdate(String userId, String appKey) {
                // Reacts only to users in the current contact set, and only once both adapters
                // exist. Removing the pending runnable before posting it again restarts the 500 ms
                // wait, so ten updates within half a second cause one reload, run on the handler
                // from WxThreadHandler.
                boolean isFriend = mContactUserIdSet.contains(userId);
                if (isFriend && adapter != null && mSearchAdapter != null) {
                    WxThreadHandler.getInstance().getHandler().removeCallbacks(reindexRunnable);
                    WxThreadHandler.getInstance().getHandler().postDelayed(reindexRunnable, 500);
                }
            }

            // The parameterless form is ignored.
            @Override
            public void onProfileUpdate() {

            }
        };
    }

    // 获取IM的ContactService
    private IYWContactService getContactService() {
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        return contactService;
    }

    public void onGetContactsSuccess(List<ContactsFragment.ContactImpl> localContactList, boolean isForceNetIO, boolean isViaNet) {
        // The list and the id set are replaced, not merged, so a contact missing from the new load
        // no longer triggers a reload when its profile changes.
        mContacts.clear();
        mContacts.addAll(localContactList);
        mContactUserIdSet.clear();
        for (ContactsFragment.ContactImpl contact : localContactList) {
            mContactUserIdSet.add(contact.getUserId());
        }
        // Profile requests go out before the rows are rebuilt.
        doPreloadContactProfiles(mContacts);

        initAlphaContacts(isForceNetIO, isViaNet);
    }

    private void initRecylerViewDatas() {
        // Adding to a group starts from the group's current members; otherwise a single user from
        // the extras may be preselected. Both paths end in init().
        if (isTribe) initInviteTribeMemberList();
        else getMember();
    }

    public void onGetContactsFail() {

    }

    /**
     * 初始化带字母的联系人列表数据
     */
    private void initAlphaContacts(final boolean isForceNetIO, final boolean isViaNet) {
        // Builds and sorts the rows on whichever thread delivered the contacts; only the swap into
        // mList and the refresh of the adapter and filter are posted to the UI thread.
        List<ComparableContact> contactList = new ArrayList<ComparableContact>();
        for (ContactsFragment.ContactImpl contact : mContacts) {
            if (contact != null) {
                // 优先选择通过自定义方式设置的联系人的名称
                IYWContactProfileCallback profileCallback = WXAPI.getInstance().getContactService()
                        .getContactProfileCallback();
                // The custom profile callback may supply an avatar and a name for this user; it is
                // consulted for every contact.
                IYWContact customIYWContact = profileCallback.onFetchContactInfo(contact.getUserId());
                ComparableContact comparableContact = null;
                // 本地头像为空时使用自定义联系人的头像
                if (TextUtils.isEmpty(contact.getAvatarPath()) && customIYWContact != null
                        && !TextUtils.isEmpty(customIYWContact.getAvatarPath())) {
                    // A custom avatar is used only when the local one is empty and the custom one
                    // is not.
                    comparableContact = new ComparableContact(contact.getShowName(), contact.getUserId(),
                            customIYWContact.getAvatarPath(), contact.getAppKey());
                } else {
                    comparableContact = new ComparableContact(contact.getShowName(), contact.getUserId(),
                            contact.getAvatarPath(), contact.getAppKey());
                }

                // An empty display name falls back to the user id, so a contact with no name is
                // listed under its id.
                if (TextUtils.isEmpty(contact.getShowName())) {
                    comparableContact.setShowName(contact.getUserId());
                }

                // When the stored name is just the user id, the custom contact's name replaces it.
                if (profileCallback != null && customIYWContact != null
                        && contact.getUserId().equals(contact.getShowName())) {
                    comparableContact.setShowName(customIYWContact.getShowName());
                }
                // Called once the show name is settled; every row starts unchecked, and
                // updateMainListView later marks the preselected ones.
                comparableContact.generateSpell();
                comparableContact.setIsChecked(false);
                contactList.add(comparableContact);
            }

        }

        // 排序
        if (contactList != null) {
            ComparableContact[] comparableMessages = contactList
                    .toArray(new ComparableContact[contactList.size()]);
            // Sorting uses ComparableContact's natural ordering.
            Arrays.sort(comparableMessages);

            // Arrays.asList gives a fixed-size view of the sorted array; it is only copied into
            // mList and the filter, never resized.
            final List sortList = Arrays.asList(comparableMessages);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (sortList != null) {
                        mList.clear();
                        mList.addAll(sortList);
                    }
                    addContactsToMap();
                    // Rows are written back to the IM cache and database after the cache load as
                    // well as after the network load, because IOGetContacts passes true as
                    // isViaNet on its cache path too.
                    if (isViaNet) {
                        asynchronousSyncNetToDB(mList);
                    }
                    // With preselected members, updateMainListView marks them checked before the
                    // filter and list refresh; otherwise the filter and list refresh straight
                    // away.
                    if (deleteList != null && deleteList.size() > 0) {
                        updateMainListView();
                    } else {
                        mFilter.clear();
                        mFilter.addSearchList(sortList);
                        adapter.notifyDataSetChangedWithAsyncLoad();
                    }
                }
            });
        }

    }


    /**
     * IO获取联系人(直接通过网络接口)
     */
    public List<ContactsFragment.ContactImpl> netIOGetContacts(final boolean forceViaNet) {
        // The sync is asynchronous: the method returns mContacts as it stands now, and the new
        // rows arrive later through onGetContactsSuccess with isViaNet true.
        getContactService().syncContacts(new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                // After the sync, contacts are read back from the cache and converted the same way
                // as in cacheIOOrDBIOGetContacts, with an empty fourth argument.
                List<IYWDBContact> mDBContactList = getContactService().getContactsFromCache();
                List<ContactsFragment.ContactImpl> localContactList = new ArrayList<ContactsFragment.ContactImpl>();
                for (IYWDBContact contact : mDBContactList) {
                    ContactsFragment.ContactImpl localContact = new ContactsFragment.ContactImpl(contact.getShowName(),
                            contact.getUserId(), contact.getAvatarPath(), "", contact.getAppKey());
                    localContactList.add(localContact);
                }
                onGetContactsSuccess(localContactList, forceViaNet, true);
            }

            @Override
            public void onError(int arg0, String arg1) {
                // On failure the current list stays as it is.
                onGetContactsFail();
            }

            @Override
            public void onProgress(int arg0) {

            }
        });
        return mContacts;
    }

    /**
     * 数据库异步IO同步联系人到内存
     */
    public void asynchronousSyncNetToDB(List<ComparableContact> contactsList) {
        IWxCallback callback = new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {

            }

            @Override
            public void onError(int arg0, String arg1) {

            }

            @Override
            public void onProgress(int arg0) {

            }

        };
        // The rows are passed as database contacts, which compiles because ComparableContact is a
        // subtype of IYWDBContact; the callback ignores the outcome.
        List<IYWDBContact> contacts = new ArrayList<IYWDBContact>();
        contacts.addAll(contactsList);

        WXAPI.getInstance().getContactService().asynchronousSyncContactsToCacheAndDB(contacts, callback);
    }

    /**
     * 缓存IO或者区IO数据库获取联系人
     */
    public List<ContactsFragment.ContactImpl> cacheIOOrDBIOGetContacts() {
        List<ContactsFragment.ContactImpl> localContactList = new ArrayList<ContactsFragment.ContactImpl>();
        // Reads the SDK cache synchronously on the calling thread.
        List<IYWDBContact> mDBContactList = WXAPI.getInstance().getContactService().getContactsFromCache();
        for (IYWDBContact contact : mDBContactList) {
            ContactsFragment.ContactImpl localContact = new ContactsFragment.ContactImpl(contact.getShowName(),
                    contact.getUserId(), contact.getAvatarPath(), "", contact.getAppKey());
            localContactList.add(localContact);
        }
        return localContactList;
    }

    public void IOGetContacts(boolean forceNetIO) {
        // forceNetIO true starts a network sync whose data arrives through a callback; false reads
        // the cache and processes it at once. The list that netIOGetContacts returns is not the
        // synced data.
        List<ContactsFragment.ContactImpl> localContactList = new ArrayList<ContactsFragment.ContactImpl>();
        if (forceNetIO) {
            localContactList = netIOGetContacts(forceNetIO);
        } else {
            localContactList = cacheIOOrDBIOGetContacts();
            boolean isViaNet = true;
            onGetContactsSuccess(localContactList, forceNetIO, isViaNet);
        }
    }

    public void addContactsToMap() {
        for (ComparableContact contact : mList) {
            // The key pairs user id with app key, the same pair updateMainListView uses to
            // identify a contact.
            YWAppContactImpl appContact = YWContactFactory
                    .createAPPContactImpl(contact.getUserId(), contact.getAppKey());
            mComparableContactsMap.put(appContact, contact);
        }
    }

    private void onSuccessGetMembers(List<YWTribeMember> list) {
        // A null or empty member list leaves deleteList as it was; either way, init() then loads
        // the contacts.
        if (list != null && list.size() > 0) {
            deleteList.clear();
            for (YWTribeMember ywp : list) {
                ComparableContact member = new ComparableContact(ywp.getShowName(), ywp.getUserId(), ywp.getAvatarPath(), ywp.getAppKey());
                deleteList.add(member);
            }
            // The strip's own list is refilled from deleteList so the existing members appear as
            // chosen.
            mSelectedMembers.clear();
            mSelectedMembers.addAll(deleteList);
            rvAdapter.notifyDataSetChanged();
        }
        init();
    }

    /**
     * 获取IM SDK 的部落成员，来初始化邀请成员列表的逻辑
     */
    public void initInviteTribeMemberList() {
        // The callback may run off the UI thread, so results go through handler instead of
        // touching views here; the first callback argument is taken as the member list.
        IYWTribeService tribeService = WXAPI.getInstance().getTribeService();
        tribeService.getMembersFromServer(new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                Message msg = handler.obtainMessage();
                msg.what = GET_DATAS_SUCCESS;
                msg.obj = arg0[0];
                handler.sendMessage(msg);
            }

            @Override
            public void onProgress(int arg0) {
            }

            @Override
            public void onError(int arg0, String arg1) {
                // Failure still reaches init() through the handler, so contacts load with no one
                // preselected.
                handler.sendEmptyMessage(GET_DATAS_FAILURE);
            }
        }, mTribeId);
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * that thread's looper, the UI thread for an activity.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATAS_SUCCESS:
                    onSuccessGetMembers((List<YWTribeMember>) msg.obj);
                    break;
                case GET_DATAS_FAILURE:
                    init();
                    break;
                default:
                    break;
            }
        }

    };

    private void updateMainListView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mList != null && mList.size() > 0) {

                    // Each preselected contact is compared with every row by user id and app key,
                    // so 3 preselected members and 200 rows mean 600 comparisons. Matching rows
                    // are set checked, which makes list taps ignore them.
                    for (ComparableContact cp : deleteList) {
                        Iterator<ComparableContact> iterator = mList.iterator();
                        while (iterator.hasNext()) {
                            ComparableContact contact = iterator.next();
                            if (contact.getUserId().equals(cp.getUserId()) && contact.getAppKey().equals(cp.getAppKey())) {
                                contact.setIsChecked(true);
                            }
                        }
                    }

                    // The filter source is reloaded from mList so that search results carry the
                    // checked state.
                    mFilter.clear();
                    mFilter.addSearchList(mList);
                    adapter.notifyDataSetChangedWithAsyncLoad();
                }
            }
        });
    }

    private void getMember() {
        // Without both extras there is nothing to preselect, and the list loads directly.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appkey)) {
            init();
            return;
        }
        LoginSampleHelper.getInstance().getIMKit();
        List<String> userIds = new ArrayList<String>();
        userIds.add(userId);
        // Looks up the single id through the contact service; every outcome ends in init().
        getContactService().fetchUserProfile(userIds, appkey, new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                // A null or empty profile list, a null objects array or an error loads the list
                // with no member preselected.
                if (objects != null) {
                    // The first callback argument is cast to a profile list, and only its first
                    // entry is used.
                    List<YWProfileInfo> values = (List<YWProfileInfo>) objects[0];
                    if (values == null || values.isEmpty()) {
                        init();
                        return;
                    }
                    P2PSelectedProfile = values.get(0);
                    // The profile goes through uiHandler so the views change on the UI thread; the
                    // message code is not read there.
                    uiHandler.sendEmptyMessage(1);
                } else {
                    init();
                }
            }

            @Override
            public void onError(int i, String s) {
                init();
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    /**
     * Runs updateView before init, so deleteList already holds the preselected user when the first
     * load decides whether to mark rows checked.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateView();
            init();
        }
    };

    private void updateView() {
        // Builds the row from the profile's nick, userId, icon and appkey.
        ComparableContact comparableContact = new ComparableContact(P2PSelectedProfile.nick, P2PSelectedProfile.userId,
                P2PSelectedProfile.icon, P2PSelectedProfile.appkey);
        if (comparableContact != null) {
            // Replaces any earlier selection with this single user and shows Done at once.
            deleteList.clear();
            deleteList.add(comparableContact);
            adapter.addSelectedMembers(comparableContact.getUserId());
            tvDone.setVisibility(View.VISIBLE);
            mSelectedMembers.clear();
            mSelectedMembers.addAll(deleteList);
            rvAdapter.notifyDataSetChanged();
        }
    }

    //开始搜索
    public class SearcherStateManager {

        private SelectTribeMemberActivity context;

        public SearcherStateManager(SelectTribeMemberActivity currentContext) {
            this.context = currentContext;
        }

        /**
         * Wires the search field and the results list, which sit inside mSearchLayout, an overlay
         * that onClick shows and hideSearch hides.
         */
        private void initSearchListView() {
            searchEditText.addTextChangedListener(new SearchTextChangeWatcher());
            mSearchListView = (ListView) findViewById(R.id.search_list);
            mSearchListView.setAdapter(mSearchAdapter);
            // Over-scroll mode exists from API level 9, hence the version check.
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(SelectTribeMemberActivity.this);
            // The anonymous listener set below replaces this one, since a ListView keeps only one
            // item-click listener.
            mSearchListView.setOnItemClickListener(SelectTribeMemberActivity.this);
            mSearchListView.setOnItemLongClickListener(SelectTribeMemberActivity.this);
            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching the results hides the keyboard; with an empty search key the
                    // overlay closes and the touch is consumed, otherwise returning false lets the
                    // list handle the tap.
                    hideKeyBoard();
                    String searchKey = searchEditText.getText().toString();
                    boolean isEmptyKey = TextUtils.isEmpty(searchKey);
                    if (isEmptyKey) {
                        hideSearch();
                        return true;
                    }
                    return false;
                }
            });

            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Rows are taken from mSearchContactList by position and cast to
                    // ComparableContact; checked rows ignore taps, and unchecked ones go to the
                    // search adapter, whose listener is this activity.
                    ComparableContact member = (ComparableContact) mSearchContactList.get(position);
                    if (member != null && !member.isChecked()) {
                        mSearchAdapter.onSearchedItemClick(view, member);
                    }
                }
            });
        }

        private class SearchTextChangeWatcher implements TextWatcher {

            @Override
            public void afterTextChanged(Editable s) {
                // The background color is looked up by resource name at runtime; the filter then
                // runs on every change, including when the text becomes empty.
                String key = s.toString();
                if (!TextUtils.isEmpty(key)) {
                    mSearchLayout.setBackgroundColor(getResources().getColor(
                            ResourceLoader
                                    .getIdByName(SelectTribeMemberActivity.this, "color", "aliwx_common_bg_color")));
                } else {
                    mSearchLayout.setBackgroundColor(getResources().getColor(
                            ResourceLoader.getIdByName(SelectTribeMemberActivity.this, "color",
                                    "aliwx_common_bg_color")));
                }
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

        private void hideSearch() {
            mSearchLayout.setVisibility(View.GONE);
            hideKeyBoard();
        }

        private void searchFriends() {
            if (searchEditText != null) {
                String mSearchKey = searchEditText.getText().toString();
                // Android's Filter does its filtering off the calling thread and reports
                // completion back on it, where the search adapter is refreshed.
                mFilter.filter(mSearchKey, new Filter.FilterListener() {

                    @Override
                    public void onFilterComplete(int count) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }
        }

        /**
         * Shows the keyboard for whichever view holds focus; onClick requests focus on the search
         * field first.
         */
        private void showKeyBoard() {
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
            }
        }

        /**
         * Does nothing when no view has focus.
         */
        protected void hideKeyBoard() {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                im.hideSoftInputFromWindow(
                        view.getWindowToken(),
                        0);
            }
        }

        /**
         * Opens the search overlay; the field takes focus before showKeyBoard so the keyboard
         * targets it.
         */
        public void onClick(View v) {
            mSearchLayout.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            mSearchLayout.invalidate();
            mSearchAdapter.notifyDataSetChanged();
            showKeyBoard();
        }
    }

    /**
     * Same bookkeeping as onItemClick(type, member, position), applied to picks made in the search
     * results, so a member chosen here also shows as selected in the main list and in the strip.
     */
    @Override
    public void onSearchedItemClick(int type, ComparableContact member) {
        switch (type) {
            case OP_ADD://选中
                deleteList.add(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.addSelectedMembers(member.getUserId());
                adapter.addSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList == null || deleteList.size() <= 0) {
                    tvDone.setVisibility(View.INVISIBLE);
                } else {
                    tvDone.setVisibility(View.VISIBLE);
                }
                break;

            case OP_REMOVE://取消选择
                deleteList.remove(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.removeSelectedMembers(member.getUserId());
                adapter.removeSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList == null || deleteList.size() <= 0) {
                    tvDone.setVisibility(View.INVISIBLE);
                } else {
                    tvDone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 联系人实体类
     * <p>
     * <pre>
     * 和{@link ComparableContact}联系人实体类区别在于,
     * ComparableContact是在ContactImpl的基础上额外添加了姓名和字母的属性，以及Comparable接口的实现
     */
    public static class ContactImpl implements IYWContact {

        /**
         * Fields default to empty strings, but the constructor overwrites them with its arguments,
         * which may be null.
         */
        private String userid = "";
        private String appKey = "";
        private String avatarPath = "";
        private String showName = "";
        /**
         * Online status stays 0 until setOnlineStatus is called.
         */
        private int status = 0;

        /**
         * The autographStr argument is accepted but not stored.
         */
        public ContactImpl(String showName, String userid, String avatarPath, String autographStr, String appKey) {
            super();
            this.showName = showName;
            this.userid = userid;
            this.avatarPath = avatarPath;
            this.appKey = appKey;
        }

        public void setOnlineStatus(int status) {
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

        public int getOnlineStatus() {
            return status;
        }
    }
}
