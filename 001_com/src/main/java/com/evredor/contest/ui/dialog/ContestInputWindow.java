/*
 * Shows a full-screen, transparent popup for writing a comment, with switching between keyboard
 * and emoji panel handled by PanelSwitchHelper. The constructor stores the reply target (commented
 * user id, depth, parent id) and a callback, inflates the layout and sets up the popup for
 * soft-input resizing. Only then does it build the panel helper against the popup's content view.
 * Send trims the text, rejects empty text with a toast, and otherwise clears the field, dismisses
 * and passes the text with the reply target to the callback. Panel changes drive the emoji
 * button's selected state, and falling back to no panel closes the window.
 */
package com.evredor.contest.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evredor.R;
import com.evredor.live.ui.view.emotion.EmotionPagerView;
import com.evredor.live.ui.view.emotion.Emotions;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.toast.CustomToast;
import com.rd.PageIndicatorView;

public class ContestInputWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private ConstraintLayout clInput;
    private ImageView imgEmotion, imgSend;
    private EditText etContent;
    private PageIndicatorView pageIndicatorView;
    private EmotionPagerView pagerView;
    private PanelSwitchHelper mHelper;
    private SendCommentCallBack callBack;
    /**
     * commentedUserId, depth and parentId are never read here, only handed unchanged to the
     * callback on send.
     */
    private String commentedUserId;
    private int depth;
    private int parentId;

    public ContestInputWindow(Activity activity, String commentedUserId, int depth, int parentId, SendCommentCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        this.commentedUserId = commentedUserId;
        this.depth = depth;
        this.parentId = parentId;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_talk_chat_popup, null, false);
        initView(inflate);
        setFocusable(true);//设置可获取焦点
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置宽度
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);//设置高度
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Requiring the input method and using adjust-resize lets the full-height content shrink
        // above the keyboard instead of being covered.
        setInputMethodMode(INPUT_METHOD_NEEDED);// 设置需要输入法键盘
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(inflate);
        // This must follow setContentView, because the builder takes getContentView() as the root
        // the panels attach to.
        initPanelSwitchHelper();
    }


    private void initView(View inflate) {
        pagerView = inflate.findViewById(R.id.viewpager);
        pageIndicatorView = inflate.findViewById(R.id.pageIndicatorView);
        clInput = inflate.findViewById(R.id.input_layout);
        clInput.setOnClickListener(this);

        etContent = inflate.findViewById(R.id.etContent);
        etContent.clearFocus();
        etContent.addTextChangedListener(new LiveTextWatcher());
        etContent.setOnClickListener(this);
        imgEmotion = inflate.findViewById(R.id.img_emotion);
        imgSend = inflate.findViewById(R.id.imgSend);
        imgSend.setOnClickListener(this);
    }

    private void initPanelSwitchHelper() {
        // The null check builds the helper at most once per window.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(activity.getWindow(), getContentView())
                    .addPanelChangeListener(new LivePanelChangeListener())
                    .logTrack(true)//output log
                    .build(false);
        }
    }

    public boolean hookOnBackPressed() {
        // True only when a helper exists and consumes the back event, for example by collapsing
        // the keyboard or emoji panel.
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    @Override
    public void onClick(View v) {
        // A click for which isFastClick(500) reports true is dropped before any branch runs,
        // guarding send against quick repeated taps.
        if (ClickCheckUtils.isFastClick(500))
            return;
        if (v.getId() == R.id.imgSend) {
            send();
        } else if (v.getId() == R.id.etContent) {
            setEmotionButtonResource();
        }
    }

    private void send() {

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showBlackToast(activity.getString(R.string.send_content_empty_prompt));
            return;
        }
        // Clearing the field fires the text watcher, which turns the send icon gray before the
        // window closes and the callback runs.
        etContent.setText("");
        dismiss();
        callBack.sendComment(content, commentedUserId, depth, parentId);
    }

    private void setEmotionButtonResource() {
        // Drawables are compared by constant state, so the icon is reset to the emoji face only
        // when the button currently shows the keyboard icon.
        if (ContextCompat.getDrawable(activity, R.drawable.icon_live_keyboard).getConstantState().equals(imgEmotion.getDrawable().getCurrent().getConstantState())) {
            imgEmotion.setImageResource(R.drawable.icon_live_emotion);
        }
    }

    public void showKeyboard() {
        if (mHelper != null)
            mHelper.toKeyboardState();
    }

    public void showEmotion() {
        if (mHelper != null)
            mHelper.toPanelState(R.id.img_emotion);
    }

    @Override
    public void dismiss() {
        // If the panel helper consumes the call, the popup stays open and only the keyboard or
        // panel state changes. A later dismiss, such as the one in onNone, then closes it.
        if (hookOnBackPressed()) return;
        super.dismiss();
    }

    public interface SendCommentCallBack {
        void sendComment(String content, String commentedUserId, int depth, int parentID);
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
                // The emoji button is selected only while the panel_emotion panel is shown.
                imgEmotion.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
            }
        }

        @Override
        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
            if (panelView instanceof PanelView) {
                if (((PanelView) panelView).getId() == R.id.panel_emotion) {
                    // For example, a 600px-high emotion panel gives emoji pages 600 minus
                    // dip2px(30) high; the pages are rebuilt at every size change of that panel.
                    int newHeight = height - DensityUtils.dip2px(activity, 30);
                    pagerView.buildEmotionViews(pageIndicatorView, etContent, Emotions.getEmotions(), width, newHeight);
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
            // Reads the field itself and trims it, so whitespace-only text keeps the gray icon,
            // matching the empty check in send.
            imgSend.setImageResource(etContent.getText().toString().trim().length() > 0 ? R.drawable.icon_talk_send_pink : R.drawable.icon_talk_send_gray);
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

}
