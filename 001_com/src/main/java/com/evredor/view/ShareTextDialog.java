/*
 * Presents a share preview with a title, text and image plus a comment box. It hands the typed
 * comment, or a cancel, to the caller's OnConfirmListener. Neither button dismisses the dialog
 * itself, so the listener has to close it.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

/**
 * 文字分享评论弹出窗
 * */
public class ShareTextDialog extends Dialog {
	private Context context;
	private TextView tvTitle;
	private TextView tvShareContent;
	private EditText etComment;
	private TextView tv_cancel;
	private TextView tv_confirm;
	private ImageView imgShare;

	private String title;
	private String content;
	private String imgPath;
	private OnConfirmListener listener;

	/**
	 * listener may be null, in which case both buttons do nothing.
	 */
	public ShareTextDialog(Context context, String title, String text,
			String imgPath, OnConfirmListener listener) {
		super(context, R.style.Dialog);
		this.context = context;
		this.title = title;
		this.content = text;
		this.imgPath = imgPath;
		this.listener = listener;
		setContentView(R.layout.share_dialog_layout);
		initView();
		initData();
		initListener();
		this.setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.dialogstyle);
		super.show();
	}

	private void initData() {
		tvTitle.setText(title);
		tvShareContent.setText(content);
		// Both drawable arguments use the default avatar, so it shows whenever the image at
		// imgPath is not displayed.
		ImageLoader.show(context, Uri.parse(imgPath),
				R.drawable.default_avatar, R.drawable.default_avatar,
				imgShare, false);
	}

	private void initListener() {
		tv_confirm.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// Passes the comment exactly as typed, possibly empty, with no trimming or
				// validation.
				String comment = etComment.getText().toString();
				if (listener != null) {
					listener.onConfirm(comment);
				}
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
	}

	private void initView() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_root);
		// The root width is three quarters of the screen using integer division, so 1080 px gives
		// 810 px.
		int width = DensityUtils.getScreenWidth() * 3 / 4;
		DensityUtils.setView(layout, width, 0);
		imgShare = (ImageView) findViewById(R.id.img_share);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvShareContent = (TextView) findViewById(R.id.tv_share_content);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		etComment = (EditText)findViewById(R.id.tv_content);
	}

	/**
	 * Callback for the two buttons: onConfirm receives the comment text, and onCancel takes
	 * nothing.
	 */
	public interface OnConfirmListener {
		void onConfirm(String str);
		void onCancel();
	}
}
