/*
 * Lets this layout take every touch gesture away from its children while a flag is set, and falls
 * back to normal LinearLayout dispatch once setIntercept(false) clears it.
 */
package com.evredor.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that intercepts all touch events from its children while interception is enabled.
 */
public class CustomTouchLinearLayout extends LinearLayout {

	/**
	 * Starts true, so children get no touch events until setIntercept(false) is called.
	 */
	private boolean interceptTouchEvent = true;

	public CustomTouchLinearLayout(Context context) {
		super(context);
	}

	public CustomTouchLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomTouchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setIntercept(boolean interceptTouchEvent) {
		this.interceptTouchEvent = interceptTouchEvent;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (interceptTouchEvent) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

}
