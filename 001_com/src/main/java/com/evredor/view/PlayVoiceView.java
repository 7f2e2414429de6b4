/*
 * A tappable voice-message button that plays the audio at soundUrl through MediaPlayerHelper and
 * shows the playback state with its icon. A tap starts a spinning "preparing" icon and starts
 * playback on a new thread. The helper then reports play, stop or error through the CallBack
 * methods, which post messages to the view's Handler so the icon changes happen on the Handler's
 * looper thread. The player state is static and shared across views, so each view rebuilds its
 * icon from that state whenever it is attached to a window.
 */
package com.evredor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MediaPlayerHelper;

public class PlayVoiceView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private ImageView imgVoice;
    private ViewFlipper vfVoice;
    private TextView tvTime;

    private View rlVoice;


    private MediaPlayerHelper helper;
    private RotateAnimation rotateAnim;    // 旋转动画

    /**
     * An empty URL makes the click listener ignore taps entirely, so setSoundUrl must be called
     * before the button does anything.
     */
    private String soundUrl = "";
    private String time = "";

    /**
     * Static, so the 800 ms tap guard is shared by every PlayVoiceView: a tap on one view blocks
     * taps on all the others for that window.
     */
    private static long lastClick;

    private PlayVoiceCallback callback;

    public PlayVoiceView(Context context) {
        this(context, null);
    }


    public PlayVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Styled attributes are read by index: 0 is the background tint, 1 the height and 2 the width,
     * with defaults of 0xff478ffb, 36dp and 110dp.
     */
    public PlayVoiceView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray mTypedArray = context
                .obtainStyledAttributes(attrs, R.styleable.PlvStyle);
        int plvHeight = (int) mTypedArray.getDimension(
                1, DensityUtils.dip2px(context, 36));
        int plvWidth = (int) mTypedArray.getDimension(
                2, DensityUtils.dip2px(context, 110));

        int plvBackColorInt = mTypedArray.getColor(
                0, 0xff478ffb);
        mTypedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.voice_layout, this);

        imgVoice = (ImageView) findViewById(R.id.img_voice);
        vfVoice = (ViewFlipper) findViewById(R.id.vf_voice);
        tvTime = (TextView) findViewById(R.id.tv_time);
        rlVoice = findViewById(R.id.rl_voice);

        // 改变背景颜色
        rlVoice.getBackground().setColorFilter(plvBackColorInt, PorterDuff.Mode.SRC_IN);

        // 重置大小
        ViewGroup.LayoutParams layoutParams = rlVoice
                .getLayoutParams();
        layoutParams.width = plvWidth;
        layoutParams.height = plvHeight;

        // Compares the pixel height against 36dp converted to pixels. When taken, the icon and
        // flipper match the button height at a 5:6 width ratio, e.g. 30px high gives 25px wide.
        if (plvHeight < DensityUtils.dip2px(context, 36)) {
            ViewGroup.LayoutParams layoutParamsImg = imgVoice
                    .getLayoutParams();
            layoutParamsImg.height = plvHeight;
            layoutParamsImg.width = plvHeight * 5 / 6;
            ViewGroup.LayoutParams layoutParamsVf = vfVoice
                    .getLayoutParams();
            layoutParamsVf.height = layoutParamsImg.height;
            layoutParamsVf.width = layoutParamsImg.width;
        }

        // Vertical padding is 20% of the height, truncated to an int; for example, 36px gives 7px
        // above and below both the icon and the flipper.
        int padding = (int) (plvHeight * 0.2f);
        imgVoice.setPadding(0, padding, 0, padding);
        vfVoice.setPadding(0, padding, 0, padding);

        // The helper is given this view as its CallBack, so onPlay, onStop and onErro arrive here.
        helper = new MediaPlayerHelper(this);

        // Rotates about the icon's centre, one full turn every 1.6 s, repeating linearly until
        // clearAnimation is called. It is used only for the preparing state.
        rotateAnim = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());

        rlVoice.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(soundUrl)) {
                    long now = System.currentTimeMillis();
                    // lastClick is updated only after a tap passes this check, so rejected taps do
                    // not extend the 800 ms window.
                    if ((now - lastClick) < 800)
                        return;

                    if (callback != null) {
                        callback.onViewClick();
                    }

                    lastClick = System.currentTimeMillis();
                    // When the helper reports isRepetition, the shared player is stopped and
                    // released instead of being restarted. Otherwise the preparing icon is shown
                    // first and play runs off the UI thread, and the icon later changes only
                    // through the callbacks.
                    if (helper.isRepetition()) {
                        MediaPlayerHelper.stopAndRelease();
                    } else {
                        startPreparingAnim();
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                helper.play(getContext(), soundUrl);
                            }
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that constructed
     * the view. This lets the callbacks, which may fire from the playback thread, change views
     * safely.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 开始播放
                case 17:
                    startPlayingAnim();
                    break;
                // 停止或出错
                case 34:
                    setDefaultIcon();
                    break;
            }
        }
    };

    /**
     * Clears the rotation before hiding the icon, so the spinning animation does not keep running
     * behind the flipper.
     */
    private void startPlayingAnim() {
        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.INVISIBLE);
        vfVoice.startFlipping();
        vfVoice.setVisibility(View.VISIBLE);
    }

    private void startPreparingAnim() {
        imgVoice.setImageResource(R.drawable.circle_flower);
        imgVoice.startAnimation(rotateAnim);
        vfVoice.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the button to its idle state: the flipper is stopped and hidden, and the static voice
     * icon is shown without animation.
     */
    private void setDefaultIcon() {
        vfVoice.stopFlipping();
        vfVoice.setVisibility(View.INVISIBLE);
        imgVoice.clearAnimation();
        imgVoice.setImageResource(R.drawable.voice3b);
        imgVoice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 正在播放的声音 是该view的声音
        if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl)
                && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
            if (MediaPlayerHelper.isPlaying()) {
                startPlayingAnim();
            } else {
                startPreparingAnim();
            }
            helper.registerCallBack();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the flipper and the rotation while the view is off-screen; the state is rebuilt
        // again in onAttachedToWindow.
        setDefaultIcon();
    }

    public String getTime() {
        return time;
    }

    /**
     * Appends a double-quote mark as a seconds sign. Unlike setTime(long), this leaves the label's
     * visibility unchanged, so a label hidden earlier stays hidden.
     */
    public void setTime(String time) {
        time = time + "\"";
        this.time = time;

        tvTime.setText(time);
    }

    public void setTime(long time) {
        // A negative duration hides the label, and the stored time text keeps its previous value.
        // For example, 12 shows 12" and -1 hides it.
        if (time < 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            String str = time + "\"";
            this.time = str;
            tvTime.setText(str);
        }
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String curMusicUrl) {
        this.soundUrl = curMusicUrl;
    }

    @Override
    public void onPlay() {
        // Each callback only posts a message, so the icon changes in handleMessage rather than on
        // the calling thread.
        handler.sendEmptyMessage(17);
    }

    @Override
    public void onStop() {
        handler.sendEmptyMessage(34);
    }

    @Override
    public void onErro() {
        handler.sendEmptyMessage(34);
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
}
