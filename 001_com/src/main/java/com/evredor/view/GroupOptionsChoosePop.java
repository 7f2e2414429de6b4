/*
 * A full-screen popup offering two choices, whose taps are forwarded to a listener the caller
 * registers. Each tap handled here, including one on the bottom view, then closes the popup. If no
 * listener is set, taps only close it.
 */
package com.evredor.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evredor.R;

/**
 * 分组课程选项弹框
 */

public class GroupOptionsChoosePop extends PopupWindow implements View.OnClickListener
{

	/**
	 * This may stay null; onClick checks it before each callback.
	 */
	private OnOptionsChooseListener listener;

	public void setOptionsChooseListener(OnOptionsChooseListener listener)
	{

		this.listener = listener;
	}

	public GroupOptionsChoosePop(Activity context){

		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.options_coins_pop_layout, null);
		setContentView(layout);

		layout.findViewById(R.id.rl_model).setOnClickListener(this);
		layout.findViewById(R.id.rl_off_line_download).setOnClickListener(this);
		layout.findViewById(R.id.bottom).setOnClickListener(this);

		// Width and height are read in pixels from the default display, so the window covers the
		// whole screen.
		int height = context.getWindowManager().getDefaultDisplay().getHeight();
		int width = context.getWindowManager().getDefaultDisplay().getWidth();

		//设置弹出窗体的宽
		this.setWidth(width);

		//设置弹出窗体的高
		this.setHeight(height);

		//设置弹出窗体可点击
		this.setFocusable(true);

		//设置点击窗口外边窗口消失
		this.setOutsideTouchable(true);

		//刷新状态
		this.update();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rl_model:
				if(listener != null){
					listener.onModelChooseSelected();
				}
				break;
			case R.id.rl_off_line_download:
				if(listener != null){
					listener.onOffLinedownLoadSelected();
				}
				break;
		}
		// This runs after every handled click, so the bottom view, which has no case above, works
		// only as a close button.
		if(this.isShowing()){
			this.dismiss();
		}
	}

	public interface OnOptionsChooseListener {
		/**
		 * 模式选择
		 */
		void onModelChooseSelected();

		/**
		 * 离线下载
		 */
		void onOffLinedownLoadSelected();

	}
}
