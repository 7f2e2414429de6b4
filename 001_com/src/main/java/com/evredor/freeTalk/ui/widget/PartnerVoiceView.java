/*
 * A tappable voice bubble: taps on the root, the label or the icon all call play with the stored
 * soundUrl. play hands the URL to a per-view AudioPlayUtils helper, which has this view registered
 * as its CallBack. The helper reports onPlay, onStop and onErro, and each one posts a UI-thread
 * update that either starts the frame animation or rewinds it to its first frame. Attach and
 * detach re-sync the animation with the player, so a re-shown view animates only while the player
 * is playing this view's own URL.
 */
package com.evredor.freeTalk.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class PartnerVoiceView extends LinearLayout implements AudioPlayUtils.CallBack{
    /**
     * Static, so every instance of this class shares the 600 ms debounce in play: a tap on one
     * bubble blocks taps on any other bubble for that window.
     */
    private static long lastClick;
    private ImageView imgPlay;
    private TextView tvPlay;
    private AudioPlayUtils helper;
    /**
     * Loaded in the constructor from an animation-list resource and installed on imgPlay; the cast
     * fails if that resource is not an AnimationDrawable.
     */
    private AnimationDrawable animationDrawable;
    /**
     * The click listeners read this field at click time, so it can be set after construction;
     * onAttachedToWindow also compares it with the player's URL.
     */
    private String soundUrl;

    public PartnerVoiceView(Context context) {
        this(context, null);
    }

    public PartnerVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartnerVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_partner_voice, this);
        imgPlay = view.findViewById(R.id.img_play);
        tvPlay = findViewById(R.id.tv_play);
        CommonBindingAdapter.setTypefaceBold115Or55(tvPlay, 65);
        helper = new AudioPlayUtils(this);
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        imgPlay.setImageDrawable(animationDrawable);

        // Root, label and icon each get a listener because a child with its own click listener
        // consumes the tap; all three play the current soundUrl.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        tvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(soundUrl);
            }
        });
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void setText(String language, String text) {
        // Passes the current user's last language code, the given language and the text to
        // getIatResult, then renders the span built from that result; BufferType.SPANNABLE keeps
        // the spans.
        SpannableString studyChatSpanString = LanguageEvaluatingUtil.getStudyChatSpanString(LanguageEvaluatingUtil.getIatResult(KuyuApplication.getUser_2().getLastLanCode(), language, text));
        tvPlay.setText(studyChatSpanString, TextView.BufferType.SPANNABLE);
    }

    public void setText(String text) {
        // The cast needs tvPlay's parent to be a LinearLayout; the 5 dp left margin is written
        // into the existing params object.
        LayoutParams layoutParams = (LayoutParams) tvPlay.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 5);
        tvPlay.setText(text);
    }

    public void play(String url){
        // The network check comes first, so an offline tap shows the toast even for an empty URL
        // and does not use up the debounce window.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getContext().getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: with lastClick at 1000 ms, a tap at 1400 ms gives 400 < 600 and is dropped;
            // a tap at 1700 ms passes and sets lastClick to 1700.
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            }
            lastClick = System.currentTimeMillis();
            // When the helper reports isRepetition, the tap calls the static releasePlayer instead
            // of playing, so the same tap can stop audio rather than start it.
            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(getContext(), url);
            }
        }
    }

    private void startPlaying() {
        if(null != animationDrawable){
            animationDrawable.start();
        }
    }

    private void resetApngDrawable1() {
        if (null != animationDrawable) {
            // Frame 0 is selected before stopping because stop keeps whatever frame is current;
            // the idle frame is left showing.
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
        }
    }

    private void setDefaultIcon(){
        resetApngDrawable1();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Animates only if all three hold: the helper's isRepetition, the player is playing, and
        // the player's URL equals soundUrl (TextUtils.equals treats two nulls as equal).
        if(helper.isRepetition() && AudioPlayUtils.isPlaying() && TextUtils.equals(AudioPlayUtils.getPlayUrl(), soundUrl)){
            startPlaying();
        } else{
            setDefaultIcon();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Exceptions from the reset are caught and printed, so detaching never throws from here.
        try {
            setDefaultIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlay() {
        // Posted so the drawable change runs on the UI thread, whatever thread the helper calls
        // back on.
        post(new Runnable() {
            @Override
            public void run() {
                startPlaying();
            }
        });
    }

    @Override
    public void onStop() {
        post(new Runnable() {
            @Override
            public void run() {
                if (null != animationDrawable) {
                    resetApngDrawable1();
                }
            }
        });
    }

    @Override
    public void onErro() {
        post(new Runnable() {
            @Override
            public void run() {
                if (null != animationDrawable) {
                    resetApngDrawable1();
                }
            }
        });
    }
}
