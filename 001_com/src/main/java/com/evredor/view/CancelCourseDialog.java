/*
 * Wraps an AlertDialog with a cancel-lesson message and two buttons that call back with false or
 * true. builder must run before isShowing, show or dismiss, because the dialog field is only set
 * there.
 */
package com.evredor.view;

import android.content.Context;

import com.evredor.R;
import com.evredor.view.uilalertview.AlertDialog;

/**
 * Asks whether to cancel a booked lesson; the callback gets true for confirm, false for cancel.
 */
public class CancelCourseDialog {

    public interface OnCallback {
        void onItemClick(boolean isConfirm);
    }

    private final Context context;
    private final OnCallback callback;
    private AlertDialog dialog;

    public CancelCourseDialog(Context context, OnCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns this so calls can be chained, as in new CancelCourseDialog(ctx,
     * cb).builder().show(); each call builds a new AlertDialog and replaces the previous
     * reference.
     */
    public CancelCourseDialog builder() {
        dialog = new AlertDialog(context).builder()
                .setMsg(context.getString(R.string.cancel_lesson_appointment))
                .setNegativeButton(context.getString(R.string.cancel), v -> callback.onItemClick(false))
                .setPositiveButton(context.getString(R.string.OK), v -> callback.onItemClick(true));
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismissDialog();
    }
}
