/*
 * A music control bar that drives a PlayMusicService: play/pause, previous/next, a loop toggle, a
 * playlist dialog and a seek bar with time labels. The buttons ignore taps until dataReady hands
 * it a service. After that, each action first checks whether the service is currently playing this
 * screen's card item (static isPlaying plus comparePlayingCardBean). If so it works on the
 * service's playing list; if not, it works on the card list and card index, posting a
 * MusicStopEvent when the card changes. Progress is polled by a self-rescheduling Handler message
 * every 200 ms while isUpdateSeekButton is true. Window visibility, playerStop and playerPause
 * stop or restart that loop.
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

/**
 * 播放布局
 *
 */
public class PlayerLayout extends LinearLayout implements View.OnClickListener {
    public static final int MATCH_CARD = 12;
    public static final int MATCH_COURSE = 13;

    private Context mContext;
    private PlayMusicService mService;

    private NewPlayListDialog mPlayListDialog;

    private TextView tvTimePresent;
    private TextView tvTimeTotal;
    private SeekBar sbSeekBar;
    private ImageView imgList;
    private ImageView imgPrevious;
    private ImageView imgPlay;
    private ImageView imgNext;
    private ImageView imgLoop;
    private OnPlayProgressListener onPlayProgressListener;

    private final String mTag = "PlayerLayout ";

    /**
     * Controls the polling loop: when it is false, the next message 100 does nothing and does not
     * reschedule, so the loop ends on its own.
     */
    private boolean isUpdateSeekButton = false;
    /**
     * These flags guard the buttons in onClick. They start false, and disableClick in the
     * constructor keeps all taps ignored until dataReady runs.
     */
    private boolean isPreClickable = false;
    private boolean isNextClickable = false;
    private boolean isListClickable = false;
    private boolean isPlayClickable = false;
    private boolean isLoopClickable = false;

    public PlayerLayout(Context context) {
        this(context, null);
    }

