/*
 * Builds a bottom-sheet dialog fragment whose setup runs in a fixed order. onCreateDialog picks a
 * dialog that either honours or ignores the back key, sets the subclass's content view and lets
 * the subclass attach a BottomSheetBehavior. It then clears the sheet background and calls
 * initData, initView and init. The shared behavior field is later used by onStart to expand the
 * sheet, by close to hide it, and by setDialogHeight for the peek height. The option flags take
 * effect only if set before the fragment is created.
 */
package com.evredor.component.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evredor.R;

/**
 * 带有原始Base Dialog的BaseBottomDialogFragment
 **/
public abstract class BaseBottomDialogFragment extends StateLossBottomDialogFragment {

    /**
     * When false, getBottomSheetDialog returns a dialog whose back key is ignored.
     */
    protected boolean supportCancelFromBack;
    protected boolean supportCancelFormOutside;
    /**
     * Assigned only by setDefaultBehavior or setDisableSlideBehavior; onStart, close and
     * setDialogHeight all dereference it, so a subclass's setBehavior must assign it.
     */
    protected BottomSheetBehavior behavior;
    /**
     * Set by close so the drag callback stops forcing the sheet back to expanded while it hides.
     */
    protected boolean closed;
    protected boolean disableDimBackground;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read here, so setDisableDimBackground works only before creation, and
        // setStyle must precede onCreateDialog, which reads getTheme.
        if (disableDimBackground) {
            setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogFragment);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = getBottomSheetDialog(savedInstanceState);
        View contentView = getLayoutView();
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(supportCancelFormOutside);
        // Runs after setContentView because the behavior is looked up from the content view's
        // parent, which exists only once the view sits inside the sheet.
        setBehavior(contentView);
        setDialogBackground(dialog);
        initData();
        initView(contentView);
        init();
        return dialog;
    }

    public abstract void setBehavior(View contentView);

    public abstract void initView(View contentView);

    public abstract void init();

    public abstract void initData();

    public abstract View getLayoutView();

    private BottomSheetDialog getBottomSheetDialog(@Nullable Bundle savedInstanceState) {
        // With back support the superclass dialog is used; otherwise an anonymous
        // BottomSheetDialog with the same theme gives onBackPressed an empty body, so the back key
        // does nothing.
        return supportCancelFromBack ? (BottomSheetDialog) super.onCreateDialog(savedInstanceState) : new BottomSheetDialog(getContext(), getTheme()) {

            @Override
            public void onBackPressed() {
            }
        };
    }

    private void setDialogBackground(BottomSheetDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the sheet container's background so only the content view's own drawing
            // shows.
            window.findViewById(R.id.design_bottom_sheet).setBackground(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_fragment_anim);
        }
    }

    protected void setDefaultBehavior(View contentView) {
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
    }

    /**
     * 禁止滑动
     **/
    protected void setDisableSlideBehavior(View contentView) {
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        //禁止滑动
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (closed) {
                    return;
                }
                // A drag is turned back into the expanded state, so the user can't swipe the sheet
                // down; once closed is set the callback does nothing and hiding proceeds.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    //在滑动中
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onStart() {
        // The sheet is expanded each time the fragment starts; behavior must already be set by
        // setBehavior during onCreateDialog.
        super.onStart();
        //显示时设置为展开的状态
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void close() {
        // Set before hiding so the disable-slide callback does not re-expand the sheet.
        closed = true;
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void setSupportCancelFromBack(boolean supportCancelFromBack) {
        this.supportCancelFromBack = supportCancelFromBack;
    }

    public void setSupportCancelFormOutside(boolean supportCancelFormOutside) {
        this.supportCancelFormOutside = supportCancelFormOutside;
    }

    public void setDisableDimBackground(boolean disableDimBackground) {
        this.disableDimBackground = disableDimBackground;
    }

    /**
     * 设置高度，根据不同窗口调节,必须一开始就调用
     * @param ScreenPercent 屏幕显示的高度，比如传0.8
     */
    public void setDialogHeight(View contentView, float ScreenPercent) {
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Example: heightPixels 2000 and ScreenPercent 0.8 give height 1600, used for both the
        // layout height and the peek height.
        int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * ScreenPercent);
        layoutParams.height = height;
        contentView.setLayoutParams(layoutParams);
        // behavior must exist before this call, so setDefaultBehavior or setDisableSlideBehavior
        // has to run first.
        behavior.setPeekHeight(height);
    }

    /**
     * Both visibility hooks funnel into onFocusChanged, which has an empty body here for
     * subclasses to override.
     */
    @Override
    public void onFragmentVisible() {
        onFocusChanged(true);
    }

    @Override
    public void onFragmentInvisible() {
        onFocusChanged(false);
    }

    @Override
    public void onFocusChanged(boolean focus) {

    }
}
