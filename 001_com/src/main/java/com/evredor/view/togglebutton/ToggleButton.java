package com.evredor.view.togglebutton;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.view.SwitchButton;

/**
 * On/off toggle of the chat settings: toggle, setToggleOn/Off and a listener told of each tap.
 */
public class ToggleButton extends SwitchButton {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleOn() {
        setChecked(true);
    }

    public void setToggleOff() {
        setChecked(false);
    }

    /** Flips the state without telling the listener. */
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        // Each call replaces the previous checked-change listener. A null listener fails once the
        // state changes.
        setOnCheckedChangeListener((view, isChecked) -> listener.onToggle(isChecked));
    }
}
