/*
 * Drives a live course page. doInit calls the subclass hooks setContentView and getIntentData,
 * builds the player and a three-page pager, then posts the detail fetch. updateView stores the
 * lesson list and purchase state, fills the detail and lesson pages, and calls the subclass's
 * setDefaultPage and playDefaultVideo. Choosing a lesson updates currentPlayingIndex, the list
 * highlight and the chat page in slot 2, then fetches a play URL; the reply is dropped if another
 * lesson was chosen in the meantime. Payment events trigger a reload of the whole detail.
 */
package com.evredor.live.ui.acitivity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.bean.event.UserCoursePaySuccessEvent;
import com.evredor.databinding.ActivityLiveCourseDetailBinding;
import com.evredor.databinding.LayoutLiveCoursePlayerBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.LiveCourseInfo;
import com.evredor.live.model.LiveDetailData;
import com.evredor.live.model.LiveDetailWrapper;
import com.evredor.live.model.LiveReplayWrapper;
import com.evredor.live.ui.fragment.ChatPlaybackFragment;
import com.evredor.live.ui.fragment.LiveChatEmpty;
import com.evredor.live.ui.fragment.LiveChatFragment;
import com.evredor.live.ui.fragment.LiveCourseDetailFragment;
import com.evredor.live.ui.fragment.LiveCourseListFragment;
import com.evredor.live.utils.LiveConstants;
import com.evredor.utils.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the live course pages: the player with its cover and countdown above three tabs
 * (details, lessons, chat). It loads the course and its lessons, and plays the lesson a subclass
 * picks; the chat tab follows the lesson's state (live chat, replay chat or an empty notice).
 */
public abstract class BaseLiveDetailActivity extends BaseActivity {

    /** Told the position of the replay being played, so the replay chat can follow it. */
    public interface VideoProgressListener {
        /**
         * Receives the player's current position and duration unchanged from its onVideoProgress
         * callback.
         */
        void onVideoProgress(long playTime, long duration);
    }

    /**
     * Expected to be set in getIntentData, because getLiveDetail sends it and runs only after
     * doInit.
     */
    protected String courseCode;
    protected boolean fromHomePage;
    /**
     * Assigned in initView, so they are null until doInit has run.
     */
    protected ViewPager viewPager;
    protected FrameLayout flCover;
    protected LinearLayout llCountdown;
    /**
     * Null until the first detail reply, and stays null if the reply has no detail.
     */
    protected LiveCourseDetail liveCourseDetail;
    /**
     * Reloaded in place by updateView; every position lookup below indexes into this list.
     */
    protected List<LiveCourseInfo> liveCourses = new ArrayList<>();
    /** 1 once the course is bought, 0 before. */
    protected int purchaseState;
    /**
     * -1 until a lesson is chosen; the play URL callback also compares against it to drop stale
     * replies.
     */
    protected int currentPlayingIndex = -1;
    protected LiveCourseListFragment courseListFragment;

    private ActivityLiveCourseDetailBinding binding;
    private LayoutLiveCoursePlayerBinding playerBinding;
    private LiveCourseDetailFragment courseDetailFragment;
    /**
     * Pages in tab order: detail, lessons and chat; setChatFragment replaces slot 2.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Only one listener is held; setting a new one replaces the old, and null stops forwarding.
     */
    private VideoProgressListener videoProgressListener;
    /**
     * Read once in doInit; while it is null, no network request is made.
     */
    private User user;

    /**
     * Must set a layout whose root binds as ActivityLiveCourseDetailBinding, because initView
     * binds the first child of android.R.id.content.
     */
    public abstract void setContentView();

    /**
     * Runs before initView and before the posted detail fetch.
     */
    protected abstract void getIntentData();

    /**
     * Called after each detail load, before playDefaultVideo.
     */
    protected abstract void setDefaultPage();

    public abstract void onShare();

    /**
     * Called after each detail load, once liveCourses and purchaseState are current.
     */
    protected abstract void playDefaultVideo();

    @Override
    public void doInit() {
        // Order matters: the layout must exist before initView binds it, and the intent data must
        // be read before the fetch uses courseCode.
        setContentView();
        getIntentData();
        user = KuyuApplication.getUser_2();
        initView();
        // Registered so that payment events reload the detail; doDestroy unregisters it.
        EventBus.getDefault().register(this);
        // once the pager has made its pages' views, which the detail fills
        viewPager.post(this::getLiveDetail);
    }

    private void initView() {
        // Binds the layout the subclass has already set rather than inflating a new one.
        binding = ActivityLiveCourseDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Inflated straight into the app bar with attach set to true, so the player folds with the
        // app bar.
        playerBinding = LayoutLiveCoursePlayerBinding.inflate(getLayoutInflater(), binding.appbar, true);
        flCover = playerBinding.flCover;
        llCountdown = playerBinding.llCountdown;
        viewPager = binding.viewPager;
        playerBinding.imgBack.setOnClickListener(v -> finish());
        // Only closing, sharing, play start and progress are handled; the other callbacks do
        // nothing.
        playerBinding.superVodPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
            }

