/*
 * Shows the user's contacts so they can pick who to share with. Contacts are loaded from the
 * contact service cache at once, then again from a network sync 500 ms later. Each load is sorted
 * into mList for the main list and fed to a SearchFilter behind a search overlay. Picks from
 * either list go into deleteList, which drives the horizontal selected-member strip, both
 * adapters' checked state and the Done button. Done with one pick posts a DoneSelectShareOneEvent
 * and opens MediumAcitivity; with several picks a group is created over REST first and its id goes
 * in the event. A profile-update listener is registered only between onResume and onPause and
 * triggers a debounced reload from cache.
 */
package com.evredor.activity.share;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.channel.WxThreadHandler;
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
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.classmate.ContactsFragment;
import com.evredor.activity.classmate.TribeActivity;
import com.evredor.adapter.im.SelectMemberRecyclerAdapter;
import com.evredor.adapter.im.SelectSearchAdapter;
import com.evredor.adapter.im.SelectTribeMemberAdapter;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.FullyLinearLayoutManager;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateShareOneActivity extends BaseActivity implements View.OnClickListener,
        SelectTribeMemberAdapter.onItemClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, SelectSearchAdapter.onItemClickListener {
    private int sharePage;
    /**
     * Bound to the main looper, so runnables posted here can touch the adapters and views from any
     * calling thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Sorted contacts backing the main list adapter; cleared and refilled in place on each load so
     * the adapter keeps the same list instance.
     */
    private List<ComparableContact> mList = new ArrayList<ComparableContact>();
    /**
     * The same instance is handed to both the search adapter and the SearchFilter, which ties what
     * the filter works on to what the search list shows.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<ISearchable>();
    /**
     * Raw contacts from the latest load; replaced as a whole in onGetContactsSuccess.
     */
    private List<ContactsFragment.ContactImpl> mContacts = new ArrayList<ContactsFragment.ContactImpl>();
    /**
     * Keyed by an app contact built from userId and appKey; it is never cleared, so a later load
     * replaces the entry for an equal key and keeps the rest.
     */
    private Map<YWAppContactImpl, ComparableContact> mComparableContactsMap = new HashMap<YWAppContactImpl, ComparableContact>();
    /**
     * The working selection: every add and remove from either list changes this list, and its size
     * decides whether Done is visible.
     */
    private ArrayList<ComparableContact> deleteList = new ArrayList<ComparableContact>();
    /**
     * Initial backing list of the selected-member strip; onSuccessGetMembers fills it with a copy
     * of deleteList.
     */
    private ArrayList<ComparableContact> mSelectedMembers = new ArrayList<ComparableContact>();
    private SelectTribeMemberAdapter adapter;
    private SelectSearchAdapter mSearchAdapter;
    private ListView mListView;
    private ListView mSearchListView;
    private RecyclerView rvMember;
    private CircleProgressDialog circleProgressDialog;
    private RelativeLayout rlGroup;
    private RelativeLayout rlBanji;
    private EditText searchEditText;
    private SearchFilter mFilter;
    private IContactProfileUpdateListener mContactProfileUpdateListener;
    private SearcherStateManager mSearcherStateManager;
    private LinearLayout mSearchLayout;
    private ImageView imgBack;
    private TextView tvDone;
    /**
     * User ids the main adapter reports as selected when Done is tapped; sent as the member list
     * when a group is created.
     */
    private List<String> selectedIds;
    private static final String TAG = "CreateShareOneActivity";
    private SelectMemberRecyclerAdapter rvAdapter;
    private AlertDialog failDialog;
    /**
     * Message codes read by the handler below; obj must be a List of YWTribeMember on success.
     */
    private static final int GET_DATAS_SUCCESS = 1;
    private static final int GET_DATAS_FAILURE = 2;
    /**
     * Operation codes that arrive as opType in both selection callbacks.
     */
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;
    /**
     * Ids of the contacts currently loaded, so profile updates for anyone else are ignored.
     */
    private Set<String> mContactUserIdSet;
    /**
     * Reloads from cache only; posted with a delay to coalesce bursts of profile updates.
     */
    private Runnable reindexRunnable;
    private KuyuApplication app;
    private User user;

    // Member loading result: on success preselect the members, on failure just reload
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATAS_SUCCESS:
                    // Unchecked cast of msg.obj; a sender must put a List of YWTribeMember there
                    // or this throws.
                    onSuccessGetMembers((List<YWTribeMember>) msg.obj);
                    break;
                case GET_DATAS_FAILURE:
                    init();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_share_one);

        // Order matters: the state manager must exist before initView, whose touch listener and
        // initSearchListView call it; the search adapter must exist before initSearchListView sets
        // it on the list; and initIM must run before init, because loading uses mContactUserIdSet
        // and reindexRunnable.
        getIntentData();
        initData();
        initStateManagers();
        initSearchAdapters();
        initView();
        initIM();
        init();
    }


    private void getIntentData() {
        // getExtras() must be non-null; a missing key gives 0. The value is passed unchanged into
        // every event and child page.
        sharePage = getIntent().getExtras().getInt("sharePage");
    }

    private void initData() {
        app = KuyuApplication.application;
        // Supplies the device id, verify token and user id sent when a group is created.
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        rlGroup = (RelativeLayout) findViewById(R.id.layout_group);
        rlGroup.setOnClickListener(this);
        rlBanji = (RelativeLayout) findViewById(R.id.layout_banji);
        rlBanji.setOnClickListener(this);

        rvMember = (RecyclerView) findViewById(R.id.rv_student);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        // Horizontal strip of picked members. It starts on mSelectedMembers; the selection
        // handlers later hand it deleteList through setList.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAdapter = new SelectMemberRecyclerAdapter(mSelectedMembers, this);
        rvMember.setAdapter(rvAdapter);
        rvMember.setLayoutManager(linearLayoutManager);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.member_list);
        adapter = new SelectTribeMemberAdapter(this, mList);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        // A row click is forwarded only for an unchecked contact; the adapter got this activity as
        // its listener.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ComparableContact selectMember = mList.get(position);
                if (selectMember != null && !selectMember.isChecked()) {
                    adapter.onItemClick(view, selectMember, position);
                }
            }
        });

        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mSearcherStateManager.onClick(view);
                // Returning false lets the EditText still receive the touch and place focus and
                // cursor as usual.
                return false;
            }
        });
        View searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        // Needs searchEditText to be assigned first, because it attaches the text watcher to it.
        mSearcherStateManager.initSearchListView();

        mSearchLayout = (LinearLayout) findViewById(R.id.aliwx_search_contacts_layout);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_done:
                checkDatas();
                break;
            case R.id.search_layout:
                mSearcherStateManager.onClick(view);
                break;
            case R.id.layout_group:
                goToGroupPage();
                break;
            case R.id.layout_banji:
                goToBanjiPage();
                break;
        }
    }

    // One selected contact is shared directly; several get a new group chat first
    private void checkDatas() {
        try {
            // With one pick the event carries deleteList's first contact; any exception on this
            // path is only printed and the tap does nothing else.
            selectedIds = adapter.getSelectedList();
            if (selectedIds != null && selectedIds.size() > 0) {
                if (selectedIds.size() == 1) {
                    DoneSelectShareOneEvent event = new DoneSelectShareOneEvent();
                    // Type 2 and param type 1 mark a share to one contact; the group path uses
                    // type 1 and param type 2 with a tribe id instead.
                    event.setType(2);
                    event.setParamType(1);
                    event.setContact(deleteList.get(0));
                    event.setPageType(sharePage);
                    EventBus.getDefault().post(event);

                    Intent intent = new Intent(this, MediumAcitivity.class);
                    startActivity(intent);
                } else {
                    addTribeMember();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addTribeMember() {
        // The dialog is reused while non-null; closeCircleDialog nulls it, so the next attempt
        // builds a fresh one. Not cancelable, so the user waits for the request.
        if (circleProgressDialog == null) {
            circleProgressDialog = new CircleProgressDialog(this, getString(R.string.creating_group_chat));
        }
        circleProgressDialog.setCancelable(false);
        circleProgressDialog.show();

        // Retrofit delivers this callback on the Android main thread, so the dialogs and
        // startActivity can be called directly from it.
        RestClient.getApiService().create(user.getDeviceid(), user.getVerify(), user.getUserId(),
                selectedIds, new retrofit.Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> value, Response response) {
                        closeCircleDialog();
                        if (value != null) {
                            Object object = value.get("im_group_id");
                            if(object != null) {
                                try{
                                    // Gson parses JSON numbers in an untyped map as Double, so the
                                    // id is cast and truncated; for example 1.2345678E7 becomes
                                    // 12345678. Doubles hold whole numbers exactly only up to
                                    // 2^53. A value of any other type throws, and the catch shows
                                    // the fail dialog.
                                    long tribeId = ((Double) value.get("im_group_id")).longValue();

                                    DoneSelectShareOneEvent event = new DoneSelectShareOneEvent();
                                    event.setType(1);
                                    event.setParamType(2);
                                    event.setTribeId(tribeId);
                                    event.setPageType(sharePage);
                                    EventBus.getDefault().post(event);

                                    Intent intent = new Intent(CreateShareOneActivity.this, MediumAcitivity.class);
                                    startActivity(intent);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    showCreateFailDialog();
                                }
                            }else{
                                // A response without im_group_id is handled the same as a network
                                // failure.
                                showCreateFailDialog();
                            }
                        } else {
                            showCreateFailDialog();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeCircleDialog();
                        showCreateFailDialog();
                    }
                });
    }

    private void closeCircleDialog() {
        // Only a showing dialog is dismissed; nulling the field forces the next call to create a
        // new one.
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
            circleProgressDialog = null;
        }
    }

    private void showCreateFailDialog() {
        // A new dialog is built on every failure, replacing the previous reference.
        failDialog = new AlertDialog(this)
                .builder()
                .setTitle(getString(R.string.create_group_chat_fail))
                .setMsg(getString(R.string.newwork_fail))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeCreateFailDialog();
                    }
                });
        failDialog.show();
    }

    private void closeCreateFailDialog() {
        if (failDialog != null && failDialog.isShowing()) {
            failDialog.dismissDialog();
            failDialog = null;
        }
    }

    @Override
    public void onItemClick(int opType, ComparableContact member, int position) {
        switch (opType) {
            case OP_REMOVE:
                deleteList.remove(member);
                rvAdapter.setList(deleteList);

                mSearchAdapter.removeSelectedMembers(member.getUserId());
                adapter.removeSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();

                // Done stays visible only while at least one contact is picked.
                if (deleteList != null && deleteList.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD:
                deleteList.add(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.addSelectedMembers(member.getUserId());
                adapter.addSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList != null && deleteList.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onSearchedItemClick(int opType, ComparableContact member) {
        switch (opType) {
            case OP_REMOVE:
                deleteList.remove(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.removeSelectedMembers(member.getUserId());
                adapter.removeSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList != null && deleteList.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD:
                deleteList.add(member);
                rvAdapter.setList(deleteList);
                mSearchAdapter.addSelectedMembers(member.getUserId());
                adapter.addSelectedMembers(member.getUserId());
                adapter.notifyDataSetChanged();
                if (deleteList != null && deleteList.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // False leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void initStateManagers() {
        mSearcherStateManager = new SearcherStateManager(this);
    }

    public void initSearchAdapters() {
        mSearchAdapter = new SelectSearchAdapter(this, mSearchContactList);
        mSearchAdapter.setOnItemClickListener(this);
        // The filter works on mSearchContactList, the list the search adapter displays.
        mFilter = new SearchFilter(mSearchContactList);
    }

    public void initIM() {
        mContactUserIdSet = new HashSet<String>();
        // Cache-only reload, so a profile update never starts a network sync.
        reindexRunnable = new Runnable() {
            public void run() {
                IOGetContacts(false);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session timing is paired with onPause; the profile listener is registered only
        // while the activity is resumed.
        MobclickAgent.onResume(this);
        addListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        removeListeners();
    }

    protected void init() {
        // A cache load fills the list at once, then a delayed network sync refreshes it. The
        // handler calls this again after a member load, rebuilding the profile listener each time.
        initContactProfileUpdateListener();
        IOGetContacts(false);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                IOGetContacts(true);
            }
        }, 500);
    }

    private void addListeners() {
        if (WXAPI.getInstance() != null && WXAPI.getInstance().getContactService() != null) {
            ((YWContactManagerImpl) WXAPI.getInstance().getContactService()).addProfileUpdateListener(mContactProfileUpdateListener);
        }
    }

    private void removeListeners() {
        getContactService();
        if (WXAPI.getInstance() != null && WXAPI.getInstance().getContactService() != null) {
            ((YWContactManagerImpl) WXAPI.getInstance().getContactService()).removeProfileUpdateListener(mContactProfileUpdateListener);
        }
    }

    private void doPreloadContactProfiles(List<ContactsFragment.ContactImpl> contacts) {
        // At most the first 100 contacts are prefetched; for 250 contacts, ids 0 to 99 are
        // requested. The first contact's appKey is used for all of them, and an empty list sends
        // an empty id list with a null appKey.
        int length = Math.min(contacts.size(), 100);
        ArrayList<String> ids = new ArrayList<String>();
        String appKey = null;
        for (int i = 0; i < length; i++) {
            ContactsFragment.ContactImpl contact = contacts.get(i);
            if (appKey == null) {
                appKey = contact.getAppKey();
            }
            ids.add(contact.getUserId());
        }
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        if (contactService != null) {
            contactService.getContactProfileInfos(ids, appKey);
        }
    }

    private void initContactProfileUpdateListener() {
        mContactProfileUpdateListener = new IContactProfileUpdateListener() {
            public void onProfileUpdate(String userid, String appkey) {
                // Only contacts in the current list matter. Removing and then re-posting the
                // runnable means a burst of updates within 500 ms gives a single reload, on the
                // SDK's handler thread.
                if (mContactUserIdSet.contains(userid) && adapter != null && mSearchAdapter != null) {
                    WxThreadHandler.getInstance().getHandler().removeCallbacks(reindexRunnable);
                    WxThreadHandler.getInstance().getHandler().postDelayed(reindexRunnable, 500);
                }
            }

            @Override
            public void onProfileUpdate() {
            }
        };
    }

    private IYWContactService getContactService() {
        IYWContactService contactService = WXAPI.getInstance().getContactService();
        return contactService;
    }

    /**
     * Can run on the main thread for a cache load or on SDK callback threads for a sync or
     * reindex. It replaces the contacts and id set, starts the profile prefetch, then builds the
     * display list.
     */
    public void onGetContactsSuccess(List<ContactsFragment.ContactImpl> localContactList, boolean syncContact, boolean isNetSource) {
        mContacts.clear();
        mContacts.addAll(localContactList);
        mContactUserIdSet.clear();
        for (Iterator<ContactsFragment.ContactImpl> iterator = localContactList.iterator(); iterator.hasNext(); ) {
            ContactsFragment.ContactImpl contactImpl = iterator.next();
            mContactUserIdSet.add(contactImpl.getUserId());
        }
        doPreloadContactProfiles(mContacts);
        initAlphaContacts(syncContact, isNetSource);
    }

    /**
     * An error leaves the current list as it is.
     */
    public void onGetContactsFail() {
    }

    private void initAlphaContacts(final boolean syncContact, final boolean isNetSource) {
        ArrayList<ComparableContact> localComparableContacts = new ArrayList<ComparableContact>();
        for (ContactsFragment.ContactImpl contact : mContacts) {
            if (contact != null) {
                // A custom profile callback, when set, can supply an avatar and name for contacts
                // that lack them.
                IYWContactProfileCallback provileCallback = WXAPI.getInstance().getContactService().getContactProfileCallback();
                IYWContact mCustomIYWContact = provileCallback != null ? provileCallback.onFetchContactInfo(contact.getUserId()) : null;
                ComparableContact mComparableContact = null;
                // The contact's own avatar wins; the custom one is used only when the own one is
                // empty and the custom one is not.
                if (TextUtils.isEmpty(contact.getAvatarPath()) && mCustomIYWContact != null && !TextUtils.isEmpty(mCustomIYWContact.getAvatarPath()))
                    mComparableContact = new ComparableContact(contact.getShowName(), contact.getUserId(), mCustomIYWContact.getAvatarPath(), contact.getAppKey());
                else
                    mComparableContact = new ComparableContact(contact.getShowName(), contact.getUserId(), contact.getAvatarPath(), contact.getAppKey());

                // An empty name falls back to the user id. The next check compares the original
                // name, so it fires only when the stored name already equals the id: name u1 and
                // id u1 with a custom name N shows N, while an empty name stays u1.
                if (TextUtils.isEmpty(contact.getShowName())) {
                    mComparableContact.setShowName(contact.getUserId());
                }
                if (provileCallback != null && mCustomIYWContact != null && contact.getUserId().equals(contact.getShowName())) {
                    mComparableContact.setShowName(mCustomIYWContact.getShowName());
                }
                mComparableContact.generateSpell();
                // Every contact starts unchecked; updateMainListView re-marks the picked ones.
                mComparableContact.setIsChecked(false);
                localComparableContacts.add(mComparableContact);
            }
        }

        if (localComparableContacts != null) {
            final ComparableContact[] array = new ComparableContact[localComparableContacts.size()];
            ComparableContact[] sortedArray = localComparableContacts.toArray(array);
            // Sorted by ComparableContact's natural ordering, after generateSpell has run on each
            // contact.
            Arrays.sort(sortedArray);
            final List<ComparableContact> localComparableContacts1 = Arrays.asList(sortedArray);
            // Lists the adapters read are only changed on the UI thread, because this method can
            // run on SDK threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (localComparableContacts1 != null) {
                        mList.clear();
                        mList.addAll(localComparableContacts1);
                    }
                    addContactsToMap();
                    // Both load paths pass true, so every load is written back to the contact
                    // cache and database.
                    if (isNetSource) {
                        asynchronousSyncNetToDB(mList);
                    }
                    // With picks present the checked flags must be restored before the filter and
                    // adapter are refreshed; otherwise the fresh list goes straight to the filter.
                    if (deleteList != null && deleteList.size() > 0) {
                        updateMainListView();
                    } else {
                        mFilter.clear();
                        mFilter.addSearchList(localComparableContacts1);
                        adapter.notifyDataSetChangedWithAsyncLoad();
                    }
                }
            });
        }

    }

    public List<ContactsFragment.ContactImpl> netIOGetContacts(final boolean syncContact) {
        // Asynchronous: the return value is mContacts as it stands now, from the previous load,
        // and IOGetContacts ignores it. On success the refreshed cache is read and converted like
        // a cache load.
        getContactService().syncContacts(new IWxCallback() {
            public void onSuccess(Object... result) {
                List<IYWDBContact> contactsFromCache = getContactService().getContactsFromCache();
                List<ContactsFragment.ContactImpl> localContactList = new ArrayList<ContactsFragment.ContactImpl>();
                for (IYWDBContact iywdbContact : contactsFromCache) {
                    localContactList.add(new ContactsFragment.ContactImpl(iywdbContact.getShowName(), iywdbContact.getUserId(), iywdbContact.getAvatarPath(), "", iywdbContact.getAppKey()));
                }
                onGetContactsSuccess(localContactList, syncContact, true);
            }

            public void onError(int code, String info) {
                onGetContactsFail();
            }

            public void onProgress(int progress) {
            }

        });
        return mContacts;
    }

    public void asynchronousSyncNetToDB(List<ComparableContact> list) {
        // Every outcome is ignored, so the write-back does not affect the screen.
        IWxCallback resultCallBack = new IWxCallback() {

            @Override
            public void onSuccess(Object... result) {

            }

            @Override
            public void onError(int code, String info) {

            }

            @Override
            public void onProgress(int progress) {

            }
        };
        List<IYWDBContact> contacts = new ArrayList<IYWDBContact>();
        // ComparableContact is assignable to IYWDBContact, so the display list can be passed as
        // is.
        contacts.addAll(list);
        WXAPI.getInstance().getContactService().asynchronousSyncContactsToCacheAndDB(contacts, resultCallBack);
    }

    public List<ContactsFragment.ContactImpl> cacheIOOrDBIOGetContacts() {
        // A local list that shadows the field; the field is not touched here.
        List<ContactsFragment.ContactImpl> mContacts = new ArrayList<ContactsFragment.ContactImpl>();
        List<IYWDBContact> contactsFromCache = WXAPI.getInstance().getContactService().getContactsFromCache();
        for (IYWDBContact DBContact : contactsFromCache) {
            ContactsFragment.ContactImpl contact = new ContactsFragment.ContactImpl(DBContact.getShowName(), DBContact.getUserId(), DBContact.getAvatarPath(), "", DBContact.getAppKey());
            mContacts.add(contact);
        }
        return mContacts;
    }

    public void IOGetContacts(boolean syncContact) {
        // True syncs over the network and returns before loading; false reads the cache on the
        // calling thread.
        if (syncContact)
            netIOGetContacts(syncContact);
        else {
            List<ContactsFragment.ContactImpl> localContacts = cacheIOOrDBIOGetContacts();
            onGetContactsSuccess(localContacts, syncContact, true);
        }
    }

    public void addContactsToMap() {
        for (ComparableContact comparableContact : mList) {
            YWAppContactImpl mAppContactImpl = YWContactFactory.createAPPContactImpl(comparableContact.getUserId(), comparableContact.getAppKey());
            mComparableContactsMap.put(mAppContactImpl, comparableContact);
        }
    }


    private void onSuccessGetMembers(List<YWTribeMember> members) {
        // A null or empty member list keeps the current selection, but the contact list is still
        // reloaded.
        if (members != null && members.size() > 0) {
            deleteList.clear();
            for (YWTribeMember member : members) {
                ComparableContact comparableContact = new ComparableContact(
                        member.getShowName(), member.getUserId(), member.getAvatarPath(), member.getAppKey());
                deleteList.add(comparableContact);
            }
            mSelectedMembers.clear();
            // The strip's initial list is a copy of the new selection; init then reloads, and
            // updateMainListView marks these members as checked.
            mSelectedMembers.addAll(deleteList);
            rvAdapter.notifyDataSetChanged();
        }
        init();
    }

    private void updateMainListView() {
        // Posted to the main looper because it changes flags the adapters render. Each pick is
        // compared with each contact: 5 picks and 300 contacts make 1500 checks.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mList != null && mList.size() > 0) {
                    for (ComparableContact member : deleteList) {
                        for (ComparableContact contact : mList) {
                            // A match needs both userId and appKey; flags are only set to true
                            // here, relying on the unchecked reset during the build.
                            if (contact.getUserId().equals(member.getUserId())
                                    && contact.getAppKey().equals(member.getAppKey())) {
                                contact.setIsChecked(true);
                            }
                        }
                    }
                    // When mList is empty, neither the filter nor the adapter is refreshed.
                    mFilter.clear();
                    mFilter.addSearchList(mList);
                    adapter.notifyDataSetChangedWithAsyncLoad();
                }
            }
        });
    }

    /**
     * A plain IYWContact holder. The constructor overwrites the empty-string defaults with
     * whatever it is given, nulls included; status stays 0 until setOnlineStatus.
     */
    public static class ContactImpl implements IYWContact {
        private String userid = "";
        private String appKey = "";
        private String avatarPath = "";
        private String showName = "";
        private int status = 0;

        public ContactImpl(String showName, String userid, String avatarPath, String signatures, String appKey) {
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

    /**
     * Inner class that reads and writes the activity's views and adapters directly; context is
     * used only to reach the input method service.
     */
    public class SearcherStateManager {
        private CreateShareOneActivity context;

        public SearcherStateManager(CreateShareOneActivity context) {
            this.context = context;
        }

        private void initSearchListView() {
            searchEditText.addTextChangedListener(new SearchTextChangeWatcher());
            mSearchListView = (ListView) findViewById(R.id.search_list);
            mSearchListView.setAdapter(mSearchAdapter);
            // setOverScrollMode exists from API 9; NEVER turns off the edge glow and bounce.
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(CreateShareOneActivity.this);
            mSearchListView.setOnItemClickListener(CreateShareOneActivity.this);
            mSearchListView.setOnItemLongClickListener(CreateShareOneActivity.this);
            // Touching the results hides the keyboard. With an empty query the overlay closes and
            // the touch is consumed; otherwise it goes on to scrolling and item clicks.
            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyBoard();
                    String value = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(value)) {
                        hideSearch();
                        return true;
                    }
                    return false;
                }
            });

            // Replaces the activity listener set just above; the position indexes
            // mSearchContactList, which holds ISearchable, hence the cast.
            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ComparableContact selectMember = (ComparableContact) mSearchContactList.get(position);
                    if (selectMember != null && !selectMember.isChecked()) {
                        mSearchAdapter.onSearchedItemClick(view, selectMember);
                    }
                }
            });
        }

        private void hideSearch() {
            mSearchLayout.setVisibility(View.GONE);
            hideKeyBoard();
        }

        private void searchFriends() {
            if (searchEditText != null) {
                String searchWord = searchEditText.getText().toString();
                // The listener runs once filtering completes, and only then is the search list
                // redrawn.
                mFilter.filter(searchWord, new Filter.FilterListener() {
                    public void onFilterComplete(int count) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }
        }

        private void showKeyBoard() {
            // Uses whatever view has focus; onClick requests focus on the search box just before
            // calling this.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, 0);
            }
        }

        protected void hideKeyBoard() {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        public void onClick(View v) {
            // Opens the overlay and focuses the box so the keyboard targets it.
            mSearchLayout.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            mSearchLayout.invalidate();
            mSearchAdapter.notifyDataSetChanged();
            showKeyBoard();
        }

        private class SearchTextChangeWatcher implements TextWatcher {

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    // The color id is looked up by name at runtime through ResourceLoader.
                    mSearchLayout.setBackgroundColor(getResources().getColor(
                            ResourceLoader
                                    .getIdByName(CreateShareOneActivity.this,
                                            "color",
                                            "aliwx_common_bg_color"))
                    );
                } else {
                    mSearchLayout.setBackgroundColor(getResources().getColor(
                            ResourceLoader
                                    .getIdByName(CreateShareOneActivity.this,
                                            "color",
                                            "aliwx_common_bg_color"))
                    );
                }
                // Refilters on every edit, including when the box is cleared.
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

    private void goToGroupPage() {
        Intent intent = new Intent(CreateShareOneActivity.this, TribeActivity.class);
        // sharePage is passed on unchanged so the group page gets the same value.
        intent.putExtra("sharePage", sharePage);
        startActivity(intent);
    }

    private void goToBanjiPage() {
        Intent intent = new Intent(CreateShareOneActivity.this, MyClassesActivity.class);
        // Same hand-off of sharePage to the classes page.
        intent.putExtra("sharePage", sharePage);
        startActivity(intent);
    }

}
