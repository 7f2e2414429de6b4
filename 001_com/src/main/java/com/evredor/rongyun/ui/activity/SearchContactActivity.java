/*
 * Search screen over the current user's friends. initData loads all friend rows once from the
 * local table, and each edit of the search field filters them by name and shows the matches in a
 * ListView. onTextChanged refilters when the trimmed keyword is non-empty, and afterTextChanged
 * empties the results and hides the empty view once the field is blank. filteredFriends is the
 * same list the adapter shows, so updateView changes it in place and then notifies the adapter.
 * Tapping a match opens that friend's home page.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.adapter.FilteredFriendsAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchContactActivity extends BaseActivity implements View.OnClickListener {

    private User user;
    /**
     * Filled only once in initData, so friends added while the screen is open are not searched.
     */
    private List<Friend> allFriends = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is always cleared and refilled in place and never
     * reassigned.
     */
    private List<Friend> filteredFriends = new ArrayList<>();

    private View emptyView;
    private ListView lvContacs;
    private ClearEditText clearEditText;
    private TextView tvCancel;

    private String keyWord;

    private FilteredFriendsAdapter filteredFriendsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /***************************
     * 生命周期相关方法
     **************************/

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_contact);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    private void initData() {
        this.user = KuyuApplication.getUser_2();
        List<Friend> friendList = RCFriendEngine.getAllFriends(user.getUserId());
        // An invalid friend list leaves allFriends empty, so every search then shows the empty
        // view.
        if(CommonUtils.isListValid(friendList)) {
            allFriends.addAll(friendList);
        }
    }

    private void initView() {
        clearEditText = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        lvContacs = findViewById(R.id.rc_list);
        emptyView = findViewById(R.id.empty_layout);
        TextView tvEmpty = findViewById(R.id.tvEmpty);
        tvEmpty.setTypeface(KuyuApplication.boldTypeface);

        filteredFriendsAdapter = new FilteredFriendsAdapter(this, filteredFriends);
        lvContacs.setAdapter(filteredFriendsAdapter);

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // The keyword is trimmed, so "  ab " searches for "ab" and a field of only
                    // spaces counts as empty.
                    keyWord = s.toString().trim();
                    // filter ignores an empty keyword; afterTextChanged does the clearing for that
                    // case.
                    filter();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Blank input clears the results and hides the empty view, so an empty field shows
                // neither matches nor a no-result message.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    filteredFriends.clear();
                    filteredFriendsAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                }
            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because filtering has already happened
                // on every keystroke.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) clearEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager
                                            .HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        lvContacs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes filteredFriends, because the adapter was built on that same
                // list.
                Friend friend = filteredFriends.get(position);
                if (friend != null && !TextUtils.isEmpty(friend.getFriendId())) {
                    // Rows without a friend id are ignored rather than opening a page.
                    UserHomeDetailActivity.start(SearchContactActivity.this, friend.getFriendId());
                }
            }
        });
    }

    private void updateView(List<Friend> friendList) {
        // Matches replace the previous results; with no match the list is emptied and the empty
        // view attached.
        if (CommonUtils.isListValid(friendList)) {
            filteredFriends.clear();
            filteredFriends.addAll(friendList);
            filteredFriendsAdapter.notifyDataSetChanged();
        } else {
            filteredFriends.clear();
            filteredFriendsAdapter.notifyDataSetChanged();
            // The empty view is attached only on the first search without matches, and the
            // ListView then shows it whenever the adapter is empty.
            lvContacs.setEmptyView(emptyView);
        }
    }

    private void filter() {
        if (!TextUtils.isEmpty(keyWord)) {
            List<Friend> friendList = new ArrayList<>();
            int size = allFriends.size();
            for (int i = 0; i < size; i++) {
                Friend friend = allFriends.get(i);
                // Matching is a case-sensitive substring test anywhere in the name: "an" matches
                // "Dan" but not "AN".
                if(friend.getName().contains(keyWord)) {
                    friendList.add(friend);
                }
            }
            updateView(friendList);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page session tracking, paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finishing, and the custom animation replaces the default
        // exit transition.
        hideSoftKeyboard();
        finish();
        overridePendingTransition(R.anim.popup_top_show, R.anim.fade_out);
    }

    @Override
    public void genLogJson() {
        // An empty parameter map is used, so this page logs no extra key data.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<String, String>());
    }

    /***************************
     * 配置文件改变时相关处理
     **************************/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
