/*
 * A popup offering two ID types. Tapping one reports that row's label text and its type code, 1 or
 * 2, to the listener, then closes the popup.
 */
package com.evredor.mate.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evredor.databinding.LayoutCompetitionInputIdTypePopupBinding;

/**
 * 报名时选择证件类型：1 身份证，2 其他证件
 */
public class CompetitionInfoPopupWindow extends PopupWindow {

    /**
     * Used both to inflate the layout and to anchor and guard showing.
     */
    private final Activity activity;

    public interface ConfirmListener {
        void onConfirm(String name, int type);
    }

    public CompetitionInfoPopupWindow(Activity activity, ConfirmListener listener) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        LayoutCompetitionInputIdTypePopupBinding binding = LayoutCompetitionInputIdTypePopupBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // Focusable and outside-touchable with a non-null background, so back and taps outside
        // close the popup. A background is required for outside taps to dismiss it on older
        // Android versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvIdcard.setOnClickListener(v -> choose(listener, binding.tvIdcard, 1));
        binding.tvVisa.setOnClickListener(v -> choose(listener, binding.tvVisa, 2));
    }

    /**
     * A null listener is allowed; the popup is dismissed whether or not anyone is told.
     */
    private void choose(ConfirmListener listener, TextView view, int type) {
        if (listener != null) {
            listener.onConfirm(view.getText().toString(), type);
        }
        dismiss();
    }

    /**
     * 以屏幕坐标显示在 (x, y)
     */
    public void showPopupWindow(int x, int y) {
        // Skips showing when the activity is finishing, so no window is attached to a screen that
        // is going away.
        if (activity.isFinishing()) {
            return;
        }
        // With NO_GRAVITY, x and y are offsets from the top-left of the decor view's window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);
    }
}
