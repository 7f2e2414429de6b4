/*
 * A confirm-or-cancel dialog for leaving a classroom: builder inflates the layout and creates the
 * Dialog, show and dismissDialog guard against a missing or already changed dialog, and the two
 * buttons report the choice through OnCallback before closing.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

public class ExitClassroomDialog implements View.OnClickListener{

    private Context context;
    private Dialog dialog;
    private TextView tvComplete;
    private TextView tvCancel;
    private ImageView imgClose;
    private OnCallback callback;


    public ExitClassroomDialog(Context context, OnCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Must be called before setCancelable; until then the dialog is null, and show, isShowing and
     * dismissDialog simply do nothing.
     */
    public ExitClassroomDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_classroom, null);
        initView(view);
        return this;
    }


    private void initView(View v) {
        tvComplete = (TextView) v.findViewById(R.id.tv_confirm);
        tvComplete.setOnClickListener(this);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        imgClose = (ImageView) v.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        // The inflated view becomes the dialog content, so the click listeners set above stay
        // attached to what is shown.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(v);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * Calls the dialog directly, so it needs builder() to have run first.
     */
    public ExitClassroomDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public interface OnCallback{
        void onItemClick(boolean isExit);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // The callback fires before the dialog is dismissed, and the constructor must have
                // received a non-null callback.
                callback.onItemClick(true);
                dismissDialog();
                break;
            case R.id.tv_cancel:
                callback.onItemClick(false);
                dismissDialog();
                break;
            // The close icon only dismisses and reports nothing, unlike the two buttons.
            case R.id.img_close:
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
        }
    }
}
