/*
 * Downloads a chapter's lesson content over HTTP, stores it as local rows for parts, slides, forms
 * and per-form string lists, and then merges the user's saved progress for that chapter.
 * getChapterContent drives the flow. It parses the JSON into NewChapterWrapper, and
 * saveChapterWrapper replaces the chapter's rows inside one database transaction. Then the group
 * path or the individual path fetches progress, rebuilds FormResult and Session rows, and calls
 * updatePart to recount each part's score. Subscribers learn of progress and failures through
 * string EventBus events. Other helpers pick the next or last finished chapter by comparing codes
 * that mix text and numbers, and download a chapter's three cover images into the cache directory
 * with retries.
 */
package com.evredor.DB.Engine;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.CoreLessons;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.FriendsZone;
import com.evredor.DB.Mapping.Learning.Improvement;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Learning.ContentWrapper;
import com.evredor.Rest.Model.NewLearning.NewChapterWrapper;
import com.evredor.Rest.Model.NewLearning.NewPart;
import com.evredor.Rest.Model.NewLearning.NewSilde;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CommonUtils;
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
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every network call here uses a blocking OkHttp execute(), so the public methods have to run off
 * the Android main thread. The instance fields below are mutable scratch state, so concurrent
 * calls on one instance would share them.
 */
public class ChapterEngine {

    /**
     * Written by DonwloadChaper and by the inner DownloadFileFromURL instances, which reach it
     * through their enclosing ChapterEngine.
     */
    private int finishedDownloadAttempts;
    /**
     * Reset by DownloadOneContent. The inner downloader declares its own retryCount, which shadows
     * this field, so retries inside a download never change this value.
     */
    private int retryCount;
    /**
     * Scratch buffer used while saveChapterWrapper builds one slide's comma-joined list of form
     * show types. It is reset to "" before each slide.
     */
    private String slideType;

    public ChapterEngine(){

    }

    /**
     * Convenience overload that always posts the "setData1" events, because event is passed as
     * true.
     */
    public void getChapterContent(String url,final User user,final String chaptercode,final String coursecode,final int type){
        getChapterContent(url,user,chaptercode,coursecode,type,true);
    }

