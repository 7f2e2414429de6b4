/*
 * Full-screen composer for a comment or reply on a course card. Callers start it for a result with
 * a code and card id, and may add a reply target (id, user id, name) and a course type. doInit
 * reads the extras, picks the status bar style and wires the text field to an emoji panel. The
 * send button is enabled by a text watcher only while trimmed text is non-empty. Tapping it checks
 * the network and a 140-character limit, then posts through ApiManager.commentCourseCard and
 * returns the created CardCommentsBean with RESULT_OK. Back or a tap on the stub area returns
 * SAVE_INTENT with the draft text.
 */
package com.evredor.radio.ui.activity.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.activity.BaseActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.radio.model.PubCommentWraper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.mentionviews.RichEditText;
import com.evredor.view.toast.CustomToast;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程-电台-评论
 */
public class PubRadioCommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used by every newInstance overload; the caller matches it when the result
     * arrives.
     */
    public static final int REQUEST_CODE_PUB_RADIO_COMMENT = 3000;
    /**
     * Compared with String.length on the trimmed text, so it counts UTF-16 code units, not visible
     * characters.
     */
    public static final int MAX_COMMENT_LENGTH = 140;
    /**
     * Result extra key under which the posted comment bean is returned.
     */
    public static final String COMMENT = "COMMENT";

    /**
     * Returned on back instead of RESULT_OK, with any unsent draft under the "content" extra.
     */
    public static final int SAVE_INTENT = 4112;
    public static final String KEY_CODE = "code";
    public static final String KEY_CARD_ID = "cardId";
    public static final String KEY_REPLY_ID = "id";
    public static final String KEY_REPLY_USER_ID = "replyUserId";
    public static final String KEY_REPLY_NAME = "replyName";
    public static final String KEY_COURSE_TYPE = "courseType";
    public static final int REQUEST_TOPIC_CODE = 100;

    /**
     * Area outside the input; tapping it behaves like back and returns the draft.
     */
    private View stub;

    private TextView tvSure;
    private RichEditText etContent;

    private LinearLayout llContent;
    private ImageView imgEmo;
    private EmotionKeyboard mEmotionKeyboard;
    private EmotionLayout elEmotion;
    /**
     * Pixel padding reapplied to the send button each time its enabled state changes.
     */
    private int paddingVertical;

    private KuyuApplication app;
    private User user;

    private String code;
    private String cardId;
    /**
     * id, replyUserId and replyName stay null for a plain comment; a non-empty replyName switches
     * the input hint to reply mode.
     */
    private String id; // 评论id
    private String replyUserId; // 回复的用户id
    private String replyName;   //回复的用户名
    private int courseType; // 课程类型



    /**
     * context must be an Activity, since it is cast to call startActivityForResult.
     */
    public static void newInstance(Context context, String code, String cardId) {
        Intent intent = new Intent(context, PubRadioCommentActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_CARD_ID, cardId);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PUB_RADIO_COMMENT);
    }

    public static void newInstance(Context context, String code, String cardId, String id, String replyUserId, String replyName) {
        Intent intent = new Intent(context, PubRadioCommentActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_CARD_ID, cardId);
        intent.putExtra(KEY_REPLY_ID, id);
        intent.putExtra(KEY_REPLY_USER_ID, replyUserId);
        intent.putExtra(KEY_REPLY_NAME, replyName);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PUB_RADIO_COMMENT);
    }


    /**
     * courseType 2 gives the screen a transparent status bar in dealStatusBar; the other overloads
     * leave it at 0.
     */
    public static void newInstance(Context context, String code, String cardId, int courseType) {
        Intent intent = new Intent(context, PubRadioCommentActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_CARD_ID, cardId);
        intent.putExtra(KEY_COURSE_TYPE, courseType);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PUB_RADIO_COMMENT);
    }

    public static void newInstance(Context context, String code, String cardId, String id, String replyUserId, String replyName, int courseType) {
        Intent intent = new Intent(context, PubRadioCommentActivity.class);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_CARD_ID, cardId);
        intent.putExtra(KEY_REPLY_ID, id);
        intent.putExtra(KEY_REPLY_USER_ID, replyUserId);
        intent.putExtra(KEY_REPLY_NAME, replyName);
        intent.putExtra(KEY_COURSE_TYPE, courseType);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PUB_RADIO_COMMENT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    public void doInit() {
        // initData comes first because pubComment uses user. getIntentData must precede
        // dealStatusBar, which needs courseType, and initView, which needs replyName for the hint.
        // initReplyEmoji needs the views initView found.
        setContentView(R.layout.activity_pub_radio_comment);
        initData();
        getIntentData();
        dealStatusBar();
        initView();
        initReplyEmoji(this);
    }


    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
    }

    private void dealStatusBar() {
        // courseType 2 gets a transparent status bar; any other value uses the base class style
        // through super.setStatusBar.
        if (courseType == 2) {
            StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        } else {
            super.setStatusBar();
        }
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra(KEY_CODE);
            cardId = intent.getStringExtra(KEY_CARD_ID);
            id = intent.getStringExtra(KEY_REPLY_ID);
            replyUserId = intent.getStringExtra(KEY_REPLY_USER_ID);
            replyName = intent.getStringExtra(KEY_REPLY_NAME);
            courseType = intent.getIntExtra(KEY_COURSE_TYPE, 0);
        }
    }

    private void initView() {
        // getDimension returns pixels for the dp5 resource, truncated to an int.
        paddingVertical = (int) getResources().getDimension(R.dimen.dp5);
        stub = findViewById(R.id.stub);
        stub.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        etContent = (RichEditText) findViewById(R.id.et_feedback);
        if (!TextUtils.isEmpty(replyName)) {
            etContent.setHint(String.format(getString(R.string.reply_to_someone), replyName));
        } else {
            etContent.setHint(getString(R.string.append_comment));
        }
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);
        // The watcher toggles the send button on every edit.
        etContent.addTextChangedListener(commentWatcher);
        etContent.setOnClickListener(this);
    }

    /**
     * 表情
     */
    private void initReplyEmoji(Activity activity) {
        initEmojiView();
        initEmotionKeyboard(activity);
        initListener();
    }

    private void initEmojiView() {
        elEmotion = (EmotionLayout) findViewById(R.id.elEmotion);
        elEmotion.attachEditText(etContent);
    }

    private void initListener() {
        // Hides the panel's add and settings buttons, leaving only emotion picking.
        elEmotion.setEmotionAddVisiable(false);
        elEmotion.setEmotionSettingVisiable(false);
    }

    /**
     * 初始化表情键盘控件，并设置绑定监听事件
     */
    private void initEmotionKeyboard(Activity activity) {
        mEmotionKeyboard = EmotionKeyboard.with(activity);
        mEmotionKeyboard.bindToEditText(etContent);
        mEmotionKeyboard.bindToContent(llContent);
        mEmotionKeyboard.bindToEmotionButton(imgEmo);
        mEmotionKeyboard.setEmotionLayout(elEmotion);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                int viewId = view.getId();
                if (viewId == R.id.img_emoji) {
                    // The click arrives before the panel toggles: a hidden panel is about to open,
                    // so the icon turns selected, and an open panel is about to close, so it turns
                    // plain.
                    if (!elEmotion.isShown()) {
                        imgEmo.setImageResource(R.drawable.img_cheat_emo_selected);
                    } else if (elEmotion.isShown()) {
                        imgEmo.setImageResource(R.drawable.img_cheat_emo);
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stub:
                // Clicks ClickCheckUtils.isFastClick(500) reports as too fast are ignored, so a
                // double tap does not close or post twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    onBackPressed();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sure:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The network is checked before validation; when offline, an error dialog is
                    // shown and the text is kept.
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                        return;
                    }
                    checkInput();
                }
                break;

            case R.id.et_feedback:
                // Tapping the text field resets the emoji icon to its unselected image.
                imgEmo.setImageResource(R.drawable.img_cheat_emo);
                break;
            default:
                break;
        }
    }


    /**
     * Holds the validated, trimmed text between checkInput and pubComment.
     */
    private String content;

    private void checkInput() {
        // Trimmed before both checks: "   " shows the empty-comment toast, and 141 characters left
        // after trimming shows the too-long toast.
        String description = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }
        if (isCommentTooLong(description)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
            return;
        }
        content = description;
        pubComment();
    }

    /**
     * 评论是否过长
     *
     * @return boolean
     */
    protected boolean isCommentTooLong(String content) {
        // Empty text counts as not too long; 140 characters pass and 141 fail.
        if (!TextUtils.isEmpty(content) && content.length() > MAX_COMMENT_LENGTH) {
            return true;
        }
        return false;
    }

    private void setResult(CardCommentsBean courseTopicCommentsBean) {
        // Reuses the launching intent, so the caller gets its original extras back together with
        // COMMENT, then the screen closes.
        Intent intent = getIntent();
        intent.putExtra(COMMENT, courseTopicCommentsBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 发表评论
     */
    private void pubComment() {
        showProgressDialog();
        // The fixed arguments 0 and "" go with every post. The reply id and reply user id go
        // through StringUtil.wrapString because they are null for a plain comment.
        ApiManager.commentCourseCard(user.getDeviceid(), user.getVerify(), user.getUserId(), code, cardId, content,0, "", StringUtil.wrapString(id), StringUtil.wrapString(replyUserId), new HttpCallback<PubCommentWraper>() {

            @Override
            public void onSuccess(PubCommentWraper pubCommentWraper) {
                // The response can arrive after the screen started closing, so UI work is skipped
                // then.
                if (isFinishing()) {
                    return;
                }
                // A response without a comment bean only closes the progress dialog; the screen
                // stays open with the text and shows no toast.
                if (pubCommentWraper.getRet() == null) {
                    closeProgressDialog();
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.released));
                final CardCommentsBean bean = pubCommentWraper.getRet();
                setResult(bean);

            }

            @Override
            public void onFailure() {
                // On failure the screen stays open with the text intact, so the user can send
                // again.
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This local content shadows the field. The draft is attached only when non-empty, but
        // SAVE_INTENT is returned either way.
        String content = etContent.getText().toString().trim();
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra("content", content);
            }
        }
        setResult(SAVE_INTENT, intent);
        finish();
    }

    private TextWatcher commentWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // Reads the field rather than s and trims it, so whitespace-only input keeps the send
            // button disabled.
            if (etContent.getText().toString().trim().length() > 0) {
                inputEmpty(false);
            } else {
                inputEmpty(true);
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };


    public void inputEmpty(boolean isBlank) {
        // Blank input greys out the send button and makes it unclickable; non-blank input restores
        // the active color and makes it clickable.
        if (!isBlank) {
            tvSure.setTextColor(getResources().getColor(R.color.login_text_color));
            tvSure.setClickable(true);
        } else {
            tvSure.setTextColor(getResources().getColor(R.color.weekview_header_week_name_color));
            tvSure.setClickable(false);
        }
        // Padding is reset on every state change and uses the same value on all four sides.
        tvSure.setPadding(paddingVertical, paddingVertical, paddingVertical, paddingVertical);
    }



    @Override
    public void genLogJson() {
        // The map stays empty, so the page log carries no page-specific keys.
        Map<String, Object> params = new HashMap<>();

        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
