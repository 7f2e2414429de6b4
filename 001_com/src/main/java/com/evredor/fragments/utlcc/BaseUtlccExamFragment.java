/*
 * Serves as the base for exam question fragments. It resolves the slide and form to show from the
 * fragment arguments, and it plays question audio on the application-wide executor. getArgument
 * reads formIndex and slide, then picks the matching form into questionForm. mediaPlayer and
 * playLocalSound both queue a task that locks this fragment, stops the current player and builds a
 * new one in the shared mediaPlayer field, so one question player exists at a time. onDestroyView
 * advances playGeneration under the same lock, so tasks queued earlier exit without creating a
 * player. playClickSound uses a separate player that is not tracked by the field.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.bean.UtlccSlideBean;
import com.evredor.common.AppConfiguration;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.MD5;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseUtlccExamFragment extends BaseFragment {

    protected String direction;
    protected UtlccFormsBean questionForm;

    protected Context context;
    /**
     * This is the single current question player, shared by both play methods and stopMedia. It is
     * replaced on each play and set to null whenever it is released.
     */
    protected MediaPlayer mediaPlayer;
    protected int formIndex;
    protected UtlccSlideBean slide;
    protected List<UtlccFormsBean> forms;
    private ThreadPoolExecutor executor;
    protected int soundDuration;
    // Advanced when the view is destroyed, so setup tasks queued before then create no player.
    private int playGeneration;

    public BaseUtlccExamFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The executor is shared across the app, so a queued task can run after this view is gone,
        // which is why tasks check playGeneration.
        executor = KuyuApplication.application.executor;
        // The activity context is captured here so that background tasks can reach AudioManager
        // later.
        context = getActivity();
    }

    public void getArgument() {
        // The default -1 means "no form". In that case the method returns after loading slide and
        // forms, and questionForm is left untouched.
        formIndex = getArguments().getInt("formIndex", -1);
        slide = (UtlccSlideBean) getArguments().getSerializable("slide");
        // The arguments must contain a "slide" entry, because getForms is called on it directly.
        forms = slide.getForms();
        if (formIndex == -1)
            return;
        UtlccFormsBean form;
        // The first form whose number equals formIndex wins. For example, formIndex 2 with forms
        // numbered 1, 2, 2 picks the first 2. If nothing matches, questionForm is unchanged.
        for (UtlccFormsBean f : forms) {
            if (f.getForm() == formIndex) {
                form = f;
                questionForm = form;
                return;
            }
        }
    }

    protected void mediaPlayer(final String url) {
        // The generation is read on the calling thread. If onDestroyView increments it before the
        // task runs, the task returns without building a player.
        final int generation = playGeneration;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This uses the same lock as stopMedia and onDestroyView, so player setup and
                // teardown never interleave.
                synchronized (BaseUtlccExamFragment.this) {
                if (generation != playGeneration) {
                    return;
                }
                try {
                    // The previous player is released first, so a new question never overlaps the
                    // old one.
                    stopMedia();
                    mediaPlayer = new AutoMediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    float volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(volume, volume);
                    // prepareAsync returns before loading finishes. Playback begins from the
                    // prepared listener registered below.
                    mediaPlayer.prepareAsync();
                    if (mediaPlayer != null) {
                        // 监听音频播放完毕事件
                        mediaPlayer
                                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(
                                            MediaPlayer mp) {
                                        // The completion and error callbacks both release the
                                        // player and clear the field, so a later stopMedia sees
                                        // null and does nothing.
                                        if (mediaPlayer != null) {
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
                                    }
                                });

                        // 异常
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                            @Override
                            public boolean onError(MediaPlayer mp, int what,
                                                   int extra) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                // Returning false makes MediaPlayer also call the completion
                                // listener, whose null check then skips a second release.
                                return false;
                            }
                        });

                        // 装载完音频
                        mediaPlayer
                                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.start();
                                        }
                                    }
                                });
                    }

                } catch (Exception e2) {
                    // Any failure during setup, such as a bad data source, releases the partly
                    // built player and clears the field.
                    e2.printStackTrace();
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }
            }
        });
    }

    protected void playLocalSound(String fileName){
        // The file is expected in the cache under exam/, named by the MD5 of fileName plus ".mp3".
        // For example, fileName "q1" maps to exam/<md5 of "q1">.mp3, so the sound must already be
        // cached under that name.
        final String localPath = AppConfiguration.cacheDir + File.separator + "exam" + File.separator + MD5.md5Encode(fileName) + ".mp3";
        final int generation = playGeneration;
        // This follows the same guarded flow as mediaPlayer. The only difference is the local file
        // used as the data source.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (BaseUtlccExamFragment.this) {
                if (generation != playGeneration) {
                    return;
                }
                try {
                    stopMedia();
                    mediaPlayer = new AutoMediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(localPath);
                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    float volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(volume, volume);
                    mediaPlayer.prepareAsync();
                    if (mediaPlayer != null) {
                        // 监听音频播放完毕事件
                        mediaPlayer
                                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(
                                            MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
                                    }
                                });

                        // 异常
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                            @Override
                            public boolean onError(MediaPlayer mp, int what,
                                                   int extra) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                return false;
                            }
                        });

                        // 装载完音频
                        mediaPlayer
                                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.start();
                                        }
                                    }
                                });
                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }
            }
        });
    }


    public void playClickSound() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is a separate local player for the click resource, not the shared
                    // field. It plays alongside question audio and stopMedia does not stop it. If
                    // create returns null, nothing plays.
                    final MediaPlayer mp = MediaPlayer.create(context, R.raw.utlcc_click);
                    if (mp != null) {
                        mp.start();
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(
                                    MediaPlayer mp2) {
                                if (mp != null) {
                                    // Each click player releases itself when it finishes.
                                    mp.release();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        synchronized (this) {
            // Bumping the generation under the lock guarantees that any task still queued sees the
            // change before it can build a player.
            playGeneration++;
            stopMedia();
        }
        super.onDestroyView();
    }

    public synchronized void stopMedia() {
        try {
            if (mediaPlayer != null){
                // The player is stopped only while it is playing, but it is released in every
                // case.
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
            try{
                if(mediaPlayer != null){
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }

}
