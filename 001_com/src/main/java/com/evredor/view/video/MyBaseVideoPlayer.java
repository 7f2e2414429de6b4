/*
 * Extends the JZVD standard player in two ways: it can start playback through its own start
 * button, and it uses the app's AlertDialog as the not-on-Wi-Fi prompt. One dialog button starts
 * the video and the other drops the floating window, and each reports its own event code before
 * acting.
 */
package com.evredor.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evredor.R;
import com.evredor.view.uilalertview.AlertDialog;

public class MyBaseVideoPlayer extends JzvdStd {

    public MyBaseVideoPlayer(Context context) {
        super(context);
    }

    public MyBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playback the way a tap on the start button does (state and wifi checks included). */
    public void mockStartBtnClick() {
        startButton.performClick();
    }

    @Override
    public void showWifiDialog() {
        // builder() returns the dialog that the setters below are chained on. The strings come
        // from app resources, so they follow the device locale.
        AlertDialog alertDialog = new AlertDialog(getContext()).builder();
        alertDialog.setTitle(getContext().getString(R.string.tip))
                .setMsg(getContext().getString(R.string.tips_not_wifi))
                .setCancelable(true)
                .setPositiveButton(getContext().getString(R.string.tips_not_wifi_confirm),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                onEvent(103);
                                startVideo();
                                // The flag is static, so once any player's prompt is confirmed, it
                                // is set for every player instance in the process.
                                Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                            }
                        }).setNegativeButton(getContext().getString(R.string.tips_not_wifi_cancel),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onEvent(13);
                        clearFloatScreen();
                    }
                });
        alertDialog.show();
    }
}
