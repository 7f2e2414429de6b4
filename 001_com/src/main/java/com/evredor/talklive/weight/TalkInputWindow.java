/*
 * Shows a full-screen, focusable popup for typing a chat message in a talk room. The popup
 * supports switching between the soft keyboard and an emotion panel, plus an on/off danmu toggle.
 * A PanelSwitchHelper built on the activity window and the popup's content view drives the
 * keyboard and panel states. Its listener keeps the emotion button's selected state in step, sizes
 * the emotion pager, and closes the popup when neither keyboard nor panel is open. Pressing send
 * runs a request through ApiManager first. Only when that request succeeds is the text cleared,
 * the popup dismissed and the trimmed text handed to the SendMessageCallBack with the danmu flag.
 */
package com.evredor.talklive.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.ui.view.emotion.EmotionPagerView;
import com.evredor.live.ui.view.emotion.Emotions;
import com.evredor.profile.model.GradeTaskListBean;
import com.evredor.talklive.weight.input.SendMessageCallBack;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.toast.CustomToast;
import com.rd.PageIndicatorView;

public class TalkInputWindow extends PopupWindow implements View.OnClickListener{

    private ConstraintLayout clInput;

    private EditText etContent;
    private ImageView imgEmotion;
    private ImageView imgSend;
    private ImageView imgDanmu;
    private PanelSwitchHelper mHelper;
    /**
     * Toggled by the danmu switch button and passed with every sent message; each new window
     * starts with it off.
     */
    private boolean isDanmu = false;
    private Activity activity;
    private SendMessageCallBack sendCallback;
    private String referUserName;

    private EmotionPagerView pagerView;
    private PageIndicatorView pageIndicatorView;

