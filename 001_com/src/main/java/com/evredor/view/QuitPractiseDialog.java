/*
 * Wraps an Android Dialog built from layout_quit_practise that offers a continue and an exit
 * choice and reports the tapped one to an OnCallback. builder() must run first: it inflates the
 * view, wires both choices to this listener and creates the dialog, after which setCancelable,
 * setTitle and show can be chained. Before builder(), show and dismissDialog do nothing and
 * isShowing returns false.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;

public class QuitPractiseDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;

    private TextView tvTitle, tvContinue, tvExit;

    private OnCallback callback;

    public QuitPractiseDialog(Context context, OnCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Must be called before setCancelable or setTitle, which use the dialog and title view created
     * here without null checks.
     */
    public QuitPractiseDialog builder() {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_quit_practise, null);
        initView(view);
        return this;
    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        tvContinue.setOnClickListener(this);

        tvExit = (TextView) view.findViewById(R.id.tv_exit);
        tvExit.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public QuitPractiseDialog setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
        return this;
    }

    public QuitPractiseDialog setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    public void show() {
        // Does nothing before builder() or while already visible, so repeated calls never show it
        // twice.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the dialog is dismissed: exit passes true, continue passes
        // false. Clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.tv_continue:
                callback.onItemClick(false);
                dismissDialog();
                break;
            case R.id.tv_exit:
                callback.onItemClick(true);
                dismissDialog();
                break;
        }
    }

    public interface OnCallback {
        void onItemClick(boolean isQuit);
    }
}
