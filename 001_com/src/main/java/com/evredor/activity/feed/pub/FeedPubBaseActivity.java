/*
 * Base screen for composing feed posts and comments: it holds the shared editor state, emoji panel
 * handling, topic checks, length limits and the way a finished comment is handed back. Subclasses
 * assign the views (etContent, llContent, imgEmo, llInput, llAudio, optional llReply) and
 * implement inputEmpty; the helpers here only read those fields. A typical setup runs
 * getIntentParams, then initData, initEmoji and initEditView, with insertDefaultTopic after the
 * editor exists. Topic state flows from the launching intent into etContent, and checkTopicInfo
 * clears it again when the text no longer contains it.
 */
package com.evredor.activity.feed.pub;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.feed.FeedComment;
import com.evredor.utils.IMEUtil;
import com.evredor.view.mentionviews.RichEditBuilder;
import com.evredor.view.mentionviews.RichEditText;
import com.evredor.view.mentionviews.listener.OnEditTextUtilJumpListener;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;
import com.evredor.view.picture.lib.entity.LocalMedia;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract so each compose screen supplies its own layout and its reaction to empty or non-empty
 * input.
 */
public abstract class FeedPubBaseActivity extends BaseActivity {

    public static final int REQUEST_TOPIC_CODE = 100;
    /**
     * Extra key under which setResult(FeedComment) stores the comment in the result intent.
     */
    public static final String TAG_PUB_COMMENT = "TAG_PUB_COMMENT";

    protected RecyclerView rvReply;
    public static final int REQUEST_CODE_PUB_COMMENT = 2000;
    public static final int SELECT_FROM_ALBUM = 1;
    public static final int SELECT_FROM_CAMERA = 2;

    protected TextView tvLeftWordsNum;
    protected RichEditText etContent;
    protected FrameLayout mFlEmotionView;
    protected LinearLayout llContent;
    protected EmotionKeyboard mEmotionKeyboard;
    protected ImageView imgEmo;
    protected long soundDuration;
    protected long intentSoundDuration;
    protected String intentSoundPath;
    protected String soundPath;
    protected EmotionLayout elEmotion;

    protected String videoPath;
    protected User user;
    protected KuyuApplication app;
    protected int showType;
    /**
     * Single-thread executor created in initData, so submitted tasks run one at a time in
     * submission order.
     */
    protected ExecutorService executor;
    protected UploadManager uploadManager;
    protected String intentContent;
    protected String content;
    protected String soundUrl;
    public String videoUrl;
    public List<String> urlList = new ArrayList<>();
    /**
     * These same list objects are handed to RichEditBuilder in initEditView, so they hold the
     * topics and mentions the editor tracks.
     */
    protected List<TopicModel> topicModelsEd = new ArrayList<>();
    protected List<UserModel> nameListEd = new ArrayList<>();
    /**
     * Limits in characters: 300 for content and 140 for comments, used by the too-long checks and
     * the remaining-count watcher.
     */
    protected int MAX_CONTENT_LENGTH = 300;
    protected int MAX_COMMENT_LENGTH = 140;
    protected LinearLayout llAudio;
    protected LinearLayout llReply;
    protected String topicKey;
    protected String topicTitle;
    protected AlertDialog exitTipDialog;
    protected String fileSuffix;
    protected View llInput;

    public static final int SAVE_INTENT = 4112;

    /**
     * 输入内容是否为空
     */
    public abstract void inputEmpty(boolean isEmpty);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取传递过来的数据
     * */
    protected void getIntentParams() {
        // Missing extras leave topicKey and topicTitle null, which makes insertDefaultTopic a
        // no-op.
        Intent intent = getIntent();
        if (intent != null){
            topicKey = intent.getStringExtra("topicKey");
            topicTitle = intent.getStringExtra("topicTitle");
        }
    }

    protected void insertDefaultTopic (){
        // Both key and title are needed; the topic is inserted through etContent, so etContent
        // must already be assigned.
        if (!TextUtils.isEmpty(topicKey) && !TextUtils.isEmpty(topicTitle)) {
            etContent.resolveTopicResult(new TopicModel(topicTitle, topicKey));
        }
    }

