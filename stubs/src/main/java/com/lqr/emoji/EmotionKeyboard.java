// Stand-in for LQREmojiLibrary (com.lqr.emoji): switches an input between the soft keyboard and an emoji panel.
package com.lqr.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EmotionKeyboard {
    public interface OnEmotionButtonOnClickListener {
        /** Return true to handle the click yourself; false lets the keyboard switch panels. */
        boolean onEmotionButtonOnClickListener(View view);
    }

    private final Activity activity;
    private final InputMethodManager imm;
    private EditText editText;
    private View contentView;
    private View emotionLayout;
    private OnEmotionButtonOnClickListener listener;

    private EmotionKeyboard(Activity activity) {
        this.activity = activity;
        this.imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionKeyboard with(Activity activity) {
        return new EmotionKeyboard(activity);
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        editText.setOnClickListener(v -> {
            if (emotionLayout != null && emotionLayout.isShown()) {
                hideEmotionLayout(true);
            }
        });
        return this;
    }

    /**
     * This stub only stores the content view and never resizes it. LQREmojiLibrary's keyboard
     * locks that view's height while it switches between the soft keyboard and the emoji panel, so
     * the page does not jump.
     */
    public EmotionKeyboard bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionKeyboard setEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    /** Each button toggles the emoji panel, after the listener has had its say. */
    public EmotionKeyboard bindToEmotionButton(View... buttons) {
        for (View button : buttons) {
            button.setOnClickListener(v -> {
                if (listener != null && listener.onEmotionButtonOnClickListener(v)) return;
                if (emotionLayout == null) return;
                if (emotionLayout.isShown()) {
                    hideEmotionLayout(true);
                } else {
                    showEmotionLayout();
                }
            });
        }
        return this;
    }

    public void setOnEmotionButtonOnClickListener(OnEmotionButtonOnClickListener listener) {
        this.listener = listener;
    }

    private void showEmotionLayout() {
        hideSoftInput();
        emotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        if (emotionLayout != null && emotionLayout.isShown()) {
            emotionLayout.setVisibility(View.GONE);
            if (showSoftInput) showSoftInput();
        }
    }

    /** Closes the emoji panel if it is open; true when it was. */
    public boolean interceptBackPress() {
        if (emotionLayout != null && emotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public void showSoftInput() {
        if (editText == null) return;
        editText.requestFocus();
        editText.post(() -> imm.showSoftInput(editText, 0));
    }

    public void hideSoftInput() {
        View target = editText != null ? editText : activity.getCurrentFocus();
        if (target != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Whether the keyboard covers part of the window (its visible frame is shorter than the screen). */
    public boolean isSoftInputShown() {
        View decor = activity.getWindow().getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        int screenHeight = decor.getRootView().getHeight();
        return screenHeight - r.bottom > screenHeight / 5;
    }
}
