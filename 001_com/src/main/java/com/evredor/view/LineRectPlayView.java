/*
 * A list-row view that plays one sound URL when tapped, showing a spinning icon while the sound
 * prepares, animated bars while it plays, and the idle bars again when it stops or fails. Player
 * callbacks are turned into handler messages, so the UI switches in startPlayingAnim and
 * setDefaultIcon run on the handler's thread. When a row is attached or detached, it compares the
 * helper's shared mPlayingUrl with its own URL. Only the matching row resumes or ends playback;
 * every other row just resets its look. Clicks do nothing until setSoundUrl has been given a
 * non-empty URL.
 */
package com.evredor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.utils.MediaPlayerHelper;

/**
 * 直线Item样式语译视图
 *
 */
@SuppressLint("NewApi")
public class LineRectPlayView extends LinearLayout implements MediaPlayerHelper.CallBack {

	/**
	 * Message codes for the handler; they only need to differ from each other.
	 */
	private static final int MSG_PLAY = 17;
	private static final int MSG_STOP = 34;

	private String soundUrl = "";
	private ImageView imgVoice;
	private LineWaveVoiceView lineRectVoiceView;
	private MediaPlayerHelper helper;
	private RotateAnimation rotateAnim;
	private PlayVoiceCallback callback;
	/**
	 * Read from the first styleable attribute; false switches the bars to a thinner, shorter
	 * style.
	 */
	private boolean isTypeBig = true;
	private FrameLayout frRoot;

	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PLAY://播放中
				startPlayingAnim();
				break;
			case MSG_STOP://播放结束
				setDefaultIcon();
				break;
			}
		};
	};
	/**
	 * Static, so the 800 ms click throttle is shared by every instance, not kept per row.
	 */
	private static long lastClick = 0;


	public LineRectPlayView(Context context) {
		this(context, null);
	}

	public LineRectPlayView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	public LineRectPlayView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;

		// Index 0 of this styleable is the size flag; the default of true keeps the large bars.
		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.LineRectPlayView);
		isTypeBig = array.getBoolean(0, true);
		array.recycle();

		View view = LayoutInflater.from(context).inflate(R.layout.voice_line_rect_layout, this);
		frRoot = (FrameLayout) view.findViewById(R.id.fr_root);
		imgVoice = (ImageView) view.findViewById(R.id.img_voice);
		lineRectVoiceView = (LineWaveVoiceView) view.findViewById(R.id.line_voice_view);
		// Small style uses 2 px bars with heights 5, 3 and 2 line widths in place of the view's
		// defaults.
		if(!isTypeBig){
			lineRectVoiceView.setLineWidth(2);
			lineRectVoiceView.setWaveHeight(new int[]{5,3,2});
		}
		// The helper gets this view as its callback, so onPlay, onStop and onErro arrive here.
		helper = new MediaPlayerHelper(this);

		//旋转动画
		rotateAnim = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		rotateAnim.setDuration(1600);
		rotateAnim.setRepeatCount(Animation.INFINITE);
		rotateAnim.setInterpolator(new LinearInterpolator());

		view.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (TextUtils.isEmpty(soundUrl)) {
				return;
			}
			// A tap within 800 ms of the last accepted tap on any row is dropped; lastClick is
			// only updated after this check passes.
			if (System.currentTimeMillis() - lastClick < 800) {return;}
			if(callback != null){
				callback.onViewClick();
			}

			lastClick = System.currentTimeMillis();
			// If the helper reports a repeat, the tap stops and releases the shared player;
			// otherwise the spinner starts and play runs on a new thread, off the UI thread.
			if (!helper.isRepetition()) {
				startPreparingAnim();
				new Thread(new Runnable() {
					@Override
					public void run() {
						helper.play(getContext(), soundUrl);
					}
				}).start();
			} else {
				MediaPlayerHelper.stopAndRelease();
			}
			}
		});

	}

	/**
	 * Set in the constructor; updateLineWaveVoiceView uses it to look up drawables and colours.
	 */
	Context context;

	/**
	 * 播放动画
	 */
	private void startPlayingAnim(){
		// The spin is cleared before the icon is hidden, so it stops running once the bars take
		// over.
		imgVoice.clearAnimation();
		imgVoice.setVisibility(INVISIBLE);
		lineRectVoiceView.setVisibility(View.VISIBLE);
		lineRectVoiceView.startRecord();

		updateLineWaveVoiceView(true);
	}

	/**
	 * 准备动画
	 */
	private void startPreparingAnim(){
		lineRectVoiceView.setVisibility(View.INVISIBLE);
		imgVoice.setVisibility(View.VISIBLE);
		imgVoice.startAnimation(rotateAnim);
	}

	/**
	 * 普通状态
	 */
	private void setDefaultIcon(){
		resetIcon();
		// Returning to the idle state through here also stops and releases the shared player, so
		// detaching the row that plays stops its sound.
		MediaPlayerHelper.stopAndRelease();
	}

	/**
	 * 普通状态（仅视图）
	 */
	private void resetIcon(){
		// Resets only the look: the bars stay visible with their default heights and the spinner
		// is hidden, but the player is left alone.
		lineRectVoiceView.setVisibility(View.VISIBLE);
		lineRectVoiceView.stopRecord();
		updateLineWaveVoiceView(false);

		imgVoice.clearAnimation();
		imgVoice.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only the row whose URL equals the shared playing URL resumes; isPlaying picks bars over
		// spinner, and registerCallBack reconnects this row to the helper.
		if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
			if (MediaPlayerHelper.isPlaying()) {
				startPlayingAnim();
			} else {
				startPreparingAnim();
			}
			helper.registerCallBack();
		} else {
			resetIcon();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A detached row that owns the current sound goes through setDefaultIcon, which also stops
		// the player; any other row only resets its look.
		if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
			setDefaultIcon();
		} else {
			resetIcon();
		}
	}

	public String getSoundUrl() {
		return soundUrl;
	}

	public void setSoundUrl(String soundUrl) {
		this.soundUrl = soundUrl;
	}

	@Override
	public void onPlay() {
		// Player events only post messages; the UI work happens in the handler.
		handler.sendEmptyMessage(MSG_PLAY);
	}

	@Override
	public void onStop() {
		handler.sendEmptyMessage(MSG_STOP);
	}

	@Override
	public void onErro() {
		// An error is handled exactly like a normal stop and returns the row to idle.
		handler.sendEmptyMessage(MSG_STOP);
	}

	public interface PlayVoiceCallback {
		void onViewClick();
	}

	public PlayVoiceCallback getCallback() {
		return callback;
	}

	public void setCallback(PlayVoiceCallback callback) {
		this.callback = callback;
	}


	/**
	 * Playing shows the blue background with white bars; idle shows the plain background with bars
	 * in the brand colour.
	 */
	public void updateLineWaveVoiceView(boolean isPlaying) {
		if (isPlaying) {
			frRoot.setBackground(ContextCompat.getDrawable(context,R.drawable.img_line_voice_bg_blue));
			lineRectVoiceView.setLineColor(ContextCompat.getColor(context,R.color.white));
		} else {
			frRoot.setBackground(ContextCompat.getDrawable(context,R.drawable.img_line_voice_bg));
			lineRectVoiceView.setLineColor(ContextCompat.getColor(context,R.color.brand_color));
		}

	}


}
