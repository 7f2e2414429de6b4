// Stand-in for XPopup (com.lxj.xpopup): a popup drawn over the activity's content; its layout (getImplLayoutId) is inflated on first show.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * This stub never calls XPopupCallback.onBackPressed, and a back press does not dismiss the popup.
 * XPopup passes back presses to that callback and dismisses the popup by default.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's own content. */
    protected abstract int getImplLayoutId();

    /** Adds the inflated content to this popup. */
    protected void addInnerContent(View content) {
        addView(content);
    }

    /** Places this popup inside the activity content frame (full size by default). */
    protected ViewGroup.LayoutParams layoutParamsIn(ViewGroup decor) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * This stub adds the popup straight into the activity's content frame and shows it at once,
     * with no animation. XPopup shows it in a window of its own and animates it in.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activity(getContext());
        if (activity == null) return this;
        if (!created) {
            created = true;
            addInnerContent(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
        }
        if (popupInfo.callback != null) popupInfo.callback.beforeShow(this);
        ViewGroup decor = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, layoutParamsIn(decor));
        showing = true;
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        if (popupInfo.autoOpenSoftInput) {
            EditText input = findEditText(this);
            if (input != null) {
                input.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.callback != null) popupInfo.callback.beforeDismiss(this);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        showing = false;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
    }

    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
