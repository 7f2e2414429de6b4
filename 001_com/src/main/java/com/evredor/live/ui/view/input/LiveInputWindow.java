/*
 * Full-screen popup that collects a live-chat message and lets the user switch between the soft
 * keyboard, an emotion panel and a coin panel through a PanelSwitchHelper. Choosing a coin inserts
 * a formatted coin tag at the cursor. The pair selectedCoinNum and coinText records that tag, and
 * every path that removes the tag clears both together. On send, the tag is stripped from the text
 * and the plain text plus the numeric coin amount go to ISendMessage. Dismissal goes through the
 * panel helper first, so an open keyboard or panel is closed before the popup itself goes away.
 */
package com.evredor.live.ui.view.input;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evredor.live.ui.view.LiveCoinLayout;
import com.evredor.live.ui.view.emotion.EmotionPagerView;
import com.evredor.live.ui.view.emotion.Emotions;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.toast.CustomToast;
import com.rd.PageIndicatorView;

public class LiveInputWindow extends PopupWindow implements View.OnClickListener, LiveCoinLayout.ISelectCoinListener {

    private Activity activity;
    private ISendMessage sendCallback;

    private EmotionPagerView pagerView;
    private PageIndicatorView pageIndicatorView;
    private EditText etContent;
    private ImageView imgEmotion;
    private TextView tvSend;
    private LiveCoinLayout coinLayout;

    /**
     * Starting balance, handed to the coin layout once in initView; it is not refreshed
     * afterwards.
     */
    private int coinBalance = 0;
    //选中的大冒泡的分数
    private int selectedCoinNum = 0;
    //选中的大冒泡的文本内容，中文格式
    private String coinText = "";

    /**
     * Created once in initPanelSwitchHelper; every public entry point null-checks it.
     */
    private PanelSwitchHelper mHelper;

    public LiveInputWindow(Activity activity, int coinBalance, ISendMessage callback) {
        super(activity);

        this.activity = activity;
        this.coinBalance = coinBalance;
        this.sendCallback = callback;

        View convertView = LayoutInflater.from(activity).inflate(R.layout.layout_live_chat_popup, null, false);

        initView(convertView);

        // Focusable is required for the EditText inside the popup to receive typed input.
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The popup asks for the input method and resizes its content, so the input row stays
        // above the keyboard.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(convertView);

        // Must run after setContentView, because the helper is bound to getContentView().
        initPanelSwitchHelper();
    }

    private void initView(View convertView) {

        pagerView = convertView.findViewById(R.id.viewpager);
        pageIndicatorView = convertView.findViewById(R.id.pageIndicatorView);

        etContent = convertView.findViewById(R.id.etContent);
        // Starts without focus; the keyboard or a panel opens only through showKeyboard,
        // showEmotion or showCoin.
        etContent.clearFocus();
        etContent.addTextChangedListener(new LiveTextWatcher());
        etContent.setOnClickListener(this);
        // Lets backspace remove the whole coin tag in one press instead of character by character.
        etContent.setOnKeyListener(new LiveKeyListener());

        imgEmotion = convertView.findViewById(R.id.img_emotion);
        tvSend = convertView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        coinLayout = convertView.findViewById(R.id.ll_coin);
        coinLayout.setListener(this);
        coinLayout.setCoinBalance(coinBalance);
    }

    /**
     * 初始化表情、frame切换，同时关联键盘
     */
    private void initPanelSwitchHelper() {

        if (mHelper == null) {

            View llInput = this.getContentView();

            // The helper watches the activity window together with this popup's content;
            // LivePanelChangeListener turns its state changes into icon updates and dismissal.
            mHelper = new PanelSwitchHelper.Builder(activity.getWindow(), llInput)
                    .addPanelChangeListener(new LivePanelChangeListener())
                    .logTrack(true)
                    .build(false);
        }
    }

    /**
     * Returns true when the helper consumed the back action by closing the keyboard or a panel.
     * False tells the caller that nothing was open and normal handling applies.
     */
    public boolean hookOnBackPressed() {
        if (mHelper != null) {
            return mHelper.hookSystemBackByPanelSwitcher();
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        // Taps within 500 ms of the previous one are dropped, so a double tap on send cannot
        // deliver the message twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        int id = v.getId();

        if (id == R.id.tv_send) {
            send();
        } else if (id == R.id.etContent) {
            // Tapping the text field puts the emotion icon back if it currently shows the keyboard
            // icon.
            setEmotionButtonResource();
        }
    }

    /**
     * 发送
     */
    private void send() {
        // The trimmed text decides emptiness, so whitespace-only input shows the toast and leaves
        // the window open.
        String text = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            CustomToast.showBlackToast(activity.getString(R.string.send_content_empty_prompt));
        } else {
            // Removes every occurrence of the tag, so the callback gets only the user's words. If
            // the text was just the tag, the callback receives an empty string with the coin
            // amount.
            if (selectedCoinNum > 0 && !TextUtils.isEmpty(coinText)) {
                text = text.replace(coinText, "");
            }
            // Cleared before dismiss so a reopened window starts empty; coin selection state is
            // reset as well.
            int coinNum = selectedCoinNum;
            resetCoinInfo();
            etContent.setText("");
            // The window is cleared and dismissed before the callback runs.
            dismiss();
            sendCallback.sendMessage(text, coinNum);
        }
    }

