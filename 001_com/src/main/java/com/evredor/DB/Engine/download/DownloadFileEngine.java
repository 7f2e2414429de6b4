/*
 * Keeps the per-user download task table (DownloadFileInfo) in step with the learning content.
 * getPartForms and addDownloadForm turn each form's http image and sound URLs into not-started
 * task rows and record totals on the part, chapter and course engines. As files finish or fail,
 * setDownloaded and setFailed delete the matching row and raise finished or failed counters;
 * setDownloaded also writes the local path back onto Form or PersonalArrayString records. Both
 * then cascade completion upward from part to chapter to course once no not-started rows remain.
 * The counting helpers query the same table by form, part, chapter or course and by state, and the
 * delete helpers clear rows without touching any counters.
 */
package com.evredor.DB.Engine.download;

import android.text.TextUtils;

import com.evredor.DB.Engine.PartEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadFileInfo;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.DB.Mapping.User;
import com.evredor.offlinedownload.DownloadException;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FormatCodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFileEngine {

    /**
     * File extensions appended to local file names in updateFormLocalUrl; the mimeType stored on
     * the task, which is chosen from the URL, is not consulted there.
     */
    public static final String MIME_IMAGE = ".webp";
    public static final String MIME_AUDIO = ".mp3";

    /**
     * Values stored in the state column of task rows and, as strings, bound in the count queries;
     * setFileState can write any other int as well.
     */
    public static final int TYPE_ERROR = -1;
    public static final int TYPE_NOT_STARTED = 0;
    public static final int TYPE_DOWNLOADED = 1;

    /**
     * Removes this user's task rows for one form; as with the other delete methods below, the
     * states and counters kept by the part, chapter and course engines are left unchanged.
     */
    public static void deleteOneForm(User user, String formcode) {
        DownloadFileInfo.deleteAll(DownloadFileInfo.class, "userid = ? and formcode = ?", user.getUserId(), formcode);
    }

    public static void deleteOnePartForm(User user, String partid) {
        DownloadFileInfo.deleteAll(DownloadFileInfo.class, "userid = ? and partid = ?", user.getUserId(), partid);
    }

    public static void deleteOneChapterForm(User user, String chapterCode) {
        DownloadFileInfo.deleteAll(DownloadFileInfo.class, "userid = ? and chaptercode = ?", user.getUserId(), chapterCode);
    }

    public static void deleteOneCourseForm(User user, String courseCode) {
        DownloadFileInfo.deleteAll(DownloadFileInfo.class, "userid = ? and coursescode = ?", user.getUserId(), courseCode);
    }

    /**
     * Removes every task row of the user, whatever its form, part, chapter or course.
     */
    public static void deleteAllForms(User user) {
        DownloadFileInfo.deleteAll(DownloadFileInfo.class, "userid = ?", user.getUserId());
    }

    /**
     * Called once one file of a form has been saved under fileRoot; type and typePosition must
     * match the task's type and personindex so the right local path is written. A task is keyed by
     * user, form code and URL, and if no row matches nothing happens, so repeating a completion
     * for the same URL changes nothing after the first call.
     */
    public static void setDownloaded(User user, String formCode, String url, int type, int typePosition, File fileRoot) {
        List<DownloadFileInfo> taskList = DownloadFileInfo.find(
                DownloadFileInfo.class,
                "userid = ? and formcode = ? and url = ?",
                user.getUserId(), formCode, url);
        if(taskList != null && taskList.size() > 0) {
            DownloadFileInfo info = taskList.get(0);
            // The finished row is deleted rather than set to TYPE_DOWNLOADED, so the not-started
            // counts taken below no longer include it.
            info.delete();
            // 修改form中下载到本地的路径
            updateFormLocalUrl(user, formCode, type, typePosition, fileRoot);
            // 修改几个状态
            String courseCode = FormatCodeUtils.splitCourseCode(formCode);
            // All three keys are cut out of the form code by FormatCodeUtils; each is checked for
            // emptiness below before its finished counter is touched, but the three state updates
            // just below are made without that check.
            String chapterCode = FormatCodeUtils.splitChapter(formCode);
            String partId = FormatCodeUtils.splitPart(formCode);
            // 更新当前状态
            DownloadCourseEngine.updateCourseState(user, courseCode, 2);
            DownloadChapterEngine.setChapterState(user, chapterCode, 2);
            DownloadPartEngine.setPartState(user, partId, 2);

            if(!TextUtils.isEmpty(courseCode)) {
                DownloadCourseEngine.setCourseFinished(user, courseCode, TYPE_DOWNLOADED);
            }
            if(!TextUtils.isEmpty(chapterCode)) {
                DownloadChapterEngine.setChapterFinished(user, chapterCode, TYPE_DOWNLOADED);
            }
            if(!TextUtils.isEmpty(partId)) {
                DownloadPartEngine.setPartFinished(user, partId, TYPE_DOWNLOADED);
                // 检查part下载是否已经完成
                int left = DownloadFileEngine.getPartTaskCount(user, partId, TYPE_NOT_STARTED);
                // The cascade is nested: the chapter is only counted when this part has just run
                // out of not-started rows, and the course only when the chapter has too. For
                // example, a part with 3 not-started tasks reaches left == 0 on its third
                // completion, and only then is its chapter checked.
                if(left == 0) {
                    DownloadPartEngine.setPartState(user, partId, 3);
                    // 设置part的downloaded为1
                    setPartDownloadState(partId, user);
                    if(!TextUtils.isEmpty(chapterCode)) {
                        // 检查chapter是否已经下载完成
                        int leftChapter = DownloadFileEngine.getChapterTaskCount(user, chapterCode, TYPE_NOT_STARTED);
                        if(leftChapter == 0) {
                            DownloadChapterEngine.setChapterState(user, chapterCode, 3);
                            // Adds one finished chapter to the course each time this branch runs;
                            // courseCode is not checked for emptiness before this call.
                            DownloadCourseEngine.addChapterNum(user, courseCode, 1);
                            if(!TextUtils.isEmpty(courseCode)) {
                                // 检查course是否已经下载完成
                                int lefCourseForm = DownloadFileEngine.getCourseTaskCount(user, courseCode, TYPE_NOT_STARTED);
                                if(lefCourseForm == 0) {
                                    DownloadCourseEngine.updateCourseState(user, courseCode, 3);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the first Part row matching the id and user as downloaded with the string "1"; when no
     * row matches nothing is saved.
     */
    public static void setPartDownloadState(String partId, User user) {
        List<Part> part = Part.find(Part.class, "partid = ? and user = ?", partId, user.getUserId());
        if(CommonUtils.isListValid(part)) {
            Part partObj = part.get(0);
            partObj.setDownloaded("1");
            partObj.save();
        }
    }

    // 修改下载到本地的音频和图片
    private static void updateFormLocalUrl(User user, String formCode, int type, int typePosition, File fileRoot) {
        // Writes the absolute local path of the new file onto the form's record for this user;
        // nothing happens if the form is missing or type is not 0 to 3. Types 0 and 1 set the
        // form's single image or sound, while types 2 and 3 set one entry of its images or sounds
        // list at typePosition. Example: fileRoot /data/x, formCode abc, type 2, typePosition 1
        // gives /data/x/abc_1.webp on the second images entry.
        List<Form> form = Form.find(Form.class, "code = ? and user = ?", formCode, user.getUserId());
        if(CommonUtils.isListValid(form)) {
            Form formObj = form.get(0);
            if(type == 0) {
                formObj.setLocalImage(fileRoot.getAbsolutePath() + File.separator + formCode + MIME_IMAGE);
                formObj.save();
            } else if(type == 1) {
                formObj.setLocalSound(fileRoot.getAbsolutePath() + File.separator + formCode + MIME_AUDIO);
                formObj.save();
            } else if(type == 2) {
                List<PersonalArrayString> strings = getImages(user, formCode, FormatCodeUtils.splitCourseCode(formCode));
                // The entry is only written when hasSpecPositionData accepts typePosition for the
                // list returned by getImages; otherwise the form is left as it was.
                if(CommonUtils.hasSpecPositionData(strings, typePosition)) {
                    PersonalArrayString string = strings.get(typePosition);
                    string.setLocalValue(fileRoot.getAbsolutePath() + File.separator + formCode + "_" + typePosition + MIME_IMAGE);
                    string.save();
                }
            } else if(type == 3) {
                List<PersonalArrayString> strings = getSounds(user, formCode, FormatCodeUtils.splitCourseCode(formCode));
                if(CommonUtils.hasSpecPositionData(strings, typePosition)) {
                    PersonalArrayString string = strings.get(typePosition);
                    string.setLocalValue(fileRoot.getAbsolutePath() + File.separator + formCode + "_" + typePosition + MIME_AUDIO);
                    string.save();
                }
            }
        }
    }

    /**
     * Returns a form's image entries for a user, matched by form code, the fixed parameter name
     * "images" and the course code; updateFormLocalUrl passes a course code cut from the form code
     * itself.
     */
    public static List<PersonalArrayString> getImages(User user, String formCode, String courseCode) {
        List<PersonalArrayString> imagesList = PersonalArrayString.find(PersonalArrayString.class,
                "motherformid = ? and motherformparam = ? and user = ?  and coursemainmother = ?",
                formCode, "images", user.getUserId(), courseCode);
        return imagesList;
    }

    /**
     * Same query as getImages, with the parameter name "sounds".
     */
    public static List<PersonalArrayString> getSounds(User user, String formCode, String courseCode) {
        List<PersonalArrayString> soundsList = PersonalArrayString.find(PersonalArrayString.class,
                "motherformid = ? and motherformparam = ? and user = ?  and coursemainmother = ?",
                formCode, "sounds", user.getUserId(), courseCode);
        return soundsList;
    }

    /**
     * Overwrites the state of the first task row keyed by user, form and URL; no counters or
     * parent states change, and a missing row is ignored.
     */
    public static void setFileState(User user, String formCode, String url, int state) {
        List<DownloadFileInfo> taskList = DownloadFileInfo.find(
                DownloadFileInfo.class,
                "userid = ? and formcode = ? and url = ?",
                user.getUserId(), formCode, url);
        if(taskList != null && taskList.size() > 0) {
            DownloadFileInfo info = taskList.get(0);
            info.setState(state);
            info.save();
        }
    }

    /**
     * Records one failed attempt. While the stored retry count is below 10 it is only incremented,
     * and the row stays in the table with its state unchanged. Counts 0 through 9 each go up by
     * one, and the call that finds 10 gives up on the file. Giving up runs the same delete and
     * upward cascade as setDownloaded, but it raises the failed counters and writes no local path.
     */
    public static void setFailed(User user, String formCode, String url) {
        List<DownloadFileInfo> taskList = DownloadFileInfo.find(
                DownloadFileInfo.class,
                "userid = ? and formcode = ? and url = ?",
                user.getUserId(), formCode, url);
        if(taskList != null && taskList.size() > 0) {
            DownloadFileInfo info = taskList.get(0);
            int retryCount = info.getRetryCount();
            if(retryCount < 10) {
                info.setRetryCount(retryCount + 1);
                info.save();
            } else {
                info.delete();
                // 修改几个状态
                String courseCode = FormatCodeUtils.splitCourseCode(formCode);
                String chapterCode = FormatCodeUtils.splitChapter(formCode);
                String partId = FormatCodeUtils.splitPart(formCode);
                // 更新当前状态
                DownloadCourseEngine.updateCourseState(user, courseCode, 2);
                DownloadChapterEngine.setChapterState(user, chapterCode, 2);
                DownloadPartEngine.setPartState(user, partId, 2);

                if(!TextUtils.isEmpty(courseCode)) {
                    DownloadCourseEngine.setCourseFailed(user, courseCode, 1);
                }
                if(!TextUtils.isEmpty(chapterCode)) {
                    DownloadChapterEngine.setChapterFailed(user, chapterCode, 1);
                }
                if(!TextUtils.isEmpty(partId)) {
                    DownloadPartEngine.setPartFailed(user, partId, 1);
                    // 检查part下载是否已经完成
                    int left = DownloadFileEngine.getPartTaskCount(user, partId, TYPE_NOT_STARTED);
                    // A file that was given up on counts as done for completion, so a part can
                    // reach state 3 and be marked downloaded with some of its files missing.
                    if(left == 0) {
                        DownloadPartEngine.setPartState(user, partId, 3);
                        // 设置part的downloaded为1
                        setPartDownloadState(partId, user);
                        if(!TextUtils.isEmpty(chapterCode)) {
                            // 检查chapter是否已经下载完成
                            int leftChapter = DownloadFileEngine.getChapterTaskCount(user, chapterCode, TYPE_NOT_STARTED);
                            if(leftChapter == 0) {
                                DownloadChapterEngine.setChapterState(user, chapterCode, 3);
                                DownloadCourseEngine.addChapterNum(user, courseCode, 1);
                                if(!TextUtils.isEmpty(courseCode)) {
                                    // 检查course是否已经下载完成
                                    int lefCourseForm = DownloadFileEngine.getCourseTaskCount(user, courseCode, TYPE_NOT_STARTED);
                                    if(lefCourseForm == 0) {
                                        DownloadCourseEngine.updateCourseState(user, courseCode, 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 获取这个form中未开始下载的文件数
    public static int getUnDownloadFileSize(User user, String formCode) {
        // Counts this user's rows of the form still in TYPE_NOT_STARTED; rows moved to another
        // state through setFileState are not counted.
        int downloaded = (int) DownloadFileInfo.count(
                DownloadFileInfo.class,
                "formcode = ? and userid = ? and state = ?",
                new String[]{formCode, user.getUserId(), TYPE_NOT_STARTED + ""});
        return downloaded;
    }

    // 获取这个form中已经下载的文件数
    public static int getDownloadedFileSize(User user, String formCode) {
        // Counts rows of the form whose state is TYPE_DOWNLOADED; setDownloaded deletes its row
        // instead of setting this state.
        int downloaded = (int) DownloadFileInfo.count(
                DownloadFileInfo.class,
                "formcode = ? and userid = ? and state = ?",
                new String[]{formCode, user.getUserId(), TYPE_DOWNLOADED + ""});
        return downloaded;
    }

    // 获取这个chapter中未开始下载的文件，没有时返回null
    public static List<DownloadFileInfo> getUnstartFile(User user, String chapterCode) {
        // Returns null, not an empty list, when the chapter has no not-started rows, so callers
        // must null-check the result.
        List<DownloadFileInfo> taskList = DownloadFileInfo.find(
                DownloadFileInfo.class,
                "userid = ? and chaptercode = ? and state = ?",
                user.getUserId(), chapterCode, TYPE_NOT_STARTED + "");
        if(!CommonUtils.isListValid(taskList)) {
            taskList = null;
        }
        return taskList;
    }

    // 这个form在下载列表中的任务数
    public static int getDownloadedChapterSize(User user, String formCode) {
        // Counts every row of the form for the user regardless of state, that is, the tasks still
        // left in the table for it.
        int downloaded = (int) DownloadFileInfo.count(DownloadFileInfo.class,
                "formcode = ? and userid = ?" ,
                new String[]{formCode, user.getUserId()});
        return downloaded;
    }

    // 按状态获取course中的任务数
    public static int getCourseTaskCount(User user, String courseCode, int type) {
        // The int state is turned into the string the query binds; any value other than -1, 0 or 1
        // falls through to "1", so type 7, for example, counts downloaded rows. The chapter and
        // part versions below use the same mapping.
        String querType;
        switch (type) {
            case TYPE_ERROR:
                querType = "-1";
                break;
            case TYPE_NOT_STARTED:
                querType = "0";
                break;
            case TYPE_DOWNLOADED:
                querType = "1";
                break;
            default:
                querType = "1";
                break;
        }
        int count = (int) DownloadFileInfo.count(
                DownloadFileInfo.class,
                "userid = ? and coursescode = ? and state = ?",
                new String[]{user.getUserId(), courseCode, querType});
        return count;
    }

    // 按状态获取这个chapter中的任务数
    public static int getChapterTaskCount(User user, String chapterCode, int type) {
        String querType;
        switch (type) {
            case TYPE_ERROR:
                querType = "-1";
                break;
            case TYPE_NOT_STARTED:
                querType = "0";
                break;
            case TYPE_DOWNLOADED:
                querType = "1";
                break;
            default:
                querType = "1";
                break;
        }
        // Same state mapping as getCourseTaskCount, filtered by chapter code; the cascades use it
        // to see whether a chapter still has not-started rows.
        int count = (int) DownloadFileInfo.count(
                DownloadFileInfo.class,
                "userid = ? and chaptercode = ? and state = ?",
                new String[]{user.getUserId(), chapterCode, querType});
        return count;
    }

    // 按状态获取这个part中的任务数
    public static int getPartTaskCount(User user, String partId, int type) {
        String querType;
        switch (type) {
            case TYPE_ERROR:
                querType = "-1";
                break;
            case TYPE_NOT_STARTED:
                querType = "0";
                break;
            case TYPE_DOWNLOADED:
                querType = "1";
                break;
            default:
                querType = "1";
                break;
        }
        // Filtered by part id; the cascades use this first, with TYPE_NOT_STARTED, to decide
        // whether a part is complete.
        int count = (int) DownloadFileInfo.count(
                DownloadFileInfo.class,
                "userid = ? and partid = ? and state = ?",
                new String[]{user.getUserId(), partId, querType});
        return count;
    }


    // 将这个chapter里的form添加到下载列表,即放在downloadFileInfo表中
    public static void addDownloadForm(User user, Chapter chapter) throws DownloadException {
        // Rebuilds the task rows of every part in the chapter and records how many were created.
        // Any exception from loading parts or setting totals is wrapped as a DownloadException
        // with code 112. Failures inside getPartForms are caught there and only make that part
        // contribute 0.
        try {
            List<Part> parts = PartEngine.getAllParts(user, chapter);
            // With no parts, neither total is written.
            if(parts != null && parts.size() > 0) {
                int number = 0;
                int courseNumber = 0;
                for(Part item : parts) {
                    int task = DownloadFileEngine.getPartForms(user, item);
                    number += task;
                    // number and courseNumber always hold the same sum, and both come only from
                    // this chapter's parts.
                    courseNumber += task;
                }
                DownloadChapterEngine.setChapterTotalTask(user, chapter.getCode(), number);
                // The course engine is passed this chapter's sum alone, not a count over the
                // course's other chapters.
                DownloadCourseEngine.setCourseTotal(user, chapter.getCoursescode(), courseNumber);
            }
        } catch (Exception e) {
            throw new DownloadException(112, e);
        }
    }


    // 将这个part里的form添加到下载列表,即放在downloadFileInfo表中
    public static int getPartForms(User user, Part part) {
        // Returns the number of task rows saved for the part, or 0 when it has no forms or no
        // downloadable URLs, or when an exception occurs.
        int count = 0;
        try {
            String userId = user.getUserId();
            // Existing rows of the part are removed first, so a repeated call replaces its tasks
            // instead of adding duplicates; this happens even if no new tasks end up being saved.
            DownloadFileInfo.deleteAll(DownloadFileInfo.class, "userid = ? and partid = ?", userId, part.getPartid());
            // 获取这个part里的forms
            List<Form> forms = part.getForms();
            if(CommonUtils.isListValid(forms)) {
                List<DownloadFileInfo> formList = new ArrayList<>();
                // Each form can yield four kinds of task: its single image (type 0), its single
                // sound (type 1), and one task per entry of its images (type 2) and sounds (type
                // 3) lists. A URL is taken only when it starts with "http" and contains ".mp3" or
                // ".webp", checked in that order, so a URL holding both gets ".mp3". For example,
                // a form with a .webp image, an .mp3 sound and three images, one of them not http,
                // yields 4 tasks.
                for(Form item : forms) {
                    String url;
                    DownloadFileInfo info;
                    // form的图片类型
                    url = item.getImage();
                    if(!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        info = new DownloadFileInfo();
                        info.setCoursescode(part.getCoursecode());
                        info.setPartid(part.getPartid());
                        info.setChaptercode(part.getChaptercode());
                        info.setFormcode(item.getCode());
                        info.setUserid(userId);
                        info.setState(TYPE_NOT_STARTED);
                        info.setUrl(url);
                        // The type is fixed by the source field, not by the extension: an image
                        // field pointing at an .mp3 is still type 0.
                        info.setType(0);
                        if(!TextUtils.isEmpty(url)) {
                            if(url.contains(".mp3")) {
                                info.setMimeType(".mp3");
                                formList.add(info);
                            } else if(url.contains(".webp")) {
                                info.setMimeType(".webp");
                                formList.add(info);
                            }
                        }
                    }
                    // form的音频类型
                    url = item.getSound();
                    if(!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        info = new DownloadFileInfo();
                        info.setCoursescode(part.getCoursecode());
                        info.setPartid(part.getPartid());
                        info.setChaptercode(part.getChaptercode());
                        info.setFormcode(item.getCode());
                        info.setUserid(userId);
                        info.setState(TYPE_NOT_STARTED);
                        info.setUrl(url);
                        info.setType(1);
                        if(!TextUtils.isEmpty(url)) {
                            if(url.contains(".mp3")) {
                                info.setMimeType(".mp3");
                                formList.add(info);
                            } else if(url.contains(".webp")) {
                                info.setMimeType(".webp");
                                formList.add(info);
                            }
                        }
                    }
                    // form的图片集合类型
                    List<PersonalArrayString> images = item.getImages();
                    if(images != null && images.size() > 0) {
                        // The loop index is stored as the task's person index; updateFormLocalUrl
                        // relies on the list order when it uses it as typePosition.
                        for(int i = 0; i < images.size(); i++) {
                            url = images.get(i).getValue();
                            if(!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                info = new DownloadFileInfo();
                                info.setCoursescode(part.getCoursecode());
                                info.setPartid(part.getPartid());
                                info.setChaptercode(part.getChaptercode());
                                info.setFormcode(item.getCode());
                                info.setUserid(userId);
                                info.setState(TYPE_NOT_STARTED);
                                info.setUrl(url);
                                info.setType(2);
                                info.setPersonindex(i);
                                if(!TextUtils.isEmpty(url)) {
                                    if(url.contains(".mp3")) {
                                        info.setMimeType(".mp3");
                                        formList.add(info);
                                    } else if(url.contains(".webp")) {
                                        info.setMimeType(".webp");
                                        formList.add(info);
                                    }
                                }
                            }
                        }
                    }
                    // form的音频集合类型
                    List<PersonalArrayString> sounds = item.getSounds();
                    if(sounds != null && sounds.size() > 0) {
                        // Same indexing as the images loop, with type 3.
                        for(int i = 0; i < sounds.size(); i++) {
                            url = sounds.get(i).getValue();
                            if(!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                info = new DownloadFileInfo();
                                info.setCoursescode(part.getCoursecode());
                                info.setPartid(part.getPartid());
                                info.setChaptercode(part.getChaptercode());
                                info.setFormcode(item.getCode());
                                info.setUserid(userId);
                                info.setState(TYPE_NOT_STARTED);
                                info.setUrl(url);
                                info.setType(3);
                                info.setPersonindex(i);
                                if(!TextUtils.isEmpty(url)) {
                                    if(url.contains(".mp3")) {
                                        info.setMimeType(".mp3");
                                        formList.add(info);
                                    } else if(url.contains(".webp")) {
                                        info.setMimeType(".webp");
                                        formList.add(info);
                                    }
                                }
                            }
                        }
                    }
                }
                int taskListSize = formList.size();
                if(taskListSize > 0) {
                    // All rows of the part are saved in one transaction, and the part total is
                    // only set when at least one task exists.
                    DownloadFileInfo.saveInTx(formList);
                    // 修改当前part的task数量
                    DownloadPartEngine.setPartTotal(user, part.getPartid(), taskListSize);
                    // count is assigned only after the save and the total update, so if
                    // setPartTotal throws, the rows stay saved but the method returns 0.
                    count = taskListSize;
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, so addDownloadForm never sees a failure from this
            // method.
            e.printStackTrace();
        }
        return count;
    }

}
