/*
 * A dialog with three rows, collection, wrong and cancel, shown from the bottom of the screen with
 * an animation. Tapping any row dismisses it. The collection and wrong rows then report
 * TYPE_COLLECT or TYPE_WRONG through one RevisionDialogCallback, unless
 * ClickCheckUtils.isFastClick(500) flags the tap. The onClickback constructor wraps its two
 * methods into that callback.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

public class ReviewOptionsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View llWrong;
    private View llCollection;
    private View llCancel;

    public static final int TYPE_COLLECT = 1;
    public static final int TYPE_WRONG = 2;

    private RevisionDialogCallback callback;

    /**
     * The callback must not be null, because onClick calls it without a check.
     */
    public ReviewOptionsDialog(Context context, RevisionDialogCallback callback) {
        this(context, R.layout.dialog_review_options, R.style.dialog_alpha, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.callback = callback;
        this.context = context;
    }

    /** For the screens that take one callback method per row */
    public ReviewOptionsDialog(Context context, final onClickback clickback) {
        // TYPE_WRONG goes to onWrongClicked and every other type goes to onCollectionClicked.
        this(context, type -> {
            if (type == TYPE_WRONG) {
                clickback.onWrongClicked();
            } else {
                clickback.onCollectionClicked();
            }
        });
    }

    /**
     * The layout must contain ll_collection, ll_wrong and ll_cancel, or setting their listeners
     * fails. The window is sized to width and heigth, and an outside touch closes the dialog.
     */
    public ReviewOptionsDialog(Context context, int resLayout, int style, int width, int heigth) {
        super(context, style);
        setContentView(resLayout);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = heigth;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        llCollection = findViewById(R.id.ll_collection);
        llCollection.setOnClickListener(this);
        llWrong = findViewById(R.id.ll_wrong);
        llWrong.setOnClickListener(this);
        llCancel = findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collection:
                // The dialog closes before the fast-click check, so a flagged tap still closes it
                // but reports nothing.
                dismiss();
                if (!ClickCheckUtils.isFastClick(500)) {
                    callback.onClick(TYPE_COLLECT);
                }
                break;
            case R.id.ll_wrong:
                dismiss();
                if (!ClickCheckUtils.isFastClick(500)) {
                    callback.onClick(TYPE_WRONG);

                }
                break;
            case R.id.ll_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 回调接口
     */
    public interface RevisionDialogCallback {
        void onClick(int type);
    }

    public interface onClickback {
        void onWrongClicked();

        void onCollectionClicked();
    }
}
