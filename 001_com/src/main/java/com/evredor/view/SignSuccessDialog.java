/*
 * Builds and shows a sign-in success dialog. builder() inflates the layout, prepares two
 * animations and creates the Dialog, after which the chained setters fill in the title, content,
 * gift image and confirm text. show() displays the dialog, then fades, slides and scales the
 * container in after 100 ms and lifts the gift image after 300 ms. The close icon dismisses the
 * dialog, and so does the confirm button once onCallBack is set. builder() must run before any
 * setter, because every view field stays null until then.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;

/**
 * @description 	签到成功弹窗
 **/
public class SignSuccessDialog implements OnClickListener {
	private Context context;
	private Dialog dialog;
	private RelativeLayout rlDialog;
	private ImageView imgGift;
	private ImageView imgClose;
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvComplete;

	private AnimationSet animSet;
	private TranslateAnimation trans;

	public SignSuccessDialog(Context context) {
		this.context = context;
	}

	/**
	 * Returns this so the setters can be chained directly after construction.
	 */
	public SignSuccessDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_sign_success, null);

		initAnim();
		initView(view);
		return this;
	}

	private void initView(View view) {
		rlDialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);

		imgClose = (ImageView) view.findViewById(R.id.img_close);
		imgClose.setOnClickListener(this);
		imgGift = (ImageView) view.findViewById(R.id.img_gift);

		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvContent = (TextView) view.findViewById(R.id.tv_content);
		tvComplete = (TextView) view.findViewById(R.id.tv_confirm);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
	}

	private void initAnim() {
		AlphaAnimation alAnimation = new AlphaAnimation(0, 1);
		alAnimation.setDuration(150);
		alAnimation.setFillEnabled(true);
		alAnimation.setFillAfter(true);

		// Absolute pixels: the container starts 80 px below its place and rises over 400 ms, while
		// the fade finishes in the first 150 ms.
		TranslateAnimation tl = new TranslateAnimation(0, 0, 80, 0);
		tl.setDuration(400);

		ScaleAnimation scale = new ScaleAnimation(0.95f, 1f, 0.95f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(400);

		// true makes all three children share the set's interpolator.
		animSet = new AnimationSet(true);
		animSet.addAnimation(alAnimation);
		animSet.addAnimation(tl);
		animSet.addAnimation(scale);

		// 礼物图片跳动
		trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.6f);
		trans.setDuration(500);
		// Overshoot carries the gift past its end offset of -0.6 of its own height before
		// settling, and fill-after keeps it raised.
		trans.setInterpolator(new OvershootInterpolator());
		trans.setFillAfter(true);
	}

	public boolean isShowing() {
		// Reports false before builder() has created the dialog.
		return dialog != null ? dialog.isShowing() : false;
	}

	public SignSuccessDialog setCancelable(boolean isCancel) {
		dialog.setCancelable(isCancel);
		return this;
	}

	public SignSuccessDialog setContent(String content) {
		tvContent.setText(content);
		return this;
	}

	public SignSuccessDialog setTitle(String title) {
		tvTitle.setText(title);
		return this;
	}

	public SignSuccessDialog setImageResource(int resId) {
		imgGift.setImageResource(resId);
		return this;
	}

	public SignSuccessDialog setConfirm(String text) {
		tvComplete.setText(text);
		return this;
	}

	/**
	 * The wrapper runs the caller's listener first and then dismisses, so the listener still sees
	 * the dialog showing. Without this call the confirm button gets no listener from this class.
	 */
	public SignSuccessDialog onCallBack(final OnClickListener listener) {
		tvComplete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dismissDialog();
			}
		});
		return this;
	}

	public void show() {
		// A repeated call while the dialog is visible is ignored, so the animations are not
		// restarted.
		if (dialog == null || dialog.isShowing()) {
			return;
		}
		dialog.show();

		// Each Handler posts to the calling thread's looper, so show() must run on a looper
		// thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				imgGift.startAnimation(trans);
			}
		}, 300);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (animSet != null) {
					rlDialog.setVisibility(View.VISIBLE);
					rlDialog.startAnimation(animSet);
				}
			}
		}, 100);
	}

	/** 关闭dialog */
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Colours only the last occurrence of s1 in gold and returns the plain text if s1 is absent.
	 * For example, s = "ab ab" and s1 = "ab" colour indices 3 to 5.
	 */
	private SpannableStringBuilder getSpannableString(String s, String s1) {
		SpannableString spannable = new SpannableString(s);
		SpannableStringBuilder style = new SpannableStringBuilder(spannable);
		if (!s.contains(s1)) {
			return style;
		}
		int start = s.lastIndexOf(s1);
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gold_color)), start, start + s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return style;
	}

	@Override
	public void onClick(View v) {
		// Only the close icon is registered with this listener.
		switch (v.getId()) {
		case R.id.img_close:
			dismissDialog();
			break;
		}
	}
}
