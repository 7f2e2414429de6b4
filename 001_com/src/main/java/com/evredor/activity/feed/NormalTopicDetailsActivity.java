/*
 * Sets up the topic page from the "topicKey" extra by giving LanTopicBaseActivity two
 * NormalTopicDetaiFragment instances, one for "hot" feeds and one for "newest", then loads the
 * topic detail. The main button opens a PubFeedDialog, and its menu index chooses a publish page
 * that gets the base's topicKey and topicTitle. onHide and onShow slide the publish frame out and
 * back. A coin reward request is passed to playCoinReward.
 */
package com.evredor.activity.feed;

import android.content.Intent;
import android.view.View;

import com.evredor.R;
import com.evredor.activity.feed.lantopic.LanTopicBaseActivity;
import com.evredor.activity.feed.pub.FeedPubAlbumActivity;
import com.evredor.activity.feed.pub.FeedPubTextActivity;
import com.evredor.activity.feed.pub.topic.FeedPubTopicAudioActivity;
import com.evredor.activity.feed.pub.topic.FeedPubTopicVideoActivity;
import com.evredor.fragments.feed.NormalTopicDetaiFragment;
import com.evredor.view.dialog.PubFeedDialog;

/**
 * Page of a normal topic: the topic's hot and newest feeds with a publish button that posts into
 * the topic; the button hides while the feeds scroll down.
 */
public class NormalTopicDetailsActivity extends LanTopicBaseActivity {

    private View flPub;

    @Override
    public void doInit() {
        setContentView(R.layout.activity_normal_topic_detail);
        String key = getIntent().getStringExtra("topicKey");
        setUpTopic(NormalTopicDetaiFragment.newInstance(key, "hot"), NormalTopicDetaiFragment.newInstance(key, "newest"));
        flPub = findViewById(R.id.fl_pub);
        findViewById(R.id.iv_main_btn).setOnClickListener(v -> showPubDialog());
        loadTopicDetail();
    }

    private void showPubDialog() {
        PubFeedDialog dialog = new PubFeedDialog(this);
        dialog.setOnMenuClickedCallback((view, index) -> {
            // The dialog closes on every menu tap, whether or not a page opens.
            dialog.dismiss();
            Class<?> page = null;
            // Indexes 1 to 4 map to text, album, topic video and topic audio publishing. Any other
            // index only closes the dialog.
            switch (index) {
                case 1:
                    page = FeedPubTextActivity.class;
                    break;
                case 2:
                    page = FeedPubAlbumActivity.class;
                    break;
                case 3:
                    page = FeedPubTopicVideoActivity.class;
                    break;
                case 4:
                    page = FeedPubTopicAudioActivity.class;
                    break;
            }
            if (page != null) {
                Intent intent = new Intent(this, page);
                intent.putExtra("topicKey", topicKey);
                intent.putExtra("topicTitle", topicTitle);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    // 列表下滑时隐藏发布按钮，上滑时显示
    public void onHide() {
        // Moves the frame down by its height plus twice its bottom padding. For example, height
        // 150 px with padding 20 px moves it 190 px, fully past its laid-out place.
        flPub.animate().translationY(flPub.getHeight() + flPub.getPaddingBottom() * 2f).start();
    }

    public void onShow() {
        // A translation of 0 puts the frame back where the layout placed it.
        flPub.animate().translationY(0).start();
    }

    @Override
    public void startCoinAnim() {
        playCoinReward();
    }
}
