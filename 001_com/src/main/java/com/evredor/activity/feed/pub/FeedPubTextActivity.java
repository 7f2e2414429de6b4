/*
 * Builds the text publish page and drives it. A click on the confirm button passes a network check
 * and then checkInput, which validates the trimmed text, settles the content and calls publish;
 * pubFeed turns that into the request. Subclasses change the page through getLayoutId, hasMedia,
 * getDefaultContent and publish. The album page, for example, uploads pictures into urlList before
 * calling pubFeed. A topic picked from the topic list comes back through onActivityResult and sets
 * topicKey and topicTitle, which pubFeed sends.
 */
package com.evredor.activity.feed.pub;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evredor.R;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a text feed, optionally in a topic ("topicKey", "topicTitle" or one picked from the
 * topic list) and with emoji.
 */
public class FeedPubTextActivity extends FeedPubBaseActivity implements View.OnClickListener {

    /**
     * Request code for the topic list; it must not match a subclass's own request codes.
     */
    protected static final int REQUEST_TOPIC = 100;

    /**
     * Uploaded picture keys sent with the feed; the list stays empty on the text-only page.
     */
    protected List<String> urlList = new ArrayList<>();

    protected int getLayoutId() {
        return R.layout.activity_publish_text;
    }

    @Override
    public void doInit() {
        // Runs first, so a subclass's layout override decides which views the lookups below find.
        setContentView(getLayoutId());
        getIntentParams();
        initData();
        etContent = findViewById(R.id.et_feedback);
        llContent = findViewById(R.id.ll_content);
        imgEmo = findViewById(R.id.img_emoji);
        tvLeftWordsNum = findViewById(R.id.tv_words_num);
        etContent.addTextChangedListener(watcher);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.img_topic).setOnClickListener(this);
        // The negative button's lambda reads exitTipDialog only when clicked, after this
        // assignment has finished.
        exitTipDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.dynamic_exit_tips))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), v -> exitTipDialog.dismissDialog())
                .setPositiveButton(getString(R.string.Confirm), v -> finish());
        initEmoji(this);
        // Runs last, once the edit box and emoji panel are bound.
        insertDefaultTopic();
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous one are dropped, so the send button cannot start two
        // publishes.
        if (ClickCheckUtils.isFastClick(500)) return;
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.img_topic) {
            startActivityForResult(new Intent(this, FeedTopicsActivity.class), REQUEST_TOPIC);
            hideEmojiAndKeyBoard();
        } else if (id == R.id.tv_sure) {
            if (!NetUtil.isNetworkOk(this)) {
                showNetErrorDialog();
            } else {
                checkInput();
            }
        }
    }

    /** Whether something besides the text is attached. */
    protected boolean hasMedia() {
        // Returning false means text is required; the album page returns true once pictures are
        // chosen.
        return false;
    }

    protected String getDefaultContent() {
        // Reached only when the text is empty and hasMedia is true, so the text page itself never
        // uses it.
        return "";
    }

    private void checkInput() {
        String text = etContent.getText().toString().trim();
        // Whitespace-only text counts as empty.
        if (TextUtils.isEmpty(text) && !hasMedia()) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }
        if (isContentTooLong(text)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
            return;
        }
        checkTopicInfo(text);
        // Example: three spaces with pictures attached trim to empty, so content becomes the
        // subclass's default text.
        content = TextUtils.isEmpty(text) ? getDefaultContent() : text;
        publish();
    }

    /** Sends the feed; pages with attachments upload them first. */
    protected void publish() {
        pubFeed(true);
    }

    /**
     * needProgressTip is false when the caller already shows the progress dialog, as the album
     * page does while uploading.
     */
    protected void pubFeed(boolean needProgressTip) {
        if (needProgressTip) {
            showProgressDialog();
        }
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, topicTitle, content,
                soundUrl, urlList, null, soundDuration, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                        // A page that is closing skips the dialog, the toast and finish.
                        if (isFinishing()) return;
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.released));
                        if (pubFeedSuccess.getFeedInfo() != null) {
                            // A response without feed info still counts as published; only present
                            // feed info is handed to FeedManager.
                            FeedManager.getInstance().notifyAddNewFeed(pubFeedSuccess.getFeedInfo());
                        }
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        closeProgressDialog();
                        // The page stays open with its input, so the user can send again.
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The topic list returns a FeedTopic under "RESULT_TAG"; a cancelled pick or a missing
        // extra leaves the topic unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TOPIC && data != null) {
            FeedTopic topic = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
            if (topic != null) {
                topicKey = topic.getTopic_key();
                topicTitle = topic.getTopic_title();
                // Also inserts the topic into the edit box, not only into the request fields.
                etContent.resolveTopicResult(new TopicModel(topicTitle, topicKey));
            }
        }
    }

    // 有内容时确认后再退出
    @Override
    public void onBackPressed() {
        if (elEmotion.isShown()) {
            // While the emoji panel is shown, back goes to the emotion keyboard instead of leaving
            // the page.
            mEmotionKeyboard.interceptBackPress();
        } else if (TextUtils.isEmpty(etContent.getText().toString().trim()) && !hasMedia()) {
            // Nothing typed and nothing attached: the page closes with no prompt.
            super.onBackPressed();
        } else {
            exitTipDialog.show();
        }
    }

    @Override
    public void inputEmpty(boolean isEmpty) {
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
