/*
 * An Android service that downloads a list of exam resource files, one at a time, into an "exam"
 * folder under the cache directory. onCreate must run first: it takes the application's shared
 * executor and registers for EventBus events. onStartCommand prepares the folder, reads the
 * "files" extra and, on the executor, starts the first download at position 0. Each finished,
 * failed or skipped file posts a "nextFile" event. The main-thread handler then posts a per-file
 * progress event and starts the next file, so downloads never overlap. position, fileSize, files
 * and client are shared between executor threads and the main thread.
 */
package com.evredor.exam.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evredor.KuyuApplication;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.DownloadEvaluationResEvent;
import com.evredor.bean.event.DownloadedOneFileResEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.MD5;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceLoadingService extends Service {

	private List<DownloadResFile> files;
	private File dir;

	/**
	 * This is the index into files of the download in progress, and it is only advanced by the
	 * "nextFile" handler.
	 */
	private int position = 0;
	private int fileSize = 0;
	private OkHttpClient client;
	private ThreadPoolExecutor executor;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		createResFilesDir();
		// START_REDELIVER_INTENT below makes the system deliver this intent again if the process
		// is killed, and the list then starts over at position 0.
		files = (ArrayList<DownloadResFile>) intent.getSerializableExtra("files");
		if(CommonUtils.isListValid(files)) {
			fileSize = files.size();
			executor.execute(() -> {
					client = new OkHttpClient();
					position = 0;
					listResourse();
			});
		}
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		executor = KuyuApplication.application.executor;
		EventBus.getDefault().register(this);
	}

	private void createResFilesDir() {
		// If the folder already exists, it is passed to FileUtils.delete and counted as a success
		// without checking the result. Otherwise mkdir is tried. If mkdir returns false, the step
		// still succeeds when the path is already a directory, and in every other case the service
		// stops.
		boolean isSuccess = false;
		try{
			dir = new File(AppConfiguration.cacheDir + File.separator + DIR_STORAGE);
			if(dir.exists() && dir.isDirectory()) {
				FileUtils.delete(dir);
				isSuccess = true;
			}else{
				isSuccess = dir.mkdir();
				if(isSuccess == false){
					isSuccess = dir.isDirectory();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		if(!isSuccess) {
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

	/**
	 * The name of the subfolder created under AppConfiguration.cacheDir.
	 */
	public static final String DIR_STORAGE = "exam";

	/**
	 * ThreadMode.MAIN runs this on the main thread whichever thread posted the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(DownloadEvaluationResEvent event) {
		switch (event.message) {
			case "nextFile":
				// One progress event is posted per finished file. Example with 3 files:
				// completions at positions 0 and 1 advance to 1 and 2, and the completion at 2
				// posts progress but starts nothing more.
				if(position < fileSize) {
					EventBus.getDefault().post(new DownloadedOneFileResEvent());
					if(position < fileSize-1) {
						position++;
						listResourse();
					}
				}else {
					stopSelf();
				}
				break;
		}
	}

	private void listResourse() {
		// The first call comes from the executor thread in onStartCommand, and later calls come
		// from the main-thread event handler.
		DownloadResFile file = files.get(position);
		DownloadFile(file);
	}

	private void DownloadFile(DownloadResFile file) {
		// A file with an empty path is skipped by posting "nextFile" straight away, so the
		// sequence still advances.
		if(!TextUtils.isEmpty(file.getPath())) {
			DownloadFileFromURL download = new DownloadFileFromURL(file);
			executor.execute(() -> {
				download.doInBackground();
			});
		} else {
			EventBus.getDefault().post(new DownloadEvaluationResEvent("nextFile"));
		}
	}

	class DownloadFileFromURL{
		/**
		 * The counter belongs to this instance, so each file gets its own retries: up to 4
		 * attempts in all.
		 */
		private int retryCount;
		private String type;
		private String url;
		private String name;
		private boolean isWrong = false;

		public DownloadFileFromURL(DownloadResFile file) {
			this.type = file.getType();
			this.url = file.getPath();
			this.name = getLocalFileName(file);
		}

		/**
		 * Retries on failure up to 3 more times, sharing one counter between HTTP errors and
		 * exceptions. If all attempts fail, "nextFile" is still posted and the sequence moves past
		 * this file.
		 */
		public void doInBackground() {
			Response response = null;
			Request request = null;

			try {
				request = new Request.Builder().url(url).build();
			}catch (Exception e) {
				// A malformed URL is skipped by posting "nextFile", so the sequence keeps moving.
				EventBus.getDefault().post(new DownloadEvaluationResEvent("nextFile"));
				return;
			}

			Call call = client.newCall(request);
			try {
				response = call.execute();
				if(!response.isSuccessful()) {
					if(retryCount < 3) {
						retryCount++;
						// The recursive call posts "nextFile" itself, so this return keeps the
						// event from being posted twice for one file.
						doInBackground();
						return;
					}
					else {
						isWrong = true;
					}
				}

				if(!isWrong) {
					InputStream in = response.body().byteStream();
					BufferedInputStream bin = new BufferedInputStream(in);
					OutputStream output = null;
					// The target is dir plus a hashed name. FileOutputStream truncates any
					// existing file, so a retry rewrites it from the start.
					File file = new File(dir, name);
					file.createNewFile();
					output = new FileOutputStream(file);
					try {
						// The body is copied in 1 KB chunks until read returns -1.
						byte[] buffer = new byte[1024];
						int len;
						while ((len = bin.read(buffer)) != -1) {
							output.write(buffer, 0, len);
						}
						output.flush();
					} finally {
						output.close();
						bin.close();
						if (in != null) {
							in.close();
						}
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
				if(retryCount < 3) {
					retryCount++;
					doInBackground();
					return;
				}
				else {
					isWrong = true;
				}
			}

			// Reached once per file, either after a successful write or after the last attempt
			// fails, and it drives the handler to the next file.
			EventBus.getDefault().post(new DownloadEvaluationResEvent("nextFile"));
		}
	}

	private String getLocalFileName(DownloadResFile file){
		// A type of "img" gives ".webp"; any other type, including null, gives ".mp3".
		String extension = null;
		if("img".equals(file.getType()))
			extension = ".webp";
		else
			extension = ".mp3";

		// The name depends only on the URL, so two entries with the same path write to the same
		// local file.
		return MD5.md5Encode(file.getPath()) + extension;
	}
}