    private void setEmotionButtonResource() {
        Drawable keyboardDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_live_keyboard);
        // Compares drawable constant states to tell whether the button currently shows the
        // keyboard icon. Only in that case is it switched back to the emotion icon.
        if (keyboardDrawable.getConstantState().equals(imgEmotion.getDrawable().getCurrent().getConstantState())) {
            imgEmotion.setImageResource(R.drawable.icon_live_emotion);
        }
    }

    /**
     * Any previous tag is removed first, so at most one tag is in the text. For example, with text
     * "ab", the cursor at 1 and a six-character tag, the result is "a" + tag + "b" with the cursor
     * at 7. For an amount that getCoinText does not recognise, coinText is empty and nothing is
     * inserted, but selectedCoinNum still holds the amount.
     */
    @Override
    public void select(int coinNum) {

        //先去掉之前的
        removeCoinText();

        selectedCoinNum = coinNum;
        coinText = getCoinText(coinNum);
        int start = etContent.getSelectionStart();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(etContent.getText());
        stringBuilder.insert(start, coinText);
        // Replacing the text fires LiveTextWatcher, which updates the send button background.
        etContent.setText(stringBuilder);
        int selectionEnd = start + coinText.length();
        etContent.setSelection(selectionEnd);
    }

    @Override
    public void delete() {
        removeCoinText();
    }

    /**
     * Does nothing unless there is text, a tag and a positive amount; in that case the coin state
     * is kept. Otherwise the whole text is trimmed, so surrounding spaces are lost, and the cursor
     * moves to the end.
     */
    private void removeCoinText() {

        String text = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(coinText) || selectedCoinNum <= 0) {
            return;
        }

        String formatText = text.replace(coinText, "");
        etContent.setText(formatText);
        etContent.setSelection(formatText.length());

        //大冒泡选中状态重置
        resetCoinInfo();
    }

    /**
     * Only 1000, 2000 and 3000 produce a tag, formatted from a string resource; any other amount
     * yields an empty string.
     */
    private String getCoinText(int coinNum) {

        String text = "";

        if (coinNum == 1000 || coinNum == 2000 || coinNum == 3000) {
            text = String.format(activity.getString(R.string.live_coin_text), String.valueOf(coinNum));
        }

        return text;
    }

    /**
     * 选中的砸金蛋的分数等重置
     */
    private void resetCoinInfo() {
        // Both fields are cleared together, because the checks in send and removeCoinText need
        // both of them to be set.
        selectedCoinNum = 0;
        coinText = "";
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
            // Panels are addressed by the id of the view that triggers them: img_emotion here,
            // img_coin in showCoin.
            mHelper.toPanelState(R.id.img_emotion);
        }
    }

    /**
     * 显示大冒泡
     */
    public void showCoin() {
        if (mHelper != null) {
            mHelper.toPanelState(R.id.img_coin);
        }
    }

    /**
     * Keeps the emotion button's selected state in step with the panel shown, and closes the popup
     * when nothing is shown.
     */
    public class LivePanelChangeListener implements OnPanelChangeListener {

        @Override
        public void onKeyboard() {
            imgEmotion.setSelected(false);
        }

        @Override
        public void onNone() {
            imgEmotion.setSelected(false);
            // With the keyboard and all panels closed, dismiss() now finds nothing for the helper
            // to consume and the popup closes.
            dismiss();
        }

        @Override
        public void onPanel(IPanelView view) {
            if (view instanceof PanelView) {
                // Selected only for the emotion panel; showing the coin panel deselects the icon.
                imgEmotion.setSelected(((PanelView) view).getId() == R.id.panel_emotion);
            }
        }

        @Override
        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
            if (panelView instanceof PanelView) {
                if (((PanelView) panelView).getId() == R.id.panel_emotion) {
                    // 30 dp is taken off the panel height and the rest is given to the emotion
                    // pages. For example, if 30 dp converts to 90 px and the panel is 800 px high,
                    // the pages get 710 px.
                    int spacing = DensityUtils.dip2px(activity, 30);
                    int htEmotionPanel = height - spacing;
                    // The pages are rebuilt on every size change, so they always match the current
                    // panel width and height.
                    pagerView.buildEmotionViews(pageIndicatorView, etContent, Emotions.getEmotions(), width, htEmotionPanel);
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
            // Only the button background changes; send() still performs its own empty check when
            // tapped.
            String text = etContent.getText().toString().trim();

            if (text.length() > 0) {
                tvSend.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_live_chat_send_bg));
            } else {
                tvSend.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_live_chat_send_disable_bg));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public class LiveKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Returning true consumes the key only when the tag was removed; otherwise the
            // EditText performs its normal single-character delete.
            boolean isCoinDelete = false;

            //删除键
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int end = etContent.getSelectionStart();
                if (!TextUtils.isEmpty(coinText)) {
                    // Looks for the first occurrence of the tag in the current text.
                    int start = etContent.getText().toString().indexOf(coinText, 0);

                    // Fires when the cursor is anywhere from the tag's start to its end, except at
                    // position 0. For example, with "ab" followed by a six-character tag starting
                    // at 2, a cursor at 8 gives "ab" with the cursor at 2. A cursor at 2, just
                    // before the tag, also removes it.
                    if (start != -1 && end != 0 && end >= start && end <= start + coinText.length()) {
                        String text = etContent.getText().toString();
                        String textYto = text.substring(0, start);
                        String textOto = text.substring(start + coinText.length());
                        etContent.setText(textYto + textOto);
                        etContent.setSelection(start);

                        //大冒泡选中状态重置
                        resetCoinInfo();

                        isCoinDelete = true;
                    }
                }
            }

            return isCoinDelete;
        }
    }

    @Override
    public void dismiss() {
        // If the helper closes the keyboard or a panel, the popup stays open. Later, onNone calls
        // dismiss again and the popup itself closes.
        if (!hookOnBackPressed()) {
            super.dismiss();
        }
    }
}
