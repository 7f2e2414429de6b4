/*
 * Lets the user search a list of users that arrives in the "datas" Intent extra, filtering it by
 * nickname as they type. initData copies that list into allDatas once. Each text change trims the
 * input into keyWord and calls filter, which collects the matches and passes them to updateView,
 * which refills filterDatas, the list the adapter shows. Tapping a match opens that user's home
 * page, and the cancel button or back closes the screen with the keyboard hidden.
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.im.MyFollowingAdapter;
import com.evredor.bean.im.FollowingBean;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFansActivity extends BaseActivity implements View.OnClickListener {

    private User user;
    private MyFollowingAdapter adapter;
    private ClearEditText clearEditText;
    private TextView tvCancel;
    private PullToRefreshRecyclerView rv;
    private View emptyView;
    private String keyWord;
    /**
     * The full, unfiltered list from the Intent. It is filled once in initData and only read after
     * that, so every search runs over all entries.
     */
    private List<FollowingBean> allDatas = new ArrayList<>();
    /**
     * The matches currently shown. The adapter is built on this same list, so it is always cleared
     * and refilled in place and then followed by notifyDataSetChanged.
     */
    private List<FollowingBean> filterDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_fans);
        initData();
        initView();
    }

    private void initView() {
        clearEditText = (ClearEditText) findViewById(R.id.et_search);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        emptyView = findViewById(R.id.empty_layout);
        TextView tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        tvEmpty.setTypeface(KuyuApplication.boldTypeface);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(SearchFansActivity.this);
        rv.setLayoutManager(manager);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new MyFollowingAdapter(filterDatas, SearchFansActivity.this, user, new MyFollowingAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Positions are treated as one-based: position 1 reads filterDatas.get(0), and
                    // a position equal to size reads the last match. Any exception from the lookup
                    // or the launch is printed and the click is dropped.
                    if (filterDatas != null && filterDatas.size() >= position) {
                        FollowingBean followingBean = filterDatas.get(position - 1);

                        UserHomeDetailActivity.start(SearchFansActivity.this, followingBean.getUser_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOptionClick(int position) {
            }
        }, true);
        rv.setAdapter(adapter);
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(false);

        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // This runs on every edit, so results update per keystroke. The text is
                    // trimmed first: "  amy " searches for "amy", and input of only spaces becomes
                    // empty, which filter ignores.
                    keyWord = s.toString().trim();
                    filter();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // This runs after onTextChanged. For empty trimmed text, filter changed nothing,
                // so the shown matches are cleared and the empty view hidden, leaving a blank list
                // rather than stale results.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    filterDatas.clear();
                    adapter.notifyDataSetChanged();

                    emptyView.setVisibility(View.GONE);
                }

            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the action, because
                // filtering has already happened as the text changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) clearEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 根据输入框输入值的改变来过滤搜索
     */
    private void filter() {
        // An empty keyWord returns without touching the list, and afterTextChanged covers that
        // case. Otherwise every entry is scanned in order, so the matches keep the order of
        // allDatas.
        if (!TextUtils.isEmpty(keyWord)) {
            List<FollowingBean> filterDateList = new ArrayList<>();
            int oldDataSize = allDatas.size();
            for (int i = 0; i < oldDataSize; i++) {
                FollowingBean followingBean = allDatas.get(i);
                String nickname = followingBean.getNickname();
                // A user without a nickname is matched against the default nickname string
                // formatted with their talkmate id, so such users can still be found.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = String.format(mContext.getString(R.string.default_user_nickname), followingBean.getTalkmate_id());
                }
                // This is a case-sensitive substring test: "Li" matches "Lily" but not "lily".
                if (nickname.contains(keyWord)) {
                    filterDateList.add(followingBean);
                }
            }
            updateView(filterDateList);
        }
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
        // Removes pending messages and callbacks on the inherited handler so none of them run
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finish. The transition override follows finish so that it
        // sets the closing animation.
        hideSoftKeyboard();
        finish();
        overridePendingTransition(R.anim.popup_top_show, R.anim.fade_out);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (null != intent) {
            // The extra is read as a serializable list of FollowingBean, and its entries are
            // copied into allDatas.
            List<FollowingBean> tmpDatas = (List<FollowingBean>) intent.getSerializableExtra("datas");
            allDatas.addAll(tmpDatas);
        }
    }

    private void updateView(List<FollowingBean> datas) {
        // With no matches, the list is hidden and the empty view is shown, and the keyboard is
        // hidden so the empty view can be seen. With matches, the list is made visible again and
        // the empty view is hidden.
        if (datas != null && datas.size() > 0) {
            filterDatas.clear();
            filterDatas.addAll(datas);
            rv.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            filterDatas.clear();
            adapter.notifyDataSetChanged();

            rv.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            hideSoftKeyboard();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void genLogJson() {
        // Page log parameters are built from an empty map into the inherited logPageParams, so
        // this screen adds no extra keys.
        HashMap params = new HashMap();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
