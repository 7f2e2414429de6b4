/*
 * Tracks a user's study progress in local database records: per-part Session rows with start and
 * end times and a finished flag of "0" or "1", FormResult rows holding per-form scores, and
 * ChapterLockState rows holding chapter completion flags and a progress value. startSession
 * creates a session and endSession closes it. formatSessionRequest packs one session into a
 * StudySessionWrapper for upload, and saveSessions rebuilds local rows from a downloaded wrapper.
 * The other methods read these rows to derive progress lists, unlock indexes and totals, often by
 * parsing the last character of a part, chapter or theme code as a single digit. Most lookups take
 * the first row when several match.
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.StudySession.FormSession;
import com.evredor.Rest.Model.StudySession.StudySession;
import com.evredor.Rest.Model.StudySession.StudySessionWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SessionRecordEngine {

    private String like;

    /**
     * Inserts or updates one form score keyed on user, part, code and course, and returns true
     * only when a new row was inserted. When a row already exists it returns false even if its
     * result was changed. Type and form id are written only on insert, so an existing row keeps
     * the values it was created with. The int code is turned into a string because the query takes
     * string arguments.
     */
    public boolean addFormResult(String userid, int code, int result, String partid, String coursecode, String type, String formid) {
        List<FormResult> sessions = FormResult.find(FormResult.class, "userid = ? and partid = ? and code = ? and coursecode = ?",
                userid, partid, code + "", coursecode);
        boolean saved = true;
        if (sessions != null && sessions.size() > 0) {
            FormResult formResult = sessions.get(0);
            // The save is skipped when the stored result already equals the new one; the return
            // value is false in both cases.
            if (formResult.getResult() != result) {
                formResult.setResult(result);
                formResult.save();
            }
            saved = false;
        } else {
            FormResult newform = new FormResult();
            newform.setCode(code);
            newform.setPartid(partid);
            newform.setResult(result);
            newform.setUserid(userid);
            newform.setType(type);
            newform.setCoursecode(coursecode);
            newform.setFormId(formid);
            newform.save();
            saved = true;
        }
        return saved;
    }

    /**
     * Same lookup, using the application's current course code.
     */
    public Session getSession(User user, String partid) {
        return getSession(user, partid, KuyuApplication.getCourecode());
    }

    /**
     * Returns the first session for this user, part and course, or null when none exists, so
     * callers must handle null.
     */
    public Session getSession(User user, String partid, String coursecode) {
        Session session = null;
        List<Session> sessions = Session.find(Session.class, "userid = ? and partid = ? and coursecode = ?", user.getUserId(), partid, coursecode);
        if (sessions == null || sessions.size() == 0) {

        } else {
            session = sessions.get(0);
        }
        return session;
    }

    /**
     * Creates an unfinished session only when none exists for this user, part and course. A
     * repeated call leaves the existing row untouched, so starting a part again never resets its
     * start time or turns a finished session back to "0".
     */
    public void startSession(User user, String id, String course, String chapter, String theme) {

        List<Session> sessiondata = new ArrayList<>();
        List<Session> sessions = Session.find(Session.class, "userid = ? and partid = ? and coursecode = ?", user.getUserId(), id, course);
        boolean isAlreadyDone = false;
        if (sessions != null && sessions.size() > 0) {

            isAlreadyDone = true;
        }
        if (!isAlreadyDone) {
            Session newSession = new Session();
            newSession.setUserid(user.getUserId());
            newSession.setCoursecode(course);
            newSession.setChapter(chapter);
            newSession.setTheme(theme);
            newSession.setPartid(id);
            newSession.setFinished("0");
            // Start and end times are stored as strings of epoch milliseconds, not as numbers.
            newSession.setStartTime(System.currentTimeMillis() + "");
            newSession.save();
        }
    }

    /**
     * Same as the three-argument version, using the application's current course code.
     */
    public Session endSession(User user, String id) {
        return endSession(user, id, KuyuApplication.getCourecode());
    }

    /**
     * Marks the first matching session as finished and stamps its end time. It returns null and
     * writes nothing when no session was started. Calling it again moves the end time forward.
     */
    public Session endSession(User user, String id, String coursecode) {
        List<Session> sessions = new ArrayList<Session>();
        sessions = Session.find(Session.class, "userid = ? and partid = ? and coursecode = ?", user.getUserId(), id, coursecode);
        Session session = null;
        if (!sessions.isEmpty()) {
            session = sessions.get(0);
        }
        if (session != null) {
            session.setFinished("1");
            session.setEndTime(System.currentTimeMillis() + "");
            session.save();
        }
        return session;
    }

    /**
     * Builds an upload payload holding exactly one StudySession for the part under the
     * application's current course. A session must already exist for the part, because the first
     * row is read without a check.
     */
    public StudySessionWrapper formatSessionRequest(User user, String partid) {
        List<StudySession> mainsession = new ArrayList<StudySession>();
        List<Session> sessions = new ArrayList<Session>();
        sessions = Session.find(Session.class, "userid = ? and partid = ? and coursecode = ?", user.getUserId(), partid, KuyuApplication.courecode);
        StudySessionWrapper studysession = new StudySessionWrapper();

        // Getting start and end time from session record
        StudySession newRecord = new StudySession();
        newRecord.setEnd_time(sessions.get(0).getEndTime());
        newRecord.setPart_id(sessions.get(0).getPartid());
        // The end-time string is also used as the session id.
        newRecord.setSession_id(sessions.get(0).getEndTime());
        newRecord.setStart_time((sessions.get(0).getStartTime()));
        // getting forms data from session records
        List<FormResult> resultlist = sessions.get(0).get_form_result();
        List<FormSession> formsessionList = new ArrayList<FormSession>();

        for (int i = 0; i < resultlist.size(); i++) {
            FormSession formsession = new FormSession();
            formsession.setCode(resultlist.get(i).getCode());
            formsession.setResult(resultlist.get(i).getResult());
            formsessionList.add(formsession);
        }
        newRecord.setForms(formsessionList);
        // creating the actual session object
        mainsession.add(newRecord);
        studysession.setStudy_sessions(mainsession);
        return studysession;
    }

    /**
     * Replaces the user's local rows with the server copy only when there are no local sessions or
     * fewer of them than the server sent. For example, 3 local and 5 remote sessions means
     * everything is deleted and the 5 are inserted, while 5 local and 3 remote leaves local data
     * unchanged.
     */
    public void saveSessions(User user, StudySessionWrapper response) {//保存网络上的session_record
        if (response == null || response.getStudy_sessions() == null || response.getStudy_sessions().size() == 0) {
            return;
        }
        List<Session> newsessions = new ArrayList<>();
        List<FormResult> newform = new ArrayList<>();
        List<Session> sessions = Session.find(Session.class, "userid = ?", user.getUserId());
        if (sessions.size() > 0 && sessions.size() >= response.getStudy_sessions().size()) {

        } else {
            // All sessions and form results of the user are deleted first, so local unfinished
            // sessions are dropped and every restored session is marked finished.
            Session.deleteAll(Session.class, "userid = ?", user.getUserId());
            FormResult.deleteAll(FormResult.class, "userid = ?", user.getUserId());
            for (int i = 0; i < response.getStudy_sessions().size(); i++) {
                Session tmpsession = new Session();
                // Each part id needs at least five dash-separated segments. The course is the
                // first two segments, the theme the first four and the chapter the first five; for
                // example "a-b-c-d-e-f" gives course "a-b", theme "a-b-c-d" and chapter
                // "a-b-c-d-e".
                String[] tmp = response.getStudy_sessions().get(i).getPart_id().split("-");
                tmpsession.setCoursecode(tmp[0] + "-" + tmp[1]);
                tmpsession.setTheme(tmp[0] + "-" + tmp[1] + "-" + tmp[2] + "-" + tmp[3]);
                tmpsession.setChapter(tmp[0] + "-" + tmp[1] + "-" + tmp[2] + "-" + tmp[3] + "-" + tmp[4]);
                tmpsession.setPartid(response.getStudy_sessions().get(i).getPart_id());
                tmpsession.setUserid(user.getUserId());
                tmpsession.setEndTime((response.getStudy_sessions().get(i).getEnd_time()));
                tmpsession.setStartTime((response.getStudy_sessions().get(i).getStart_time()));
                tmpsession.setFinished("1");
                // Restored form results get part, user, code and course, but no type or form id.
                for (int j = 0; j < response.getStudy_sessions().get(i).getForms().size(); j++) {
                    FormResult tmpresult = new FormResult();
                    tmpresult.setPartid(response.getStudy_sessions().get(i).getPart_id());
                    tmpresult.setResult(response.getStudy_sessions().get(i).getForms().get(j).getResult());
                    tmpresult.setUserid(user.getUserId());
                    tmpresult.setCode(response.getStudy_sessions().get(i).getForms().get(j).getCode());
                    tmpresult.setCoursecode(tmp[0] + "-" + tmp[1]);
                    newform.add(tmpresult);
                }
                newsessions.add(tmpsession);
            }
            // Sessions and form results are saved as two batches after the loop, not row by row.
            Session.saveInTx(newsessions);
            FormResult.saveInTx(newform);
        }
    }

    /**
     * Returns nine flags for one chapter, all starting at 0. Each finished session sets to 1 the
     * index given by the last digit of its part id. For example, finished parts ending in "0" and
     * "3" give [1,0,0,1,0,0,0,0,0]. A last character that is not a digit from 0 to 8 makes the
     * parse or the set throw.
     */
    public List<Integer> get_progress_parts(User user, String coursecode, String theme, String chapter) {
        List<Integer> partsListProgress = new ArrayList<Integer>();
        for (int i = 0; i < 9; i++) {
            partsListProgress.add(0);
        }
        List<Session> sessions = Session.find(Session.class, "userid = ? and coursecode = ? and finished = ? and theme = ? and chapter = ?",
                user.getUserId(), coursecode, "1", theme, chapter);
        // Both branches return the same list, so no finished sessions simply gives nine zeros.
        if (sessions != null && sessions.size() != 0) {
            for (int i = 0; i < sessions.size(); i++) {
                int tmp = Integer.parseInt("" + sessions.get(i).getPartid().charAt(sessions.get(i).getPartid().length() - 1));
                partsListProgress.set(tmp, 1);
            }
            return partsListProgress;
        } else {
            return partsListProgress;
        }
    }

    /**
     * Returns one value per theme, in the same order, taken from get_last_unlock_chapter for that
     * theme's course and code.
     */
    public List<Integer> get_unlocked_chapter_list_by_theme(List<Theme> themeList, User user) {
        List<Integer> chapterUnlockedList = new ArrayList<Integer>();
        for (int i = 0; i < themeList.size(); i++) {
            int tt = get_last_unlock_chapter(user, themeList.get(i).getCoursescode(), themeList.get(i).getCode());
            chapterUnlockedList.add(tt);
        }
        return chapterUnlockedList;
    }

    /**
     * Only the first matching row is checked; a finished value other than "1" or "0" also yields
     * 0.
     */
    public int alreadyDone(User user, String partid, String coursecode) {//0-未学习,1-已开始未完成,2-已完成
        List<Session> sessions = Session.find(Session.class, "userid = ? and partid = ? and coursecode = ?", user.getUserId(), partid, coursecode);
        int settedval = 0;
        if (sessions != null && sessions.size() > 0 && sessions.get(0).getFinished().equals("1")) {
            settedval = 2;
        } else if (sessions != null && sessions.size() > 0 && sessions.get(0).getFinished().equals("0")) {
            settedval = 1;
        }
        return settedval;
    }

    /**
     * Gives the same result as isChapterFinished; themecode is passed on but not used by either
     * method.
     */
    public Boolean fullUnlock(User user, String coursescode, String themecode, String chaptercode) {
        return isChapterFinished(user, coursescode, themecode, chaptercode);
    }

    /**
     * True when a lock state with corecomplete '1' exists for this course, chapter and user.
     * Otherwise it checks for any finished session whose part id is the chapter code plus "-A0".
     */
    public Boolean isChapterFinished(User user, String coursescode, String themecode, String chaptercode) {
        List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class, "coursecode = ? and chaptercode = ? and userid = ? and corecomplete = '1'",
                coursescode, chaptercode, user.getUserId());
        Boolean b;
        if (chapterLockStates != null && chapterLockStates.size() > 0) {
            b = true;
        } else {
            // This fallback query matches on part id and user only, so the course code does not
            // filter it.
            List<Session> sessions = Session.find(Session.class, "partid=? and userid=? and finished='1'", chaptercode + "-A0", user.getUserId());
            if (sessions != null && sessions.size() != 0) {
                b = true;
            } else {
                b = false;
            }
        }
        return b;
    }

    /**
     * Runs the same two queries as isChapterFinished and returns the same result.
     */
    public Boolean isChapterCoreFinished(User user, String coursescode, String themecode, String chaptercode) {
        List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class, "coursecode = ? and chaptercode = ? and userid = ? and corecomplete = '1'",
                coursescode, chaptercode, user.getUserId());
        Boolean b;
        if (chapterLockStates != null && chapterLockStates.size() > 0) {
            b = true;
        } else {
            List<Session> sessions = Session.find(Session.class, "partid=? and userid=? and finished='1'", chaptercode + "-A0", user.getUserId());
            if (sessions != null && sessions.size() != 0) {
                b = true;
            } else {
                b = false;
            }
        }
        return b;
    }

    /**
     * Counts every session row for the chapter, finished or not and of any part type, and returns
     * true at six or more.
     */
    public Boolean isChapterImprovementFinished(User user, String coursescode, String chaptercode) {
        List<Session> sessions = Session.findWithQuery(Session.class, "select * from session where userid=? and coursecode=? and chapter=?", user.getUserId(), coursescode, chaptercode);
        if (sessions != null && sessions.size() >= 6) {
            return true;
        }
        return false;
    }

    /**
     * For each chapter, the value is the highest last digit plus one among its finished part ids.
     * For example, finished parts ending in 0 and 2 give 3, and a chapter with no finished parts
     * gives 0. The value shows the furthest part reached, not how many parts were finished.
     */
    public List<Integer> get_chapter_list_progress(List<Chapter> chapter_list, User user, String coursecode) {

        List<Integer> progress = new ArrayList<Integer>();
        for (int i = 0; i < chapter_list.size(); i++) {
            List<Session> sessions = Session.find(Session.class, "userid = ? and chapter = ? and finished = ? and coursecode = ?", user.getUserId(), chapter_list.get(i).getCode(), "1", coursecode);
            if (sessions != null && sessions.size() > 0) {
                int sessionProgress = 0;
                for (int j = 0; j < sessions.size(); j++) {
                    int tmp = Integer.parseInt("" + sessions.get(j).getPartid().charAt(sessions.get(j).getPartid().length() - 1)) + 1;
                    if (tmp > sessionProgress) {
                        sessionProgress = tmp;
                    }
                }
                progress.add(sessionProgress);
            } else {
                progress.add(0);
            }
        }

        return progress;
    }

    /**
     * One flag per chapter: 1 when a lock state with corecomplete "1" exists for this user and
     * course, otherwise 0.
     */
    public List<Integer> get_chapter_list_progress_unlock(List<Chapter> chapter_list, User user, String coursecode) {
        List<Integer> progress = new ArrayList<Integer>();
        for (int i = 0; i < chapter_list.size(); i++) {
            List<ChapterLockState> ChapterLockStates = ChapterLockState.find(ChapterLockState.class, "userid = ? and chaptercode = ? and corecomplete = ? and coursecode = ?",
                    user.getUserId(), chapter_list.get(i).getCode(), "1", coursecode);
            if (ChapterLockStates != null && ChapterLockStates.size() > 0) {
                progress.add(1);
            } else {
                progress.add(0);
            }
        }
        return progress;
    }

    /**
     * One value per chapter: the stored progress of the first lock state for that chapter, or 0
     * when none is found.
     */
    public List<Integer> getChapterProgress(List<Chapter> chapters, User user, String courseCode) {
        List<Integer> progress = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++) {
            List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class, "userid = ? and chaptercode = ? and coursecode = ?",
                    user.getUserId(), chapters.get(i).getCode(), courseCode);
            if (chapterLockStates != null && chapterLockStates.size() > 0) {
                ChapterLockState item = chapterLockStates.get(0);
                if (item != null) {
                    int totalProgress = item.getProgress();
                    progress.add(totalProgress);
                } else {
                    progress.add(0);
                }
            } else {
                progress.add(0);
            }
        }
        return progress;
    }

    /**
     * Single-chapter form of the list method above, returning 0 when no lock state exists.
     */
    public int getChapterProgress(String chapterCode, User user, String courseCode) {
        List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class, "userid = ? and chaptercode = ? and coursecode = ?",
                user.getUserId(), chapterCode, courseCode);
        if (chapterLockStates != null && chapterLockStates.size() > 0) {
            ChapterLockState item = chapterLockStates.get(0);
            if (item != null) {
                return item.getProgress();
            }
        }

        return 0;
    }

    /**
     * Returns a 1 for every chapter without reading the database, or an empty list when chapters
     * is null or empty or userid is empty.
     */
    public List<Integer> get_all_chapter_max_progress(List<Chapter> chapters, String userid) {
        List<Integer> maxProgress = new ArrayList<>();
        if (chapters == null || chapters.size() == 0 || TextUtils.isEmpty(userid)) {
            return maxProgress;
        }
        for (int i = 0; i < chapters.size(); i++) {
            maxProgress.add(1);
        }
        return maxProgress;
    }

    /**
     * Returns the highest unlocked chapter index in a theme by taking the maximum of three
     * sources. The first is lock states with core "1". The second is sessions whose part id ends
     * in "-A0". When there are no such sessions, a rule based on the theme's position and on
     * whether the previous theme is finished is used instead. It returns -1 for an empty course or
     * theme code, or when nothing is unlocked.
     */
    public int get_last_unlock_chapter(User user, String coursecode, String themecode) {

        int chapter_lock_state_index = -1;
        int code = 0;
        if (TextUtils.isEmpty(coursecode) || TextUtils.isEmpty(themecode)) {

            return chapter_lock_state_index;
        }

        // Exceptions while reading chapters and lock states are printed and swallowed, so the
        // session-based steps below still run.
        List<Theme> themes = Theme.find(Theme.class, "code=? and user=? and coursescode=?", themecode, user.getUserId(), coursecode);
        if (themes != null && themes.size() > 0) {
            Theme theme = themes.get(0);
            try {
                List<Chapter> chapters = theme.getChaptper();
                if (chapters != null && chapters.size() > 0) {
                    for (Chapter chapter : chapters) {
                        List<ChapterLockState> states = ChapterLockState.find(ChapterLockState.class, "chaptercode=? and userid=? and  core=? and coursecode = ?", chapter.getCode(), user.getUserId(), "1", coursecode);
                        if (states != null && states.size() > 0) {
                            ChapterLockState state = states.get(0);
                            String chaptercode = state.getChaptercode();
                            // The chapter index is the last character of the chapter code read as
                            // a digit, so only single-digit chapter numbers are handled.
                            int temp = Integer.parseInt(chaptercode.substring(chaptercode.length() - 1));
                            if (temp > chapter_lock_state_index)
                                chapter_lock_state_index = temp;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //------以上是chapter_lock_state数据库中最后解锁的chapter

        List<Session> sessions = Session.find(Session.class, "userid = ? and coursecode = ?  and theme = ? and partid like '%-A0' ",
                user.getUserId(), coursecode, themecode);

        // Holds the code of the chapter with the highest last digit among the "-A0" sessions found
        // below.
        String codeSaving = "";
        // The theme code must have at least four dash-separated segments for the no-session branch
        // further down.
        String[] tmpthemecode = themecode.split("-");
        if (sessions != null && sessions.size() > 0) {
            for (int i = 0; i < sessions.size(); i++) {
                // Because code starts at 0, a chapter ending in 0 is never picked; among equal
                // digits the first session wins.
                int tmp = Integer.parseInt("" + sessions.get(i).getChapter().charAt(sessions.get(i).getChapter().length() - 1));
                if (tmp > code) {
                    code = tmp;
                    codeSaving = sessions.get(i).getChapter();
                }
            }
            // Queries the finished "-A0" sessions of the chosen chapter and keeps each part id
            // only once.
            List<Session> session = Session.find(Session.class, "userid=? and coursecode=? and finished=? and theme=? and chapter=? and partid like '%-A0'", user.getUserId(), coursecode, "1", themecode, codeSaving);
            List<String> partids = new ArrayList<>();
            int partPos = 0;
            for (Session se : session) {
                if (!partids.contains(se.getPartid())) {
                    partids.add(se.getPartid());
                }
            }
            // Every part id here ends in "-A0", so partPos comes out as 1 when a finished row
            // exists and 0 otherwise.
            for (int i = 0; i < partids.size(); i++) {
                String partid = partids.get(i);
                int tmp = Integer.parseInt(partid.charAt(partid.length() - 1) + "") + 1;
                if (tmp > partPos) partPos = tmp;
            }
            // The target is the number of parts in the chapter's first core lesson; the chapter
            // row and at least one core lesson must exist, or get(0) throws.
            int max_ms_key = Chapter.find(Chapter.class, "code = ? and user = ?  and coursescode=?", codeSaving, user.getUserId(), coursecode).get(0).getCoreLesson().get(0).getParts().size();
            // When the counts match, the next chapter is unlocked with a cap of 6: a last chapter
            // of 3 gives 4 and a last chapter of 6 gives 6. Otherwise the last chapter itself is
            // unlocked. In both cases a higher value from the lock states is kept.
            if (partPos == max_ms_key) {//数据库中最后一个chapter的core部分是否全部完成
                if ((code + 1) > 6) {
                    if (6 > chapter_lock_state_index)
                        chapter_lock_state_index = 6;
                } else {
                    if ((code + 1) > chapter_lock_state_index)
                        chapter_lock_state_index = code + 1;
                }
            } else {
                if (code > chapter_lock_state_index) {
                    chapter_lock_state_index = code;
                }
            }
        } else {
            // With no "-A0" sessions, a theme whose third and fourth segments both end in 1, such
            // as "a-b-x1-y1", unlocks chapter 1.
            if (Integer.parseInt("" + tmpthemecode[2].charAt(tmpthemecode[2].length() - 1)) == 1 && Integer.parseInt("" + tmpthemecode[3].charAt(tmpthemecode[3].length() - 1)) == 1) {
                if (1 > chapter_lock_state_index)
                    chapter_lock_state_index = 1;
            } else {
                // Otherwise the previous theme code is built by lowering the last digit by one, so
                // "...-y3" becomes "...-y2". A last digit of 1 or 0 gives a value of 0 or less,
                // and nothing is unlocked. Chapter 1 is unlocked only when isThemeFinished reports
                // that the previous theme is done. The branches that compare against -1 never
                // lower the result.
                int preThemePos = Integer.parseInt(themecode.substring(themecode.length() - 1)) - 1;
                if (preThemePos > 0) {
                    String preThemeCode = themecode.substring(0, themecode.length() - 1) + preThemePos;
                    if (isThemeFinished(user, coursecode, preThemeCode)) {
                        if (1 > chapter_lock_state_index)
                            chapter_lock_state_index = 1;
                    } else {
                        if (-1 > chapter_lock_state_index)
                            chapter_lock_state_index = -1;
                    }
                } else {
                    if (-1 > chapter_lock_state_index)
                        chapter_lock_state_index = -1;
                }
            }
        }

        return chapter_lock_state_index;
    }

    /**
     * Reports whether a theme is finished. That is the case when its chapter 6 has a lock state
     * with homework, improvement and core all "1". It is also the case when its highest-numbered
     * chapter with finished sessions is 6 and that chapter's finished Core rows equal the part
     * count of its first core lesson. Empty inputs give false.
     */
    public boolean isThemeFinished(User user, String coursecode, String preThemeCode) {
        int chapter_lock_state_index = -1;
        if (TextUtils.isEmpty(coursecode) || TextUtils.isEmpty(preThemeCode)) {
            return false;
        }
        List<Theme> themes = Theme.find(Theme.class, "code=? and user=? and coursescode=?", preThemeCode, user.getUserId(), coursecode);
        if (themes != null && themes.size() > 0) {
            Theme theme = themes.get(0);
            List<Chapter> chapters = theme.getChaptper();
            if (chapters != null && chapters.size() > 0) {
                for (Chapter chapter : chapters) {
                    List<ChapterLockState> states = ChapterLockState.find(ChapterLockState.class, "chaptercode=? and userid=? and homework=? and improvement=? and core=? and coursecode = ?",
                            chapter.getCode(), user.getUserId(), "1", "1", "1", coursecode);
                    if (states != null && states.size() > 0) {
                        ChapterLockState state = states.get(0);
                        String chaptercode = state.getChaptercode();
                        int temp = Integer.parseInt(chaptercode.substring(chaptercode.length() - 1));
                        if (temp >= chapter_lock_state_index)
                            chapter_lock_state_index = temp;
                    }
                }
            }
        }
        // Only an index of exactly 6 counts; the threshold is fixed and does not depend on how
        // many chapters the theme has.
        if (chapter_lock_state_index == 6) {
            return true;
        } else {
            List<Session> preThemeSessions = Session.find(Session.class, "userid = ? and coursecode = ? and finished = ? and theme = ?",
                    user.getUserId(), coursecode, "1", preThemeCode);
            int preCode = 0;
            String preCodeSaving = "";
            if (preThemeSessions != null && preThemeSessions.size() > 0) {
                for (int i = 0; i < preThemeSessions.size(); i++) {
                    int tmp = Integer.parseInt("" + preThemeSessions.get(i).getChapter().charAt(preThemeSessions.get(i).getChapter().length() - 1));
                    if (tmp > preCode) {
                        preCode = tmp;
                        preCodeSaving = preThemeSessions.get(i).getChapter();
                    }
                }
                // Counts finished session rows whose part id contains "Core" in that chapter; size
                // stays 0 when no chapter row is found, and the comparison then needs zero such
                // rows.
                List<Session> preSession = Session.find(Session.class, "userid=? and coursecode=? and finished=? and theme=? and chapter=? and partid like '%Core%' ",
                        user.getUserId(), coursecode, "1", preThemeCode, preCodeSaving);
                int size = 0;
                List<Chapter> chapters = Chapter.find(Chapter.class, "code = ? and user = ? and coursescode = ?", preCodeSaving, user.getUserId(), coursecode);
                if (chapters != null && chapters.size() > 0) {
                    size = chapters.get(0).getCoreLesson().get(0).getParts().size();
                }

                if (preSession.size() == size && preCode == 6) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Returns four themes of the first downloaded home course for levels 1 to 4. Level n takes
     * theme indexes 4(n-1) to 4n-1, so level 3 gives indexes 8 to 11. Any other level, or no
     * matching course, gives an empty list. The course must have at least 4n themes, or get
     * throws.
     */
    private List<Theme> getThemesByLevelPos(User user, int levelPos) {
        List<Theme> des_theme = new ArrayList<Theme>();
        List<Course> datacourses = Course.find(Course.class, "downloaded = ? and homecourses = ? and user = ?", "1", "1", user.getUserId());
        if (datacourses.size() > 0) {
            List<Theme> tmp_theme = datacourses.get(0).getTheme();
            if (levelPos == 1) {
                for (int i = 0; i < 4; i++) {
                    des_theme.add(tmp_theme.get(i));
                }
            } else if (levelPos == 2) {
                for (int i = 4; i < 8; i++) {
                    des_theme.add(tmp_theme.get(i));
                }
            } else if (levelPos == 3) {
                for (int i = 8; i < 12; i++) {
                    des_theme.add(tmp_theme.get(i));
                }
            } else if (levelPos == 4) {
                for (int i = 12; i < 16; i++) {
                    des_theme.add(tmp_theme.get(i));
                }
            }
        }
        return des_theme;
    }

    /**
     * Counts distinct chapters with finished sessions for the application's current user, which is
     * not passed in as a parameter; an empty course code gives 0.
     */
    public int get_finished_chapter_count(String coursecode) {
        int total = 0;
        if (!TextUtils.isEmpty(coursecode)) {
            List<Session> sessions = Session.findWithQuery(Session.class, "SELECT distinct chapter FROM session where coursecode=? and userid = ? and finished = 1", coursecode, KuyuApplication.getUserId_2());
            if (sessions != null && sessions.size() > 0) {
                total = sessions.size();
            }
        }
        return total;
    }

    /**
     * True when at least one finished session row exists for this part, course and the
     * application's current user.
     */
    public boolean getPartFinish(String partId, String coursecode) {
        return Session.count(Session.class, "partid=? and userid = ? and finished = 1 and coursecode=?", new String[]{partId, KuyuApplication.getUserId_2(), coursecode}) > 0;
    }

    /**
     * Returns the highest chapter code by string order among finished sessions, with the course
     * code and a dash removed. The default is kept for an empty course code or when nothing is
     * finished. Because the order is by string, a chapter ending in "9" sorts after one ending in
     * "10".
     */
    public String getChapterLevel(String coursecode) {
        String chapterLevel = "Level1-Unit1-Lesson1";
        if (!TextUtils.isEmpty(coursecode)) {
            List<Session> sessions = Session.findWithQuery(Session.class, "SELECT chapter FROM session where coursecode=? and userid = ? and finished = 1 order by chapter desc limit 1", coursecode, KuyuApplication.getUserId_2());
            if (sessions != null && sessions.size() > 0) {
                chapterLevel = sessions.get(0).getChapter().replaceAll(coursecode + "-", "");
            }
        }
        return chapterLevel;
    }

    public String getTotalTime(String coursecode, String userid) {
        // Only the learntime column is selected, which is all the sum below needs.
        List<Part> parts = Part.findWithQuery(Part.class, "SELECT learntime FROM part where coursecode=? and user=?", coursecode, userid);
        double totalTime = 0.0;
        for (Part part : parts) {
            totalTime += (double) part.getLearntime();
        }
        // learn time is stored in seconds, shown in hours
        DecimalFormat df = new DecimalFormat("#0.0");
        // For example 5400 seconds gives "1.5"; the pattern always prints at least one integer
        // digit and exactly one decimal, so 144 seconds gives "0.0".
        return df.format(totalTime / 3600.0);
    }

    /**
     * Returns chapters completed as a decimal string. Every finished chapter except the last
     * counts as one whole chapter, and the last contributes the share of its Core parts that are
     * finished. For example, with 3 finished chapters and 2 of the last chapter's 4 core parts
     * done, the result is 2 + 2 × 0.25 = "2.5"; with all 4 done it is "3.0". The last chapter is
     * the final row of the distinct query, so it depends on that query's row order.
     */
    public String getTotalLearningTime(String coursecode, String userid) {
        if (TextUtils.isEmpty(coursecode)) {
            return "0";
        } else {
            List<Session> sessions = Session.findWithQuery(Session.class, "SELECT distinct chapter FROM session where coursecode=? and userid = ? and finished = 1", coursecode, KuyuApplication.getUserId_2());
            if (sessions != null && sessions.size() != 0) {
                int pre = sessions.size() - 1;
                Session session = sessions.get(sessions.size() - 1);
                // Sessions are matched with the application's user id, while this chapter lookup
                // uses the userid parameter.
                int max = Chapter.find(Chapter.class, "code = ? and user = ? and  coursescode = ?", session.getChapter(), userid, coursecode).get(0).getCoreLesson().get(0).getParts().size();
                double perTimeOfPart = 1.0F / max;
                // Distinct finished part ids of that chapter for the user, with no course filter.
                List<Session> lastSessions = Session.findWithQuery(Session.class, "SELECT distinct partid FROM session where chapter=? and userid=? and finished = 1 ", session.getChapter(), userid);
                List<Session> finalLastSessions = Collections.synchronizedList(lastSessions);
                // finalLastSessions is a view backed by the same list, so removing through it also
                // shrinks lastSessions. The i-- re-checks the element that moved into the freed
                // index, which leaves only part ids containing "Core".
                for (int i = 0; i < lastSessions.size(); i++) {
                    if (lastSessions.get(i).getPartid().contains("Core")) {

                    } else {
                        finalLastSessions.remove(i);
                        lastSessions = finalLastSessions;
                        i--;
                    }
                }
                if (lastSessions != null && lastSessions.size() != 0) {
                    if (lastSessions.size() == max) {
                        return (pre + 1) + ".0";
                    } else {
                        DecimalFormat df = new DecimalFormat("#0.0");
                        double temp = lastSessions.size() * perTimeOfPart + pre;
                        return df.format(temp);
                    }
                } else {
                    // No finished Core parts in the last chapter means only the earlier chapters
                    // count.
                    return pre + ".0";
                }
            } else {
                return "0";
            }
        }
    }

    /**
     * Returns one flag per part of the chosen type, ordered by part id. A flag is 1 when a
     * finished session in this chapter and course has the same part id. It returns null for a null
     * chapter or an empty type, and an empty list for any other type. Exceptions are printed and
     * swallowed, so a shortened list can be returned.
     */
    public List<Integer> get_part_progress_by_type(Chapter chapter, String type, String userid, String coursecoid) { //type Core,Improvement
        if (chapter == null || TextUtils.isEmpty(type)) {
            return null;
        }
        List<Integer> progress = new ArrayList<>();
        List<Part> parts = new ArrayList<>();
        if (type.equals("Core")) {
            parts = chapter.getCoreParts();
        } else if (type.equals("Improvement")) {
            parts = chapter.getImprovementParts();
        }
        try {
            // Parts are sorted by plain string comparison of part ids so the flags follow part id
            // order.
            Collections.sort(parts, new Comparator<Part>() {
                @Override
                public int compare(Part part, Part t1) {
                    return part.getPartid().compareTo(t1.getPartid());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            List<Session> sessions = Session.find(Session.class, "chapter=? and finished=?  and userid=?  and coursecode = ? ", chapter.getCode(), "1", userid, coursecoid);
            for (Part part : parts) {
                boolean exist = false;
                for (Session session : sessions) {
                    if (part.getPartid().equals(session.getPartid())) {
                        exist = true;
                        break;
                    }
                }
                if (exist) {
                    progress.add(1);
                } else {
                    progress.add(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return progress;
    }
}