    public PlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.layout_custom_player,
                this, true);

        tvTimePresent = (TextView) findViewById(R.id.tv_time_present);
        tvTimeTotal = (TextView) findViewById(R.id.tv_time_total);
        sbSeekBar = (SeekBar) findViewById(R.id.sb_seekbar);

        if (KuyuApplication.getIsPad()) {
            //水平内边距为thumb宽度的一半加上竖直内边距
            int seekbar_padding_vertical = DensityUtils.dip2px(context, 4);
            // On pads, the horizontal padding is half the thumb's width plus the 4dp vertical
            // padding. For example, a 40px thumb with 4dp equal to 8px gives 28px on each side, so
            // the thumb is not clipped at the ends.
            int seekbar_padding_horizon = context.getResources().getDrawable(R.drawable.play_seekbar_thumb).getIntrinsicWidth() / 2
                    + seekbar_padding_vertical;
            sbSeekBar.setPadding(seekbar_padding_horizon, seekbar_padding_vertical, seekbar_padding_horizon, seekbar_padding_vertical);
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

        disableClick();
        // The loop icon is initialised from the shared "MusicLoop" preference, the same value the
        // loop button reads when it toggles.
        if (KuyuApplication.sp.getBoolean("MusicLoop", false)) {
            imgLoop.setImageResource(R.drawable.img_play_looping);
        } else {
            imgLoop.setImageResource(R.drawable.img_play_loop);
        }
    }

    /**
     * Next and previous are left out on purpose; setNextClickable and setPreClickable set them
     * from the list position and also swap their icons.
     */
    private void enableClick() {
        isListClickable = true;
        isPlayClickable = true;
        isLoopClickable = true;
    }

    /**
     * Clears every click flag and makes the seek bar non-clickable, but leaves the icons as they
     * are.
     */
    public void disableClick() {
        isNextClickable = false;
        isPreClickable = false;
        isListClickable = false;
        isPlayClickable = false;
        isLoopClickable = false;
        sbSeekBar.setClickable(false);
    }

    public void dataReady(PlayMusicService service) {
        // A null service is ignored, so the controls stay disabled.
        if (service == null) {
            return;
        }
        mService = service;
        enableClick();
        sbSeekBar.setOnSeekBarChangeListener(seekBarClick);

        int soundTime = 0;
        int curPosition = 0;

        // This card's item is playing: the play icon is shown, polling starts, and previous/next
        // follow the playing list. For example, index 0 of a 3-item list disables previous and
        // enables next, since 2 > 0.
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            imgPlay.setImageResource(R.drawable.img_play_start);
            startSendMessage();
            setPreClickable(mService.getPlayingIndex() > 0);
            setNextClickable(mService.getPlayingList().size() - 1 > mService.getPlayingIndex());
            soundTime = mService.getPlayingBean().getSoundTime();
            tvTimeTotal.setText(formatTime(soundTime));
        }
        //not PlayingState
        else {
            // Paused on this card past 10 ms: a position within 100 ms of the end is treated as
            // finished and reset to 0. Otherwise milliseconds are divided by seconds to give
            // thousandths of the track; for example, 30000 ms of a 60 s track gives 500.
            if (mService.comparePlayingCardBean() && mService.getCurrentPosition() > 10) {
                curPosition = mService.getCurrentPosition();
                soundTime = mService.getPlayingBean().getSoundTime();
                if (curPosition > soundTime * 1000 - 100)
                    curPosition = 0;
                else {
                    curPosition = curPosition / soundTime;
                }
                // The second argument turns the scaled progress back into the position in seconds.
                setProgress(curPosition, curPosition * soundTime / 1000);
            } else {
                setProgress(0, 0);
            }

            // Not playing this card, so previous/next follow the card list and card index; a null
            // card list disables next.
            setPreClickable(mService.getCardIndex() > 0);
            setNextClickable(mService.getCardList() != null
                    && mService.getCardList().size() - 1 > mService.getCardIndex());
            soundTime = mService.getCardBean() != null
                    ? mService.getCardBean().getSoundTime() : 0;
            tvTimeTotal.setText(formatTime(soundTime));
        }
        // The dialog is created once and reused. Because enableClick runs in the same call, the
        // list button never fires before the dialog exists.
        if (mPlayListDialog == null)
            mPlayListDialog = new NewPlayListDialog(mContext, mService);
        notifyDialogChanged();
    }

    private void setProgress(int curPosition, int time) {
        sbSeekBar.setProgress(curPosition);
        tvTimePresent.setText(formatTime(time));
    }

    /**
     * Does nothing unless the dialog is showing.
     */
    public void notifyDialogChanged() {
        if (null != mPlayListDialog && mPlayListDialog.isShowing()) {
            mPlayListDialog.notifyChange(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 列表
            case R.id.img_list:
                if (isListClickable) {
                    mPlayListDialog.show();
                }
                break;
            // 循环播放
            case R.id.img_loop:
                if (isLoopClickable) {
                    // The icon is chosen from the value before the toggle, so it ends up showing
                    // the new state.
                    boolean isLoop = KuyuApplication.sp.getBoolean("MusicLoop", false);
                    mService.setLoop(!isLoop);
                    imgLoop.setImageResource(isLoop ? R.drawable.img_play_loop : R.drawable.img_play_looping);
                }
                break;
            // 下一曲
            case R.id.img_next:
                if (isNextClickable) {
                    playNext();
                }
                break;
            // 播放
            case R.id.img_play:
                if (isPlayClickable) {
                    playMusic();
                }
                break;
            // 上一曲
            case R.id.img_previous:
                if (isPreClickable) {
                    playPrevious();
                }
                break;
            default:
                break;
        }
    }

    private void playNext() {
        // While this card is playing, next/previous move through the service's playing list.
        // Otherwise only the card index changes and a MusicStopEvent is posted for whoever listens
        // on EventBus.
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            mService.forwardMusic();
        } else {
            mService.setCardIndex(mService.getCardIndex() + 1);
            EventBus.getDefault().post(new MusicStopEvent(3));
        }
    }

    private void playPrevious() {
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            mService.backMusic();
        } else {
            mService.setCardIndex(mService.getCardIndex() - 1);
            EventBus.getDefault().post(new MusicStopEvent(3));
        }
    }

    public void playMusic() {
        if (mService == null) {
            return;
        }
        // 说明正在播放此歌曲
        if (PlayMusicService.isPlaying && mService.comparePlayingCardBean()) {
            // 此时是播放状态
            if (mService.isPlaying()) {
                mService.pause();
            } else {
                mService.stop();
            }
        } else {
            // 此时是暂停状态  且没有换歌曲 继续播放
            if (mService.comparePlayingCardBean() && mService.getCurrentPosition() > 0) {
                mService.resume();
                LogUtils.b("this is player paused and go on playing");
                imgPlay.setImageResource(R.drawable.img_play_start);
                startSendMessage();
                return;
            }
            //重新设定播放队列
            mService.setPlayingList(mService.getCardList());
            mService.playIndexWithPlayInform(mService.getCardIndex());
            setPreClickable(mService.getPlayingIndex() > 0);
            setNextClickable(mService.getPlayingList().size() - 1 > mService.getPlayingIndex());
            // Only sets the flag; nothing posts message 100 here, so ticking starts later, for
            // example when updateIconsStates sends it.
            isUpdateSeekButton = true;
            if (null != mService.getPlayingBean())
                tvTimeTotal.setText(formatTime(mService.getPlayingBean().getSoundTime()));
        }
    }

    public void updateIconsStates() {
        if (mService == null || imgPlay == null) {
            return;
        }
        // Playing: the loop starts after a 200 ms delay. Otherwise message 200 clears the flag, so
        // any pending tick stops without rescheduling.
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
     * Formats seconds as mm:ss with zero-padding. Minutes are not wrapped at 60, so 125 gives
     * "02:05" and 3725 gives "62:05".
     */
    private String formatTime(int second) {
        int seconds = second % 60;	//秒数

        int minutes = second / 60;
        String secondStr = seconds > 9 ? "" + seconds : "0" + seconds;
        String minuteStr = minutes > 9 ? "" + minutes : "0" + minutes;
        return minuteStr + ":" + secondStr;
    }

    /**
     * Sends the first tick immediately; each tick then schedules the next one itself.
     */
    private void startSendMessage() {
        isUpdateSeekButton = true;
        mHander.sendEmptyMessage(100);
    }

    //更新进度条，设置播放按钮状态
    private Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (isUpdateSeekButton) {
                        try {
                            // Each tick sets the service's show type to 0 and converts
                            // milliseconds divided by seconds into thousandths. For example, 45000
                            // ms of a 90 s track gives progress 500 and the label 00:45. A
                            // NullPointerException from the service is caught so the loop keeps
                            // rescheduling.
                            mService.setShowType(0);
                            if (mService.isPlaying()) {
                                int curPosition = mService.getCurrentPosition();
                                int totalTime = mService.getPlayingBean().getSoundTime();
                                if (totalTime > 0) {
                                    setProgress(curPosition / totalTime, curPosition / 1000);
                                }
                            } else {
                                setProgress(0, 0);
                            }
                        } catch (NullPointerException e) {
                        }
                        mHander.sendEmptyMessageDelayed(100, 200);
                    }
                    break;
                case 200:
                    // Stops the loop by clearing the flag; the already-scheduled tick still runs
                    // but exits without reposting.
                    isUpdateSeekButton = false;
                    break;
            }
        }
    };

    /**
     * Receives the position in seconds computed in onProgressChanged, not the raw seek bar
     * progress.
     */
    public static interface OnPlayProgressListener {
        void progress(int progress);
    }

    public void setOnPlayProgressListener(OnPlayProgressListener progressListener) {
        onPlayProgressListener = progressListener;
    }


    private SeekBar.OnSeekBarChangeListener seekBarClick = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // 是服务里的正在播放或是当前播放歌曲在播放
            if (mService != null && (PlayMusicService.isPlaying || mService.comparePlayingCardBean())) {
                if (mService.getPlayingBean() == null)
                    return;
                int totalTime = mService.getPlayingBean().getSoundTime();
                int curPosition = totalTime * progress / 1000;
                tvTimePresent.setText(formatTime(curPosition));
                if (onPlayProgressListener != null)
                    onPlayProgressListener.progress(curPosition);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Pauses polling during a drag so the ticks do not move the thumb under the user's
            // finger.
            if (mService != null && mService.comparePlayingCardBean()) {
                isUpdateSeekButton = false;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mService != null && mService.comparePlayingCardBean()) {
                int progress = seekBar.getProgress();
                if (mService.isPlaying() || !PlayMusicService.isPlaying) {
                    // Thousandths times seconds gives milliseconds; for example, progress 500 of a
                    // 60 s track seeks to 30000. Polling restarts only if the static isPlaying
                    // flag is set.
                    mService.seekTo(progress * mService.getPlayingBean().getSoundTime());
                }
                if (PlayMusicService.isPlaying)
                    startSendMessage();
            } else {
                // The drag ended on a card that is not the playing item, so the bar snaps back to
                // the start.
                setProgress(0, 0);
            }
        }
    };

    /**
     * Keeps the flag and the blue or gray icon in step; setPreClickable does the same for
     * previous.
     */
    private void setNextClickable(boolean isClickable) {
        isNextClickable = isClickable;
        imgNext.setImageResource(isNextClickable ? R.drawable.img_play_right_blue : R.drawable.img_play_right_gray);
    }

    private void setPreClickable(boolean isClickable) {
        isPreClickable = isClickable;
        imgPrevious.setImageResource(isPreClickable ? R.drawable.img_play_left_blue : R.drawable.img_play_left_gray);
    }

    public void stopHandler() {
        if (mHander != null) {
            isUpdateSeekButton = false;
            // Removing all messages also drops any pending message 200 along with the queued
            // ticks.
            mHander.removeCallbacksAndMessages(null);
        }
    }

    public void resumeHandler() {
        // Restarts polling only when this card's item is actually playing.
        if (mService != null && PlayMusicService.isPlaying && mService.comparePlayingCardBean() && mHander != null) {
            isUpdateSeekButton = true;
            mHander.sendEmptyMessage(100);
        }
    }

    /**
     * Unlike playerPause, this also resets the seek bar and the elapsed time to zero.
     */
    public void playerStop() {
        notifyDialogChanged();
        imgPlay.setImageResource(R.drawable.img_play_stop);
        setProgress(0, 0);
        stopHandler();
    }

    public void playerPause() {
        notifyDialogChanged();
        if (imgPlay != null)
            imgPlay.setImageResource(R.drawable.img_play_stop);
        stopHandler();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Polling runs only while the window is visible, which keeps the 200 ms loop from running
        // in the background.
        if (visibility == VISIBLE)
            resumeHandler();
        else
            stopHandler();
    }

}
