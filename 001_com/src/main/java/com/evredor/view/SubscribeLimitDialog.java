/*
 * Wraps a small dialog for the subscription limit, built in steps. Construct it, call builder() to
 * inflate the layout and create the Dialog, optionally call setCancelable and onCallBack, then
 * call show.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;

/**
 * VIP 未订阅
 */
public class SubscribeLimitDialog {

	private Context context;
	private Dialog dialog;
	private TextView tvComplete;

	public SubscribeLimitDialog(Context context) {
		this.context = context;
	}

	/**
	 * setCancelable and onCallBack use the dialog and button created here, so builder() must be
	 * called first. show, isShowing and dismissDialog are guarded and do nothing before it.
	 */
	public SubscribeLimitDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_subscribe_limit, null);
		initView(view);
		return this;
	}

	private void initView(View v) {
		tvComplete = (TextView) v.findViewById(R.id.tv_confirm);
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(v);
	}

	public boolean isShowing() {
		if(dialog != null)
			return dialog.isShowing();
		return false;
	}

	public SubscribeLimitDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public SubscribeLimitDialog onCallBack(final View.OnClickListener listener) {
		// The caller's listener runs before the dialog is dismissed, and the listener must not be
		// null.
		tvComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dismissDialog();
			}
		});
		return this;
	}

	public void show() {
		if (dialog != null && !dialog.isShowing())
			dialog.show();
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
