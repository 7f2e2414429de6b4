/*
 * Inflates one menu button into the given bar and, when clicked, posts a MenuIconEvent carrying
 * the caller's type on the default EventBus, so whatever subscribes to that event reacts without
 * any reference back to the bar.
 */
package com.evredor.kid.ui.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.bean.event.MenuIconEvent;

import org.greenrobot.eventbus.EventBus;

public class MenuUtil {

    public static void addDetailDemu(Context mContext, LinearLayout rightBar, final int type) {

        View view = View.inflate(mContext, R.layout.include_menu_item, null);
        Button btnRecord = (Button) view.findViewById(R.id.btn_menu);
        btnRecord.setBackgroundResource(R.drawable.icon_record_bg_green);

        rightBar.addView(view);

        btnRecord.setLongClickable(false);
        // type is final so the anonymous listener can capture it, and each click posts a new event
        // with that same value.
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuIconEvent(type));
            }
        });
    }

}
