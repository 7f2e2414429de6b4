/*
 * Shows a course's cards in a vertical load-more list, fetches them from the server in pages, and
 * hands a tapped card to a playback service before opening its details screen. getData fills the
 * shared cardList and moves page forward, or sets it to -1 once a page returns fewer than 10 cards
 * or none; the list is then marked complete and saveList runs. A tap first checks the host
 * activity's isAvailable flag, which limits playback to the first three cards when false, and then
 * syncs the service's card list depending on whether the service already holds this course.
 * tryPlay reuses the tap path by clicking the first row.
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
import com.evredor.radio.ui.activity.card.PPTCardDetailsActivity;
import com.evredor.radio.ui.adapter.BaseCardListAdapter;
import com.evredor.radio.ui.adapter.RadioCardListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.List;

public class PPTCardListFragment extends BaseCardListFragment {

    /**
     * Stores the course code in the fragment arguments under the "courseCode" key.
     */
    public static PPTCardListFragment newInstance(String courseCode) {
        PPTCardListFragment fragment = new PPTCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);

        recyclerAdapter = new RadioCardListAdapter(cardList, getContext(),
                new BaseCardListAdapter.CallBack() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Returns early on an out-of-range position, a missing service or a
                        // finishing activity, so nothing below touches cardList or mService in
                        // those states.
                        if (position < 0 || position >= cardList.size() ||
                                mService == null ||
                                mActivity.isFinishing()) {
                            return;
                        }
                        // Positions 0 to 2 stay playable without availability; for example,
                        // tapping position 3 shows the dialog and returns before the service is
                        // changed.
                        if (!mActivity.isAvailable && position >= 3) {//点击不可学习的卡片,弹窗提示
                            mActivity.showNeedSubscribeDiaglog();
                            return;
                        }
                        // For the same course, the playing list is rebuilt only when available and
                        // the sizes differ, for example 40 cards loaded against 20 held by the
                        // service after another page arrived. For a different course, the whole
                        // list is replaced, capped through constructPlayList(3) when not
                        // available.
                        final boolean isSameCourse = mService.comparePlayingCardCourse(mCourseCode);
                        if (isSameCourse) {
                            if (mActivity.isAvailable &&
                                    mService.getCardList().size() != cardList.size()) {
                                // 重新构建播放列表对象
                                mService.setPlayingList(constructPlayList());
                            }
                            if (!mService.comparePlayingCardList()) {
                                //从播放列表缓存中读取播放列表
                                mService.setCardList(mService.getPlayingList());
                            }
                        } else {
                            mService.setCardList(mActivity.isAvailable ? constructPlayList()
                                    : constructPlayList(3)); // 重新构建播放列表对象
                        }
                        // The index is set after the list is swapped, so it points into the list
                        // just installed.
                        mService.setCardIndex(position);// 指定点击卡片播放

                        if (CommonUtils.isListValid(cardList) && cardList.size() > position) {
                            // This guard comes after the service update, so a second tap within
                            // 500 ms still moves the service index but opens no second details
                            // screen.
                            if (ClickCheckUtils.isFastClick(500)) {
                                return;
                            }
                            CardsInfoBean card = cardList.get(position);
                            // needReload is true when nothing is playing or the playing card is
                            // not this card of this course; when false, the details screen can
                            // keep the current playback.
                            boolean needReload = !mService.isPlaying() ||
                                    !mService.comparePlayingCardBean(card.getCard_id(), mCourseCode);
                            PPTCardDetailsActivity.newInstance(mActivity, mCourseCode, mActivity.getCourseType(),
                                    card.getCard_id(), needReload);
                        }
                    }
                });
        recyclerAdapter.setCardListFragment(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested after 500 ms, and getData uses whatever value page
                // holds at that moment.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }
        });

    }

    /**
     * 尝试播放第一张卡片
     */
    @Override
    public void tryPlay() {

        // The cast assumes the adapter's holders are RadioCardListAdapter.Holder;
        // findViewHolderForAdapterPosition returns null when row 0 is not laid out, and then
        // nothing is clicked.
        if (CommonUtils.isListValid(cardList) && recyclerView != null) {
            RadioCardListAdapter.Holder holder = (RadioCardListAdapter.Holder)
                    recyclerView.findViewHolderForAdapterPosition(0);// 获取第一项

            if (holder != null) {
                holder.root.performClick();//执行第一项的点击,播放
            }

        }

    }

    @Override
    public void getData() {

        // Without a course code no request is sent and isNetLoading is left unchanged.
        if (TextUtils.isEmpty(mCourseCode)) {
            return;
        }

        isNetLoading = true;
        // A page of 10 to 99 cards still advances page, so the end is found only by a later short
        // or empty reply. For example, page 1 returns 100 cards and page becomes 2; page 2 returns
        // 5 cards and page becomes -1, so setNoMore and saveList follow.
        int pageSize = 100;

        ApiManager.getPPTCourseCards(user.getDeviceid(), user.getUserId(), user.getVerify(), mCourseCode, page,
                pageSize, new HttpCallback<CourseCardsListWrapper>() {
                    @Override
                    public void onSuccess(CourseCardsListWrapper CourseCardsListWrapper) {

                        // When the activity is gone or finishing, the reply is dropped and
                        // isNetLoading stays true.
                        if (getLifecycleActivity() != null &&
                                !getLifecycleActivity().isFinishing()) {
                            recyclerView.refreshComplete();
                            isNetLoading = false;

                            // 解析数据
                            if (CommonUtils.isListValid(CourseCardsListWrapper.getCards())) {
                                // Only the first page replaces the list; later pages append to it.
                                if (page == 1) {
                                    cardList.clear();
                                }

                                List<CardsInfoBean> list = CourseCardsListWrapper.getCards();

                                if (list.size() < 10) {
                                    // 给出无更多标识
                                    page = -1;
                                } else {
                                    page++;
                                }
                                cardList.addAll(list);
                                recyclerAdapter.notifyDataSetChanged();

                            } else {
                                // 给出无更多标识
                                page = -1;
                            }
                            // Reached both after a short page and after an empty reply, so
                            // saveList runs once the last cards have been merged.
                            if (page == -1) {
                                recyclerView.setNoMore(true);
                                saveList();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // page is not changed on failure, so the next load-more asks for the same
                        // page again.
                        if (getLifecycleActivity() != null &&
                                !getLifecycleActivity().isFinishing()) {
                            recyclerView.refreshComplete();
                            isNetLoading = false;
                        }
                    }
                });

    }


}
