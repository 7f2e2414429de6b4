/*
 * Lists an audio course's cards with load-more paging and turns a row tap into playlist setup on
 * the music service plus opening a detail screen. Network pages are appended to the shared
 * cardList, and once the last page arrives the list is cached through saveList. A tap syncs the
 * service's card list with this course, trimmed to the try-out count for users without access. It
 * then sets the service index and launches the web or normal detail activity, telling it whether
 * to start playback.
 */
package com.evredor.radio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.radio.ui.activity.card.NormalCardDetailsActivity;
import com.evredor.radio.ui.activity.card.WebCardDetailActivity;
import com.evredor.radio.ui.adapter.BaseCardListAdapter;
import com.evredor.radio.ui.adapter.RadioCardListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.List;

public class AudioCardListFragment extends BaseCardListFragment {

    /**
     * The course code travels in the arguments because the base onCreate reads it from there.
     */
    public static AudioCardListFragment newInstance(String courseCode) {
        AudioCardListFragment fragment = new AudioCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COURSECODE, courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        // The audio adapter is needed here because tryPlay casts holders to
        // RadioCardListAdapter.Holder.
        recyclerAdapter = new RadioCardListAdapter(cardList, getContext(), new BaseCardListAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores taps on positions outside the list, taps before the service is bound and
                // taps while the host is finishing.
                if(position < 0 || position >= cardList.size() || mService == null || mActivity.isFinishing())
                    return;
                // Without access only indices 0 to 2 can play; a tap on index 3 or later shows the
                // subscribe prompt instead.
                if(!mActivity.isAvailable && position >= TRY_LIMIT_CNT) {
                    mActivity.showNeedSubscribeDiaglog();
                    return;
                }
                if(mService.comparePlayingCardCourse(mCourseCode)) {
                    // For an entitled user, the playing list is rebuilt when its size differs from
                    // the loaded cards, for example after more pages arrived.
                    if(mActivity.isAvailable && mService.getCardList().size() != cardList.size()) {
                        mService.setPlayingList(constructPlayList());
                    }
                    // When comparePlayingCardList reports false, the service card list is reset
                    // from its playing list.
                    if(!mService.comparePlayingCardList()) {
                        mService.setCardList(mService.getPlayingList());
                    }
                } else {
                    // Switching to this course replaces the service list with every loaded card
                    // for entitled users, otherwise only the first TRY_LIMIT_CNT.
                    mService.setCardList(mActivity.isAvailable ? constructPlayList() : constructPlayList(TRY_LIMIT_CNT));
                }
                // The index is set before the guard below, so a tap the fast-click check rejects
                // still moves the service index but opens no screen.
                mService.setCardIndex(position);
                if (!CommonUtils.isListValid(cardList) || cardList.size() <= position || ClickCheckUtils.isFastClick(500))
                    return;
                CardsInfoBean cardsInfoBean = cardList.get(position);
                boolean autoPlay = true;
                // If this very card of this course is already playing, the detail screen opens
                // without restarting playback.
                if(mService.isPlaying() && mService.comparePlayingCardBean(cardsInfoBean.getCard_id(), mCourseCode)) {
                    autoPlay = false;
                }
                // A show_type of "webPage" picks the web detail screen; any other or empty value
                // uses the normal one.
                if(!TextUtils.isEmpty(cardsInfoBean.getShow_type()) && "webPage".equals(cardsInfoBean.getShow_type())) {
                    WebCardDetailActivity.newInstance(mActivity, mCourseCode, mActivity.getCourseType(), cardsInfoBean.getCard_id(), mActivity.mPageType, autoPlay);
                } else {
                    NormalCardDetailsActivity.newInstance(mActivity, mCourseCode, mActivity.getCourseType(), cardsInfoBean.getCard_id(), mActivity.mPageType, autoPlay);
                }
            }
        });
        recyclerAdapter.setCardListFragment(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The next page is fetched 500 ms later through the view's message queue.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void tryPlay() {
        // Simulates a tap on the first row, running the same path as a user tap. It does nothing
        // if row 0 has no attached holder yet.
        if(CommonUtils.isListValid(cardList) && recyclerView != null) {
            RadioCardListAdapter.Holder holder = (RadioCardListAdapter.Holder) recyclerView.findViewHolderForAdapterPosition(0);
            if(holder != null) {
                holder.root.performClick();
            }
        }
    }

    @Override
    public void getData() {
        if (TextUtils.isEmpty(mCourseCode)) {
            return;
        }
        isNetLoading = true;
        // Requests the page held in the page field for this user and course.
        ApiManager.getAudioCourseCards(user.getDeviceid(), user.getUserId(), user.getVerify(), mCourseCode, page, 100, new HttpCallback<CourseCardsListWrapper>() {
            @Override
            public void onSuccess(CourseCardsListWrapper courseCardsListWrapper) {
                // Results arriving after the host activity has gone or is finishing are dropped.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                    return;
                recyclerView.refreshComplete();
                isNetLoading = false;
                if (CommonUtils.isListValid(courseCardsListWrapper.getCards())) {
                    // Page 1 replaces rather than appends, so cards loaded from the cache are
                    // discarded when fresh data arrives.
                    if (page == 1) {
                        cardList.clear();
                    }
                    List<CardsInfoBean> temp = courseCardsListWrapper.getCards();
                    // A page of fewer than 10 cards is the last one, so page becomes -1. For
                    // example, 7 cards end paging, while 100 cards move on to the next page.
                    if (temp.size() < 10) {
                        page = -1;
                    } else {
                        page++;
                    }
                    cardList.addAll(temp);
                    recyclerAdapter.notifyDataSetChanged();
                } else {
                    // An empty or invalid result also ends paging.
                    page = -1;
                }
                // The list is cached and load-more is switched off only after the last page.
                if (page == -1) {
                    recyclerView.setNoMore(true);
                    saveList();
                }
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                    return;
                recyclerView.refreshComplete();
                isNetLoading = false;
            }
        });
    }
}
