/*
 * Full-screen chat input popup with a text box, an emotion button and a send button. A
 * PanelSwitchHelper, built on the activity window and this popup's content view, switches between
 * the soft keyboard, the emotion panel and no panel. LivePanelChangeListener keeps the emotion
 * button's selected state in step and closes the popup when no panel remains. LiveTextWatcher
 * swaps the send button background as text appears or empties. Sending trims the text, shows a
 * toast if it is empty, and otherwise clears the box, dismisses and passes the text to the
 * ISendMessage callback. The constructor must set the content view before it builds the helper.
 */
package com.evredor.member.ui.view.input;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.evredor.R;
import com.evredor.live.ui.view.emotion.EmotionPagerView;
import com.evredor.live.ui.view.emotion.Emotions;
import com.evredor.live.ui.view.input.ISendMessage;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.toast.CustomToast;
import com.rd.PageIndicatorView;

public class DutyLiveInputWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private PanelSwitchHelper mHelper;
    private ISendMessage sendCallback;
    private EditText etContent;
    private ImageView imgEmotion;
    private TextView tvSend;
    private EmotionPagerView pagerView;
    private PageIndicatorView pageIndicatorView;

    /**
     * Inflates with a null parent, so the layout's root params are not applied; width and height
     * come from the MATCH_PARENT calls below.
     */
    public DutyLiveInputWindow(Activity activity, ISendMessage sendMessage) {
        super(activity);
        this.activity = activity;
        this.sendCallback = sendMessage;

        View rootView = LayoutInflater.from(activity).inflate(R.layout.layout_duty_live_chat_popup, null, false);
        initView(rootView);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        // Transparent background, color value 0.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Needs the soft keyboard and resizes content for it, so the input row can sit above the
        // keyboard.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setContentView(rootView);

        // Must follow setContentView, because the builder reads getContentView() and would get
        // null before it.
        initPanelSwitchHelper();
    }

    private void initView(View rootView) {
        pagerView = rootView.findViewById(R.id.viewpager);
        pageIndicatorView = rootView.findViewById(R.id.pageIndicatorView);

        etContent = rootView.findViewById(R.id.etContent);
        // The box starts without focus; the helper decides when the keyboard or the panel shows.
        etContent.clearFocus();
        etContent.addTextChangedListener(new LiveTextWatcher());
        // Tapping the box goes to onClick, which resets the emotion button icon.
        etContent.setOnClickListener(this);

        imgEmotion = rootView.findViewById(R.id.img_emotion);
        tvSend = rootView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);


    }

    private void initPanelSwitchHelper() {
        // The null check means a second call keeps the first helper.
        if (null == mHelper) {
            mHelper = new PanelSwitchHelper.Builder(activity.getWindow(), getContentView())
                    .addPanelChangeListener(new LivePanelChangeListener())
                    .logTrack(true)
                    .build(false);
        }
    }

    /**
     * 拦截BackPress
     *
     * @return true ：消费
     */
    public boolean hookOnBackPressed() {
        // 使用自带的切换来消费返回按钮
        return mHelper != null && mHelper.hookSystemBackByPanelSwitcher();
    }

    /**
     * 点击事件：发送按钮与输入框
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils reports as too fast, with 500 as the limit, are ignored for
        // both views.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (v.getId() == R.id.tv_send) {
            send();
        } else if (v.getId() == R.id.etContent) {
            setEmotionButtonResource();
        }
    }

    private void send() {
        // Trimmed, so "  hi " is sent as "hi", and text of only spaces gets the empty-content
        // toast.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showBlackToast(activity.getString(R.string.send_content_empty_prompt));
            return;
        }
        // The box is cleared and the popup dismissed before the callback runs. Dismiss can be
        // consumed by the helper, so the popup may stay open for a moment.
        etContent.setText("");
        this.dismiss();

        sendCallback.sendMessage(content);
    }

    private void setEmotionButtonResource() {
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_duty_live_keyboard);
        // Compares constant states, taking the current frame of a state drawable. Only when the
        // button shows the keyboard icon does it switch back to the emotion icon. Any other image
        // is left unchanged.
        if (drawable.getConstantState().equals(imgEmotion.getDrawable().getCurrent().getConstantState())) {
            imgEmotion.setImageResource(R.drawable.icon_duty_live_emotion);
        }
    }

    public void showKeyboard() {
        // Both calls do nothing if the helper is null, but the constructor always creates it.
        if (null != mHelper) {
            mHelper.toKeyboardState();
        }
    }

    public void showEmotion() {
        if (null != mHelper) {
            // Uses the emotion button's id to choose the panel linked to that trigger.
            mHelper.toPanelState(R.id.img_emotion);
        }
    }

    @Override
    public void dismiss() {
        // The helper gets the first chance. If it reports that it consumed the call, the popup
        // stays open, and a later dismiss, such as the one from onNone, can close it.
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

            // Closing all panels closes the whole popup.
            dismiss();
        }

        @Override
        public void onPanel(IPanelView view) {
            // Only the emotion panel marks the button selected. Other PanelView ids clear it, and
            // views that are not PanelView leave it unchanged.
            if (view instanceof PanelView) {
                switch (((PanelView) view).getId()) {
                    case R.id.panel_emotion:
                        imgEmotion.setSelected(true);
                        break;
                    default:
                        imgEmotion.setSelected(false);
                        break;
                }
            }
        }

        @Override
        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
            if (panelView instanceof PanelView && ((PanelView) panelView).getId() == R.id.panel_emotion) {
                // Leaves 30dp of the panel for the page indicator. For example, a 900px-high panel
                // at density 3 gives 900 - 90 = 810px for the emotion pages, rebuilt on every size
                // change.
                int emotionHeight = height - DensityUtils.dip2px(activity, 30);
                pagerView.buildEmotionViews(pageIndicatorView, etContent, Emotions.getEmotions(), width, emotionHeight);
            }
        }
    }

    public class LiveTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reads the whole field, not the changed span, and trims it the same way send() does,
            // so text of only spaces shows the disabled background.
            if (etContent.getText().toString().trim().length() > 0) {
                tvSend.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_live_chat_send_bg));
            } else {
                tvSend.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_live_chat_send_disable_bg));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
