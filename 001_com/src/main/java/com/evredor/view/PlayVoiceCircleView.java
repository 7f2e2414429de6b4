/*
 * Shows a round voice button that plays the audio at soundUrl through a MediaPlayerHelper. It
 * switches among three looks: a static icon, a spinning loading image after a click, and a
 * flipping animation once the helper reports playback. A click starts the loading look and calls
 * helper.play on a new thread. The helper's onPlay, onStop and onErro callbacks post messages 17
 * and 34 to a Handler, which switches the look on the handler's thread. Attaching restores the
 * look when MediaPlayerHelper.mPlayingUrl matches this view's URL, and detaching resets it.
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
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MediaPlayerHelper;

public class PlayVoiceCircleView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private ImageView imgVoice;
    private ViewFlipper vfVoice;
    private View rlVoice;
    /**
     * Empty by default, which makes clicks do nothing until setSoundUrl is called.
     */
    private String soundUrl = "";

    private MediaPlayerHelper helper;
    private RotateAnimation rotateAnim;

    private static final long MIN_CLICK_CYCLE = 800l;
    /**
     * Static, so the 800 ms click guard is shared by every instance: an accepted click on any view
     * blocks clicks on all of them for that time.
     */
    private static long lastClick = 0;
    private PlayVoiceCallback callback;

    /**
     * 用来处理动画的更新情况
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Built with no Looper, the Handler runs on the thread that created the view, so
            // callbacks fired from the playback thread change the views there; 17 shows the
            // playing look and 34 the default icon.
            switch (msg.what) {
                case 17:
                    startPlayingAnim();
                    break;
                case 34:
                    setDefaultIcon();
                    break;
                default:
                    break;
            }
        }
    };

    public PlayVoiceCircleView(Context context) {
        this(context, null);
    }

    public PlayVoiceCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVoiceCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Index 1 is the button size, default 36 dp, and index 0 the circle color used to tint the
        // background.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlvCircleStyle);
        // 获取控件的宽度和背景色
        int viewSize = (int) array.getDimension(1,
                DensityUtils.dip2px(context, 36));
        int ovalColor = array.getColor(0, 0xff478ffb);
        array.recycle();

        View root = LayoutInflater.from(context).inflate(R.layout.voice_circle_layout, this);
        imgVoice = root.findViewById(R.id.img_voice);
        vfVoice = root.findViewById(R.id.vf_voice);
        rlVoice = root.findViewById(R.id.rl_voice);
        // 背景色利用colorFilter来着色
        rlVoice.getBackground().setColorFilter(ovalColor, PorterDuff.Mode.SRC_IN);
        // The circle container always takes the exact square size.
        ViewGroup.LayoutParams rlParams = rlVoice.getLayoutParams();
        rlParams.width = viewSize;
        rlParams.height = viewSize;
        // Only buttons smaller than 36 dp shrink the image and flipper to the same size; larger
        // ones keep their layout sizes inside the bigger circle.
        if (viewSize < DensityUtils.dip2px(context, 36)) {
            ViewGroup.LayoutParams inParams = imgVoice.getLayoutParams();
            inParams.height = viewSize;
            inParams.width = viewSize;
            ViewGroup.LayoutParams inParammsNew = vfVoice.getLayoutParams();
            inParammsNew.height = inParams.height;
            inParammsNew.width = inParams.width;
        }
        // Top and bottom padding is 20% of the size; for example, 90 px gives 18 px each.
        int defI = (int) (viewSize * 0.2f);
        imgVoice.setPadding(0, defI, 0, defI);
        vfVoice.setPadding(0, defI, 0, defI);
        helper = new MediaPlayerHelper(this);
        // One full turn about its own center every 1600 ms, repeating without end; the linear
        // interpolator keeps the speed even.
        rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1600);
        rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        // 在这里播放获取过来的音频并且动画效果启动
        root.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(soundUrl)) {
                    return;
                }

                // Clicks within 800 ms of the last accepted one, on any instance, are dropped
                // before the callback runs.
                long currentTime = System.currentTimeMillis();
                // 双击屏蔽
                if (currentTime - lastClick < MIN_CLICK_CYCLE) {
                    return;
                }
                if(callback != null){
                    callback.onViewClick();
                }
                // Only accepted clicks reset the timer, so taps every 500 ms pass at 0 ms, 1000 ms
                // and so on.
                lastClick = System.currentTimeMillis();
                // When isRepetition() is true, the static stopAndRelease is called instead of
                // playing; otherwise the loading look starts first and play runs off the calling
                // thread.
                if (helper.isRepetition()) {
                    MediaPlayerHelper.stopAndRelease();
                } else {
                    startPreparingAnim();
                    // 在子线程加载音频
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            helper.play(getContext(), soundUrl);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 播放声音的动画
     */
    private void startPlayingAnim() {
        // clearAnimation stops the loading spin before the image is hidden.
        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.INVISIBLE);
        vfVoice.startFlipping();
        vfVoice.setVisibility(View.VISIBLE);
    }

    /**
     * 点击的时候loading动画的启动
     */
    private void startPreparingAnim() {
        // Switches to the loading image and spins it, and hides the flipper.
        imgVoice.setImageResource(R.drawable.circle_flower);
        imgVoice.startAnimation(rotateAnim);
        vfVoice.setVisibility(View.INVISIBLE);
    }

    /**
     * 在没有播放的时候显示一个图标
     */
    private void setDefaultIcon() {
        // Stops both animations, so only the static icon shows and nothing keeps running.
        vfVoice.stopFlipping();
        vfVoice.setVisibility(View.INVISIBLE);
        imgVoice.clearAnimation();
        imgVoice.setImageResource(R.drawable.voice3b);
        imgVoice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 若当前正在播放的就是该View的音频，则恢复对应的动画
        if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) && MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
            // A matching URL means the shared player holds this view's audio, and isPlaying picks
            // the flipping or the loading look.
            if (MediaPlayerHelper.isPlaying()) {
                startPlayingAnim();
            } else {
                startPreparingAnim();
            }
            // Called only when this view's URL is the one playing.
            helper.registerCallBack();
        } else {
            setDefaultIcon();
        }
    }

    /**
     * 关闭动画
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the look is reset here; no playback call is made.
        setDefaultIcon();
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    @Override
    public void onPlay() {
        // Callbacks may come from the playback thread, so they only post messages and leave view
        // changes to the handler.
        handler.sendEmptyMessage(17);
    }

    @Override
    public void onStop() {
        handler.sendEmptyMessage(34);
    }

    @Override
    public void onErro() {
        // An error shows the default icon, the same as a normal stop.
        handler.sendEmptyMessage(34);
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Notified on each accepted click with a non-empty URL, before playback starts or stops.
     */
    public interface PlayVoiceCallback{
        void onViewClick();
    }
}
