/*
 * Shared base for pre-test question fragments hosted by PreTestActivity. getArgument unpacks the
 * question index, PreExam and direction from the arguments. It also fills the option, sound, image
 * and sentence fields that subclasses use. setCourse writes one question's scores into the host's
 * five score arrays at that index. mediaPlayer plays audio on the application executor, under the
 * same lock as stopMedia. A token bumped in onDestroyView makes playback jobs still waiting in the
 * queue do nothing. onCreate must run before mediaPlayer, since it sets the executor and context.
 */
package com.evredor.fragments.PreSchoolExam;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.PreSchoolExam.PreExam;
import com.evredor.activity.course.PreTestActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.AutoMediaPlayer;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class AbsPreScholFragment extends BaseFragment{
    protected MediaPlayer mediaPlayer;
    protected PreTestActivity pta;
    protected PreExam preExam;
    protected int index;
    protected String direction;

    protected List<String> options;
    protected  List<String> optionsAnswer;
    protected  List<String> sound;
    protected  List<String> images;
    protected  String sentence;

    /**
     * Section letter of the question; setCourse chooses its score row by this value, ignoring
     * case.
     */
    protected String session = "";//题的分类

    /**
     * Set to the first image when the list is non-empty; otherwise it stays null.
     */
    protected String correctionAnswer;
    private ThreadPoolExecutor executor;
    /**
     * Each playback job captures this value, and onDestroyView increments it to cancel jobs that
     * have not run yet.
     */
    private volatile int mediaToken;
    protected Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executor = KuyuApplication.application.executor;
        context = getActivity();
    }

    /**
     * Needs the fragment attached to a PreTestActivity and arguments holding a PreExam under
     * "data". The images list must be non-null because its size is read directly.
     */
    public void getArgument(){
        pta = (PreTestActivity)getActivity();
        index = getArguments().getInt("index", 0);

        preExam = (PreExam) getArguments().getSerializable("data");

        direction = getArguments().getString("direction", "");

        options = preExam.getOptions();
        optionsAnswer = preExam.getOptions_answer();

        sound = preExam.getSounds();
        images = preExam.getImages();//图片
        sentence = preExam.getSentence();//题目

        session = preExam.getSection();//预考题模块

        if(images.size()>0){
            correctionAnswer = images.get(0);
        }

        // At index 14, the host's next button gets a different color and the get_result label.
        if(index == 14){
            pta.ftNext.setTextColor(getResources().getColor(R.color.login_text_color));
            pta.ftNext.setText(R.string.get_result);
        }
    }

    /**
     * For a correct answer, writes a five-way weighting picked by section letter. For example,
     * section C writes 5, 80, 0, 5, 10, and every row adds up to 100. A section outside A to G
     * leaves the arrays as they were. A wrong answer zeroes all five entries. The index must be
     * within the host arrays.
     */
    public void setCourse(boolean hasAnswerTrue) {
        if(hasAnswerTrue){
            if(session.equalsIgnoreCase("A")){
                pta.languageExpress[index] = 0;
                pta.zonghe[index] = 35;
                pta.nativeThinks[index] = 0;
                pta.sentenceUndstand[index] = 35;
                pta.languageLogic[index] = 30;
            }else if(session.equalsIgnoreCase("B")){
                pta.languageExpress[index] = 3;
                pta.zonghe[index] = 30;
                pta.nativeThinks[index] = 30;
                pta.sentenceUndstand[index] = 3;
                pta.languageLogic[index] = 34;
            }else if(session.equalsIgnoreCase("C")){
                pta.languageExpress[index] = 5;
                pta.zonghe[index] = 80;
                pta.nativeThinks[index] = 0;
                pta.sentenceUndstand[index] = 5;
                pta.languageLogic[index] = 10;
            }else if(session.equalsIgnoreCase("D")){
                pta.languageExpress[index] = 50;
                pta.zonghe[index] = 25;
                pta.nativeThinks[index] = 25;
                pta.sentenceUndstand[index] = 0;
                pta.languageLogic[index] = 0;
            }else if(session.equalsIgnoreCase("E")){
                pta.languageExpress[index] = 50;
                pta.zonghe[index] = 30;
                pta.nativeThinks[index] = 10;
                pta.sentenceUndstand[index] = 0;
                pta.languageLogic[index] = 10;
            }else if(session.equalsIgnoreCase("F")){
                pta.languageExpress[index] = 0;
                pta.zonghe[index] = 30;
                pta.nativeThinks[index] = 0;
                pta.sentenceUndstand[index] = 45;
                pta.languageLogic[index] = 25;
            }else if(session.equalsIgnoreCase("G")){
                pta.languageExpress[index] = 0;
                pta.zonghe[index] = 30;
                pta.nativeThinks[index] = 0;
                pta.sentenceUndstand[index] = 45;
                pta.languageLogic[index] = 25;
            }
        }else{
            pta.languageExpress[index] = 0;
            pta.zonghe[index] = 0;
            pta.nativeThinks[index] = 0;
            pta.sentenceUndstand[index] = 0;
            pta.languageLogic[index] = 0;
        }
    }

    /**
     * 声音播放
     * 参数：url 声音路径
     */
    protected void mediaPlayer(final String url){
        // The token is captured when the job is queued, so a job queued before onDestroyView sees
        // a changed value and returns.
        final int token = mediaToken;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uses the same monitor as the synchronized stopMedia, so building a new player
                // and stopping the old one never overlap.
                synchronized (AbsPreScholFragment.this) {
                if (token != mediaToken) return;
                try {
                    // Releases any earlier player first, so at most one is held in the field.
                    stopMedia();

                    mediaPlayer = new AutoMediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(url);

                    //获取当前系统的媒体音量
                    AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setVolume(streamVolumeCurrent, streamVolumeCurrent);

                    // Returns at once; playback begins in onPrepared once preparation finishes.
                    mediaPlayer.prepareAsync();

                    if (mediaPlayer !=null) {
                        // Both completion and error release the player and clear the field.
                        // Returning false from onError also makes MediaPlayer call the completion
                        // listener, which then finds the field null.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer !=null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                if (mediaPlayer !=null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                return false;
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                if (mediaPlayer !=null) {
                                    mediaPlayer.start();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If setup throws, the partly built player is released so it does not hold
                    // native resources.
                    try {
                        if (mediaPlayer !=null) {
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

    @Override
    public void onDestroyView() {
        // The token is bumped before stopping, so queued jobs cannot start a new player after the
        // view is destroyed.
        mediaToken++;
        stopMedia();
        super.onDestroyView();
    }


    /**
     * Stops playback only if it is running, then releases and clears the field. If stop or release
     * throws, release is tried once more.
     */
    public synchronized void stopMedia(){
        try {
            if (mediaPlayer !=null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (mediaPlayer !=null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
