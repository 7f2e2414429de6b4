/*
 * Animates a loading dialog by highlighting one of three child views of ll_root at a time. onStart
 * queues START_ANIM on the nested Handler, which repaints the children, advances index and reposts
 * itself every 250 ms. onStop queues STOP_ANIM, which clears pending messages and resets index.
 * The handler reaches the dialog only through a weak reference.
 */
package com.evredor.profile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;

import com.evredor.R;

import java.lang.ref.WeakReference;

public class CircleLoadingDialog extends Dialog {

    private static final int START_ANIM = 0x1010;
    private static final int STOP_ANIM = 0x1011;
    private static final int ITEM_COUNT = 3;
    private static final int ANIM_DELAY = 250;
    private LinearLayout llRoot;
    private Handler handler = new Handler(this);
    private Context context;
    private int index = 0;

    public CircleLoadingDialog(Context context) {
        super(context, R.style.CircleProgressDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_circle_loading);
        setCanceledOnTouchOutside(false);
        init();
    }
    private void init() {
        llRoot = findViewById(R.id.ll_root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.sendEmptyMessage(START_ANIM);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.sendEmptyMessage(STOP_ANIM);
    }

    public static class Handler extends android.os.Handler {
        private final WeakReference<CircleLoadingDialog> reference;

        public Handler(CircleLoadingDialog dialog) {
            reference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            CircleLoadingDialog dialog = reference.get();
            switch (msg.what) {
                case START_ANIM:
                    dialog.updateState();
                    // The children are painted before index advances, and from index 2 it wraps to
                    // 0, so the highlight steps 0, 1, 2, 0 on successive 250 ms ticks.
                    if (dialog.index >= ITEM_COUNT - 1) {
                        dialog.index = 0;
                    } else {
                        dialog.index++;
                    }
                    dialog.handler.sendEmptyMessageDelayed(START_ANIM, ANIM_DELAY);
                    break;
                case STOP_ANIM:
                    // Passing null removes every pending START_ANIM, which ends the self-reposting
                    // loop, and index returns to 0 so the next onStart begins at the first child.
                    dialog.handler.removeCallbacksAndMessages(null);
                    dialog.index = 0;
                    break;
            }
        }

    }

    /**
     * Requires ll_root to have at least ITEM_COUNT children. The child at index gets the solid
     * white background and the others the 40 variant.
     */
    private void updateState() {
        for (int i = 0; i < ITEM_COUNT; i++) {
            if (index == i) {
                llRoot.getChildAt(i).setBackgroundResource(R.drawable.shape_circle_white);
            } else {
                llRoot.getChildAt(i).setBackgroundResource(R.drawable.shape_circle_white_40);
            }
        }
    }
}
