// Stand-in for LQREmojiLibrary (com.lqr.emoji): an emoji panel (a grid of Unicode emoji plus delete) that types into an EditText.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class EmotionLayout extends LinearLayout {
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F61D, 0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631,
            0x1F633, 0x1F634, 0x1F637, 0x1F914, 0x1F917, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA,
            0x1F389, 0x1F381, 0x1F339, 0x2764, 0x1F494, 0x1F525, 0x2B50, 0x1F31E, 0x1F308, 0x1F37B};
    private static final int COLUMNS = 8;

    private EditText editText;
    private final TextView addButton;
    private final TextView settingButton;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        ScrollView scroll = new ScrollView(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (int code : EMOJI) {
            grid.addView(cell(new String(Character.toChars(code)), v -> insert(((TextView) v).getText())));
        }
        grid.addView(cell("\u232B", v -> delete()));
        scroll.addView(grid);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        addButton = cell("+", null);
        settingButton = cell("\u2699", null);
        bar.addView(addButton);
        bar.addView(settingButton);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView cell(CharSequence text, OnClickListener click) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        tv.setMinWidth(size);
        tv.setMinHeight(size);
        if (click != null) tv.setOnClickListener(click);
        return tv;
    }

    /** Emoji taps are typed into this field at its cursor. */
    public void attachEditText(EditText editText) {
        this.editText = editText;
    }

    public void setEmotionAddVisiable(boolean visible) {
        addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEmotionSettingVisiable(boolean visible) {
        settingButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void insert(CharSequence emoji) {
        if (editText == null) return;
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    private void delete() {
        if (editText == null) return;
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