    /**
     * Blocking GET of the chapter JSON, then saveChapterWrapper to store it, then a progress
     * merge. type 1 takes the group path and passes coursecode as the group id. Any other type
     * takes the individual path. A non-2xx response does nothing and posts no event. Any exception
     * from the request, the parsing, the database writes or the progress step posts
     * "getContentFail".
     */
    public void getChapterContent(String url, final User user, final String chaptercode, final String coursecode, final int type, final boolean event) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        try {
            // execute() blocks the calling thread until the full response headers arrive or an
            // IOException is thrown.
            Response response = call.execute();
            if (response.isSuccessful()) {
                String res = response.body().string();
                Gson gson = new Gson();
                // A body whose shape does not match NewChapterWrapper either throws here or leaves
                // fields null, and a null coreLessons makes saveChapterWrapper throw. Both cases
                // end in the catch below.
                final NewChapterWrapper newChapterWrapper = gson.fromJson(res, NewChapterWrapper.class);
                // Content must be stored first, because both progress paths look up the Chapter
                // row and the Part rows for this chapter before merging anything.
                saveChapterWrapper(newChapterWrapper,user,chaptercode,coursecode,type);
                if (type == 1){
                    // The group path posts its own "chapter_down_finish" event and ignores the
                    // event flag.
                    getGroupChapterProgress(user,coursecode,chaptercode);
                }else{
                    // Posted once before the blocking progress request, so subscribers can load
                    // the freshly saved content, and posted again after progress has been merged.
                    if(event)
                        EventBus.getDefault().post(new BusEvent("setData1"));
                    getChapterProgressSync(user,coursecode,chaptercode);
                    if(event)
                        EventBus.getDefault().post(new BusEvent("setData1"));
                }

            }
        }catch (Exception e){
            // A single catch covers the network, the parsing and the saving, so a failure in any
            // of them produces the same "getContentFail" event.
            EventBus.getDefault().post(new BusEvent("getContentFail"));
        }
    }

    /**
     * Looks up the row whose database id is one greater than this chapter's id, for the current
     * application user from getUserId_2. This gives the next chapter only when chapter rows were
     * inserted in chapter order. Returns "" when no such row exists.
     */
    public String getNextChapter(Chapter chapter){
        // The id is concatenated into a string because the query takes string arguments. For
        // example, id 41 becomes "42".
        List<Chapter> chapterList = Chapter.find(Chapter.class,"id=? and user=?",""+(chapter.getId()+1),KuyuApplication.getUserId_2());
        return chapterList.size() > 0 ? chapterList.get(0).getCode() : "";
    }

    /*
    根据章节号获取下一章
     */
    public String getNextChapter(String chapterCode,String courseCode)
    {
        // Chapters are ordered by their code with numbers compared by value, so "Chapter2" sorts before "Chapter10".
        List<Chapter> chapterList = Chapter.findWithQuery(Chapter.class,"select * from chapter where coursescode=? and user=? order by code",courseCode,KuyuApplication.getUserId_2());
        // Collections.sort is stable, so codes that compareCodes treats as equal, such as
        // "Chapter07" and "Chapter7", keep the order the SQL query returned.
        Collections.sort(chapterList, new Comparator<Chapter>() {
            @Override
            public int compare(Chapter a, Chapter b) {
                return compareCodes(a.getCode(), b.getCode());
            }
        });
        if (chapterList.size() > 0){
            // The loop stops one short of the end, so the last chapter has no successor. An
            // unknown chapterCode also falls through to "".
            for (int i = 0; i < chapterList.size() -1; i++) {
               Chapter chapter = chapterList.get(i);
                if (chapter.getCode().equals(chapterCode))
                    return chapterList.get(i + 1).getCode();
            }
        }
        return "";
    }

    /*
    根据课程code获取该课程下最后完成的一课
     */
    public String getFormerFinishedChapter(String courseCode){
        // Rows are read newest-inserted first, because of ID DESC, and the first one with core
        // marked complete wins. This is insertion order, not chapter order. Query errors are
        // printed and "" is returned.
        try {
            List<ChapterLockState> chapterLockStates = ChapterLockState.findWithQuery(ChapterLockState.class, "select * from CHAPTER_LOCK_STATE where coursecode=? and userid=? ORDER BY ID DESC", courseCode, KuyuApplication.getUserId_2());
            if (CommonUtils.isListValid(chapterLockStates)) {
                for (int i = 0; i < chapterLockStates.size(); i++) {
                    ChapterLockState chapter = chapterLockStates.get(i);
                    if (chapter.isCorecomplete()) {
                        return chapter.getChaptercode();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Picks the course's recorded finished chapter, or its chapterLevel when that is empty. If
     * SessionRecordEngine reports that chapter's core as unfinished, it falls back to the newest
     * completed lock row with the course prefix stripped. For example, course "EN" and lock code
     * "EN-Level1-Unit2-Chapter3" give "Level1-Unit2-Chapter3". The result is always a code without
     * the course prefix.
     */
    public String getLastFinishChapter(Course course,User user){
        SessionRecordEngine sessionRecordEngine = new SessionRecordEngine();
        String chapterLevel = course.getChapterLevel();
        String finishedRecordLevel = course.getFinishedchapter();
        String finishedLevleResult = "";
        if(!TextUtils.isEmpty(finishedRecordLevel))
            finishedLevleResult = finishedRecordLevel;
        else
            finishedLevleResult = chapterLevel;

        // The chapter key passed here is the course code, a "-", then the level. For example, "EN"
        // and "Level1-Unit1-Chapter2" give "EN-Level1-Unit1-Chapter2".
        boolean isCoreFinish = sessionRecordEngine.isChapterFinished(user, course.getCode(), "", course.getCode()+"-"+finishedLevleResult);

        if(!isCoreFinish){
            //未完成该节课core模块的学习时，回退到之前最后完成的一课
            if(!"Level1-Unit1-Chapter1".equals(finishedLevleResult)) {
                String formerChapter = getFormerFinishedChapter(course.getCode());
                if (!TextUtils.isEmpty(formerChapter)) {
                    // replaceAll treats the course code plus "-" as a regular expression and
                    // removes every match. A lock code without the prefix falls back to the first
                    // chapter.
                    if (formerChapter.contains(course.getCode() + "-"))
                        finishedLevleResult = formerChapter.replaceAll(course.getCode() + "-", "");
                    else finishedLevleResult = "Level1-Unit1-Chapter1";
                } else {
                    finishedLevleResult = "Level1-Unit1-Chapter1";
                }
            }
        }
        return finishedLevleResult;
    }


    /**
     * Does nothing when the chapter row is missing. Otherwise it sends the user id, device id,
     * verify token, chapter code and local chapter state as query parameters. Only a 2xx JSON
     * reply is handed to initResponse. Network or JSON errors are printed and post no event, so
     * subscribers waiting on this path hear nothing.
     */
    public void getChapterProgressSync(User user,String coursecode,String chaptercode){

        List<Chapter> chapters = Chapter.find(Chapter.class," user = ? and coursescode = ? and code  =?",user.getUserId(),coursecode,chaptercode);

        if(chapters != null && chapters.size() > 0){
            final Chapter chapter = chapters.get(0);
            OkHttpClient client = new OkHttpClient();
            String url = "https://api.langserver.example/chapters_state/get_progress?user_id="+user.getUserId()+"&device_id="+user.getDeviceid()+"&verify="+user.getVerify()+
                    "&chapter_code="+chaptercode+"&state="+chapter.getState();
            // Sends the same api-version header as the group progress request.
            Request request = new Request.Builder().url(url).addHeader("api-version","4.1").build();
            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);
                    // JSONObject throws on a body that is not a JSON object. That exception is
                    // caught just below.
                    initResponse(chapter,user,obj);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Recomputes each stored part of the chapter from local results. Right and wrong counts come
     * from FormResult rows with result 1 or 0, skipping the autoSpeak and repeatSpeak types.
     * formSize is the count of Slide rows whose slidetype equals the part id. curindex is then set
     * from the finished state. All parts are written back in one batch.
     */
    public void updatePart(User user,String chapterCode,String courseCode){
        SessionRecordEngine sessionEngine = new SessionRecordEngine();
        List<Part> parts = Part.findWithQuery(Part.class,"SELECT * FROM Part where user = ? and chaptercode = ? and coursecode=?",user.getUserId(),chapterCode,courseCode);
        for(Part result:parts){
            String part_id = result.getPartid();

            result.setRightNum((int) FormResult.count(FormResult.class,"partid=? and userid=? and coursecode=? and result=1 and (type!='autoSpeak' and type!='repeatSpeak')", new String[]{part_id, user.getUserId(), courseCode}));
            result.setErrorNum((int)FormResult.count(FormResult.class,"partid=? and userid=? and coursecode=? and result=0 and (type!='autoSpeak' and type!='repeatSpeak')", new String[]{part_id,user.getUserId(),courseCode}));
            // Slides store the part id in their slidetype column, which saveChapterWrapper sets to
            // the slide type code. This count therefore matches slides to their part.
            result.setFormSize((int)Slide.count(Slide.class, "slidetype=? and userid=? and coursecode=?",new String[]{part_id, user.getUserId(), courseCode}));

            if (result.getRightNum() + result.getErrorNum() > 0){
                // Integer percent, truncated. For example, 2 right and 1 wrong gives 200 / 3 = 66.
                // When there are no attempts, the rate is left as it was, which avoids a division
                // by zero.
                result.setRightRate(result.getRightNum() * 100 / (result.getRightNum() + result.getErrorNum()));
            }

            // A part counts as finished when SessionRecordEngine says so for this part and course.
            // Its position then jumps to the end.
            if (sessionEngine.getPartFinish(part_id, courseCode)){
                result.setCurindex(result.getFormSize());
                // A finished part with no counted results, such as one made only of speaking
                // forms, is shown as one right answer at 100%.
                if (result.getRightNum() + result.getErrorNum() == 0){
                    result.setRightNum(1);
                    result.setRightRate(100);
                }
            }
            else
                result.setCurindex(result.getErrorNum()+result.getRightNum());
        }
        Part.saveInTx(parts);
    }

    /**
     * Fills formSize only where it is still 0 and leaves every other field alone.
     * saveChapterWrapper calls this inside its transaction after the new slides are saved, so the
     * counts reflect the freshly stored chapter.
     */
    public void updatePartChapter0(User user,String chapterCode,String courseCode){
        new SessionRecordEngine();
        List<Part> parts = Part.findWithQuery(Part.class,"SELECT * FROM Part where user = ? and chaptercode = ? and coursecode=?",user.getUserId(),chapterCode,courseCode);
        for(Part result:parts) {
            String part_id = result.getPartid();
            if (result.getFormSize() == 0)
                result.setFormSize((int)Slide.count(Slide.class, "slidetype=? and userid=? and coursecode=?", new String[]{part_id, user.getUserId(), courseCode}));
        }
        Part.saveInTx(parts);
    }

    /**
     * Merges a progress reply only when the server state is higher than the chapter's stored
     * state. In that case it saves the state, replaces the chapter's FormResult rows from
     * record.forms, rebuilds one Session per part, recounts the parts and posts an event with an
     * empty name. A state that is not higher posts "chapter_down_finish", and so does any
     * exception.
     */
    private void initResponse(Chapter chapter,User user,JSONObject obj){
        try {
            String chaptercode = chapter.getCode();
            String coursecode = chapter.getCoursescode();
            Map<String,Session> sessionMap = new HashMap<>();
            ArrayList<FormResult> formResults = new ArrayList<>();
            // optInt returns 0 when "state" is missing or not numeric, so such a reply never
            // passes the check for a stored state of 0 or more.
            int state = obj.optInt("state");
            if(state > chapter.getState()){
                chapter.setState(state);
                // The state is saved before the records are merged. An exception further down
                // leaves the raised state stored.
                chapter.save();
                // getJSONObject throws when "record" or "forms" is missing. That ends in the catch
                // below and its "chapter_down_finish" event.
                JSONObject record = obj.getJSONObject("record");
                if(record!=null){
                    JSONObject formsObj = record.getJSONObject("forms");
                    // Matches by code prefix, so this loads every stored form of the chapter for
                    // this user and course.
                    List<Form> forms = Form.find(Form.class," code like ? and user = ? and coursemainmother = ?",chaptercode+"%",user.getUserId(),coursecode);
                    if (forms != null) {
                        Iterator<String> keys = formsObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Each key in forms is a form code suffix. For example, chapter
                            // "Level1-Unit1-Chapter1" and key "5" give "Level1-Unit1-Chapter1-5".
                            String code = chaptercode +"-"+ key;
                            for (int j = 0; j < forms.size(); j++) {

                                if (forms.get(j).getCode().equals(code)) {
                                    Form form = forms.get(j);

                                    //存储record
                                    FormResult result = new FormResult();
                                    result.setUserid(user.getUserId());
                                    result.setCoursecode(coursecode);
                                    // The result's code is the form's per-part running number
                                    // assigned in saveChapterWrapper, not the form's string code.
                                    result.setCode(form.getNumber());
                                    result.setPartid(form.getPartid());
                                    // getInt throws if the value is not numeric. updatePart later
                                    // counts 1 as right and 0 as wrong.
                                    result.setResult(formsObj.getInt(key));
                                    result.setType(form.getForm_show_type());
                                    result.setFormId(code);
                                    formResults.add(result);
                                    // Only the first stored form with this code produces a result
                                    // row.
                                    break;
                                }
                            }
                        }
                    }
                    // Old results are replaced only when at least one key matched a stored form.
                    // Otherwise the existing rows stay as they were.
                    if (formResults.size() > 0) {
                        // The delete comes before the insert and uses the same chapter prefix, so
                        // a repeated sync replaces rows instead of adding to them.
                        FormResult.deleteAll(FormResult.class,"partid like ? and userid = ? and coursecode = ?",chaptercode+"-%",user.getUserId(),coursecode);
                        FormResult.saveInTx(formResults);
                        formResults.clear();
                    }
                }

                List<Part> parts = Part.findWithQuery(Part.class,"SELECT * FROM Part where user = ? and chaptercode = ? and coursecode=?",user.getUserId(),chaptercode,coursecode);
                for (int k = 0; k < parts.size(); k++) {
                    Part result = parts.get(k);
                    String part_id = result.getPartid();
                    // The theme is built from the first four dash-separated segments of the part
                    // id. For example, "A-B-C-D-E" gives "A-B-C-D". An id with fewer than four
                    // segments throws here and goes to the catch.
                    String[] strings = part_id.split("-");
                    Session session = new Session();
                    session.setPartid(part_id);
                    session.setUserid(user.getUserId());
                    session.setChapter(chaptercode);

                    session.setCoursecode(coursecode);
                    session.setTheme(strings[0] + "-" + strings[1] + "-"
                            + strings[2] + "-" + strings[3]);
                    // Every part starts unfinished. The query below upgrades the parts that have
                    // results.
                    session.setFinished("0");
                    sessionMap.put(part_id,session);
                }

                // Gets the distinct part ids that have at least one stored result for this
                // chapter. Ids containing "-A8" are excluded. Only PARTID is selected, so the
                // other fields on these objects are not read.
                List<FormResult> query = FormResult.findWithQuery(FormResult.class,"SELECT distinct PARTID FROM FORM_RESULT where userid = ? and coursecode = ? and partid like ? and partid not like ?",user.getUserId(),coursecode,chaptercode+"%","%-A8%");
                for (int k = 0; k < query.size(); k++) {
                    FormResult result = query.get(k);
                    String part_id = result.getPartid();
                    if(sessionMap.containsKey(part_id)){
                        // A single stored result, right or wrong, is enough to mark the part's
                        // session finished.
                        sessionMap.get(part_id).setFinished("1");
                    }
                }

                // The old sessions are cleared only when there is at least one part, so a chapter
                // with no stored parts keeps its previous sessions.
                if(sessionMap.values().size() > 0){
                    //保存sessionMap里的值到Session（SQLite中），先清空一次数据
                    Session.deleteAll(Session.class,"coursecode = ? and chapter = ? and userid = ?",coursecode,chaptercode,user.getUserId());
                    Session.saveInTx(sessionMap.values());
                }

                // Runs after the results are stored, because updatePart counts FormResult rows.
                updatePart(user, chapter.getCode(), chapter.getCoursescode());

                // The successful individual path posts an event with an empty name, while the
                // no-change and error cases post "chapter_down_finish".
                EventBus.getDefault().post(new BusEvent(""));
            }else{
                EventBus.getDefault().post(new BusEvent("chapter_down_finish"));
            }

        }catch (Exception e){
            e.printStackTrace();
            EventBus.getDefault().post(new BusEvent("chapter_down_finish"));
        }
    }

    /**
     * Group counterpart of getChapterProgressSync. The course code column holds the group id, and
     * group_id is added to the request. It differs in order and outcome: sessions are built before
     * the records, the old results are deleted whenever a record is present, every form with a
     * matching code gets a row, and success posts "chapter_down_finish". Errors are only printed
     * and post no event.
     */
    public void getGroupChapterProgress(final User user,String groupId,String chaptercode){
        List<Chapter> chapters = Chapter.find(Chapter.class," user = ? and coursescode = ? and code  =?",user.getUserId(),groupId,chaptercode);
        if(chapters != null && chapters.size() > 0){
            final Chapter chapter = chapters.get(0);
            OkHttpClient client = new OkHttpClient();
            String url = "https://api.langserver.example/chapters_state/get_progress?user_id="+user.getUserId()+"&device_id="+user.getDeviceid()+"&verify="+user.getVerify()+
                    "&chapter_code="+chaptercode+"&state="+chapter.getState()+"&group_id="+groupId;
            Request request = new Request.Builder().url(url).addHeader("api-version","4.1").build();
            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    JSONObject obj = new JSONObject(res);

                    Map<String,Session> sessionMap = new HashMap<>();
                    ArrayList<FormResult> formResults = new ArrayList<>();
                    int state = obj.optInt("state");
                    if(state > chapter.getState()){
                        chapter.setState(state);
                        chapter.save();

                        // Only the partid column is selected, so the other Part fields on these
                        // objects keep their defaults. Only getPartid is read from them.
                        List<Part> parts = Part.findWithQuery(Part.class,"SELECT partid FROM Part where user = ? and chaptercode = ? and coursecode=?",user.getUserId(),chaptercode,groupId);
                        for (int k = 0; k < parts.size(); k++) {
                            String part_id = parts.get(k).getPartid();

                            String[] strings = part_id.split("-");
                            Session session = new Session();
                            session.setPartid(part_id);
                            session.setUserid(user.getUserId());
                            session.setChapter(chaptercode);
                            session.setCoursecode(groupId);
                            // Same four-segment theme rule as the individual path. A part id with
                            // fewer segments throws and is caught below.
                            session.setTheme(strings[0] + "-" + strings[1] + "-"
                                    + strings[2] + "-" + strings[3]);
                            session.setFinished("0");
                            sessionMap.put(part_id,session);
                        }

                        JSONObject record = obj.getJSONObject("record");
                        if(record!=null){
                            JSONObject formsObj = record.getJSONObject("forms");
                            List<Form> forms = Form.find(Form.class," code like ? and user = ? and coursemainmother = ?",chaptercode+"%",user.getUserId(),groupId);
                            // The delete runs before any matching, so a reply whose forms object
                            // matches nothing still clears the group's stored results for this
                            // chapter.
                            FormResult.deleteAll(FormResult.class,"partid like ? and userid = ? and coursecode = ?",chaptercode+"-%",user.getUserId(),groupId);
                            if (forms != null) {
                                Iterator<String> keys = formsObj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String code = chaptercode +"-"+ key;
                                    for (int j = 0; j < forms.size(); j++) {

                                        // There is no break here, so several stored forms sharing
                                        // one code each add a result row.
                                        if (forms.get(j).getCode().equals(code)) {
                                            Form form = forms.get(j);

                                            //存储record
                                            FormResult result = new FormResult();
                                            result.setUserid(user.getUserId());
                                            result.setCoursecode(groupId);
                                            result.setCode(form.getNumber());
                                            result.setPartid(form.getPartid());
                                            result.setResult(formsObj.getInt(key));
                                            result.setFormId(code);
                                            formResults.add(result);

                                        }
                                    }
                                }
                            }
                            // Saved even when the list is empty, which leaves the chapter with no
                            // results after the delete above.
                            FormResult.saveInTx(formResults);
                            formResults.clear();
                        }

                        List<FormResult> query = FormResult.findWithQuery(FormResult.class,"SELECT distinct PARTID FROM FORM_RESULT where userid = ? and coursecode = ? and partid like ? and partid not like ?",user.getUserId(),groupId,chaptercode+"%","%-A8%");
                        for (int k = 0; k < query.size(); k++) {
                            FormResult result = query.get(k);
                            String part_id = result.getPartid();
                            if(sessionMap.containsKey(part_id)){
                                sessionMap.get(part_id).setFinished("1");
                            }
                        }

                        if(sessionMap.values().size() > 0){
                            //保存sessionMap里的值到Session（SQLite中），先清空一次数据
                            Session.deleteAll(Session.class,"coursecode = ? and chapter = ? and userid = ?",groupId,chaptercode,user.getUserId());
                            Session.saveInTx(sessionMap.values());
                        }

                        // chapter.getCoursescode() equals groupId here, because the chapter row
                        // was found by that value.
                        updatePart(user, chapter.getCode(), chapter.getCoursescode());
                        EventBus.getDefault().post(new BusEvent("chapter_down_finish"));
                    }else{
                        EventBus.getDefault().post(new BusEvent("chapter_down_finish"));
                    }

                }
            }catch (Exception e){
                // No event is posted on failure, unlike initResponse.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds every row for the chapter in memory from the three sections: core, improvement and
     * friends zone. Inside one transaction it then deletes this user's old parts, forms,
     * string-list rows and slides for the chapter and saves the new ones. It then fills formSize
     * and sets the chapter's download flag to 1. Media paths are prefixed with the course's or
     * group's base url.
     */
    public void saveChapterWrapper(NewChapterWrapper newChapterWrapper,User user,String chaptercode,String coursecode,int type){
        ArrayList<CoreLessons> corelist = new ArrayList<>();
        ArrayList<Improvement> implist = new ArrayList<>();
        ArrayList<FriendsZone> friendslist = new ArrayList<>();
        ArrayList<Part> partlist = new ArrayList<>();
        ArrayList<Form> formlist = new ArrayList<>();
        ArrayList<PersonalArrayString> persolist = new ArrayList<>();
        String baseurl = "";
        ArrayList<Slide> slides = new ArrayList<>();

        // For a group, the base url comes from the current user's JoinGroup row. When there is no
        // such row, get(0) throws, the error is printed, and baseurl stays "", so media paths are
        // stored without a prefix.
        if(type ==1){ //小组的课
            try{
                JoinGroup joinGroup = JoinGroup.find(JoinGroup.class,"groupid=? and userid=?",coursecode,KuyuApplication.getUserId_2()).get(0);
                baseurl = joinGroup.getBaseUrl();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }else{
            // A missing course row likewise leaves baseurl as "".
            List<Course> courseList = Course.find(Course.class, "user = ? and code = ?",user.getUserId(),coursecode);
            if (courseList != null){
                if (courseList.size() > 0) {
                    Course course = courseList.get(0);
                    baseurl =course.getBaseurl();
                }
            }
        }

                //core
                CoreLessons core = new CoreLessons();
                core.setChaptercode(chaptercode);
                core.setUser(user.getUserId());
                core.setCoursecode(coursecode);
                corelist.add(core);
                //improvement
                Improvement improvement = new Improvement();
                improvement.setUser(user.getUserId());
                improvement.setChaptercode(chaptercode);
                improvement.setCoursecode(coursecode);
                implist.add(improvement);

                //leisurezone
                FriendsZone friend = new FriendsZone();
                friend.setUser(user.getUserId());
                friend.setCoursecode(coursecode);
                friend.setChaptercode(chaptercode);
                friendslist.add(friend);

                // Core section. Each part's id is its slide type code, and slides and forms carry
                // that same id.
                ArrayList<NewPart> getParts = newChapterWrapper.getCoreLessons().getParts();
        // These loop indices are shared by all three sections and reset by each for statement.
        int d, h, l;
        for (l = 0; l < getParts.size(); l++) {
                    Part part = new Part();
                    part.setCoursecode(coursecode);
                    part.setChaptercode(chaptercode);
                    part.setUser(user.getUserId());
                    part.setPartid(getParts.get(l).getSlide_type_code());
                    partlist.add(part);

                    List<NewSilde> getSlides = newChapterWrapper.getCoreLessons().getParts().get(l).getSildes();
                    // Forms are numbered from 1 within a part, across all of its slides. For
                    // example, slides with 2 and 3 forms give forms numbered 1 to 5. initResponse
                    // copies this number into FormResult.
                    int formNum = 0;

                    for (d = 0; d < getSlides.size(); d++) {
                        Slide slide = new Slide();
                        slide.setCoursecode(coursecode);
                        slide.setSlidecode(getSlides.get(d).getSlide_code());
                        slide.setSlidetype(getParts.get(l).getSlide_type_code());
                        slide.setUserid(user.getUserId());
                        // Must be cleared per slide. Otherwise show types would carry over from
                        // the previous slide.
                        slideType = "";
                        List<com.evredor.Rest.Model.Learning.Form> getForm = getSlides.get(d).getForms();
                        for (h = 0; h < getForm.size(); h++) {
                            formNum += 1;
                            Form form = new Form();
                            form.setUser(user.getUserId());
                            form.setSlidecode(getSlides.get(d).getSlide_code());
                            form.setCoursemainmother(coursecode);
                            form.setPartid(getParts.get(l).getSlide_type_code());
                            form.setSentence(getForm.get(h).getSentence());
                            form.setSentence_show(getForm.get(h).getSentence_show());
                            form.setCode(getForm.get(h).getCode());

                            // The slide's type becomes its forms' distinct show types joined by
                            // commas, in first-seen order. For example, the types choice, choice,
                            // speak give "choice,speak".
                            if (TextUtils.isEmpty(slideType)) {
                                slideType = getForm.get(h).getForm_show_type();
                                slide.setType(slideType);
                            } else {
                                if (slideType.indexOf(getForm.get(h).getForm_show_type()) == -1) {
                                    slideType += "," + getForm.get(h).getForm_show_type();
                                    slide.setType(slideType);
                                }
                            }

                            // Only these two show types have an answer that is a media path, so
                            // only they get the base url prefix.
                            if (getForm.get(h).getForm_show_type().equals("sentenceToImg") || getForm.get(h).getForm_show_type().equals("speakToImg")) {
                                form.setAnswer(baseurl + getForm.get(h).getAnswer());
                            } else {
                                form.setAnswer(getForm.get(h).getAnswer());
                            }
                            form.setForm_show_type(getForm.get(h).getForm_show_type());
                            // Image and sound are prefixed only when non-empty. Otherwise they
                            // keep whatever default the Form model has.
                            if (!getForm.get(h).getImage().equals("")) {
                                form.setImage(baseurl+getForm.get(h).getImage());
                            }
                            form.setNumber(formNum);
                            if (!getForm.get(h).getSound().equals("")) {
                                form.setSound(baseurl + getForm.get(h).getSound());
                            }

                            form.setCoursemainmother(coursecode);
                            // urlsound and urlImage are always prefixed, so an empty path stores
                            // the base url alone.
                            form.setUrlsound(baseurl+getForm.get(h).getSound());
                            form.setUrlImage(baseurl+getForm.get(h).getImage());

                            // Each list field of a form becomes one PersonalArrayString row per
                            // element. The row is keyed by the form code and a parameter name such
                            // as "optionsphoneticize", and the element order is kept.
                            for (int c = 0; c < getForm.get(h).getOptions_phoneticize().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("optionsphoneticize");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getOptions_phoneticize().get(c));
                                persolist.add(tab);
                            }
                            for (int c = 0; c < getForm.get(h).getWords_phoneticize().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("wordsphoneticize");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getWords_phoneticize().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getSentences_phoneticizes().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("sentencesphoneticizes");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getSentences_phoneticizes().get(c));
                                persolist.add(tab);
                            }
                            form.setAnswer_phoneticize(getForm.get(h).getAnswer_phoneticize());
                            form.setSentence_phoneticize(getForm.get(h).getSentence_phoneticize());
                            form.setSentence_phoneticize_show(getForm.get(h).getSentence_phoneticize_show());
                            for (int c = 0; c < getForm.get(h).getImages().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("images");
                                tab.setCoursemainmother(coursecode);
                                // Image and sound list entries get the base url on both value and
                                // oldvalue. Text lists store only value.
                                tab.setValue(baseurl+getForm.get(h).getImages().get(c));
                                tab.setOldvalue(baseurl+getForm.get(h).getImages().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getOptions().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("options");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getOptions().get(c));
                                persolist.add(tab);
                            }
                            for (int c = 0; c < getForm.get(h).getWords().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("words");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getWords().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getSounds().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("sounds");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(baseurl+getForm.get(h).getSounds().get(c));
                                tab.setOldvalue(baseurl+getForm.get(h).getSounds().get(c));
                                persolist.add(tab);
                            }
                            for (int c = 0; c < getForm.get(h).getSentences().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("sentences");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getSentences().get(c));
                                persolist.add(tab);
                            }

                            formlist.add(form);
                            slides.add(slide);
                        }
                    }
                }

                // Improvement section. Its forms are built the same way as the core ones.
                getParts = newChapterWrapper.getImprovement().getParts();
                for (l = 0; l < getParts.size(); l++) {
                    Part part = new Part();
                    part.setUser(user.getUserId());
                    part.setCoursecode(coursecode);
                    part.setChaptercode(chaptercode);
                    part.setPartid(getParts.get(l).getSlide_type_code());
                    partlist.add(part);

                    List<NewSilde> getSlides = getParts.get(l).getSildes();
                    int formNum = 0;
                    for (d = 0; d < getSlides.size(); d++) {
                        Slide slide = new Slide();
                        slide.setCoursecode(coursecode);
                        slide.setSlidecode(getSlides.get(d).getSlide_code());
                        slide.setSlidetype(getParts.get(l).getSlide_type_code());
                        slide.setUserid(user.getUserId());
                        // Default type, kept only when the slide has no forms. The first form's
                        // show type replaces it.
                        slide.setType("autoSpeak");
                        slideType = "";
                        List<com.evredor.Rest.Model.Learning.Form> getForm = getSlides.get(d).getForms();

                        for (h = 0; h < getForm.size(); h++) {
                            formNum += 1;
                            Form form = new Form();
                            form.setUser(user.getUserId());
                            form.setPartid(getParts.get(l).getSlide_type_code());
                            form.setCode(getForm.get(h).getCode());
                            form.setSentence(getForm.get(h).getSentence());
                            form.setCoursemainmother(coursecode);
                            form.setSentence_show(getForm.get(h).getSentence_show());
                            form.setSlidecode(getSlides.get(d).getSlide_code());

                            if (TextUtils.isEmpty(slideType)) {
                                slideType = getForm.get(h).getForm_show_type();
                                slide.setType(slideType);
                            } else {
                                if (slideType.indexOf(getForm.get(h).getForm_show_type()) == -1) {
                                    slideType += "," + getForm.get(h).getForm_show_type();
                                    slide.setType(slideType);
                                }
                            }

                            if (getForm.get(h).getForm_show_type().equals("sentenceToImg") || getForm.get(h).getForm_show_type().equals("speakToImg")) {
                                form.setAnswer(baseurl +getForm.get(h).getAnswer());
                            } else {
                                form.setAnswer(getForm.get(h).getAnswer());
                            }
                            form.setForm_show_type(getForm.get(h).getForm_show_type());
                            if (!getForm.get(h).getImage().equals("")) {
                                form.setImage(baseurl+getForm.get(h).getImage());
                            }
                            form.setNumber(formNum);
                            if (!getForm.get(h).getSound().equals("")) {
                                form.setSound(baseurl+getForm.get(h).getSound());
                            }
                            form.setUrlsound(baseurl+getForm.get(h).getSound());
                            form.setUrlImage(baseurl+getForm.get(h).getImage());

                            for (int c = 0; c < getForm.get(h).getOptions_phoneticize().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("optionsphoneticize");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getOptions_phoneticize().get(c));
                                persolist.add(tab);
                            }
                            for (int c = 0; c < getForm.get(h).getWords_phoneticize().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("wordsphoneticize");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getWords_phoneticize().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getSentences_phoneticizes().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("sentencesphoneticizes");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getSentences_phoneticizes().get(c));
                                persolist.add(tab);
                            }
                            form.setAnswer_phoneticize(getForm.get(h).getAnswer_phoneticize());
                            form.setSentence_phoneticize(getForm.get(h).getSentence_phoneticize());
                            form.setSentence_phoneticize_show(getForm.get(h).getSentence_phoneticize_show());
                            for (int c = 0; c < getForm.get(h).getImages().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("images");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(baseurl+getForm.get(h).getImages().get(c));
                                tab.setOldvalue(baseurl+getForm.get(h).getImages().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getOptions().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("options");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getOptions().get(c));
                                persolist.add(tab);
                            }
                            for (int c = 0; c < getForm.get(h).getWords().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("words");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getWords().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getSounds().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("sounds");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(baseurl+getForm.get(h).getSounds().get(c));
                                tab.setOldvalue(baseurl+getForm.get(h).getSounds().get(c));
                                persolist.add(tab);
                            }

                            for (int c = 0; c < getForm.get(h).getSentences().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("sentences");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getSentences().get(c));
                                persolist.add(tab);
                            }
                            formlist.add(form);
                        }
                        // Here the slide is added once, after all of its forms.
                        slides.add(slide);
                    }
                }

                // Friends zone section. Its forms keep only the code, sentence, show type, number
                // and sound, and only the words list becomes string rows.
                getParts = newChapterWrapper.getFriendsZone().getParts();

                for (l = 0; l < getParts.size(); l++) {
                    Part part = new Part();
                    part.setUser(user.getUserId());
                    part.setCoursecode(coursecode);
                    part.setChaptercode(chaptercode);
                    part.setPartid(getParts.get(l).getSlide_type_code());
                    partlist.add(part);

                    // formNum restarts for each part here too.
                    List<NewSilde> getSlides = getParts.get(l).getSildes();
                    int formNum = 0;

                    for (d = 0; d < getSlides.size(); d++) {
                        Slide slide = new Slide();
                        slide.setCoursecode(coursecode);
                        slide.setSlidecode(getSlides.get(d).getSlide_code());
                        slide.setSlidetype(getParts.get(l).getSlide_type_code());
                        slide.setUserid(user.getUserId());
                        slideType = "";
                        List<com.evredor.Rest.Model.Learning.Form> getForm = getSlides.get(d).getForms();
                        for (h = 0; h < getForm.size(); h++) {
                            formNum += 1;
                            Form form = new Form();
                            form.setUser(user.getUserId());
                            form.setCoursemainmother(coursecode);
                            form.setPartid(getParts.get(l).getSlide_type_code());
                            form.setCode(getForm.get(h).getCode());
                            form.setSentence(getForm.get(h).getSentence());
                            form.setForm_show_type(getForm.get(h).getForm_show_type());
                            form.setNumber(formNum);

                            if (TextUtils.isEmpty(slideType)) {
                                slideType = getForm.get(h).getForm_show_type();
                                slide.setType(slideType);
                            } else {
                                if (slideType.indexOf(getForm.get(h).getForm_show_type()) == -1) {
                                    slideType += "," + getForm.get(h).getForm_show_type();
                                    slide.setType(slideType);
                                }
                            }

                            if (!getForm.get(h).getSound().equals("")) {
                                form.setSound(baseurl+getForm.get(h).getSound());
                            }
                            form.setUrlsound(baseurl+getForm.get(h).getSound());
                            form.setSlidecode(getSlides.get(d).getSlide_code());
                            for (int c = 0; c < getForm.get(h).getWords().size(); c++) {
                                PersonalArrayString tab = new PersonalArrayString();
                                tab.setUser(user.getUserId());
                                tab.setMotherformid(getForm.get(h).getCode());
                                tab.setMotherformparam("words");
                                tab.setCoursemainmother(coursecode);
                                tab.setValue(getForm.get(h).getWords().get(c));
                                persolist.add(tab);
                            }
                            formlist.add(form);
                        }
                        slides.add(slide);
                    }
                }


        KuyuApplication application = KuyuApplication.application;
        // The rest of the method runs inside one transaction on the application's shared database.
        // An exception skips setTransactionSuccessful, endTransaction rolls back what was opened
        // here, and the exception reaches getChapterContent.
        SQLiteDatabase db = KuyuApplication.database.getDB();// 开启事务
        try {
            db.beginTransaction();
            // These three rows are only inserted. Nothing in this method deletes earlier ones.
            CoreLessons.saveInTx(corelist);
            Improvement.saveInTx(implist);
            FriendsZone.saveInTx(friendslist);
            // The old rows are deleted before the new list is saved, so the new rows survive.
            // Reversing the two calls would delete the fresh rows.
            Part.deleteAll(Part.class, "chaptercode =? and coursecode=? and user = ?", chaptercode, coursecode,user.getUserId());
            Part.saveInTx(partlist);
            // Forms, option rows and slides are removed by the chapter code followed by "-" as a
            // code prefix.
            Form.deleteAll(Form.class, "slidecode like ? and coursemainmother=? and user = ?", chaptercode + "-%",coursecode,user.getUserId());
            Form.saveInTx(formlist);
            // String-list rows are matched by their form code. initResponse builds form codes as
            // the chapter code plus "-" plus a suffix, which is why the same prefix selects them.
            PersonalArrayString.deleteAll(PersonalArrayString.class, "motherformid like ? and coursemainmother=? and user = ?", chaptercode + "-%",coursecode,user.getUserId());
            PersonalArrayString.saveInTx(persolist);

            Slide.deleteAll(Slide.class,"slidecode like ? and coursecode=? and userid = ?",chaptercode+"-%",coursecode,user.getUserId());
            Slide.saveInTx(slides);

            // Needs the new slides saved first, because it counts Slide rows.
            updatePartChapter0(user, chaptercode, coursecode);

            //将chapter的下载标志改为1
            List<Chapter> chapters = Chapter.find(Chapter.class, "coursescode = ? and code = ? and user = ?", coursecode,chaptercode,user.getUserId());
            if (chapters != null){
                if (chapters.size() > 0){
                    Chapter chapter = chapters.get(0);


                    // The chapter is only marked as downloaded when a Chapter row exists for this
                    // course, code and user.
                    chapter.setDownload(1);
                    chapter.save();
                }
            }

            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Downloads each non-empty cover image in turn: core, then improvement, then homework. Each
     * download runs synchronously on the caller's thread before the next one starts.
     */
    public void DonwloadChaper(Chapter chapter){
        // Counts finished download attempts across the three images. It is reset here and
        // incremented in doInBackground, even when an attempt failed.
        finishedDownloadAttempts = 0;
        if(!TextUtils.isEmpty(chapter.getCoreImg())) {
            DownloadOneContent(chapter, 0);
        }
        if(!TextUtils.isEmpty(chapter.getImprovementImg())) {
            DownloadOneContent(chapter, 1);
        }
        if(!TextUtils.isEmpty(chapter.getHomeworkImg())) {
            DownloadOneContent(chapter, 2);
        }
    }

    /**
     * Ignores its argument and only tells subscribers to reload the data.
     */
    public void DonwloadChaperNew(Chapter chapter){
        EventBus.getDefault().post(new BusEvent("setData1"));
    }

    /**
     * Posts "setData1" on true and "downloadFail" on false.
     */
    public void DonwloadChaperNew(boolean is){
        if(is){
            EventBus.getDefault().post(new BusEvent("setData1"));
        }else{
            EventBus.getDefault().post(new BusEvent("downloadFail"));
        }
    }

    //type=0表示core,1表示improvement,2表示homework
    private void DownloadOneContent(Chapter chapter , int type){
        // Each downloader starts its own retry counter at 0 through the constructor argument.
        retryCount = 0;
        // doInBackground is a plain method here, so the download blocks the current thread.
        new DownloadFileFromURL(chapter,type,0).doInBackground();
    }

    /**
     * Inner, not static, so it can update the enclosing instance's finishedDownloadAttempts. Each
     * retry is a new instance with a new file name.
     */
    class DownloadFileFromURL {
        /**
         * File extension appended to every saved image name.
         */
        String type =".webp";
        String name = "";
        String pre;
        String url;
        Chapter chapter = null;
        int index = -1;
        String userid;
        int contenttype = -1;
        boolean isFailed = false;
        private int retryCount;
        public DownloadFileFromURL(Chapter newform , int newtype,int retryCount) {
            super();
            // The file name is the chapter code plus the milliseconds since boot. For example,
            // "C1" at 12345 gives "C112345.webp". Each attempt therefore writes a new file instead
            // of overwriting an earlier one.
            name = newform.getCode()+ SystemClock.elapsedRealtime();
            chapter = newform;
            contenttype = newtype;
            // Images are stored in a subdirectory named after the chapter code under the cache
            // directory.
            pre=chapter.getCode();
            // Any contenttype other than 0 or 1 is treated as homework.
            if(contenttype == 0){
                url = newform.getCoreImg();
            }else if(contenttype ==1){
                url = newform.getImprovementImg();
            }else{
                url = newform.getHomeworkImg();
            }

            this.retryCount = retryCount;
        }

        /**
         * Reloads the chapter by code and user, so the local path is written onto the stored row
         * instead of the possibly stale object passed in. When no row is found, the passed object
         * is saved. The path is built from the same parts as the file written in doInBackground.
         */
        private void saveDb(int contenttype) {
            List<Chapter> chapters = Chapter.find(Chapter.class,"code = ? and user = ?",chapter.getCode(),chapter.getUser());
            if (chapters != null){

                if (chapters.size() >0){
                    chapter = chapters.get(0);
                }
            }
            if(contenttype == 0) {
                chapter.setLocalCoreImg(AppConfiguration.cacheDir+ File.separator+pre+File.separator+name + type);
                chapter.save();
            }
            if(contenttype == 1) {
                chapter.setLocalImprovementImg(AppConfiguration.cacheDir+ File.separator+pre+File.separator+name + type);
                chapter.save();
            }
            if(contenttype == 2) {
                chapter.setLocalHomeworkImg(AppConfiguration.cacheDir+ File.separator+pre+File.separator+name + type);
                chapter.save();
            }
        }

        /**
         * Streams the response body to the cache file. If the copy throws, it retries with a fresh
         * instance up to three times and then gives up. On a completed copy it records the local
         * path with saveDb.
         */
        public void doInBackground() {

            OkHttpClient client = new OkHttpClient();
            new ContentWrapper();
            Request request = new Request.Builder().url(url).build();
            Call call = client.newCall(request);
            try {
                Response response = call.execute();
                if(response.isSuccessful()){
                    int count ;
                    try {
                        InputStream is = response.body().byteStream();
                        BufferedInputStream input = new BufferedInputStream(is);
                        File dir = new File(AppConfiguration.cacheDir+ File.separator+pre);
                        // mkdir creates only the last directory level, so the cache directory
                        // itself must already exist for the file creation below to work.
                        if(!dir.exists()&&!dir.isDirectory()){
                            dir.mkdir();
                        }
                        File tmpFile = new File(AppConfiguration.cacheDir+File.separator+pre+File.separator + name + type);
                        if(!tmpFile.exists()){
                            tmpFile.createNewFile();
                        }
                        OutputStream output = new FileOutputStream(tmpFile);
                        byte data[] = new byte[1024];
                        long total = 0;
                        // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            output.write(data, 0, count);
                        }
                        output.flush();
                        output.close();
                        input.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Retries with an incremented count, and return stops this attempt from
                        // counting. A first failure at 0 leads to attempts 1, 2 and 3, so there
                        // are four attempts in all. The fourth failure sets isFailed.
                        if(retryCount < 3){
                            retryCount++;
                            new DownloadFileFromURL(chapter, contenttype,retryCount).doInBackground();
                            return;
                        }else{
                            isFailed = true;
                        }
                    }
                    //成功后更新chapter中的本地图片路径
                    finishedDownloadAttempts++;
                    // The local path is recorded only after a completed copy. A final failure
                    // leaves the chapter's stored path unchanged.
                    if(!isFailed) {
                        saveDb(contenttype);
                    }
                }else if(retryCount < 3){
                    retryCount++;
                    new DownloadFileFromURL(chapter, contenttype,retryCount).doInBackground();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a dash-separated chapter code into a display label. For example,
     * "Level1-Unit1-Chapter1" becomes "Level1  . Unit1  . Lesson1". "Chapter" is matched in any
     * letter case.
     */
    public static String RenameChapterCode(String chapter_code){

        return chapter_code.replaceAll("-", "  . ").replaceAll("(?i)Chapter", "Lesson");
    }

    /**
     * Returns the unlock row that sorts last by chapter code with numbers compared by value, so
     * "Chapter10" ranks above "Chapter9". Returns "" when there is no user id or no row.
     */
    public String getMaxUnlockChapter(String coursecode){
        // Without a current user id from getUserId_2, no query runs and "" is returned.
        if (!TextUtils.isEmpty(KuyuApplication.getUserId_2())){
            List<ChapterLockState> chapterLockStateList = ChapterLockState.findWithQuery(ChapterLockState.class,"select * from chapter_lock_state where userid=? and coursecode=? order by chaptercode", KuyuApplication.getUserId_2(),coursecode);
            if (chapterLockStateList != null){
                if (chapterLockStateList.size() > 0){
                    // This replaces the SQL text ordering, in which "Chapter10" would come before
                    // "Chapter9".
                    Collections.sort(chapterLockStateList, new Comparator<ChapterLockState>() {
                        @Override
                        public int compare(ChapterLockState a, ChapterLockState b) {
                            return compareCodes(a.getChaptercode(), b.getChaptercode());
                        }
                    });
                    return chapterLockStateList.get(chapterLockStateList.size() -1 ).getChaptercode();
                }
            }
        }
        return "";
    }

    /**
     * Natural-order comparison that splits each code into runs of digits and runs of non-digits.
     * For example, "Level1-Unit1-Chapter10" gives Level, 1, -Unit, 1, -Chapter, 10. Against
     * "...Chapter9", the last runs compare 10 > 9, so Chapter10 sorts later.
     */
    private static int compareCodes(String a, String b) {
        // The lookarounds split only where a digit meets a non-digit or the reverse, so no
        // characters are lost from the runs.
        String[] x = a.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        String[] y = b.split("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)");
        for (int i = 0; i < x.length && i < y.length; i++) {
            // Two digit runs are compared by value with BigInteger, so long numbers cannot
            // overflow, and "07" equals "7". Otherwise the runs are compared as case-sensitive
            // strings, where a digit sorts before a letter.
            int c = x[i].matches("\\d+") && y[i].matches("\\d+")
                    ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) return c;
        }
        // When every shared run is equal, the code with fewer runs sorts first. For example,
        // "Chapter1" sorts before "Chapter1b".
        return x.length - y.length;
    }
}
