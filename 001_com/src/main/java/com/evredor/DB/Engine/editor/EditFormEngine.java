/*
 * Keeps a user's local copy of a chapter in two Sugar ORM tables and reports editing progress from
 * them. saveChapterContent first clears any rows the user already has. It then flattens the
 * chapter's parts → slides → forms tree into one EditSlide row per slide and one EditForm row per
 * form, each tagged with the user and part code. The count helpers query those rows by user, part
 * and status, and the getSummaryDatas overloads combine five such counts into a PartProgressModel.
 * Every count helper logs and swallows query errors and returns 0, so a failed query looks the
 * same as an empty part.
 */
package com.evredor.DB.Engine.editor;

import android.text.TextUtils;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.editor.EditSlide;
import com.evredor.bean.PartProgressModel;
import com.evredor.bean.developer.ChapterStructureModel;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EditFormEngine {

    /**
     * 把从服务器上加载的章节内容保存入库
     *
     * @param chapter
     */
    public static void saveChapterContent(ChapterStructureModel chapter, String username, String courseProvince) {
        // These counts only decide whether a delete is needed; if both are 0, or both queries
        // fail, the clear step is skipped.
        int slideCount = getTotalSlideCount(username);
        int formCount = getTotalFormCount(username);
        if (slideCount != 0 || formCount != 0) {
            // Clearing first keeps the rows built below from sitting beside rows from an earlier
            // save; a null or empty username skips the clear inside clearLocalChapterContent.
            clearLocalChapterContent(username);//先清除本地章节内容
        }
        // A null chapter still leaves the earlier rows cleared, so the user ends up with no local
        // content.
        if (chapter != null) {//再把服务器的章节内容入库
            List<EditSlide> slideList = new ArrayList<EditSlide>();
            List<EditForm> formList = new ArrayList<EditForm>();
            List<ChapterStructureModel.PartModel> parts = chapter.getContent();
            if (CommonUtils.isListValid(parts)) {
                for (ChapterStructureModel.PartModel part : parts) {
                    List<ChapterStructureModel.SlideModel> slides = part.getSlides();
                    if (CommonUtils.isListValid(slides)) {
                        for (ChapterStructureModel.SlideModel slide : slides) {
                            EditSlide editSlide = new EditSlide();
                            editSlide.setUserid(username);
                            editSlide.setSlidecode(slide.getCode());
                            // Slide rows carry the part code so they can be filtered per part in
                            // the same way as forms.
                            editSlide.setPartid(part.getCode());
                            slideList.add(editSlide);
                            List<ChapterStructureModel.FormModel> forms = slide.getForms();
                            if (CommonUtils.isListValid(forms)) {
                                for (ChapterStructureModel.FormModel form : forms) {
                                    EditForm editForm = new EditForm();
                                    editForm.setUserid(username);
                                    editForm.setPartid(part.getCode());
                                    editForm.setSlidecode(slide.getCode());
                                    editForm.setCode(form.getCode());
                                    editForm.setSentence(form.getSentence());
                                    editForm.setTemplateImage(form.getTemplate_image());
                                    editForm.setTemplateSentence(form.getTemplate_sentence());
                                    editForm.setImage(form.getImage());
                                    editForm.setSound(form.getSound());
                                    editForm.setAudit_advice(form.getAuditAdviceJson());
                                    editForm.setRecord(form.getRecord());
                                    editForm.setStatus(form.getStatus());
                                    // The province comes from the caller, not from the form model,
                                    // and is stamped on every form written by this call.
                                    editForm.setCourse_province(courseProvince);

                                    // With no editor object the three editor fields keep their ""
                                    // defaults from EditForm.
                                    ChapterStructureModel.Editor editor = form.getEditor();
                                    if (editor != null) {
                                        editForm.setEditor_userid(editor.getUser_id());
                                        editForm.setEditor_photo(editor.getPhoto());
                                        editForm.setEditor_nickname(editor.getNickname());
                                    }
                                    formList.add(editForm);
                                }
                            }
                        }
                    }
                }
            }
            // Empty lists skip saveInTx, and slides are saved before forms in a separate call, so
            // a failure while saving forms leaves the slides stored.
            if (CommonUtils.isListValid(slideList)) {
                EditSlide.saveInTx(slideList);
            }
            if (CommonUtils.isListValid(formList)) {
                EditForm.saveInTx(formList);
            }
        }
    }

    public static void deleteEditForms(String username) {
        try {
            // The username is bound to the placeholder; a failed delete is only logged, so callers
            // cannot tell it failed.
            EditForm.deleteAll(EditForm.class, "userid=?", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteEditSlides(String username) {
        try {
            EditSlide.deleteAll(EditSlide.class, "userid=?", username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除本地数据库章节的内容
     *
     * @param userid
     */
    public static void clearLocalChapterContent(String userid) {
        // A null or empty id deletes nothing; forms are deleted before slides.
        if (!TextUtils.isEmpty(userid)) {
            deleteEditForms(userid);
            deleteEditSlides(userid);
        }
    }

    /**
     * 获取某个分组下指定状态的词条数量
     *
     * @param userid
     * @param partid
     * @param status
     * @return
     */
    public static int getStatusFormCount(String userid, String partid, int status) {
        int count = 0;
        try {
            // The status is bound as text, so -1 is matched as "-1"; the long count from Sugar is
            // narrowed to int.
            count = (int) EditForm.count(EditForm.class, "userid = ? and partid = ? and status = ?", new String[]{userid, partid, String.valueOf(status)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 获取某个分组下词条数量
     *
     * @param userid
     * @param partid
     * @return
     */
    public static int getPartFormCount(String userid, String partid) {
        int count = 0;
        try {
            count = (int) EditForm.count(EditForm.class, "userid = ? and partid = ?", new String[]{userid, partid});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public static int getTotalFormCount(String userid) {
        int count = 0;
        try {
            count = (int) EditForm.count(EditForm.class, "userid = ?", new String[]{userid});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public static int getTotalSlideCount(String userid) {
        int count = 0;
        try {
            count = (int) EditSlide.count(EditSlide.class, "userid = ?", new String[]{userid});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 获取某个章节内容的总量信息
     *
     * @param chapter
     * @return
     */
    public static List<PartProgressModel> getSummaryDatas(ChapterStructureModel chapter, String userid) {
        List<PartProgressModel> summarys = new ArrayList<PartProgressModel>();
        // chapter must not be null; only its part codes are read, and every count comes from the
        // local tables.
        List<ChapterStructureModel.PartModel> parts = chapter.getContent();
        if (CommonUtils.isListValid(parts)) {
            for (ChapterStructureModel.PartModel part : parts) {
                // One entry per part, in chapter order, at a cost of five count queries each.
                // formcount counts every status, so a part with three forms at 0 and one at 2
                // yields unedited 3, finished 1, total 4; a status other than 0, 1, -1 or 2
                // appears only in the total.
                int unedited = getStatusFormCount(userid, part.getCode(), 0);
                int inedit = getStatusFormCount(userid, part.getCode(), 1);
                int ineditpost = getStatusFormCount(userid, part.getCode(), -1);
                int ineditfinish = getStatusFormCount(userid, part.getCode(), 2);
                int formcount = getPartFormCount(userid, part.getCode());
                summarys.add(new PartProgressModel(part.getCode(), unedited, inedit, ineditpost, ineditfinish, formcount));
            }
        }
        return summarys;
    }

    /**
     * 获取单个分组内容的总量信息
     *
     * @param userid
     * @param partid
     * @return
     */
    public static PartProgressModel getSummaryDatas(String userid, String partid) {
        // Same five queries as the chapter overload, for a single part id and without needing the
        // chapter.
        int unedited = getStatusFormCount(userid, partid, 0);
        int inedit = getStatusFormCount(userid, partid, 1);
        int ineditpost = getStatusFormCount(userid, partid, -1);
        int ineditfinish = getStatusFormCount(userid, partid, 2);
        int formcount = getPartFormCount(userid, partid);
        return new PartProgressModel(partid, unedited, inedit, ineditpost, ineditfinish, formcount);
    }

    /**
     * 根据分组加载所有的词条答案
     *
     * @param userid
     * @param partid
     * @param status
     * @return
     */
    public static List<EditForm> getSummaryFormDatas(String userid, String partid, int status, String courseProvince) {
        // The four arguments bind in order to the four placeholders, with status passed as text.
        List<EditForm> forms = EditForm.find(EditForm.class, "userid = ? and partid = ? and status = ? and record = ?", userid, partid, String.valueOf(status), courseProvince);
        return forms;
    }

}
