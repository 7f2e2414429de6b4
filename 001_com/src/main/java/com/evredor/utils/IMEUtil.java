package com.evredor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class IMEUtil {

    /** Whether the keyboard covers the lower part of the window (more than a quarter of it). */
    public static boolean isSysKeyboardVisiable(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // The root height is the whole window; visible.bottom stops at the keyboard's top edge.
        int height = decor.getRootView().getHeight();
        // e.g. height 2000, bottom 1200: 800 > 500, so shown; a zero height before layout reads as
        // hidden.
        return height > 0 && height - visible.bottom > height / 4;
    }

    /** Whether the keyboard is open for the given input view. */
    public static boolean isSHowKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive only says the view is the input target; the window check says whether the
        // keyboard is up. A context that is not an Activity always gives false.
        return imm != null && imm.isActive(view) && view.hasFocus()
                && context instanceof Activity && isSysKeyboardVisiable((Activity) context);
    }

    public static void hideIme(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With nothing focused, the decor view's token still identifies the window whose
            // keyboard to hide.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
