/*
 * Lets the user search a list of followed users passed in the "datas" Intent extra and act on each
 * match. Typing filters allDatas by nickname into filterDatas, which the adapter displays. Tapping
 * a match opens that user's home page. The option button opens a dialog that offers a private chat
 * (only while the IM switch state is 1) and unfollowing. A successful unfollow removes the user
 * from both lists, lowers the saved following count and posts UpdatePersonInfoEvent. Closing
 * through back or cancel sets result code 101 for the launching activity.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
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
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.im.FollowingBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.IMEUtil;
import com.evredor.view.ClearEditText;
import com.evredor.view.dialog.CustomLeftActionDialog;
import com.evredor.view.dialog.OnActionItemClickListener;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFollowingActivity extends BaseActivity implements View.OnClickListener {

    private User user;
    private MyFollowingAdapter adapter;
    private ClearEditText clearEditText;
    private TextView tvCancel;
    private PullToRefreshRecyclerView rv;
    private View emptyView;
    private String keyWord;
    /**
     * The unfiltered list from the Intent. Apart from a successful unfollow, which removes that
     * user, it is only read, so each search runs over every remaining entry.
     */
    private List<FollowingBean> allDatas = new ArrayList<>();
    /**
     * The shown matches and the very list the adapter holds. It is changed only in place and then
     * followed by notifyDataSetChanged. Both dialog actions index into it.
     */
    private List<FollowingBean> filterDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_following);
        // initData runs first because the adapter built in initView needs the loaded user, and
        // sendCancelFollowRequest later reads its device id, verify and user id.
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
        LinearLayoutManager manager = new LinearLayoutManager(SearchFollowingActivity.this);
        rv.setLayoutManager(manager);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new MyFollowingAdapter(filterDatas, SearchFollowingActivity.this, user, new MyFollowingAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Item positions are one-based here: position 1 opens filterDatas.get(0). Any
                    // exception from the lookup or the launch is printed and the click is ignored.
                    if (filterDatas != null && filterDatas.size() >= position) {
                        FollowingBean followingBean = filterDatas.get(position - 1);

                        UserHomeDetailActivity.start(SearchFollowingActivity.this, followingBean.getUser_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOptionClick(int position) {
                // The position is kept as index, and both dialog actions use it directly as the
                // filterDatas index.
                final int index = position;
                List<String> actionTitles = new ArrayList<>();
                final List<Integer> actionIcons = new ArrayList<>();
                final CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
                // The dialog list depends on the IM switch. When the state is 1 it shows two
                // items, send message then cancel following. Otherwise it shows only cancel
                // following.
                if (courseStudyConfig.getIMSwitchState() == 1) {
                    actionTitles.add(getResources().getString(R.string.send_messages));
                    actionIcons.add(R.drawable.img_send_message);
                }
                actionTitles.add(getResources().getString(R.string.cancel_following));
                actionIcons.add(R.drawable.img_cancel_following);
                final CustomLeftActionDialog moreDialog = new CustomLeftActionDialog(SearchFollowingActivity.this, getResources().getString(R.string.more), actionTitles, actionIcons, false);
                moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
                    @Override
                    public void onActionItemClick(int position) {
                        // The switch is read again at click time to map positions the same way the
                        // list was built. With the switch on, 0 starts a chat and 1 unfollows.
                        // With it off, the only item, 0, unfollows.
                        if (courseStudyConfig.getIMSwitchState() == 1) {
                            switch (position) {
                                case 0:
                                    FollowingBean userFollowEntity = filterDatas.get(index);
                                    // A chat starts only for a non-null entry with a user id. A
                                    // missing nickname falls back to the default nickname
                                    // formatted with the talkmate id.
                                    if (userFollowEntity != null && !TextUtils.isEmpty(userFollowEntity.getUser_id())) {
                                        String nickname = userFollowEntity.getNickname();
                                        if (TextUtils.isEmpty(nickname)) {
                                            nickname = String.format(mContext.getString(R.string.default_user_nickname), userFollowEntity.getTalkmate_id());
                                        }
                                        // The user info cache is refreshed with the id, nickname
                                        // and photo before startPrivateChat opens the
                                        // conversation.
                                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userFollowEntity.getUser_id(), nickname, Uri.parse(userFollowEntity.getPhoto())));
                                        RongIM.getInstance().startPrivateChat(mContext, userFollowEntity.getUser_id(), nickname);
                                    }
                                    break;
                                case 1:
                                    sendCancelFollowRequest(index);
                                    break;
                            }
                        } else {
                            sendCancelFollowRequest(index);
                        }
                    }
                });
                // If the keyboard is showing, it is hidden and the dialog appears 200 ms later on
                // the inherited handler. doDestroy removes that pending show if the screen is
                // destroyed first.
                if (IMEUtil.isSysKeyboardVisiable(SearchFollowingActivity.this)) {
                    // wait for the keyboard to close before showing the dialog
                    IMEUtil.hideIme(SearchFollowingActivity.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moreDialog.show();
                        }
                    }, 200L);
                } else {
                    moreDialog.show();
                }
            }
        }, false);
        rv.setAdapter(adapter);
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(false);

        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Filtering runs on every edit using the trimmed text, so "  amy " searches
                    // "amy". Input of only spaces becomes empty and is left to afterTextChanged.
                    keyWord = s.toString().trim();
                    filter();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // For empty trimmed text, filter did nothing, so the shown matches are cleared
                // here and the empty view hidden.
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
                // The search key only hides the keyboard and consumes the action, because the
                // results are already current.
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

    private void sendCancelFollowRequest(int index) {
        // The bean is captured before the request so that the success callback removes this exact
        // object, even if typing rebuilds filterDatas and shifts indexes while the request is in
        // flight. An entry without a user id sends no request.
        final FollowingBean bean = filterDatas.get(index);
        if (TextUtils.isEmpty(bean.getUser_id())) {
            return;
        }
        showProgressDialog();
        // The request sends the current user's device id, verify token and user id with the target
        // user id.
        ApiManager.cancel(user.getDeviceid(), user.getVerify(), user.getUserId(), bean.getUser_id(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity obj) {
                // List and dialog updates are skipped once the activity is finishing. Removal uses
                // the captured bean, which is the same object held in allDatas, since filterDatas
                // is filled from it.
                if(!isFinishing()){
                    closeProgressDialog();
                    filterDatas.remove(bean);
                    allDatas.remove(bean);
                    adapter.notifyDataSetChanged();
                }
                // The account update runs even when the activity is finishing: a following count
                // of 10 becomes 9, it is saved, stored back in the application, and
                // UpdatePersonInfoEvent tells subscribers to refresh.
                user.setFollowing_count(user.getFollowing_count() - 1);
                user.save();
                KuyuApplication.setUser(user);
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
            }

            @Override
            public void onFailure() {
                // On failure only the progress dialog closes, and both lists stay as they were.
                closeProgressDialog();
            }
        });
    }


    /**
     * 根据输入框输入值的改变来过滤搜索
     */
    private void filter() {
        // An empty keyWord leaves the list untouched. Otherwise every entry in allDatas is tested
        // in order, so the matches keep that order.
        if (!TextUtils.isEmpty(keyWord)) {
            List<FollowingBean> filterDateList = new ArrayList<>();
            int oldDataSize = allDatas.size();
            for (int i = 0; i < oldDataSize; i++) {
                FollowingBean followingBean = allDatas.get(i);
                String nickname = followingBean.getNickname();
                // Users without a nickname are matched against the default nickname formatted with
                // their talkmate id.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = String.format(mContext.getString(R.string.default_user_nickname), followingBean.getTalkmate_id());
                }
                // A case-sensitive substring test: "Li" matches "Lily" but not "lily".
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
        // Clears all pending work on the inherited handler, including a delayed dialog show from
        // onOptionClick.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        // Result code 101 with an empty Intent is set before finish, on both the back key and the
        // cancel button, since onClick routes cancel here.
        setResult(101, new Intent());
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
        // With matches, the list is shown and the empty view hidden. With none, the list is
        // hidden, the empty view shown and the keyboard hidden. filterDatas is refilled in place
        // either way.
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
        HashMap params = new HashMap();
        // Page log parameters come from an empty map, so this screen logs no extra keys.
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
