// Stand-in for panelSwitchHelper (com.effective.android.panel): one panel (e.g. emoji) shown in the keyboard's place.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    private int triggerViewId;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        // Unlike the library, app:panel_layout is not inflated.
        super(context, attrs);
        // the view whose tap opens this panel, as the layout names it (app:panel_triggerView)
        if (attrs != null) triggerViewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "panel_triggerView", 0);
    }

    public void setBindingTriggerViewId(int id) {
        triggerViewId = id;
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
