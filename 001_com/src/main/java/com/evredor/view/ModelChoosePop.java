/*
 * A full-screen popup with three text rows. The first two are relabelled here, and the third
 * cancels. Each tap calls the matching method of the listener passed to setOptionsChooseListener,
 * then closes the popup. The setter's name does not match the listener type it takes.
 */
package com.evredor.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;

/**
 * 课程选项弹框
 */

public class ModelChoosePop extends PopupWindow implements View.OnClickListener
{

	private OnModelChooseListener listener;

	public void setOptionsChooseListener(OnModelChooseListener listener)
	{

		this.listener = listener;
	}

	public ModelChoosePop(Activity context){

		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.options_course_pop_layout, null);
		setContentView(layout);
		// These texts are set at run time, so they replace whatever text the layout file gives
		// these two rows.
		TextView tvLearn = (TextView) layout.findViewById(R.id.tv_learn);
		tvLearn.setText(R.string.no_basic);
		tvLearn.setOnClickListener(this);
		TextView tvDelete = (TextView) layout.findViewById(R.id.tv_delete);
		tvDelete.setText(R.string.has_basic);
		tvDelete.setOnClickListener(this);
		TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(this);

		//设置弹出窗体的宽
		this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

		//设置弹出窗体的高
		this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);

		//设置弹出窗体可点击
		this.setFocusable(true);

		//设置点击窗口外边窗口消失
		this.setOutsideTouchable(true);

		//刷新状态
		this.update();
	}

	@Override
	public void onClick(View v) {
		// Unlike the row choices, cancel is still reported to the listener before the popup
		// closes, so callers can react to it.
		switch (v.getId()){
			case R.id.tv_cancel:
				if(listener != null){
					listener.onCancel();
				}
				break;
			case R.id.tv_learn:
				if(listener != null){
					listener.onStartLearn();
				}
				break;
			case R.id.tv_delete:
				if(listener != null){
					listener.onDelete();
				}
				break;
		}
		// Closing runs after any click, whichever row was tapped and whether or not a listener
		// exists.
		if(this.isShowing()){
			this.dismiss();
		}
	}

	public interface OnModelChooseListener {
		/**
		 * 课程学习
		 */
		void onStartLearn();

		/**
		 * 删除
		 */
		void onDelete();

		/**
		 * 取消
		 */
		void onCancel();
	}
}
