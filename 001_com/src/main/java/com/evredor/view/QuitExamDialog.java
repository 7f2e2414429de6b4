/*
 * Wraps a Dialog built from LayoutQuitExamBinding. builder must run before setTitle, isShowing or
 * show, since those use the dialog and binding that it creates. Each answer button dismisses the
 * dialog first, then reports the choice to the callback.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.databinding.LayoutQuitExamBinding;

/**
 * Asks whether to leave an exam: "exit" answers true, "continue" false; both close the dialog.
 */
public class QuitExamDialog {

    public interface OnCallback {
        void onItemClick(boolean yes);
    }

    private final Context context;
    private final OnCallback callback;
    private Dialog dialog;
    private LayoutQuitExamBinding binding;

    public QuitExamDialog(Context context, OnCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Calling builder again inflates a new layout and creates a new Dialog, replacing the
     * references held here.
     */
    public QuitExamDialog builder() {
        binding = LayoutQuitExamBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        binding.tvExit.setOnClickListener(v -> answer(true));
        binding.tvContinue.setOnClickListener(v -> answer(false));
        return this;
    }

    private void answer(boolean yes) {
        // Dismissed before the callback runs, so the dialog is already closing when the caller
        // acts on the answer.
        dialog.dismiss();
        callback.onItemClick(yes);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
