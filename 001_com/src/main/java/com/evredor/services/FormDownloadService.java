/*
 * Downloads the image and sound files of every form in one course part, one form at a time, and
 * stores each file's local path back on its Form. onStartCommand loads the part's forms on the
 * shared executor and starts the first form. DownloadForm queues one worker per usable url, and
 * the workers share the static Count counters. The worker that brings finished up to total posts a
 * "nextForm" event, which onEventMainThread handles on the main thread by advancing position and
 * starting the next form. After the last form it posts "partChange" and stops the service.
 */
package com.evredor.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evredor.DB.Engine.course.FormEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.common.AppConfiguration;
import com.evredor.course.utils.CourseLoadingManager;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.EventBus.DownloadEvent;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FormDownloadService类的作用是在下载之前，我们需要根据当前的part对象去查询当前Part下的所有Form对象信息。
 * 然后遍历form列表，每个form信息分别取出其中的url_image字段和url_sound字段，这两个url字段中存的是一条url的字符串，
 * 将这些url字段对应的资源下载到本地SD卡中。同时将资源文件在SD卡上的本地路径保存在Form对象的其他字段中
 */
public class FormDownloadService extends Service {
    /**
     * Forms of the requested part, in the order FormEngine returns them; filled on the executor
     * thread in onStartCommand and read by the main-thread event handler.
     */
    private List<Form> forms;
    private String partId;
    /**
     * Index into forms of the form whose files are downloading; after each start resets it to 0,
     * only the main-thread handler advances it, by one per nextForm event.
     */
    private int position = 0;
    private User user;
    private OkHttpClient client;
    private ThreadPoolExecutor executor;
    /**
     * Whether the finished-loading notice has gone to CourseLoadingManager in this run; each start
     * sets it back to false, so the notice is sent at most once per run.
     */
    private boolean isFirst;
    private Part part;
    private String courseCode;
    private int retryCount;
    /**
     * Set to false by any worker whose file still fails after its retries; nothing in this class
     * sets it back to true.
     */
    private boolean isCanEnter = true;
    private int alreadyDone;
    /**
     * Threshold for onEventMainThread: with the value 1, the network check applies only after form
     * 0, and the finished-loading notice can first fire after form 2.
     */
    private int minFormCount;
    private int contentIndex;
    private String child;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must carry partId and courseCode extras; both are read on the calling thread
        // before the database work moves to the executor.
        partId = intent.getStringExtra("partId");
        courseCode = intent.getStringExtra("courseCode");
        // The database queries run as a task on the shared application executor, off the thread
        // that calls onStartCommand.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    part = PartEngine.queryPart(FormDownloadService.this.user.getUserId(),
                            FormDownloadService.this.courseCode, FormDownloadService.this.partId);
                    // Per-run state is reset here, so a repeated or redelivered start begins again
                    // from the first form.
                    isFirst = false;
                    client = new OkHttpClient();
                    position = 0;
                    // 根据用户id、课程代码和partId查询单元对应的所有form
                    forms = FormEngine.getPartForms(user.getUserId(), courseCode, partId);
                    // When CommonUtils.isListValid rejects the list, no download starts and this
                    // start produces no nextForm event.
                    if (CommonUtils.isListValid(forms)) {
                        minFormCount = 1;
                        listResourse();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // START_REDELIVER_INTENT makes Android restart the service with the same intent if the
        // process is killed, which reruns the whole part from form 0.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The user and executor are taken from the application object once per service instance
        // and reused by every start and every worker.
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        // Registering here and unregistering in onDestroy limit nextForm handling to the life of
        // the service.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadEvent event) {
        LogUtils.i("event", "eventmain");
        switch (event.message) {
            case "nextForm":
                // Trace for 4 forms: after form 0 the network is checked and position goes to 1;
                // after form 1 it goes to 2; after form 2, 2 > minFormCount 1, so the notice is
                // sent once and position goes to 3; after form 3 the else branch posts partChange.
                if (position < forms.size() - 1) {
                    // 前几个form下载时没有网络则停止服务
                    if (position < minFormCount && NetUtil.isNetworkOk(KuyuApplication.application) == false) {
                        stopSelf();
                        return;
                    }
                    if (position > minFormCount && !isFirst) {
                        isFirst = true;
                        CourseLoadingManager.getInstance().notifyFinishedPartResLoading();
                    }
                    position++;
                    listResourse();
                }
                //所有form下载完成之后发送partChange事件
                else {
                    // A part with a single form reaches this branch on its first nextForm event.
                    EventBus.getDefault().post(new BusEvent("partChange"));
                    stopSelf();
                }
                break;
        }

    }


    private void listResourse() {
        FormDownloadService.Count.total = 0;
        try {
            //每个part对应多个form，每个form可能对应图片和音频文件
            DownloadForm(forms.get(position));
        } catch (Exception e) {
            // An exception while queuing the current form, for example from a form code that the
            // worker constructor cannot split, is reported as a failed part load; this method
            // itself posts no nextForm.
            CourseLoadingManager.getInstance().notifyFailedPartResLoading();
            e.printStackTrace();
        }
    }

    /**
     * Static counters shared by all download tasks of the current form: total is how many files
     * were started, finished is how many have finished, successfully or not.
     */
    static class Count {
        static int total = 0;
        static int finished = 0;
    }

    //下载表单中的每个单元内容
    private void DownloadForm(Form form) {
        // Each form yields at most two downloads, the image first with contentType 0 and then the
        // sound with contentType 1; both use formCode + userId as the base of the file name.
        String urlImage = form.getUrlImage();
        // Both counters must be reset before any download is queued, because a worker may finish
        // and compare total with finished before the second url is counted.
        FormDownloadService.Count.total = 0;
        FormDownloadService.Count.finished = 0;
        LogUtils.i("thread main", Thread.currentThread().getId() + "");
        //判断url是否有效
        if (!TextUtils.isEmpty(urlImage) && StringUtil.isUrlPrefix(urlImage)) {
            // formcode--userid
            FormDownloadService.Count.total++;
            // total is raised before the worker is queued, so when that worker compares, its own
            // file is already in total.
            DownloadOneContent(urlImage, form.getFormCode() + user.getUserId(), form, 0, user.getUserId());
        }
        String urlSound = form.getUrlSound();
        if (!TextUtils.isEmpty(urlSound) && StringUtil.isUrlPrefix(urlSound)) {
            FormDownloadService.Count.total++;
            DownloadOneContent(urlSound, form.getFormCode() + user.getUserId(), form, 1, user.getUserId());
        }
        //没有要下载的直接返回
        if (FormDownloadService.Count.total == 0) {
            // No url passed the checks, or every counted url was dropped for its type, so no
            // worker will post nextForm; posting it here keeps the form loop going. Example: two
            // empty urls leave total at 0.
            EventBus.getDefault().post(new DownloadEvent("nextForm"));
        }
    }

    //下载单元中的某一个url对应的文件，如图片文件url或音频文件url
    private void DownloadOneContent(String url, String name, Form form, int contentType, String userid) {
        DownloadFileFromURL downloadFileFromURL;
        // A url that is neither an audio nor an image type is not downloaded and is taken back out
        // of total, so the form can still move on.
        if (StringUtil.isAudioType(url)) {
            downloadFileFromURL = new FormDownloadService.DownloadFileFromURL(".mp3", name, form, contentType, userid, url);
        } else if (StringUtil.isImageType(url)) {
            downloadFileFromURL = new FormDownloadService.DownloadFileFromURL(".webp", name, form, contentType, userid, url);
        } else {
            // This uses the same lock as the workers, so this decrement and check never interleave
            // with a worker's finished++ and check.
            synchronized (FormDownloadService.Count.class) {
                FormDownloadService.Count.total--;
                // Example: the image is queued and already done (total 2, finished 1) and the
                // sound has an unknown type; total drops to 1, which is <= finished 1, so nextForm
                // is posted here, because the worker saw 2 > 1 and did not post. At total 0,
                // DownloadForm's own check posts instead.
                if (FormDownloadService.Count.total > 0 && FormDownloadService.Count.total <= FormDownloadService.Count.finished) {
                    EventBus.getDefault().post(new DownloadEvent("nextForm"));
                }
            }
            return;
        }

        final DownloadFileFromURL downFile = downloadFileFromURL;
        // Each file runs as its own executor task, so a form's image and sound can download in
        // parallel.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                downFile.doInBackground();

            }
        });
    }

    //从网络下载文件，并将文件信息存储到数据库FORM表和本地磁盘sd卡目录中
    class DownloadFileFromURL {
        String url;
        String type = new String("");
        String name = new String("");
        Form form = null;
        int index = -1;
        int contenttype = -1;
        /**
         * Retries made so far for this file; doInBackground allows three, so one file costs at
         * most four requests.
         */
        int retryCount;
        String userid;
        /**
         * Folder name under AppConfiguration.cacheDir, built in the constructor from the form code
         * and the user id.
         */
        String pre;
        /**
         * True once the retries are used up; a wrong file still counts as finished but its path is
         * not saved on the Form.
         */
        private boolean isWrong = false;

        public DownloadFileFromURL(String type, String name, Form form, int contentType, String userid, String url) {
            this.type = type;
            this.url = url;
            // Appending SystemClock.elapsedRealtime() keeps repeated downloads of one form from
            // reusing a file name; image and sound also differ by extension.
            this.name = name + SystemClock.elapsedRealtime();
            this.form = form;
            contenttype = contentType;
            this.userid = userid;
            retryCount = 0;
            String prefix = this.form.getFormCode();
            // The form code needs at least five '-'-separated parts, or the indexing below throws;
            // only the first five are kept. Example: code "a-b-c-d-e-f" with user id "7" gives pre
            // "a-b-c-d-e-7".
            String[] dd = prefix.split("-");
            prefix = dd[0] + "-" + dd[1] + "-" + dd[2] + "-" + dd[3] + "-" + dd[4];
            pre = prefix + "-" + userid;
        }

        /**
         * Records on the shared Form the path that doInBackground just wrote and saves it;
         * contenttype 0 fills the local image, 1 the local sound, and any other value changes
         * nothing.
         */
        private void saveDb() {
            if (contenttype == 0) {
                form.setLocalImage(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                form.save();
            } else if (contenttype == 1) {
                form.setLocalSound(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                form.save();
            }
        }

        /**
         * Runs on an executor thread. Each retry is a recursive call followed by return, so only
         * the last attempt reaches the counting block, and a file that needed retries is still
         * counted once.
         */
        public void doInBackground() {

            Request request = null;
            try {
                request = new Request.Builder().url(url).build();
            } catch (Exception e) {
                return;
            }
            Call call = client.newCall(request);
            InputStream inputStream = null;
            try {
                Response response = call.execute();
                // A non-2xx response and a thrown exception are retried the same way and share one
                // retryCount.
                if (!response.isSuccessful()) {
                    if (retryCount < 3) {
                        this.retryCount++;
                        LogUtils.i("position", this.retryCount + "");
                        this.doInBackground();
                        return;
                    } else {
                        // After the third retry the file is marked wrong and the service-wide
                        // isCanEnter flag is cleared; the write below is skipped, but the file is
                        // still counted as finished.
                        isWrong = true;
                        FormDownloadService.this.isCanEnter = false;
                    }
                }
                if (!isWrong) {
                    LogUtils.i("thread download", Thread.currentThread().getId() + "");
                    inputStream = response.body().byteStream();

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    // mkdir creates only the last level, so AppConfiguration.cacheDir must already
                    // exist for the write below to work; otherwise the write throws and is
                    // retried.
                    File dir = new File(AppConfiguration.cacheDir + File.separator + pre);
                    if (!dir.exists()) {
                        if (!dir.isDirectory()) {
                            dir.mkdir();
                        }
                    }

                    File downloadFile = new File(AppConfiguration.cacheDir + File.separator + pre + File.separator + name + type);
                    // A file that already has this name is overwritten by the FileOutputStream
                    // below.
                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }

                    OutputStream outputStream = new FileOutputStream(downloadFile);

                    try {
                        // Copies the body in 1 KB chunks; the finally block closes the file and
                        // both input streams even when a read or write throws, and that exception
                        // then leads to a retry.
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
                    LogUtils.e("position", this.retryCount + "");
                    this.doInBackground();
                    return;
                } else {
                    isWrong = true;
                    FormDownloadService.this.isCanEnter = false;
                }
            }
            // The increment and the comparison happen as one step for each worker; with total 2,
            // the first worker to arrive sees finished 1, and the second sees 2 and posts
            // nextForm.
            synchronized (FormDownloadService.Count.class) {
                //下载文件成功，将文件信息存储到数据库FORM表和本地磁盘sd卡的目录
                if (!isWrong) {
                    // Saving inside the lock also keeps the image and sound workers of one form
                    // from saving the shared Form at the same time.
                    saveDb();
                }
                FormDownloadService.Count.finished++;
                LogUtils.i("position", FormDownloadService.Count.total + ":" + FormDownloadService.Count.finished);
                //用来做线程同步，当所有的下载线程运行完毕后，发送POST消息，告诉主线程可以开始下载下一个form了
                if (FormDownloadService.Count.total <= FormDownloadService.Count.finished) {
                    LogUtils.i("position", position + " " + (forms.size() - 1));
                    EventBus.getDefault().post(new DownloadEvent("nextForm"));
                }
            }
        }
    }

}
