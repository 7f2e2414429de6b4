/*
 * Syncs the signed-in user's courses from the server into local Course and UserCourse rows and
 * answers queries about them. Courses of type 0 are matched against the user's learned courses,
 * then updated or created, and a schedule start date on a new course produces a study plan record;
 * other types go to UserCourse rows keyed by code and user id. setHomeCourse clears the home flag
 * on downloaded courses before setting it on the chosen course. Other methods record skill-test
 * progress, list recently studied courses with their correct rates, and decide whether a
 * subscription is allowed.
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.StudyModel;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.UserCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.bean.StudyRecordModel;
import com.evredor.offlinedownload.util.ListUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CoursesEngine {

    public static final int PAGESIZE = 16;

    /**
     * Merges the server list into storage and also writes local values back into each
     * CourseDetail: the stick time, plus download state, chapter level and progress for existing
     * type-0 courses, so the caller's list reflects both sides. A null list does nothing.
     */
    public void loadingCourses(User user, List<CourseDetail> serverCourse) {

        Course courseDb = null;
        List<Course> userCourses = user.getLearned_course();
        UserCourse userCourseDB = null;
        List<UserCourse> userCourseList = null;


        if (serverCourse != null) {
            for (int i = 0; i < serverCourse.size(); i++) {

                boolean flag = false;
                CourseDetail learnCourse = serverCourse.get(i);

                // Type-0 courses are looked up in the user's already loaded learned courses rather
                // than queried, and the first code match wins.
                if (learnCourse.getCourse_type() == 0) {
                    for (Course course : userCourses) {
                        if (learnCourse.getCode().equals(course.getCode())) {
                            courseDb = course;
                            courseDb.setTitle(learnCourse.getName());
                            courseDb.setChapternum(learnCourse.getChapter_num());
                            courseDb.setLevelcount(learnCourse.getLevel_num());
                            // Stick time keeps the larger of the local and server values and
                            // copies it to both sides; for example, local 500 and server 300
                            // leaves 500 in both.
                            if (courseDb.getStickTime() < learnCourse.getStickTime())
                                courseDb.setStickTime(learnCourse.getStickTime());
                            else
                                learnCourse.setStickTime(courseDb.getStickTime());

                            courseDb.save();
                            learnCourse.setDownloaded(courseDb.getDownloaded());
                            learnCourse.setChapterLevel(courseDb.getChapterLevel());
                            learnCourse.setProgress(courseDb.getProgress());

                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        courseDb = new Course();

                        courseDb.setUser(user.getUserId());

                        courseDb.setCode(learnCourse.getCode());
                        courseDb.setLan_code(learnCourse.getLan_code());

                        courseDb.setMoney_type(learnCourse.getMoney_type());
                        courseDb.setMoney(learnCourse.getMoney());
                        courseDb.setFlag(learnCourse.getFlag());
                        courseDb.setTitle(learnCourse.getName());
                        courseDb.setLearn_pattern(learnCourse.getLearn_pattern());
                        courseDb.setPurcharsetime(learnCourse.getPurchase_time() + "");
                        courseDb.setChapternum(learnCourse.getChapter_num());
                        courseDb.setLevelcount(learnCourse.getLevel_num());
                        courseDb.setVersion(113);
                        courseDb.setStickTime(learnCourse.getStickTime());
                        courseDb.save();

                        // A study plan record is saved only for a new course with a nonzero start
                        // date and a chapter code. The start value is read as milliseconds since
                        // the epoch and formatted as yyyy-MM-dd in the default time zone. The
                        // third dash-separated part of the chapter code is passed too, so that
                        // code must contain at least two dashes.
                        if (learnCourse.getSchedule_info() != null && learnCourse.getSchedule_info().getStart_date() != 0
                                && !TextUtils.isEmpty(learnCourse.getSchedule_info().getChapter_code())) {
                            String date = null;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date df = new Date(learnCourse.getSchedule_info().getStart_date());
                            date = sdf.format(df);

                            StudyModel.save(user.getUserId(), learnCourse.getCode(), learnCourse.getLearn_pattern(), date, learnCourse.getSchedule_info().getChapter_code(), learnCourse.getSchedule_info().getChapter_code().split("-")[2]);
                        }
                    }
                } else {
                    // Other course types are stored per code and user id. A missing row is created
                    // with publish off; otherwise the first match gets fresh update info, card
                    // count and buy count. Update info must be non-null in both branches, and
                    // author info when creating.
                    userCourseList = UserCourse.find(UserCourse.class, "code=? and userid=?", learnCourse.getCode(), user.getUserId());
                    if (ListUtils.isEmpty(userCourseList)) {
                        userCourseDB = new UserCourse();
                        userCourseDB.setCover(learnCourse.getCover());
                        userCourseDB.setModule_name(learnCourse.getModule_name());
                        userCourseDB.setDate(learnCourse.getUpdate_info().getDate());
                        userCourseDB.setInfo(learnCourse.getUpdate_info().getInfo());
                        userCourseDB.setBuy_num(learnCourse.getBuy_num());
                        userCourseDB.setCardcnt(learnCourse.getCard_num());
                        userCourseDB.setUser_id(user.getUserId());
                        userCourseDB.setCode(learnCourse.getCode());
                        userCourseDB.setNickname(learnCourse.getAuthor_info().getNickname());
                        userCourseDB.setPurchasetime(learnCourse.getPurchase_time() + "");
                        userCourseDB.setIsPublish(false);
                        userCourseDB.setStickTime(learnCourse.getStickTime());
                        userCourseDB.save();
                    } else {
                        userCourseDB = userCourseList.get(0);
                        userCourseDB.setDate(learnCourse.getUpdate_info().getDate());
                        userCourseDB.setInfo(learnCourse.getUpdate_info().getInfo());
                        userCourseDB.setCardcnt(learnCourse.getCard_num());
                        userCourseDB.setBuy_num(learnCourse.getBuy_num());

                        if (userCourseDB.getStickTime() < learnCourse.getStickTime())
                            userCourseDB.setStickTime(learnCourse.getStickTime());
                        else
                            learnCourse.setStickTime(userCourseDB.getStickTime());
                        userCourseDB.save();
                    }
                }
            }
        }
    }

    /**
     * Saves one new published UserCourse per entry in a single batch without checking for existing
     * rows of the same code, so repeated calls add duplicate rows.
     */
    public void loadingUserCourses(User user,List<CourseDetail> userCourses){

        UserCourse userCourse = null;
        List<UserCourse> userCourseList = new ArrayList<>();

        for (CourseDetail course : userCourses){
            userCourse = new UserCourse();
            userCourse.setCover(course.getCover());
            userCourse.setModule_name(course.getModule_name());
            userCourse.setDate(course.getUpdate_info().getDate());
            userCourse.setInfo(course.getUpdate_info().getInfo());
            userCourse.setBuy_num(course.getBuy_num());
            userCourse.setUser_id(user.getUserId());
            userCourse.setCode(course.getCode());
            userCourse.setIsPublish(true);
            userCourseList.add(userCourse);
        }
        UserCourse.saveInTx(userCourseList);
    }

    /**
     * A null course changes nothing. The home flag is cleared only on downloaded rows, and then
     * the first row with the chosen code is flagged, whether it is downloaded or not.
     */
    public void setHomeCourse (Course course, User user) {

        List<Course> lc;

        if (course != null ) {
            lc = Course.find(Course.class, "downloaded = ? and homecourses = ? and user = ?", "1", "1", user.getUserId());
            if (lc.size() > 0) {
                for (int i = 0; i < lc.size(); i++) {
                    lc.get(i).setHomecourses("0");
                    lc.get(i).save();
                }
            }
            lc = Course.find(Course.class, "code = ? and user = ?", course.getCode(), user.getUserId());
            if (lc.size() > 0) {
                lc.get(0).setHomecourses("1");
                lc.get(0).save();
            }
        }

    }

    /**
     * Home courses are downloaded rows flagged "1"; getDownLoadCourse returns the downloaded rows
     * flagged "0", so the two lists never overlap.
     */
    public List<Course> getHomeCourse (User user) {

        List<Course> lc = Course.find(Course.class, "downloaded = ? and homecourses = ? and user = ?", "1", "1", user.getUserId());

        return lc;
    }


    public List<Course> getDownLoadCourse (User user) {

        List<Course> lc = Course.find(Course.class, "downloaded = ? and homecourses = ? and user = ? ", "1", "0", user.getUserId());

        return lc;
    }

    /**
     * Stores the test position as the course code and level joined by a dash, so code c1 with
     * level 3 gives c1-3; the course row must exist because the first match is used directly.
     */
    public void changeSkillTestProgress (String level, User user, String coursecode) {

        List<Course> lc = Course.find(Course.class, "code = ? and user = ?", coursecode, user.getUserId());
        lc.get(0).setTestdown(coursecode+"-"+level);
        lc.get(0).save();
    }

    /**
     * Resets the test position to an empty string on the course row, which must exist.
     */
    public void cancelSkillTestProgress (User user, String coursecode) {

        List<Course> lc = Course.find(Course.class, "code = ? and user = ?", coursecode, user.getUserId());
        lc.get(0).setTestdown("");
        lc.get(0).save();
    }

    /**
     * Deletes every Course row with this code for the given user id.
     */
    public void deleteCourse (String user_id, String coursecode){

        Course.deleteAll(Course.class, "code = ? and user = ?", coursecode, user_id);
    }

    /**
     * Builds one record for each local course that has a last finished chapter according to
     * ChapterEngine; courses without one are left out.
     */
    public static List<StudyRecordModel> learningCourse (User user) {

        ChapterEngine ce = new ChapterEngine();
        List<StudyRecordModel> stringList = new ArrayList<>();

        List<Course> courseslist = Course.find(Course.class, "user=?", user.getUserId());

        if (courseslist != null && courseslist.size() > 0) {

            for (Course course: courseslist) {

                String chapterlevel = ce.getLastFinishChapter(course, user);

                if (!TextUtils.isEmpty(chapterlevel)) {
                    StudyRecordModel srm = new StudyRecordModel();

                    srm.setCode(course.getCode());
                    srm.setProgress(course.getProgress());
                    srm.setChapterLevel(chapterlevel);
                    // The course's flag value serves as the record's cover.
                    srm.setCover(course.getFlag());
                    srm.setTitle(course.getTitle());

                    try {
                        // The correct rate comes from the lock-state row whose chapter code is the
                        // course code, a dash and the level. If no row is found the rate is not
                        // set, and an exception sets it to 0.
                        List<ChapterLockState> chapterLockStates = ChapterLockState.find(ChapterLockState.class, "userid = ? and chaptercode = ? and coursecode = ?", user.getUserId(), course.getCode() + "-" + chapterlevel, course.getCode());
                        if (chapterLockStates != null && chapterLockStates.size() > 0) {
                            ChapterLockState tmp_chapterLockState = chapterLockStates.get(0);
                            srm.setCorrectRate(tmp_chapterLockState.getCorrect_rate());
                        }
                    } catch (Exception e) {
                        srm.setCorrectRate(0);
                    }
                    stringList.add(srm);
                }
            }
        }
        return stringList;
    }

    /**
     * Allowed when membership is valid or when the user has no local Course rows; one or more
     * courses without a valid membership returns false.
     */
    public static boolean canSubscribe(User user) {

        long availableCourseCnt = Course.count(Course.class, "user = ?", new String[] {user.getUserId()});
        if (user.isMemberValid())
            return true;
        else if (availableCourseCnt < 1)
            return true;
        else
            return false;
    }
}
