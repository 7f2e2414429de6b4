// Stand-in for Alibaba OpenIM's WxAlertDialog: an AlertDialog with its own builder.
package com.alibaba.mobileim.fundamental.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class WxAlertDialog extends AlertDialog {
    protected WxAlertDialog(Context context) {
        super(context);
    }

    public void setDisableButtion(int which) {
        if (getButton(which) != null) getButton(which).setEnabled(false);
    }

    public void setEnableButtion(int which) {
        if (getButton(which) != null) getButton(which).setEnabled(true);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message, positive, negative;
        private DialogInterface.OnClickListener onPositive, onNegative;
        private boolean cancelable = true;
        private android.view.View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            return setTitle(context.getText(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getText(message));
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) {
            positive = text;
            onPositive = l;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener l) {
            return setPositiveButton(context.getText(text), l);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
            negative = text;
            onNegative = l;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener l) {
            return setNegativeButton(context.getText(text), l);
        }

        public Builder setView(android.view.View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public WxAlertDialog create() {
            WxAlertDialog d = new WxAlertDialog(context);
            if (title != null) d.setTitle(title);
            if (message != null) d.setMessage(message);
            if (view != null) d.setView(view);
            if (positive != null) d.setButton(BUTTON_POSITIVE, positive, onPositive);
            if (negative != null) d.setButton(BUTTON_NEGATIVE, negative, onNegative);
            d.setCancelable(cancelable);
            return d;
        }
    }
}
