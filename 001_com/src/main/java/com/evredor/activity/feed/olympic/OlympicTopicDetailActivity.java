/*
 * Olympic topic page built on LanTopicBaseActivity, whose join button depends on the user's
 * enrolment state. The state is fetched once on open, without a dialog. If the user taps join
 * before the state has arrived, joinTopic fetches it with a progress dialog and then runs again.
 * An UpdateOlympicEnrolledEvent marks the user as enrolled without a request, so the next join
 * goes straight to the video upload.
 */
package com.evredor.activity.feed.olympic;

import android.content.Intent;

import com.evredor.R;
import com.evredor.activity.feed.lantopic.LanTopicBaseActivity;
import com.evredor.bean.event.feed.UpdateOlympicEnrolledEvent;
import com.evredor.bean.feed.OlympicEnrollStateWrapper;
import com.evredor.fragments.feed.olympic.OlympicTopicFeedsFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page of the Olympic video topic ("dongAo"): the topic's hot and newest video feeds; joining
 * opens the enrolment form, or the video upload once the user has enrolled.
 */
public class OlympicTopicDetailActivity extends LanTopicBaseActivity {

    private boolean obtainedEnrollState; // 是否获得了报名状态
    /**
     * Meaningful only once obtainedEnrollState is true.
     */
    private boolean hasEnrolled;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_olympic_topic_detail);
        String key = getIntent().getStringExtra("topicKey");
        setUpTopic(OlympicTopicFeedsFragment.newInstance(key, "hot"), OlympicTopicFeedsFragment.newInstance(key, "newest"));
        findViewById(R.id.tv_join).setOnClickListener(this);
        loadTopicDetail();
        // Preloads the state, so a later join can skip the request.
        getEnrollState(false);
        EventBus.getDefault().register(this);
    }

    // 报名成功后，再点参加直接上传视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateOlympicEnrolledEvent event) {
        obtainedEnrollState = true;
        hasEnrolled = true;
    }

    @Override
    public void doDestroy() {
        // The base cleanup removes the FeedManager observer and the handler messages before
        // EventBus is unregistered.
        super.doDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getEnrollState(boolean join) {
        if (join) showProgressDialog();
        ApiManager.getOlympicEnrollState(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new HttpCallback<OlympicEnrollStateWrapper>() {
                    @Override
                    public void onSuccess(OlympicEnrollStateWrapper wrapper) {
                        if (isFinishing()) return;
                        if (join) closeProgressDialog();
                        // A reply without data counts as a failure. The state stays unknown, so
                        // the next join asks the server again.
                        if (wrapper.getData() == null) {
                            CustomToast.showBlackToast(getString(R.string.fail_request));
                            return;
                        }
                        obtainedEnrollState = true;
                        hasEnrolled = wrapper.getData().isHasEnrolled();
                        // Only a request started by join continues to joinTopic.
                        // obtainedEnrollState is true by then, so the call cannot lead back to
                        // this request.
                        if (join) joinTopic();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        if (join) closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.fail_request));
                    }
                });
    }

    // 报过名则上传视频，否则先报名
    @Override
    protected void joinTopic() {
        if (!obtainedEnrollState) {
            // While the state is unknown, it is fetched with a dialog, and onSuccess resumes the
            // join.
            getEnrollState(true);
        } else if (hasEnrolled) {
            Intent intent = new Intent(this, PubOlympicVideoActivity.class);
            intent.putExtra("topicKey", topicKey);
            intent.putExtra("topicTitle", topicTitle);
            startActivity(intent);
        } else {
            OlympicEnrollActivity.newInstance(this, topicKey, topicTitle);
        }
    }

    @Override
    public void startCoinAnim() {
        playCoinReward();
    }
}
