/*
 * Refreshes the locally stored exam flags for each unit of a course from the server: whether the
 * unit has exam content and whether the user has done it. Stored rows are keyed by user id, course
 * code and unit code. The first method uses the asynchronous REST client and only updates rows
 * that already exist. The other two make a blocking OkHttp call on the calling thread and create
 * any missing rows, so Android requires them to run off the main thread. Only the last one reports
 * its outcome on the EventBus: "setData1" on success, or "getContentFail" after LanguageEngine
 * deletes the course outline and marks the download as failed.
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.evredor.DB.Mapping.Unit.ExamResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.RestClient;
import com.evredor.utils.BusEvent;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExamResultEngine {

    /**
     * Does nothing for an empty course code; otherwise the reply is handled later on the callback,
     * which is why the arguments are final.
     */
    public void getUnitTestState(final List<String> unit_codes, final String courseCode){
        if (!TextUtils.isEmpty(courseCode)) {
            // A missing user skips the refresh before the request is made.
            final User user = KuyuApplication.getUser_2();
            if (user == null) {
                return;
            }
            RestClient.getApiService().is_has_unit_test(user.getDeviceid(), user.getVerify(), user.getUserId(), unit_codes, new Callback<Object>() {
                @Override
                public void success(Object object, Response response) {
                    try {
                        // The body arrives as a generic Object, so it is turned back into text and
                        // parsed as JSON. Each unit code must be a top-level key, as in
                        // {"success":true,"U1":{"has_unit_exam_content":true,"has_unit_exam_done":false}}.
                        JSONObject obj = new JSONObject(object.toString());
                        boolean success = obj.getBoolean("success");
                        if (success) {
                            for (int i = 0; i < unit_codes.size(); i++){
                                // A unit code missing from the reply throws JSONException, which
                                // ends the loop; units before it keep their new flags, and later
                                // ones stay unchanged.
                                JSONObject objTest = obj.getJSONObject(unit_codes.get(i));
                                boolean has_content = objTest.getBoolean("has_unit_exam_content");
                                boolean has_exam_done = objTest.getBoolean("has_unit_exam_done");
                                // Only the first matching row is updated, and a unit with no
                                // stored row is skipped here, unlike in the blocking methods
                                // below.
                                List<ExamResult> examResults = ExamResult.find(ExamResult.class, "userid = ? and coursecode = ? and unitcode =?", user.getUserId(), courseCode, unit_codes.get(i));

                                if (examResults != null && examResults.size() > 0) {
                                    ExamResult examResult = examResults.get(0);
                                    examResult.setHasexam(has_content);
                                    examResult.setHasdone(has_exam_done);
                                    examResult.save();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // On a failed request the stored flags are left as they were.
                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    /**
     * Blocking form of the refresh: non-2xx replies store nothing, and any exception is printed
     * and stops the loop, keeping rows already saved.
     */
    public void getUnitTestStateSync(final List<String> unit_codes, final String courseCode){
        if (!TextUtils.isEmpty(courseCode)) {
            final User user = KuyuApplication.getUser_2();
            if (user != null) {
                OkHttpClient client = new OkHttpClient();
                String unitUrl = "";
                // Each code becomes a repeated array-style query parameter, so ["A","B"] yields
                // "&unit_codes[]=A&unit_codes[]=B". An empty list adds no unit parameters and the
                // loop below stores nothing.
                for (String unit_code : unit_codes){
                    unitUrl += "&unit_codes[]=" + unit_code;
                }
                String url = "https://api.coursehost.example/" + "exam/has_unit_content?" + "user_id=" + user.getUserId() + "&device_id=" + user.getDeviceid() + "&verify=" + user.getVerify() + unitUrl;
                // The same "api-version" header is sent by both blocking methods.
                Request request = new Request.Builder().url(url).addHeader("api-version", "4.1").build();
                try {
                    com.squareup.okhttp.Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String res = response.body().string();

                        JSONObject obj = new JSONObject(res);
                        boolean success = obj.getBoolean("success");
                        if (success) {
                            for (int i = 0; i < unit_codes.size(); i++){
                                JSONObject objTest = obj.getJSONObject(unit_codes.get(i));
                                boolean has_content = objTest.getBoolean("has_unit_exam_content");
                                boolean has_exam_done = objTest.getBoolean("has_unit_exam_done");
                                List<ExamResult> examResults = ExamResult.find(ExamResult.class, "userid = ? and coursecode = ? and unitcode =?", user.getUserId(), courseCode, unit_codes.get(i));

                                if (examResults != null && examResults.size() > 0) {
                                    ExamResult examResult = examResults.get(0);
                                    examResult.setHasexam(has_content);
                                    examResult.setHasdone(has_exam_done);
                                    examResult.save();
                                } else {

                                    // No stored row yet, so one is created with the full key and
                                    // both flags.
                                    ExamResult examResult = new ExamResult();
                                    examResult.setUserid(user.getUserId());
                                    examResult.setCoursecode(courseCode);
                                    examResult.setUnitcode(unit_codes.get(i));
                                    examResult.setHasexam(has_content);
                                    examResult.setHasdone(has_exam_done);
                                    examResult.save();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }



    /**
     * Blocking refresh that also tells listeners the outcome. A missing user posts only the
     * failure event. Every other failure path first deletes the course outline and marks the
     * download failed: an empty course code, a non-2xx status, "success" false, or any exception.
     */
    public void getCourseUnitTestState(final List<String> unit_codes, final String courseCode) {
        final User user = KuyuApplication.getUser_2();
        if (user == null) {
            // No user to clean up for; only report the failure
            BusEvent event = new BusEvent("getContentFail");
            EventBus.getDefault().post(event);
            return;
        } else if (TextUtils.isEmpty(courseCode)) {
            LanguageEngine engine = new LanguageEngine();
            engine.deleteCoursesOutline(user.getUserId(), courseCode);
            engine.setDownloadFail(user, courseCode);
            BusEvent event = new BusEvent("getContentFail");
            EventBus.getDefault().post(event);
            return;
        }

        OkHttpClient client = new OkHttpClient();
        String unitUrl = "";
        for (String unit_code : unit_codes){
            unitUrl += "&unit_codes[]=" + unit_code;
        }
        String url = "https://api.coursehost.example/" + "exam/has_unit_content?" + "user_id=" + user.getUserId() + "&device_id=" + user.getDeviceid() + "&verify=" + user.getVerify() + unitUrl;
        Request request = new Request.Builder().url(url).addHeader("api-version", "4.1").build();
        try {
            // Runs the request synchronously on the calling thread.
            com.squareup.okhttp.Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                LanguageEngine engine = new LanguageEngine();
                engine.deleteCoursesOutline(user.getUserId(), courseCode);
                engine.setDownloadFail(user, courseCode);
                BusEvent event = new BusEvent("getContentFail");
                EventBus.getDefault().post(event);
                return;
            }
            String res = response.body().string();

            JSONObject obj = new JSONObject(res);
            boolean success = obj.getBoolean("success");
            // With "success" true, every listed unit must be present in the reply, or the
            // exception path below is taken.
            if (success) {
                for (int i = 0; i < unit_codes.size(); i++){
                    JSONObject objTest = obj.getJSONObject(unit_codes.get(i));
                    boolean has_content = objTest.getBoolean("has_unit_exam_content");
                    boolean has_exam_done = objTest.getBoolean("has_unit_exam_done");
                    List<ExamResult> examResults = ExamResult.find(ExamResult.class, "userid = ? and coursecode = ? and unitcode =?", user.getUserId(), courseCode, unit_codes.get(i));
                    if (examResults != null && examResults.size() > 0) {
                        ExamResult examResult = examResults.get(0);
                        examResult.setHasexam(has_content);
                        examResult.setHasdone(has_exam_done);
                        examResult.save();
                    } else {
                        ExamResult examResult = new ExamResult();
                        examResult.setUserid(user.getUserId());
                        examResult.setCoursecode(courseCode);
                        examResult.setUnitcode(unit_codes.get(i));
                        examResult.setHasexam(has_content);
                        examResult.setHasdone(has_exam_done);
                        examResult.save();
                    }

                }

                // Posted only after every unit in the list has been stored.
                BusEvent event = new BusEvent("setData1");
                EventBus.getDefault().post(event);
            } else {
                LanguageEngine engine = new LanguageEngine();
                engine.deleteCoursesOutline(user.getUserId(), courseCode);
                engine.setDownloadFail(user, courseCode);
                BusEvent event = new BusEvent("getContentFail");
                EventBus.getDefault().post(event);
            }

        } catch (Exception e) {
            // Reached for network errors, bad JSON or a missing unit key; rows already saved for
            // earlier units stay in the table even though failure is reported.
            LanguageEngine engine = new LanguageEngine();
            engine.deleteCoursesOutline(user.getUserId(), courseCode);
            engine.setDownloadFail(user, courseCode);
            BusEvent event = new BusEvent("getContentFail");
            EventBus.getDefault().post(event);
        }
    }
}
