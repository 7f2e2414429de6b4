/*
 * Shows a full-screen, focusable PopupWindow whose backdrop is a semi-transparent black ARGB
 * color, with a panel centered on the activity's decor view. A getInstance factory builds and
 * configures it, and show plays an enter animation on the panel. dismiss plays an exit animation
 * before really closing the window. The first factory also wires touches so a press on the
 * backdrop dismisses while touches on the panel are consumed; show needs the activity window to be
 * active and retries once after a delay.
 */
package com.evredor.view.customdialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.evredor.R;

/**
 * 居中显示、带缩放动画的弹窗
 */
public class CustomCenterSheet extends PopupWindow {
	private Activity context;

	private View contentView;

	private View layoutContent;

	private IListener listener;

	/**
	 * Set on the first dismiss() and never cleared, so later dismiss() calls return at once;
	 * superDismiss still closes the window directly, without animation.
	 */
	private boolean isDismissed = false;


	private CustomCenterSheet(View view, int width, int height, boolean bFocus) {
		super(view, width, height, bFocus);
	}

	public static CustomCenterSheet getInstance(Activity context, View view,
			View layout_content) {
        // MATCH_PARENT in both directions makes the popup cover the window. The passed view is
        // both the popup content and the backdrop that takes taps.
        final CustomCenterSheet actionSheet = new CustomCenterSheet(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        actionSheet.contentView = view;
        actionSheet.context = context;
        actionSheet.layoutContent = layout_content;

		// If the cutout check reports true or the navigation bar check reports false, clipping is
		// turned off so the popup may extend past the normal screen bounds.
		if (DisplayCutoutUtils.isCutoutScreen(context)) {
			actionSheet.setClippingEnabled(false);
		}

		if (!CommonUtil.isNavigationBarShow(context)) {
			actionSheet.setClippingEnabled(false);
		}

		actionSheet.contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers dismiss, and returning true consumes every backdrop
                // event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionSheet.dismiss();
                }
                return true;
            }
        });

		// Consumes every touch on the panel, so presses inside it do not reach the backdrop
		// listener and close the popup.
		actionSheet.layoutContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

		actionSheet.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));

		return actionSheet;
	}

	/**
	 * Same setup as the other factory but installs no touch listeners, so taps on the backdrop do
	 * not dismiss it and closing is left to the caller.
	 */
	public static CustomCenterSheet getInstance(Activity context, View view,
                                                View layout_content, boolean isLanguage) {
        final CustomCenterSheet actionSheet = new CustomCenterSheet(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        actionSheet.contentView = view;
        actionSheet.context = context;
        actionSheet.layoutContent = layout_content;

        if (DisplayCutoutUtils.isCutoutScreen(context)) {
            actionSheet.setClippingEnabled(false);
        }

        if (!CommonUtil.isNavigationBarShow(context)) {
            actionSheet.setClippingEnabled(false);
        }

        actionSheet.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));

        return actionSheet;
    }

	static public interface IListener {
		public void onItemClicked(int index, String tag);
	}


	public void show() {
		// If the activity window is not active yet, showing is retried once after 600 ms; if it is
		// still inactive then, nothing is shown. Fill-after keeps the panel at the animation's
		// final frame.
		if(context.getWindow().isActive()) {
			showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_window);
			animation.setFillEnabled(true);
			animation.setFillAfter(true);
			layoutContent.startAnimation(animation);
		}else{
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(context.getWindow().isActive()) {
						showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
						Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_window);
						animation.setFillEnabled(true);
						animation.setFillAfter(true);
						layoutContent.startAnimation(animation);
					}
				}
			},600);
		}
	}

	/**
	 * Same as show() but with a caller-supplied enter animation resource.
	 */
	public void show(final int animResouse) {
		if(context.getWindow().isActive()) {
			showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			Animation animation = AnimationUtils.loadAnimation(context, animResouse);
			animation.setFillEnabled(true);
			animation.setFillAfter(true);
			layoutContent.startAnimation(animation);
		}else{
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(context.getWindow().isActive()) {
						showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
						Animation animation = AnimationUtils.loadAnimation(context, animResouse);
						animation.setFillEnabled(true);
						animation.setFillAfter(true);
						layoutContent.startAnimation(animation);
					}
				}
			},600);
		}

	}

	public void setListener(IListener paramIListener) {
		this.listener = paramIListener;
	}

	@Override
	public void dismiss() {
		if (isDismissed) {
			return;
		}
		isDismissed = true;
		// The exit animation runs on the panel only. When it ends, the panel is hidden and the
		// real dismissal is posted to a later turn of the looper, and any exception it throws is
		// swallowed.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_window);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				layoutContent.setVisibility(View.INVISIBLE);
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						try {
							CustomCenterSheet.this.superDismiss();
						} catch (Exception e) {}
					}
				});
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}

		});
		layoutContent.startAnimation(animation);
	}

    public void superDismiss() {
        super.dismiss();
    }
}
