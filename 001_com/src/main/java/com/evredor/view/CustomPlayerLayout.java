/*
 * A player bar that shows play, previous, next, list and loop buttons, a seek bar and elapsed and
 * total times for a PlayMusicService. Until dataReady supplies the service, every tap flag is off
 * and taps do nothing. After that, each tap checks whether the service is playing this card (the
 * static PlayMusicService.isPlaying flag plus comparePlayingCardBean): if so it drives the playing
 * list, otherwise it moves the card index. While playback runs, a handler message repeats every
 * 200 ms to move the seek bar and elapsed time; stopHandler, playerStop, playerPause or a hidden
 * window stop it. Positions are milliseconds and sound times seconds, so seek progress is their
 * quotient, in thousandths of the track.
 */
package com.evredor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class CustomPlayerLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private TextView tvTimePresent;
    private TextView tvTimeTotal;
    private ImageView imgList;
    private ImageView imgPrevious;
    private ImageView imgPlay;
    private ImageView imgNext;
    private ImageView imgLoop;
    private SeekBar sbSeekBar;
    /**
     * Gates the 200 ms refresh loop: while it is false, a message 100 does nothing and schedules
     * no next tick, which ends the loop.
     */
    private boolean isUpdateSeekButton = false;
    /**
     * Tap gates checked in onClick; previous and next depend on the position in the list, while
     * the other three depend only on whether a service has been set.
     */
    private boolean isPreClickable = false;
    private boolean isNextClickable = false;
    private boolean isListClickable = false;
    private boolean isPlayClickable = false;
    private boolean isLoopClickable = false;

    public static final int MATCH_CARD = 12;
    public static final int MATCH_COURSE = 13;

    private PlayMusicService mService; //播放service

    private NewPlayListDialog mPlayListDialog; //播放列表

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the view.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Refresh tick. Example: a position of 30000 ms in a 60 s sound gives progress
                // 30000 / 60 = 500 and the elapsed text 00:30.
                case 100:
                    if (isUpdateSeekButton) {
                        // A NullPointerException from a missing service or playing bean is
                        // swallowed, so it skips only this update and the next tick is still
                        // queued.
                        try {
                            mService.setShowType(1);
                            if (mService.isPlaying()) {
                                int a = mService.getCurrentPosition();
                                int b = mService.getPlayingBean().getSoundTime();
                                // A sound time of 0 would divide by zero, so the bar is left where
                                // it is.
                                if (b > 0) {
                                    sbSeekBar.setProgress(a / b);
                                }
                                tvTimePresent.setText(formatTime(a / 1000));
                            } else {
                                sbSeekBar.setProgress(0);
                                tvTimePresent.setText(formatTime(0));
                            }
                        } catch (NullPointerException e) {
                        }
                        // Reposting itself keeps the loop alive; clearing isUpdateSeekButton ends
                        // it at the next tick.
                        mHander.sendEmptyMessageDelayed(100, 200);
                    }
                    break;

                // Sent by updateIconsStates, so the flag is cleared through the queue, after any
                // messages already waiting, rather than at once.
                case 200:
                    isUpdateSeekButton = false;
                    break;

                default:
                    break;
            }
        }
    };

    public CustomPlayerLayout(Context context) {
        this(context, null);
    }

    public CustomPlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_custom_player, this);
        tvTimePresent = (TextView) findViewById(R.id.tv_time_present);
        tvTimeTotal = (TextView) findViewById(R.id.tv_time_total);
        sbSeekBar = (SeekBar) findViewById(R.id.sb_seekbar);
        // On tablets each side of the seek bar gets 4 dp plus half the thumb's width of padding,
        // so the thumb stays inside at 0 and at full progress.
        if (KuyuApplication.getIsPad()) {
            //修复pad上圆点溢出的问题
            int pads = DensityUtils.dip2px(context, 4);
            int padding = pads + context.getResources().getDrawable(R.drawable.play_seekbar_thumb).getIntrinsicWidth() / 2;
            sbSeekBar.setPadding(padding, pads, padding, pads);
        }
        imgList = (ImageView) findViewById(R.id.img_list);
        imgPrevious = (ImageView) findViewById(R.id.img_previous);
        imgPlay = (ImageView) findViewById(R.id.img_play);
        imgNext = (ImageView) findViewById(R.id.img_next);
        imgLoop = (ImageView) findViewById(R.id.img_loop);

        imgList.setOnClickListener(this);
        imgPrevious.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        imgLoop.setOnClickListener(this);
        // Taps stay ignored until dataReady supplies the service.
        disableClick();

        // The loop icon follows the stored MusicLoop preference at creation.
        if (KuyuApplication.sp.getBoolean("MusicLoop", false)) {
            imgLoop.setImageResource(R.drawable.img_play_looping);
        } else {
            imgLoop.setImageResource(R.drawable.img_play_loop);
        }
    }

    /**
     * Previous and next are left out because they depend on the index within the list;
     * setPreClickable and setNextClickable set them.
     */
    private void enableClick() {
        isListClickable = true;
        isPlayClickable = true;
        isLoopClickable = true;
    }

    public void disableClick() {
        isPreClickable = false;
        isNextClickable = false;
        isListClickable = false;
        isPlayClickable = false;
        isLoopClickable = false;
        sbSeekBar.setClickable(false);
    }

    /**
     * Binds the service and syncs the bar with it; a null service leaves the view disabled. It can
     * run again, but the play-list dialog is built only once, with the first service given.
     */
    public void dataReady(PlayMusicService service) {
        if (service == null) {
            return;
        }
        mService = service;
        enableClick();
        sbSeekBar.setOnSeekBarChangeListener(seekBarClick);
        // This card is the one being played: show the playing icon, start the refresh loop and
        // enable previous and next from the playing list.
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            imgPlay.setImageResource(R.drawable.img_play_start);
            startSendMessage();
            setPreClickable(mService.getPlayingIndex() > 0);
            setNextClickable(mService.getPlayingList().size() - 1 > mService.getPlayingIndex());
            tvTimeTotal.setText(formatTime(mService.getPlayingBean().getSoundTime()));
        } else {
            // This card is not playing. If it holds a position above 10 ms, show where it stopped;
            // within 100 ms of the end the bar returns to 0. Examples: 59950 ms of a 60 s sound is
            // above 59900, so k is 0, while 15000 / 60 gives 250.
            if (mService.comparePlayingCardBean() && mService.getCurrentPosition() > 10) {
                tvTimePresent.setText(formatTime(mService.getCurrentPosition() / 1000));
                int m = mService.getCurrentPosition();
                int n = mService.getPlayingBean().getSoundTime();
                int k;
                if (m > n * 1000 - 100) {
                    k = 0;
                } else {
                    k = m / n;
                }

                sbSeekBar.setProgress(k);
            } else {
                sbSeekBar.setProgress(0);
                tvTimePresent.setText(formatTime(0));
            }
            // Without playback, previous and next walk the card list; a null card list keeps next
            // disabled.
            setPreClickable(mService.getCardIndex() > 0);
            setNextClickable(mService.getCardList() != null && mService.getCardList().size() - 1 > mService.getCardIndex());
            int totalTime = 0;
            if (mService.getCardBean() != null) {
                totalTime = mService.getCardBean().getSoundTime();
            }
            tvTimeTotal.setText(formatTime(totalTime));
        }

        if (mPlayListDialog == null) {
            mPlayListDialog = new NewPlayListDialog(mContext, mService);
        }

        // The dialog is refreshed only while it is on screen.
        notifyDialogChanged();
    }

    public void notifyDialogChanged() {
        if (mPlayListDialog != null && mPlayListDialog.isShowing()) {
            mPlayListDialog.notifyChange(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_list:
                if (isListClickable) {
                    mPlayListDialog.show();
                }
                break;

            case R.id.img_previous:
                if (isPreClickable) {
                    playPrevious();
                }
                break;

            case R.id.img_play:
                if (isPlayClickable) {
                    playMusic();
                }
                break;

            case R.id.img_next:
                if (isNextClickable) {
                    playNext();
                }
                break;

            case R.id.img_loop:
                if (isLoopClickable) {
                    // The new state is the negation of the stored preference, and the icon is
                    // picked from the old value, so turning looping on shows img_play_looping.
                    boolean isloop = KuyuApplication.sp.getBoolean("MusicLoop", false);
                    mService.setLoop(!isloop);
                    imgLoop.setImageResource(isloop ? R.drawable.img_play_loop : R.drawable.img_play_looping);
                }
                break;
        }
    }

    /**
     * When this card is playing, next goes through the service's playing list. Otherwise only the
     * card index moves and a MusicStopEvent with code 3 is posted on the EventBus.
     */
    private void playNext() {
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            mService.forwardMusic();
        } else {
            mService.setCardIndex(mService.getCardIndex() + 1);
            EventBus.getDefault().post(new MusicStopEvent(3));
        }
    }

    /**
     * Mirror of playNext with the index moving back by one; dataReady enables it only when that
     * index is above 0.
     */
    private void playPrevious() {
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            mService.backMusic();
        } else {
            mService.setCardIndex(mService.getCardIndex() - 1);
            EventBus.getDefault().post(new MusicStopEvent(3));
        }
    }

    /**
     * Three cases: this card is playing, so pause it if the player really plays or stop it
     * otherwise; this card holds a position above 0, so resume it and restart the loop; anything
     * else, so start the card list at the card index.
     */
    public void playMusic() {
        if (mService == null) {
            return;
        }

        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            if (mService.isPlaying()) {
                mService.pause();
            } else {
                mService.stop();
            }
        } else {
            if (mService.comparePlayingCardBean() && mService.getCurrentPosition() > 0) {
                mService.resume();
                LogUtils.b("this is player paused and go on playing");
                imgPlay.setImageResource(R.drawable.img_play_start);
                startSendMessage();
                return;
            }
            // The card list is installed as the playing list before playback starts at the card
            // index, and previous and next are then recomputed against it.
            mService.setPlayingList(mService.getCardList());
            mService.playIndexWithPlayInform(mService.getCardIndex());
            setPreClickable(mService.getPlayingIndex() > 0);
            setNextClickable(mService.getPlayingList().size() - 1 > mService.getPlayingIndex());
            // Only the flag is set here and no tick is sent; the loop runs once message 100 is
            // posted, as updateIconsStates does.
            isUpdateSeekButton = true;
            if (mService.getPlayingBean() != null) {
                tvTimeTotal.setText(formatTime(mService.getPlayingBean().getSoundTime()));
            }
        }
    }

    /**
     * Syncs the play icon and the refresh loop with the service. While this card plays, the first
     * tick comes after 200 ms; otherwise message 200 clears the flag after the messages already
     * queued.
     */
    public void updateIconsStates() {
        if (mService==null||imgPlay==null){
            return;
        }
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            imgPlay.setImageResource(R.drawable.img_play_start);
            isUpdateSeekButton = true;
            mHander.sendEmptyMessageDelayed(100, 200);
        } else {
            imgPlay.setImageResource(R.drawable.img_play_stop);
            mHander.sendEmptyMessage(200);
        }
    }

    /**
     * 格式化时间
     */

    private String formatTime(int time) {
        // Takes whole seconds and pads both parts to two digits, so 125 gives 02:05; minutes are
        // not folded into hours, so 3725 gives 62:05.
        int second = time % 60;
        int minute = time / 60;
        String result;
        result = (
                second > 9
                        ? second + ""
                        : "0" + second);
        String min = (minute > 9
                ? minute + ""
                : "0" + minute);
        result = min + ":" + result;
        return result;
    }

    // 拖动进度条监听
    private SeekBar.OnSeekBarChangeListener seekBarClick = new SeekBar.OnSeekBarChangeListener() {

        // Seeks only when this card is the current one; progress times sound time turns
        // thousandths back into milliseconds, e.g. 500 * 60 = 30000.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mService != null && mService.comparePlayingCardBean()) {
                int progress = seekBar.getProgress();
                // The seek happens when the player is actually playing or the static flag is off;
                // it is skipped when the flag is on but the player is not playing.
                if (mService.isPlaying() || !PlayMusicService.isPlaying) {
                    mService.seekTo(progress * mService.getPlayingBean().getSoundTime());
                }
                // Restarts the refresh loop that onStartTrackingTouch paused.
                if (PlayMusicService.isPlaying) {
                    startSendMessage();
                }
            } else {
                // Dragging while another card is current snaps the bar back to 0.
                sbSeekBar.setProgress(0);
                tvTimePresent.setText(formatTime(0));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (mService != null && mService.comparePlayingCardBean()) {
                // Pausing the loop keeps the 200 ms tick from moving the thumb while the user
                // drags it.
                isUpdateSeekButton = false;
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

            // Updates the elapsed label for drags and ticks alike: sound time times progress over
            // 1000 gives seconds, e.g. 60 * 500 / 1000 = 30.
            if (mService != null && (PlayMusicService.isPlaying || mService.comparePlayingCardBean())) {
                //列表播放状态下或者专辑播放中切换专辑滑动进度条
                if (mService.getPlayingBean() == null) {
                    return;
                }
                int n = mService.getPlayingBean().getSoundTime();
                tvTimePresent.setText(formatTime(n * progress / 1000));
            }
        }
    };

    /**
     * Sets the flag and sends one tick at once, which then repeats itself.
     */
    private void startSendMessage() {
        isUpdateSeekButton = true;
        mHander.sendEmptyMessage(100);
    }

    /**
     * Each setter keeps the tap flag and the arrow icon, blue or gray, in step.
     */
    private void setNextClickable(boolean enable) {
        isNextClickable = enable;
        imgNext.setImageResource(enable ? R.drawable.img_play_right_blue : R.drawable.img_play_right_gray);
    }

    private void setPreClickable(boolean enable) {
        isPreClickable = enable;
        imgPrevious.setImageResource(enable ? R.drawable.img_play_left_blue : R.drawable.img_play_left_gray);
    }

    /**
     * Clears the flag and every queued message, so no tick survives.
     */
    public void stopHandler() {
        if (mHander != null) {
            isUpdateSeekButton = false;
            mHander.removeCallbacksAndMessages(null);
        }
    }

    public void resumeHandler() {
        // Restarts the loop only while this card is being played.
        if (mService != null && PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            if (mHander != null) {
                isUpdateSeekButton = true;
                mHander.sendEmptyMessage(100);
            }
        }
    }

    /**
     * Stop also resets the bar and elapsed time to 0, while playerPause leaves them where they
     * are.
     */
    public void playerStop() {
        notifyDialogChanged();
        imgPlay.setImageResource(R.drawable.img_play_stop);
        sbSeekBar.setProgress(0);
        tvTimePresent.setText(formatTime(0));
        stopHandler();
    }

    public void playerPause() {
        notifyDialogChanged();
        if (imgPlay != null) {
            imgPlay.setImageResource(R.drawable.img_play_stop);
        }
        stopHandler();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A hidden window stops the tick; a visible one resumes it only if this card is playing.
        if (visibility == VISIBLE) {
            resumeHandler();
        } else {
            stopHandler();
        }
    }
}
