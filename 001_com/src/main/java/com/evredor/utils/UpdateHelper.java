/*
 * Checks a remote JSON version manifest, decides whether a newer build should be offered, shows an
 * update dialog, downloads the package into a cache subfolder, verifies it and opens the system
 * installer. updateVersion requests the manifest and parses it on the executor into the shared
 * updateVersionInfo field. It then posts a message to updatehander, which shows the dialog; the
 * dialog's button, or an immediate forced start, calls downFile. The download loop on the executor
 * polls the shared updating field so that dismissing the dialog stops it. A verified file ends in
 * update(), which launches the installer, so updateVersionInfo must be loaded before any dialog,
 * download or install step runs.
 */
package com.evredor.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Content;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.UpdateVersionInfo;
import com.evredor.activity.StudyActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateHelper {
    /**
     * Pool that runs manifest parsing and download copying, so that work happens off OkHttp's
     * callback thread.
     */
    private ThreadPoolExecutor executor;
    /**
     * Message codes handled by updatehander; progress messages use the literal 1, so none of these
     * may take that value.
     */
    private final static int MSG_HAS_NEW_VERSION = 0x02;
    private final static int MSG_DEL_PKG = 0x21;
    private final static int MSG_HAS_NEW_VERSION_WITH_CONTEN = 0x03;
    private final static int DOWNLOAD_CANCEL = 0x33;//已取消
    private final static int DOWNLOAD_DONE = 0x22;//下载完成
    private final static int DOWNLOAD_ING = 0x11;//下载ing
    /**
     * Download state shared between the main thread and the pool worker; every dismissal resets it
     * to DOWNLOAD_CANCEL, which the copy loop checks before each chunk.
     */
    private int updating = DOWNLOAD_CANCEL;
    /**
     * Filled by getUpdateVersion and set to null when parsing fails; the dialog, downFile and
     * update() all read it without a null check.
     */
    private UpdateVersionInfo updateVersionInfo;
    private Dialog dialog;
    private ProgressBar pbProgress;
    private StudyActivity context;
    private LinearLayout llProgress;
    private TextView tvSchedule, tvSure;
    private TextView tvVersionDesc;
    private ImageView imgClose;
    /**
     * Always ends in "/update/"; deleteDir empties this whole folder, so nothing but update
     * packages belongs in it.
     */
    private String updateFilePath;
    private View llComplete;

    private UpdateHelper(StudyActivity context, ThreadPoolExecutor executor) {
        try {
            // Internal cache is used only when external storage is both unmounted and removable;
            // otherwise the external cache is used.
            if (!Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())
                    && Environment.isExternalStorageRemovable()) {
                updateFilePath = context.getCacheDir().getPath() + "/update/";
            } else {
                updateFilePath = context.getExternalCacheDir().getPath() + "/update/";
            }
        } catch (Exception e) {
            // Any exception, such as getExternalCacheDir returning null, falls back to the
            // internal cache.
            updateFilePath = context.getCacheDir().getPath() + "/update/";
        }

        this.context = context;
        this.executor = executor;
    }

    /**
     * Returns null when either argument is null, so callers must check the result before use.
     */
    public static UpdateHelper newInstance(StudyActivity context, ThreadPoolExecutor executor) {
        if (context != null && executor != null) {
            return new UpdateHelper(context, executor);
        }
        return null;
    }

    /**
     * Builds the dialog once and reuses its views until dismissDialog clears it, and returns early
     * if the dialog is already showing. With isForceDown the download starts at once; otherwise it
     * waits for a tap on llComplete.
     */
    private void showUpdateDialog(boolean isForceDown) throws Exception {
        if (dialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
            LinearLayout custom_dialog = (LinearLayout) dialogView.findViewById(R.id.linlout_dialog);
            View contentView = dialogView.findViewById(R.id.dialog_view);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(KuyuApplication.boldTypeface);
            tvVersionDesc = (TextView) contentView.findViewById(R.id.tv_homeupdate_newversion);
            tvVersionDesc.setTypeface(KuyuApplication.boldTypeface);
            StringBuilder builder = new StringBuilder();
            // Joins the description lines with newlines and drops the trailing one, so ["A","B"]
            // becomes "A\nB" and an empty list becomes "".
            List<String> sysLanged = updateVersionInfo.getContent().getSysLanged();
            int size = sysLanged.size();
            if (size > 0) {
                for (int i = 0; i < size; i ++) {
                    builder.append(sysLanged.get(i));
                    builder.append("\n");
                }
                builder.deleteCharAt(builder.length() - 1);
            }
            tvVersionDesc.setText(builder.toString());
            imgClose = (ImageView) contentView.findViewById(R.id.img_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
            llProgress = (LinearLayout) contentView.findViewById(R.id.progressbar_cont);
            pbProgress = (ProgressBar) contentView.findViewById(R.id.progressBar);
            tvSchedule = (TextView) contentView.findViewById(R.id.tv_schedule);
            dialog = new Dialog(context, R.style.dialog_alpha);
            // Back can close the dialog but a touch outside cannot, so closing always goes through
            // the key or close handlers.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Search is swallowed; back on a forced update also finishes the activity, and
                    // returning false still lets the dialog close itself.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!context.isFinishing() && updateVersionInfo.isForced()) {
                            context.finish();
                        }
                    }
                    return false;
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Cancels any running download, and the worker leaves its copy loop at the
                    // next chunk.
                    updating = DOWNLOAD_CANCEL;
                    if (!context.isFinishing()) {
                        context.checkHomePageGuide();
                        // For a forced update, closing the dialog ends the activity instead of
                        // continuing.
                        if (updateVersionInfo.isForced()) {
                            context.finish();
                            return;
                        }
                    }
                }
            });
            llComplete = contentView.findViewById(R.id.llComplete);
            tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
            tvSure.setTypeface(KuyuApplication.boldTypeface);
        } else if (dialog.isShowing()) {
            return;
        }

        if (isForceDown) {
            // Resets the progress row to 0 of 100 and hides the button before downloading, so a
            // reused dialog does not show stale progress.
            llProgress.setVisibility(View.VISIBLE);
            tvSchedule.setText("");// 0%
            pbProgress.setMax(100);
            pbProgress.setProgress(0);
            llComplete.setVisibility(View.INVISIBLE);
            downFile(updateVersionInfo.getDownloadUrl());
        } else {
            // Only a tap starts the download here; the listener is set again on every show, which
            // replaces the earlier one.
            llComplete.setOnClickListener(v -> {
                llProgress.setVisibility(View.VISIBLE);
                llComplete.setVisibility(View.INVISIBLE);
                downFile(updateVersionInfo.getDownloadUrl());
            });
        }
        dialog.show();
    }

    /**
     * Clearing the field makes the next show rebuild the dialog and rebind every view field; a
     * dialog that is not showing is kept.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Works on a file named from the manifest version with an .apk suffix. An existing file that
     * passes the signature check is installed at once; anything else is downloaded again.
     */
    private void downFile(String url) {
        File file = new File(updateFilePath, "talkmate" + updateVersionInfo.getVersion() + ".apk");
        // A leftover package that fails the package or signature check is removed so that it is
        // never installed.
        if (file.exists() && !isSignedLikeThisApp(file)) {
            file.delete();
        }
        if (file.exists()) {
            updating = DOWNLOAD_DONE;
            // Skips the network, shows 100% and goes straight to the installer.
            pbProgress.setMax(100);
            pbProgress.setProgress(100);
            tvSchedule.setText(100 + "%");
            update();
            return;
        }
        updating = DOWNLOAD_ING;
        // Empties the update folder first, so leftovers from earlier attempts do not pile up.
        deleteDir();
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                updating = DOWNLOAD_CANCEL;
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        long current = 0L;
                        try {
                            final long total = response.body().contentLength();
                            InputStream inputStream = response.body().byteStream();
                            int len;
                            final byte[] buffer = new byte[1024];
                            BufferedInputStream bis = new BufferedInputStream(inputStream);
                            // OkHttp reports -1 for an unknown length; the progress updates below
                            // run only when the total is positive.
                            pbProgress.setMax((int) total);
                            File file = null;
                            FileOutputStream fos = null;
                            if (inputStream != null) {
                                File updir = new File(updateFilePath);
                                if (!updir.exists()) {
                                    updir.mkdirs();
                                }
                                // Writes to a .tmp name so that a partial download never carries
                                // the .apk name that downFile treats as finished.
                                file = new File(updateFilePath, "talkmate" + updateVersionInfo.getVersion() + ".tmp");
                                fos = new FileOutputStream(file);
                                while ((len = inputStream.read(buffer)) != -1) {
                                    // Stops copying as soon as the dialog has been dismissed.
                                    if (updating == DOWNLOAD_CANCEL) {
                                        break;
                                    }
                                    fos.write(buffer, 0, len);
                                    current += len;
                                    if (total > 0) {
                                        pbProgress.setProgress((int) current);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        // Percent done, for example 512000 of 2048000 bytes gives
                                        // 0.25 × 100 = 25.
                                        msg.obj = (int) (((float) current / (float) total) * 100);
                                        msg.arg1 = (int) current;
                                        msg.arg2 = (int) total;
                                        updatehander.sendMessage(msg);
                                    }
                                }
                            }
                            fos.flush();
                            fos.close();
                            // The download is kept only if it was not cancelled and its size
                            // equals the reported length. An unknown length of -1 never matches,
                            // so such downloads are discarded.
                            if (updating != DOWNLOAD_CANCEL && file.exists() && file.length() == total) {
                                File apkFile = new File(updateFilePath, "talkmate" + updateVersionInfo.getVersion() + ".apk");
                                // Renames to the .apk name, then verifies it, installs it and
                                // finishes the activity.
                                if (file.renameTo(apkFile) && isSignedLikeThisApp(apkFile)) {
                                    update();
                                    context.finish();
                                    return;
                                }
                            }
                            // Every other outcome marks the download cancelled and has the handler
                            // empty the update folder.
                            updating = DOWNLOAD_CANCEL;
                            updatehander.sendEmptyMessage(MSG_DEL_PKG);
                        } catch (Exception e) {
                            e.printStackTrace();
                            updating = DOWNLOAD_CANCEL;
                            updatehander.sendEmptyMessage(MSG_DEL_PKG);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the archive has this app's package name and a non-empty set of
     * signing certificates equal to the installed app's set. Order is ignored through HashSet, and
     * any exception gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every file and subfolder inside the update folder but keeps the folder itself.
     */
    private void deleteDir() {
        File updir = new File(updateFilePath);
        if (updir.exists() && updir.isDirectory()) {
            File[] files = updir.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    FileUtils.deleteAll(f);
                }
            }
        }
    }

    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds this
     * helper; pool workers post here to reach that thread.
     */
    private Handler updatehander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The obj field carries the integer percentage computed in the copy loop.
                tvSchedule.setText(msg.obj + "%");
            } else if (msg.what == MSG_HAS_NEW_VERSION) {
                if (!context.isFinishing()) {
                    try {
                        showUpdateDialog(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == MSG_HAS_NEW_VERSION_WITH_CONTEN) {
                if (!context.isFinishing()) {
                    try {
                        String contenString = msg.getData().getString("content");
                        // The description text comes in the message bundle under "content", placed
                        // there by updateVersion(String).
                        showUpdateDialog(contenString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == MSG_DEL_PKG) {
                // Also posted after failed downloads, so partial files are removed.
                deleteDir();
            }
        }
    };

    /**
     * Closes the dialog and records the remote version code, which later non-forced checks compare
     * against. It then opens the package with ACTION_VIEW and the package-archive MIME type.
     */
    public void update() {
        dismissDialog();
        PreferenceUtil.commitInt(PreferenceUtil.VERSION_CODE, updateVersionInfo.getVersionCode());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(updateFilePath, "talkmate" + updateVersionInfo.getVersion() + ".apk");
        String type = "application/vnd.android.package-archive";
        String authority = context.getPackageName() + ".provider";
        Uri contentURI;
        // From Android N on, the file is shared through a FileProvider with the authority
        // packageName + ".provider" and a read grant; older versions get a plain file Uri.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            contentURI = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            contentURI = Uri.fromFile(file);
        }
        intent.setDataAndType(contentURI, type);
        context.startActivity(intent);
    }

    public void updateVersion(boolean isForceDown) {
        // A forced call with an already loaded manifest skips the network and shows the dialog
        // with the download running.
        if (isForceDown && updateVersionInfo != null) {
            try {
                showUpdateDialog(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The timestamp query parameter makes every request URL different, so a cached copy of the
        // manifest is not reused.
        Request request = new Request.Builder().url("http://static.app.example/version/android.json?timestamp=" + System.currentTimeMillis()).build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new com.evredor.Rest.interceptor.ServerSettingInterceptor()).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                executor.execute(() -> {
                    if (!response.isSuccessful()) {
                        // On an HTTP error the activity continues through checkHomePageGuide with
                        // no dialog.
                        if (!context.isFinishing()) {
                            context.checkHomePageGuide();
                        }
                        return;
                    }
                    try {
                        StringBuilder builder = new StringBuilder();
                        BufferedReader in = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                        String line;
                        while ((line = in.readLine()) != null) {
                            // readLine drops line breaks, which does not affect JSON parsing.
                            builder.append(line);
                        }
                        getUpdateVersion(builder.toString());
                        if (updateVersionInfo == null) {
                            return;
                        }
                        // Builds that need a newer API level than the device has are never
                        // offered.
                        if (Build.VERSION.SDK_INT < updateVersionInfo.getApiLevel()) {
                            return;
                        }
                        int curVersionCode = SysUtils.getAppVersionCode(KuyuApplication.application);
                        // A non-forced check also counts the version code stored when an update
                        // was last offered. For example: installed 40, stored 42, remote 42 gives
                        // local 42, so no dialog appears unless the manifest is forced. In that
                        // case 40 < 42 and the forced flag make the condition below false, and the
                        // dialog shows again.
                        int localVersionCode = isForceDown ? curVersionCode : Math.max(curVersionCode, PreferenceUtil.getInt(PreferenceUtil.VERSION_CODE, curVersionCode));
                        int remoteVersionCode = updateVersionInfo.getVersionCode();
                        if (localVersionCode >= remoteVersionCode && (curVersionCode >= remoteVersionCode || !updateVersionInfo.isForced())) {
                            context.checkHomePageGuide();
                            // Already up to date, so any downloaded packages are deleted.
                            deleteDir();
                            return;
                        }
                        //有更新
                        updatehander.sendEmptyMessage(MSG_HAS_NEW_VERSION);
                        PreferenceUtil.commitInt(PreferenceUtil.VERSION_CODE, updateVersionInfo.getVersionCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Parses the manifest into a new UpdateVersionInfo. Every key is required, so any missing key
     * or wrong type throws JSONException and leaves the field null. Title and content each hold a
     * "zh-cn" and an "en" entry.
     */
    private void getUpdateVersion(String result) {
        try {
            JSONObject jsonInfo = new JSONObject(result);
            updateVersionInfo = new UpdateVersionInfo();
            updateVersionInfo.setVersion(jsonInfo.getString("version"));
            updateVersionInfo.setUnixtime(jsonInfo.getLong("unixtime"));
            updateVersionInfo.setVersionCode(jsonInfo.getInt("versionCode"));
            updateVersionInfo.setApiLevel(jsonInfo.getInt("apiLevel"));
            LanguageEntry title = new LanguageEntry();
            JSONObject titleobj = jsonInfo.getJSONObject("title");
            title.setZh(titleobj.getString("zh-cn"));
            title.setEn(titleobj.getString("en"));
            updateVersionInfo.setTitle(title);
            Content content = new Content();
            List<String> sysLangeds_cn = new ArrayList<>();
            List<String> sysLangeds_en = new ArrayList<>();
            JSONObject contentObj = jsonInfo.getJSONObject("content");
            JSONArray sysLaged_cn = contentObj.getJSONArray("zh-cn");
            for (int i = 0; i < sysLaged_cn.length(); i++) {
                sysLangeds_cn.add((String) sysLaged_cn.get(i));
            }
            JSONArray sysLaged_en = contentObj.getJSONArray("en");
            for (int i = 0; i < sysLaged_en.length(); i++) {
                sysLangeds_en.add((String) sysLaged_en.get(i));
            }
            content.setZh(sysLangeds_cn);
            content.setEn(sysLangeds_en);
            updateVersionInfo.setContent(content);
            updateVersionInfo.setForced(jsonInfo.getBoolean("forced"));
            updateVersionInfo.setDownloadUrl(jsonInfo.getString("download_url"));
        } catch (JSONException e) {
            e.printStackTrace();
            updateVersionInfo = null;
        }
    }

    /**
     * Reads a different manifest and skips the version comparison: if parsing succeeds and the API
     * level allows, the dialog always shows with the caller's text, and the remote version code is
     * then stored.
     */
    public void updateVersion(final String content) {
        Request request = new Request.Builder().url("http://static.app.example/version/android.test.json?timestamp=" + System.currentTimeMillis()).build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                executor.execute(() -> {
                    if (!response.isSuccessful()) {
                        if (!context.isFinishing()) {
                            context.checkHomePageGuide();
                        }
                        return;
                    }
                    try {
                        StringBuilder builder = new StringBuilder();
                        BufferedReader in = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                        String line;
                        while ((line = in.readLine()) != null) {
                            builder.append(line);
                        }
                        getUpdateVersion(builder.toString());
                        if (updateVersionInfo == null) {
                            return;
                        }
                        if (Build.VERSION.SDK_INT < updateVersionInfo.getApiLevel()) {
                            return;
                        }
                        //有更新
                        Message msg = new Message();
                        Bundle b = new Bundle();
                        b.putString("content", content);
                        msg.setData(b);
                        msg.what = MSG_HAS_NEW_VERSION_WITH_CONTEN;
                        updatehander.sendMessage(msg);
                        PreferenceUtil.commitInt(PreferenceUtil.VERSION_CODE, updateVersionInfo.getVersionCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Same dialog as the boolean variant, but the description is the given text and the download
     * starts only on a tap.
     */
    private void showUpdateDialog(String content) throws Exception {
        if (dialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
            LinearLayout custom_dialog = (LinearLayout) dialogView.findViewById(R.id.linlout_dialog);
            View contentView = dialogView.findViewById(R.id.dialog_view);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(KuyuApplication.boldTypeface);
            tvVersionDesc = (TextView) contentView.findViewById(R.id.tv_homeupdate_newversion);
            tvVersionDesc.setTypeface(KuyuApplication.boldTypeface);
            tvVersionDesc.setText(content);
            imgClose = (ImageView) contentView.findViewById(R.id.img_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
            llProgress = (LinearLayout) contentView.findViewById(R.id.progressbar_cont);
            pbProgress = (ProgressBar) contentView.findViewById(R.id.progressBar);
            tvSchedule = (TextView) contentView.findViewById(R.id.tv_schedule);
            dialog = new Dialog(context, R.style.dialog_alpha);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!context.isFinishing() && updateVersionInfo.isForced()) {
                            context.finish();
                        }
                    }
                    return false;
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    updating = DOWNLOAD_CANCEL;
                    if (!context.isFinishing()) {
                        context.checkHomePageGuide();
                        if (updateVersionInfo.isForced()) {
                            context.finish();
                            return;
                        }
                    }
                }
            });
            llComplete = contentView.findViewById(R.id.llComplete);
            tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
            tvSure.setTypeface(KuyuApplication.boldTypeface);
        } else if (dialog.isShowing()) {
            return;
        }

        llComplete.setOnClickListener(v -> {
            llProgress.setVisibility(View.VISIBLE);
            llComplete.setVisibility(View.INVISIBLE);
            downFile(updateVersionInfo.getDownloadUrl());
        });
        dialog.show();
    }

}
