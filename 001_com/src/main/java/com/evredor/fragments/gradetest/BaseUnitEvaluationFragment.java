/*
 * Base for grade-test question pages. It unpacks one PreExam question from the fragment arguments,
 * records the correct image and word answers, and plays question audio on the application's shared
 * executor. Both playback methods follow the same steps: stop and release the current player,
 * build an AutoMediaPlayer on the music stream, prepare it asynchronously and start it once
 * prepared. Completion, an error or a setup exception releases the player and clears the field.
 * onCreate must run before any playback so that executor and context are set, and subclasses call
 * getArgument before reading the question fields.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.PreSchoolExam.PreExam;
import com.evredor.common.AppConfiguration;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.MD5;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 描述：定级单元测试页面基类
 */

public abstract class BaseUnitEvaluationFragment extends BaseFragment {

    /**
     * Message codes that subclass Handlers switch on: show the sentence, start the countdown bar,
     * and advance after an answer.
     */
    protected static final int MSG_WORD_ANIM = 1;

    protected static final int MSG_PROGRESS_BAR_ANIM = 2;

    protected static final int MSG_CAN_SELECT = 3;

    protected String assetUrl;
    protected String sentence;
    protected String session = "";
    protected String direction;
    /**
     * Default length in milliseconds, kept until a subclass replaces it with the measured length
     * of the question sound.
     */
    protected int soundDuration = 3000;   //ms
    protected int index;

    protected List<String> options;   //选项 文字表示
    protected List<String> optionsAnswer;
    protected List<String> images;
    protected List<String> sound;

    protected String answerQuestionToWord;  //看题选词答案
    protected String correctionAnswer;  // 正确答案

    protected Context context;
    protected PreExam preExam;
    protected MediaPlayer mediaPlayer;

    private ThreadPoolExecutor executor;

    private final Object playerLock = new Object();

    /**
     * Incremented by onDestroyView; mediaPlayer records it when a task is submitted, and a task
     * whose recorded value no longer matches returns without playing.
     */
    private int playGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both playback methods submit to this executor, so they fail if called before onCreate.
        executor = KuyuApplication.application.executor;
        // The host activity, used later to look up the AudioManager on the executor thread.
        context = getActivity();
    }

    @Override
    public void onDestroyView() {
        // Holding the lock makes the generation bump and the stop wait for any playback task
        // already building a player, so a task still queued will then see the new generation.
        synchronized (playerLock) {
            playGeneration++;
            stopMedia();
        }
        super.onDestroyView();
    }

    /**
     * Reads the "index", "data", "direction" and "assetUrl" arguments; "data" must hold a PreExam,
     * because its getters are called right after.
     */
    public void getArgument() {

        index = getArguments().getInt("index", 0);
        preExam = (PreExam) getArguments().getSerializable("data");
        direction = getArguments().getString("direction", "");
        assetUrl = getArguments().getString("assetUrl", "");

        options = preExam.getOptions();
        optionsAnswer = preExam.getOptions_answer();
        sound = preExam.getSounds();

        images = preExam.getImages();
        sentence = preExam.getSentence();

        session = preExam.getSection();

        // The first image is taken as the correct one before the order is shuffled, so the answer
        // is matched by name, not position; e.g. [a, b, c] keeps a as the answer even if the list
        // becomes [c, a, b].
        if (CommonUtils.isListValid(images)) {
            correctionAnswer = images.get(0);      //看文选图（正确答案）
            Collections.shuffle(images);
        }

        // optionsAnswer is not shuffled; its first entry is the answer for the word-choice
        // question.
        if (CommonUtils.isListValid(optionsAnswer)) {
            answerQuestionToWord = optionsAnswer.get(0);  //看题选词（正确答案）
        }
    }


    /**
     * Empty here, so calling it does nothing unless a subclass overrides it.
     */
    public void setCourse(boolean correct) {
    }

    protected void mediaPlayer(final String url) {
        // Recorded on the calling thread at submit time, so a destroy that happens between submit
        // and run cancels the task.
        final int generation = playGeneration;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (playerLock) {
                if (generation != playGeneration) {
                    return;
                }
                try {
                    // Releases any earlier player first, so the field holds at most the newest
                    // one.
                    stopMedia();
                    mediaPlayer = new AutoMediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(volume, volume);
                    // Returns at once; playback begins only in the prepared listener below.
                    mediaPlayer.prepareAsync();
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Releasing and clearing the field here leaves nothing for a later
                                // stopMedia to stop.
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int i, int i1) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                // Returning false tells MediaPlayer the error was not handled, so
                                // it also calls the completion listener, which finds the field
                                // already null.
                                return false;
                            }
                        });

                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.start();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // A bad data source or a failed setup step lands here, and the partly built
                    // player is released.
                    e.printStackTrace();
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                }
            }
        });
    }

    // 播放下载的课程文件
    protected void playLocalSound(String soundUrl) {
        // Maps the sound URL to a file named by its MD5 under the cache "grade" folder, e.g.
        // cacheDir/grade/<md5 of the URL>.mp3; QuestionToImgFragment names its .webp images the
        // same way.
        final String url = AppConfiguration.cacheDir + File.separator + "grade"
                + File.separator + MD5.md5Encode(soundUrl) + ".mp3";
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The same build, prepare and start sequence as mediaPlayer, with the cached file
                // as the data source.
                try {
                    stopMedia();
                    mediaPlayer = new AutoMediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);
                    //设置音量
                    AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(volume, volume);
                    mediaPlayer.prepareAsync();
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int i, int i1) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                return false;
                            }
                        });

                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.start();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Called from both playback tasks and from onDestroyView. stop() is called only while playing,
     * but release() and clearing the field happen in every case.
     */
    public void stopMedia() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If stop or release threw, release is tried once more so the field does not keep a
            // broken player.
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