            @Override
            public void onStopFullScreenPlay() {
            }

            @Override
            public void onClickSmallReturnBtn() {
                finish();
            }

            @Override
            public void onShare() {
                BaseLiveDetailActivity.this.onShare();
            }

            @Override
            public void onPlayStart() {
                // The cover is hidden only once playback actually starts, so it stays up while the
                // URL loads.
                flCover.setVisibility(View.GONE);
            }

            @Override
            public void onVodPlayerComplete() {
            }

            @Override
            public void onVideoProgress(long current, long duration) {
                if (videoProgressListener != null) {
                    videoProgressListener.onVideoProgress(current, duration);
                }
            }

            @Override
            public void uploadPlayTime(String url, int seconds, boolean complete) {
            }
        });

        courseDetailFragment = LiveCourseDetailFragment.getInstance();
        courseListFragment = LiveCourseListFragment.getInstance();
        fragments.add(courseDetailFragment);
        fragments.add(courseListFragment);
        fragments.add(LiveChatEmpty.getInstance(LiveChatEmpty.EMPTY_STATE_NOT_START));
        final String[] titles = {getString(R.string.details), getString(R.string.course_detail_course), getString(R.string.comments)};
        // Keeps all three pages alive, so the detail and list fragments still exist when
        // updateView fills them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public long getItemId(int position) {
                // The chat page is swapped with the lesson's state, so it is told apart by its object.
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // A fragment no longer in the list, such as a chat page just replaced, gets
                // POSITION_NONE, so the pager removes it and asks getItem for the new one.
                return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
            }
        });
        // The tab titles come from getPageTitle.
        binding.tab.setupWithViewPager(viewPager);
    }

    private void getLiveDetail() {
        if (user == null) return;
        ApiManager.getLiveDetail(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new HttpCallback<LiveDetailWrapper>() {
            @Override
            public void onSuccess(LiveDetailWrapper wrapper) {
                // Stops the pull-to-refresh spinner on success and on failure alike.
                binding.refreshLayout.finishRefresh();
                // A closing page or an empty payload keeps the previous data.
                if (isFinishing() || wrapper.getData() == null) return;
                updateView(wrapper.getData());
            }

            @Override
            public void onFailure() {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    private void updateView(LiveDetailData data) {
        liveCourseDetail = data.getDetail();
        // Cleared first, so a reload with no lessons leaves an empty list rather than the old
        // lessons.
        liveCourses.clear();
        if (data.getLiveCourses() != null) {
            liveCourses.addAll(data.getLiveCourses());
        }
        // Any purchase time above 0 counts as bought, and a missing detail counts as not bought;
        // purchaseTime 0 gives 0.
        purchaseState = liveCourseDetail != null && liveCourseDetail.getPurchaseTime() > 0 ? 1 : 0;
        courseDetailFragment.updateView(data);
        courseListFragment.updateView(liveCourses, liveCourseDetail == null ? null : liveCourseDetail.getCover(),
                liveCourseDetail == null ? null : liveCourseDetail.getModuleName());
        // The subclass hooks run last, after the lessons and purchase state are in place.
        setDefaultPage();
        playDefaultVideo();
    }

    // ---- lesson positions ----

    protected int getPositionByCourseUuid(String uuid) {
        // A miss, including an empty list, falls through to 0, the same value as the first lesson.
        for (int i = 0; i < liveCourses.size(); i++) {
            if (TextUtils.equals(liveCourses.get(i).getUuid(), uuid)) return i;
        }
        return 0;
    }

    /** The first lesson still to come, or -1. */
    protected int getUpcomingLivePosition() {
        // Scans from the start, so when several lessons are planned, the earliest in list order
        // wins.
        for (int i = 0; i < liveCourses.size(); i++) {
            if (liveCourses.get(i).getState() == LiveConstants.STATE_PLANNING) return i;
        }
        return -1;
    }

    /** The lesson being broadcast now, or -1. */
    protected int getLiveCoursePosition() {
        for (int i = 0; i < liveCourses.size(); i++) {
            if (liveCourses.get(i).getState() == LiveConstants.STATE_CASTING) return i;
        }
        return -1;
    }

    /** The finished lesson with this uuid, or -1. */
    protected int getReplayPosition(String uuid) {
        for (int i = 0; i < liveCourses.size(); i++) {
            LiveCourseInfo info = liveCourses.get(i);
            // Both must hold, so a matching uuid whose lesson has not finished gives -1.
            if (info.getState() == LiveConstants.STATE_PLAYBACK && TextUtils.equals(info.getUuid(), uuid)) return i;
        }
        return -1;
    }

    /** The latest finished lesson, or -1. */
    protected int getReplayPosition() {
        // Scans backwards, so the last finished lesson in list order wins; states [playback,
        // playback, planning] give 1.
        for (int i = liveCourses.size() - 1; i >= 0; i--) {
            if (liveCourses.get(i).getState() == LiveConstants.STATE_PLAYBACK) return i;
        }
        return -1;
    }

    // ---- playing ----

    /** Plays the lesson at position; a lesson not begun shows its cover and countdown instead. */
    protected void playVideoByPosition(int position, int upcomingPosition) {
        // An out-of-range position, including -1 from the lookups, does nothing.
        if (!CommonUtils.isListPositionValid(liveCourses, position)) return;
        // A planned lesson has nothing to play: it shows the cover and countdown, marks the lesson
        // in the list, and shows the not-started chat notice without fetching a URL.
        if (liveCourses.get(position).getState() == LiveConstants.STATE_PLANNING) {
            flCover.setVisibility(View.VISIBLE);
            llCountdown.setVisibility(View.VISIBLE);
            currentPlayingIndex = position;
            courseListFragment.setPlayingIndex(position);
            courseListFragment.smoothToCurPosition(position);
            setChatEmptyState(LiveChatEmpty.EMPTY_STATE_NOT_START);
            return;
        }
        // For a lesson that can play, the countdown stays only while some lesson is still
        // upcoming, as passed in by upcomingPosition.
        llCountdown.setVisibility(upcomingPosition == -1 ? View.GONE : View.VISIBLE);
        playVideoModel(position);
    }

    public void playVideoModel(int position) {
        if (!CommonUtils.isListPositionValid(liveCourses, position)) return;
        LiveCourseInfo info = liveCourses.get(position);
        // Set before the request, so the callback can tell whether this lesson is still the chosen
        // one.
        currentPlayingIndex = position;
        courseListFragment.setPlayingIndex(position);
        courseListFragment.smoothToCurPosition(position);
        // Purchase state comes before lesson state: a course not yet bought shows the
        // not-subscribed notice even for a live lesson.
        if (purchaseState == 0) {
            setChatEmptyState(LiveChatEmpty.EMPTY_STATE_NOT_SUB);
        } else if (info.getState() == LiveConstants.STATE_CASTING) {
            setChatFragment(LiveChatFragment.getInstance(liveCourseDetail, info, LiveChatFragment.TYPE_LIVE));
        } else {
            // Any lesson that is not casting, finished ones included, gets the replay chat, keyed
            // by uuid and real start time.
            setChatFragment(ChatPlaybackFragment.getInstance(info.getUuid(), info.getRealStartTime()));
        }
        // The chat page is updated even without a user; only the URL fetch needs one.
        if (user == null) return;
        ApiManager.getLiveReplayUrl(user.getDeviceid(), user.getUserId(), user.getVerify(), info.getUuid(), new HttpCallback<LiveReplayWrapper>() {
            @Override
            public void onSuccess(LiveReplayWrapper wrapper) {
                // Drops the reply if the page is closing, if another lesson was chosen since (for
                // example 2, then 3, with the reply for 2 arriving last), or if no URL came back.
                if (isFinishing() || currentPlayingIndex != position || TextUtils.isEmpty(wrapper.getData())) return;
                SuperPlayerModel model = new SuperPlayerModel();
                model.url = wrapper.getData();
                playerBinding.superVodPlayerView.playWithModel(model);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    protected void setChatEmptyState(int state) {
        setChatFragment(LiveChatEmpty.getInstance(state));
    }

    private void setChatFragment(Fragment fragment) {
        // Slot 2 is the chat tab; initView fills the list with three pages before any call here.
        fragments.set(2, fragment);
        // notifyDataSetChanged makes the pager call getItemPosition again, which removes the old
        // chat page.
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
    }

    public int getCurrentPlayingIndex() {
        return currentPlayingIndex;
    }

    public void setVideoProgressListener(VideoProgressListener listener) {
        this.videoProgressListener = listener;
    }

    /** Folds the player away so the lesson list has the screen. */
    public void setAppbarLayoutFold() {
        // The second argument animates the collapse.
        binding.appbar.setExpanded(false, true);
    }

    public void playPraiseAnim() {
        binding.lottiePraise.setVisibility(View.VISIBLE);
        binding.lottiePraise.playAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserCoursePaySuccessEvent event) {
        getLiveDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        getLiveDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player when the page leaves the foreground.
        if (playerBinding != null) playerBinding.superVodPlayerView.onPause();
    }

    @Override
    public void doDestroy() {
        // Pairs with the register call in doInit.
        EventBus.getDefault().unregister(this);
        if (playerBinding != null) playerBinding.superVodPlayerView.release();
    }

    @Override
    public void genLogJson() {
    }
}
