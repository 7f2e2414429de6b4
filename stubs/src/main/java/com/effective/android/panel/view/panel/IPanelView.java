// Stand-in for panelSwitchHelper (com.effective.android.panel): a panel that can take the keyboard's place.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** Id of the button that opens this panel (0 when not set). */
    int getBindingTriggerViewId();
}
