package com.evredor.utils;

import com.evredor.KuyuApplication;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One instance keeps its retry count across downloads, so retries used up on one file reduce those
 * left for the next.
 */
public class DownloadFile {

	private OkHttpClient client;
	private int retryCount = 0;

	public DownloadFile() {
		client = new OkHttpClient();
	}

	public void downloadFile(final String url, final String filepath) {

		KuyuApplication.application.executor.execute(new Runnable() {
			public void run() {
				Request request = new Request.Builder()
						.url(url).build();
				Call call = client.newCall(request);
				try {
					Response response = call.execute();
					// An unsuccessful response is not written to disk; it is retried while
					// retries remain.
					if (response.isSuccessful()) {
					} else {
						response.body().close();
						if (retryCount < 3) {
							retryCount++;
							LogUtils.i("position", retryCount + "");
							downloadFile(url, filepath);
						}
						return;
					}
					InputStream is = null;
					BufferedInputStream input = null;
					OutputStream output = null;
					try {
						is = response.body().byteStream();
						input = new BufferedInputStream(is);
						// The parent folder is found by the last slash or backslash separator; if
						// the path has none, substring throws and the retry branch handles it.
						String before = filepath.substring(0, Math.max(filepath.lastIndexOf("\\"), filepath.lastIndexOf("/")));
						File file = new File(before);
						if(!file.exists() && !file.isDirectory()) {
							// mkdir creates only the last folder level, so the grandparent must
							// already exist.
							file.mkdir();
						}
						File mFile = new File(filepath);
						if(!mFile.exists()) {
							mFile.createNewFile();
						}
						output = new FileOutputStream(mFile);
						try {
							byte[] data = new byte[1024];
							long total = 0;
							int count;
							while ((count = input.read(data)) != -1) {
								total += count;
								output.write(data, 0, count);
							}
							output.flush();
						} finally {
							if (output != null) {
								output.close();
							}
							if (input != null) {
								input.close();
							}
							if (is != null) {
								is.close();
							}
						}
					} catch (Exception e) {
						// retry the whole download on any write or close failure
						if (retryCount >= 3) {
						} else {
							retryCount++;
							// The retry is queued again on the executor rather than run inline.
							downloadFile(url, filepath);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
