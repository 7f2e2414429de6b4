/*
 * Lets the user pick group managers from a member list passed in the launching intent, then
 * submits the choice to the server. onCreate reads the extras, builds the search helper and search
 * adapter, wires the views, and then seeds the selection. The current user comes first as a role-2
 * Creator, followed by every other member with role 1 or 2. Each becomes a ComparableContact in
 * deleteList, which is mirrored into mSelectedMembers for the horizontal strip. All members go
 * into mList, which feeds both the main list adapter and the SearchFilter. Add and remove clicks
 * from either list keep deleteList, both adapters' selected ids and the done button in step.
 */
package com.evredor.activity.classmate;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.group.ClassMemberActivity;
import com.evredor.adapter.im.SelectClassManagerAdapter;
import com.evredor.adapter.im.SelectManagerRecyclerAdapter;
import com.evredor.adapter.im.SelectManagerSearchAdapter;
import com.evredor.utils.im.LoginSampleHelper;
import com.evredor.view.FullyLinearLayoutManager;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 设置管理员
 */

public class SelectClassManagerActivity extends BaseActivity implements View.OnClickListener, SelectClassManagerAdapter.onItemClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, SelectManagerSearchAdapter.onItemClickListener {

    /**
     * Operation codes that the adapters report to onItemClick and onSearchedItemClick: 0 drops a
     * contact from the selection and 1 adds it.
     */
    public static final int OP_REMOVE = 0;
    public static final int OP_ADD = 1;

    private KuyuApplication app;
    private User user;
    private ThreadPoolExecutor executor;

    /**
     * Members read from the "datas" extra. When it is null or empty, initAlphaManager and init
     * build no lists at all.
     */
    private ArrayList<Creator> datas;
    private String imGroupId;
    private String groupId;

