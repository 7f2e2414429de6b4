// Stand-in for the Vidyo device's render view (a device surface): a plain View that reports size,
// draw, release and touch to its Callback, where the client renders the conference.
package com.evdazo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class LmiDeviceManagerView extends View {

	/**
	 * The view calls these from its own lifecycle hooks, which Android runs on the UI thread.
	 */
	public interface Callback {
		void LmiDeviceManagerViewRender();

		void LmiDeviceManagerViewResize(int width, int height);

		void LmiDeviceManagerViewRenderRelease();

		void LmiDeviceManagerViewTouchEvent(int event, int id, int x, int y);
	}

	private final Callback callback;
	/**
	 * Starts false, so nothing is rendered before the first onResume, and onPause stops rendering.
	 */
	private boolean resumed;

	public LmiDeviceManagerView(Context context, Callback callback) {
		super(context);
		this.callback = callback;
	}

	public void onResume() {
		resumed = true;
		// invalidate schedules onDraw, so rendering starts again right after resume.
		invalidate();
	}

	public void onPause() {
		resumed = false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Resize is reported on every size change, whether or not the view is resumed.
		callback.LmiDeviceManagerViewResize(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (resumed) {
			callback.LmiDeviceManagerViewRender();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		callback.LmiDeviceManagerViewRenderRelease();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For a secondary finger going down or up this is that pointer; for moves it is 0, so only
		// the first pointer's position is reported.
		int index = event.getActionIndex();
		callback.LmiDeviceManagerViewTouchEvent(event.getActionMasked(), event.getPointerId(index),
				(int) event.getX(index), (int) event.getY(index));
		// Returning true claims the gesture, so the later move and up events also reach this view.
		return true;
	}
}
