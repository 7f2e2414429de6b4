/*
 * Downloads the exam resource files listed in the intent's "files" extra into the exam folder
 * under AppConfiguration.cacheDir, one file at a time. onStartCommand prepares the folder and
 * starts the first file on the shared executor. Each DownloadFileFromURL worker posts a "nextFile"
 * event when its file is done, has failed or was skipped. onEventMainThread handles that event on
 * the main thread: it posts one DownloadedOneExamResEvent per file for progress and starts the
 * next file. getLocalFileName derives each local name from the url, so one url always maps to one
 * file.
 */
package com.evredor.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evredor.KuyuApplication;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.utlcc.DownloadUtlccExamResEvent;
import com.evredor.bean.event.utlcc.DownloadedOneExamResEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;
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

public class UtlccExamResDownloadService extends Service {
    private OkHttpClient client;
    private List<DownloadResFile> files;
    /**
     * Index of the file now downloading; reset to 0 when a run begins and otherwise changed only
     * by the main-thread handler.
     */
    private int position = 0;
    private ThreadPoolExecutor executor;
    /**
     * Target folder, assigned by createResFilesDir before any download is queued and shared by all
     * workers.
     */
    private File dir;
    /**
     * Number of files in the list of the latest accepted start; it bounds how far
     * onEventMainThread advances.
     */
    private int fileSize = 0;

    public static final String DIR_STORAGE = "exam";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The folder is prepared before the list is read, so it is handled even when the intent
        // carries no usable files.
        createResFilesDir();
        // The extra must be an ArrayList of DownloadResFile; any other type makes this cast throw.
        files = (ArrayList<DownloadResFile>) intent.getSerializableExtra("files");
        if (CommonUtils.isListValid(files)) {
            fileSize = files.size();

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        client = new OkHttpClient();
                        position = 0;
                        listResourse();
                    } catch (Exception e) {
                    }
                }
            });
        }
        // START_REDELIVER_INTENT restarts the service with the same intent after the process is
        // killed, which reruns the list from the first file.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executor = KuyuApplication.application.executor;
        EventBus.getDefault().register(this);
    }

    /**
     * An existing folder is passed to FileUtils.delete and counted as success; otherwise mkdir is
     * tried, and a false result still counts as success when the path is a directory by then.
     */
    private void createResFilesDir() {
        boolean flag = false;
        try {
            //创建评测题目文件存储目录前，先删除之前的评测文件目录
            dir = new File(AppConfiguration.cacheDir + File.separator + DIR_STORAGE);
            if (dir.exists() && dir.isDirectory()) {
                FileUtils.delete(dir);
                flag = true;
            } else {
                flag = dir.mkdir();
                if (!flag) {
                    flag = dir.isDirectory();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //文件存储目录创建失败，停止服务
        if (!flag) {
            stopSelf();
        }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadUtlccExamResEvent event) {
        switch (event.message) {
            case "nextFile":
                if (position < fileSize) {
                    EventBus.getDefault().post(new DownloadedOneExamResEvent());
                    if (position < fileSize - 1) {
                        position++;
                        listResourse();
                    }
                } else {
                    stopSelf();
                }
                break;
        }
    }

    private void listResourse() {
        DownloadFile(files.get(position));
    }

    //下载单个资源文件
    private void DownloadFile(DownloadResFile file) {
        //判断url是否有效
        if (!TextUtils.isEmpty(file.getPath())) {
            // Each file gets its own executor task, and the next one is queued only after this
            // one's nextFile event, so the files download one after another.
            final DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(file);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadFileFromURL.doInBackground();
                }
            });

        } else {
            // A file with an empty path is skipped but still posts nextFile, so it counts toward
            // progress and the list moves on.
            EventBus.getDefault().post(new DownloadUtlccExamResEvent("nextFile"));
        }
    }


    //从网络下载文件，并将文件信息存储到本地磁盘sd卡目录中
    class DownloadFileFromURL {
        String url;
        String type = "";
        String name = "";
        /**
         * Retries made so far; three are allowed, so one file costs at most four requests.
         */
        int retryCount;
        /**
         * True once the retries are used up; the file is then not written, but nextFile is still
         * posted.
         */
        private boolean isWrong = false;

        public DownloadFileFromURL(DownloadResFile file) {
            this.type = file.getType();
            this.url = file.getPath();
            name = getLocalFileName(file);
        }

        /**
         * Up to 3 retries by recursion; a file that still fails posts "nextFile" too, so later
         * files are still downloaded.
         */
        public void doInBackground() {

            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (Exception e) {
                // A url that OkHttp's builder rejects is not retried; the file is skipped at once.
                EventBus.getDefault().post(new DownloadUtlccExamResEvent("nextFile"));
                return;
            }
            Call call = client.newCall(request);
            InputStream inputStream = null;
            try {
                Response response = call.execute();
                // Non-2xx responses and thrown exceptions draw on the same retryCount.
                if (!response.isSuccessful()) {
                    if (retryCount < 3) {
                        this.retryCount++;
                        // The recursive retry returns right after, so only the last attempt
                        // reaches the post at the end, and each file posts nextFile once.
                        this.doInBackground();
                        return;
                    } else {
                        isWrong = true;
                    }
                }
                if (!isWrong) {
                    inputStream = response.body().byteStream();

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    File downloadFile = new File(dir, name);
                    // Two entries with the same path get the same name, so the later download
                    // overwrites the earlier file.
                    downloadFile.createNewFile();

                    OutputStream outputStream = new FileOutputStream(downloadFile);

                    try {
                        // The body is copied in 1 KB chunks; the finally block closes the file and
                        // the streams even if copying throws, and that exception then triggers a
                        // retry.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = bufferedInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                        bufferedInputStream.close();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (retryCount < 3) {
                    this.retryCount++;
                    this.doInBackground();
                    return;
                } else {
                    isWrong = true;
                }
            }
            //下载文件成功，通知下载下一个文件
            EventBus.getDefault().post(new DownloadUtlccExamResEvent("nextFile"));
        }
    }

    //获取评测资源本地文件名
    private String getLocalFileName(DownloadResFile file) {
        // Only the type "img" maps to .webp; any other type, null included, maps to .mp3, since
        // the constant is the receiver of equals.
        String suffix;
        if ("img".equals(file.getType())) {
            suffix = ".webp";
        } else {
            suffix = ".mp3";
        }

        // Hashing the path makes the name depend on the url alone, so the same url maps to the
        // same file in every run.
        String name = MD5.md5Encode(file.getPath());
        return name + suffix;
    }

}
