/*
 * Implements a people-search screen: the user types a keyword, the server returns matching users,
 * and tapping a result opens that user's profile page. doInit sets the layout, reads the current
 * user from the application, wires the views and registers with EventBus; doDestroy unregisters.
 * Submitting the search action stores the trimmed keyword and calls getDatas, which sends the
 * keyword with the user's device id, verify value and user id. The callback rewrites the shared
 * datas list in place, so the adapter built on that list shows the new rows after a notify.
 * Pull-to-refresh repeats the last keyword, and emptying the field clears the results.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.classmate.FindTalkFriendsActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.SearchPersonBean;
import com.evredor.bean.im.SearchPersonWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.ui.adapter.SearchPeopleAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查找好友
 *
 */
public class SearchFriendActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private RelativeLayout rlFindSpeakFriend;
    private PullToRefreshRecyclerView rv;
    private ClearEditText clearEditText;
    private View emptyView;

    private User user;
    private KuyuApplication app;
    private ThreadPoolExecutor executor;

    private SearchPeopleAdapter adapter;
    private View mSearchLayout;
    private LinearLayout mSearchContactsLayout;
    private TextView mCancelBtn;
    /**
     * Holds the last non-blank search term. It stays null until the first search is submitted, and
     * pull-to-refresh reuses it.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView looks up views. initData must run first so that
        // user is ready before any search request reads it.
        setContentView(R.layout.activity_search_friend_list);
        initData();
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        rlFindSpeakFriend = (RelativeLayout) findViewById(R.id.rl_layout);
        rlFindSpeakFriend.setOnClickListener(this);

        clearEditText = (ClearEditText) findViewById(R.id.et_search);

        rv = findViewById(R.id.list);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rv.setLayoutManager(lm);

        emptyView = findViewById(R.id.empty_layout);

        // The adapter keeps a reference to datas, which is created at its declaration and so is
        // never null here. updateView only clears and refills this same list and never replaces
        // it, so the adapter always sees the current rows.
        adapter = new SearchPeopleAdapter(datas,
                this,
                new SearchPeopleAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        try {
                            // The click position is read as one-based: with 5 results, position 3
                            // reads index 2 and position 5 reads index 4. Any exception from the
                            // lookup or from starting the profile screen is caught and printed.
                            if (datas != null && datas.size() >= position) {
                                SearchPersonBean personBean = datas.get(position - 1);
                                UserHomeDetailActivity.start(SearchFriendActivity.this, personBean.getUser_id());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        rv.setAdapter(adapter);

        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The search runs 500 ms after the pull. Both callbacks in getDatas call
                // refreshComplete, so the refresh spinner stops on success and on failure alike.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing does not search by itself. Only when the field becomes empty are the
                // results cleared and the empty view hidden.
                if (s.length() == 0) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Any other editor action returns false
                // and gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) clearEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input sends no request and leaves keyWord and the
                    // current results unchanged, but the keyboard is still hidden.
                    if (!"".equals(clearEditText.getText().toString().trim())) {
                        keyWord = clearEditText.getText().toString().trim();
                        getDatas();
                    }
                    return true;
                }
                return false;
            }
        });

        mSearchLayout = findViewById(R.id.aliwx_search_layout);
        mSearchLayout.setOnClickListener(this);
        mCancelBtn = findViewById(R.id.tv_cancel);
        mCancelBtn.setOnClickListener(this);
        mSearchContactsLayout = findViewById(R.id.aliwx_search_contacts_layout);
        mSearchContactsLayout.setOnClickListener(this);

        // 设置点击会话面板，隐藏搜索框
        rv.setOnTouchListener(new View.OnTouchListener() {
            // When the field is empty, a touch on the list closes the search panel and is
            // consumed, so the list does not handle it. Otherwise it returns false so scrolling
            // and row clicks work normally.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBoard();
                if (TextUtils.isEmpty(clearEditText.getText().toString())) {
                    hideSearch();
                    return true;
                }
                return false;
            }
        });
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
    public void doDestroy() {
        // 解除注册
        try {
            // Unregistering is wrapped so that any failure is printed rather than thrown while the
            // screen is being torn down.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This is the one list behind the adapter. It is changed only in place, by updateView and by
     * the text watcher.
     */
    private List<SearchPersonBean> datas = new ArrayList<>();

    private void initData() {
        app = (KuyuApplication) KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;

    }

    private void updateView(List<SearchPersonBean> list) {
        // A non-empty result replaces the rows. A null or empty result clears them and sets the
        // empty view on the list.
        if(list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }else {
            datas.clear();
            notifyDataSetChanged();
            rv.setEmptyView(emptyView);
        }
    }

    private void getDatas() {
        // Reads the user loaded in initData, so it must not run before doInit.
        ApiManager.search(user.getDeviceid(), user.getVerify(), user.getUserId(),
                keyWord,new HttpCallback<SearchPersonWrapper>() {

                    @Override
                    public void onSuccess(SearchPersonWrapper wrapper) {
                        rv.refreshComplete();
                        // getUsers_info may be null, and updateView then takes its empty branch.
                        updateView(wrapper.getUsers_info());
                    }

                    @Override
                    public void onFailure() {
                        // A failed request shows the empty state only when no rows are listed.
                        // Rows from an earlier search stay on screen.
                        if(datas != null && datas.size() == 0) {
                            updateView(null);
                        }
                        rv.refreshComplete();
                    }
                });
    }
    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_layout:
                Intent findTalkFriend = new Intent(this, FindTalkFriendsActivity.class);
                startActivity(findTalkFriend);
                break;
            // Clearing the text also fires the text watcher, which empties the old results before
            // the keyboard appears.
            case R.id.aliwx_search_layout: // 搜索框
                mSearchContactsLayout.setVisibility(View.VISIBLE);
                clearEditText.setText("");
                clearEditText.requestFocus();
                mSearchContactsLayout.invalidate();
                showKeyBoard();
                break;
            case R.id.tv_cancel: // 取消搜索
                hideSearch();
                break;
        }
    }

    /**
     * 点击取消收起搜索框，恢复之前ui
     */
    private void hideSearch() {
        // Hides the keyboard before collapsing the panel, then shows the search bar again.
        hideKeyBoard();
        mSearchContactsLayout.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示软键盘
     */
    private void showKeyBoard() {
        // The keyboard is requested only when some view holds focus. clearEditText asks for focus
        // just before this is called.
        View focusView = getCurrentFocus();
        if (focusView != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(focusView, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyBoard() {
        // getCurrentFocus is checked first because hiding the keyboard needs the focused view's
        // window token.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 页面路径参数
     */
    @Override
    public void genLogJson() {
        // The page sends no parameters, so an empty map is turned into logPageParams.
        HashMap<String, String> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }
}
