/*
 * Keeps a local Sugar ORM copy of a user's language course. It turns downloaded course content
 * into Theme, Chapter, Part, Form and related rows, sets the Course row's download flags, and
 * removes course data again. The ContentWrapper format builds every lesson, part, form and
 * list-valued field, while the NewContenWrapper format stores only themes, chapters and
 * per-language chapter descriptions. Every row is keyed by a user id and a course code, so the
 * delete methods select on that same pair in the tables the loaders fill. Deletes run in one raw
 * SQLite transaction; loaders collect rows in lists and batch-save them at the end.
 */
package com.evredor.DB.Engine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Learning.BookMark;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterDescribInfo;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.CoreLessons;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.FriendsZone;
import com.evredor.DB.Mapping.Learning.Improvement;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.StudySession.Session;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Learning.ChapterInfo;
import com.evredor.Rest.Model.Learning.ContentWrapper;
import com.evredor.Rest.Model.NewLearning.NewContenWrapper;
import com.evredor.utils.BusEvent;
import com.orm.SugarDb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LanguageEngine {
    private int test;
    private int total;
    private int retryCount = 0;

    /**
     * Removes everything stored for one user and one course, including the Course row itself,
     * inside a single database transaction. Nothing happens when the course code or user id is
     * null or empty, or when context is null. The column names differ per table (userid or user;
     * coursecode, coursescode or coursemainmother; code for Course; groupid for JoinGroup). When a
     * table is added, its selection string and the order of its argument array must match.
     */
    public void deleteCourses(String userid, String coursescode, Context context) {
        if (!TextUtils.isEmpty(coursescode) && context != null && !TextUtils.isEmpty(userid)) {
            // A new SugarDb helper is built from the given context, and the transaction below runs
            // on the writable database it returns.
            SugarDb sugarDb = new SugarDb(context);
            SQLiteDatabase db = sugarDb.getWritableDatabase();
            try {
                // Every delete below runs inside this one transaction, so the rows of all the
                // tables are removed together or not at all.
                db.beginTransaction();
                // Study results come first. The placeholders are userid then coursecode, which
                // matches the argument array {userid, coursescode}.
                db.delete(FormResult.getTableName(FormResult.class), "userid=? and coursecode = ?", new
                        String[]{userid, coursescode});
                // Per-language chapter descriptions, as written by the NewContenWrapper loaders,
                // keyed by the same userid and coursecode columns.
                db.delete(ChapterDescribInfo.getTableName(ChapterDescribInfo.class), "userid=? and coursecode =?", new
                        String[]{userid, coursescode});
                db.delete(BookMark.getTableName(BookMark.class), "userid =? and coursecode = ?", new
                        String[]{userid, coursescode});
                // Sessions use the userid and coursecode column names as well, so the argument
                // order stays user first.
                db.delete(Session.getTableName(Session.class), "userid=? and coursecode =?", new
                        String[]{userid, coursescode});

                // PersonalArrayString and Form rows have no plain course column. loadLanguage
                // stores the course code in coursemainmother and the user id in user, so those are
                // the columns matched here.
                db.delete(PersonalArrayString.getTableName(PersonalArrayString.class), "user =? and coursemainmother" +
                                " = ?",
                        new String[]{userid, coursescode});

                db.delete(Form.getTableName(Form.class), "user=? and coursemainmother = ?", new
                        String[]{userid, coursescode});

                // Part, FriendsZone, Improvement and CoreLessons rows carry user and coursecode,
                // as set in loadLanguage(ContentWrapper).
                db.delete(Part.getTableName(Part.class), "user=? and coursecode = ?", new String[]{userid, coursescode});
                db.delete(FriendsZone.getTableName(FriendsZone.class), "user=? and coursecode = ?", new
                        String[]{userid, coursescode});
                db.delete(Improvement.getTableName(Improvement.class), "user=? " +
                        "and coursecode = ?", new String[]{userid, coursescode});
                db.delete(CoreLessons.getTableName(CoreLessons.class), "user=? and coursecode = ?", new
                        String[]{userid, coursescode});
                // From here on each selection lists the course column before the user column, so
                // the argument array is reversed to {coursescode, userid} to bind in the same
                // order.
                db.delete(Chapter.getTableName(Chapter.class), "coursescode=? and user=?", new
                        String[]{coursescode, userid});
                db.delete(Theme.getTableName(Theme.class), "coursescode=? and user=?", new
                        String[]{coursescode, userid});
                // Deleting the Course row is the step that deleteCoursesOutline leaves out. After
                // this the course no longer exists for the user at all.
                db.delete(Course.getTableName(Course.class), "code=? and user=?", new String[]{coursescode, userid});
                // JoinGroup rows are matched with the course code in their groupid column.
                db.delete(JoinGroup.getTableName(JoinGroup.class), "groupid = ? and userid = ?", new
                        String[]{coursescode, userid});
                // Lock states, slides and homework use coursecode and userid, again with the
                // course bound first.
                db.delete(ChapterLockState.getTableName(ChapterLockState.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                db.delete(Slide.getTableName(Slide.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                db.delete(Homework.getTableName(Homework.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                // Marks the transaction for commit. If any delete above throws, this line is
                // skipped and endTransaction rolls every delete back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // A failure is only printed and the caller gets no signal. The tables keep their
                // previous contents because the transaction was never marked successful.
                e.printStackTrace();
            } finally {
                // endTransaction runs on success and failure alike and commits only if
                // setTransactionSuccessful was reached, so no transaction is left open.
                db.endTransaction();
            }

        }

    }


    /**
     * Removes the stored content and progress of one course for a user but keeps the Course row,
     * so the course stays listed while its outline, lessons, forms, sessions and homework are
     * cleared. Only the course code is checked for emptiness. Apart from the missing Course
     * delete, the tables, selections and all-or-nothing transaction are the same as in
     * deleteCourses.
     */
    public void deleteCoursesOutline(String userid, String coursescode) {
        if (!TextUtils.isEmpty(coursescode)) {
            // Uses the application-wide context held by KuyuApplication, so callers need no
            // Context of their own.
            SugarDb sugarDb = new SugarDb(KuyuApplication.application.getApplicationContext());
            SQLiteDatabase db = sugarDb.getWritableDatabase();
            try {
                // All the deletes commit together, and a failure in any of them leaves every table
                // as it was.
                db.beginTransaction();
                db.delete(FormResult.getTableName(FormResult.class), "userid=? and coursecode = ?", new
                        String[]{userid, coursescode});
                db.delete(ChapterDescribInfo.getTableName(ChapterDescribInfo.class), "userid=? and coursecode =?", new
                        String[]{userid, coursescode});
                db.delete(BookMark.getTableName(BookMark.class), "userid =? and coursecode = ?", new
                        String[]{userid, coursescode});
                db.delete(Session.getTableName(Session.class), "userid=? and coursecode =?", new
                        String[]{userid, coursescode});

                // coursemainmother holds the course code for these rows, matching what
                // loadLanguage writes.
                db.delete(PersonalArrayString.getTableName(PersonalArrayString.class), "user =? and coursemainmother" +
                                " = ?",
                        new String[]{userid, coursescode});

                db.delete(Form.getTableName(Form.class), "user=? and coursemainmother = ?", new
                        String[]{userid, coursescode});


                // Menu and part rows are keyed by user and coursecode, with the user bound first.
                db.delete(Part.getTableName(Part.class), "user=? and coursecode = ?", new String[]{userid, coursescode});
                db.delete(FriendsZone.getTableName(FriendsZone.class), "user=? and coursecode = ?", new
                        String[]{userid, coursescode});
                db.delete(Improvement.getTableName(Improvement.class), "user=? " +
                        "and coursecode = ?", new String[]{userid, coursescode});
                db.delete(CoreLessons.getTableName(CoreLessons.class), "user=? and coursecode = ?", new
                        String[]{userid, coursescode});
                // Placeholder order flips here to course first and user second, and the argument
                // arrays follow it.
                db.delete(Chapter.getTableName(Chapter.class), "coursescode=? and user=?", new
                        String[]{coursescode, userid});
                db.delete(Theme.getTableName(Theme.class), "coursescode=? and user=?", new
                        String[]{coursescode, userid});
                // The course code is matched against JoinGroup's groupid column, as in
                // deleteCourses.
                db.delete(JoinGroup.getTableName(JoinGroup.class), "groupid = ? and userid = ?", new
                        String[]{coursescode, userid});
                db.delete(ChapterLockState.getTableName(ChapterLockState.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                db.delete(Slide.getTableName(Slide.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                db.delete(Homework.getTableName(Homework.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                // Reached only if every delete succeeded; otherwise endTransaction below discards
                // them all.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Always ends the transaction, committing only when the success mark above was
                // set.
                db.endTransaction();
            }

        }

    }
    //清空文件夹的

    public void deleteAssets(User user, String coursescode) {
        // Undoes the local media download of one course. Each PersonalArrayString value and each
        // Form image or sound that holds a local file path (non-empty and not starting with
        // "http") has its file deleted and its field set back to the stored remote URL. Rows are
        // selected by user id and by the course code in coursemainmother, the same keys
        // loadLanguage writes. The Form pass runs only when at least one PersonalArrayString row
        // exists for the course.
        List<PersonalArrayString> personalArrayStrings = PersonalArrayString.find(PersonalArrayString.class, "user = " +
                        "?" +
                        " and coursemainmother = ?",
                user.getUserId(), coursescode
        );

        // With no list rows the method returns without touching any Form rows or files.
        if ((personalArrayStrings != null) && (personalArrayStrings.size() > 0)) {
            for (int b = 0; b < personalArrayStrings.size(); b++) {
                // Empty values are skipped, and values starting with "http" are still remote URLs
                // with no local file behind them. Only the remaining values are treated as file
                // paths.
                if (!personalArrayStrings.get(b).getValue().equals("")) {
                    if (!personalArrayStrings.get(b).getValue().startsWith("http")) {
                        File f = new File(personalArrayStrings.get(b).getValue());
                        // The file is deleted only if it exists, so a second run, or a run after
                        // the files were removed elsewhere, does not fail. The value is reset
                        // below either way.
                        if (f.exists()) {
                            f.delete();
                        }
                        // Restores the remote URL. oldvalue is set only for "images" and "sounds"
                        // rows, so rows without an oldvalue keep their value.
                        if (!TextUtils.isEmpty(personalArrayStrings.get(b).getOldvalue())) {
                            personalArrayStrings.get(b).setValue(personalArrayStrings.get(b).getOldvalue());
                        }
                    }

                }

            }

            // Second pass, over the forms of the same user and course, handling the single image
            // and sound field of each form.
            List<Form> findheritageform = Form.find(Form.class, "user = ? and coursemainmother = ?",
                    user.getUserId(), coursescode
            );
            if (findheritageform != null) {
                for (int b = 0; b < findheritageform.size(); b++) {

                    // A local image path is deleted and replaced by urlImage, which loadLanguage
                    // fills with the assets URL plus the image name. With assets URL "B/" and
                    // image "x.png", urlImage is "B/x.png", so the form points at the remote file
                    // again.
                    if (!findheritageform.get(b).getImage().equals("")) {
                        if (!findheritageform.get(b).getImage().startsWith("http")) {
                            File f = new File(findheritageform.get(b).getImage());
                            if (f.exists()) {
                                f.delete();
                            }
                            findheritageform.get(b).setImage(findheritageform.get(b).getUrlImage());
                        }

                    }

                    // The sound field is handled the same way and restored from urlsound.
                    if (!findheritageform.get(b).getSound().equals("")) {
                        if (!findheritageform.get(b).getSound().startsWith("http")) {
                            File f = new File(findheritageform.get(b).getSound());
                            if (f.exists()) {
                                f.delete();
                            }
                            findheritageform.get(b).setSound(findheritageform.get(b).getUrlsound());
                        }

                    }

                }
            }
            // Writes the restored values back in two batches, forms first and list rows second.
            // The file deletions above stay done even if these saves fail.
            Form.saveInTx(findheritageform);
            PersonalArrayString.saveInTx(personalArrayStrings);

            Form.find(Form.class, "user = ? and coursemainmother = ?",
                    user.getUserId(), coursescode
            );
        }
    }

    /**
     * 解析全部课程内容
     *
     * @param user         用户
     * @param content      内容
     * @param languagecode 课程code
     */
    public void loadLanguage(final User user, final ContentWrapper content, final String languagecode) {
        // Walks the content tree (theme, chapter, menu, part, form, list entry) and collects one
        // row object per node into the lists below. Nothing is written until the batch saves at
        // the end, so an exception while walking leaves the database untouched. Every row carries
        // the user id and the course code, which the delete methods later select on. The assets
        // URL read here is prefixed to media names: a base of "B/" and an image "x.png" give
        // "B/x.png".
        final String basicUrl = content.getAssets_url();
        // One list per table. The saves at the end of the method write them in this declaration
        // order.
        final ArrayList<Theme> themelist = new ArrayList<Theme>();
        final ArrayList<Chapter> chapterlist = new ArrayList<Chapter>();
        final ArrayList<CoreLessons> corelist = new ArrayList<CoreLessons>();
        final ArrayList<Improvement> implist = new ArrayList<Improvement>();
        final ArrayList<FriendsZone> friendslist = new ArrayList<FriendsZone>();
        final ArrayList<Part> partlist = new ArrayList<Part>();
        final ArrayList<Form> formlist = new ArrayList<Form>();
        final ArrayList<PersonalArrayString> persolist = new ArrayList<PersonalArrayString>();


        // One Theme row per top-level content entry, keyed by that entry's code.
        for (int a = 0; a < content.getContent().size(); a++) {
            Theme attheme = new Theme();
            attheme.setUser(user.getUserId());
            attheme.setCoursescode(languagecode);
            attheme.setCode(content.getContent().get(a).getCode());
            themelist.add(attheme);

            // Each chapter gets one Chapter, one CoreLessons, one Improvement and one FriendsZone
            // row, all keyed by the chapter code.
            for (int b = 0; b < content.getContent().get(a).getChapters().size(); b++) {
                Chapter achapter = new Chapter();
                achapter.setThemecode(content.getContent().get(a).getCode());
                achapter.setCode(content.getContent().get(a).getChapters().get(b).getCode());//这个就是得到chapter_code
                achapter.setCoursescode(languagecode);
                achapter.setUser(user.getUserId());
                // The chapter image is always prefixed, so an empty image name is stored as the
                // assets URL alone.
                achapter.setImage(basicUrl + content.getContent().get(a).getChapters().get(b).getImage());
                content.getContent().get(a).getChapters().get(b).getInfo();
                chapterlist.add(achapter);

                CoreLessons core = new CoreLessons();
                core.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                core.setUser(user.getUserId());
                core.setCoursecode(languagecode);
                corelist.add(core);

                Improvement improvement = new Improvement();
                improvement.setUser(user.getUserId());
                improvement.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                improvement.setCoursecode(languagecode);
                implist.add(improvement);

                FriendsZone friend = new FriendsZone();
                friend.setUser(user.getUserId());
                friend.setCoursecode(languagecode);
                friend.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                friendslist.add(friend);


                // Core lessons menu. Each part becomes a Part row tied to its chapter by chapter
                // code and identified by part_id, and its forms follow.
                for (int c = 0; c < content.getContent().get(a).getChapters().get(b).getMenus().getCoreLessons()
                        .getParts()
                        .size(); c++) {
                    final Part apart = new Part();
                    apart.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                    apart.setUser(user.getUserId());
                    apart.setCoursecode(languagecode);
                    apart.setPartid(content.getContent().get(a).getChapters().get(b).getMenus()
                            .getCoreLessons().getParts().get(c).getPart_id());
                    partlist.add(apart);


                    // Each form of the part becomes a Form row linked to its part by part_id. Its
                    // list-valued fields are split out into PersonalArrayString rows that point
                    // back to it by form code.
                    for (int d = 0; d < content.getContent().get(a).getChapters().get(b).getMenus()
                            .getCoreLessons().getParts().get(c).getForms().size(); d++) {
                        final Form aform = new Form();
                        aform.setUser(user.getUserId());
                        aform.setCoursemainmother(languagecode);
                        aform.setPartid(content.getContent().get(a).getChapters().
                                get(b).getMenus().getCoreLessons().getParts().get(c).getPart_id());
                        aform.setSentence(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getSentence());
                        aform.setSentence_show(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getSentence_show());
                        aform.setCode(
                                content.getContent().get(a).getChapters().get(b).getMenus()
                                        .getCoreLessons().getParts().get(c).getForms().get(d).getCode());

                        // For the sentenceToImg and speakToImg show types the answer names a media
                        // file, so it gets the assets URL prefix. For every other show type the
                        // answer is stored as given.
                        if (!content.getContent().get(a).getChapters().get(b).getMenus().getCoreLessons()
                                .getParts().get(c).getForms().get(d).getForm_show_type().equals("sentenceToImg") &&
                                !content.getContent().get(a).getChapters().get(b).getMenus().getCoreLessons()
                                        .getParts()
                                        .get(c).getForms().get(d).getForm_show_type().equals("speakToImg")) {
                            aform.setAnswer(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getAnswer());
                        } else {
                            aform.setAnswer(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getAnswer());
                        }
                        aform.setForm_show_type(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getForm_show_type());
                        // The image and sound fields get the prefix only when the source name is
                        // non-empty. An empty name leaves the field unset, and deleteAssets skips
                        // empty values.
                        if (!content.getContent().get(a).getChapters().get(b).getMenus().getCoreLessons()
                                .getParts().get(c).getForms().get(d).getImage().equals("")) {
                            aform.setImage(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getImage
                                    ());
                        }
                        // The form's order value from the content is stored as its number.
                        aform.setNumber(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getOrder());
                        if (!content.getContent().get(a).getChapters().get(b).getMenus().getCoreLessons()
                                .getParts().get(c).getForms().get(d).getSound().equals("")) {
                            aform.setSound(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getSound());
                        }
                        aform.setCoursemainmother(languagecode);
                        // urlsound and urlImage are always prefixed, even for empty names. They
                        // keep the remote address that deleteAssets copies back into sound and
                        // image after removing a local file.
                        aform.setUrlsound(basicUrl + content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getSound());
                        aform.setUrlImage(basicUrl + content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getImage());

                        // Each list entry becomes its own PersonalArrayString row. motherformid
                        // holds the form code and motherformparam names the source list, so a
                        // form's list can be read back by selecting on the form code and this tag.
                        for (int e = 0; e < content.getContent().get(a).getChapters().
                                get(b).getMenus().getCoreLessons().getParts().get(c).getForms().
                                get(d).getOptions_phoneticize().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("optionsphoneticize");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms()
                                    .get(d).getOptions_phoneticize().get(e));
                            persolist.add(tab);
                        }

                        // Word phonetics are stored unprefixed under the "wordsphoneticize" tag.
                        for (int e = 0; e < content.getContent().get(a).getChapters().
                                get(b).getMenus().getCoreLessons().getParts().get(c).getForms()
                                .get(d).getWords_phoneticize().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons()
                                    .getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("wordsphoneticize");
                            tab.setValue(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons()
                                    .getParts().get(c).getForms().get(d).getWords_phoneticize().get(e));
                            persolist.add(tab);
                        }


                        // Sentence phonetics go under "sentencesphoneticizes", also without a URL
                        // prefix or oldvalue.
                        for (int e = 0; e < content.getContent().get(a).getChapters().
                                get(b).getMenus().getCoreLessons().getParts().get(c).getForms().
                                get(d).getSentences_phoneticizes().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("sentencesphoneticizes");
                            tab.setValue(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().get(c).getForms()
                                    .get(d).getSentences_phoneticizes().get(e));
                            persolist.add(tab);
                        }


                        // The single-value phonetic fields stay on the Form row itself rather than
                        // in list rows.
                        aform.setAnswer_phoneticize(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d)
                                .getAnswer_phoneticize());
                        aform.setSentence_phoneticize(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d)
                                .getSentence_phoneticize());
                        aform.setSentence_phoneticize_show(content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c).getForms().get(d)
                                .getSentence_phoneticize_show());


                        // Images are one of the two lists (with sounds) stored with the assets URL
                        // prefix. The same URL is also kept in oldvalue, so deleteAssets can
                        // restore it after a local copy has replaced value.
                        for (int e = 0; e < content.getContent().get(a).getChapters().get(b)
                                .getMenus().getCoreLessons().getParts().get(c).getForms()
                                .get(d).getImages().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts()
                                    .get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("images");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts()
                                    .get(c).getForms().get(d).getImages().get(e));
                            tab.setOldvalue(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts()
                                    .get(c).getForms().get(d).getImages().get(e));
                            persolist.add(tab);
                        }

                        // Options, words and sentences are plain text and are stored unchanged,
                        // with no oldvalue.
                        for (int e = 0; e < content.getContent().get(a).getChapters().get(b).getMenus()
                                .getCoreLessons().getParts().get(c).getForms().get(d).getOptions().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b).getMenus()
                                    .getCoreLessons().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("options");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters().get(b).getMenus()
                                    .getCoreLessons().getParts().get(c).getForms().get(d).getOptions().get(e));
                            persolist.add(tab);
                        }


                        for (int e = 0; e < content.getContent().get(a).getChapters().get(b).getMenus()
                                .getCoreLessons().getParts().get(c).getForms().get(d).getWords().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b).getMenus()
                                    .getCoreLessons().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("words");
                            tab.setValue(content.getContent().get(a).getChapters().get(b).getMenus()
                                    .getCoreLessons().getParts().get(c).getForms().get(d).getWords().get(e));
                            persolist.add(tab);
                        }

                        // Sound entries, like images, store the prefixed URL in both value and
                        // oldvalue.
                        for (int e = 0; e < content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts().get(c)
                                .getForms().get(d).getSounds().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts()
                                    .get(c).getForms().get(d).getCode());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformparam("sounds");
                            tab.setValue(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts()
                                    .get(c).getForms().get(d).getSounds().get(e));
                            tab.setOldvalue(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts()
                                    .get(c).getForms().get(d).getSounds().get(e));
                            persolist.add(tab);
                        }

                        for (int e = 0; e < content.getContent().get(a).getChapters()
                                .get(b).getMenus().getCoreLessons().getParts()
                                .get(c).getForms().get(d).getSentences().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().
                                            get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("sentences");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getCoreLessons().getParts().
                                            get(c).getForms().get(d).getSentences().get(e));
                            persolist.add(tab);
                        }

                        // The Form is added to its list after its list rows have been collected.
                        // The link between them is the form code, not their position in the lists.
                        formlist.add(aform);
                    }
                }

                // Improvement menu, built like the core lessons menu: Part rows per part, Form
                // rows per form and PersonalArrayString rows per list entry, with the same URL
                // prefix rules.
                for (int c = 0; c < content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                        getParts().size(); c++) {
                    final Part apart = new Part();
                    apart.setUser(user.getUserId());
                    apart.setCoursecode(languagecode);
                    apart.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                    apart.setPartid(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                            getParts().get(c).getPart_id());
                    partlist.add(apart);

                    for (int d = 0; d < content.getContent().get(a).getChapters().get(b).getMenus()
                            .getImprovement().getParts().get(c).getForms().size(); d++) {
                        final Form aform = new Form();
                        aform.setUser(user.getUserId());
                        aform.setPartid(content.getContent().get(a).getChapters().get(b).
                                getMenus().getImprovement().getParts().get(c).getPart_id());
                        aform.setCode(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                getParts().get(c).getForms().get(d).getCode());
                        aform.setSentence(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getSentence());
                        aform.setCoursemainmother(languagecode);
                        aform.setSentence_show(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getSentence_show());
                        // As in core lessons, only sentenceToImg and speakToImg answers are
                        // treated as media names and prefixed.
                        if (!content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().getParts()
                                .get(c).getForms().get(d).getForm_show_type().equals("sentenceToImg") &&
                                !content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().getParts()
                                        .get(c).getForms().get(d).getForm_show_type().equals("speakToImg")) {
                            aform.setAnswer(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                    getParts().get(c).getForms().get(d).getAnswer());
                        } else {
                            aform.setAnswer(basicUrl + content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                    getParts().get(c).getForms().get(d).getAnswer());
                        }
                        aform.setForm_show_type(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                getParts().get(c).getForms().get(d).getForm_show_type());
                        // Image and sound are prefixed only when non-empty, as in the core lessons
                        // branch.
                        if (!content.getContent().get(a).getChapters()
                                .get(b).getMenus().getImprovement().getParts()
                                .get(c).getForms().get(d).getImage().equals("")) {
                            aform.setImage(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getImprovement().getParts()
                                    .get(c).getForms().get(d).getImage());
                        }
                        aform.setNumber(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().getParts()
                                .get(c).getForms().get(d).getOrder());
                        if (!content.getContent().get(a).getChapters()
                                .get(b).getMenus().getImprovement().getParts()
                                .get(c).getForms().get(d).getSound().equals("")) {
                            aform.setSound(basicUrl + content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getImprovement().getParts()
                                    .get(c).getForms().get(d).getSound());
                        }
                        // Always prefixed, so deleteAssets has a remote URL to restore for these
                        // forms as well.
                        aform.setUrlsound(basicUrl + content.getContent().get(a)
                                .getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getSound());
                        aform.setUrlImage(basicUrl + content.getContent().get(a)
                                .getChapters().get(b).getMenus().getImprovement().
                                        getParts().get(c).getForms().get(d).getImage());


                        // Phonetic lists are stored unprefixed under the same tags as in core
                        // lessons, so readers need not know which menu a form came from.
                        for (int e = 0; e < content.getContent().
                                get(a).getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getOptions_phoneticize().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getImprovement().getParts()
                                    .get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("optionsphoneticize");
                            tab.setValue(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getImprovement().getParts()
                                    .get(c).getForms().get(d).getOptions_phoneticize().get(e));
                            persolist.add(tab);
                        }

                        for (int e = 0; e < content.getContent().
                                get(a).getChapters().get(b).getMenus()
                                .getImprovement().getParts().get(c).getForms().get(d).getWords_phoneticize().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformid(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getImprovement().getParts()
                                    .get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("wordsphoneticize");
                            tab.setValue(content.getContent().get(a).getChapters()
                                    .get(b).getMenus().getImprovement().getParts()
                                    .get(c).getForms().get(d).getWords_phoneticize().get(e));
                            persolist.add(tab);
                        }

                        for (int e = 0; e < content.getContent().
                                get(a).getChapters().get(b).getMenus()
                                .getImprovement().getParts().get(c).getForms().get(d).
                                getSentences_phoneticizes().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setCoursemainmother(languagecode);
                            tab.setMotherformid(content.getContent().get(a)
                                    .getChapters().
                                            get(b).getMenus().getImprovement()
                                    .getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("sentencesphoneticizes");
                            tab.setValue(content.getContent().get(a)
                                    .getChapters().
                                            get(b).getMenus().getImprovement()
                                    .getParts().get(c).getForms().get(d).getSentences_phoneticizes().get(e));
                            persolist.add(tab);
                        }


                        aform.setAnswer_phoneticize(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getAnswer_phoneticize());
                        aform.setSentence_phoneticize(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getSentence_phoneticize());
                        aform.setSentence_phoneticize_show(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement()
                                .getParts().get(c).getForms().get(d).getSentence_phoneticize_show());


                        // Images here, and sounds below, keep their prefixed URL in oldvalue as
                        // well as in value.
                        for (int e = 0; e < content.getContent().get(a).getChapters().get(b).
                                getMenus().getImprovement().getParts().get(c).getForms().get(d).getImages()
                                .size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b).
                                    getMenus().getImprovement().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("images");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(basicUrl + content.getContent().get(a).getChapters().get(b).
                                    getMenus().getImprovement().getParts().get(c).getForms().get(d).getImages().get(e));
                            tab.setOldvalue(basicUrl + content.getContent().get(a).getChapters().get(b).
                                    getMenus().getImprovement().getParts().get(c).getForms().get(d).getImages().get(e));
                            persolist.add(tab);
                        }

                        for (int e = 0; e < content.getContent().get(a).getChapters().
                                get(b).getMenus().getImprovement().getParts().get(c).getForms().
                                        get(d).getOptions().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().
                                    get(b).getMenus().getImprovement().getParts().
                                    get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("options");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters().
                                    get(b).getMenus().getImprovement().getParts().
                                    get(c).getForms().get(d).getOptions().get(e));
                            persolist.add(tab);
                        }

                        for (int e = 0; e < content.getContent().get(a).getChapters()
                                .get(b).getMenus().getImprovement().getParts().get(c).getForms().
                                        get(d).getWords().size(); e++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b).getMenus().
                                    getImprovement().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("words");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                    getParts().get(c).getForms().get(d).getWords().get(e));
                            persolist.add(tab);
                        }

                        // The loop index is named a1 here, but the sound rows are built the same
                        // way as in the core lessons branch.
                        for (int a1 = 0; a1 < content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                getParts().get(c).getForms().get(d).getSounds().size(); a1++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("sounds");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(basicUrl + content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().getParts().get(c).getForms().get(d).getSounds().get(a1));
                            tab.setOldvalue(basicUrl + content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().getParts().get(c).getForms().get(d).getSounds().get(a1));
                            persolist.add(tab);
                        }

                        for (int a1 = 0; a1 < content.getContent().get(a).getChapters().get(b).getMenus()
                                .getImprovement().getParts().get(c).getForms().get(d).getSentences().size(); a1++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b).getMenus()
                                    .getImprovement().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("sentences");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters().get(b).getMenus().getImprovement().
                                    getParts().get(c).getForms().get(d).getSentences().get(a1));
                            persolist.add(tab);
                        }
                        formlist.add(aform);
                    }
                }


                // Friends zone menu. Forms here carry only sentence, show type, order number,
                // sound and a words list. No answer, image, show sentence or phoneticize fields
                // are set, so those keep the Form defaults.
                for (int c = 0; c < content.getContent().get(a).getChapters().get(b).getMenus().getFriendsZone()
                        .getParts().size(); c++) {
                    final Part apart = new Part();
                    apart.setUser(user.getUserId());
                    apart.setCoursecode(languagecode);
                    apart.setChaptercode(
                            content.getContent().get(a).getChapters().get(b).getCode());
                    apart.setPartid(content.getContent().get(a).getChapters()
                            .get(b).getMenus().getFriendsZone().getParts().get(c).getPart_id());
                    partlist.add(apart);

                    for (int d = 0; d < content.getContent().get(a).getChapters().get(b)
                            .getMenus().getFriendsZone().getParts().get(c).getForms().size(); d++) {
                        final Form aform = new Form();
                        aform.setUser(user.getUserId());
                        aform.setCoursemainmother(languagecode);
                        aform.setPartid(
                                content.getContent().get(a).getChapters().get(b).getMenus().getFriendsZone().
                                        getParts().get(c).getPart_id());
                        aform.setCode(content.getContent().get(a).getChapters().get(b).getMenus().getFriendsZone().getParts()
                                .get(c).getForms().get(d).getCode());
                        aform.setSentence(content.getContent().get(a).getChapters().get(b).getMenus().getFriendsZone()
                                .getParts().get(c).getForms().get(d).getSentence());
                        aform.setForm_show_type(content.getContent().get(a).getChapters().get(b).getMenus().getFriendsZone()
                                .getParts().get(c).getForms().get(d).getForm_show_type());
                        aform.setNumber((content.getContent().get(a).getChapters().get(b).getMenus().getFriendsZone().
                                getParts().get(c).getForms().get(d).getOrder()));
                        // Sound is prefixed only when present, while urlsound below is always
                        // prefixed. No image or urlImage is set in this branch.
                        if (!content.getContent().get(a).getChapters().get(b)
                                .getMenus().getFriendsZone().getParts().get(c).
                                        getForms().get(d).getSound().equals("")) {
                            aform.setSound(basicUrl + content.getContent().get(a)
                                    .getChapters().get(b).getMenus().getFriendsZone()
                                    .getParts().get(c).getForms().get(d).getSound());
                        }
                        aform.setUrlsound(basicUrl + content.getContent().get(a)
                                .getChapters().get(b).getMenus().getFriendsZone().
                                        getParts().get(c).getForms().get(d).getSound());

                        // Words are the only list stored for friends zone forms. Each entry
                        // becomes a "words" row linked by form code.
                        for (int a1 = 0; a1 < content.getContent().
                                get(a).getChapters().get(b).getMenus().getFriendsZone().getParts()
                                .get(c).getForms().get(d).getWords().size(); a1++) {
                            PersonalArrayString tab = new PersonalArrayString();
                            tab.setUser(user.getUserId());
                            tab.setMotherformid(content.getContent().get(a).getChapters().get(b)
                                    .getMenus().getFriendsZone().getParts().get(c).getForms().get(d).getCode());
                            tab.setMotherformparam("words");
                            tab.setCoursemainmother(languagecode);
                            tab.setValue(content.getContent().get(a).getChapters().get(b)
                                    .getMenus().getFriendsZone().getParts().get(c).getForms().get(d).getWords().get(a1));
                            persolist.add(tab);
                        }


                        formlist.add(aform);
                    }
                }
            }
        }
        // Each list is written with Sugar's saveInTx, one transaction per list, from parents to
        // children. A failure in a later batch leaves the earlier batches committed.
        Theme.saveInTx(themelist);
        Chapter.saveInTx(chapterlist);
        CoreLessons.saveInTx(corelist);
        Improvement.saveInTx(implist);
        FriendsZone.saveInTx(friendslist);
        Part.saveInTx(partlist);
        Form.saveInTx(formlist);
        PersonalArrayString.saveInTx(persolist);
    }

    /**
     * Sets downloaded to "1" and homecourses to "0" on the first Course row matching the code and
     * user. Does nothing when no row matches; if several rows match, only the first is changed.
     */
    public void setDownloadded(User user, String coursescode) {
        List<Course> lc = Course.find(Course.class, "code = ? and user = ?", coursescode, user.getUserId());
        if (lc.size() > 0) {
            lc.get(0).setDownloaded("1");
            lc.get(0).setHomecourses("0");
            lc.get(0).save();
        }
    }

    /**
     * Handles the newer content format. It stores only themes, chapters and per-language chapter
     * descriptions, records the assets URL on the Course row, and reports progress over the
     * default EventBus. Unlike the ContentWrapper overload, it builds no lesson, part, form or
     * list rows. Rows are keyed by user id and course code like the rest of the class.
     */
    public void loadLanguage(final User user, final NewContenWrapper content, final String languagecode) {
        String basicUrl = content.getAssets_url();
        final ArrayList<Theme> themelist = new ArrayList<>();
        final ArrayList<Chapter> chapterlist = new ArrayList<>();
        final ArrayList<ChapterDescribInfo> chapterDescribInfoArrayList = new ArrayList<>();

        // The assets URL is saved on the first matching Course row, so the stored course knows the
        // base for its media. With no matching row, the content is still stored.
        List<Course> list = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), languagecode);
        if (list != null && list.size() > 0) {
            Course course = list.get(0);
            course.setBaseurl(basicUrl);
            course.save();
        }

        // One Theme row per content entry, the same as in the older format.
        for (int a = 0; a < content.getContent().size(); a++) {

            Theme attheme = new Theme();
            attheme.setUser(user.getUserId());
            attheme.setCoursescode(languagecode);
            attheme.setCode(content.getContent().get(a).getCode());
            themelist.add(attheme);

            // The chapter count is read once before the loop; the chapter list is not changed
            // inside it.
            int maxChapterSize = content.getContent().get(a).getChapters().size();
            for (int b = 0; b < maxChapterSize; b++) {
                Chapter achapter = new Chapter();
                achapter.setThemecode(content.getContent().get(a).getCode());
                achapter.setCode(content.getContent().get(a).getChapters().get(b).getCode());
                achapter.setCoursescode(languagecode);
                achapter.setUser(user.getUserId());
                // chapterurl is always prefixed with the assets URL, so an empty name is stored as
                // the assets URL alone.
                achapter.setChapterurl(basicUrl + content.getContent().get(a).getChapters().get(b).getChapter_url());
                //设置默认 初始解锁状态
                achapter.setState(0);
                //默认下载
                achapter.setDownload(0);
                // The main chapter image is likewise always prefixed.
                achapter.setImage(basicUrl + content.getContent().get(a).getChapters().get(b).getImage());
                /** 各模块图片*/
                if (!TextUtils.isEmpty(content.getContent().get(a).getChapters().get(b).getCoreImage())) {
                    // The module images are set only when the source name is non-empty, so a
                    // missing image leaves the field unset instead of holding the bare assets URL.
                    achapter.setCoreImg(basicUrl + content.getContent().get(a).getChapters().get(b).getCoreImage());
                }
                if (!TextUtils.isEmpty(content.getContent().get(a).getChapters().get(b).getImprovementImage())) {
                    achapter.setImprovementImg(basicUrl + content.getContent().get(a).getChapters().get(b).getImprovementImage());
                }
                if (!TextUtils.isEmpty(content.getContent().get(a).getChapters().get(b).getHomeworkImage())) {
                    achapter.setHomeworkImg(basicUrl + content.getContent().get(a).getChapters().get(b).getHomeworkImage());
                }

                // The info map is keyed by language. Each entry becomes one ChapterDescribInfo row
                // with that language's description, time and words for this chapter, so a map with
                // three keys gives three rows for the chapter.
                Map<String, ChapterInfo> chapterInfo = content.getContent().get(a).getChapters().get(b).getInfo();
                for (Map.Entry<String, ChapterInfo> stringChapterInfoEntry : chapterInfo.entrySet()) {
                    // The raw Map.Entry and casts read the same key and value as the typed loop
                    // variable.
                    Map.Entry entry = stringChapterInfoEntry;
                    String key = (String) entry.getKey();
                    ChapterInfo info = (ChapterInfo) entry.getValue();

                    ChapterDescribInfo chapterDescribInfo = new ChapterDescribInfo();
                    chapterDescribInfo.setUserid(user.getUserId());
                    chapterDescribInfo.setCoursecode(languagecode);
                    chapterDescribInfo.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                    chapterDescribInfo.setDescribe(info.getDescribe());
                    // The map key is stored as the language, which together with user, course and
                    // chapter code identifies the description.
                    chapterDescribInfo.setLanguage(key);
                    chapterDescribInfo.setTime(info.getTime());
                    chapterDescribInfo.setWords(info.getWords());
                    chapterDescribInfoArrayList.add(chapterDescribInfo);

                }

                // The Chapter is added after its description rows are collected; they are linked
                // by chapter code, not by list position.
                chapterlist.add(achapter);

            }
        }
        // Themes are saved first and "setData1" is posted right away, so subscribers can react
        // once themes exist. A second "setData1" follows after chapters and descriptions are
        // saved, so subscribers get the event twice per call.
        Theme.saveInTx(themelist);
        EventBus.getDefault().post(new BusEvent("setData1"));
        Chapter.saveInTx(chapterlist);
        ChapterDescribInfo.saveInTx(chapterDescribInfoArrayList);
        EventBus.getDefault().post(new BusEvent("setData1"));
    }


    /**
     * Sets downloaded to "0" and homecourses to "0" on the first Course row matching the code and
     * user. Does nothing if no row matches.
     */
    public void setDownloadFail(User user, String coursescode) {
        List<Course> lc = Course.find(Course.class, "code = ? and user = ?", coursescode, user.getUserId());
        if (lc.size() > 0) {
            lc.get(0).setDownloaded("0");
            lc.get(0).setHomecourses("0");
            lc.get(0).save();
        }
    }

    /**
     * Makes the same change as the two-argument setDownloadded, then posts "setCourseOk" on the
     * given bus. The event is posted even when no Course row matched, so it does not prove that a
     * row was changed.
     */
    public void setDownloadded(User user, String coursescode, final EventBus eventBus) {
        List<Course> lc = Course.find(Course.class, "code = ? and user = ?", coursescode, user.getUserId());
        if (lc.size() > 0) {
            lc.get(0).setDownloaded("1");
            lc.get(0).setHomecourses("0");
            lc.get(0).save();
        }
        eventBus.post(new BusEvent("setCourseOk"));
    }

    /**
     * Builds themes, chapters and chapter descriptions from the newer content format like
     * loadLanguage(NewContenWrapper), but posts no events. It only inserts and does not remove
     * existing rows. reDeleteCoursesOutline clears the Theme, Chapter and ChapterDescribInfo rows
     * this method writes, plus ChapterLockState. Every chapter is written with state 0 and
     * download 0.
     */
    public void reloadLanguage(User user, final NewContenWrapper content, final String languagecode) {
        String basicUrl = content.getAssets_url();
        final ArrayList<Theme> themelist = new ArrayList<>();
        final ArrayList<Chapter> chapterlist = new ArrayList<>();
        final ArrayList<ChapterDescribInfo> chapterDescribInfoArrayList = new ArrayList<>();

        // Updates the assets URL stored on the Course row, so it matches the content being loaded.
        List<Course> list = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), languagecode);
        if (list != null && list.size() > 0) {
            Course course = list.get(0);
            course.setBaseurl(basicUrl);
            course.save();
        }

        for (int a = 0; a < content.getContent().size(); a++) {

            Theme attheme = new Theme();
            attheme.setUser(user.getUserId());
            attheme.setCoursescode(languagecode);
            attheme.setCode(content.getContent().get(a).getCode());
            themelist.add(attheme);

            // For each chapter, the same fields and prefix rules as in
            // loadLanguage(NewContenWrapper) apply: always-prefixed chapter URL and image, and
            // module images only when present.
            for (int b = 0; b < content.getContent().get(a).getChapters().size(); b++) {
                Chapter achapter = new Chapter();
                achapter.setThemecode(content.getContent().get(a).getCode());
                achapter.setCode(content.getContent().get(a).getChapters().get(b).getCode());
                achapter.setCoursescode(languagecode);
                achapter.setUser(user.getUserId());
                achapter.setChapterurl(basicUrl + content.getContent().get(a).getChapters().get(b).getChapter_url());
                //设置默认 初始解锁状态
                achapter.setState(0);
                //默认下载
                achapter.setDownload(0);
                achapter.setImage(basicUrl + content.getContent().get(a).getChapters().get(b).getImage());

                /** 各模块图片*/
                if (!TextUtils.isEmpty(content.getContent().get(a).getChapters().get(b).getCoreImage())) {
                    achapter.setCoreImg(basicUrl + content.getContent().get(a).getChapters().get(b).getCoreImage());
                }
                if (!TextUtils.isEmpty(content.getContent().get(a).getChapters().get(b).getImprovementImage())) {
                    achapter.setImprovementImg(basicUrl + content.getContent().get(a).getChapters().get(b).getImprovementImage());
                }
                if (!TextUtils.isEmpty(content.getContent().get(a).getChapters().get(b).getHomeworkImage())) {
                    achapter.setHomeworkImg(basicUrl + content.getContent().get(a).getChapters().get(b).getHomeworkImage());
                }

                // One description row per language key in the chapter's info map.
                Map<String, ChapterInfo> chapterInfo = content.getContent().get(a).getChapters().get(b).getInfo();
                for (Map.Entry<String, ChapterInfo> stringChapterInfoEntry1 : chapterInfo.entrySet()) {
                    Map.Entry entry = stringChapterInfoEntry1;
                    String key = (String) entry.getKey();
                    ChapterInfo info = (ChapterInfo) entry.getValue();

                    ChapterDescribInfo describInfo = new ChapterDescribInfo();
                    describInfo.setUserid(user.getUserId());
                    describInfo.setCoursecode(languagecode);
                    describInfo.setChaptercode(content.getContent().get(a).getChapters().get(b).getCode());
                    describInfo.setDescribe(info.getDescribe());
                    describInfo.setLanguage(key);
                    describInfo.setTime(info.getTime());
                    describInfo.setWords(info.getWords());
                    chapterDescribInfoArrayList.add(describInfo);
                }

                chapterlist.add(achapter);
            }
        }
        //批量存储数据
        Theme.saveInTx(themelist);
        // Chapters and descriptions are saved in separate batches after the themes. No event marks
        // completion, so the caller learns it is done only when the method returns.
        Chapter.saveInTx(chapterlist);
        ChapterDescribInfo.saveInTx(chapterDescribInfoArrayList);
    }


    /**
     * Clears the outline of one course for a user (chapter descriptions, chapters, themes and
     * chapter lock states) in one transaction. Lesson, form, session, homework and Course rows are
     * left alone, so this covers the tables reloadLanguage writes back, plus lock states. Only the
     * course code is checked for emptiness.
     */
    public void reDeleteCoursesOutline(String userid, String coursescode) {
        if (!TextUtils.isEmpty(coursescode)) {
            SugarDb sugarDb = new SugarDb(KuyuApplication.application.getApplicationContext());
            SQLiteDatabase db = sugarDb.getWritableDatabase();
            try {
                db.beginTransaction();
                // Descriptions use userid and coursecode, while Chapter and Theme use coursescode
                // and user. The argument order changes between the calls to match.
                db.delete(ChapterDescribInfo.getTableName(ChapterDescribInfo.class), "userid=? and coursecode =?", new
                        String[]{userid, coursescode});
                db.delete(Chapter.getTableName(Chapter.class), "coursescode=? and user=?", new
                        String[]{coursescode, userid});
                db.delete(Theme.getTableName(Theme.class), "coursescode=? and user=?", new
                        String[]{coursescode, userid});
                // Lock states for the course are removed along with the chapters, so none are left
                // over for the reloaded outline.
                db.delete(ChapterLockState.getTableName(ChapterLockState.class), "coursecode = ? and userid = ?", new
                        String[]{coursescode, userid});
                // The commit happens only if all four deletes succeed. On an exception the finally
                // block ends the transaction without committing.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

        }

    }
}