    protected void initData() {

        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();

        // Each call creates a fresh executor.
        this.executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();

    }

    protected void initEmoji(Activity activity) {
        // The panel views are looked up first because the keyboard binding below uses
        // mFlEmotionView.
        initEmojiView();
        initEmotionKeyboard(activity);
        initListener();
    }

    private void initEmojiView() {
        mFlEmotionView = (FrameLayout) findViewById(R.id.flEmotionView);
        elEmotion = findViewById(R.id.elEmotion);
        elEmotion.attachEditText(etContent);
    }

    private void initListener() {

        // Hides the add and settings entries in the emotion layout.
        elEmotion.setEmotionAddVisiable(false);
        elEmotion.setEmotionSettingVisiable(false);
    }

    private void initEmotionKeyboard(Activity activity) {
        mEmotionKeyboard = EmotionKeyboard.with(activity);
        mEmotionKeyboard.bindToEditText(etContent); //绑定文本输入框
        mEmotionKeyboard.bindToContent(llContent); //绑定内容区域
        mEmotionKeyboard.setEmotionLayout(mFlEmotionView);  //绑定表情面板
        mEmotionKeyboard.bindToEmotionButton(imgEmo); //绑定表情按钮

        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View v) {
                // When the panel is hidden it is shown, the icon switches to its selected state
                // and the listener is told; when it is already shown only the icon reverts, and
                // the listener is not called.
                switch (v.getId()) {
                    case R.id.img_emoji:
                        if (!elEmotion.isShown()) {
                            elEmotion.setVisibility(View.VISIBLE);
                            imgEmo.setImageResource(R.drawable.img_cheat_emo_selected);
                        } else {
                            if (elEmotion.isShown()) {
                                imgEmo.setImageResource(R.drawable.img_cheat_emo);
                                return false;
                            }
                        }
                        if (onEmojiClickedListener != null) {
                            onEmojiClickedListener.onEmojiClicked();
                        }
                        break;
                }
                return false;
            }
        });

    }

    protected void showEmotionLayout() {
        elEmotion.setVisibility(View.VISIBLE);
        imgEmo.setImageResource(R.drawable.img_cheat_emo_selected);
        showTransAnim();
    }

    protected void showTransAnim(){
        // Animates only when some input surface is open; llReply may be null, but llAudio and
        // llInput are read directly, so they must be assigned.
        if (IMEUtil.isSHowKeyboard(this, etContent) || elEmotion.isShown() || llAudio.isShown() ||
                (llReply != null && llReply.isShown())) {

            // Moves the input bar down 500 px and back to 0 within 500 ms, a dip-and-return
            // effect.
            ObjectAnimator animator = ObjectAnimator.ofFloat(llInput, "translationY", 0.0f, 500f, 0f);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    }

    protected void hideEmotionLayout() {
        elEmotion.setVisibility(View.GONE);
        imgEmo.setImageResource(R.drawable.img_cheat_emo);
    }

    protected void closeBottomAndKeyboard() {
        // Hides the emoji layout, then lets the keyboard helper handle a back press, which closes
        // its own panel.
        elEmotion.setVisibility(View.GONE);
        if (mEmotionKeyboard != null) {
            mEmotionKeyboard.interceptBackPress();
        }
    }

    public void showOpsFailedTip() {
        // Posted to the handler so it can be called from worker threads; the progress dialog
        // closes even when finishing, but the toast only shows while the activity is alive.
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    protected void checkTopicInfo(String content) {
        //判断话题是否还存在
        Pattern p = Pattern.compile(Pattern.quote("#" + topicTitle + "#"));

        Matcher m = p.matcher(content);

        // If the topic text was removed from the content, both key and title are cleared so the
        // topic is not sent.
        if (!m.find()) {
            topicKey = "";
            topicTitle = "";
        }
    }

    private onEmojiClickedListener onEmojiClickedListener;


    protected boolean isContentTooLong(String content) {
        // Null or empty content is never too long; with the limit of 300, 301 characters returns
        // true and 300 returns false.
        return !TextUtils.isEmpty(content) && content.length() > MAX_CONTENT_LENGTH;
    }

    protected boolean isCommentTooLong(String content) {
        return !TextUtils.isEmpty(content) && content.length() > MAX_COMMENT_LENGTH;
    }

    protected void hideEmojiAndKeyBoard() {
        // An open emoji panel is closed through the back-press path; otherwise only the soft
        // keyboard is hidden.
        if (mFlEmotionView.isShown()) {
            if (mEmotionKeyboard != null) {
                mEmotionKeyboard.interceptBackPress();
            }
        } else {
            if (mEmotionKeyboard != null) {
                mEmotionKeyboard.hideSoftInput();
            }
        }
    }

    protected void setResult(FeedComment feedComment) {
        // Reuses the launching intent, adds the comment under TAG_PUB_COMMENT, returns RESULT_OK
        // and finishes.
        Intent intent = getIntent();
        intent.putExtra(TAG_PUB_COMMENT, feedComment);

        setResult(RESULT_OK, intent);
        finish();
    }

    protected void getFileSuffix(String fileName) {
        try {
            // Keeps the dot: "clip.mp4" gives ".mp4". With no dot the index is -1, substring
            // throws, and fileSuffix keeps its earlier value; a null name is caught the same way.
            fileSuffix = fileName.substring(fileName.lastIndexOf("."));
        } catch (Exception e) {
        }
    }

    protected TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Turns the counter red past the limit; the remaining count may go negative, e.g. 305
            // characters shows -5.
            if (s.length() > MAX_CONTENT_LENGTH){
                tvLeftWordsNum.setTextColor(getResources().getColor(R.color.red));
            }
            else {
                tvLeftWordsNum.setTextColor(getResources().getColor(R.color.weekview_header_week_name_color));
            }
            int leftWordsNum = MAX_CONTENT_LENGTH - s.length();
            tvLeftWordsNum.setText(String.valueOf(leftWordsNum));
        }
    };

    protected TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads etContent instead of s and trims it, so text of only whitespace reports empty.
            String content = etContent.getText().toString().trim();
            if (content.length() > 0) {
                inputEmpty(false);
            } else {
                inputEmpty(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    protected void initEditView() {
        // Colors mentions and topics the same; the jump callbacks are empty, so typing @ or #
        // opens nothing here.
        new RichEditBuilder()
                .setEditText(etContent)
                .setTopicModels(topicModelsEd)
                .setUserModels(nameListEd)
                .setColorAtUser("#2A9FE4")
                .setColorTopic("#2A9FE4")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {

                    }

                    @Override
                    public void notifyTopic() {

                    }
                })
                .builder();
    }

    @Override
    public void onBackPressed() {
        // The transition override after finish replaces the default exit animation with the close
        // animation.
        finish();
        overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fired when the emoji button opens the panel.
     */
    public interface onEmojiClickedListener{

        void onEmojiClicked();
    }

    public onEmojiClickedListener getOnEmojiClickedListener() {
        return onEmojiClickedListener;
    }

    public void setOnEmojiClickedListener(onEmojiClickedListener listener) {
        onEmojiClickedListener = listener;
    }

    protected String appendImgDimen(LocalMedia selectImg){

        // Returns e.g. "?dimen=640|480" for a 640 by 480 image, and null when the media is null or
        // either side is not positive.
        String imgDimens = null;

        if (selectImg != null && selectImg.getWidth() > 0 && selectImg.getHeight() > 0) {
            imgDimens = "?dimen=" + selectImg.getWidth() +
                    "|" + selectImg.getHeight();
        }
        return imgDimens;
    }

    /**
     * 删除本地录音
     * */
    protected void deleteLocalAudio(String url) {
        // A null or empty path returns at once; other failures are printed and not rethrown.
        if (TextUtils.isEmpty(url)){
            return;
        }

        try {
            File file = new File(url);
            if (file.exists()){
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
