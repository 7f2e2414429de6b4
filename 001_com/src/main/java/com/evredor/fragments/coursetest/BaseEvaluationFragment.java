/*
 * Downloads the image and sound files of a list of test forms into a per-chapter cache folder, and
 * plays a form's audio or short feedback sounds for an evaluation screen. `downloadFormList`
 * handles one form at a time: it queues an OkHttp request for each remote `.mp3` or `.webp` item
 * the form has not cached yet. Each finished request writes the file and stores its local path on
 * the form or list entry. The shared counters `total` and `curIndex` decide when to move on to the
 * next form. Playback works under the fragment's monitor, and `mediaToken` cancels playback tasks
 * that were queued before the view was destroyed.
 */
package com.evredor.fragments.coursetest;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.DB.Mapping.Learning.TestForm;
import com.evredor.DB.Mapping.User;
import com.evredor.ErrorsHandler.DialogErrorsListener;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.EvaluationActivity;
import com.evredor.common.AppConfiguration;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.LogUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Base for evaluation fragments. Subclasses fill `downloadForm` before calling `downloadFormList`,
 * and call `mediaPlayer`, the feedback sounds and `getNextSlidecode` while the test is shown.
 */
public abstract class BaseEvaluationFragment extends AbstractBaseFragment implements DialogErrorsListener, AudioManager.OnAudioFocusChangeListener{

    /**
     * The one player for form audio. It is replaced by `mediaPlayer(TestForm)` and released by its
     * listeners or by the stop methods, each of which sets it back to null.
     */
    protected MediaPlayer mediaPlayer = null;
    protected EvaluationActivity sa;
    protected KuyuApplication app;
    protected User user;
    private AudioManager mgr;

    protected String userid = "";
    protected Slide slide = null;
    protected long mLastClickTime = 42;
    protected String nextSlideCode = "";

    /**
     * Taken from the application in `onCreate`, so download and playback tasks share that pool
     * with the rest of the app.
     */
    public ThreadPoolExecutor executor;
    /**
     * Read when a playback task is queued and checked again when it runs. `onDestroyView`
     * increments it so that older tasks return without playing.
     */
    private volatile int mediaToken;

    /**
     * Forms whose media should be cached. Walked in order by `downloadIndex`.
     */
    public List<TestForm> downloadForm;
    private int downloadIndex = 0;
    /**
     * Count of downloads that ended, whether saved or given up. It is compared with `total` to
     * decide when to advance to the next form. Neither counter is reset in the shown code, so both
     * keep growing across all forms.
     */
    private int curIndex = 0;
    /**
     * Count of downloads started by `DownloadOneContent`.
     */
    private int total = 0;

    private OkHttpClient client;

    /**
     * `executor` and `client` are set here, so the download methods need `onCreate` to have run
     * first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        userid = KuyuApplication.getUserId_2();
        executor = KuyuApplication.application.executor;
        client  = new OkHttpClient();

    }


    /**
     * Starts or continues the chain of forms. It does nothing once `downloadIndex` reaches the
     * list size, or when the list is null.
     */
    public void downloadFormList() {
        if (downloadForm != null && downloadIndex < downloadForm.size()) {
            final TestForm form = downloadForm.get(downloadIndex);
            downloadForm(form);
        }
    }

