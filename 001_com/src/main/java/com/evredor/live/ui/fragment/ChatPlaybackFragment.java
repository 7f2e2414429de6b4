/*
 * Replays chat comments in step with recorded video playback. The host activity reports each
 * playback position to onVideoProgress, which decides whether playback is starting fresh, has
 * jumped (a seek), or is advancing normally. A seek clears the cache and reloads behind a fading
 * loading cover. Comments fetched through ApiManager are sorted and grouped into mapComments by
 * time key. They are then either shown as a batch in the reversed RecyclerView, or released one
 * bucket at a time through the Handler as playback reaches their second. The messages list is
 * shared with PlaybackMessageAdapter, so each change to it here is followed by a notify call or
 * goes through adapter.addMessage.
 */
package com.evredor.live.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveComment;
import com.evredor.live.model.LiveCommentWrapper;
import com.evredor.live.ui.acitivity.BaseLiveDetailActivity;
import com.evredor.live.ui.adapter.PlaybackMessageAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements VideoProgressListener to receive positions from the host activity, and
 * Handler.Callback so that delayed comment messages come back to handleMessage.
 */
public class ChatPlaybackFragment extends LazyLoadBaseFragment
        implements BaseLiveDetailActivity.VideoProgressListener, Handler.Callback {

    /**
     * Message code for one comment whose display time has come; obj carries the LiveComment.
     */
    private static final int MSG_SHOW_COMMENT = 1;

    /**
     * Gap in ms between comments that share a key, so two comments in one bucket appear at 0 and
     * 400 ms.
     */
    private static final int MESSAGE_SHOW_INTERVAL = 400;
    /**
     * Cap on comments kept per key in mapComments; a third comment with the same key is dropped.
     */
    private static final int MAX_COMMENT_IN_ONE_MINUTE = 2;
    /**
     * Positions at or below this many ms count as playing from the start.
     */
    private static final int PLAY_FROM_START_TIME = 1000;
    /**
     * Position that scrollToBottom jumps to before smooth-scrolling to position 0.
     */
    private static final int MAX_SCROLL_ITEM_COUNT = 10;
    /**
     * A forward move between two progress reports that is larger than this many ms is handled as a
     * seek rather than normal playback; the next constant is the backward counterpart.
     */
    private static final int MIN_FORWARD_TIME = 5000;
    private static final int MIN_BACKWARD_TIME = 5000;

    /**
     * Bound to the looper of the thread that constructs the fragment; delayed MSG_SHOW_COMMENT
     * messages are delivered to handleMessage.
     */
    private Handler handler = new Handler(this);

    private View viewLoading;
    private RecyclerView rvRecycler;
    private ImageView imgSlideDown;

    private BaseLiveDetailActivity activity;

    /**
     * Comments keyed by commentTime / 1,000,000,000, which matchComment compares with startTime
     * plus whole seconds of playback. Iteration follows the order in which each key was first
     * inserted.
     */
    private LinkedHashMap<Long, List<LiveComment>> mapComments = new LinkedHashMap<>();
    /**
     * Backing list handed to the adapter; in the reversed layout, position 0 is drawn at the
     * bottom.
     */
    private List<LiveComment> messages = new ArrayList<>();

    private String lessonId;
    private long startTime;
    private User user;

    /**
     * Pixel distance (60dp) that the slide-down button moves while hiding.
     */
    private int offset;
    /**
     * True from showLoading until closeLoading; it blocks a second reload while one is in flight.
     */
    private boolean isLoading;
    /**
     * Whether the slide-down button is shown or animating in; it stops onShow and onHide from
     * restarting the same animation.
     */
    private boolean visible;
    /**
     * True when the first item is fully visible or no item is; passed to the adapter with each
     * live comment.
     */
    private boolean isBottom;

    /**
     * Set while the position is at or below PLAY_FROM_START_TIME; the first report past that point
     * triggers the initial load.
     */
    private boolean playFromStart;
    /**
     * Next minute boundary, counted from startTime, whose comments fetchNextPatch requests once
     * playback passes it.
     */
    private long minuteOffset = 1;
    /**
     * Last accepted playback position in ms.
     */
    private long playTime;

    private PlaybackMessageAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Stores the lesson id and start time in the arguments; onCreate reads them back, so instances
     * need to come from here.
     */
    public static ChatPlaybackFragment getInstance(String lessonId, long startTime) {
        ChatPlaybackFragment fragment = new ChatPlaybackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", lessonId);
        bundle.putLong("startTime", startTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseLiveDetailActivity, or the cast throws; the reference serves as
        // the Context and as the source of progress reports.
        activity = ((BaseLiveDetailActivity) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        lessonId = bundle.getString("lessonId");
        startTime = bundle.getLong("startTime");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chat_playback, container, false);

        // The progress listener is registered last, after the views and adapter exist, because its
        // callbacks use them.
        initData();
        initView(rootView);
        registerListener();

        return rootView;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        offset = DensityUtils.dip2px(activity, 60);
    }

    private void initView(View rootView) {
        rvRecycler = ((RecyclerView) rootView.findViewById(R.id.recyclerView));
        initRecyclerView();

        viewLoading = rootView.findViewById(R.id.cover);

        imgSlideDown = ((ImageView) rootView.findViewById(R.id.img_slide_down));
        imgSlideDown.setOnClickListener(v -> scrollToBottom());
    }

    /**
     * Uses a reversed {@link LinearLayoutManager}, so position 0 (the newest message) is at the bottom.
     */
    private void initRecyclerView() {
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Turns off change animations, so rebinding a changed item does not cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        rvRecycler.setItemAnimator(defaultItemAnimator);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
        rvRecycler.setLayoutManager(layoutManager);

        adapter = new PlaybackMessageAdapter(activity, messages, layoutManager);
        rvRecycler.setAdapter(adapter);
        // Keeps isBottom and the slide-down button in step with the scroll position.
        rvRecycler.addOnScrollListener(new FabScrollListener());
    }

    public class FabScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // -1 means no item is completely visible, as with an empty list, and is treated the
            // same as being at the bottom.
            int visibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (visibleItemPosition == 0 || visibleItemPosition == -1) {
                isBottom = true;
                onHide();
            } else {
                isBottom = false;
                onShow();
            }
        }
    }

    private void scrollToBottom() {
        // Jump near the bottom first so the smooth scroll only covers a few items
        if (layoutManager.findLastVisibleItemPosition() >= MAX_SCROLL_ITEM_COUNT) {
            rvRecycler.scrollToPosition(MAX_SCROLL_ITEM_COUNT);
        }

        rvRecycler.smoothScrollToPosition(0);
    }

    private void registerListener() {
        activity.setVideoProgressListener(this);
    }

    private void showLoading() {
        // While a reload is pending, a new seek only clears data and adjusts minuteOffset; the
        // pending load reads minuteOffset when it actually starts.
        if (!isLoading) {
            isLoading = true;
            // The button is hidden outright and visible is reset, so the next scroll away from the
            // bottom can animate it in again.
            imgSlideDown.setVisibility(View.GONE);
            visible = false;

            viewLoading.setVisibility(View.VISIBLE);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1);
            ObjectAnimator alphaAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(viewLoading, alpha);
            alphaAnimator.setInterpolator(new AccelerateInterpolator(3));
            alphaAnimator.setDuration(300);
            alphaAnimator.start();
            // The fetch starts only after the 300 ms fade-in ends; the listener is attached after
            // start() but still receives the end event.
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loadShiftTimeComment();
                }
            });
        }
    }

    /**
     * Clears isLoading at once, so another seek can start a load while the cover is still fading
     * out; the cover becomes GONE only when the fade ends.
     */
    private void closeLoading() {
        isLoading = false;
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0);
        ObjectAnimator alphaAnimator =
                ObjectAnimator.ofPropertyValuesHolder(viewLoading, alpha);
        alphaAnimator.setInterpolator(new AccelerateInterpolator(3));
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fades the slide-down button while sliding it down by offset, then removes it from the
     * layout.
     */
    public void onHide() {
        if (visible) {
            visible = false;
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0);
            PropertyValuesHolder move =
                    PropertyValuesHolder.ofFloat("translationY", (float) offset);
            ObjectAnimator moveUpAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(imgSlideDown, alpha, move);
            moveUpAnimator.setInterpolator(new AccelerateInterpolator(3));
            moveUpAnimator.setDuration(300);
            moveUpAnimator.start();
            moveUpAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    imgSlideDown.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * VISIBLE is set on every call, so the button shows even if a hide animation has already ended
     * with GONE; the fade-in runs only when visible was false.
     */
    public void onShow() {
        imgSlideDown.setVisibility(View.VISIBLE);
        if (!visible) {
            visible = true;
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1);
            PropertyValuesHolder move = PropertyValuesHolder.ofFloat("translationY", 0);
            ObjectAnimator moveUpAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(imgSlideDown, alpha, move);
            moveUpAnimator.setInterpolator(new DecelerateInterpolator(3));
            moveUpAnimator.setDuration(300);
            moveUpAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued comment messages, so none reach handleMessage after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * @param playTime 播放时间
     * @param duration 视频总时间
     */
    @Override
    public void onVideoProgress(long playTime, long duration) {
        // Example: reports of 500 ms and then 1500 ms first set playFromStart, then trigger the
        // first load with minuteOffset reset to 1.
        if (playTime <= PLAY_FROM_START_TIME) {
            this.playTime = playTime;
            playFromStart = true;
        } else if (playTime > PLAY_FROM_START_TIME) {
            if (this.playFromStart) {
                // 从头播放超过 1 秒, 获取弹幕
                this.playFromStart = false;
                this.playTime = playTime;
                minuteOffset = 1;

                clearData();
                loadFirstPatchComment();
            } else {
                // A backward move of 5 s or less changes nothing, not even this.playTime, so later
                // reports below the stored value are ignored until playback passes it again.
                if (playTime < this.playTime) {
                    if (this.playTime - playTime > MIN_BACKWARD_TIME) {
                        // 快退超过 5 秒, 清空弹幕, 重新获取弹幕
                        this.playTime = playTime;
                        correctMinute(playTime, false);
                        clearData();

                        showLoading();
                    }
                } else if (playTime > this.playTime) {
                    // Example: with 10000 stored, a new 16000 is 6000 ahead and counts as a seek,
                    // while a new 14000 is normal playback.
                    boolean isPositionShift = playTime - this.playTime > MIN_FORWARD_TIME;

                    this.playTime = playTime; // Update playTime

                    if (isPositionShift) {
                        // 快进超过 5 秒, 清空弹幕, 重新获取弹幕
                        correctMinute(playTime, true);
                        clearData();

                        showLoading();
                    } else {
                        // Normal playback: shows the comments due this second, then prefetches the
                        // next minute if a boundary was crossed.
                        matchComment(playTime);
                        fetchNextPatch(playTime);
                    }
                }
            }
        }
    }

    /**
     * Sets the minute boundary after a seek, so loadShiftTimeComment loads up to it. Example: a
     * seek to 150000 ms gives 2 + 2 = 4 going forward, or 2 + 1 = 3 going backward.
     */
    private void correctMinute(long playTime, boolean isForward) {
        int forward = isForward ? 2 : 1;
        minuteOffset = playTime / 60000 + forward;
    }

    private void clearData() {
        // Removing pending messages first stops comments from the old position appearing after the
        // jump.
        handler.removeCallbacksAndMessages(null);
        mapComments.clear();
    }

    private void matchComment(long playTime) {
        // Converts playback ms to the key scale by adding whole seconds to startTime; for example,
        // playTime 65400 gives startTime + 65.
        long currentActualTime = playTime / 1000 + startTime;
        // Uses remove rather than get, so a bucket is scheduled only once even if several reports
        // fall in the same second.
        List<LiveComment> currentSecondComments = mapComments.remove(currentActualTime);
        if (CommonUtils.isListValid(currentSecondComments)) {
            for (int i = 0, size = currentSecondComments.size(); i < size; i++) {
                LiveComment comment = currentSecondComments.get(i);
                Message message = handler.obtainMessage();
                message.what = MSG_SHOW_COMMENT;
                message.obj = comment;
                // Comments in one bucket are spaced by MESSAGE_SHOW_INTERVAL before the handler
                // delivers them to handleMessage.
                handler.sendMessageDelayed(message, i * MESSAGE_SHOW_INTERVAL);
            }
        }
    }

    private void fetchNextPatch(long playTime) {
        // Example: with minuteOffset 1 and playTime 61000, it requests startTime + 60 to startTime
        // + 120 and leaves minuteOffset at 2; the left argument is read before the increment.
        if (playTime > 60000 * minuteOffset) { // If playTime > current minute
            loadNextPatchComment(minuteOffset, ++minuteOffset);
        }
    }

    private void loadFirstPatchComment() {
        // Requests from 30 minutes before startTime to 15 minutes after it, with minutes
        // multiplied by 60 on startTime's scale.
        ApiManager.liveCommentList(user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(lessonId),
                startTime - 30 * 60, // 30 minutes
                startTime + 15 * 60, // 15 minutes
                new HttpCallback<LiveCommentWrapper>() {
                    @Override
                    public void onSuccess(LiveCommentWrapper liveCommentWrapper) {
                        if (activity != null && !activity.isFinishing() && CommonUtils.isListValid(
                                liveCommentWrapper.getData())) {
                            // On success, the visible list is cleared and then filled from the
                            // first page; an empty or failed response only clears it.
                            clearList();

                            preProcessData(liveCommentWrapper.getData());
                            processFirstPatchData();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity != null && !activity.isFinishing()) {
                            clearList();
                        }
                    }
                });
    }

    /**
     * After a seek, reloads from 30 minutes before startTime up to minuteOffset minutes after it,
     * then rebuilds the list from everything before the current position.
     */
    private void loadShiftTimeComment() {
        long startTimeToLoad = startTime - 30 * 60; // 30 minutes
        long endTimeToLoad = startTime + minuteOffset * 60; // minuteOffset in minutes
        ApiManager.liveCommentList(user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(lessonId),
                startTimeToLoad,
                endTimeToLoad,
                new HttpCallback<LiveCommentWrapper>() {
                    @Override
                    public void onSuccess(LiveCommentWrapper liveCommentWrapper) {
                        if (activity != null && !activity.isFinishing()) {
                            if (CommonUtils.isListValid(liveCommentWrapper.getData())) {
                                preProcessData(liveCommentWrapper.getData());
                                updateData();
                            } else {
                                // An empty result clears the list; the loading cover is closed in
                                // both cases.
                                clearList();
                            }

                            closeLoading();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity != null && !activity.isFinishing()) {
                            // On failure, the list from before the seek stays as it was and only
                            // the cover is closed.
                            closeLoading();
                        }
                    }
                });
    }

    /**
     * Adds one more window to mapComments without touching the visible list; matchComment shows
     * those comments as playback reaches them. Failures are ignored, and fetchNextPatch does not
     * request that window again.
     */
    private void loadNextPatchComment(long start, long end) {
        ApiManager.liveCommentList(user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(lessonId),
                startTime + start * 60,
                startTime + end * 60,
                new HttpCallback<LiveCommentWrapper>() {
                    @Override
                    public void onSuccess(LiveCommentWrapper liveCommentWrapper) {
                        if (activity != null && !activity.isFinishing() && CommonUtils.isListValid(
                                liveCommentWrapper.getData())) {
                            preProcessData(liveCommentWrapper.getData());
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Get comments before current playTime.
     */
    private List<LiveComment> getOldComments() {
        // Collects every key earlier than the current second, in map order; the map itself is left
        // unchanged.
        List<LiveComment> result = new ArrayList<>();
        long currentActualTime = playTime / 1000 + startTime;
        for (Long actualTime : mapComments.keySet()) {
            if (actualTime < currentActualTime) {
                result.addAll(mapComments.get(actualTime));
            }
        }
        return result;
    }

    private List<LiveComment> getFirstPageData() {
        List<LiveComment> allResults = new ArrayList<>();
        // After reversing, the first 20 are the last 20 pre-start comments in map order, and the
        // reversed layout draws the latest of them at the bottom.
        List<LiveComment> preCastComments = getPreCastComments();
        if (CommonUtils.isListValid(preCastComments)) {
            Collections.reverse(preCastComments);
            if (preCastComments.size() > 20) {
                allResults.addAll(preCastComments.subList(0, 20));
            } else {
                allResults.addAll(preCastComments);
            }
        } else {
            // If there are no precast comments, take the earliest comments since broadcast begins.
            List<LiveComment> postCastComments = getPostCastComments();
            if (CommonUtils.isListValid(postCastComments)) {
                Collections.reverse(postCastComments);
                allResults.addAll(postCastComments);
            }
        }
        return allResults;
    }

    private List<LiveComment> getPreCastComments() {
        List<LiveComment> result = new ArrayList<>();
        for (Long actualTime : mapComments.keySet()) {
            if (actualTime < startTime) {
                result.addAll(mapComments.get(actualTime));
            }
        }
        return result;
    }

    private List<LiveComment> getPostCastComments() {
        List<LiveComment> result = new ArrayList<>();
        for (Long actualTime : mapComments.keySet()) {
            // The size check comes before each add, so whole buckets are taken; the result can
            // reach 11 when a two-comment bucket follows nine comments.
            if (result.size() < 10) {
                result.addAll(mapComments.get(actualTime));
            }
        }
        return result;
    }

    private void preProcessData(List<LiveComment> comments) {
        // Sorting by LiveComment's natural order before insertion fixes the order in which this
        // batch's keys enter the LinkedHashMap.
        Collections.sort(comments); // Sort first

        for (LiveComment comment : comments) {
            if (comment == null) {
                continue;
            }
            // Comments with the same key share a bucket; for example, of three comments with one
            // key, only the first two are kept.
            long key = comment.getCommentTime() / 1000000000;

            List<LiveComment> list = mapComments.get(key);
            if (list == null) {
                List<LiveComment> liveComments = new ArrayList<>();
                liveComments.add(comment);
                mapComments.put(key, liveComments);
            } else {
                // contains relies on LiveComment.equals to skip a comment already loaded by an
                // overlapping window, such as the first patch and the next minute's patch.
                if (!list.contains(comment) && list.size() < MAX_COMMENT_IN_ONE_MINUTE) {
                    list.add(comment);
                }
            }
        }
    }

    private void processFirstPatchData() {
        List<LiveComment> firstPageData = getFirstPageData();
        if (CommonUtils.isListValid(firstPageData)) {
            // Appends to messages, which onSuccess has just cleared.
            messages.addAll(firstPageData);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateData() {
        List<LiveComment> oldComments = getOldComments();
        // The list is rebuilt from scratch; an empty result still notifies, so the old rows
        // disappear.
        messages.clear();
        if (!CommonUtils.isListValid(oldComments)) {
            adapter.notifyDataSetChanged();
        } else {
            // Reversed so that the last entry in map order sits at position 0, the bottom.
            Collections.reverse(oldComments);
            messages.addAll(oldComments);
            adapter.notifyDataSetChanged();
        }
    }

    private void clearList() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    private void validComment(LiveComment comment) {
        // 有消息内容的聊天才显示
        if (!TextUtils.isEmpty(comment.getComment())) {
            // The adapter also receives whether the view was at the bottom when the comment
            // arrived.
            adapter.addMessage(comment, isBottom);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_SHOW_COMMENT:
                validComment((LiveComment) message.obj);
                break;
        }

        // Returns true for every message, so it counts as handled even when what has another
        // value.
        return true;
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
