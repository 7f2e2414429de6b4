/*
 * Shows a course's cards in a list that is first filled from a local cache and then from pages
 * fetched from the server, and hands card playback and detail screens to a PlayMusicService.
 * onCreateView starts both getList and getData, and getData requests page after page until the
 * server reports page -1, after which saveList caches the full list. The sort icon flips
 * isReversed and listOrder, and then either reverses the loaded list in place or restarts the
 * fetch from page 1 in the new order. While the host activity's isAvailable is false, only
 * TRY_LIMIT_CNT cards can be played or opened, by the rule in isLocked and the matching tests in
 * both click handlers. Music events and setService keep the adapter's highlighted card in step
 * with the service.
 */
package com.evredor.fragments.Developer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.Developer.UserCourseDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.CardRecyclerAdapter;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Must be created through newInstance, because onCreate reads the course code from the arguments
 * bundle. It must also be attached to a UserCourseDetailsActivity, because onAttach casts its host
 * to that type.
 */
public class UserCardListFragment extends ScrollAbleFragment implements View.OnClickListener{
    /**
     * Number of cards a user can reach while mActivity.isAvailable is false. These are the first
     * three in ascending order, which become the last three rows once the list is reversed and
     * fully loaded.
     */
    public static final int TRY_LIMIT_CNT = 3;
    public static final String PAGE_NAME = "D16";
    private static final String COURSECODE = "courseCode";
    private User user;
    private ImageView imgCardsRank;
    /**
     * Set from the arguments in onCreate; if the value is empty, getData sends no request and
     * isNetLoading stays false.
     */
    public String mCourseCode = "";
    private TextView tvTotalCards;//标题栏总课程数
    /**
     * The adapter shares this list, so every change to it must be followed by
     * notifyDataSetChanged. When isReversed is true it holds the descending order, and code that
     * needs ascending order reverses a copy.
     */
    private List<CardsInfoBean> cardList = new ArrayList<>();
    private PullToRefreshRecyclerView recyclerView;
    private CardRecyclerAdapter recyclerAdapter;
    private PlayMusicService mService = null;
    private LinearLayout errorLayout;
    private UserCourseDetailsActivity mActivity;
    private boolean restrictShare = false;

    /**
     * Next page to request. Starts at 1 and becomes -1 once the server reports the last page,
     * which also means cardList is complete.
     */
    private int page = 1;
    /**
     * Together with isNetLoading, keeps checkErroView from showing the error page while either
     * load is still pending.
     */
    private boolean isDBLoading = false;
    private boolean isNetLoading = false;
    private boolean isReversed = false;
    /**
     * Sort order sent to the server: 1 for ascending, -1 while isReversed is true. onClick changes
     * both together.
     */
    private int listOrder = 1;

