/*
 * Keeps a learner's study progress in step between the local database and a remote progress
 * service. getProgress (one course) and getGroupProgress (one group) compare a cached state number
 * with the server's. When the two differ, they wipe and rebuild the local chapter lock states,
 * form results and sessions, then notify subscribers on a caller-supplied EventBus. The upload
 * methods post form scores and chapter unlock flags; when a post fails, the payload is stored
 * through addFailForm, addGroupFailForm or addFailChapter, and uploadFailChapter resends one
 * stored chapter record and deletes it once the server reports success. changeChapter and
 * manualUnlockChapter write chapter lock states locally. Every chapter status array here uses one
 * index layout: 0 core, 1 improvement, 2 homework, 3 core complete, 4 homework complete, 5
 * improvement complete, so it needs at least six elements.
 */
package com.evredor.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evredor.DB.Engine.FailFormEngine;
import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.CourseScheduleState;
import com.evredor.DB.Mapping.Learning.FailChapterLockState;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.DB.Mapping.User;
import com.evredor.DB.insertdao.ChapterDao;
import com.evredor.DB.insertdao.FormResultDao;
import com.evredor.DB.insertdao.SessionDao;
import com.evredor.KuyuApplication;
import com.evredor.Rest.RestClient;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

/**
 * Holds only static methods and two nested task classes with no shared fields; each network method
 * builds its own OkHttpClient, and results reach other code through the database and EventBus
 * events.
 */
public class ProgressUtils {

