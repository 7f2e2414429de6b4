package com.evredor.course.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.evredor.R;
import com.evredor.databinding.DialogForceSwitchCourseBinding;

/**
 * Centered dialog telling the user the current course can no longer be studied here; it cannot
 * be dismissed, only confirmed, and the confirm action (set by onComplete) leads to choosing
 * another course.
 */
public class ForceSwitchCourseDialog extends Dialog {

    private View.OnClickListener completeListener;

    public ForceSwitchCourseDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogForceSwitchCourseBinding binding = DialogForceSwitchCourseBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        binding.btnPos.setOnClickListener(v -> {
            dismiss();
            if (completeListener != null) {
                completeListener.onClick(v);
            }
        });
    }

    public void onComplete(View.OnClickListener listener) {
        this.completeListener = listener;
    }
}
