/*
 * Shows a paged list of feed topics and a slide-in search panel with its own paged result list,
 * both loaded through ApiManager.getTopicList. doInit reads the launch extras and the user, builds
 * both lists, then requests the first page of the full list. Each list keeps its own page counter:
 * a success stores the page number the server reports, and a load-more only requests again while
 * that counter is not -1. Tapping a topic either returns it to the caller as an activity result
 * and finishes, or, when launched with isJustView, opens a detail screen chosen by the topic's
 * type. The search panel is shown with a slide animation and hidden with a fade, and clearing its
 * text also clears the search results.
 */
package com.evredor.activity.feed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.adapter.feed.TopicAdapter;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.FeedTopicListBean;
import com.evredor.bean.feed.TopicLists;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 话题东方社区
 */
public class FeedTopicsActivity extends BaseActivity implements View.OnClickListener {

    private KuyuApplication app;
    private PullToRefreshRecyclerView rvFull;
    private ImageView imgBack;
    private TopicAdapter adapter;
    /**
     * Backing list for the full-list adapter; updateView clears it only when a first page arrives
     * and appends on later pages.
     */
    private List<FeedTopic> topics = new ArrayList<FeedTopic>();
    /**
     * Page sent by the next full-list request; starts at 1, is replaced by the page number from
     * each non-empty response, and -1 stops further load-more requests.
     */
    private int page = 1;

    private User user;

    private ImageView imgSearch;

    //key word
    private String keyWord ;

    /**
     * False by default, which puts the screen in picking mode where a tap returns the topic to the
     * caller; true makes a tap open the topic's detail screen instead.
     */
    private boolean isJustView ;  //是否仅仅浏览

    public final static int REQUSET_TOPIC = 1000;

    //search views
    private LinearLayout mSearchLayout;
    private LinearLayout mllSearchTitle;
    private ClearEditText clearEditText;
    private PullToRefreshRecyclerView rvSearch;
    private TopicAdapter adapterSearch;
    /**
     * Backing list for the search adapter; cleared when a first search page arrives or when the
     * search text becomes empty.
     */
    private List<FeedTopic> searchDatas = new ArrayList<FeedTopic>();
    /**
     * Search paging counter with the same rules as page; reset to 1 on each new keyword so the old
     * results are replaced.
     */
    private int pageSearch = 1;
    private TextView mCancelBtn ;
    private View emptyView;//搜索结果为空时显示的界面
    /**
     * Extra key under which the picked FeedTopic is placed on the result intent.
     */
    public final static String RESULT_TAG = "RESULT_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The order matters: initData must run first because getDatas reads user, and
        // initSearchView must run before getDatas because updateView may show emptyView, which
        // only initSearchView looks up.
        setContentView(R.layout.activity_feed_topics);
        initData();
        initView();
        initSearchView();

