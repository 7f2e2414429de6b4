/*
 * Shows the logged-in user's friends from the local friend store as a pinyin-sorted list, with a
 * letter sidebar for jumping and a header holding search, following and fans entries. doInit
 * builds the views, loads note names and registers as a RelationshipManager observer, then loads
 * contacts. getLocalContacts, constructDataList and updateFriendsList apply note names and photo
 * prefixes, fill spelling and letter fields, sort, and hand the shared friends list to the
 * adapter. Friend add and delete events reload the whole list through handler, note changes patch
 * a name in place, and doDestroy unregisters the observer and drops pending posts.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.classmate.MyFansActivity;
import com.evredor.activity.classmate.MyFollowingActivity;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.adapter.FriendListAdapter;
import com.evredor.rongyun.ui.widget.SideBar;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.rongyun.utils.pinyin.CharacterParser;
import com.evredor.rongyun.utils.pinyin.PinyinComparator;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.RegularUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ContactsActivity extends BaseActivity implements View.OnClickListener,
        RelationshipManager.Observer {

    private ImageView imgBack;

    private TextView tvTitle;

    private ListView mListView;

    private TextView mDialogTextView;

    private FriendListAdapter mFriendListAdapter;

    /**
     * This exact list instance is handed to the adapter; it is cleared and refilled, never
     * replaced.
     */
    private List<Friend> friends = new ArrayList<>();// 好友列表
    private CharacterParser mCharacterParser;// 汉字转拼音类
    private PinyinComparator mPinyinComparator;// 根据拼音来排列ListView里面的数据类
    private LinearLayout llSearch;
    private View mHeadView;
    private View emptyView;
    private User user;
    private SideBar mSidBar;

    /**
     * Maps friend id to note name. It is seeded from AppCommonConfig, updated by updateFriendNote,
     * and a note overrides the friend's stored name on every load.
     */
    private HashMap<String, String> userNotes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: initView creates the adapter and initData sets user, and getLocalContacts
     * needs both.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_rc_contacts);
        initView();
        initData();
        getLocalContacts();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.Contacts));
        mListView = findViewById(R.id.listview);
        emptyView = findViewById(R.id.empty_layout);
        mSidBar = findViewById(R.id.sidrbar);
        mDialogTextView = findViewById(R.id.group_dialog);
        mSidBar.setTextView(mDialogTextView);

        // The header is inflated without a parent and added before setAdapter, so it occupies list
        // position 0.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.rc_contact_list_header, null);
        llSearch = mHeadView.findViewById(R.id.rc_search_layout);

        llSearch.setOnClickListener(this);
        RelativeLayout mLayoutFollow = mHeadView.findViewById(R.id.layout_following);
        RelativeLayout mLayoutFans = mHeadView.findViewById(R.id.layout_fans);
        mListView.addHeaderView(mHeadView);
        // The empty view stays visible until updateFriendsList sees a non-empty list.
        emptyView.setVisibility(View.VISIBLE);
        mLayoutFollow.setOnClickListener(this);
        mLayoutFans.setOnClickListener(this);

        //设置右侧SideBar触摸监听
        mSidBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = mFriendListAdapter.getPositionForSection(s.charAt(0));
            // -1 means no friend's section starts with that letter, so the list is not moved.
            if (position != -1) {
                mListView.setSelection(position);
            }
        });
        mListView.setOnItemClickListener((parent, view, position, id) -> itemClicked(position));
        mFriendListAdapter = new FriendListAdapter(ContactsActivity.this, friends);
        mListView.setAdapter(mFriendListAdapter);
    }

    private void itemClicked(int position) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        // the list has a header view, so shift by one
        int itemIndex = position - 1;
        if (CommonUtils.isListPositionValid(friends, itemIndex)) {
            Friend friend = friends.get(itemIndex);
            startFriendDetailsPage(friend);
        }
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        RelationshipManager.getInstance().addObserver(this);
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinComparator.getInstance();

        AppCommonConfig config = AppCommonConfig.getInstance();
        // When there is no config, no note names are applied.
        if (config != null) {
            userNotes.putAll(config.getUserNotes());
        }
    }

    private void getLocalContacts() {
        // Calls user.getUserId() directly, so it throws if no user is logged in. An empty result
        // clears the list and shows the empty view.
        List<Friend> localFriends = RCFriendEngine.getAllFriends(user.getUserId());
        if (CommonUtils.isListValid(localFriends)) {
            constructDataList(localFriends);
        } else {
            updateFriendsList(localFriends);
        }
    }

    private void constructDataList(List<Friend> friends) {
        for (Friend friend : friends) {
            // The note is applied before the empty-name fallback, so a friend with a non-empty
            // note never shows the default nickname.
            if (userNotes.containsKey(friend.getFriendId())) {
                friend.setName(userNotes.get(friend.getFriendId()));
            }

            // Photo values that are not full URLs are treated as paths and prefixed with the
            // upload host; empty values and full URLs are left as they are.
            if (!TextUtils.isEmpty(friend.getPhoto())  && !RegularUtils.isUrl(friend.getPhoto())) {
                friend.setPhoto("https://upload.cdn.example/" + friend.getPhoto());
            }
        }
        updateFriendsList(friends);
    }

    @Override
    public void onResume() {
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
    public void doDestroy() {
        RelationshipManager.getInstance().removeObserver(this);
        // Drops reload tasks posted by the observer callbacks so that none runs after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {

        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rc_search_layout:
                goSearch();
                break;
            case R.id.layout_following:
                viewMyFollowing();
                break;
            case R.id.layout_fans:
                viewMyFans();
                break;
        }
    }

    private void viewMyFollowing() {
        Intent intent = new Intent(this, MyFollowingActivity.class);
        startActivity(intent);
    }

    private void viewMyFans() {
        Intent intent = new Intent(this, MyFansActivity.class);
        startActivity(intent);
    }

    private void goSearch() {
        startActivity(new Intent(this, SearchContactActivity.class));
        // Must follow startActivity to apply the slide-in and fade-out animation to this
        // transition.
        overridePendingTransition(R.anim.popup_top_show,android.R.anim.fade_out);
    }

    private void startFriendDetailsPage(Friend friend) {
        if (friend == null || TextUtils.isEmpty(friend.getFriendId())) {
            return;
        }

        UserHomeDetailActivity.start(this, friend.getFriendId());
    }

    private void updateFriendsList(List<Friend> updateFriends) {
        // Null or empty input hides the sidebar, shows the empty view and empties the adapter.
        if (CommonUtils.isListValid(updateFriends)) {
            emptyView.setVisibility(View.GONE);
            mSidBar.setVisibility(View.VISIBLE);

            for (Friend friend : updateFriends) {
                String friendName = friend.getName();
                if (TextUtils.isEmpty(friendName)) {
                    // Friends with no name get the default nickname, formatted with an empty
                    // argument.
                    friendName = String.format(mContext.getString(R.string.default_user_nickname), "");
                }
                friend.setName(friendName);
                //计算出来添加好友中简短的nameSpelling
                friend.setNameSpelling(mCharacterParser.getSpelling(friendName));
            }
            friends.clear();
            friends.addAll(updateFriends);

            //处理动态联系人列表的排序字母分组问题
            handleFriendDataForSort();
            Collections.sort(friends, mPinyinComparator);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mSidBar.setVisibility(View.GONE);

            friends.clear();
        }

        mFriendListAdapter.updateListView(friends);
    }

    /**
     * Example: spelling "zhangsan" gives "Z"; an empty spelling, or one starting with a digit or
     * any non-ASCII letter, gives "#".
     */
    private void handleFriendDataForSort() {
        // 为动态好友数据中的每一个元素的letters字段赋值
        for (Friend friend : friends) {
            String nameSpelling = friend.getNameSpelling();
            if (TextUtils.isEmpty(nameSpelling)) {
                friend.setLetters("#");
            } else {
                String upperCase = nameSpelling.substring(0, 1)
                        .toUpperCase();
                if (upperCase.matches("[A-Z]")) {
                    friend.setLetters(upperCase.toUpperCase());
                } else {
                    friend.setLetters("#");
                }
            }
        }
    }

    @Override
    public void addFriend(String friendId) {
        // Add and delete events re-read the whole list from the store instead of patching it, and
        // the reload is deferred through handler.post.
        handler.post(() -> {
            getLocalContacts();
        });
    }

    @Override
    public void addBlacklist(String userId) {

    }

    @Override
    public void deleteBlacklist(String userId) {
    }

    @Override
    public void deleteFriend(String friendId) {
        handler.post(() -> {
            getLocalContacts();
        });
    }

    @Override
    public void deletedByFriend(String friendId) {
        handler.post(() -> {
            getLocalContacts();
        });
    }

    /**
     * The map entry keeps the note across later reloads. In the loaded list only the first
     * matching friend's display name changes; its spelling, letter and position stay as they are
     * until the next reload.
     */
    @Override
    public void updateFriendNote(String friendId, String friendNote) {
        userNotes.put(friendId, friendNote);
        for (Friend friend : friends) {
            if (friend.getFriendId().equals(friendId)) {
                friend.setName(friendNote);
                mFriendListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 统计打印log
     */
    @Override
    public void genLogJson() {}
}