    public static UserCardListFragment newInstance(final String code) {

        UserCardListFragment f = new UserCardListFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(COURSECODE, code);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity throws ClassCastException here. The fragment depends on the
        // host's isAvailable, isSavable, mPageType and subscribe dialog.
        mActivity = (UserCourseDetailsActivity) activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; in between, both onEventMainThread handlers
        // receive music events on the main thread.
        EventBus.getDefault().register(this);
        user = KuyuApplication.getUser_2();
        // getArguments returns null unless arguments were set, as newInstance does, so this line
        // would throw without them.
        mCourseCode = getArguments().getString(COURSECODE);
        KuyuApplication.curPageName = PAGE_NAME;
    }
    //获取本地数据库卡片缓存
    private void getList(){
        // getList reads the cache on a background thread and adds the cached cards on the UI thread,
        // only while no network page has been taken in yet.
        // isDBLoading stops checkErroView from showing the empty page while the read is still
        // going.
        if (mActivity.isSavable()) {
            isDBLoading = true;//正在读取数据库缓存
            // The cache read runs on the application's executor, and the result is posted back
            // through runOnUiThread before cardList and the adapter are changed.
            KuyuApplication.application.executor.execute(new Runnable() {
                @Override
                public void run() {
                    final CourseCardsListWrapper courseCardsListWrapper = new CacheEngine().
                            getUserCourseCardList(mCourseCode);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cached cards are used only if nothing has loaded yet. Once a network
                            // page is accepted, page moves past 1 or cardList is filled, so the
                            // cache result is dropped instead of duplicating or replacing newer
                            // cards.
                            if (page == 1 && cardList.isEmpty() && courseCardsListWrapper != null && !ListUtils.isEmpty(courseCardsListWrapper.getCards())) {
                                cardList.addAll(courseCardsListWrapper.getCards());
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            isDBLoading = false;//数据库缓存读取结束
                        }
                    });
                }
            });
        }
    }
    //保存卡片到本地数据库
    private void saveList(){
        // Uses the same isSavable gate as getList. It stores the whole cardList under the course
        // code with page 1, so the next getList can show it before the network answers.
        if (mActivity.isSavable()){
            KuyuApplication.application.executor.execute(new Runnable() {
                @Override
                public void run() {
                    CourseCardsListWrapper courseCardsListWrapper = new CourseCardsListWrapper();
                    courseCardsListWrapper.setCards(cardList);
                    courseCardsListWrapper.setPage(1);
                    CacheEngine cacheEngine = new CacheEngine();
                    cacheEngine.saveUserCourseCardList(courseCardsListWrapper, mCourseCode);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicCompleteEvent event) {
        setPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        setPlaying();
    }
    //设置某个卡片为播放状态
    private void setPlaying() {
        // Does nothing until both the service has been set and onCreateView has built the adapter;
        // setService and onResume call this again later.
        if (mService != null && recyclerAdapter != null) {
            // A card is highlighted only while the service is playing a card of this course. In
            // every other case the highlight is cleared by passing an empty id.
            if (PlayMusicService.isPlaying && mService.comparePlayingCardCourse(mCourseCode)) {
                recyclerAdapter.setPlayingCardId(mService.getPlayingBean().getCardId());
                recyclerAdapter.notifyDataSetChanged();
            }else{
                recyclerAdapter.setPlayingCardId("");
                recyclerAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the empty state each time the fragment comes back, then refreshes the
        // highlight, because playback may have changed while the fragment was hidden.
        checkErroView();
        setPlaying();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_card_list, container, false);
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        recyclerAdapter = new CardRecyclerAdapter(cardList, getContext(), new CardRecyclerAdapter.CallBack() {


            @Override
            public void onPlayImgClick(View view, int position) {
                // Ignores out-of-range positions, clicks that arrive before setService, and clicks
                // while the activity is finishing.
                if (position < 0 || position >= cardList.size() || mService == null || mActivity.isFinishing()) {
                    return;
                }

                // The negation of the isLocked test: playback goes ahead if isAvailable is true or
                // the row is a free one. Example: with 10 cards, reversed and page -1, rows 7, 8
                // and 9 are free because they hold the first three cards in ascending order.
                if (mActivity.isAvailable || !((isReversed || position >= TRY_LIMIT_CNT) &&
                        (page != -1 || !isReversed || position <= cardList.size() - TRY_LIMIT_CNT - 1))) {

                    //根据卡片类型设置播放服务的展示方式
                    if (ListUtils.isNotEmpty(cardList) && cardList.size() > position) {
                        CardsInfoBean cardsInfoBean = cardList.get(position);
                        if (!TextUtils.isEmpty(cardsInfoBean.getShow_type()) &&
                                "webPage".equals(cardsInfoBean.getShow_type()))
                            mService.setShowType(1);//H5卡片
                        else
                            mService.setShowType(0);//一般卡片
                    }
                    // If the service already holds this course and the row lies within its playing
                    // list or among the last TRY_LIMIT_CNT rows, the service keeps that list.
                    // Otherwise a new list is built, with all cards or only TRY_LIMIT_CNT of them
                    // depending on isAvailable.
                    if (mService.comparePlayingCardCourse(mCourseCode) && (position < mService.getPlayingList().size()
                            || position > cardList.size() - TRY_LIMIT_CNT - 1)) {
                        // Clicking the current card acts on its playback instead of restarting it.
                        // It pauses if the service reports playing, stops if only the static
                        // isPlaying flag is set, or resumes if a position has been reached. If
                        // none of these applies, the code falls through and plays the card from
                        // the start.
                        if (mService.comparePlayingCardBean(
                                cardList.get(position).getCard_id(), mCourseCode)) {
                            if (mService.isPlaying()) {
                                mService.pause();
                                return;
                            } else if (PlayMusicService.isPlaying) {
                                mService.stop();
                                return;
                            } else if (mService.getCurrentPosition() > 0) {
                                mService.resume();
                                return;
                            }
                        }
                    } else {
                        mService.setPlayingList(mActivity.isAvailable ? constructPlayList() : constructPlayList(TRY_LIMIT_CNT));
                    }

                    // The service list is always in ascending order, because constructPlayList
                    // reverses a copy when needed. A reversed row therefore maps to size - 1 -
                    // position: with 10 cards, row 2 becomes index 7.
                    mService.setCardIndex(isReversed ? cardList.size() - 1 - position : position);
                    mService.playIndexWithPlayInform(isReversed ? cardList.size() - 1 - position : position);

                } else {
                    // For a locked row, the only result of the click is the host activity's
                    // subscribe dialog.
                    mActivity.showNeedSubscribeDiaglog();
                }
            }

            @Override
            public void onItemClick(View view, int position) {

                if (position < 0 || position >= cardList.size() || mService == null || mActivity.isFinishing()) {
                    return;
                }

                // Same lock rule as isLocked. A locked row shows the dialog and opens no detail
                // page.
                if (!mActivity.isAvailable && (isReversed || position >= TRY_LIMIT_CNT) &&
                        (page != -1 || !isReversed || position <= cardList.size() - TRY_LIMIT_CNT - 1)) {
                    mActivity.showNeedSubscribeDiaglog();
                    return;
                }

                // For the course already in the service, the playing list is rebuilt only for a
                // user with isAvailable true whose card count has changed. The service's card list
                // is then copied from its playing list when comparePlayingCardList reports a
                // difference. For any other course, a new card list is built, capped by
                // TRY_LIMIT_CNT when isAvailable is false.
                if (mService.comparePlayingCardCourse(mCourseCode)) {
                    //更新服务中的播放列表
                    if (mActivity.isAvailable && mService.getCardList().size() != cardList.size()) {
                        mService.setPlayingList(constructPlayList());
                    }
                    if (!mService.comparePlayingCardList()) {
                        //更改service中的cardList
                        mService.setCardList(mService.getPlayingList());
                    }
                } else {
                    mService.setCardList(mActivity.isAvailable ? constructPlayList() : constructPlayList(TRY_LIMIT_CNT));
                }
                // Uses the same ascending-index mapping as playback, so the service points at the
                // card being opened.
                mService.setCardIndex(isReversed ? cardList.size() - 1 - position : position);

                //打开卡片详情页
                if (ListUtils.isNotEmpty(cardList) && cardList.size() > position) {
                    CardsInfoBean cardsInfoBean = cardList.get(position);
                    Intent intent = new Intent();
                    // webPage cards open NewCardDetailActivity and all others open
                    // CardDetailsActivity; both get their extras under CardDetailsActivity's keys.
                    if (!TextUtils.isEmpty(cardsInfoBean.getShow_type()) && "webPage".equals(cardsInfoBean.getShow_type()))
                        intent.setClass(mActivity, NewCardDetailActivity.class);
                    else
                        intent.setClass(mActivity, CardDetailsActivity.class);
                    //更改卡片详情页中，卡片内容
                    intent.putExtra(CardDetailsActivity.CARD_ID, cardsInfoBean.getCard_id());
                    intent.putExtra(CardDetailsActivity.COURSE_CODE, mCourseCode);
                    //如果当前没有播放，或播放的不是该卡片，则详情页加载后自动播放。
                    if (!mService.isPlaying() || !mService.comparePlayingCardBean(cardsInfoBean.getCard_id(), mCourseCode)) {
                        intent.putExtra("isAutoPlayMusic", true);
                    }
                    // The page type is sent only under the same isSavable condition that turns on
                    // caching.
                    if (mActivity.isSavable()) {
                        intent.putExtra("pageType", mActivity.mPageType);
                    }
                    startActivity(intent);
                }
            }
        });
        recyclerAdapter.setCardListFragment(this);
        //列表头部：总卡片数与排序按钮
        View headerView = inflater.inflate(R.layout.cardlist_header,null,false);
        tvTotalCards = (TextView) headerView.findViewById(R.id.tv_total_cards);
        imgCardsRank = (ImageView) headerView.findViewById(R.id.img_cards_rank);
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(recyclerAdapter);
        // 95 dp is converted to pixels for the current screen and used as the divider's left
        // inset.
        int leftMargin = DensityUtils.dip2px(getContext(),95);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), leftMargin, 0));
        // Pull-to-refresh is turned off, which leaves onRefresh empty; load-more at the bottom of
        // the list is what calls getData.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Waits 500 ms, then requests whatever page is current at that moment.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        });

        // The cache read and the first network request start together. The page and emptiness
        // check in getList decides whether the cache result is still used when it arrives.
        getList();
        getData();

        return view;
    }

    //如果数据库与网络均无数据，则显示默认错误页面。
    private void checkErroView(){
        // An empty list counts as an error only after both the cache read and the network request
        // have finished.
        if (!isDBLoading && !isNetLoading && cardList.size()<1){
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private List<PlayListBean> constructPlayList(){
        // Builds the list from all loaded cards; used when the activity's isAvailable is true.
        return constructPlayList(cardList.size());
    }

    /**
     * A reversed cardList is copied and reversed back, so cardList itself is not changed and the
     * service always gets ascending order. num is passed on together with that list: all cards, or
     * TRY_LIMIT_CNT for restricted users.
     */
    private List<PlayListBean> constructPlayList(int num){
        List<CardsInfoBean> list;
        if (isReversed){
            list = new ArrayList<>();
            list.addAll(cardList);
            Collections.reverse(list);
        }else {
            list = cardList;
        }
        List<PlayListBean> playListBeens;
        // restrictShare selects the overload that takes an extra argument of 1.
        if (restrictShare){
            playListBeens = PlayListBean.constructPlayList(list, mCourseCode,num, mActivity.mPageType,1);
        }else{
            playListBeens = PlayListBean.constructPlayList(list, mCourseCode,num, mActivity.mPageType);
        }
        return playListBeens;

    }

    /**
     * Sets the header count and attaches the sort click listener only here, so tapping the sort
     * icon does nothing until updateView has run.
     */
    public void updateView(int cardsCnt){
        tvTotalCards.setText(String.format(getString(R.string.xx_part), "" + cardsCnt));
        imgCardsRank.setOnClickListener(this);
    }

    private void getData(){
        if (!TextUtils.isEmpty(mCourseCode)){
            isNetLoading = true;
            // Order and page are captured at call time. The success callback can then drop a
            // response if onClick has since changed the order or another response has already
            // moved page on.
            final int requestOrder = listOrder;
            final int requestPage = page;
            RestClient.getApiService().getCourseCards(mCourseCode, listOrder, page, 100,
                    user.getDeviceid(), user.getVerify(), user.getUserId(),
                    new Callback<CourseCardsListWrapper>() {
                        @Override
                        public void success(CourseCardsListWrapper courseCardsListWrapper, Response response) {
                            // Callbacks can arrive after the fragment's activity has finished.
                            // Touching views then would act on a torn-down screen.
                            // A response for an order or page that is no longer current is ignored.
                            if (getActivity()!=null && !getActivity().isFinishing() && !getActivity().isDestroyed()
                                    && requestOrder == listOrder && requestPage == page){
                                recyclerView.refreshComplete();
                                isNetLoading = false;
                                int lastPage = page;
                                if (courseCardsListWrapper != null) {
                                    List<CardsInfoBean> list = courseCardsListWrapper.getCards();
                                    // The wrapper's page is the next page to request, or -1 if
                                    // this response was the last. A response whose page is neither
                                    // -1 nor greater than the current one is ignored. Example: a
                                    // request for page 1 returns page 2, so its cards are added
                                    // and page 2 is requested at once. That request returns -1, so
                                    // loading stops and the list is saved.
                                    if (list != null && (courseCardsListWrapper.getPage() == -1 || courseCardsListWrapper.getPage() > page)) {
                                        // A first page replaces whatever the cache or an earlier
                                        // sort order put in the list.
                                        if (page == 1)
                                            cardList.clear();
                                        cardList.addAll(list);
                                        recyclerAdapter.notifyDataSetChanged();
                                        page = courseCardsListWrapper.getPage();
                                        if (page == -1) {
                                            recyclerView.setNoMore(true);
                                            saveList();
                                        } else
                                            getData();

                                        // Sets the sort icon to match isReversed after each
                                        // accepted page, which covers an order change started in
                                        // onClick.
                                        reverseImg(imgCardsRank);
                                    }
                                }

                                // lastPage is the page that was requested, so the empty check runs
                                // only after a first-page response; later pages only add cards.
                                if (lastPage == 1)
                                    checkErroView();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Unlike success, failure does not compare order or page, so even a
                            // stale failed request clears isNetLoading.
                            if (getActivity()!=null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                            recyclerView.refreshComplete();
                            isNetLoading = false;

                            if (page == 1)
                                checkErroView();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public entry point for the service. Until it is called, mService is null and both click
     * handlers return early.
     */
    public void setService(PlayMusicService service) {
        mService = service;
        setPlaying();
    }

    public boolean isRestrictShare() {
        return restrictShare;
    }

    /**
     * Read by constructPlayList the next time it builds a play list; lists already built are not
     * changed.
     */
    public void setRestrictShare(boolean restrictShare) {
        this.restrictShare = restrictShare;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_cards_rank:
                // If every page is loaded, the list and the icon are reversed locally. Otherwise a
                // fetch from page 1 in the new order replaces the list, and its success callback
                // updates the icon.
                isReversed = !isReversed;
                listOrder = isReversed?-1:1;
                if (page == -1){
                    reverseImg(imgCardsRank);
                    Collections.reverse(cardList);
                    recyclerAdapter.notifyDataSetChanged();
                }else{
                    page = 1;
                    getData();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns a copy in ascending order whatever the display order, so callers can change it
     * without touching the adapter's list.
     */
    public List<CardsInfoBean> getCardList() {
        List<CardsInfoBean> list = new ArrayList<>();
        list.addAll(cardList);
        if (isReversed){
            Collections.reverse(list);
        }
        return list;
    }

    private void reverseImg(ImageView imageView){
        imageView.setImageResource(isReversed?R.drawable.rank_up:R.drawable.rank_down);
    }

    /**
     * True when a user with isAvailable false may not use the row. In ascending order, that is
     * every row from TRY_LIMIT_CNT on. In descending order, it is every row while more pages
     * remain, and once all pages are loaded, every row except the last three. Example: with 10
     * cards reversed and complete, rows 0 to 6 are locked.
     */
    public boolean isLocked(int position){
        return !mActivity.isAvailable && (isReversed || position >= TRY_LIMIT_CNT) &&
                (page != -1 || !isReversed || position <= cardList.size() - TRY_LIMIT_CNT - 1);
    }

    public void updateLockState(){
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
