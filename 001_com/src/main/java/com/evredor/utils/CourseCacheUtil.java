/*
 * Removes a user's course from the server and then from the device. Each public delete method
 * sends the server request first and changes local data only in its success callback. A download
 * flag picks DeleteCourseTask, which runs deleteCache on a background thread and then posts
 * DeleteCourseEvent(0); without the flag, a plain thread or the executor deletes database rows.
 * deleteCache clears chapter folders in the app cache directory, resets the parts' downloaded
 * flags through setPartsUnDownLoad, removes course records and cancels any download of the same
 * course. The stored context backs cache-directory access, engine calls and failure toasts.
 */
package com.evredor.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Engine.download.DownloadCourseEngine;
import com.evredor.DB.Engine.download.DownloadSessionEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.CoreLessons;
import com.evredor.DB.Mapping.Learning.Improvement;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.Shop.ShopCourse;
import com.evredor.DB.Mapping.Shop.UserCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.bean.event.DeleteCourseEvent;
import com.evredor.offlinedownload.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 清除缓存工具类,统一的缓存清理
 */
public class CourseCacheUtil {
	/**
	 * Kept for the life of the shared instance and used for the cache directory, LanguageEngine
	 * calls and failure toasts.
	 */
	private Context context;
	
	private static CourseCacheUtil cacheUtil;

	public CourseCacheUtil(Context context) {
		this.context = context;
	}
	
	/**
	 * Creates the shared instance on the first call only; later calls return it and ignore the
	 * context they pass, so the first caller's context is the one kept.
	 */
	public static CourseCacheUtil getInstance(Context context) {
		if (cacheUtil == null) {
			cacheUtil = new CourseCacheUtil(context);
		}
		return cacheUtil;
	}

	/**
	 * 删除普通课程或者体验课程
	 * @param coursecode
	 */
	public void deletedCourseCache(User user, String coursecode, String isDownload) {
		// Credentials come from the given user. Only the exact string "1" in isDownload leads to
		// file cleanup; any other value, null included, deletes database data only.
		String deviceid = user.getDeviceid();
		String verify = user.getVerify();
		String userid = user.getUserId();
		study_del_course(deviceid, verify, userid, coursecode, isDownload);
	}

	/**
	 * 退出群组课程
	 * @param user
	 * @param groupid
	 */
	public void deletedGroupCourseCache(User user, String groupid, boolean isDownload, final DeleteSuccessCallback callback) {

		String deviceid = user.getDeviceid();
		String verify = user.getVerify();
		String userid = user.getUserId();

		// The group id is passed where the other paths pass a course code, so local cleanup treats
		// it as one.
		study_del_group(deviceid, verify, userid, groupid, isDownload, callback);
	}
	
