/*
 * Plays a list of audio items with a single MediaPlayer, and streams each URL through the
 * HttpProxyCacheServer so the audio is cached while it plays. Commands come either through
 * onStartCommand intents, which carry a list and one of the FLAG_* values, or through direct calls
 * on the instance that ServiceBinder hands to bound clients. start() creates or resets the player,
 * and changeMusic() then sets the proxied source and prepares it asynchronously; playback begins
 * with audio focus once the player is prepared. When an item completes, playback moves on through
 * playingList, or reloads the same item when looping is set, while cardIndex follows playingIndex
 * only when both point at the same bean. Changes are posted on EventBus as MusicStopEvent codes (0
 * paused, stopped or failed, 1 resumed, 2 item changed), and MusicCompleteEvent is posted when the
 * end of the list is reached.
 */
package com.evredor.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.MediaController;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.PlayListBean;
import com.evredor.bean.event.MusicCompleteEvent;
import com.evredor.bean.event.MusicPlayerEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayMusicService extends Service implements MediaController.MediaPlayerControl,
        MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener {
    //开始
    public final static int FLAG_START = 0;
    //停止
    public final static int FLAG_STOP = 1;
    //暂停
    public final static int FLAG_PAUSE = 2;
    //继续
    public final static int FLAG_RESUME = 3;
    //设置本地加载标识
    boolean isInit = true;
    /**
     * Returned by onBind, so bound clients can reach this instance through getService.
     */
    private final IBinder mBinder = new ServiceBinder();
    /**
     * Null until start() calls create(). It goes back to null after stop(), after a player error
     * and in onDestroy, so each accessor below checks for null first.
     */
    MediaPlayer mPlayer;
    //记录是否正在播放
    public static boolean isPlaying = false;
    //记录是否一直开启重复播放
    private boolean looping;
    //记录缓存百分比
    private int mBuffer = 0;
    //记录本地缓存视频
    private HttpProxyCacheServer proxy;
    //记录程序是否运行
    public static boolean isRunning = false;
    //记录播放状态（开始，暂停，继续，停止）
    private int flag = 0;
    //记录当前播放音频
    private String videoUrl;
    //记录播放列表
    private List<PlayListBean> playingList;
    //记录列表播放索引
    private int playingIndex;
    //记录视频播放索引
    private int mPlayingIndex;
    //记录音频播放索引
    private int cardIndex;
    //记录卡片列表数据
    private List<PlayListBean> cardList;
    //记录播放当前usre
    private User mUser;
    //记录配置文件
    private SharedPreferences sp;
    private AudioManager mgr;
    /**
     * True only when a focus loss paused playback that was running, so that regaining focus
     * resumes it.
     */
    private boolean isFocus = false;
    //记录mv是1还是音频为0
    private static int showType;

    public PlayMusicService() {
        // This is the only assignment of playingList, so intents and setPlayingList copy into the
        // same list object, and getPlayingList returns it live.
        playingList = new ArrayList<PlayListBean>();
    }

    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        proxy = KuyuApplication.getProxy();
        sp = KuyuApplication.sp;
        // Restores the loop choice that setLoop persisted; sp must already be set up by the
        // application.
        looping = sp.getBoolean("MusicLoop", false);

        isRunning = true;
        mUser = KuyuApplication.getUser_2();
        //注册音频散失的广播
        registerHeadsetPlugReceiver();
        // Needed because this class has a @Subscribe method; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cleared on every command, so a FLAG_START intent with no list has no URL and does
        // nothing.
        videoUrl = "";

        if (intent != null) {
            // A list in the intent replaces the contents of playingList and restarts from the
            // first item; cardList is left as it was.
            ArrayList<PlayListBean> list = intent.getParcelableArrayListExtra("list");

            if (list != null) {
                playingList.clear();
                playingList.addAll(list);
                playingIndex = 0;
                if (playingList != null && playingList.size() > 0) {
                    videoUrl = playingList.get(0).getSoundUrl();
                }
            }
            // The flag defaults to FLAG_START, so an intent that carries only a list starts
            // playing it.
            flag = intent.getIntExtra("flag", FLAG_START);
            switch (flag) {
                case FLAG_START://开始
                    if (!TextUtils.isEmpty(videoUrl))
                        start();
                    break;
                case FLAG_STOP://停止
                    if (mPlayer != null)
                        stop();
                    break;
                case FLAG_PAUSE://暂停
                    if (mPlayer != null)
                        pause();
                    break;
                case FLAG_RESUME://继续
                    if (mPlayer != null)
                        resume();
                    break;
                default:
                    break;
            }
        }

        // START_STICKY makes the system recreate a killed service and call this method with a null
        // intent, which the null check above skips over.
        return START_STICKY;
    }

    /**
     * 切换音频传递url
     */
    public void changeMusic(String url) {
        // Sets the URL and reloads through start(), which resets any existing player first.
        videoUrl = url;
        isPlaying = true;
        start();
    }

    public void changeMusic() {
        // With no proxy, the raw URL is played directly and nothing is cached.
        String proxyUrl = videoUrl;
        if (proxy != null) {
            proxyUrl = proxy.getProxyUrl(videoUrl);
            isInit = true;
            proxy.registerCacheListener(new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    // The listener fires as the proxy caches this URL, and clears isInit only
                    // above 40 percent: 41 clears it, 40 does not.
                    if (percentsAvailable > 40 && isInit) {
                        isInit = false;
                    }
                }
            }, videoUrl);
        }
        try {
            // mPlayer must be freshly created or reset, as start() ensures. An IOException or
            // IllegalStateException is only printed, and then playback never begins.
            mPlayer.setDataSource(proxyUrl);
            //缓冲
            mPlayer.prepareAsync();
            //装载完毕
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        mgr = (AudioManager) (KuyuApplication.application).getSystemService(Context.AUDIO_SERVICE);
                        // Focus is requested on each prepare, which is how onAudioFocusChange
                        // receives later losses and gains.
                        mgr.requestAudioFocus(PlayMusicService.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        mPlayer.start();
                        isPlaying = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the loop setting to the current player at once and writes it synchronously with
     * commit, so a restarted service reads the same value.
     */
    public void setLoop(boolean flag) {
        if (mPlayer != null) {
            mPlayer.setLooping(flag);
        }
        looping = flag;
        sp.edit().putBoolean("MusicLoop", looping).commit();
    }

    public void create() {
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mgr = (AudioManager) (KuyuApplication.application).getSystemService(Context.AUDIO_SERVICE);
            // The player gain is kept at full; the stream volume alone sets the loudness.
            mPlayer.setVolume(1.0f, 1.0f);
            // A new MediaPlayer does not loop, so looping only needs setting when it is true.
            if (looping)
                mPlayer.setLooping(looping);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //错误监听
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                isPlaying = false;
                if (null != mPlayer) {
                    try {
                        // stop() can throw in the error state; catching that lets release() still
                        // run, and the finally block clears mPlayer even if release fails.
                        try {
                            mPlayer.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        mPlayer.release();
                    } finally {
                        mPlayer = null;
                    }
                }
                EventBus.getDefault().post(new MusicStopEvent(0));
                return true;
            }
        });
        //播放完毕监听
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                isPlaying = false;
                // Without looping, playback moves to the next item or ends at the last one; with
                // looping, playMusic reloads the current index.
                if (!looping) {
                    forwardMusic();
                } else {
                    playMusic();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static flags are cleared so other code can tell that the service is gone.
        isPlaying = false;
        isRunning = false;
        unregisterReceiver(headsetPlugReceiver);
        try {
            if (mgr != null)
                mgr.abandonAudioFocus(this);
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != mPlayer) {
            try {
                try {
                    mPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mPlayer.release();
            } finally {
                mPlayer = null;
            }
        }
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return mBuffer;
    }

    /**
     * Returns 0 when there is no player; resume() relies on this, since 0 < 0 - 100 fails and it
     * then calls seekTo(1), which returns at once.
     */
    @Override
    public int getCurrentPosition() {
        if (mPlayer == null)
            return 0;
        return mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (mPlayer == null)
            return 0;
        return mPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer == null)
            return false;
        return mPlayer.isPlaying();
    }

    @Override
    public void pause() {
        // Checks the player's real state, not the static flag, so pausing a player that is still
        // preparing does nothing.
        if (mPlayer != null && isPlaying()) {
            mPlayer.pause();
            isPlaying = false;
            EventBus.getDefault().post(new MusicStopEvent(0));
        }
    }

    @Override
    public void seekTo(int pos) {
        if (mPlayer == null)
            return;
        mPlayer.seekTo(pos);
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Near the end it restarts from the beginning: at 5000 of 5050 ms, 5000 < 4950 fails, so
        // it seeks to 1; at 3000 ms it seeks to the same spot and carries on.
        if (!isPlaying()) {
            if (getCurrentPosition() < getDuration() - 100) {
                seekTo(getCurrentPosition());
            } else {
                seekTo(1);
            }
            // With no player, nothing starts and no event is posted.
            if (mPlayer != null) {
                mgr = (AudioManager) (KuyuApplication.application).getSystemService(Context.AUDIO_SERVICE);
                mgr.requestAudioFocus(PlayMusicService.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                mPlayer.start();
                isPlaying = true;
                EventBus.getDefault().post(new MusicStopEvent(1));
            }
        }
    }

    @Override
    public void start() {
        // create() or reset() puts the player in its idle state, which setDataSource in
        // changeMusic requires.
        if (mPlayer == null) {
            create();
        } else {
            mPlayer.reset();
        }
        changeMusic();
    }

    public void stop() {
        // When mPlayer is null, the outer catch absorbs the failure and MusicStopEvent(0) is still
        // posted.
        try {
            isPlaying = false;
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mPlayer.release();
            if (mgr != null)
                mgr.abandonAudioFocus(this);
            mPlayer = null;
        } catch (Exception e) {
        }
        EventBus.getDefault().post(new MusicStopEvent(0));
    }

    /**
     * Bound clients call getService to control playback through direct method calls.
     */
    public class ServiceBinder extends Binder {
        public PlayMusicService getService() {
            return PlayMusicService.this;
        }
    }

    /**
     * 视频缓存进度更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        // Keeps the last reported percentage for getBufferPercentage.
        mBuffer = percent;
    }

    public void forwardMusic() {
        // For a list of 3, index 1 moves to 2, while index 2 stops and posts MusicCompleteEvent.
        // cardIndex is stepped before playingIndex changes, because the comparison needs the
        // current beans.
        if (playingIndex < playingList.size() - 1) {
            seekTo(1);
            if(comparePlayingCardBean())
                cardIndex++;
            playIndex(++playingIndex);
            EventBus.getDefault().post(new MusicStopEvent(2));
        } else {
            stop();
            EventBus.getDefault().post(new MusicCompleteEvent());
        }
    }

    /**
     * 上一首,列表不循环
     */
    public void backMusic() {
        // The list does not wrap, so at index 0 nothing happens and no event is posted.
        if (playingIndex > 0) {
            seekTo(1);
            if(comparePlayingCardBean())
                cardIndex--;
            playIndex(--playingIndex);
            EventBus.getDefault().post(new MusicStopEvent(2));
        }
    }

    /**
     * 单曲循环
     */
    private void playMusic() {
        // Reloads the same index from its URL, which also reports the play again through
        // playCardForCount.
        seekTo(0);
        playIndex(playingIndex);
    }

    /**
     * 获取播放列表
     */
    public List<PlayListBean> getPlayingList() {
        return playingList;
    }

    /**
     * 设置播放列表，重新赋值
     */
    public void setPlayingList(List<PlayListBean> list) {
        // The identity check ignores the service's own list, as returned by getPlayingList,
        // because clearing it would also empty the source. cardList then aliases playingList, so
        // comparePlayingCardList becomes true; playingIndex is not reset.
        if (list != null && playingList != list) {
            playingList.clear();
            playingList.addAll(list);
            cardList = playingList;
        }
    }

    /**
     * 获取播放列表播放索引
     */
    public int getPlayingIndex() {
        return playingIndex;
    }

    /**
     * 获取播放列表当前播放的item bean
     */
    public PlayListBean getPlayingBean() {
        // Returns null for any index outside the list; for example, index 3 in a list of size 3.
        if (playingList == null || playingIndex > playingList.size() - 1 || playingIndex < 0) {
            return null;
        }
        return playingList.get(playingIndex);
    }

    public PlayListBean getCardBean() {
        if (cardList == null || cardIndex > cardList.size() - 1 || cardIndex < 0) {
            return null;
        }
        return cardList.get(cardIndex);
    }

    public List<PlayListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<PlayListBean> cardList) {
        // Stores the reference itself; comparePlayingCardList compares by identity.
        this.cardList = cardList;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    /**
     * 设置列表播放索引
     */
    public void playIndex(int index) {
        // The index is stored even when it is out of range; in that case getPlayingBean is null
        // and nothing loads or is reported.
        isPlaying = true;
        playingIndex = index;
        if (getPlayingBean() != null) {
            changeMusic(getPlayingBean().getSoundUrl());
            //当item改变的时候发送播放接口
            playCardForCount();
        }
    }

    public void playIndexWithChangeInform(int index) {
        playIndex(index);
        EventBus.getDefault().post(new MusicStopEvent(2));
    }

    public void playIndexWithPlayInform(int index) {
        playIndex(index);
        EventBus.getDefault().post(new MusicStopEvent(1));
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN://获取音频焦点
                // Resumes only if a focus loss paused the playback, so a pause made by the user
                // stays paused when focus returns.
                if (isFocus) {
                    resume();
                    isFocus = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://暂时失去焦点
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK://暂时失去焦点，可降低音量
            case AudioManager.AUDIOFOCUS_LOSS://完全失去焦点
                // All three loss types pause playback, including the one that would allow ducking.
                // isFocus is set only when something was actually playing.
                if (isPlaying()) {
                    pause();
                    isFocus = true;
                }
                break;
        }
    }

    /*-------------------------------------------------------------------------------------
    -----------------------                                               ---------------------
    -----------------------------------功能性函数------------------------------------------
    -----------------------                                               ---------------------
    ---------------------------------------------------------------------------------------*/

    public boolean comparePlayingCardBean() {
        // Uses reference equality, so this is true only when both lists hold the same object at
        // their indexes, as they do when cardList aliases playingList and the indexes match.
        return getPlayingBean() != null && getPlayingBean() == getCardBean();
    }

    public boolean comparePlayingCardBean(String cardId,String courseCode) {
        if (getPlayingBean() != null) {
            PlayListBean bean = getPlayingBean();
            // Returns false when the playing bean has no course code or card id.
            return bean.getCourseCode() != null && bean.getCourseCode().equals(courseCode)
                    && bean.getCardId() != null && bean.getCardId().equals(cardId);
        }

        return false;
    }

    public boolean comparePlayingCardCourse(String courseCode) {
        // A null courseCode yields false instead of throwing.
        return getPlayingBean() != null && courseCode != null && courseCode.equals(getPlayingBean().getCourseCode());
    }

    public boolean comparePlayingCardList() {
        // True only when both fields hold the same list object, as setPlayingList arranges.
        return playingList == cardList;
    }

    private void playCardForCount() {
        PlayListBean bean = getPlayingBean();
        // The user is read again on every call, so the report uses the current login; the
        // callbacks ignore the result.
        mUser = KuyuApplication.getUser_2();
        if (mUser != null && bean != null && !TextUtils.isEmpty(bean.getCourseCode())) {
            ApiManager.playCard(mUser.getDeviceid(), mUser.getVerify(), mUser.getUserId(), bean.getCourseCode()
                    , bean.getCardId(), new HttpCallback<Success>() {
                        @Override
                        public void onSuccess(Success success) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        }
    }

    //注册广播接收：
    private void registerHeadsetPlugReceiver() {
        // The system sends ACTION_AUDIO_BECOMING_NOISY when audio output is about to switch away
        // from the headset, for example when headphones are unplugged.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetPlugReceiver, filter);
    }

    //定义广播接收者：
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The static flag is checked first. If the player really is playing, it pauses;
            // otherwise, such as while a source is still preparing, it stops.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && isPlaying) {
                if (isPlaying()) {
                    pause();
                } else {
                    stop();
                }
            }
        }
    };

    /**
     * 音乐暂停和开始事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicPlayerEvent event) {
    }

    /**
     * Whether the app may draw over other windows (a player outside the screens); the screens
     * keep their own playing indicator only when it may not.
     */
    public static boolean isHasPermission() {
        // Before Android M, the condition is false without calling canDrawOverlays, which exists
        // only from that API level.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(KuyuApplication.getContext());
    }

    public static int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        PlayMusicService.showType = showType;
    }
}
