// Stand-in for panelSwitchHelper (com.effective.android.panel): switches an input between the soft keyboard, a panel in its place, and nothing.
package com.effective.android.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The state changes only through this helper's own calls, so a keyboard the user opens or closes
 * goes unnoticed. The library instead follows the keyboard through the window's layout and reports
 * it to the listeners.
 */
public class PanelSwitchHelper {
    private static final int NONE = 0;
    private static final int KEYBOARD = 1;
    private static final int PANEL = 2;
    private static final String TAG = "PanelSwitchHelper";

    private final Window window;
    private final List<OnPanelChangeListener> listeners;
    private final boolean logTrack;
    private final List<PanelView> panels = new ArrayList<>();
    private EditText editText;
    private int state = NONE;

    private PanelSwitchHelper(Builder builder) {
        window = builder.window;
        listeners = builder.listeners;
        logTrack = builder.logTrack;
        collect(builder.root);
        for (PanelView panel : panels) {
            panel.setVisibility(View.GONE);
            panel.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (r - l != or - ol || b - t != ob - ot) {
                    boolean portrait = v.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                    for (OnPanelChangeListener li : listeners) li.onPanelSizeChange(panel, portrait, or - ol, ob - ot, r - l, b - t);
                }
            });
        }
    }

    private void collect(View view) {
        if (view instanceof PanelView) panels.add((PanelView) view);
        else if (editText == null && view instanceof EditText) editText = (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void log(String message) {
        if (logTrack) Log.d(TAG, message);
    }

    /** Hides any panel and opens the keyboard on the input. */
    public void toKeyboardState() {
        hidePanels();
        if (editText != null) {
            editText.requestFocus();
            imm().showSoftInput(editText, 0);
        }
        state = KEYBOARD;
        log("keyboard");
        for (OnPanelChangeListener l : listeners) l.onKeyboard();
    }

    /** Closes the keyboard and shows the panel bound to this trigger id (or the only panel). */
    public void toPanelState(int triggerViewId) {
        PanelView target = null;
        for (PanelView panel : panels) {
            if (panel.getBindingTriggerViewId() == triggerViewId) target = panel;
        }
        if (target == null && !panels.isEmpty()) target = panels.get(0);
        if (target == null) return;
        hideKeyboard();
        hidePanels();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (lp != null && lp.height <= 0) {
            // A panel with no set height gets a fixed 260 dp here, whereas the library sizes
            // panels to the keyboard height it has measured.
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, target.getResources().getDisplayMetrics());
            target.setLayoutParams(lp);
        }
        target.setVisibility(View.VISIBLE);
        state = PANEL;
        log("panel " + triggerViewId);
        for (OnPanelChangeListener l : listeners) l.onPanel(target);
    }

    /** Back press: closes the keyboard or panel if one is open; true when it did. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (state == NONE) return false;
        hideKeyboard();
        hidePanels();
        state = NONE;
        log("none");
        for (OnPanelChangeListener l : listeners) l.onNone();
        return true;
    }

    private void hidePanels() {
        for (PanelView panel : panels) panel.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        View focus = editText != null ? editText : window.getCurrentFocus();
        if (focus != null) imm().hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static class Builder {
        private final Window window;
        private final View root;
        private final List<OnPanelChangeListener> listeners = new ArrayList<>();
        private boolean logTrack;

        public Builder(Window window, View root) {
            this.window = window;
            this.root = root;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            listeners.add(listener);
            return this;
        }

        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        /** Builds the helper; with {@code showKeyboard} the keyboard opens at once. */
        public PanelSwitchHelper build(boolean showKeyboard) {
            PanelSwitchHelper helper = new PanelSwitchHelper(this);
            if (showKeyboard) helper.toKeyboardState();
            return helper;
        }
    }
}