    /**
     * The content view is inflated and wired before setContentView, and the panel helper is built
     * last because it needs getContentView(), which is only set once setContentView has run.
     */
    public TalkInputWindow(Activity activity, SendMessageCallBack back, String referUserName){
        super(activity);
        this.activity = activity;
        this.sendCallback = back;
        this.referUserName = referUserName;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_talk_chat_popup,null,false);
        initView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // A transparent background drawable lets the window have a background while drawing
        // nothing, so the inflated layout alone decides what is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE shrinks the popup's content when the keyboard appears, keeping the input
        // bar above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        initPanelSwitchHelper();
    }

    /**
     * Passing an empty name means TextUtils.isEmpty skips the "@" prefill in initView.
     */
    public TalkInputWindow(Activity activity, SendMessageCallBack back) {
        this(activity, back, "");
    }

    private void initView(View view){
        pagerView = view.findViewById(R.id.viewpager);
        pageIndicatorView = view.findViewById(R.id.pageIndicatorView);
        clInput = view.findViewById(R.id.input_layout);
        clInput.setOnClickListener(this);
        etContent = view.findViewById(R.id.etContent);
        etContent.clearFocus();
        // The watcher is attached before the "@name " prefill below, so the prefill already
        // switches the send icon to its active form.
        etContent.addTextChangedListener(new LiveTextWatcher());
        etContent.setOnClickListener(this);
        imgEmotion = view.findViewById(R.id.img_emotion);
        imgSend = view.findViewById(R.id.imgSend);
        imgSend.setOnClickListener(this);
        imgDanmu = view.findViewById(R.id.imgDanmuSwitch);
        imgDanmu.setOnClickListener(this);
        if (!TextUtils.isEmpty(referUserName)) {
            etContent.setText("@" + referUserName + " ");
        }
    }

    private void initPanelSwitchHelper() {
        if (mHelper == null) {
            // The helper is created only once per window; showKeyboard and showEmotion do nothing
            // if it is still null.
            mHelper = new PanelSwitchHelper.Builder(activity.getWindow(), getContentView())
                    .addPanelChangeListener(new LivePanelChangeListener())
                    .logTrack(true)
                    .build(false);
        }
    }

    /**
     * Returns true when the panel helper consumes the back event itself; dismiss() relies on this
     * to close the keyboard or panel before the popup.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    @Override
    public void onClick(View v) {
        // Clicks closer than 500 ms apart are dropped for every button, including the danmu
        // toggle. Clicks on clInput reach this method but match no branch, so they are absorbed
        // without effect.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (v.getId() == R.id.imgSend) {
            send();
        } else if (v.getId() == R.id.etContent) {
            // Tapping the text field restores the emotion icon if the button was showing the
            // keyboard icon.
            setEmotionButtonResource();
        } else if (v.getId() == R.id.imgDanmuSwitch) {
            isDanmu = !isDanmu;
            imgDanmu.setImageResource(isDanmu ? R.drawable.icon_danmu_selected : R.drawable.icon_danmu_unselect);
        }
    }

    /**
     * 发送消息
     */
    private void send() {
        // Only whitespace counts as empty here, so "   " triggers the prompt toast, and the text
        // later sent has its outer spaces removed.
        final String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showBlackToast(activity.getString(R.string.send_content_empty_prompt));
            return;
        }
        // The message is only delivered from this request's success callback; on failure nothing
        // changes, and the text stays in the box with the popup still open.
        postGradeTaskList(content);
    }

    private void postGradeTaskList(final String content) {
        // The arguments are fixed values apart from the user id, and the response body is not
        // read; only success or failure matters here.
        ApiManager.postGradeTaskList(KuyuApplication.getUserId_2(),
                0, 0, 0, 1,
                0, 0, new HttpCallback<GradeTaskListBean>() {
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess(GradeTaskListBean response) {
                        // content was captured before the request, so clearing the field first
                        // does not change what is passed to sendMessage.
                        etContent.setText("");
                        dismiss();
                        sendCallback.sendMessage(content, isDanmu);
                    }
                }
        );
    }

    private void setEmotionButtonResource() {
        Drawable keyboardDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_live_keyboard);
        // Drawables are compared through their constant states, which match when both come from
        // the same resource, so this detects the keyboard icon without keeping a flag.
        if (keyboardDrawable.getConstantState().equals(imgEmotion.getDrawable().getCurrent().getConstantState())) {
            imgEmotion.setImageResource(R.drawable.icon_live_emotion);
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (mHelper != null) {
            mHelper.toKeyboardState();
        }
    }

    /**
     * 显示表情
     */
    public void showEmotion() {
        if (mHelper != null) {
            mHelper.toPanelState(R.id.img_emotion);
        }
    }

    @Override
    public void dismiss() {
        // When the helper consumes the call by closing the keyboard or panel, the popup stays
        // open; a later dismiss with nothing open actually closes it.
        if (hookOnBackPressed()) {
            return;
        }
        super.dismiss();
    }

    public class LivePanelChangeListener implements OnPanelChangeListener {

        @Override
        public void onKeyboard() {
            imgEmotion.setSelected(false);
        }

        @Override
        public void onNone() {
            imgEmotion.setSelected(false);
            // With neither keyboard nor panel showing there is nothing left to type into, so the
            // popup closes.
            dismiss();
        }

        @Override
        public void onPanel(IPanelView view) {
            if (view instanceof PanelView) {
                // The emotion button is marked selected only while the emotion panel itself is the
                // open panel.
                imgEmotion.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
            }
        }

        @Override
        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
            if (panelView instanceof PanelView) {
                if (((PanelView) panelView).getId() == R.id.panel_emotion) {
                    // 30 dp is kept for the page indicator under the emotion grid. For example, a
                    // 800 px tall panel with 90 px reserved leaves 710 px for the pager.
                    int pointHeight = DensityUtils.dip2px(activity, 30f);
                    int recyclerHeight = height - pointHeight;
                    pagerView.buildEmotionViews(pageIndicatorView, etContent, Emotions.getEmotions(), width, recyclerHeight);
                }
            }
        }
    }

    public class LiveTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The send icon is purple only when the trimmed text is non-empty, matching the
            // emptiness check in send().
            imgSend.setImageResource(etContent.getText().toString().trim().length() > 0
                    ? R.drawable.icon_talk_send_purple
                    : R.drawable.icon_talk_send_gray);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
