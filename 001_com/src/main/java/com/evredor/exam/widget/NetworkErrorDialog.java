/*
 * Full-width dialog offering three choices after a network error: restart, quit or reconnect. Each
 * button forwards to the matching CallBack method and then dismisses, so the host decides what
 * each choice does. Touching outside does not close it, so the learner must pick one of the
 * buttons.
 */
package com.evredor.exam.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evredor.R;

public class NetworkErrorDialog extends Dialog implements View.OnClickListener {
    private TextView tvRestart, tvQuit, tvReconnection;

    private CallBack callBack;
    private Context context;

    public NetworkErrorDialog(Context context, CallBack callBack) {
        super(context, R.style.dialog_alpha);
        setContentView(R.layout.dialog_network_error);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(false);

        this.context = context;
        this.callBack = callBack;

        // initData has an empty body; initView finds the three buttons and registers this dialog
        // as their click listener.
        initData();
        initView();
    }

    private void initView() {
        tvRestart = (TextView) findViewById(R.id.tv_restart);
        tvRestart.setOnClickListener(this);

        tvQuit = (TextView) findViewById(R.id.tv_quit);
        tvQuit.setOnClickListener(this);

        tvReconnection = (TextView) findViewById(R.id.tv_reconnection);
        tvReconnection.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In every case the callback runs before dismiss, so the host's handler executes while
            // the dialog is still showing.
            case R.id.tv_restart:
                callBack.onRestartClick();
                dismiss();
                break;
            case R.id.tv_quit:
                callBack.onQuitClick();
                dismiss();
                break;
            case R.id.tv_reconnection:
                callBack.onReconnectionClick();
                dismiss();
                break;
        }
    }

    /**
     * Supplied by the host; its three methods map one to one onto the restart, quit and
     * reconnection buttons.
     */
    public interface CallBack {

        void onRestartClick();

        void onQuitClick();

        void onReconnectionClick();
    }

}
