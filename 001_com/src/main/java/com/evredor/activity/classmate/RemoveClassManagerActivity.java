/*
 * Lets the user tick class administrators from a member list and ask the server to remove them,
 * with a search panel as a second way to pick. The members arrive as a serialized list in the
 * launching intent, and only entries with type 0 and role 1 are kept in mList. mList backs the
 * main list and, turned into ComparableContact objects, the search filter. A pick in either list
 * runs the same add or remove steps, which keep mSelectedMembers, the horizontal strip and both
 * adapters in step. The Done action sends the ids held by the main list adapter.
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
import com.evredor.adapter.im.ManagerRecyclerAdapter;
import com.evredor.adapter.im.RemoveManagerAdapter;
import com.evredor.adapter.im.SearchManagerAdapter;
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
 * 描述:班级管理员删除
 */
public class RemoveClassManagerActivity extends BaseActivity implements View.OnClickListener, RemoveManagerAdapter.onItemClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener, SearchManagerAdapter.onItemClickListener {

    /**
     * Values of opType checked in both click callbacks; any other value matches neither case, so
     * nothing changes.
     */
    public static final int OP_REMOVE = 0;//取消选中
    public static final int OP_ADD = 1;//选中
    private EditText searchEditText;
    private ImageView imgBack;
    private TextView tvDone;
    private RecyclerView rvMember;
    private ListView mListView;
    /**
     * Holds only the filtered administrators. It is given by reference to the main adapter,
     * indexed by position in the row click handler, and searched by id in getSelectTribeMember.
     */
    private List<Creator> mList = new ArrayList<>();
    private ThreadPoolExecutor executor;
    private KuyuApplication app;
    private User user;
    private ManagerRecyclerAdapter rvAdapter;
    /**
     * Passed to rvAdapter.setList after every add or remove. Removal relies on Creator equality.
     */
    private List<Creator> mSelectedMembers = new ArrayList<>();//用来保存已选择的成员的对象
    /**
     * The empty list the strip adapter starts with; later updates pass mSelectedMembers through
     * setList instead.
     */
    private List<Creator> mRecyclerMembers = new ArrayList<>();//横向列表中显示的已选择成员
    /**
     * The same list object goes to SearchManagerAdapter and SearchFilter in initSearchAdapters.
     * The search row handler casts its entries to ComparableContact, the type onSuccessGetMembers
     * puts into the filter.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<ISearchable>();
    private SearchFilter mFilter;
    private ListView mSearchListView;
    private LinearLayout mSearchLayout;
    private RemoveManagerAdapter adapter;
    private SearchManagerAdapter mSearchAdapter;
    private SearcherStateManager mSearcherStateManager;

    private String groupId;
    private String imGroupId;
    /**
     * Read from the "datas" extra. It stays null if the extras are missing, and
     * onSuccessGetMembers then returns at once.
     */
    private ArrayList<Creator> datas;
    private List<String> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_remove_tribe_member);
        // Both managers must exist before initView, which calls
        // mSearcherStateManager.initSearchListView. They must also exist before
        // onSuccessGetMembers, which fills mFilter.
        initStateManagers();
        initSearchAdapters();
        initData();
        initView();

        // Runs after initView, so adapter is already bound when refreshAdapter posts its refresh.
        onSuccessGetMembers(datas);

    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;

        // A missing bundle or user throws inside this block. The exception is printed and the
        // fields stay null, so the screen opens with an empty list.
        try {
            Bundle bundleObject = getIntent().getExtras();
            datas = (ArrayList<Creator>) bundleObject.getSerializable("datas");
            imGroupId = bundleObject.getString("imGroupId");

            // groupId is the id sent with the removal request, while imGroupId is what the next
            // screen gets.
            groupId = GroupEngine.getGroupImId(imGroupId, user.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        rvMember = (RecyclerView) findViewById(R.id.rv_student);

        // The selected members are shown as a horizontal strip above the main list.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAdapter = new ManagerRecyclerAdapter(mRecyclerMembers, this);
        rvMember.setAdapter(rvAdapter);
        rvMember.setLayoutManager(linearLayoutManager);

        imgBack = (ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvDone = (TextView)findViewById(R.id.tv_done);
        tvDone.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.member_list);
        adapter = new RemoveManagerAdapter(this, mList);
        adapter.setOnItemClickListener(this);
        mListView.setAdapter(adapter);

        // Maps the tapped row back to its Creator and lets RemoveManagerAdapter decide the opType.
        // The adapter has this activity as its listener.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Creator member = mList.get(position);
                adapter.onItemClick(view, member, position);
            }
        });

        searchEditText = (EditText) findViewById(R.id.et_search);
        // Returns false so the EditText still handles the touch (focus and cursor) after the
        // search panel opens.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSearcherStateManager.onClick(v);
                return false;
            }
        });
        View searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        // Needs searchEditText found first, because it attaches the text watcher to it.
        mSearcherStateManager.initSearchListView();
        mSearchLayout = (LinearLayout) findViewById(R.id.aliwx_search_contacts_layout);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_done:
                checkDatas();
                break;
            // Tapping the search bar area opens the panel the same way touching the field does.
            case R.id.search_layout:
                mSearcherStateManager.onClick(v);
                break;
        }
    }

    /**
     * Removal: drop the contact from mSelectedMembers, push the list to the strip, give both
     * adapters the member's im user id, then redraw the main list. Adding runs the same steps the
     * other way.
     */
    @Override
    public void onItemClick(int opType, Creator contact, int position) {//点击成员列表中的成员
        switch (opType) {
            case OP_REMOVE://取消选中
                mSelectedMembers.remove(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.removeSelectedMembers(contact.getIm_user_id());
                adapter.removeSelectedMembers(contact.getIm_user_id());
                adapter.notifyDataSetChanged();

                // Done stays visible while at least one member is picked. Example: pick two and
                // unpick one, size is 1, Done is visible; unpick the other, size is 0, Done is
                // INVISIBLE and keeps its layout space.
                if (mSelectedMembers != null && mSelectedMembers.size() > 0){
                    tvDone.setVisibility(View.VISIBLE);
                }else {
                    tvDone.setVisibility(View.INVISIBLE);
                }

                break;
            case OP_ADD://选中
                mSelectedMembers.add(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.addSelectedMembers(contact.getIm_user_id());
                adapter.addSelectedMembers(contact.getIm_user_id());
                adapter.notifyDataSetChanged();
                if (mSelectedMembers != null && mSelectedMembers.size() > 0){
                    tvDone.setVisibility(View.VISIBLE);
                }else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Repeats the main list steps, so the result does not depend on which list the pick came from.
     */
    @Override
    public void onSearchedItemClick(int opType, Creator contact) {//点击搜索列表中的成员
        switch (opType) {
            case OP_REMOVE://取消选中
                mSelectedMembers.remove(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.removeSelectedMembers(contact.getIm_user_id());
                adapter.removeSelectedMembers(contact.getIm_user_id());
                adapter.notifyDataSetChanged();

                if (mSelectedMembers != null && mSelectedMembers.size() > 0){
                    tvDone.setVisibility(View.VISIBLE);
                }else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
            case OP_ADD://选中
                mSelectedMembers.add(contact);
                rvAdapter.setList(mSelectedMembers);
                mSearchAdapter.addSelectedMembers(contact.getIm_user_id());
                adapter.addSelectedMembers(contact.getIm_user_id());
                adapter.notifyDataSetChanged();
                if (mSelectedMembers != null && mSelectedMembers.size() > 0){
                    tvDone.setVisibility(View.VISIBLE);
                }else {
                    tvDone.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void checkDatas() {

        // The ids come from the main adapter, not from mSelectedMembers. If that list is null or
        // empty, Done does nothing.
        selectedIds = adapter.getSelectedList();
        if (selectedIds != null && selectedIds.size() > 0){
            delManager();
        }
    }

    private void delManager() {

        showProgressDialog();
        // Sends device id, verify value, user id, groupId as a string, and the picked ids.
        RestClient.getApiService().del_manager(
                user.getDeviceid(), user.getVerify(), user.getUserId(),
                groupId + "",
                selectedIds, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> objectMap, Response response) {

                        //删除管理员成功
                        closeProgressDialog();
                        // On success, opens the member screen with the IM group id under the
                        // "groupId" key, then closes this one.
                        Intent intent = new Intent(RemoveClassManagerActivity.this, ClassMemberActivity.class);
                        intent.putExtra("groupId", imGroupId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure, the dialog closes and the screen finishes with no message.
                        closeProgressDialog();
                        finish();
                    }
                });
    }

    private void onSuccessGetMembers(List<Creator> recresult) {
        // Also skips the work if the activity is already finishing.
        if (recresult == null || isFinishing()) {
            return;
        }
        if (recresult == null || recresult.size() == 0) {

        } else {
            // 只保留管理员
            if (recresult != null && recresult.size() > 0){
                for (Creator member : recresult){
                    // Example: members with (type, role) of (0,1), (0,0) and (1,1) leave only the
                    // first in mList.
                    if (member.getType() == 0 && member.getRole() == 1){
                        mList.add(member);
                    }
                }
            }

            // The refresh is posted to the main thread, not run inline.
            refreshAdapter();
            // 更新搜索列表
            if (mList != null && mList.size() > 0) {
                List<ISearchable> contacts = new ArrayList<>();
                for (Creator member : mList) {
                    ComparableContact mComparableContact = new ComparableContact(member.getNickname(), member.getIm_user_id(),member.getPhoto(),"23330778");
                    mComparableContact.generateSpell();
                    contacts.add(mComparableContact);
                }
                // Clearing first makes the filter hold only the current administrators. With none
                // kept, the filter is left as it was.
                mFilter.clear();
                mFilter.addSearchList(contacts);
            }
        }
    }

    private void refreshAdapter() {
        // Posting through the main-looper handler runs notifyDataSetChanged on the UI thread
        // whatever thread calls this. The null check covers a call made before initView.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Field initializers run at construction, before onCreate, so the handler is ready for the
     * first refresh.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 根据搜索出来的联系人contact，在群聊成员列表中获取相应的群聊成员
     *
     * @param selectMember 成员Contact
     * @return 对应的群聊成员，未找到时为null
     */
    private Creator getSelectTribeMember(ComparableContact selectMember) {
        // A linear scan matching on im user id. TextUtils.equals treats two nulls as equal, and a
        // miss returns null.
        for (Creator mMem : mList) {
            if (TextUtils.equals(mMem.getIm_user_id(), selectMember.getUserId())) {
                return mMem;
            }
        }
        return null;
    }

    /**
     * Registered on the search list but then replaced there by a later setOnItemClickListener
     * call, since a ListView keeps only one item click listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed.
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
        mSearchAdapter = new SearchManagerAdapter(this, mSearchContactList);
        mSearchAdapter.setOnItemClickListener(this);
        // The filter is built over the same list the search adapter shows.
        mFilter = new SearchFilter(mSearchContactList);
    }

    /**
     * An inner class, so it reads and writes the activity's fields directly. Its context field is
     * used only to look up resources by name.
     */
    public class SearcherStateManager {
        private RemoveClassManagerActivity context;

        public SearcherStateManager(RemoveClassManagerActivity context) {
            this.context = context;

        }

        private void initSearchListView() {
            searchEditText.addTextChangedListener(new SearchTextChangeWatcher());
            mSearchListView = (ListView) findViewById(R.id.search_list);
            mSearchListView.setAdapter(mSearchAdapter);
            // setOverScrollMode exists only from API 9.
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(RemoveClassManagerActivity.this);
            mSearchListView.setOnItemClickListener(RemoveClassManagerActivity.this);
            mSearchListView.setOnItemLongClickListener(RemoveClassManagerActivity.this);
            // 点击空白收起键盘
            mSearchListView.setOnTouchListener(new ListView.OnTouchListener() {

                // Every touch hides the keyboard. With an empty query the panel also closes and
                // the touch is consumed; otherwise the list scrolls and clicks as usual.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyBoard();
                    String text = searchEditText.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        hideSearch();
                        return true;
                    }
                    return false;
                }
            });
            // 点中搜索结果中的某一项，交给搜索列表处理对应成员
            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes mSearchContactList. The contact is matched back to
                    // a Creator by id, and the pick is dropped if there is no match.
                    ComparableContact selectMember = (ComparableContact) mSearchContactList.get(position);
                    Creator tribeMember = getSelectTribeMember(selectMember);
                    if (tribeMember != null) {
                        mSearchAdapter.onSearchedItemClick(view, tribeMember);
                    }
                }

            });
        }

        private void hideSearch() {
            // GONE removes the panel from the layout so the main list takes its space again.
            mSearchLayout.setVisibility(View.GONE);
            hideKeyBoard();
        }

        /**
         * 根据搜索框输入内容搜索成员名字
         */
        private void searchFriends() {
            if (searchEditText != null) {
                String searchWord = searchEditText.getText().toString();
                // Filters on the current text. When it finishes, the search adapter refreshes with
                // its async load.
                mFilter.filter(searchWord, new Filter.FilterListener() {

                    @Override
                    public void onFilterComplete(int count) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }
        }

        /**
         * 弹出输入法窗口
         */
        private void showKeyBoard() {
            // Nothing happens unless some view has focus, which is why onClick requests focus
            // first.
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(v, 0);
            }
        }

        /**
         * 隐藏输入法窗口
         */
        protected void hideKeyBoard() {
            View v = getCurrentFocus();
            if (v != null) {
                // Uses the focused view's window token; with no focus the keyboard is left alone.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

        public void onClick(View v) {
            mSearchLayout.setVisibility(View.VISIBLE);
            // Must come before showKeyBoard, which shows the keyboard for the currently focused
            // view.
            searchEditText.requestFocus();
            mSearchLayout.invalidate();
            mSearchAdapter.notifyDataSetChanged();
            showKeyBoard();
        }

        /**
         * 搜索框文字改变时设置搜索区域背景并刷新搜索结果
         */
        private class SearchTextChangeWatcher implements TextWatcher {

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    // The colour id is found by resource name at runtime through ResourceLoader,
                    // using the activity as context.
                    mSearchLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(context, "color", "aliwx_common_bg_color")));

                } else {
                    mSearchLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(context, "color", "aliwx_common_bg_color")));

                }
                // Every edit, clearing included, runs the search again.
                searchFriends();
            }

            /**
             * Only afterTextChanged does any work; this and onTextChanged are empty.
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        }

    }

}
