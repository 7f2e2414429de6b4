package com.evredor.activity.feed.lantopic;

import android.content.Intent;

import com.evredor.R;
import com.evredor.fragments.feed.lantopic.LanTopicFeedsFragment;

/**
 * Page of an official language topic ("officialTopicCourse"): the topic's hot and newest course
 * feeds; joining picks a scene to record a course in the topic's language.
 */
public class LanTopicDetailActivity extends LanTopicBaseActivity {

    @Override
    public void doInit() {
        // The layout is set first so that setUpTopic and the join button lookup find their views
        // in it.
        setContentView(R.layout.activity_lan_topic_detail);
        String key = getIntent().getStringExtra("topicKey");
        setUpTopic(LanTopicFeedsFragment.newInstance(key, "hot"), LanTopicFeedsFragment.newInstance(key, "newest"));
        findViewById(R.id.tv_join).setOnClickListener(this);
        loadTopicDetail();
    }

    @Override
    protected void joinTopic() {
        // The scene page needs the inherited topicKey, topicTitle and lanCode to record a course
        // in the topic's language.
        Intent intent = new Intent(this, SelectLanSceneActivity.class);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("lanCode", lanCode);
        startActivity(intent);
    }

    @Override
    public void startCoinAnim() {
        playCoinReward();
    }
}
