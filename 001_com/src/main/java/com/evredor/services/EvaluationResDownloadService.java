/*
 * Downloads a batch of evaluation resources (images and audio) one after another into a "grade"
 * folder under the app cache. onStartCommand prepares that folder, reads the serialized
 * DownloadResFile list from the intent, and starts the first file on the application's shared
 * executor. Each file posts a DownloadEvaluationResEvent "nextFile" when it ends, whether it
 * succeeded, failed after retries, or had no path. The main-thread subscriber then posts a
 * DownloadedOneFileResEvent, advances position and starts the next file, or stops the service
 * after the last one. position, fileSize, client and dir are shared between the executor runs and
 * that subscriber.
 */
package com.evredor.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evredor.KuyuApplication;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.DownloadEvaluationResEvent;
import com.evredor.bean.event.DownloadedOneFileResEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.offlinedownload.util.FileUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.MD5;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationResDownloadService extends Service {

    /**
     * Name of the subfolder under AppConfiguration.cacheDir that holds the downloaded files.
     */
    public static final String DIR_STORAGE = "grade";

    private List<DownloadResFile> files;

    private ThreadPoolExecutor executor;

    /**
     * Leaves dir pointing at the cache subfolder. An existing folder is passed to FileUtils.delete
     * and counted as ready. If the folder neither existed nor could be created, stopSelf is
     * called.
     */
    private void createResFilesDir() {
        boolean isDirCreated = false;
        try {
            dir = new File(AppConfiguration.cacheDir + File.separator + DIR_STORAGE);
            if (dir.exists() && dir.isDirectory()) {
                FileUtils.delete(dir);
                isDirCreated = true;
            } else {
                isDirCreated = dir.mkdir();
                // mkdir returns false if the folder appeared in the meantime; isDirectory still
                // counts that case as ready.
                if (!isDirCreated)
                    isDirCreated = dir.isDirectory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isDirCreated)
            stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createResFilesDir();

        // START_REDELIVER_INTENT below makes the system restart the service with this same intent
        // if it is killed. A restarted batch therefore begins again from the first file.
        files = (ArrayList<DownloadResFile>) intent.getSerializableExtra("files");
        if (CommonUtils.isListValid(files)) {
            fileSize = files.size();
            // fileSize is fixed here from the list, and the event handler uses it to decide when
            // the batch is over.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        client = new OkHttpClient();
                        // Resetting position means every start, including a redelivered one,
                        // begins at index 0. A fresh OkHttpClient is made for each batch.
                        position = 0;
                        listResourse();
                    } catch (Exception e) {

                    }

                }
            });
        }
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The executor must be assigned here, before onStartCommand hands it work.
        executor = KuyuApplication.application.executor;
        // Registering lets "nextFile" events reach onEventMainThread. The registration is removed
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Runs on the main thread, so position changes here and only here, while the downloads
     * themselves run on the executor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvaluationResEvent event) {

        switch (event.message) {
            case "nextFile":
                // Each "nextFile" counts one finished file. For 3 files, position goes 0, 1, 2; at
                // 2 the event is posted, nothing new starts, and the service stops itself.
                if (position < fileSize) {
                    EventBus.getDefault().post(new DownloadedOneFileResEvent());

                    if (position < fileSize - 1) {
                        position++;
                        listResourse();
                    } else {
                        stopSelf();
                    }
                } else {
                    // position is already past the list, so there is nothing left to start.
                    stopSelf();
                }


                break;
        }
    }


    private int position = 0;
    /**
     * Starts the file at the current position. position must lie between 0 and fileSize - 1.
     */
    private void listResourse() {
        DownloadFile(files.get(position));
    }

    private OkHttpClient client;
    private File dir;

    /**
     * A file with an empty path is skipped by posting "nextFile" at once, so it still counts
     * toward the batch.
     */
    private void DownloadFile(DownloadResFile file) {
        if (!TextUtils.isEmpty(file.getPath())) {
            final DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(file);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadFileFromURL.doInBackground();
                }
            });
        } else {
            EventBus.getDefault().post(new DownloadEvaluationResEvent("nextFile"));
        }
    }

    private int fileSize = 0;

    /**
     * One file's download with retries. retryCount belongs to the instance and is shared by the
     * recursive doInBackground calls. The first try plus retries 1, 2 and 3 gives at most four
     * attempts.
     */
    class DownloadFileFromURL  {
        int retryCount;
        String type = "";
        String url;
        String name = "";
        private boolean isWrong = false;

        public DownloadFileFromURL(DownloadResFile file) {
            this.type = file.getType();
            this.url = file.getPath();
            this.name = getLocalFileName(file);
        }

        public void doInBackground() {

            Request request;
            try {
                // A URL that Request.Builder cannot parse skips the file at once with "nextFile",
                // without any retry.
                request = new Request.Builder().url(url).build();
            } catch (Exception e) {
                EventBus.getDefault().post(new DownloadEvaluationResEvent("nextFile"));
                return;
            }

            Call call = client.newCall(request);
            try {
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    if (retryCount < 3) {
                        retryCount++;
                        // Each retry returns right after its recursive call, so only the deepest
                        // call posts "nextFile" and each file yields exactly one event.
                        doInBackground();
                        return;
                    }

                    // After the last retry "nextFile" is still posted, so the batch moves past
                    // this file.
                    isWrong = true;
                }

                if (!isWrong) {

                    InputStream is = response.body().byteStream();
                    BufferedInputStream input = new BufferedInputStream(is);

                    // The local name is derived from the path, so the same path always lands on
                    // the same file. FileOutputStream truncates any earlier copy.
                    File tmpFile = new File(dir, name);
                    tmpFile.createNewFile();
                    OutputStream output = new FileOutputStream(tmpFile);

                    try {
                        // Copies in 1024-byte chunks until read returns -1.
                        byte[] data = new byte[1024];
                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        output.flush();
                    } finally {
                        if (output != null)
                            output.close();
                        if (input != null)
                            input.close();
                        if (is != null)
                            is.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Exceptions while reading or writing use the same counter as non-success
                // responses, so a mix of both still stops after four attempts.
                if (retryCount < 3) {
                    retryCount++;
                    doInBackground();
                    return;
                }
                isWrong = true;
            }

            EventBus.getDefault().post(new DownloadEvaluationResEvent("nextFile"));
        }

    }

    /**
     * Type "img" gets ".webp" and every other type, including null, gets ".mp3".
     */
    private String getLocalFileName(DownloadResFile file) {
        String suffix;
        if ("img".equals(file.getType()))
            suffix = ".webp";
        else
            suffix = ".mp3";
        //所有评测文件的命名规则：路径的md5值+后缀
        return MD5.md5Encode(file.getPath()) + suffix;
    }
}
