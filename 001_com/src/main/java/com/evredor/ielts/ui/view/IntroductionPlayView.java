/*
 * A play row with an icon, a title and a content text that plays one audio URL through
 * AudioPlayUtils and animates the icon during playback. Taps on any of the four views call play
 * with the stored soundUrl. play rejects the tap when offline, when the URL is empty, or within a
 * 600 ms debounce; otherwise it starts or releases the shared player. The AudioPlayUtils callbacks
 * drive the icon animation on the UI thread and notify an optional onRecordListener. The title can
 * be plain text or a spanned string built from a sentence, its translation and the current user's
 * last language code.
 */
package com.evredor.ielts.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class IntroductionPlayView extends LinearLayout implements AudioPlayUtils.CallBack{
    private ImageView imgPlay;
    private TextView tvPlay;
    private TextView tvContent;
    private AudioPlayUtils helper;
    private AnimationDrawable animationDrawable;
    private String soundUrl;
    /**
     * Static within this class, so one 600 ms window covers every IntroductionPlayView instance.
     * It is separate from the lastClick of other classes.
     */
    private static long lastClick;

    public IntroductionPlayView(Context context) {
        this(context,null);
    }

    public IntroductionPlayView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntroductionPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_introduction_play_view, this);

        imgPlay = (ImageView) mView.findViewById(R.id.img_play);
        // 0xffffffff is opaque white, and SRC_IN recolours every visible pixel of the icon to it.
        imgPlay.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);

        tvPlay = (TextView) findViewById(R.id.tv_play);
        // Scrolling movement lets long titles and content scroll inside their bounds; both texts
        // still start playback when tapped.
        tvPlay.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        CommonBindingAdapter.setTypefaceBold115Or55(tvContent, 55);

        helper = new AudioPlayUtils(this);
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);

        // All four targets read soundUrl at tap time, so a tap anywhere in the row behaves the
        // same.
        mView.setOnClickListener(v -> play(soundUrl));
        imgPlay.setOnClickListener(v -> play(soundUrl));
        tvPlay.setOnClickListener(v -> play(soundUrl));
        tvContent.setOnClickListener(v -> play(soundUrl));
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void setTitle(String sentence, String translation){
        // The spans come from LanguageEvaluatingUtil.getIatResult for the user's last language
        // code, so KuyuApplication.getUser_2() must return a user. SPANNABLE keeps the result as a
        // spannable buffer in the TextView.
        SpannableString spannableString = LanguageEvaluatingUtil.getStudyChatSpanString(
                LanguageEvaluatingUtil.getIatResult(
                        KuyuApplication.getUser_2().getLastLanCode(), sentence, translation));
        tvPlay.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Plain variant: replaces any spanned title with unstyled text.
     */
    public void setTitle(String sentence){
        tvPlay.setText(sentence);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void play(String url) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A tap rejected by any check leaves lastClick unchanged. For example, taps at 1000, 1400
        // and 1650 ms play at 1000, drop the 1400 tap (400 ms apart) and accept the 1650 tap (650
        // ms apart).
        long now = System.currentTimeMillis();
        if (now - lastClick < 600){
            return;
        }
        lastClick = now;
        // If helper.isRepetition() is true, the static player is released rather than started
        // again.
        if (helper.isRepetition()){
            AudioPlayUtils.releasePlayer();
        } else {
            helper.play(getContext(), url);
        }
    }

    private void startPlaying() {
        if(animationDrawable!=null){
            animationDrawable.start();
        }
    }

    private void resetApngDrawable1() {
        if(animationDrawable!=null){
            // Rewinding to frame 0 before stopping restores the idle icon.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    private void setDefaultIcon() {
        // The idle-icon reset used by the attach and detach handlers.
        resetApngDrawable1();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the animation only if the shared player is playing this view's own URL; another
        // view's playback leaves this icon idle.
        if (helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)) {
            startPlaying();
        } else {
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The reset is wrapped so that an exception while detaching is printed instead of
        // propagated.
        try {
            setDefaultIcon();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted to the UI thread so the drawable and the listener run there whatever the calling
        // thread.
        post(() -> {
            startPlaying();
            if (onRecordListener != null) {
                onRecordListener.onAudioStart();
            }
        });
    }

    @Override
    public void onStop() {
        post(() -> {
            if (animationDrawable != null) {
                resetApngDrawable1();
            }
            if (onRecordListener != null) {
                onRecordListener.onAudioStop();
            }
        });
    }

    @Override
    public void onErro() {
        post(() -> {
            if (animationDrawable != null) {
                resetApngDrawable1();
            }
            if (onRecordListener != null) {
                onRecordListener.onAudioError();
            }
        });
    }

    /**
     * Optional; each callback checks it for null before forwarding.
     */
    private onRecordListener onRecordListener;

    public interface onRecordListener {
        void onAudioStart();
        void onAudioStop();
        void onAudioError();
    }

    public void setOnRecordListener(IntroductionPlayView.onRecordListener mOnRecordListener) {
        onRecordListener = mOnRecordListener;
    }
}
