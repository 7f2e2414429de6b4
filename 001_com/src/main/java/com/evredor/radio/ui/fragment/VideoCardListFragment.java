/*
 * Lists a course's video cards using the list, view, adapter, paging and user fields it inherits
 * from BaseCardListFragment. getData fetches one page for mCourseCode. update then merges that
 * page into cardList and either advances the page or marks the end with -1, which also triggers
 * saveList. Tapping a card opens VideoCardDetailsActivity. When the host's isAvailable is false,
 * only the first three cards open and the rest show a subscribe dialog. tryPlay triggers the first
 * row's click programmatically.
 */
package com.evredor.radio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.radio.ui.activity.card.VideoCardDetailsActivity;
import com.evredor.radio.ui.adapter.BaseCardListAdapter;
import com.evredor.radio.ui.adapter.VideoCardListAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.List;

public class VideoCardListFragment extends BaseCardListFragment {


    public static VideoCardListFragment newInstance(String courseCode) {
        VideoCardListFragment fragment = new VideoCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(View view) {
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerAdapter = new VideoCardListAdapter(cardList, getContext(), new BaseCardListAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {

                // The tapped position is checked against cardList bounds before get() is used
                // below.
                if (!CommonUtils.isListPositionValid(cardList, position)) {
                    return;
                }

                // Example: without access, positions 0, 1 and 2 still play, while a tap at
                // position 3 shows the subscribe dialog.
                if (!mActivity.isAvailable) {
                    if (position < 3) {
                        watchVideo(cardList.get(position));
                    } else {
                        mActivity.showNeedSubscribeDiaglog();
                    }
                } else {
                    watchVideo(cardList.get(position));
                }

            }
        });
        recyclerAdapter.setCardListFragment(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // As in the comment list, the next page is fetched 500 ms after the load-more
                // trigger.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        });
    }

    private void watchVideo(CardsInfoBean cardsInfoBean) {
        // Opens the details screen with the course code, the card's id, its video URL and its
        // comment count.
        VideoCardDetailsActivity.newInstance(getLifecycleActivity(), mCourseCode, cardsInfoBean.getCard_id(), cardsInfoBean.getVideo_url(), cardsInfoBean.getComment_count());
    }

    @Override
    public void tryPlay() {
        if (CommonUtils.isListValid(cardList) && recyclerView != null) {
            // This works only when row 0's view holder is currently laid out. Otherwise the lookup
            // returns null and nothing happens.
            VideoCardListAdapter.Holder holder = (VideoCardListAdapter.Holder) recyclerView.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                // Calling performClick on the row root runs whatever click listener the row has,
                // as if the user had tapped it.
                holder.root.performClick();
            }
        }
    }


    @Override
    public void getData() {

        // With no course code, no request is made and isNetLoading is left unchanged.
        if (TextUtils.isEmpty(mCourseCode)) {
            return;
        }

        // isNetLoading stays true while the request is in flight and is cleared in either callback
        // once the activity check passes.
        isNetLoading = true;

        // Requests up to 100 cards per page for the current page number.
        ApiManager.getVideoCourseCards(user.getDeviceid(), user.getUserId(), user.getVerify(), mCourseCode, page, 100,
                new HttpCallback<CourseCardsListWrapper>() {
                    @Override
                    public void onSuccess(CourseCardsListWrapper courseCardsListWrapper) {
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                            return;
                        }
                        recyclerView.refreshComplete();
                        isNetLoading = false;
                        update(courseCardsListWrapper);


                    }

                    @Override
                    public void onFailure() {
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                            return;
                        }
                        recyclerView.refreshComplete();
                        isNetLoading = false;
                    }
                }
        );
    }

    private void update(CourseCardsListWrapper courseCardsListWrapper) {
        if (courseCardsListWrapper == null) {
            return;
        }
        if (CommonUtils.isListValid(courseCardsListWrapper.getCards())) {
            // Page 1 replaces the earlier contents; later pages are appended.
            if (page == 1) {
                cardList.clear();
            }

            List<CardsInfoBean> newList = courseCardsListWrapper.getCards();
            // A page with fewer than 10 cards is taken as the last one. For example, 7 cards set
            // page to -1, while 100 cards move page from 1 to 2.
            if (newList.size() < 10) {
                page = -1;
            } else {
                page++;
            }


            cardList.addAll(newList);
            recyclerAdapter.notifyDataSetChanged();
        } else {
            //列表为空或null
            page = -1;
        }

        // saveList runs only once the end is reached, whether through a short page or an empty or
        // null card list.
        if (page == -1) {
            recyclerView.setNoMore(true);
            saveList();
        }
    }
}