	public void deleteCache(String userid, String coursecode){
		File cacheDir = context.getCacheDir();
		List<String> strs = new ArrayList<String>();
		// Folder names to delete have the form course-chapter-user: course C1, chapter ch2 and
		// user u9 give "C1-ch2-u9". Themes are looked up for the application's current user id,
		// while the names use the userid argument.
		List<Theme> themes = Theme.find(Theme.class, "coursescode = ? and user = ?", coursecode, KuyuApplication.userId);
		for(Theme theme : themes){
		  List<Chapter> chapters = theme.getChaptper();
		  for (Chapter chapter : chapters) {
			strs.add(coursecode+"-"+chapter.getCode()+"-"+userid);
		  }
		}
		File[] files = cacheDir.listFiles();
		// listFiles returns null if the cache directory cannot be read, so that case and an empty
		// directory both skip deletion.
		if (files != null && files.length>0) {
		  for(int q=0;q<files.length;q++){
		    if (strs.contains(files[q].getName())) {
		      File[] caches = files[q].listFiles();
		      for (int w=0; w<caches.length; w++ ) {
		    	  // Only plain files inside a matched folder are removed before the folder itself.
		    	  if (caches[w].isFile()) {
		    		  caches[w].delete();
				  }
		      }
		      files[q].delete();
		      // The folder name is parsed back into chapter and user to mark that chapter's parts
		      // as not downloaded.
		      setPartsUnDownLoad(coursecode, files[q].getName());
			}
		  }
		}
		// Database course records are removed after the files, whether or not any folder matched.
		LanguageEngine languageEngine = new LanguageEngine();
		languageEngine.deleteCourses(userid, coursecode, context);
		User user = null;
		try {
			user = KuyuApplication.getUser_2();

			//删除课程错判强取下载逻辑
			String downloadingCoursecode = DownloadManager.getInstance().getCourseCode();
			// If DownloadManager is fetching the course being deleted, all downloads stop and the
			// user's download session rows are dropped, so nothing keeps writing for it.
			if (coursecode != null && coursecode.equals(downloadingCoursecode)) {
				DownloadManager.getInstance().cancelAll();
				if (user != null) {
					DownloadSessionEngine.deleteDownloadSession(user.getUserId());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even when the download lookup throws, so the course's download records and
			// folder are still removed, but only once a user was obtained.
			try {
				if (user != null) {
					DownloadCourseEngine.deleteOneCourse(user, coursecode);
					com.evredor.offlinedownload.util.FileUtils.deleteDir(coursecode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void setPartsUnDownLoad(String coursecode, String conditions) {
		// Parses the folder name from its last dash. For "C1-ch2-u9" with course C1 the index is
		// 6, the chapter is substring(3, 6) = "ch2" and the user is "u9". Dashes inside the
		// chapter code survive, but not dashes in the user id.
		int index = conditions.lastIndexOf("-");
		String chaptercode = conditions.substring(coursecode.length()+1, index);
		List<Chapter> chapters = Chapter.find(Chapter.class, "user=? and code=? and coursescode = ?", 
				conditions.substring(index+1), chaptercode, coursecode);
		if (chapters != null && chapters.size() > 0) {
			Chapter chapter = chapters.get(0);
			// Only the first Improvement and the first CoreLessons entry of the matched chapter
			// have their parts reset, each part saved one by one.
			List<Part> imparts = ((Improvement) chapter.getImprovement().get(0)).getParts();
			for (Part part : imparts) {
				part.setDownloaded("0");
				part.save();
			}
			List<Part> coreparts = ((CoreLessons) chapter.getCoreLesson().get(0)).getParts();
			for (Part part : coreparts) {
				part.setDownloaded("0");
				part.save();
			}
		}
	}

	public void study_del_course(String deviceid, String verify, final String userid, final String coursecode, final String isDownload){
			RestClient.getApiService().del_course(deviceid, verify, userid, coursecode,
					new Callback<Object>() {

						@Override
						public void success(Object arg0, Response arg1) {
							// With "1", DeleteCourseTask also deletes files. Otherwise a
							// background thread removes course rows, marks the shop course not
							// purchased, drops the current official course and posts
							// DeleteCourseEvent(0) from that thread.
							if ("1".equals(isDownload)) {
								new DeleteCourseTask(userid, coursecode).execute();
							} else {
								new Thread(){
									public void run() {
										LanguageEngine languageEngine = new LanguageEngine();
										languageEngine.deleteCourses(userid, coursecode, context);
										ShopCourse shopCourse = CourseUtils.getShopCourse(coursecode,userid);
										shopCourse.setPurchased(false);
										shopCourse.save();
										CurOfficialCourse.delCurOfficialCourse(userid,coursecode);
										EventBus.getDefault().post(new DeleteCourseEvent(0));
									};
								}.start();
							}
						}

						@Override
						public void failure(RetrofitError arg0) {
							// On a failed request nothing local is changed; the user only sees a
							// toast.
							Toast.makeText(context, context.getResources().getString(R.string.Fail_to_delete), Toast.LENGTH_SHORT).show();
						}
					});
	}

	//个人课程删除
	public void study_del_usercourse(final String coursecode){
		// Credentials come from the application's current user rather than a passed user. On
		// success the executor deletes UserCourse rows and CacheEngine data, then posts
		// DeleteCourseEvent(1), which sets this path apart from the 0 that course deletion posts.
		User user = KuyuApplication.getUser_2();
		RestClient.getApiService().del_course(user.getDeviceid(), user.getVerify(), user.getUserId(), coursecode,
				new Callback<Object>() {

					@Override
					public void success(Object arg0, Response arg1) {
				KuyuApplication.application.executor.execute(new Runnable() {
					@Override
					public void run() {
						UserCourse.deleteAll(UserCourse.class, "code=? and userid=?", coursecode, KuyuApplication.getUserId_2());
						CacheEngine cacheEngine = new CacheEngine();
						cacheEngine.deleteUserCourse(coursecode);
						EventBus.getDefault().post(new DeleteCourseEvent(1));
					}
				});
					}

					@Override
					public void failure(RetrofitError arg0) {
						Toast.makeText(context, context.getResources().getString(R.string.Fail_to_delete), Toast.LENGTH_SHORT).show();
					}
				});
	}

	public void study_del_group(String deviceid, String verify, final String userid, final String groupid, final boolean isDownload, final DeleteSuccessCallback callback){

		RestClient.getApiService().quit_group_course(deviceid, verify, userid, groupid,
				new Callback<Object>() {

					@Override
					public void success(Object arg0, Response arg1) {

						// isDownload is a boolean here, unlike the string flag in
						// study_del_course.
						if (isDownload) {
							new DeleteCourseTask(userid, groupid).execute();
						} else {
							new Thread(){
								public void run() {
									LanguageEngine languageEngine = new LanguageEngine();
									languageEngine.deleteCourses(userid, groupid, context);
								};
							}.start();
						}

						// The callback and the "course_group_finished" event fire right after
						// local cleanup is started, so they can arrive before that cleanup ends.
						callback.success();
						EventBus.getDefault().post(new BusEvent("course_group_finished"));
					}

					@Override
					public void failure(RetrofitError arg0) {
						// Failure is reported only through the callback; no toast is shown here.
						callback.failed();
					}
				});
	}

	/**
	 * Deletes recursively, children first. After each directory is removed, its name is parsed as
	 * course-chapter-user against the application's course code, so directory names must have that
	 * form.
	 */
	public void deleteFile(File file){

		if(file.exists()){
			if(file.isFile()){
				file.delete();
			}else if(file.isDirectory()){
				File files[] = file.listFiles();
				for(int i=0;i<files.length;i++){
					this.deleteFile(files[i]);
				}
				file.delete();
				setPartsUnDownLoad(KuyuApplication.courecode, file.getName());
			}
		}else{
			System.out.println("所删除的文件不存在");
		}
	}

	/**
	 * 删除课程缓存的异步操作
	 */
	class DeleteCourseTask extends AsyncTask<Void, Void, Void> {

		private String userId;
		private String course_code;

		public DeleteCourseTask(String userId, String course_code) {
			this.userId = userId;
			this.course_code = course_code;
		}

		@Override
		protected Void doInBackground(Void... aVoid) {
			// Runs on AsyncTask's background thread, which keeps file and database deletion off
			// the main thread.
			deleteCache(userId, course_code);
			CurOfficialCourse.delCurOfficialCourse(userId, course_code);
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// onPostExecute runs on the main thread after cleanup has finished, so listeners get
			// the event only once the data is gone.
			EventBus.getDefault().post(new DeleteCourseEvent(0));
		}
	}

	/**
	 * Used only by study_del_group: success is called after the server accepts the quit, and
	 * failed is called when the request fails.
	 */
	public interface DeleteSuccessCallback {

		void success();

		void failed();

	}

}
