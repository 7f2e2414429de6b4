/*
 * A status overlay that inflates its own layout and switches between a loading panel with an
 * animated image and an error panel with no-network, time-out or no-data text, or hides both
 * panels. Each public showX method goes through show(int), which records currentState, makes the
 * widget visible and toggles the two panels. Taps on the retry text or on the error panel call the
 * retry listener only while currentState is NO_NET. The call happens at once, or, when a positive
 * delay was set, after the loading panel is shown and a delayed message reaches the handler.
 * closeLoadingView hides the whole widget until the next show call.
 */
package com.evredor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;

public class MultipleStatusView extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Status codes accepted by show(int); only their distinctness matters to the switch, and a
	 * code not listed there just updates currentState and makes the widget visible.
	 */
	public static final int EMPTY = 0;

	public static final int NO_DATA = 4097;

	public static final int TIME_OUT = 4352;

	public static final int NO_NET = 4112;

	public static final int LOADING = 4353;

	private View view;
	private LinearLayout errorLayout;
	private LinearLayout loadingLayout;
	private LinearLayout layout;
	private TextView tvTitle, tvMsg;
	private TextView tvContent, tvRetry;
	private ImageView imgLoading, imgIcon;
	private Animation animation;

	private RetryListerner retryListener;
	/**
	 * Read by onClick to decide whether a tap may retry; written only by show(int).
	 */
	private int currentState = EMPTY;
	/**
	 * Milliseconds to wait before retry(); zero or less means retry at once on tap.
	 */
	private int retryDelay = 0;

	public MultipleStatusView(Context context) {
		super(context);
		initView(context);
	}

	public MultipleStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MultipleStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout and returns this, so view is the widget
		// itself and view.setVisibility in show undoes closeLoadingView.
		view = inflater.inflate(R.layout.show_view_layout, this);

		layout = (LinearLayout) view.findViewById(R.id.layout);
		errorLayout = (LinearLayout) view.findViewById(R.id.error_view);
		loadingLayout = (LinearLayout) view.findViewById(R.id.loading_view);
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		tvTitle.setTypeface(KuyuApplication.boldTypeface);
		tvContent = (TextView) view.findViewById(R.id.tvContent);
		tvContent.setTypeface(KuyuApplication.normalTypeface);
		tvRetry = (TextView) view.findViewById(R.id.error_retry_view);
		tvRetry.setTypeface(KuyuApplication.boldTypeface);
		tvRetry.setOnClickListener(this);
		imgLoading = (ImageView) view.findViewById(R.id.img_circle);
		tvMsg = (TextView) view.findViewById(R.id.tv_msg);
		imgIcon = (ImageView) view.findViewById(R.id.hintImg);
		animation = AnimationUtils.loadAnimation(context,
				R.anim.progress_dialog_rotate);
		LinearInterpolator interpolator = new LinearInterpolator();
		animation.setInterpolator(interpolator);
		animation.setFillAfter(true);
		// This duration overrides whatever the anim resource declares, and fill-after keeps the
		// final frame if the animation ends.
		animation.setDuration(1500);
		// The retry text and the whole error panel both route to onClick, so a tap anywhere on the
		// panel can retry.
		errorLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Taps in TIME_OUT or NO_DATA state do nothing. Example: after setOnRetryListener(800, l),
		// a tap while NO_NET shows the loading panel, which moves currentState to LOADING so
		// further taps are ignored, and l.retry() runs about 800 ms later.
		if (retryListener != null && currentState == NO_NET) {
			if (retryDelay <= 0) {
				retryListener.retry();
			} else {
				showLoading();
				handler.sendEmptyMessageDelayed(100, retryDelay);
			}
		}
	}

	/**
	 * Expects a packed ARGB color, because the value goes straight to setBackgroundColor with no
	 * resource lookup.
	 */
	public void setBackGroundColor(int colorResId) {
		layout.setBackgroundColor(colorResId);
	}

	public void setOnRetryListener(RetryListerner listener) {
		this.retryListener = listener;
	}

	/**
	 * The delay stays until replaced; the one-argument overload leaves an earlier delay in place.
	 */
	public void setOnRetryListener(int delay, RetryListerner listener) {
		this.retryDelay = delay;
		this.retryListener = listener;
	}


	public void showLoading() {
		show(LOADING);
	}

	public void showNoNet() {
		show(NO_NET);

	}

	public void showTimeOut() {
		show(TIME_OUT);

	}

	public void showEmpty() {
		show(EMPTY);

	}

	public void show(int status) {
		this.currentState = status;
		view.setVisibility(View.VISIBLE);
		switch (status) {
		case LOADING:
			setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			showLoadingView();
			break;
		case NO_NET:
			setVisibility(View.VISIBLE);
			stopLoadingView();

			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);

			imgIcon.setImageResource(R.drawable.icon_multiple_status_network);
			tvTitle.setText(getResources().getString(R.string.multiple_status_network_error));
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(getResources().getString(R.string.multiple_status_network_error_tip));
			break;
		case TIME_OUT:
			setVisibility(View.VISIBLE);
			stopLoadingView();
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);

			// TIME_OUT changes only the title, so the icon and content text from an earlier NO_NET
			// or NO_DATA state stay on screen.
			tvTitle.setText(getResources().getString(R.string.outtime_request));
			break;
		case NO_DATA:
			setVisibility(View.VISIBLE);

			// stopLoadingView also hides the loading panel, so NO_DATA needs no separate call for
			// it.
			stopLoadingView();
			errorLayout.setVisibility(View.VISIBLE);

			imgIcon.setImageResource(R.drawable.img_multiple_status_empty);
			tvTitle.setText(getResources().getString(R.string.empty_no_title_tip));
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(getResources().getString(R.string.empty_no_content_tip));
			break;
		case EMPTY:
			// EMPTY keeps the widget visible with both panels gone and does not touch the
			// animation.
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			break;

		}
	}

	private void showLoadingView() {
		loadingLayout.setVisibility(View.VISIBLE);
		if (animation != null) {
			imgLoading.startAnimation(animation);
		}
	}

	/**
	 * Unlike showLoading(), these overloads set and reveal tvMsg; the plain version leaves
	 * whatever message was shown last.
	 */
	public void showLoading(int resId) {
		show(LOADING);
		tvMsg.setText(resId);
		tvMsg.setVisibility(View.VISIBLE);
	}

	public void showLoading(String msg) {
		show(LOADING);
		tvMsg.setText(msg);
		tvMsg.setVisibility(View.VISIBLE);
	}

	private void stopLoadingView() {
		// clearAnimation runs only once the animation has started; the panel is hidden either way.
		if (animation != null && animation.hasStarted()) {
			imgLoading.clearAnimation();
		}
		loadingLayout.setVisibility(View.GONE);
	}

	public void closeLoadingView() {
		if (animation != null && animation.hasStarted()) {
			imgLoading.clearAnimation();
		}
		// Hides the whole widget; any later show call makes it visible again.
		setVisibility(View.GONE);
	}



	public interface RetryListerner {
		void retry();
	}

	/**
	 * Built with the default constructor, so it runs on the looper of the thread that constructs
	 * the view; message 100 is the delayed retry posted by onClick.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// The listener is checked at delivery but the state is not, so retry() fires even if
			// another show call changed the state during the delay.
			if (msg.what == 100 && retryListener != null) {
				retryListener.retry();
			}
		}
	};

	/**
	 * Changes only icon visibility and title text; currentState and the panels stay as they are,
	 * so call it after the show call that displays them.
	 */
	public void setNoData(boolean isShowImg, String reminderText){
		imgIcon.setVisibility(isShowImg?VISIBLE:GONE);
		tvTitle.setText(reminderText);
	}

	public void setNetErrorWithColor(int color) {
		show(NO_NET);
		tvTitle.setTextColor(color);
	}

	public void showNoDataWithText(String text) {
		// show(NO_DATA) sets the default title first, which the caller's text then replaces.
		show(NO_DATA);
		tvTitle.setText(text);
	}

	public void setLoadingResource(int Id) {
		imgLoading.setImageResource(Id);
	}
}
