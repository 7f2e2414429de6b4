/*
 * Shows a popup placed at the end and bottom of an anchor view, offering a coins entry and a
 * member entry. Tapping either one reports to the Callback set with setCallback and then dismisses
 * the popup. The constructor must run initView before updateView, because the click listeners are
 * attached to the views that initView looks up.
 */
package com.evredor.mine.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;

import razerdp.basepopup.BasePopupWindow;

public class PaymentHistoryPopupWindow extends BasePopupWindow {
    private Context context;
    private TextView tvCoins;
    private TextView tvMember;
    private Callback callback;

    public PaymentHistoryPopupWindow(Context context) {
        super(context);
        this.context = context;

        setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, Gravity.END | Gravity.BOTTOM);
        setOverlayStatusbar(true);
        initView();
        updateView();
    }

    @Override
    public View onCreateContentView() {
        // initView's findViewById calls find tvCoins and tvMember in the layout inflated here.
        return createPopupById(R.layout.layout_payment_history);
    }

    private void initView() {
        tvCoins = findViewById(R.id.tvCoins);
        tvMember = findViewById(R.id.tvMember);

        tvCoins.setTypeface(KuyuApplication.mediumTypeface);
        tvMember.setTypeface(KuyuApplication.mediumTypeface);
    }

    private void updateView() {
        tvCoins.setOnClickListener(v -> {
            if(callback != null) callback.onCoinsClick();
            dismiss();
        });

        tvMember.setOnClickListener(v -> {
            if(callback != null) callback.onMemberClick();
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCoinsClick();
        void onMemberClick();
    }
}
