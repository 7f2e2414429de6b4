/*
 * Lets the user search other users by keyword, show the matches in a pull-to-refresh list and open
 * a tapped user's profile. onCreate loads the application, current user and executor in initData,
 * then initView wires the views and listeners. The keyboard's search key, or a pull on the list,
 * calls getDatas, which sends the stored user's credentials and keyWord to the REST search call;
 * its callback refills the shared datas list through updateView and always ends the refresh.
 * Separately, an audio icon follows the music service's state, checked again in onResume and on
 * each MusicStopEvent; the EventBus subscription starts in onCreate and ends in onDestroy.
 */
package com.evredor.activity.classmate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.im.SearchPeopleAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.im.SearchPersonBean;
import com.evredor.bean.im.SearchPersonWrapper;
import com.evredor.services.PlayMusicService;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SearchFriendActivity extends BaseActivity implements View.OnClickListener {

    public static final String PAGE_NAME_NORMAL = "Y19";
    public static final String PAGE_NAME_SEARCH = "Y21";
    /**
     * Not final and starts as PAGE_NAME_NORMAL; nothing in this class reassigns it, and onCreate
     * copies it into KuyuApplication.curPageName.
     */
    public static String PAGE_NAME = PAGE_NAME_NORMAL;
    private AnimationDrawable animationDrawable;
    private ImageView imgAudio;
    private ImageView imgBack;
    private RelativeLayout rlFindSpeakFriend;

    private KuyuApplication app;
    private User user;
    private ThreadPoolExecutor executor;
    private ClearEditText clearEditText;
    private String keyWord;
    private View emptyView;
    private SearchPeopleAdapter adapter;
    private PullToRefreshRecyclerView rv;
    private View mSearchLayout;

    private TextView mCancelBtn;
    private LinearLayout mSearchContactsLayout;

    /**
     * The one list handed to the adapter; updateView and the text watcher only clear and refill it
     * and never reassign the field.
     */
    private List<SearchPersonBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend_list);
        // initData runs first so user is set before any search can read it in getDatas.
        initData();
        initView();
        // Registration comes after initView, so an event delivered to onEventMainThread finds
        // imgAudio already bound.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = SearchFriendActivity.PAGE_NAME;
    }

    private void initView() {
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        // The cast relies on the resource set just above; onResume and onEventMainThread start and
        // stop this animation.
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();

        imgAudio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent;
                // A show type of 0 opens CardDetailsActivity; any other value opens
                // NewCardDetailActivity.
                if (PlayMusicService.getShowType() == 0)
                    intent = new Intent(SearchFriendActivity.this, CardDetailsActivity.class);
                else
                    intent = new Intent(SearchFriendActivity.this, NewCardDetailActivity.class);
                startActivity(intent);
            }
        });

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        rlFindSpeakFriend = (RelativeLayout) findViewById(R.id.rl_layout);
        rlFindSpeakFriend.setOnClickListener(this);

        clearEditText = (ClearEditText) findViewById(R.id.et_search);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new SearchPeopleAdapter(datas, this, new SearchPeopleAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                try {
                    // Positions are treated as 1-based: with 3 results, position 3 passes the size
                    // check and reads index 2. Any exception while building the intent is only
                    // logged by the catch below.
                    if (SearchFriendActivity.this.datas != null && SearchFriendActivity.this.datas.size() >= postion) {
                        SearchPersonBean data = SearchFriendActivity.this.datas.get(postion - 1);
                        Intent intent = new Intent(SearchFriendActivity.this, UserInfoDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("other_user_id", data.getUser_id());
                        bundle.putString("email", data.getEmail());
                        intent.putExtras(bundle);
                        SearchFriendActivity.this.startActivity(intent);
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
                // Waits 500 ms, then reruns the search with the last keyWord set by the search
                // key.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box clears results locally and hides the empty view, without a
                // network request.
                if (s.length() == 0) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search key; any other action falls
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the focused view's window token, so the keyboard closes even when focus
                    // has left the edit box.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input only closes the keyboard; keyWord keeps its
                    // previous value and no request is sent.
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
        mCancelBtn = (TextView) findViewById(R.id.tv_cancel);
        mCancelBtn.setOnClickListener(this);
        mSearchContactsLayout = (LinearLayout) findViewById(R.id.aliwx_search_contacts_layout);
        mSearchContactsLayout.setOnClickListener(this);

        // Any touch on the list closes the keyboard. With an empty search box the panel also
        // collapses and true consumes the touch; with text present, false passes it on to the
        // list.
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyBoard();
                String keyword = clearEditText.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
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
        try {
            // Only when isHasPermission is false is the icon managed: it shows and animates while
            // isPlaying is true, otherwise the animation stops and the icon turns invisible. When
            // it is true the icon is left as it is, and any exception is only logged.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent msgEvent) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops and hides the icon; any other flag shows it and starts the animation
            // only if music is still playing.
            if (msgEvent.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the registration in onCreate; a failure here is only logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        executor = app.executor;
    }

    /**
     * 更新页面
     */
    private void updateView(List<SearchPersonBean> datas) {
        // A null or empty list clears the results and hands emptyView to the list; otherwise the
        // contents are replaced. For example, 2 shown results followed by a search with no matches
        // leave 0 items and the empty view set.
        if (datas == null || datas.size() <= 0) {
            this.datas.clear();
            notifyDataSetChanged();
            rv.setEmptyView(emptyView);
        } else {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    private void getDatas() {
        // The request carries the stored user's device id, verify value and user id together with
        // keyWord, and answers through the callback below.
        RestClient.getApiService().search(user.getDeviceid(), user.getVerify(), user.getUserId(), keyWord, new Callback<SearchPersonWrapper>() {
            @Override
            public void success(SearchPersonWrapper result, Response response) {
                // A null result leaves the list as it was, but the refresh is still ended.
                if (result != null) {
                    updateView(result.getUsers_info());
                }
                rv.refreshComplete();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the empty view is set only when nothing is listed, so earlier results
                // stay on screen; both callbacks call refreshComplete so the pull indicator always
                // stops.
                if (SearchFriendActivity.this.datas != null && SearchFriendActivity.this.datas.size() == 0) {
                    updateView(null);
                }
                rv.refreshComplete();
            }
        });
    }

    /**
     * 刷新列表视图
     */
    private void notifyDataSetChanged() {
        // Every change to datas goes through here so the adapter redraws from the refilled list.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancel:
                hideSearch();
                break;
            // Shows the search panel and clears the box; clearing fires onTextChanged with length
            // 0, which also empties the results. Focus is requested before showKeyBoard because
            // that method acts only on the focused view.
            case R.id.aliwx_search_layout:
                mSearchContactsLayout.setVisibility(View.VISIBLE);
                clearEditText.setText("");
                clearEditText.requestFocus();
                mSearchContactsLayout.invalidate();
                showKeyBoard();
                break;
            case R.id.rl_layout:
                // Opens FindTalkFriendsActivity; this activity stays underneath on the back stack.
                Intent intent = new Intent(this, FindTalkFriendsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Collapses the search panel and closes the keyboard; the search bar is set visible again so
     * it can reopen the panel.
     */
    private void hideSearch() {
        mSearchContactsLayout.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        hideKeyBoard();
    }

    /**
     * Does nothing when no view has focus, so it depends on the requestFocus call made before it.
     */
    private void showKeyBoard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * Like showKeyBoard, it is a no-op when no view holds focus, since the window token comes from
     * the focused view.
     */
    protected void hideKeyBoard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

}