    /**
     * Runs the per-form scan on the executor, so the scan never blocks the calling thread.
     */
    public void downloadForm(final TestForm form) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadForm(form);
            }
        });
    }

    /**
     * Queues downloads for a form's main image (type 0), main sound (type 1), and each entry of
     * its image list (type 2) and sound list (type 3). An item is queued only when its value is an
     * http(s) address and it has no local path yet.
     */
    private void DownloadForm(final TestForm form) {
        String data = form.getImage();
        if (!TextUtils.isEmpty(data) && data.startsWith("http") && TextUtils.isEmpty(form.getLocalImage())){
            DownloadOneContent(data, form.getCode() + user.getUserId(), form, 0, null, user.getUserId());
        }
        data = form.getSound();
        if (!TextUtils.isEmpty(data) && data.startsWith("http") && TextUtils.isEmpty(form.getLocalSound())){
            DownloadOneContent(data, form.getCode() + user.getUserId(), form, 1, null, user.getUserId());
        }

        String localData;
        // The list index `j` goes into the base file name, so entries of one form get distinct
        // names. For example, code "C" with user "7" gives "C07" and "C17", before the timestamp
        // is added.
        List<PersonalArrayString> images = form.getImages();
        if (images != null && images.size() > 0) {
            for (int j=0;j<images.size();j++) {
                data = images.get(j).getValue();
                localData = images.get(j).getLocalValue();
                if (!TextUtils.isEmpty(data) && data.startsWith("http") && TextUtils.isEmpty(localData))
                    DownloadOneContent(data, form.getCode() + j + user.getUserId(), form, 2, images.get(j), user.getUserId());
            }

        }
        List<PersonalArrayString> sounds = form.getSounds();
        if (sounds != null && sounds.size() > 0) {
            for (int j=0;j<sounds.size();j++) {
                data = sounds.get(j).getValue();
                localData = sounds.get(j).getLocalValue();
                if (!TextUtils.isEmpty(data) && data.startsWith("http") && TextUtils.isEmpty(localData))
                    DownloadOneContent(data, form.getCode() + j + user.getUserId(), form, 3, sounds.get(j), user.getUserId());
            }
        }

        // Checked right after the requests are queued, so it only matches when this form started
        // nothing new, or every download has already ended. In that case the chain moves on here.
        // Otherwise the last download callback to finish does it.
        if (curIndex == total) {
            downloadIndex++;
            downloadFormList();
        }
    }

    /**
     * Picks the file suffix from the URL. Any URL without ".mp3" or ".webp" anywhere in it is
     * skipped and is not counted.
     */
    private void DownloadOneContent(final String url, final String name, final TestForm form, final int type, final PersonalArrayString indexarray, final String userid) {
        DownloadFileFromURL tmp = null;
        if (url.contains(".mp3")) {
            tmp  = new DownloadFileFromURL(".mp3", name, form, type, userid, indexarray, url);
        }else if (url.contains(".webp")) {
            tmp  = new DownloadFileFromURL(".webp", name, form, type, userid, indexarray, url);
        }
        if (tmp == null) {
            return;
        }
        // Counted before the request is sent, so that `curIndex` cannot reach `total` while this
        // download is still pending.
        total ++;
        tmp.doInBackground();
    }

    /**
     * One download attempt for one media item. A retry builds a new instance with the same target
     * and a higher `retryCount`.
     */
    class DownloadFileFromURL {
        String type = new String("");
        String name = new String("");
        TestForm form = null;
        int index = -1;
        String url;
        int contenttype = -1;
        PersonalArrayString contentindex = null;
        String userid;
        /**
         * Set only after all retries fail. It stops `saveDb` from recording a path for a file that
         * was never written.
         */
        private boolean isWrong = false;
        int retryCount;
        /**
         * Cache subfolder name, made of the first five dash-separated parts of the form code plus
         * the user id.
         */
        String pre;

        /**
         * The form code must have at least five dash-separated parts, or the array access throws.
         * For example, "a-b-c-d-e-f" with user "u" gives the folder "a-b-c-d-e-u". The timestamp
         * makes each instance's file name unique.
         */
        public DownloadFileFromURL(String types, String newname, TestForm newform, int newtype, String userid, PersonalArrayString indexarray, String f_url) {
            this.type = types;
            this.url = f_url;
            this.name = newname + SystemClock.elapsedRealtime();
            this.form = newform;
            this.contenttype = newtype;
            this.contentindex = indexarray;
            this.userid = userid;
            this.retryCount = 0;
            String[] strs = form.getCode().split("-");
            String chapterCode = strs[0] + "-" + strs[1] + "-" + strs[2] + "-" + strs[3] + "-" + strs[4];
            pre = chapterCode + "-" + userid;
        }

        /**
         * Used for retries. It gets the previous `name`, which already ends in a timestamp, so a
         * retried file name carries one timestamp per attempt.
         */
        public DownloadFileFromURL(String types, String newname, TestForm newform, int newtype, String userid, PersonalArrayString indexarray, String f_url, int retryCount) {
            this.type = types;
            this.url = f_url;
            this.name = newname + SystemClock.elapsedRealtime();
            this.form = newform;
            this.contenttype = newtype;
            this.contentindex = indexarray;
            this.userid = userid;
            this.retryCount = retryCount;
            String[] strs = form.getCode().split("-");
            String chapterCode = strs[0] + "-" + strs[1] + "-" + strs[2] + "-" + strs[3] + "-" + strs[4];
            pre = chapterCode + "-" + userid;
        }

        /**
         * Stores the same path the file was written to, on the form for types 0 and 1, or on the
         * list entry for types 2 and 3. The path is then saved, so later scans skip the item
         * because its local value is no longer empty.
         */
        private void saveDb() {
            if (contenttype == 0) {
                form.setLocalImage(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                form.save();
            }else if (contenttype == 1) {
                form.setLocalSound(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                form.save();
            }else if (contenttype == 2) {
                contentindex.setLocalValue(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                contentindex.save();
            }else if (contenttype == 3) {
                contentindex.setLocalValue(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                contentindex.save();
            }
        }

        /**
         * With three retries allowed, an item gets up to four attempts. Giving up still counts as
         * an ended download, so the chain can go on to the next form without this file.
         */
        private void retryOrGiveUp() {
            if (retryCount < 3) {
                retryCount++;
                new DownloadFileFromURL(type, name, form, contenttype, userid, contentindex, url, retryCount).doInBackground();
                return;
            }
            curIndex++;
            if (curIndex == total) {
                downloadIndex++;
                downloadFormList();
            }
        }

        /**
         * Only sends the request. The callbacks do the rest on OkHttp's thread or on `executor`.
         */
        public void doInBackground() {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // This reissues the request through a new instance, up to the same retry
                    // limit as a failed save.
                    retryOrGiveUp();
                }

                @Override
                public void onResponse(final Response response) throws IOException {
                    // Reading the body and writing the file are handed to the shared executor
                    // instead of OkHttp's callback thread.
                    executor.execute(new Runnable() {
                        public void run() {
                            // A non-2xx response has its body closed and is handled like a network
                            // failure.
                            if (!response.isSuccessful()) {
                                try {
                                    response.body().close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                retryOrGiveUp();
                                return;
                            }
                            LogUtils.i("thread download", "" + Thread.currentThread().getId());
                            boolean downloaded = false;
                            InputStream is = null;
                            BufferedInputStream input = null;
                            OutputStream output = null;
                            try {
                                is = response.body().byteStream();
                                input = new BufferedInputStream(is);
                                // `mkdir` creates only the last folder level, so the write
                                // succeeds only if `AppConfiguration.cacheDir` already exists.
                                File dir = new File(AppConfiguration.cacheDir + File.separator + pre);
                                if (!dir.exists() && !dir.isDirectory()) {
                                    dir.mkdir();
                                }

                                // `FileOutputStream` below truncates this file, so an earlier
                                // partial write at the same path is overwritten.
                                File tmpFile = new File(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                                if (!tmpFile.exists()) {
                                    tmpFile.createNewFile();
                                }

                                output = new FileOutputStream(tmpFile);
                                byte data[] = new byte[1024];
                                // A local byte count that hides the `total` field. The download
                                // counter is not touched by the copy loop.
                                long total = 0;
                                int count;
                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    output.write(data, 0, count);
                                }
                                output.flush();
                                downloaded = true;

                            }catch (Exception e) {
                                // a failed download is retried below
                            }finally {
                                try {
                                    if (output != null)
                                        output.close();
                                    if (input != null)
                                        input.close();
                                    if (is != null)
                                        is.close();
                                }catch (Exception e) {
                                    // A failed close is treated as a failed download, because the
                                    // file may not be complete.
                                    downloaded = false;
                                }
                            }

                            // Same limit as `retryOrGiveUp`. The return keeps the retry instance
                            // as the only one that counts this item as ended.
                            if (!downloaded) {
                                if (retryCount < 3){
                                    retryCount++;
                                    new DownloadFileFromURL(type, name, form, contenttype, userid, contentindex, url, retryCount).doInBackground();
                                    return;
                                }
                                isWrong = true;
                            }

                            // Counted whether or not the file was saved, since the item is
                            // finished either way.
                            curIndex ++;
                            if (!isWrong) {
                                saveDb();
                            }

                            if (curIndex == total) {
                                downloadIndex++;
                                downloadFormList();
                            }
                        }
                    });

                }
            });

        }


    }

    /**
     * Plays a form's sound on the executor. It uses the cached file when its path is set and the
     * file exists, otherwise it streams `getUrlsound()`. Any previous player is stopped first.
     */
    public void mediaPlayer(final TestForm form) {
        final int token = mediaToken;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same monitor as the synchronized `stopMedia`, so a stop and a new start never
                // interleave.
                synchronized (BaseEvaluationFragment.this) {
                if (token != mediaToken) return;
                try {
                    stopPlayAudio();
                    mediaPlayer = new AutoMediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    if (!TextUtils.isEmpty(form.getLocalSound()) && new File(form.getLocalSound()).exists())
                        mediaPlayer.setDataSource(form.getLocalSound());
                    else
                        mediaPlayer.setDataSource(getActivity(), Uri.parse(form.getUrlsound()));
                    // Without a context the new player is created and given a source, but it is
                    // never prepared or started.
                    if (getContext() != null) {
                        mgr = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        float volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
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

                            // Returning false makes MediaPlayer also call the completion listener.
                            // By then the field is null, so the player is not released a second
                            // time.
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                    return false;
                                }
                            });

                            // Playback starts only once the asynchronous prepare finishes.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mpd) {
                                    try {
                                        mediaPlayer.start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                }
            }
        });
    }

    /**
     * Adds 2 to the number after the last dash. For example, "L1-U2-10" becomes "L1-U2-12". It
     * returns an empty string when there is no dash or the dash is the first character. A
     * non-numeric suffix throws `NumberFormatException`.
     */
    public String getNextSlidecode(String slidecode) {
        int index = slidecode.lastIndexOf("-");
        String nextslidecode = "";
        if (index > 0) {
            nextslidecode = "" + (Integer.parseInt(slidecode.substring(index + 1)) + 2);
            String pre = slidecode.substring(0, index + 1);
            nextslidecode = pre + nextslidecode;
        }
        return nextslidecode;
    }

    //答对
    public void successSound() {
        // Uses its own local player, separate from the `mediaPlayer` field, so this sound can
        // overlap with form audio. The player is released when playback completes.
        // `MediaPlayer.create` returns null if the resource cannot be loaded.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.correct);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer != null)
                                    mediaPlayer.release();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加金币
    public void coinsSound() {
        // Same pattern as `successSound`, with the `gold` resource.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.gold);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer != null)
                                    mediaPlayer.release();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //答错
    public void failedSound() {
        // Same pattern as `successSound`, with the `error` resource.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.error);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer != null)
                                    mediaPlayer.release();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops and releases the form-audio player. If stopping throws, it still tries a release, so
     * the field ends up null either way.
     */
    public synchronized void stopMedia() {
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
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Incremented before stopping, so a playback task already waiting on the executor sees the
        // changed token and does not create a new player after this stop.
        mediaToken++;
        stopMedia();
    }

    /**
     * Same steps as `stopMedia` but not synchronized on its own. Within this class it is called
     * only from inside the synchronized block in `mediaPlayer`.
     */
    public void stopPlayAudio() {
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
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Focus changes are ignored. Nothing here pauses or ducks playback when focus is lost.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