    /**
     * Requests individual course progress for one language and rebuilds local data in the
     * background. The call returns at once because the request is enqueued. A network failure, an
     * unchanged state, a finished rebuild and a JSON parse error each post "getprogress" on the
     * given bus.
     */
    public static void getProgress(final String user_id, final String deviced_id, final String verify,
                                   final String land_code, final EventBus eventBus) {
        // The course key used for the cached state and the lock states; for example "EN" becomes
        // "EN-Basic". The same string is rebuilt inline further down as land_code + "-Basic".
        final String coursecode = land_code + "-Basic";
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://api.app.example/study/get_progress";

        // The state field carries the locally cached schedule state for this user and course; the
        // response's state is later compared against that same cached value.
        RequestBody formBody = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("verify", verify)
                .add("state", CourseScheduleState.getCourseChedileStatecode(user_id, coursecode) + "")
                .add("lan_code", land_code)
                .add("device_id", deviced_id)
                .build();

        Request request = new Request.Builder()
                .addHeader("api-version", "4.1")
                .url(url)
                .post(formBody)
                .build();
        // The Callback methods run on an OkHttp background thread, so all the database work below
        // happens off the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure leaves local data untouched but still posts the same event as
                // a successful rebuild.
                eventBus.post(new BusEvent("getprogress"));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Sessions are keyed by part id so that a part created by the unlock pass and the
                // same part found in the results pass end up as one Session; formResults is reused
                // as a per-chapter batch.
                Map<String, Session> sessionMap = new HashMap<>();
                ArrayList<FormResult> formResults = new ArrayList<>();
                try {
                    String json = response.body().string();
                    JSONObject obj = new JSONObject(json);
                    int state = obj.optInt("state");
                    // The rebuild is skipped only when the server state equals the cached one and
                    // is nonzero. For example, cached 5 and server 5 changes nothing; cached 5 and
                    // server 6 rebuilds; cached 0 and server 0 also rebuilds, because 0 never
                    // counts as up to date.
                    if (CourseScheduleState.getCourseChedileStatecode(user_id, coursecode) == state && state != 0) {
                        eventBus.post(new BusEvent("getprogress"));
                    } else {
                        // The new state is cached first, then this course's lock states are
                        // cleared, so the unlock loop below recreates every lock row from the
                        // response.
                        CourseScheduleState.saveCourseChedileStatecode(user_id, coursecode, state);
                        ChapterLockState.deleteCourseLockStates(user_id, coursecode);

                        // This delete matches any coursecode containing land_code (LIKE "%code%"),
                        // which is wider than the exact course key used for the lock states.
                        Session.deleteAll(Session.class, "coursecode like ? and userid = ?",
                                "%" + land_code + "%", user_id);
                        JSONObject unLockObj = obj.getJSONObject("unlock");
                        // The keys are copied into a list so they can be sorted; the "last key"
                        // test inside the loop depends on that sorted order, not on JSON order.
                        List<String> list = IteratorUtils.copyIterator(unLockObj.keys());

                        // Sorting uses plain String order, so for example "A-10" comes before
                        // "A-2".
                        Collections.sort(list);

                        // The explicit iterator is kept so that hasNext() inside the body can tell
                        // whether the current key is the last one in sorted order.
                        for (Iterator<String> keyss = list.iterator(); keyss.hasNext(); ) {
                            String key = keyss.next();

                            JSONObject obj1 = unLockObj.getJSONObject(key);
                            // getBoolean throws JSONException if any of the three flags is
                            // missing, which ends the rebuild in the catch below.
                            boolean core = obj1.getBoolean("Core");
                            boolean homework = obj1.getBoolean("Homework");
                            boolean improvement = obj1.getBoolean("Improvement");
                            ChapterLockState.saveChapterLockState(user_id, key, land_code + "-Basic",
                                    core, homework, improvement);
                            // every chapter except the last one gets unfinished sessions for its parts
                            if (keyss.hasNext()) {
                                // Parts come from the local Part table for this user and chapter;
                                // only the partid column is selected, and only getPartid is read
                                // from the results.
                                List<Part> parts = Part.findWithQuery(Part.class,
                                        "SELECT partid FROM Part where user = ? and chaptercode = ?", user_id, key);
                                for (int k = 0; k < parts.size(); k++) {
                                    String part_id = parts.get(k).getPartid();
                                    // The part id must have at least five "-" segments. For
                                    // example "a-b-c-d-e-f" gives chapter "a-b-c-d-e", course
                                    // "a-b" and theme "a-b-c-d". With fewer segments the index
                                    // access throws an exception that the JSONException handler
                                    // does not catch.
                                    String[] strings = part_id.split("-");
                                    Session session = new Session();
                                    session.setPartid(part_id);
                                    session.setUserid(user_id);
                                    session.setChapter(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3] + "-" + strings[4]);
                                    session.setCoursecode(strings[0] + "-" + strings[1]);
                                    session.setTheme(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3]);
                                    // "0" marks a part that is unlocked but not yet finished; the
                                    // results pass below can switch it to "1".
                                    session.setFinished("0");
                                    sessionMap.put(part_id, session);
                                }
                            }
                        }

                        // Each element of data names a chapter by five fields and carries a forms
                        // object that maps a form key to an integer result.
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject element = array.getJSONObject(i);
                            // The five fields are joined with "-"; for example lan_code "a",
                            // module "b", level "c", unit "d" and chapter "e" give "a-b-c-d-e".
                            String chapter = element.getString("lan_code") +
                                    "-" + element.getString("module") +
                                    "-" + element.getString("level") +
                                    "-" + element.getString("unit") +
                                    "-" + element.getString("chapter");

                            JSONObject object = element.getJSONObject("forms");

                            // The prefix LIKE also matches longer codes that start with the
                            // chapter string, so the exact code match is done in the loop below.
                            List<Form> forms = Form.find(Form.class, "code like ? and user = ?",
                                    chapter + "%", user_id);
                            // This chapter's stored results for the course are removed before the
                            // server's results are inserted, so running the sync again does not
                            // duplicate them.
                            FormResult.deleteAll(FormResult.class, "partid like ? and userid = ? and coursecode = ?",
                                    chapter + "%", user_id, (land_code + "-Basic"));

                            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                String code = chapter + "-" + key;
                                for (int j = 0; j < forms.size(); j++) {
                                    // A form matches only when its code equals the chapter plus
                                    // "-" plus the key, for example "a-b-c-d-e" and key "3" give
                                    // "a-b-c-d-e-3". Each matching form adds one result.
                                    if (forms.get(j).getCode().equals(code)) {
                                        Form form = forms.get(j);
                                        FormResult formResult = new FormResult();
                                        formResult.setUserid(user_id);
                                        formResult.setCoursecode((land_code + "-Basic"));
                                        // The result stores the form's number rather than its code
                                        // string, and takes its part id from the form.
                                        formResult.setCode(form.getNumber());
                                        formResult.setPartid(form.getPartid());
                                        formResult.setResult(object.getInt(key));
                                        formResults.add(formResult);
                                    }
                                }
                            }
                            // Each chapter's results are saved in one transaction, and the list is
                            // then cleared so that the next chapter starts with an empty batch.
                            FormResult.saveInTx(formResults);
                            formResults.clear();
                        }
                        // Reads every distinct part id that has results for this course, including
                        // rows for chapters that did not appear in data and were therefore not
                        // deleted.
                        List<FormResult> query = FormResult.findWithQuery(FormResult.class,
                                "SELECT distinct PARTID FROM FORM_RESULT where userid = ? and coursecode = ?", user_id, (land_code + "-Basic"));
                        for (int k = 0; k < query.size(); k++) {
                            String part_id = query.get(k).getPartid();
                            // A part already created by the unlock pass is flipped to finished.
                            // Any other part, for example one in the last sorted unlocked chapter,
                            // gets a new session marked "1".
                            if (sessionMap.containsKey(part_id)) {
                                sessionMap.get(part_id).setFinished("1");
                            } else {
                                String[] strings = part_id.split("-");
                                Session session = new Session();
                                session.setPartid(part_id);
                                session.setUserid(user_id);
                                session.setChapter(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3] + "-" + strings[4]);
                                // Here the session's course code comes from the first two segments
                                // of the part id; the group variant uses the group id instead.
                                session.setCoursecode(strings[0] + "-" + strings[1]);
                                session.setTheme(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3]);
                                session.setFinished("1");
                                sessionMap.put(part_id, session);
                            }
                        }

                        // All rebuilt sessions are written in one transaction after the earlier
                        // delete, and only then is completion announced.
                        Session.saveInTx(sessionMap.values());
                        eventBus.post(new BusEvent("getprogress"));
                    }
                } catch (JSONException e) {
                    eventBus.post(new BusEvent("getprogress"));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Group counterpart of getProgress, using the Retrofit API service. The caller passes the
     * cached group state in, instead of it being read here. It posts "noprogress" when nothing
     * changed and "startprogress" before a rebuild. It posts "progressfinish" after a rebuild, for
     * a null body, on a JSON error and on a request failure.
     */
    public static void getGroupProgress(final String user_id, final String deviced_id, final String verify,
                                        final String land_code, final int state, final String group_id, final EventBus eventBus) {
        RestClient.getApiService().get_group_progress(deviced_id, verify, user_id, land_code, group_id, state, new retrofit.Callback<Object>() {
            @Override
            public void success(Object o, retrofit.client.Response response) {
                Map<String, Session> sessionMap = new HashMap<>();
                ArrayList<FormResult> formResults = new ArrayList<>();
                try {
                    if (o != null) {
                        // The response object is turned back into text with toString() and parsed
                        // as a JSON object; a string that is not valid JSON goes to the catch
                        // below.
                        String json = o.toString();
                        JSONObject obj = new JSONObject(json);
                        int getstate = obj.optInt("state");
                        // Same rule as getProgress: an equal, nonzero state means no change; a
                        // state of 0 always rebuilds.
                        if (getstate == state && state != 0) {
                            eventBus.post(new BusEvent("noprogress"));
                        } else {
                            eventBus.post(new BusEvent("startprogress"));
                            // The group's new state is stored through GroupEngine before the old
                            // lock states and sessions for this group are removed.
                            GroupEngine engine = new GroupEngine();
                            engine.setGroudState(group_id, user_id, getstate);
                            ChapterLockState.deleteCourseLockStates(user_id, group_id);
                            // Sessions are removed by exact coursecode equal to the group id, not
                            // by a LIKE pattern.
                            Session.deleteAll(Session.class, "coursecode = ? and userid = ?",
                                    group_id, user_id);
                            JSONObject unLockObj = obj.getJSONObject("unlock");
                            List<String> list = IteratorUtils.copyIterator(unLockObj.keys());
                            Collections.sort(list);
                            // Unlike getProgress, no sessions are created for unlocked chapters
                            // here, so sessionMap is filled only from form results; the sort only
                            // affects the order in which lock rows are saved.
                            for (Iterator<String> keyss = list.iterator(); keyss.hasNext(); ) {
                                String key = keyss.next();
                                JSONObject obj1 = unLockObj.getJSONObject(key);
                                boolean core = obj1.getBoolean("Core");
                                boolean homework = obj1.getBoolean("Homework");
                                boolean improvement = obj1.getBoolean("Improvement");
                                ChapterLockState.saveChapterLockState(user_id, key, group_id,
                                        core, homework, improvement);
                            }

                            JSONArray array = obj.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject element = array.getJSONObject(i);
                                String chapter = element.getString("lan_code") +
                                        "-" + element.getString("module") +
                                        "-" + element.getString("level") +
                                        "-" + element.getString("unit") +
                                        "-" + element.getString("chapter");

                                List<Form> forms = Form.find(Form.class, "code like ? and user = ?",
                                        chapter + "%", user_id);
                                JSONObject object = element.getJSONObject("forms");
                                // Results for this chapter under the group are cleared for every
                                // element, but they are added back only when the element's
                                // group_id matches. An element for another group therefore leaves
                                // that chapter with no results for this group.
                                FormResult.deleteAll(FormResult.class, "partid like ? and userid = ? and coursecode = ?",
                                        chapter + "%", user_id, group_id);

                                Iterator<String> keys = object.keys();
                                // getString throws JSONException when an element has no group_id,
                                // which ends processing in the catch with "progressfinish".
                                if (element.getString("group_id").equals(group_id)) {
                                    for (; keys.hasNext(); ) {
                                        String key = keys.next();
                                        String code = chapter + "-" + key;
                                        for (int j = 0; j < forms.size(); j++) {
                                            if (forms.get(j).getCode().equals(code)) {
                                                Form form = forms.get(j);
                                                FormResult formResult = new FormResult();
                                                formResult.setUserid(user_id);
                                                formResult.setCoursecode(group_id);
                                                formResult.setCode(form.getNumber());
                                                formResult.setPartid(form.getPartid());
                                                formResult.setResult(object.getInt(key));
                                                formResults.add(formResult);
                                            }
                                        }
                                    }
                                }
                                // When the group did not match, this saves an empty batch; the
                                // list is cleared either way before the next element.
                                FormResult.saveInTx(formResults);
                                formResults.clear();
                            }
                            List<FormResult> query = FormResult.findWithQuery(FormResult.class,
                                    "SELECT distinct PARTID FROM FORM_RESULT where userid = ? and coursecode = ?", user_id, group_id);
                            for (int k = 0; k < query.size(); k++) {
                                String part_id = query.get(k).getPartid();
                                if (sessionMap.containsKey(part_id)) {
                                    sessionMap.get(part_id).setFinished("1");
                                } else {
                                    String[] strings = part_id.split("-");
                                    Session session = new Session();
                                    session.setPartid(part_id);
                                    session.setUserid(user_id);
                                    session.setChapter(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3] + "-" + strings[4]);
                                    // Group sessions use the group id as their course code instead
                                    // of the first two segments of the part id.
                                    session.setCoursecode(group_id);
                                    session.setTheme(strings[0] + "-" + strings[1] + "-" + strings[2] + "-" + strings[3]);
                                    session.setFinished("1");
                                    sessionMap.put(part_id, session);
                                }
                            }

                            Session.saveInTx(sessionMap.values());
                            eventBus.post(new BusEvent("progressfinish"));
                        }
                    } else {
                        // A null body changes nothing locally and is reported the same way as a
                        // completed rebuild.
                        eventBus.post(new BusEvent("progressfinish"));
                    }
                } catch (JSONException e) {
                    eventBus.post(new BusEvent("progressfinish"));
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A Retrofit failure leaves local data as it was and posts the same completion
                // event.
                eventBus.post(new BusEvent("progressfinish"));
            }
        });
    }


    /*
       * 上传项目完成度
       */
    public static void post_progress(String user_id, String deviced_id, String verify, String forms) {
        // With an empty chapter code, a successful upload updates no chapter row.
        post_progress(user_id, deviced_id, verify, forms, "");
    }

    /**
     * Uploads form scores synchronously: execute() blocks the calling thread until the server
     * answers. On success, the returned state is written to the matching chapter. Failures are
     * recorded per form for user_id and announced with "updateFail" on the default EventBus, not
     * on a caller-supplied bus.
     */
    public static void post_progress(String user_id, String deviced_id, String verify, String forms, final String chapterCode) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://api.app.example/chapters_state/progress";
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("device_id", deviced_id)
                .add("verify", verify)
                .add("forms", forms)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .addHeader("api-version", "4.1")
                .addHeader("user-agent", RestClient.APP_INFO)
                .post(body)
                .build();
        try {
            // Blocking call; it must not run on Android's main thread, where network access
            // throws.
            Response response = okHttpClient.newCall(request).execute();
            // A non-2xx HTTP status, a body with success=false, or an exception queues the forms
            // as failed.
            if (response.isSuccessful()) {
                String result = response.body().string();
                JSONObject obj = new JSONObject(result);
                if (obj.getBoolean("success")) {
                    int state = obj.getInt("state");
                    // The chapter's course code is its first two segments, for example "a-b-c-d-e"
                    // gives "a-b". A code without "-", or an empty find result at get(0), throws,
                    // and the catch below then records the forms as failed.
                    if (!TextUtils.isEmpty(chapterCode)) {
                        Chapter chapter = Chapter.find(Chapter.class, "code=? and coursescode=? and user=?",
                                chapterCode, chapterCode.split("-")[0] + "-" + chapterCode.split("-")[1], KuyuApplication.getUserId_2()).get(0);
                        if (chapter != null) {
                            chapter.setState(state);
                            chapter.save();
                        }
                    }
                } else {
                    // addFailForm parses the same forms JSON that was sent and stores each key
                    // with its score.
                    addFailForm(forms, user_id);
                    EventBus.getDefault().post(new BusEvent("updateFail"));
                    LogUtils.e("tag", "upload network formresult fail");
                }
            } else {
                addFailForm(forms, user_id);
                EventBus.getDefault().post(new BusEvent("updateFail"));
                LogUtils.e("tag", "upload network formresult fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
            addFailForm(forms, user_id);
            EventBus.getDefault().post(new BusEvent("updateFail"));
            LogUtils.e("tag", "upload network formresult fail");
        }
    }

    /*
    * 上传课程完成状态
    */
    public static void post_chapter(String user_id, String deviced_id, String verify, String chapter_code,
                                    boolean[] chapter_stutas, boolean isA0) {
        // Overload that reports zero learn time and a zero correct rate.
        post_chapter(user_id, deviced_id, verify, chapter_code, chapter_stutas, isA0, 0, 0);
    }

    public static void post_chapter(String user_id, String deviced_id, String verify, String chapter_code,
                                    boolean[] chapter_stutas, int learn_time, float correct_rate) {
        // Overload for callers with timing data; it always passes isA0 as false.
        post_chapter(user_id, deviced_id, verify, chapter_code, chapter_stutas, false, learn_time, correct_rate);
    }

    /**
     * Writes the chapter status locally, then uploads it with a blocking request. Because the
     * method is static synchronized, concurrent callers wait on the class lock for the whole
     * network round trip. Any failure, whether an HTTP error, success=false or an exception,
     * stores a fail chapter record and posts "updateFail" on the default bus.
     */
    public synchronized static void post_chapter(final String user_id, String deviced_id, String verify,
                                                 final String chapter_code, final boolean[] chapter_stutas,
                                                 final boolean isA0, int learn_time, float correct_rate) {

        // The local write happens before the request, so local progress is updated whatever the
        // upload outcome; an exception thrown here stops the method before any request is sent.
        changeChapter(chapter_code, chapter_stutas, isA0, learn_time, correct_rate);

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setRetryOnConnectionFailure(true); // 设置可重试
        String url = "https://api.app.example/chapters_state/unlock_chapter";
        // Numbers are sent as decimal strings, for example learn_time 90 becomes "90" and
        // correct_rate 0.85f becomes "0.85".
        FormEncodingBuilder formBuilder = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("device_id", deviced_id)
                .add("verify", verify)
                .add("chapter_code", chapter_code)
                .add("learn_time", learn_time + "")
                .add("correct_rate", correct_rate + "");

        // Each of the six status flags is sent as "1" or "0". The form field for each array index
        // follows the shared layout, for example index 1 is sent as improvement and index 2 as
        // homework.
        if (chapter_stutas[0]) {
            formBuilder.add("core", "1");
        } else {
            formBuilder.add("core", "0");
        }

        if (chapter_stutas[1]) {
            formBuilder.add("improvement", "1");
        } else {
            formBuilder.add("improvement", "0");
        }

        if (chapter_stutas[2]) {
            formBuilder.add("homework", "1");
        } else {
            formBuilder.add("homework", "0");
        }

        if (chapter_stutas[3]) {
            formBuilder.add("core_complete", "1");
        } else {
            formBuilder.add("core_complete", "0");
        }

        if (chapter_stutas[4]) {
            formBuilder.add("homework_complete", "1");
        } else {
            formBuilder.add("homework_complete", "0");
        }

        if (chapter_stutas[5]) {
            formBuilder.add("improvement_complete", "1");
        } else {
            formBuilder.add("improvement_complete", "0");
        }

        RequestBody body = formBuilder.build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("api-version", "4.1")
                .addHeader("user-agent", RestClient.APP_INFO)
                .post(body).build();

        try {
            // Blocks while the class lock is held; retries on connection failure are enabled on
            // this client only.
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                JSONObject obj = new JSONObject(response.body().string());
                // A success response needs no further local work, because changeChapter already
                // saved the state; only success=false stores a fail record.
                if (!obj.getBoolean("success")) {
                    addFailChapter(chapter_code, chapter_stutas, learn_time, correct_rate);
                    EventBus.getDefault().post(new BusEvent("updateFail"));
                }
            } else {
                addFailChapter(chapter_code, chapter_stutas, learn_time, correct_rate);
                EventBus.getDefault().post(new BusEvent("updateFail"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This also covers a missing "success" key and a body that is not valid JSON.
            addFailChapter(chapter_code, chapter_stutas, learn_time, correct_rate);
            EventBus.getDefault().post(new BusEvent("updateFail"));
        }

    }

    /**
     * Resends one stored fail chapter record asynchronously. Network failures are ignored, so the
     * record stays for a later attempt. When the server reports success, the matching record is
     * deleted and AsyncFormUtils.startUploadChapterService() is called.
     */
    public static void uploadFailChapter(final String user_id, String deviced_id, String verify,
                                         final FailChapterLockState state) throws Exception {

        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            String url = "https://api.app.example/chapters_state/unlock_chapter";
            FormEncodingBuilder formBuilder = new FormEncodingBuilder()
                    .add("user_id", user_id)
                    .add("device_id", deviced_id)
                    .add("verify", verify)
                    .add("chapter_code", state.getChaptercode());

            // addFailChapter stores learn time and correct rate as strings; they are sent only
            // when both are non-empty. A stored "0" counts as non-empty and is sent.
            if (!TextUtils.isEmpty(state.getLearn_time()) && !TextUtils.isEmpty(state.getCorrect_rate())) {
                formBuilder.add("learn_time", state.getLearn_time()).add("correct_rate", state.getCorrect_rate());
            }

            String courseCode = state.getCoursecode();
            // A course code without "-" is treated as a group id and sent as group_id. For example
            // "a-b" is not sent, while "g1" is; group failures are stored with the group id as
            // their course code.
            if (!TextUtils.isEmpty(courseCode) && (courseCode.indexOf("-") == -1)) {
                formBuilder.add("group_id", courseCode);
            }

            if (state.isCore()) {
                formBuilder.add("core", "1");
            } else {
                formBuilder.add("core", "0");
            }
            if (state.isImprovement()) {
                formBuilder.add("improvement", "1");
            } else {
                formBuilder.add("improvement", "0");
            }
            if (state.isHomework()) {
                formBuilder.add("homework", "1");
            } else {
                formBuilder.add("homework", "0");
            }

            if (state.isCorecomplete()) {
                formBuilder.add("core_complete", "1");
            } else {
                formBuilder.add("core_complete", "0");
            }
            if (state.isImprovementcomplete()) {
                formBuilder.add("improvement_complete", "1");
            } else {
                formBuilder.add("improvement_complete", "0");
            }
            if (state.isHomeworkcomplete()) {
                formBuilder.add("homework_complete", "1");
            } else {
                formBuilder.add("homework_complete", "0");
            }
            RequestBody body = formBuilder.build();
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("api-version", "4.1")
                    .addHeader("user-agent", RestClient.APP_INFO)
                    .post(body).build();

            // Enqueued rather than executed, so this method returns before the server answers.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(Response response) throws IOException {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        // Only an explicit success removes the record; success=false, a parse
                        // error or a missing key leaves it in place.
                        if (obj.getBoolean("success")) {
                            if (state != null) {
                                // The delete matches the record's user, chapter code and course
                                // code, so records for the same chapter under another course or
                                // group stay in place.
                                FailChapterLockState.deleteAll(FailChapterLockState.class, "userid=? and chaptercode=? and coursecode=?",
                                        user_id, state.getChaptercode(), state.getCoursecode());
                                AsyncFormUtils.startUploadChapterService();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Background task that inserts sessions with a raw SQL statement through SessionDao; only
     * params[0] is read, and any further lists passed to execute are ignored.
     */
    static class AsyncSessionInsert extends AsyncTask<ArrayList<Session>, Void, Void> {

        public AsyncSessionInsert() {
        }

        @Override
        protected Void doInBackground(ArrayList<Session>... params) {
            ArrayList<Session> sessions = params[0];
            // The placeholders map to the listed columns by position.
            String sessionSql = "INSERT INTO SESSION(USERID,COURSECODE,THEME,CHAPTER,PARTID,FINISHED)" +
                    "VALUES( ?, ?, ?, ?,?,?)";

            SessionDao.insertStatement(sessions, sessionSql);

            return null;
        }
    }

    static class AsyncFormInsert extends AsyncTask<ArrayList<FormResult>, Void, Void> {

        public AsyncFormInsert() {
        }

        @Override
        protected Void doInBackground(ArrayList<FormResult>... params) {
            ArrayList<FormResult> formResults = params[0];
            // The insert lists four columns; COURSECODE is not among them, unlike the results
            // saved through FormResult.saveInTx above.
            String formSql = "INSERT INTO FORM_RESULT(USERID,PARTID,RESULT,CODE)VALUES( ?, ?, ?, ?)";
            FormResultDao.insertStatement(formResults, formSql);

            return null;
        }
    }

    /**
     * Upserts the chapter lock state for the application's current user, not for a passed user id.
     * The course code is the first two segments of the chapter code, or KuyuApplication.courecode
     * when the code has no "-". When isA0 is true, it recomputes the course's progress and
     * finished chapter count. Otherwise it records the chapter, minus its course prefix, as the
     * course's finished chapter.
     */
    public static void changeChapter(String chapter_code, boolean[] chapter_stutas,
                                     boolean isA0, int learn_time, float correct_rate) {
        String[] codes = chapter_code.split("-");
        String courseCode;
        // For example "a-b-c" gives "a-b", while "x" falls back to the application's course code.
        if (codes.length > 1) {
            courseCode = codes[0] + "-" + codes[1];
        } else {
            courseCode = KuyuApplication.courecode;
        }
        ChapterLockState chapterLockState;
        List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class,
                "chaptercode=? and userid=? and coursecode=?", chapter_code, KuyuApplication.getUserId_2(), courseCode);
        // Only the first matching row is updated when several rows match; the status flags, learn
        // time and correct rate are overwritten.
        if (chapterLockStates.size() > 0) {
            chapterLockState = chapterLockStates.get(0);
            chapterLockState.setCore(chapter_stutas[0]);
            chapterLockState.setImprovement(chapter_stutas[1]);
            chapterLockState.setHomework(chapter_stutas[2]);
            chapterLockState.setCorecomplete(chapter_stutas[3]);
            chapterLockState.setHomeworkcomplete(chapter_stutas[4]);
            chapterLockState.setImprovementcomplete(chapter_stutas[5]);
            chapterLockState.setLearn_time(learn_time);
            chapterLockState.setCorrect_rate(correct_rate);
        } else {
            chapterLockState = new ChapterLockState();
            chapterLockState.setChaptercode(chapter_code);
            chapterLockState.setUserid(KuyuApplication.getUserId_2());
            chapterLockState.setCoursecode(courseCode);
            chapterLockState.setCore(chapter_stutas[0]);
            chapterLockState.setImprovement(chapter_stutas[1]);
            chapterLockState.setHomework(chapter_stutas[2]);
            chapterLockState.setCorecomplete(chapter_stutas[3]);
            chapterLockState.setHomeworkcomplete(chapter_stutas[4]);
            chapterLockState.setImprovementcomplete(chapter_stutas[5]);
            chapterLockState.setLearn_time(learn_time);
            chapterLockState.setCorrect_rate(correct_rate);
            // The purchase flag is set only on newly created rows and only for a valid member; an
            // exception while reading the user is ignored and leaves the flag unset.
            try {
                User user = KuyuApplication.getUser_2();
                if (user != null && user.isMemberValid()) {
                    chapterLockState.setHaspurchased(true);
                }
            } catch (Exception e) {
            }
        }
        chapterLockState.save();


        if (isA0) {

            ChapterDao dao = new ChapterDao();
            // This lookup is not wrapped in a try, so a missing Course row makes get(0) throw out
            // of changeChapter, and out of post_chapter before any request is sent.
            Course course = Course.find(Course.class, "code=? and user=?", chapterLockState.getCoursecode(), KuyuApplication.getUserId_2()).get(0);
            float cProgress = dao.getProgressOfChapterUnlock(chapterLockState.getCoursecode());

            // The progress value is multiplied by 100 before formatting, for example 0.25 passes
            // 25.0 to MathUtil.formatProgress.
            course.setProgress(MathUtil.formatProgress(cProgress * 100));
            course.save();
            // "CourseReload" is posted on the default bus once the course row is saved.
            EventBus.getDefault().post(new BusEvent("CourseReload"));

            int finishCount = dao.getFinishedChapterCount(chapterLockState.getCoursecode());
            // The finished chapter count is stored only when the config singleton currently holds
            // an official course.
            CourseStudyConfig config = CourseStudyConfig.getInstance();
            CurOfficialCourse curCourse = config.getCurOfficialCourse();
            if (curCourse != null) {
                curCourse.setFinishedChapterNum(finishCount);
                curCourse.save();
            }

        } else {
            try {
                Course course = Course.find(Course.class, "code=? and user=?", chapterLockState.getCoursecode(), KuyuApplication.getUserId_2()).get(0);
                // Strips the course prefix and its dash, for example chapter "a-b-c-d-e" in course
                // "a-b" is stored as "c-d-e"; any error here is only logged.
                course.setFinishedchapter(chapter_code.replace(chapterLockState.getCoursecode() + "-", ""));
                course.save();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取课程进度
     *
     * @param chapter_code
     * @param user_id
     * @param courseCode
     * @return
     */
    public static float getCourseProgress(String chapter_code, String user_id, String courseCode) {
        List<ChapterLockState> states = ChapterLockState.find(ChapterLockState.class, "chaptercode=? and userid=? and coursecode=?",
                chapter_code, user_id, courseCode);

        if (ListUtils.isNotEmpty(states)) {
            ChapterLockState state = states.get(0);
            ChapterDao dao = new ChapterDao();
            return dao.getProgressOfChapterUnlock(state.getCoursecode());

        } else {
            return 0.0f;
        }
    }

    /**
     * 件开始学习解锁
     *
     * @param chapter_code
     * @param chapter_stutas
     * @param groupId
     */
    public static void manualUnlockChapter(final String chapter_code, boolean[] chapter_stutas, String groupId,
                                           int learn_time, float correct_rate) {

        // A non-empty group id takes precedence; otherwise the course code comes from the first
        // two segments of the chapter code, for example "a-b-c" gives "a-b", or from the
        // application's course code when the chapter code has no "-".
        String courseCode = "";
        if (TextUtils.isEmpty(groupId)) {
            String[] codes = chapter_code.split("-");
            if (codes.length > 1) {
                courseCode = codes[0] + "-" + codes[1];
            } else {
                courseCode = KuyuApplication.courecode;
            }
        } else {
            courseCode = groupId;
        }

        // Same upsert as changeChapter, but it sets no purchase flag, updates no course progress
        // and sends no request.
        ChapterLockState chapterLockState;
        List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class,
                "chaptercode=? and userid=? and coursecode=?", chapter_code, KuyuApplication.getUserId_2(), courseCode);
        if (chapterLockStates.size() > 0) {
            chapterLockState = chapterLockStates.get(0);
            chapterLockState.setCore(chapter_stutas[0]);
            chapterLockState.setImprovement(chapter_stutas[1]);
            chapterLockState.setHomework(chapter_stutas[2]);
            chapterLockState.setCorecomplete(chapter_stutas[3]);
            chapterLockState.setHomeworkcomplete(chapter_stutas[4]);
            chapterLockState.setImprovementcomplete(chapter_stutas[5]);
            chapterLockState.setLearn_time(learn_time);
            chapterLockState.setCorrect_rate(correct_rate);
        } else {
            chapterLockState = new ChapterLockState();
            chapterLockState.setChaptercode(chapter_code);
            chapterLockState.setUserid(KuyuApplication.getUserId_2());
            chapterLockState.setCoursecode(courseCode);
            chapterLockState.setCore(chapter_stutas[0]);
            chapterLockState.setImprovement(chapter_stutas[1]);
            chapterLockState.setHomework(chapter_stutas[2]);
            chapterLockState.setCorecomplete(chapter_stutas[3]);
            chapterLockState.setHomeworkcomplete(chapter_stutas[4]);
            chapterLockState.setImprovementcomplete(chapter_stutas[5]);
            chapterLockState.setLearn_time(learn_time);
            chapterLockState.setCorrect_rate(correct_rate);
        }
        chapterLockState.save();
    }

    /**
     * Overload with an empty group id, so the course code is derived from the chapter code.
     */
    private static void addFailChapter(String chapter_code, boolean[] chapter_stutas, int learn_time, float correct_rate) {
        addFailChapter(chapter_code, chapter_stutas, "", learn_time, correct_rate);
    }

    private static void addFailChapter(String chapter_code, boolean[] chapter_stutas, String groupId,
                                       int learn_time, float correct_rate) {
        // Unlike changeChapter there is no fallback: a chapter code without "-" makes codes[1]
        // throw.
        String courseCode;
        if (TextUtils.isEmpty(groupId)) {
            String[] codes = chapter_code.split("-");
            courseCode = codes[0] + "-" + codes[1];
        } else {
            courseCode = groupId;
        }

        FailChapterLockState lockState;
        // One fail record exists per chapter, user and course; a repeated failure overwrites it
        // with the latest flags, so only the newest status is resent.
        List<FailChapterLockState> lockStates = FailChapterLockState.find(FailChapterLockState.class, "chaptercode=? and userid=? and coursecode=?",
                chapter_code, KuyuApplication.getUserId_2(), courseCode);
        if (lockStates != null && lockStates.size() > 0) {
            lockState = lockStates.get(0);
            lockState.setCore(chapter_stutas[0]);
            lockState.setImprovement(chapter_stutas[1]);
            lockState.setHomework(chapter_stutas[2]);
            lockState.setCorecomplete(chapter_stutas[3]);
            lockState.setHomeworkcomplete(chapter_stutas[4]);
            lockState.setImprovementcomplete(chapter_stutas[5]);
            // Stored as text, for example 0.85f becomes "0.85" and 0 becomes "0";
            // uploadFailChapter sends these strings unchanged.
            lockState.setCorrect_rate(correct_rate + "");
            lockState.setLearn_time(learn_time + "");
        } else {
            lockState = new FailChapterLockState();
            lockState.setChaptercode(chapter_code);
            lockState.setUserid(KuyuApplication.getUserId_2());
            lockState.setCoursecode(courseCode);
            lockState.setCore(chapter_stutas[0]);
            lockState.setImprovement(chapter_stutas[1]);
            lockState.setHomework(chapter_stutas[2]);
            lockState.setCorecomplete(chapter_stutas[3]);
            lockState.setHomeworkcomplete(chapter_stutas[4]);
            lockState.setImprovementcomplete(chapter_stutas[5]);
            lockState.setCorrect_rate(correct_rate + "");
            lockState.setLearn_time(learn_time + "");
        }
        lockState.save();
    }


    /**
     * 上传集体课程状态
     *
     * @param user_id
     * @param deviced_id
     * @param verify
     * @param chapter_code
     * @param chapter_stutas
     * @param isA0
     * @param groupId
     */
    public static void post_group_chapter(String user_id, String deviced_id, final String verify,
                                          final String chapter_code, final boolean[] chapter_stutas,
                                          final boolean isA0, String groupId) {
        // Overload that sends zero learn time and a zero correct rate.
        post_group_chapter(user_id, deviced_id, verify, chapter_code, chapter_stutas, isA0, groupId, 0, 0);
    }

    /**
     * Uploads a group chapter status asynchronously. Unlike post_chapter, it writes no local lock
     * state first and is not synchronized. Failures are stored through addFailChapter with the
     * group id as course code. "CourseReload" is posted after a network failure and after any
     * success value, but not after a parse error.
     */
    public static void post_group_chapter(String user_id, String deviced_id, final String verify,
                                          final String chapter_code, final boolean[] chapter_stutas,
                                          final boolean isA0, final String groupId, final int learn_time, final float correct_rate) {

        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://api.app.example/chapters_state/unlock_chapter";
        FormEncodingBuilder formBuilder = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("device_id", deviced_id)
                .add("verify", verify)
                .add("chapter_code", chapter_code)
                .add("group_id", groupId)
                .add("learn_time", learn_time + "")
                .add("correct_rate", correct_rate + "");

        // The flags use the same index layout and "1"/"0" encoding as post_chapter.
        if (chapter_stutas[0]) {
            formBuilder.add("core", "1");
        } else {
            formBuilder.add("core", "0");
        }

        if (chapter_stutas[1]) {
            formBuilder.add("improvement", "1");
        } else {
            formBuilder.add("improvement", "0");
        }

        if (chapter_stutas[2]) {
            formBuilder.add("homework", "1");
        } else {
            formBuilder.add("homework", "0");
        }

        if (chapter_stutas[3]) {
            formBuilder.add("core_complete", "1");
        } else {
            formBuilder.add("core_complete", "0");
        }

        // In this group request, index 4 is sent as homework_complete and index 5 as
        // improvement_complete.
        if (chapter_stutas[4]) {
            formBuilder.add("homework_complete", "1");
        } else {
            formBuilder.add("homework_complete", "0");
        }

        if (chapter_stutas[5]) {
            formBuilder.add("improvement_complete", "1");
        } else {
            formBuilder.add("improvement_complete", "0");
        }

        RequestBody body = formBuilder.build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("api-version", "4.1")
                .post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // Storing the group id as the course code lets uploadFailChapter add group_id when
                // it resends, provided the id contains no "-".
                addFailChapter(chapter_code, chapter_stutas, groupId, learn_time, correct_rate);
                EventBus.getDefault().post(new BusEvent("CourseReload"));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    LogUtils.i("thread id", Thread.currentThread().getId() + "");
                    JSONObject obj = new JSONObject(response.body().string());
                    if (obj.getBoolean("success")) {
                        EventBus.getDefault().post(new BusEvent("CourseReload"));
                    } else {
                        addFailChapter(chapter_code, chapter_stutas, groupId, learn_time, correct_rate);
                        EventBus.getDefault().post(new BusEvent("CourseReload"));
                    }
                } catch (JSONException e) {
                    // A parse error stores the fail record but posts no event.
                    addFailChapter(chapter_code, chapter_stutas, groupId, learn_time, correct_rate);
                    e.printStackTrace();
                }
            }
        });
    }

    /*
    * 上传集体课完成度
    */
    public static void post_group_progress(String user_id, String deviced_id, String verify, String group_id, String forms) {
        // Overload with an empty chapter code, so no chapter row is updated on success.
        post_group_progress(user_id, deviced_id, verify, group_id, forms, "");
    }

    /**
     * Uploads group form scores asynchronously. On success it writes the returned state to the
     * chapter whose coursescode is the group id, then to the group through GroupEngine. A network
     * failure, success=false or a parse error stores the forms under the group through
     * addGroupFailForm.
     */
    public static void post_group_progress(final String user_id, String deviced_id, String verify, final String group_id, final String forms, final String chapterCode) {

        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://api.app.example/chapters_state/progress";
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("device_id", deviced_id)
                .add("group_id", group_id)
                .add("verify", verify)
                .add("forms", forms)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("api-version", "4.1")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                addGroupFailForm(forms, group_id);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    if (obj.getBoolean("success")) {
                        int state = obj.getInt("state");
                        if (!TextUtils.isEmpty(chapterCode)) {
                            // An empty find result makes get(0) throw an exception that the
                            // JSONException handler does not catch, so onResponse exits before
                            // setGroudState runs.
                            Chapter chapter = Chapter.find(Chapter.class, "code=? and coursescode=? and user=?",
                                    chapterCode, group_id, KuyuApplication.getUserId_2()).get(0);
                            if (chapter != null) {
                                chapter.setState(state);
                                chapter.save();
                            }
                        }
                        // The server's state is stored for this group and user, the same call
                        // getGroupProgress makes before a rebuild.
                        GroupEngine engine = new GroupEngine();
                        engine.setGroudState(group_id, user_id, state);
                    } else {
                        addGroupFailForm(forms, group_id);
                    }
                } catch (JSONException e) {
                    addGroupFailForm(forms, group_id);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same progress request as post_progress, without the user-agent header, and leaves
     * the outcome to the caller's callback; nothing is stored locally on failure.
     */
    public static void update_progress(String user_id, String deviced_id, String verify, String forms, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://api.app.example/chapters_state/progress";
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("device_id", deviced_id)
                .add("verify", verify)
                .add("forms", forms)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("api-version", "4.1")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Group form of update_progress: the request also carries group_id, and the caller's callback
     * handles the response.
     */
    public static void update_group_progress(String user_id, String deviced_id, String verify, String forms, String groupId, Callback callback) {

        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://api.app.example/chapters_state/progress";
        RequestBody body = new FormEncodingBuilder()
                .add("user_id", user_id)
                .add("device_id", deviced_id)
                .add("verify", verify)
                .add("forms", forms)
                .add("group_id", groupId)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("api-version", "4.1")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Expects forms to be a JSON object mapping form keys to integer scores; for example
     * {"k1":3,"k2":0} stores two fail entries for the user. A key whose value is not numeric makes
     * getInt throw, and entries stored before that key stay stored.
     */
    private static void addFailForm(String forms, String userId) {
        try {
            JSONObject obj = new JSONObject(forms);
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                FailFormEngine engine = new FailFormEngine();
                engine.setFailForm(key, obj.getInt(key), userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as addFailForm, but entries are keyed by group id rather than user id, and only
     * JSONException is caught.
     */
    private static void addGroupFailForm(String forms, String group_id) {
        try {
            JSONObject obj = new JSONObject(forms);
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                FailFormEngine engine = new FailFormEngine();
                engine.setGroupFailForm(group_id, key, obj.getInt(key));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
