// Stand-in for panelSwitchHelper (com.effective.android.panel): the content area (input bar) above the panels.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout {
    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
