/*
 * Common base for course card list screens. It keeps the loaded cards, the user, the host detail
 * activity and the bound music service, and mirrors the service's playing card in its adapter. On
 * view creation, subclasses build views in initView, cached cards load in the background and
 * getData fetches from the network; saveList writes the finished list back to the cache. Playback
 * events, resume and service binding each refresh the playing marker, and the class also builds
 * playlists and decides which rows get the try-out tip.
 */
package com.evredor.radio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.CourseCardsListWrapper;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.radio.ui.activity.course.BaseRadioDetailsActivity;
import com.evredor.radio.ui.adapter.BaseCardListAdapter;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.CommonUtils;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCardListFragment extends BaseFragment {

    /**
     * Count of leading cards, indices 0 to 2, that users without access can play and that show the
     * try-out tip.
     */
    public static final int TRY_LIMIT_CNT = 3;

    public static final String COURSECODE = "courseCode";

    protected LoadMoreRecyclerView recyclerView;
    protected BaseCardListAdapter recyclerAdapter;

    /**
     * Set in onAttach by casting the host, so the host must be a BaseRadioDetailsActivity or
     * attaching throws ClassCastException.
     */
    protected BaseRadioDetailsActivity mActivity;

    protected String mCourseCode = "";
    protected List<CardsInfoBean> cardList = new ArrayList<>();
    protected User user;

    protected PlayMusicService mService = null;
    protected boolean restrictShare = false;

    public static final String PAGE_NAME = "D16";

    /**
     * Next network page to request, starting at 1; subclasses set it to -1 after the last page.
     */
    protected int page = 1;
    /**
     * Set true while the background cache read is running and false when its result has been
     * handled.
     */
    protected boolean isDBLoading = false;
    protected boolean isNetLoading = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseRadioDetailsActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so playback events refresh the adapter
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        user = KuyuApplication.getUser_2();
        // Requires arguments with COURSECODE, as the subclass newInstance supplies.
        mCourseCode = getArguments().getString(COURSECODE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_card_list, container, false);
        // initView must run first, because getList and setPlaying use the recyclerAdapter it
        // creates.
        initView(root);
        getList();
        getData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setPlaying();
    }

    public abstract void initView(View rootView);

    public abstract void getData();

    private void getList() {
        if(mActivity.isSavable()) {
            isDBLoading = true;
            // Cached cards are read off the main thread, then added to cardList on the main thread
            // only if nothing has filled it yet, and the adapter is notified.
            KuyuApplication.application.executor.execute(new Runnable() {
                @Override
                public void run() {
                    final CourseCardsListWrapper courseCardsListWrapper = CacheDataUtils.getUserCourseCardList(mCourseCode);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cardList.isEmpty() && courseCardsListWrapper != null && CommonUtils.isListValid(courseCardsListWrapper.getCards())) {
                                cardList.addAll(courseCardsListWrapper.getCards());
                                recyclerAdapter.notifyDataSetChanged();
                            }
                            isDBLoading = false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs only for hosts that allow saving and writes the list on the shared executor.
     */
    protected void saveList() {
        if(mActivity.isSavable()) {
            KuyuApplication.application.executor.execute(new Runnable() {
                @Override
                public void run() {
                    CourseCardsListWrapper wrapper = new CourseCardsListWrapper();
                    wrapper.setCards(cardList);
                    CacheDataUtils.saveUserCourseCardList(wrapper, mCourseCode);
                }
            });
        }
    }

    /**
     * Binding the service refreshes the playing marker at once.
     */
    public void setService(PlayMusicService service) {
        this.mService = service;
        setPlaying();
    }

    public boolean isRestrictShare() {
        return restrictShare;
    }

    public void setRestrictShare(boolean restrictShare) {
        this.restrictShare = restrictShare;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicCompleteEvent event) {
        setPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        setPlaying();
    }

    private void setPlaying() {
        // Does nothing until both the service is set and initView has built the adapter.
        if(mService == null || recyclerAdapter == null) return;
        // A card is marked only while the static playing flag is set and the service's course is
        // this one; otherwise the marker is cleared, and every row is rebound either way.
        if(PlayMusicService.isPlaying && mService.comparePlayingCardCourse(mCourseCode)) {
            recyclerAdapter.setPlayingCardId(mService.getPlayingBean().getCardId());
            recyclerAdapter.notifyDataSetChanged();
        } else {
            recyclerAdapter.setPlayingCardId("");
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    protected List<PlayListBean> constructPlayList() {
        // Builds a playlist of every loaded card.
        return constructPlayList(cardList.size());
    }

    protected List<PlayListBean> constructPlayList(int cnt) {
        List<CardsInfoBean> list = cardList;
        // restrictShare selects the builder overload with an extra argument; both overloads take
        // the first cnt cards of this course and the host's page type.
        return restrictShare ? PlayListBean.constructPlayList(list, mCourseCode, cnt, mActivity.mPageType, 1) : PlayListBean.constructPlayList(list, mCourseCode, cnt, mActivity.mPageType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a new list, so adding or removing in it leaves the fragment's list unchanged.
     */
    public List<CardsInfoBean> getCardList() {
        List<CardsInfoBean> temp = new ArrayList<>();
        temp.addAll(cardList);
        return temp;
    }

    public boolean needShowPlayTip(int position) {
        // True only for users without access at positions 0 to 2; for example, position 2 shows
        // the tip and 3 does not, while entitled users see none.
        return !mActivity.isAvailable && position < TRY_LIMIT_CNT;
    }

    public abstract void tryPlay();

    /**
     * Rebinds every row so the tips re-read the host's current isAvailable; initView must have
     * created the adapter.
     */
    public void updateLockState() {
        recyclerAdapter.notifyDataSetChanged();
    }
}
