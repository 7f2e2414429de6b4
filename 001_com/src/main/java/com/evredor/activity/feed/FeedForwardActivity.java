/*
 * Lets the user forward an existing feed post, with optional text and an optional topic, and sends
 * it to the server. doInit inflates the screen, reads the intent extras and wires the views before
 * the base class sets up the editor and emoji panel. The confirm button validates the text,
 * substitutes a default string when it is empty, and calls the forward API. On success the feed
 * manager is notified, the user's dynamic count is raised and saved, an event is posted and the
 * screen closes. Topic picking goes through a child activity, request code 100, whose result fills
 * topicKey and topicTitle for the request.
 */
package com.evredor.activity.feed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.bean.event.UpdateDynamicNumEvent;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.mentionviews.RichEditText;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 转发
 */
public class FeedForwardActivity extends FeedPubBaseActivity implements View.OnClickListener  {

    private ImageView imgBack;
    private TextView tvSure;
    private ImageView imgTopic;
    /**
     * The text actually sent, set by checkInput just before forward(): either the trimmed input or
     * the default forward string.
     */
    private String forwardContent;
    private String feedId;
    /**
     * Falls back to -100 when the launching intent carries no "position" extra.
     */
    private int position;
    /**
     * When true, closing plays the top/bottom slide animation, both on back press and after a
     * successful forward.
     */
    private boolean isFormBottom;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        // The layout must be inflated first, because the findViewById calls in initView return
        // null before setContentView.
        setContentView(R.layout.activity_publish_forward);
        initData();
        getIntentData();
        initView();
        initEditView();
        initEmoji(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    private void getIntentData() {
        feedId = getIntent().getStringExtra("feedId");
        position = getIntent().getIntExtra("position", -100);
        isFormBottom = getIntent().getBooleanExtra("isFormBottom", false);
    }

    private void initView() {
        etContent = findViewById(R.id.et_feedback);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        llContent = findViewById(R.id.ll_content);

        imgTopic = findViewById(R.id.img_topic);
        imgTopic.setOnClickListener(this);

        imgEmo = findViewById(R.id.img_emoji);
        tvLeftWordsNum = findViewById(R.id.tv_words_num);

        etContent.addTextChangedListener(watcher);
    }


    protected void onResume() {
        super.onResume();
        // Focus is dropped on every resume, including the return from the topic picker.
        etContent.clearFocus();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void doDestroy() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.img_topic) {
            // A second tap that comes too soon after the first is ignored, so one burst of taps
            // opens one picker or sends one forward request.
            if (ClickCheckUtils.isFastClick(500)) return;
            chooseTopic();
            hideEmojiAndKeyBoard();
        } else if (id == R.id.tv_sure) {
            if (ClickCheckUtils.isFastClick(500)) return;
            checkInput();
        }
    }

    /**
     * 选择话题
     */
    private void chooseTopic() {
        Intent intent = new Intent(this, FeedTopicsActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 校验输入
     */
    private void checkInput() {

        // Input is trimmed first, so whitespace-only text such as "   " counts as empty and gets
        // the default content.
        String content = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // Over-long text shows a toast and returns without sending anything.
            if (isContentTooLong(content)) {
                CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
                return;
            }
            forwardContent = content;
        } else {
            forwardContent = getString(R.string.forward_feed_default_content);
        }

        forward();
    }

    /**
     * 转发
     */
    private void forward() {
        // The dialog stays up until one of the callbacks closes it.
        showProgressDialog();
        ApiManager.forwardFeed(user.getDeviceid(), user.getVerify(), user.getUserId(),
                feedId, forwardContent, topicKey, topicTitle,
                new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess pubFeedSuccess) {
                        // The reply can arrive after the screen has started finishing; UI work and
                        // setForwardResult are then skipped.
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.feed_forward_success));

                            setForwardResult();

                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        }
                    }
                });
    }

    public void onBackPressed() {
        // While the emoji panel is showing, back closes the panel instead of leaving the screen.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        } else {
            finish();
            if (isFormBottom) {
                overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 is handled, so a cancelled picker keeps the previously
        // chosen topic.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                FeedTopic feedTopic = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
                // A missing topic extra leaves the topic fields and the text unchanged.
                if (feedTopic != null) {
                    topicKey = feedTopic.getTopic_key();
                    topicTitle = feedTopic.getTopic_title();
                    // Puts the chosen topic into the editor text as well as into the request
                    // fields.
                    etContent.resolveTopicResult(new TopicModel(topicTitle, topicKey));
                }
            }
        }
    }

    private void setForwardResult() {
        // Tells the shared feed manager which post was forwarded.
        FeedManager.getInstance().notifyForwardFeed(feedId);

        // The local count goes from n to n+1 and is saved, and the event lets other screens
        // refresh their displayed number.
        user.setDynamic_num(user.getDynamic_num() + 1);
        user.save();
        EventBus.getDefault().post(new UpdateDynamicNumEvent());

        finish();
        if (isFormBottom) {
            overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
        }

    }


    @Override
    public void genLogJson() {
        // An empty map yields page log parameters with no extra keys.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
