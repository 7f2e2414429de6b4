/*
 * Fetches a course's per-chapter unlock and completion state from the server and replaces the
 * local ChapterLockState rows with it. getProgressResult does this asynchronously through
 * RestClient and announces the end with a "getProgressResult" BusEvent. getProgressSync blocks the
 * caller on a direct OkHttp request; it also stores a purchase flag and nine step flags per
 * chapter, may unlock the next chapter, and fills an empty chapter level. Both methods parse the
 * same "unlock" object and walk its keys in sorted order.
 */
package com.evredor.utils;

import android.text.TextUtils;

import com.evredor.DB.Engine.ChapterEngine;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.Rest.RestClient;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewProgressUtils {
	public static void getProgressResult(final String user_id, String deviced_id, String verify, final String coursecode) {
		RestClient.getApiService().get_unlock_chapter(deviced_id, verify, user_id, coursecode, new Callback<Object>() {
			@Override
			public void success(Object m, Response arg1) {
				try {
					String json = m.toString();
					JSONObject obj = new JSONObject(json);
					// Existing rows for this user and course are deleted before the chapters are
					// parsed. A JSON error part way leaves only the chapters saved before it, and
					// a missing "unlock" object leaves none.
					ChapterLockState.deleteCourseLockStates(user_id, coursecode);
					String key;
					JSONObject obj1;
					boolean core, homework, improvement, corecomplete, improvementcomplete, homeworkcomplete;
					int learn_time;
					float correct_rate;
					JSONObject unLockObj = obj.getJSONObject("unlock");
					List<String> list = IteratorUtils.copyIterator(unLockObj.keys());
					// Keys are sorted as strings, so "10" comes before "2".
					Collections.sort(list);
					Iterator<String> keyss = list.iterator();
					while (keyss.hasNext()) {
						key = keyss.next();
						obj1 = unLockObj.getJSONObject(key);
						core = obj1.getBoolean("Core");
						homework = obj1.getBoolean("Homework");
						improvement = obj1.getBoolean("Improvement");
						corecomplete = obj1.getBoolean("Core_complete");
						improvementcomplete = obj1.getBoolean("Improvement_complete");
						homeworkcomplete = obj1.getBoolean("Homework_complete");
						learn_time = obj1.getInt("Learn_time");
						correct_rate = (float) obj1.getDouble("Correct_rate");
						// Homework completion is passed before improvement completion here.
						ChapterLockState.saveChapterLockState(user_id, key, coursecode, core, homework, improvement, corecomplete, homeworkcomplete, improvementcomplete, learn_time, correct_rate);
					}
					EventBus.getDefault().post(new BusEvent("getProgressResult"));
				} catch (JSONException e) {
					// The event is posted on JSON errors too, so listeners refresh either way; a
					// network failure posts nothing.
					EventBus.getDefault().post(new BusEvent("getProgressResult"));
					e.printStackTrace();
				}

			}

			@Override
			public void failure(RetrofitError arg0) {
			}
		});
	}

	/**
	 * Runs the request on the calling thread, which therefore must not be the Android main thread.
	 */
	public static void getProgressSync(final String user_id, final String deviced_id, final String verify, final String coursecode) {
		OkHttpClient client = new OkHttpClient();
		// Parameters are appended as given, so they must already be URL-safe.
		String url = "https://api.service.example/chapters_state/get_unlock_chapter?user_id=" + user_id + "&device_id=" + deviced_id + "&verify=" + verify + "&course_code=" + coursecode;
		Request request = new Request.Builder()
				.url(url)
				.addHeader("api-version", "4.1")
				.build();

		Call call = client.newCall(request);
		try {
			com.squareup.okhttp.Response response = call.execute();
			// A non-success status leaves local state untouched.
			if (response.isSuccessful()) {
				String res = response.body().string();
				JSONObject obj = new JSONObject(res);
				ChapterLockState.deleteCourseLockStates(user_id, coursecode);
				String key;
				JSONObject obj1;
				boolean core, homework, improvement, corecomplete, improvementcomplete, homeworkcomplete;
				int learn_time;
				float correct_rate;
				JSONObject unLockObj = obj.getJSONObject("unlock");
				List<String> list = IteratorUtils.copyIterator(unLockObj.keys());
				Collections.sort(list);
				Iterator<String> keyss = list.iterator();
				boolean hasPurchased;
				while (keyss.hasNext()) {
					key = keyss.next();
					obj1 = unLockObj.getJSONObject(key);
					core = obj1.getBoolean("Core");
					homework = obj1.getBoolean("Homework");
					improvement = obj1.getBoolean("Improvement");
					corecomplete = obj1.getBoolean("Core_complete");
					improvementcomplete = obj1.getBoolean("Improvement_complete");
					homeworkcomplete = obj1.getBoolean("Homework_complete");
					learn_time = obj1.getInt("Learn_time");
					correct_rate = (float) obj1.getDouble("Correct_rate");
					hasPurchased = obj1.getBoolean("Has_purchased");
					boolean[] finish_state = new boolean[9];
					// Flags are read in order, and a missing key stops the reads. If A4 is absent,
					// entries 0 to 3 keep the values read and entries 4 to 8 stay false.
					try {
						finish_state[0] = obj1.getBoolean("A0");
						finish_state[1] = obj1.getBoolean("A1");
						finish_state[2] = obj1.getBoolean("A2");
						finish_state[3] = obj1.getBoolean("A3");
						finish_state[4] = obj1.getBoolean("A4");
						finish_state[5] = obj1.getBoolean("A5");
						finish_state[6] = obj1.getBoolean("A6");
						finish_state[7] = obj1.getBoolean("A7");
						finish_state[8] = obj1.getBoolean("A8");
					} catch (Exception e) {
						e.printStackTrace();
					}
					ChapterLockState.saveChapterLockState(user_id, key, coursecode,
							core, homework, improvement, corecomplete, homeworkcomplete,
							improvementcomplete, learn_time, correct_rate, hasPurchased, finish_state);
				}

				try {
					List<ChapterLockState> lockStates = ChapterLockState.find(ChapterLockState.class,
							"coursecode=? and userid=?", coursecode, user_id);
					if (lockStates != null && lockStates.size() > 0) {
						// Takes the last row the query returns. When that chapter's core part is
						// unlocked and complete, the next chapter from ChapterEngine is unlocked
						// with only the first of six flags true.
						ChapterLockState lockState = lockStates.get(lockStates.size() - 1);
						boolean corelocal = lockState.isCore();
						boolean corecompletelocal = lockState.isCorecomplete();
						if (corelocal && corecompletelocal) {
							ChapterEngine chapterEngine = new ChapterEngine();
							String chaptercode = chapterEngine.getNextChapter(lockState.getChaptercode(), coursecode);
							boolean[] state = {true, false, false, false, false, false};
							ProgressUtils.manualUnlockChapter(chaptercode, state, "", 0, 0f);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// getString throws if the key is absent, and the catch absorbs that. The
					// server's level is written only when the local course has none, so an
					// existing level is never overwritten.
					String chapter_level = obj.getString("current_chapter_code");
					if (chapter_level != null) {

						List<Course> courseList = Course.find(Course.class, "user = ? and code = ?", user_id, coursecode);
						if (CommonUtils.isListValid(courseList)) {
							Course course = courseList.get(0);
							if (TextUtils.isEmpty(course.getChapterLevel())) {
								course.setChapterLevel(chapter_level);
								course.save();

							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			// Network and parsing errors are only printed, so callers cannot tell success from
			// failure.
			e.printStackTrace();
		}
	}
}