        getDatas();
    }

    private void initView() {
        mSearchLayout = (LinearLayout) findViewById(R.id.ll_search);
        mllSearchTitle = (LinearLayout) findViewById(R.id.ll_search_title);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgSearch = (ImageView) findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);

        rvFull = (PullToRefreshRecyclerView) findViewById(R.id.full_list);
        rvFull.setLayoutManager(new LinearLayoutManager(this));
        // The click position is one past the list index, so position 1 maps to topics.get(0); any
        // exception, including an out-of-range index, is caught and only printed.
        adapter = new TopicAdapter(topics, FeedTopicsActivity.this, new TopicAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    if (!isJustView) {
                        FeedTopic topic = topics.get(position - 1);
                        setResult(topic);
                    } else {
                        FeedTopic topic = topics.get(position - 1);
                        Intent intent = null;
                        // A topic_type that matches none of these branches leaves intent null, so
                        // the tap does nothing.
                        if ("dialect".equals(topic.getTopic_type())) {
                            intent = new Intent(FeedTopicsActivity.this, DialectTopicDetailActivity.class);
                        } else if ("normal".equals(topic.getTopic_type())) {
                            intent = new Intent(FeedTopicsActivity.this, NormalTopicDetailsActivity.class);
                        } else if ("officialTopicCourse".equals(topic.getTopic_type())) {
                            intent = new Intent(FeedTopicsActivity.this, LanTopicDetailActivity.class);
                        } else if ("poem".equals(topic.getTopic_type())) {
                            intent = new Intent(FeedTopicsActivity.this, PoemTopicDetailActivity.class);
                        } else if ("dongAo".equals(topic.getTopic_type())) {
                            intent = new Intent(FeedTopicsActivity.this, OlympicTopicDetailActivity.class);
                        } else if ("cert".equals(topic.getTopic_type())) {
                            intent = new Intent(FeedTopicsActivity.this, CertTopicDetailActivity.class);
                        }
                        // Every detail screen gets the same set of extras copied from the tapped
                        // topic.
                        if (intent != null){
                            intent.putExtra("topicKey", topic.getTopic_key());
                            intent.putExtra("topicTitle", topic.getTopic_title());
                            intent.putExtra("coverUrl", topic.getCover_url());
                            intent.putExtra("description", topic.getDescription());
                            intent.putExtra("subNum", topic.getPub_num());
                            intent.putExtra("bannerUrl", topic.getBanner_img_url());
                            intent.putExtra("lanCode", topic.getLan_code());
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvFull.setAdapter(adapter);
        // Only load-more is enabled, so onRefresh is never meaningful for this list.
        rvFull.setPullRefreshEnabled(false);
        rvFull.setLoadingMoreEnabled(true);
        rvFull.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // The request is delayed by 500 ms after the load-more trigger; once page has
                // become -1 the list is just marked as having no more data.
                rvFull.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page != -1) {
                            getDatas();
                        } else rvFull.setNoMore(true);
                    }
                }, 500L);
            }
        });
    }

    private void initSearchView() {
        clearEditText = (ClearEditText) findViewById(R.id.et_search);
        rvSearch = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvSearch.setLayoutManager(mLayoutManager);
        emptyView = findViewById(R.id.empty_layout);
        // Same click handling as the full list, but indexes into searchDatas, again with position
        // 1 meaning the first item.
        adapterSearch = new TopicAdapter(searchDatas, this, new TopicAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            if (!isJustView) {
                                FeedTopic topic = searchDatas.get(position - 1);
                                setResult(topic);
                            } else {
                                FeedTopic topic = searchDatas.get(position - 1);
                                Intent intent = null;
                                if ("dialect".equals(topic.getTopic_type())) {
                                    intent = new Intent(FeedTopicsActivity.this, DialectTopicDetailActivity.class);
                                } else if ("normal".equals(topic.getTopic_type())) {
                                    intent = new Intent(FeedTopicsActivity.this, NormalTopicDetailsActivity.class);
                                } else if ("officialTopicCourse".equals(topic.getTopic_type())) {
                                    intent = new Intent(FeedTopicsActivity.this, LanTopicDetailActivity.class);
                                } else if ("poem".equals(topic.getTopic_type())) {
                                    intent = new Intent(FeedTopicsActivity.this, PoemTopicDetailActivity.class);
                                } else if ("dongAo".equals(topic.getTopic_type())) {
                                    intent = new Intent(FeedTopicsActivity.this, OlympicTopicDetailActivity.class);
                                } else if ("cert".equals(topic.getTopic_type())) {
                                    intent = new Intent(FeedTopicsActivity.this, CertTopicDetailActivity.class);
                                }
                                if (intent != null){
                                    intent.putExtra("topicKey", topic.getTopic_key());
                                    intent.putExtra("topicTitle", topic.getTopic_title());
                                    intent.putExtra("coverUrl", topic.getCover_url());
                                    intent.putExtra("description", topic.getDescription());
                                    intent.putExtra("subNum", topic.getPub_num());
                                    intent.putExtra("bannerUrl", topic.getBanner_img_url());
                                    intent.putExtra("lanCode", topic.getLan_code());
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        rvSearch.setAdapter(adapterSearch);
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(true);
        rvSearch.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                rvSearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // While pageSearch is not -1 another search page is fetched with the
                        // current keyWord.
                        if (pageSearch != -1) {
                            getSearchDatas();
                        } else rvSearch.setNoMore(true);
                    }
                }, 500L);
            }
        });

        //add EditText monitor event
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for any edit that leaves the field empty, including the setText("") calls
                // made when the panel is shown or hidden, so stale results and the empty view
                // disappear together.
                if (s.length() == 0) {
                    searchDatas.clear();
                    adapterSearch.notifyDataSetChanged();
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
                // Only the keyboard's search action is handled; returning true consumes it, while
                // other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A blank or whitespace-only query is ignored; otherwise the trimmed text
                    // becomes keyWord and the search restarts from page 1.
                    if (!"".equals(clearEditText.getText().toString().trim())) {
                        keyWord = clearEditText.getText().toString().trim();
                        pageSearch = 1;
                        getSearchDatas();
                    }

                    return true;
                }
                return false;
            }
        });
        //cancel
        mCancelBtn = (TextView) findViewById(R.id.tv_cancel);
        mCancelBtn.setOnClickListener(this);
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

    private void initData() {
        // The user is read once here and supplies the device id, verify value and user id on every
        // topic request.
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        // Missing extra defaults to false, i.e. picking mode.
        isJustView = getIntent().getBooleanExtra("isJustView", false);
    }

    /**
     * Sends the current page with no keyword, so the full list is never filtered by a search.
     */
    private void getDatas() {
        ApiManager.getTopicList(user.getDeviceid(), user.getVerify(),
                user.getUserId(), page, null, "Y", new HttpCallback<TopicLists>() {
                    @Override
                    public void onSuccess(TopicLists topicLists) {
                        // Responses arriving after the activity started finishing are dropped so
                        // no views are touched.
                        if (!isFinishing()) {
                            rvFull.refreshComplete();
                            FeedTopicListBean feedTopicListBean = topicLists.getTopicList();
                            // A response without a topic list leaves both the data and the page
                            // counter unchanged.
                            if (null != feedTopicListBean) {
                                updateView(feedTopicListBean.getTopics(), feedTopicListBean.getPage());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            updateView(null, page);
                            rvFull.refreshComplete();
                        }
                    }
                }
        );
    }

    /**
     * Example: with page 1 and a response of 10 topics and page 2, the list is cleared, the 10
     * topics are added and page becomes 2, so the next load-more sends 2. An empty or null result
     * on page 1 clears the list, hides it and shows emptyView; on a later page it only marks the
     * list as having no more data.
     */
    private void updateView(List<FeedTopic> topics, int pagenum) {
        if (null != topics && topics.size() > 0) {
            //更新，先清除数据
            if (page == 1) this.topics.clear();
            this.topics.addAll(topics);
            notifyDataSetChanged();
            page = pagenum;
        } else {
            //更新，先清除数据
            if (page == 1) {
                this.topics.clear();
                notifyDataSetChanged();
                rvFull.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                rvFull.setNoMore(true);
            }
        }
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Same paging rules as updateView for the search list, but a non-empty result also hides
     * emptyView and makes the list visible again, undoing an earlier empty search.
     */
    private void updateSearch(List<FeedTopic> topics, int pagenum) {
        if (null != topics && topics.size() > 0) {
            //更新，先清除数据
            if (pageSearch == 1) this.searchDatas.clear();
            this.searchDatas.addAll(topics);
            notifySearchDataSetChanged();
            emptyView.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
            pageSearch = pagenum;
        } else {
            //更新，先清除数据
            if (pageSearch == 1) {
                this.searchDatas.clear();
                notifySearchDataSetChanged();
                rvSearch.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                rvSearch.setNoMore(true);
            }
        }
    }

    private void getSearchDatas() {
        // Differs from getDatas only in sending pageSearch and keyWord and in routing the result
        // to updateSearch.
        ApiManager.getTopicList(user.getDeviceid(), user.getVerify(),
                user.getUserId(), pageSearch, keyWord, "Y", new HttpCallback<TopicLists>() {
                    @Override
                    public void onSuccess(TopicLists topicLists) {
                        if (!isFinishing()) {
                            // refreshComplete is called before the data update so the loading
                            // indicator stops even when the response carries no list.
                            rvSearch.refreshComplete();
                            FeedTopicListBean feedTopicListBean = topicLists.getTopicList();
                            if (null != feedTopicListBean) {
                                updateSearch(feedTopicListBean.getTopics(), feedTopicListBean.getPage());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            updateSearch(null, page);
                            rvSearch.refreshComplete();
                        }
                    }
                }
        );
    }

    private void notifySearchDataSetChanged() {
        adapterSearch.notifyDataSetChanged();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches the three clickable views registered in initView and initSearchView: back
        // finishes, the search icon opens the panel and cancel closes it.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // Clicks that ClickCheckUtils reports as coming within 500 ms of the previous one
                // are ignored, so repeated taps do not restart the animation or log twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    showSearchLayout();
                    //行为日志
                    uploadActionTopicListSearch();
                }
                break;
            case R.id.tv_cancel:
                hideSearchLayout();
                break;
        }
    }

    /**
     * Show Search Layout
     * Animation do translation
     */
    private void showSearchLayout() {
        // The panel is made visible before animating so the slide is drawn; it moves from the
        // head_include dimension offset down to its place over 300 ms while the title fades in.
        mSearchLayout.setVisibility(View.VISIBLE);
        float from_y = getResources().getDimension(R.dimen.head_include);
        TranslateAnimation translateAnim = new TranslateAnimation(0, 0, from_y, 0);    // 设置移动的幅度
        translateAnim.setDuration(300);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Text is cleared and focus requested before showKeyBoard, because showKeyBoard
                // acts on the currently focused view and does nothing when there is none.
                clearEditText.setText("");
                clearEditText.requestFocus();
                mSearchLayout.invalidate();

                showKeyBoard();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSearchLayout.startAnimation(translateAnim);
        //top title layout
        AlphaAnimation alphaAnimationTitle  = new AlphaAnimation(0, 1);
        alphaAnimationTitle.setDuration(300);
        mllSearchTitle.startAnimation(alphaAnimationTitle);
    }

    private void hideSearchLayout() {
        // Fades the panel out over 300 ms and only sets it GONE at the end, so the fade stays
        // visible.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSearchLayout.setVisibility(View.GONE);
                // Clearing the text here triggers the TextWatcher, which empties the search
                // results and hides the empty view.
                clearEditText.setText("");
                // clearAnimation drops the finished fade so the panel's alpha is not held at 0
                // when it is shown again.
                mSearchLayout.clearAnimation();

                hideKeyBoard();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSearchLayout.startAnimation(alphaAnimation);
    }

    /**
     * 显示结果退回去
     * @param topic
     */
    private void setResult(FeedTopic topic) {
        // Reuses the launching intent as the result so the caller gets its own extras back
        // alongside RESULT_TAG, then finishes with RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra(RESULT_TAG, topic);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showKeyBoard() {
        // 显示键盘
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);

        }

    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyBoard() {
        // Same focus check as showKeyBoard; the window token of the focused view is needed to hide
        // the input method.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 上传行为日志
     */
    private void uploadActionTopicListSearch() {
        // The map carries only the current keyWord under "kwd" and is sent as JSON with the
        // FEED-TOPICLIST-SH action name.
        HashMap<String, Object> argMap = new HashMap<String, Object>();
        argMap.put("kwd", keyWord);
        String argJson = CollectKeyDataUtils.getJsonParams(argMap);
        CollectKeyDataUtils.uploadActionLog(argJson, "FEED-TOPICLIST-SH");
    }

    @Override
    public void genLogJson() {
        // An empty parameter map is serialised, so this page logs no page-specific values.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        logPageParams = CollectKeyDataUtils.getJsonParams(hashMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
