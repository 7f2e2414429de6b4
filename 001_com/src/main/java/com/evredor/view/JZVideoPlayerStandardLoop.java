/*
 * A JzvdStd player that starts the video again whenever it plays to the end, and replaces the
 * library's mobile-network warning with the app's AlertDialog. The positive button starts playback
 * and sets Jzvd.WIFI_TIP_DIALOG_SHOWED. The negative button reports its event and calls
 * clearFloatScreen.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evredor.R;
import com.evredor.view.uilalertview.AlertDialog;

public class JZVideoPlayerStandardLoop extends JzvdStd {

    /**
     * Kept from the constructor for hideSupportActionBar in onAutoCompletion.
     */
    private Context context;

    public JZVideoPlayerStandardLoop(Context context) {
        super(context);
        this.context = context;
    }

    public JZVideoPlayerStandardLoop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void showWifiDialog() {
        final AlertDialog dialog = new AlertDialog(getContext()).builder();
        dialog.setTitle(getContext().getString(R.string.tip))
                .setMsg(getContext().getString(R.string.tips_not_wifi))
                .setCancelable(true)
                .setPositiveButton(getContext().getString(R.string.tips_not_wifi_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEvent(103);
                        startVideo();
                        // Records in the library's static flag, which every Jzvd instance shares,
                        // that the tip was shown.
                        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                    }
                })
                .setNegativeButton(getContext().getString(R.string.tips_not_wifi_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEvent(13);
                        clearFloatScreen();
                    }
                });
        dialog.show();
    }

    @Override
    public void onAutoCompletion() {
        // super runs the library's completion handling first, and startVideo then starts the same
        // video again, which gives the loop.
        super.onAutoCompletion();
        Jzvd.hideSupportActionBar(context);
        startVideo();
    }
}
