/*
 * Shows a searchable list of language partners fetched from the server under one of six filters,
 * with pull-to-refresh and paged load-more. doInit builds the titles, views and adapter in that
 * order, then requests page 1 for the filter stored on the user. Each response goes through
 * updateView, which fills the list shared with the adapter and sets page for the next load-more.
 * Choosing a filter from the title popup saves it on the user and restarts at page 1. The two
 * language filters first check that the user has skill languages or courses, and show a dialog
 * when they do not.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.adapter.TalkFriendAdapter;
import com.evredor.bean.SearchPartner;
import com.evredor.bean.UserPartner;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.PopupWindowUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindTalkFriendsActivity extends BaseActivity implements View.OnClickListener,
        PopupWindowUtils.PopupWindowListener,MultipleStatusView.RetryListerner
{
    private ImageView ivBack;
    private LinearLayout llAll;
    private TextView tvTitle;
    private PullToRefreshRecyclerView rcvFriend;
    private MultipleStatusView msView;

    private TalkFriendAdapter adapter;
    /**
     * Passed by reference to the adapter in initData, so updateView changes the rows in place
     * instead of handing the adapter a new list.
     */
    private List<UserPartner> data = new ArrayList<>();
    private User user;
    private AlertDialog dialog;

    /**
     * Six titles whose indexes match the popup menu positions and the values returned by
     * getPosition; initView reads them, so they must exist before it runs.
     */
    private String[] names = null;
    /**
     * Popup rows, each a map holding only a "name" entry; onClick clears and rebuilds it before
     * every popup.
     */
    private ArrayList<HashMap<String, Object>> options = new ArrayList<HashMap<String, Object>>();
    private boolean isChange;

    /**
     * Next page to request; 1 means the response replaces the list, and -1 means the server
     * reported no further pages.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The order matters: initView reads names, initData needs rcvFriend from initView, and
        // hideView runs before getData so the loading state shows until the first response.
        setContentView(R.layout.activity_find_talk_friends);

        user = KuyuApplication.getUser_2();

        initOperationDatas();
        initView();
        initData();
        hideView();
        getData(user.getFilter());

        // Matched by the unregister in doDestroy; events then refresh the cached user.
        EventBus.getDefault().register(this);
    }

    private void getData(String filter) {
        // The page number goes out as a string, and the result is handled by updateView. A failure
        // hides the list and switches the status view even when rows from earlier pages are
        // already loaded.
        ApiManager.searchPartner(user.getDeviceid(), user.getVerify(), user.getUserId(), filter, page + "", new HttpCallback<SearchPartner>() {
            @Override
            public void onSuccess(SearchPartner searchPartner) {
                if (!isFinishing()) {
                    msView.closeLoadingView();
                    rcvFriend.setVisibility(View.VISIBLE);
                    // Ends any pull-to-refresh or load-more animation before the new rows are
                    // applied.
                    rcvFriend.refreshComplete();

                    List<UserPartner> users = searchPartner.getUsers();
                    updateView(users, searchPartner.getPage());
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    rcvFriend.setVisibility(View.GONE);
                    msView.show(4112);
                }
            }
        });
    }

    /**
     * The list is replaced only when page is 1; there an empty or invalid result empties it, and
     * on a later page it leaves data unchanged. Either way, page takes the server's value, and -1
     * stops further load-more requests.
     */
    private void updateView(List<UserPartner> users, int pages) {

        if (CommonUtils.isListValid(users)) {
            if (page == 1) {
                data.clear();
            }
            data.addAll(users);

            adapter.setUser(user);
        } else if (page == 1) {
            data.clear();
            adapter.setUser(user);
        }

        // Example: page 1 returns ten users and a server page of 2, so data holds those ten and
        // the next load-more asks for page 2.
        page = pages;
    }

    private void initData() {
        adapter = new TalkFriendAdapter(this, data, new TalkFriendAdapter.AddFriendListener() {
            @Override
            public void addListener(View view, int position) {
                // Adapter positions run one ahead of the indexes in data, so position 1 opens the
                // profile of data[0].
                UserHomeDetailActivity.start(FindTalkFriendsActivity.this, data.get(position - 1).getUser_id());
            }
        });
        rcvFriend.setAdapter(adapter);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title comes from the stored filter; getPosition falls back to index 0 for an unknown
        // value.
        tvTitle.setText(names[getPosition(user.getFilter())]);

        ivBack = (ImageView) findViewById(R.id.img_back);
        ivBack.setOnClickListener(this);

        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        rcvFriend = (PullToRefreshRecyclerView) findViewById(R.id.rcv_talk_friend);
        rcvFriend.setLayoutManager(new LinearLayoutManager(this));
        rcvFriend.setLoadingMoreEnabled(true);
        rcvFriend.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes updateView clear the old rows when the response
                // arrives.
                page = 1;
                getData(user.getFilter());
            }

            @Override
            public void onLoadMore() {

                // With page -1 no request is sent; the list only shows its no-more state and the
                // adapter receives the user again.
                if (page == -1) {
                    rcvFriend.setNoMore(true);
                    adapter.setUser(user);

                } else {
                    getData(user.getFilter());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_all:
                // Clearing first keeps the popup at six rows however often it is opened.
                options.clear();
                initOperationDatas();
                initOptions();
                PopupWindowUtils.showPopup(this, llAll, options, 34, this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent update) {
        // Reloads the user so that later requests use the updated credentials and filter.
        user = KuyuApplication.getUser_2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    private void initOperationDatas() {
        names = new String[]{getString(R.string.find_all),
                getString(R.string.find_men),
                getString(R.string.find_women),
                getString(R.string.find_online),
                getString(R.string.find_master),
                getString(R.string.find_learn)};
    }

    private void initOptions() {
        // The bound of 6 matches the six titles built in initOperationDatas.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> hash = new HashMap<>();
            hash.put("name", names[i]);
            options.add(hash);
        }
    }

    @Override
    public void menuClick(int position) {

        // Reset before any branch, so that whichever filter loads next replaces the current rows
        // rather than adding to them.
        page = 1;

        switch (position) {
            case 0:
                tvTitle.setText(names[0]);
                user.setFilter("all");
                user.save();
                hideView();
                getData(user.getFilter());
                break;
            case 1:
                tvTitle.setText(names[1]);
                user.setFilter("male");
                user.save();
                hideView();
                getData(user.getFilter());
                break;
            case 2:
                tvTitle.setText(names[2]);
                user.setFilter("female");
                user.save();
                hideView();
                getData(user.getFilter());
                break;
            case 3:
                tvTitle.setText(names[3]);
                user.setFilter("online");
                user.save();
                hideView();
                getData(user.getFilter());
                break;
            case 4:
                // The skill-language filter needs at least one skill language on the user;
                // otherwise a dialog offers to set them and the filter stays as it was.
                if (!hasSkilledLanguages()) {
                    popSelectLangDialog();

                } else {
                    tvTitle.setText(names[4]);
                    user.setFilter("same_skill_lang");
                    user.save();
                    hideView();
                    getData(user.getFilter());
                }

                break;
            case 5:
                // The study-language filter applies only when the user has at least one stored
                // course; otherwise a notice dialog appears and the current filter stays.
                if (CommonUtils.isListValid(CourseEngine.queryUserCourse(user.getUserId()))) {
                    tvTitle.setText(names[5]);
                    user.setFilter("same_study_lang");
                    user.save();
                    hideView();
                    getData(user.getFilter());

                } else {
                    upDialog();
                }

                break;
        }
    }

    /**
     * Maps a stored filter to its title index. Switching on a null String throws, so filter must
     * not be null.
     */
    public int getPosition(String filter) {
        int position = -1;
        switch (filter) {
            case "all":
                position = 0;
                break;
            case "male":
                position = 1;
                break;
            case "female":
                position = 2;
                break;
            case "online":
                position = 3;
                break;
            case "same_skill_lang":
                position = 4;
                break;
            case "same_study_lang":
                position = 5;
                break;
        }

        // Index -1, for an unrecognised filter, is not listed, so it falls through to 0. For
        // example, "nearby" gives title 0.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }

        return 0;
    }

    private void popSelectLangDialog() {
        // Kept in a field so the negative button's listener can dismiss it; with
        // setCancelable(false) only the buttons close it.
        dialog = new AlertDialog(this).builder()
                .setMsg(getString(R.string.proficient_languages))
                .setPositiveButton(getString(R.string.Okay), getResources().getColor(R.color.pickerview_timebtn_nor), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSkilledLanguages();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), Color.BLACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    private boolean hasSkilledLanguages() {
        List<String> skillLangs = user.getSkillLangs();
        if (skillLangs != null && skillLangs.size() > 0) {
            return true;
        }

        return false;
    }

    private void setSkilledLanguages() {
        Intent intent = new Intent(FindTalkFriendsActivity.this, ProfileDetailContainerActivity.class);
        // Opens the profile editor at page 6, with a flag marking the request as coming from this
        // screen.
        intent.putExtra("page", 6);
        intent.putExtra("isFormMotherLan", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying change=true applies the skill-language filter and reloads from page 1
        // without the loading state from hideView.
        isChange = intent.getBooleanExtra("change", false);

        if (isChange) {
            tvTitle.setText(names[4]);
            user.setFilter("same_skill_lang");
            user.save();
            page = 1;
            getData(user.getFilter());
        }
    }

    private void upDialog() {
        // Notice-only dialog shown when the user has no courses; its button does no extra work.
        dialog = new AlertDialog(this).builder()
                .setMsg(getString(R.string.study_language))
                .setPositiveButton(getString(R.string.Okay), getResources().getColor(R.color.pickerview_timebtn_nor), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void retry() {
        // Shows the loading state at once and waits 500 ms before requesting again with the
        // current page and filter.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(user.getFilter());
            }
        }, 500);
    }

    /**
     * The list stays hidden until onSuccess makes it visible again.
     */
    private void hideView() {
        rcvFriend.setVisibility(View.GONE);
        msView.show(4353);
    }

    @Override
    public void genLogJson() {
        // No page-specific keys are logged for this screen.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
