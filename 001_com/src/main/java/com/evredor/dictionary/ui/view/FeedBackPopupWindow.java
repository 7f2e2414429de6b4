/*
 * Shows a small popup with one feedback label, placed to the left of its anchor and centred
 * vertically. Tapping the label opens a FeedbackErrorDialog for the stored type and wordId, then
 * closes the popup.
 */
package com.evredor.dictionary.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.dictionary.ui.dialog.FeedbackErrorDialog;

import razerdp.basepopup.BasePopupWindow;

public class FeedBackPopupWindow extends BasePopupWindow {

    private Context context;
    private String type;
    private String wordId;

    public FeedBackPopupWindow(Context context, String type, String wordId) {
        super(context);
        this.context = context;
        this.type = type;
        this.wordId = wordId;
        // The gravity is taken relative to the anchor view passed when the popup is shown, not
        // relative to the screen.
        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.LEFT | Gravity.CENTER);
        setBackground(null);
        setOverlayStatusbar(false);

        TextView tvFeedBack = findViewById(R.id.tv_feedback);
        tvFeedBack.setOnClickListener((v) -> {
            showFeedbackDialog();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_feedback_popup);
    }

    /**
     * The dialog is created with the stored context, so it does not depend on the popup staying
     * open after dismiss().
     */
    private void showFeedbackDialog() {
        FeedbackErrorDialog feedbackErrorDialog = new FeedbackErrorDialog(context, type, wordId);
        feedbackErrorDialog.show();
        dismiss();
    }
}
