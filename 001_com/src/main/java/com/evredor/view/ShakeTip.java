/*
 * Shows a short text tip in a non-focusable popup below an anchor view and swings it with a brief
 * damped rotation each time it is shown. dismiss stops the animation before closing the popup.
 */
package com.evredor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.WaveDampingInterpolator;

public class ShakeTip {
	private Context context;
	private PopupWindow popupWindow;
	private final int width;
	private TextView tvText;
	private View llTip;
	private RotateAnimation anim;

	public ShakeTip(Context context, String text) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.tips_layout, null, false);
		tvText = (TextView) view.findViewById(R.id.tv_text);
		tvText.setText(text);
		llTip = view.findViewById(R.id.tips_layout);
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		popupWindow.setAnimationStyle(R.style.ShakeTipSytle);
		// Rotates from -7 to 7 degrees around the top centre of the tip over 300 ms, once. Pivot
		// type 1 is relative to the view itself, with x at 0.5 and y at 0.
		anim = new RotateAnimation(-7, 7, 1, 0.5f, 1, 0);
		anim.setDuration(300);
		anim.setRepeatCount(0);
		anim.setInterpolator(new WaveDampingInterpolator());

		// Assumed tip width of 155 dp, used only to centre the popup under the anchor.
		width = DensityUtils.dip2px(context, 155f);
	}

	/*
	 * offsetY ; showAsDropDown(anchor) : 相对于 anchor view 所在坐标的 x,y
	 * 轴偏移0个像素的位置 showAsDropDown(anchor, offsetX, offsetY) :
	 * 相对于经过偏移后anchor view 所在坐标的 x,y 轴偏移量
	 */
	public void showAsDropDown(View anchor, int offsetY) {
		// Centres the tip horizontally on the anchor. A 400 px anchor and a 310 px tip give an
		// offset of 45, and an anchor narrower than the tip gives a negative offset.
		int offsetX = (anchor.getWidth() - width) / 2;
		popupWindow.showAsDropDown(anchor, offsetX, offsetY);
		llTip.startAnimation(anim);
	}

	public void showAsDropDown(View anchor) {
		showAsDropDown(anchor, 0);
	}

	public void dismiss() {
		llTip.clearAnimation();
		popupWindow.dismiss();
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}
}