    private ImageView imgBack;
    private RecyclerView rvMember;
    private TextView tvDone;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<ComparableContact> mList = new ArrayList<>();
    private List<ISearchable> mSearchContactList = new ArrayList<>();
    private SelectManagerRecyclerAdapter rvAdapter;
    /**
     * Contacts currently chosen as managers, starting with self and the existing role-1/2 members.
     * checkDatas refuses to submit once this holds more than 3. The strip adapter is handed this
     * list through setList after each click.
     */
    private ArrayList<ComparableContact> deleteList = new ArrayList<>();
    /**
     * Backing list given to rvAdapter in initView. It is refilled in initAlphaManager and
     * updateView, while the click handlers pass deleteList to the adapter instead.
     */
    private ArrayList<ComparableContact> mSelectedMembers = new ArrayList<>();           //已选择联系人列表
    private ListView mListView;
    private SelectClassManagerAdapter adapter;
    private EditText searchEditText;
    private LinearLayout mSearchLayout;
    private ListView mSearchListView;
    private SearchFilter mFilter;
    private SearcherStateManager mSearcherStateManager;
    private SelectManagerSearchAdapter mSearchAdapter;
    private Creator self;
    private ArrayList<Creator> managers = new ArrayList<>();
    /**
     * Ids captured from the main adapter by checkDatas and sent by setManager.
     */
    private List<String> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tribe_member);
        // Order matters here. initStateManagers and initSearchAdapters must run before initView,
        // which calls mSearcherStateManager.initSearchListView and binds mSearchAdapter. initView
        // must run before initData, because initAlphaManager notifies rvAdapter and init notifies
        // adapter.
        getIntentData();
        initStateManagers();
        initSearchAdapters();
        initView();
        initData();
    }

    private void getIntentData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
        // Any failure here is printed and swallowed, such as a missing extras bundle or a null
        // user. That leaves datas, imGroupId or groupId null for the later steps.
        try {
            Bundle bundle = getIntent().getExtras();
            datas = (ArrayList<Creator>) bundle.getSerializable("datas");
            imGroupId = bundle.getString("imGroupId");
            // groupId is what setManager sends to the server, while imGroupId is forwarded to
            // ClassMemberActivity.
            groupId = GroupEngine.getGroupImId(imGroupId, user.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // The logged-in user becomes a Creator with role 2 and is added to managers first, so it
        // heads the selected strip whenever datas is non-empty.
        self = new Creator(0);
        self.setIm_user_id(LoginSampleHelper.getInstance().getIMKit().getIMCore().getLoginUserId());
        self.setUser_id(user.getUserId());
        self.setNickname(user.getUsername());
        self.setPhoto(user.getPhoto());
        self.setRole(2);
        managers.add(self);
        initAlphaManager();
    }

    private void initAlphaManager() {
        if (datas != null && datas.size() > 0) {
            for (Creator member : datas) {
                // A member with the same IM id as self is skipped, since self is already first.
                if ((member.getRole() == 1 || member.getRole() == 2)
                        && !TextUtils.equals(member.getIm_user_id(), self.getIm_user_id())) {
                    managers.add(member);
                }
            }
            // Every entry in managers, self first, is turned into a ComparableContact with
            // generateSpell called before it joins deleteList.
            for (Creator member : managers) {
                ComparableContact mComparableContact = new ComparableContact(member.getNickname(), member.getIm_user_id(),
                        member.getPhoto(), "YOUR_IM_APP_KEY");
                mComparableContact.generateSpell();
                deleteList.add(mComparableContact);
            }
            mSelectedMembers.clear();
            mSelectedMembers.addAll(deleteList);
            rvAdapter.notifyDataSetChanged();
        }
        // init is called even when datas is empty, but it then does nothing.
        init();
    }

    private void init() {
        if (datas != null && datas.size() > 0) {
            // Every member in datas goes into mList, including current managers, so they also show
            // in the main list, where updateMainListView marks them checked.
            for (Creator member : datas) {
                ComparableContact mComparableContact = new ComparableContact(member.getNickname(), member.getIm_user_id(),
                        member.getPhoto(), "YOUR_IM_APP_KEY");
                mComparableContact.generateSpell();
                mList.add(mComparableContact);
            }
            //删除过滤列表（管理、临时管理）
            if (deleteList != null && deleteList.size() > 0) {
                // Whenever datas is non-empty, deleteList already holds at least self, so this
                // branch is the one that loads the filter and adapter.
                updateMainListView();
            } else {
                mFilter.clear();
                mFilter.addSearchList(mList);
                adapter.notifyDataSetChangedWithAsyncLoad();
            }
        }
    }

    private void initView() {
        rvMember = (RecyclerView) findViewById(R.id.rv_student);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The strip adapter wraps mSelectedMembers, so it only reflects that list until setList
        // replaces it on the first click.
        rvAdapter = new SelectManagerRecyclerAdapter(mSelectedMembers, this);
        rvMember.setAdapter(rvAdapter);
        rvMember.setLayoutManager(linearLayoutManager);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvDone = (TextView) findViewById(R.id.tv_done);
        tvDone.setText(R.string.OK);
        tvDone.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.member_list);

        adapter = new SelectClassManagerAdapter(this, mList);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, which lines up because adapter was built
                // over the same list. Taps on rows that are already checked are ignored, and
                // unchecked rows go to adapter.onItemClick.
                ComparableContact selectMember = mList.get(position);
                if (selectMember != null) {
                    if (!selectMember.isChecked()) {
                        adapter.onItemClick(view, selectMember, position);
                    }
                }
            }
        });

        searchEditText = (EditText) findViewById(R.id.et_search);
        // Touching the search field opens the search overlay. Returning false lets the EditText
        // still take focus and place the cursor.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSearcherStateManager.onClick(v);
                return false;
            }
        });
        View searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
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
        }
    }

    private void checkDatas() {
        // The limit counts deleteList, which includes self. With self plus 3 others (size 4), the
        // alert shows and nothing is sent. Submission also needs at least one id from the main
        // adapter; with none, tapping done does nothing.
        if (deleteList.size() <= 3) {
            selectedIds = adapter.getSelectedList();
            if (selectedIds != null && selectedIds.size() > 0) {
                setManager();
            }
        } else {
            //超出最大上限
            Crouton.makeText(SelectClassManagerActivity.this, R.string.beyong_manager_count, Style.ALERT).show();
        }


    }

    private void setManager() {
        showProgressDialog();
        // Sends the user's device id, verify token and user id with groupId and selectedIds. On
        // failure only the progress dialog closes, with no message shown.
        RestClient.getApiService().set_manager(user.getDeviceid(), user.getVerify(), user.getUserId(), groupId, selectedIds, new Callback<Map<String, Object>>() {

            @Override
            public void success(Map<String, Object> map, Response response) {
                // On success the member screen opens for imGroupId, and this activity finishes so
                // the back button does not return here.
                Intent mIntent = new Intent(SelectClassManagerActivity.this, ClassMemberActivity.class);
                mIntent.putExtra("groupId", imGroupId);
                startActivity(mIntent);
                closeProgressDialog();
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
            }
        });

    }

    @Override
    public void onItemClick(int opType, ComparableContact mSelectedContact, int position) {
        switch (opType) {
            case OP_REMOVE:

                // Both adapters drop the contact by user id, so the main list and the search list
                // agree on checked state. The done button stays visible only while the main
                // adapter still reports a selected id.
                deleteList.remove(mSelectedContact);
                rvAdapter.setList(deleteList);
                mSearchAdapter.removeSelectedMembers(mSelectedContact.getUserId());
                adapter.removeSelectedMembers(mSelectedContact.getUserId());

                adapter.notifyDataSetChanged();
                List<String> ids = adapter.getSelectedList();
                if (ids.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD:

                // Adding does not check the 3-manager limit; that is enforced only when done is
                // tapped in checkDatas.
                deleteList.add(mSelectedContact);
                rvAdapter.setList(deleteList);
                mSearchAdapter.addSelectedMembers(mSelectedContact.getUserId());
                adapter.addSelectedMembers(mSelectedContact.getUserId());

                adapter.notifyDataSetChanged();
                List<String> selectId = adapter.getSelectedList();
                if (selectId.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onSearchedItemClick(int opType, ComparableContact mSelectedContact) {
        switch (opType) {
            case OP_REMOVE:
                deleteList.remove(mSelectedContact);
                rvAdapter.setList(deleteList);
                mSearchAdapter.removeSelectedMembers(mSelectedContact.getUserId());
                adapter.removeSelectedMembers(mSelectedContact.getUserId());

                adapter.notifyDataSetChanged();
                List<String> ids = adapter.getSelectedList();
                if (ids.size() > 0) {
                    tvDone.setVisibility(View.VISIBLE);
                } else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD:
                deleteList.add(mSelectedContact);
                rvAdapter.setList(deleteList);
                mSearchAdapter.addSelectedMembers(mSelectedContact.getUserId());
                adapter.addSelectedMembers(mSelectedContact.getUserId());

                adapter.notifyDataSetChanged();
                List<String> selectId = adapter.getSelectedList();
                if (selectId.size() > 0) {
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
        // mSearchContactList is shared by the search adapter and the SearchFilter. Search taps
        // read it by position, so it holds the rows the search adapter shows.
        mSearchAdapter = new SelectManagerSearchAdapter(this, mSearchContactList);
        mSearchAdapter.setOnItemClickListener(this);

        mFilter = new SearchFilter(mSearchContactList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    private class SearchTextChangeWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both branches set the same background colour. Every change, including clearing the
            // text, triggers a new search.
            String text = s.toString();
            if (TextUtils.isEmpty(text)) {
                mSearchLayout.setBackgroundColor(getResources().getColor(
                        ResourceLoader.getIdByName(SelectClassManagerActivity.this, "color",
                                "aliwx_common_bg_color")));
            } else {
                mSearchLayout.setBackgroundColor(getResources().getColor(
                        ResourceLoader.getIdByName(SelectClassManagerActivity.this, "color",
                                "aliwx_common_bg_color")));
            }
            mSearcherStateManager.searchFriends();
        }

    }

    /**
     * Groups the search overlay behaviour: showing and hiding mSearchLayout, the soft keyboard,
     * and refiltering on each keystroke.
     */
    public class SearcherStateManager {
        private SelectClassManagerActivity context;

        public SearcherStateManager(SelectClassManagerActivity ctx) {
            context = ctx;
        }

        private void initSearchListView() {
            searchEditText.addTextChangedListener(new SearchTextChangeWatcher());
            mSearchListView = (ListView) findViewById(R.id.search_list);
            mSearchListView.setAdapter(mSearchAdapter);
            // Over-scroll glow is turned off on API 9 and above, the level where setOverScrollMode
            // exists.
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(SelectClassManagerActivity.this);
            mSearchListView.setOnItemClickListener(SelectClassManagerActivity.this);
            mSearchListView.setOnItemLongClickListener(SelectClassManagerActivity.this);

            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching the results hides the keyboard. With an empty query the overlay
                    // closes and the touch is consumed by returning true. Otherwise it returns
                    // false, so scrolling and item clicks still work.
                    hideKeyBoard();
                    boolean done = false;
                    String keyword = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        hideSearch();
                        done = true;
                    }
                    return done;
                }
            });
            // This replaces the listener set to the activity a few lines above, so search item
            // clicks reach this handler, not the activity's onItemClick. Checked rows are ignored
            // here as in the main list.
            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    ComparableContact selectMember = (ComparableContact) mSearchContactList.get(position);
                    if (selectMember != null) {
                        if (!selectMember.isChecked()) {
                            mSearchAdapter.onSearchedItemClick(view, selectMember);
                        }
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
                String word = searchEditText.getText().toString();
                // Filter.filter runs asynchronously and reports through onFilterComplete, where
                // the search adapter is refreshed.
                mFilter.filter(word, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }
        }

        private void showKeyBoard() {
            View focus = getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focus, 0);
            }
        }

        protected void hideKeyBoard() {
            View focus = getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }

        /**
         * Used both by touches on the search field and by clicks on search_layout. It shows the
         * overlay, focuses the field, refreshes the results and raises the keyboard.
         */
        public void onClick(View view) {
            mSearchLayout.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            mSearchLayout.invalidate();
            mSearchAdapter.notifyDataSetChanged();
            showKeyBoard();
        }
    }

    private void updateMainListView() {
        // Posted to the main-looper handler, so the marking and refresh run on the UI thread after
        // the current onCreate pass returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mList != null && mList.size() > 0) {
                    for (ComparableContact searchable : deleteList) {
                        for (ComparableContact ISearchable : mList) {

                            // A member is marked only when both user id and app key match a
                            // selected contact. For example, the same id with a different key
                            // stays unchecked. The loop compares every selected contact against
                            // every member.
                            if (ISearchable.getUserId().equals(searchable.getUserId()) && ISearchable.getAppKey().equals(searchable.getAppKey())) {
                                ISearchable.setIsChecked(true);
                            }
                        }
                    }
                    // The filter is reloaded with the full mList after marking, so later searches
                    // start from the updated members.
                    mFilter.clear();
                    mFilter.addSearchList(mList);
                    adapter.notifyDataSetChangedWithAsyncLoad();
                }
            }
        });
    }

    private void updateView() {
        ComparableContact contact = new ComparableContact(user.getUsername(), user.getIm_user_id(),
                user.getPhoto(), "YOUR_IM_APP_KEY");
        deleteList.clear();
        deleteList.add(contact);
        adapter.addSelectedMembers(contact.getUserId());
        tvDone.setVisibility(View.VISIBLE);
        mSelectedMembers.clear();
        mSelectedMembers.addAll(deleteList);
        rvAdapter.notifyDataSetChanged();
    }
}
