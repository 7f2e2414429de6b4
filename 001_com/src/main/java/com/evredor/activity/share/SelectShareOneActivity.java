/*
 * Shows the user's IM conversations so they can pick one to share into, and reports the choice
 * through EventBus. onCreate reads the share page from the intent, loads the conversation service,
 * copies its conversation list minus two filtered kinds, and binds that list under a header row.
 * Picking a row, either in the main list or in the search overlay, posts a DoneSelectShareOneEvent
 * and then starts MediumAcitivity. The inner SearcherStateManager builds a name index over the
 * tribe and P2P conversations, runs a SearchFilter on each text change, and maps the matches back
 * to conversations for a second list. Both lists depend on mConversations being filled before the
 * views and the search index are built.
 */
package com.evredor.activity.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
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
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomConversationBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.alibaba.mobileim.ui.contact.component.SearchFilter;
import com.alibaba.mobileim.utility.ResourceLoader;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.SelectShareOneoAdapter;
import com.evredor.bean.event.DoneSelectShareOneEvent;
import com.evredor.bean.event.UpdateTribeStateEvent;
import com.evredor.utils.im.LoginSampleHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectShareOneActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    private KuyuApplication app ;
    private User user;
    private YWIMKit ywimKit;
    private IYWConversationService conversationService;
    /**
     * Filled once by filterConversation and shared as the backing list of the main adapter. Row
     * positions in the list view are one higher than indexes here because of the header.
     */
    private List<YWConversation> mConversations = new ArrayList<>();
    private SelectShareOneoAdapter adapter;
    private TextView tvTitle;
    private ImageView imgBack;
    private LinearLayout llCreateChat;
    private ListView lvConversation;
    private LinearLayout lvHeader;
    /**
     * Largest visibleItemCount seen so far in onScroll; it only ever grows.
     */
    private int max_visible_item_count = 0;
    private Activity mContext;


    private View mSearchLayout;
    private TextView mCancelBtn;
    private ListView mSearchListView;
    private SearcherStateManager mSearcherStateManager;
    /**
     * The SearchFilter is built over this same list object, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<ISearchable> mSearchContactList = new ArrayList<>();
    /**
     * Backing list of mSearchAdapter, holding the conversations that match the current search
     * text.
     */
    private List<YWConversation> mSearchList = new ArrayList<>();
    private SearchFilter mFilter;
    private SelectShareOneoAdapter mSearchAdapter;
    private EditText mSearchText;
    private View mSearchConversationLayout;
    private AnimationDrawable animationDrawable;
    private ImageView imgAudio;
    /**
     * Page type forwarded to CreateShareOneActivity and copied into every DoneSelectShareOneEvent;
     * it is -1 when the intent has no "sharePage" extra.
     */
    private int sharePage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_share_one);

        // The order matters: sharePage must be read before any click can use it, and initData must
        // fill mConversations before initView hands it to the adapter.
        getIntentData();
        initData();
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void getIntentData(){
        Intent intent=getIntent();
        sharePage = intent.getIntExtra("sharePage",-1);
    }

    private void initData(){
        this.mContext=this;
        // Registered here so that UpdateTribeStateEvent can refresh the list.
        EventBus.getDefault().register(this);
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        ywimKit = LoginSampleHelper.getInstance().getIMKit();
        // If the IM kit, its core or the conversation service is missing, the activity finishes
        // and returns before the search state is set up. initView still runs afterwards, and
        // updateSearchAdapterIfNecessary's null checks then skip the search index.
        if(ywimKit==null){
            finish();
            return;
        }
        YWIMCore imCore = ywimKit.getIMCore();
        if(imCore==null){
            finish();
            return;
        }
        conversationService = imCore.getConversationService();
        if(conversationService==null){
            finish();
            return;
        }

        // The state manager and mSearchAdapter must exist before initSearchListView, which binds
        // that adapter to the search list view.
        initStateManagers();
        // search
        initSearchAdapters();

        // The search views are wired here, before initView, while filterConversation next loads
        // the data the search index is later built from.
        mSearcherStateManager.initSearchListView();
        //会话列表信息
        filterConversation();
    }

    public void initStateManagers() {
        mSearcherStateManager = new SearcherStateManager(this);
    }


    public void initSearchAdapters() {
        mSearchAdapter = new SelectShareOneoAdapter(mSearchList, this);
        // 我的联系人filter
        mFilter = new SearchFilter(mSearchContactList);
    }




    /**
     * 过滤会话列表和会话信息
     */
    private void filterConversation(){
        // The service list is copied into a new list so that skipping entries never touches the
        // service's own list.
        List<YWConversation> datas = new ArrayList<>();
        datas.addAll(conversationService.getConversationList());
        if (datas != null && datas.size() > 0) {
            for (YWConversation data : datas) {
                // A custom conversation is dropped only when its identity equals this fixed value;
                // other custom conversations, tribes and other types fall through and are kept.
                if(data.getConversationType()== YWConversationType.Custom){
                    if(data.getConversationBody() instanceof YWCustomConversationBody){
                        YWCustomConversationBody body = (YWCustomConversationBody) data.getConversationBody();
                        String identifyType = body.getIdentity();
                        if(identifyType.equals("sysfrdreq")){
                            continue;
                        }
                    }
                } else if(data.getConversationType()==YWConversationType.P2P){
                    if(data.getConversationBody() instanceof YWP2PConversationBody){
                        YWP2PConversationBody body = (YWP2PConversationBody) data.getConversationBody();
                        IYWContact contact = body.getContact();
                        String userId = contact.getUserId();
                        // A P2P conversation with this one fixed user id is dropped. The constant
                        // is on the left, so a null user id does not throw here.
                        if("5c4692a616405582527532f22ec79691".equals(userId)){
                            continue;
                        }
                    }
                }
                // Kept conversations are appended in the order the service returned them.
                mConversations.add(data);
            }
        }
    }


    /**
     *   修改状态事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTribeStateEvent event) {
        // Redraws the rows to show the new tribe state; the adapter is still null if the event
        // arrives before initView.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * Both objects are null when initData returned early, so the search index is simply not built.
     */
    private void updateSearchAdapterIfNecessary() {
        if (mSearchAdapter != null && mSearcherStateManager != null) {
            mSearcherStateManager.updateSearchAdapter();
        }
    }

    private void initView(){
        // Turns off the window's enter and exit animations.
        mContext.getWindow().setWindowAnimations(0);
        tvTitle=this.findViewById(R.id.tv_title);
        imgBack=this.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        llCreateChat=this.findViewById(R.id.create_group_container);
        llCreateChat.setOnClickListener(this);
        lvConversation=this.findViewById(R.id.lv_conversation);
        // Inflated without a parent and added as a header, so it takes position 0 and shifts every
        // conversation row down by one.
        lvHeader=(LinearLayout) getLayoutInflater().inflate(R.layout.lv_share_one_header, null);
        lvConversation.addHeaderView(lvHeader);
        lvConversation.setOnItemClickListener(this);

        mSearchLayout = findViewById(R.id.aliwx_search_layout);
        mSearchLayout.setOnClickListener(this);
        // The adapter reads mConversations directly, so it must already be filled by
        // filterConversation.
        adapter=new SelectShareOneoAdapter(mConversations,this);
        lvConversation.setAdapter(adapter);
        // Builds the search index only after the main list has been loaded.
        updateSearchAdapterIfNecessary();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
            // Opens conversation creation with the same share page, so a new chat can be chosen as
            // the share target.
            case R.id.create_group_container:
                Intent intent=new Intent(this,CreateShareOneActivity.class);
                intent.putExtra("sharePage",sharePage);
                this.startActivity(intent);
                break;
            // Both search entry clicks are handed to the state manager, which tells them apart by
            // id.
            case R.id.aliwx_search_layout:
                mSearcherStateManager.onClick(view);
                break;
            case R.id.aliwx_cancel_search:
                mSearcherStateManager.onClick(view);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored. For example, position 1 maps to mConversations
        // index 0, and position size() maps to the last entry.
        if(position>0 && position <= mConversations.size()){
            YWConversation conver = mConversations.get(position -1);
            // The adapter's view type for that row is passed on as the event type, so receivers
            // can tell the kind of row that was picked.
            int type = adapter.getItemViewType(position - 1);
            DoneSelectShareOneEvent event=new DoneSelectShareOneEvent();
            event.setType(type);
            event.setParamType(0);
            event.setConversation(conver);
            event.setPageType(sharePage);
            // The choice is posted before MediumAcitivity starts.
            EventBus.getDefault().post(event);
            Intent intent=new Intent(this,MediumAcitivity.class);
            mContext.startActivity(intent);

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Rows are loaded asynchronously only once scrolling settles.
        if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            if (adapter != null) {
                adapter.loadAsyncTask();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the maximum seen so far. For example, visible counts of 5, 8 and then 6 leave the
        // value at 8.
        this.max_visible_item_count = visibleItemCount > this.max_visible_item_count ? visibleItemCount : this.max_visible_item_count;
        if (adapter != null) {
            adapter.setMax_visible_item_count(max_visible_item_count);
            adapter.loadAsyncTask();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not take the default close path; it always starts MediumAcitivity.
        Intent intent=new Intent(this,MediumAcitivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /**
     * Non-static inner class, so it reads and writes the activity's search fields directly.
     */
    public  class SearcherStateManager implements View.OnClickListener{
        private SelectShareOneActivity context;
        public SearcherStateManager(SelectShareOneActivity sharingContactSelectedActivity) {
            this.context = sharingContactSelectedActivity;
        }
        private void initSearchListView() {
            // The search views are found by resource name through ResourceLoader rather than
            // through R.id constants.
            mSearchText = (EditText) findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_search_key"));
            mSearchText.addTextChangedListener(new SearchTextChangeWatcher());
            mCancelBtn = (TextView) findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_cancel_search"));
            mCancelBtn.setVisibility(View.VISIBLE);
            // The cancel button's clicks go straight to this manager, which hides the overlay.
            mCancelBtn.setOnClickListener(this);

            mSearchConversationLayout = findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_search_contacts_layout"));
            mSearchConversationLayout.setOnClickListener(this);
            mSearchListView = (ListView) findViewById(ResourceLoader.getIdByName(mContext, "id", "aliwx_search_contacts_listview"));
            mSearchListView.setAdapter(mSearchAdapter);
            // setOverScrollMode exists only from API 9, so older devices skip the call.
            if(Build.VERSION.SDK_INT >= 9){
                mSearchListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
            }

            // The activity is the scroll listener here, so scrolling the search list calls the
            // main adapter's loading methods.
            mSearchListView.setOnScrollListener(context);
            mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long lid) {
                    // The search list has no header, so the position indexes mSearchList directly;
                    // out-of-range positions are ignored.
                    if (position > -1 && position < mSearchList.size()) {
                        YWConversation conver = mSearchList.get(position);
                        int type = mSearchAdapter.getItemViewType(position);
                        DoneSelectShareOneEvent event=new DoneSelectShareOneEvent();
                        event.setType(type);
                        event.setParamType(0);
                        event.setConversation(conver);
                        event.setPageType(sharePage);
                        EventBus.getDefault().post(event);
                        Intent intent=new Intent(SelectShareOneActivity.this,MediumAcitivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            mSearchListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the results hides the keyboard. With an empty search key, the
                    // overlay closes and the touch is consumed.
                    hideKeyBoard();
                    String text = mSearchText.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        hideSearch();
                        return true;
                    }
                    return false;
                }
            });
        }

        private void updateSearchAdapter() {
            if (mSearchAdapter == null || mFilter == null) {
                return;
            }
            // The index is rebuilt from scratch on every call, so entries from earlier calls never
            // linger.
            List<ISearchable> contacts = new ArrayList<ISearchable>();
            String title="";
            if(mConversations!=null&&mConversations.size()>0){
                for(YWConversation member:mConversations){
                    // Only tribe and P2P conversations are indexed; custom conversations never
                    // show up in search results.
                    if(member.getConversationType()== YWConversationType.Tribe){
                        if(member.getConversationBody() instanceof YWTribeConversationBody){
                            YWTribeConversationBody tribeBody = (YWTribeConversationBody) member.getConversationBody();
                            title = tribeBody.getTribe().getTribeName();
                            // The conversation id is passed in both id positions, so searchFriends
                            // can match a hit back to its conversation by id.
                            ComparableContact mComparableContact = new ComparableContact(title, member.getConversationId(), member.getConversationId(), "");
                            mComparableContact.generateSpell();
                            contacts.add(mComparableContact);
                        }
                    }else if(member.getConversationType()== YWConversationType.P2P){
                        title=getP2PShowName(member);
                        ComparableContact mComparableContact = new ComparableContact(title, member.getConversationId(), member.getConversationId(), "");
                        mComparableContact.generateSpell();
                        contacts.add(mComparableContact);
                    }
                }
            }
            // The filter's list is cleared and refilled in place, and the filter is then cleared
            // and given the same contacts, so both hold the current index.
            mSearchContactList.clear();
            mSearchContactList.addAll(contacts);
            mFilter.clear();
            mFilter.addSearchList(contacts);
        }

        /**
         * Callers reach this only for P2P conversations, which the cast relies on. The name falls
         * back from the user id to the profile's show name, and then to the show name of the WXAPI
         * contact.
         */
        private String getP2PShowName(YWConversation conversation) {
            YWP2PConversationBody p2pConversationBody = (YWP2PConversationBody) conversation
                    .getConversationBody();
            IYWContact contact = p2pConversationBody.getContact();
            String p2pShowName = contact.getUserId();
            String uId = contact.getUserId();
            String appKey = contact.getAppKey();
            IYWContact contactInfo = IMUtility.getContactProfileInfo(uId, appKey);
            // A profile whose show name is empty counts as missing, and the second lookup is then
            // tried.
            if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getShowName())) {
                p2pShowName = contactInfo.getShowName();
            } else {
                WxLog.w("ConversationAdapter", "contact null");
                contactInfo = WXAPI.getInstance().getWXIMContact(uId);
                if (contactInfo != null) {
                    p2pShowName = contactInfo.getShowName();
                }
            }
            return p2pShowName;
        }


        /**
         * Reverses the opening step: the overlay is hidden, the search entry bar is shown again
         * and the keyboard is dismissed.
         */
        private void hideSearch() {
            mSearchConversationLayout.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            hideKeyBoard();
        }

        private  void searchFriends(){
            if(mSearchText!=null){
                final String searchWord = mSearchText.getText().toString();
                // The filter runs through android.widget.Filter, and the listener gets the number
                // of matches once the results are published.
                mFilter.filter(searchWord, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if(count>0){
                            // The filter was built on mSearchContactList and refills it with
                            // the matches alone, so only matching conversations are listed; a
                            // zero count empties the list.
                            List<? extends ISearchable> results = mSearchContactList;
                            if (results != null && results.size() > 0) {
                                Iterator<? extends ISearchable> it = results.iterator();
                                // Each match is mapped to the first conversation with an equal id,
                                // and the results keep the filter's order.
                                List<YWConversation> datas=new ArrayList<>();
                                while (it.hasNext()) {
                                    ComparableContact mComparableContact = (ComparableContact) it.next();
                                    String userId = mComparableContact.getUserId();
                                    for(YWConversation member:mConversations){
                                        if(member.getConversationId().equals(userId)){
                                            datas.add(member);
                                            break;
                                        }
                                    }
                                }
                                mSearchList.clear();
                                mSearchList.addAll(datas);
                                // The adapter is notified so that it redraws and loads its rows
                                // asynchronously.
                                mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                            }
                        }else{
                            mSearchList.clear();
                            // No match leaves the results list empty rather than keeping the
                            // results of the previous key.
                            mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                        }
                    }
                });
            }

        }

        /**
         * Only afterTextChanged acts; each edit, including clearing the text when the overlay
         * opens, reruns the search.
         */
        private class SearchTextChangeWatcher implements TextWatcher{

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = s.toString();
                if (TextUtils.isEmpty(searchKey)) {
                    mSearchConversationLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(mContext, "color", "aliwx_common_bg_color")));
                } else {
                    mSearchConversationLayout.setBackgroundColor(getResources().getColor(ResourceLoader.getIdByName(mContext, "color", "aliwx_common_bg_color")));
                }
                // The search runs on every change, so the results always follow the current key.
                searchFriends();

            }

        }

        /**
         * The keyboard opens on whatever view has focus. Nothing happens when no view has it,
         * which is why onClick requests focus first.
         */
        private void showKeyBoard(){
            final View searchView = mContext.getCurrentFocus();
            if(searchView!=null){
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchView, 0);
            }
        }

        /**
         * The keyboard is closed through the focused view's window token, and nothing is done when
         * no view has focus.
         */
        protected  void hideKeyBoard() {
            final View searchView = mContext.getCurrentFocus();
            if(searchView!=null){
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
        }


        @Override
        public void onClick(View v) {
            int resId = v.getId();
            // The click is matched against ids looked up by name, the same way the views were
            // found.
            if (resId == ResourceLoader.getIdByName(mContext, "id", "aliwx_search_layout")) {
                mSearchConversationLayout.setVisibility(View.VISIBLE);
                // Clearing the text fires the watcher, which runs the filter with an empty key.
                mSearchText.setText("");
                mSearchText.requestFocus();
                mSearchConversationLayout.invalidate();
                //keep all status consistent
                mSearchList.clear();
                mSearchAdapter.notifyDataSetChanged();
                // The entry bar stays hidden while the overlay is shown; hideSearch makes it
                // visible again.
                mSearchLayout.setVisibility(View.GONE);
                showKeyBoard();
            } else if (resId == ResourceLoader.getIdByName(mContext, "id", "aliwx_cancel_search")) {
                hideSearch();
            }
        }
    }
}
