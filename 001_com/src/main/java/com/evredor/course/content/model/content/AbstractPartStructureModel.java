/*
 * Turns a part's slide catalogs into slides and forms. processPartStructure sorts the catalogs,
 * then processSlides asks the subclass for one Slide per catalog and sends the catalog to a
 * builder chosen by its content model. Each builder re-reads the catalog's raw contents as a typed
 * content class through a JSON round trip, sorts them, builds one Form per item with a
 * subclass-supplied form code, and records the distinct form types on the slide. The part,
 * catalogs, user, course code and course assets must all be in place before processing, since
 * every builder reads them.
 */
package com.evredor.course.content.model.content;

import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.ContentUtils;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *@ClassName AbstractPartStructureModel
 *@Description part结构本地化处理
 */
public abstract class AbstractPartStructureModel {

    /**
     * user, courseCode and courseAssets have no setter here, so a subclass must fill them, and
     * each is passed into every Form built.
     */
    protected User user;
    protected Part part;
    protected String courseCode;
    protected String courseAssets;
    /**
     * setSlideCatalogs replaces this whole list, and processPartStructure then sorts whichever
     * list is held, in place.
     */
    protected List<ContentCatalog> slideCatalogs = new ArrayList<>();
    protected List<Slide> slides = new ArrayList<>();
    protected List<Form> forms = new ArrayList<>();
    /**
     * Holds the count of forms built by the latest processSlides run, not the running total held
     * in forms.
     */
    protected int formSize;
    protected boolean success;

    public AbstractPartStructureModel() {
    }

    /**
     * Sorting comes first so slides, and the forms under them, are produced in catalog order;
     * calling processSlides directly skips that sort.
     */
    public void processPartStructure() {
        //1.slide catalog排序
        ContentUtils.sortCatalogs(slideCatalogs);
        processSlides();
    }

    /**
     * Forms are gathered in a local list first, so a run that builds none leaves forms and
     * formSize as they were.
     */
    public void processSlides() {
        List<Form> formTemps = new ArrayList<>();
        for (ContentCatalog contentCatalog : slideCatalogs) {

            //1.每个slide catalog生成对应一个slide
            Slide slide = getSlide(contentCatalog, part.getPartCode());
            //每个slide下的content生成对应的form，然后给slide设置form type属性
            switch (contentCatalog.getContentModel()) {
                //1.专业发音类型的form，因为每个content生成一个对应的form
                case ContentCatalog.CONTENT_MODEL_PRO_SOUND:
                    processProSoundForm(contentCatalog, formTemps, slide);
                    break;

                //2.听音选图类型的form 和 听音选字类型的form 都根据content生成对应的form
                case ContentCatalog.CONTENT_MODEL_AUDITION_CHOICE:
                    processAuditionChoiceForm(contentCatalog, formTemps, slide);
                    break;

                case ContentCatalog.CONTENT_MODEL_LEVEL_GRADE:
                    processLevelGradeForm(contentCatalog, formTemps, slide);
                    break;

                //听音书写
                case ContentCatalog.CONTENT_MODEL_LISTENING_SPELLING:
                    processSpellWordForm(contentCatalog, formTemps, slide);
                    break;

                //翻译连词成句
                case ContentCatalog.CONTENT_MODEL_INTER_TRANSLATION:
                    processMatchWordForm(contentCatalog, formTemps, slide);
                    break;
            }
        }
        // Forms are published only when formTemps passes CommonUtils.isListValid, and success is
        // set false otherwise. Example: two catalogs yielding 3 and 2 forms give formSize 5 and
        // success true.
        if (CommonUtils.isListValid(formTemps)) {
            forms.addAll(formTemps);
            formSize = formTemps.size();
            setSuccess(true);
        } else {
            setSuccess(false);
        }
    }

    /**
     * Supplies the Slide for a catalog; its slide code and uuid become each form's slide code and
     * parent uuid.
     */
    public abstract Slide getSlide(ContentCatalog contentCatalog, String partCode);

    /**
     * Derives a form code from the slide code, the item's position and its id, and each builder
     * calls it once per content item.
     */
    public abstract String getFormCode(String slideCode, int position, String uuid);

    /**
     * Shared builder flow: return early on unusable contents, convert, sort, then build and append
     * one Form per item while updating the slide type.
     */
    private void processProSoundForm(
            ContentCatalog contentCatalog,
            List<Form> formTemps,
            Slide slide) {

        List<Object> contents = contentCatalog.getContents();
        if (!CommonUtils.isListValid(contents)) {
            return;
        }

        List<BasicContentFile> proSoundContents = new ArrayList<>();
        // Contents arrive as untyped objects, so each one is written back to JSON and parsed as
        // BasicContentFile to get typed fields.
        for (Object object : contents) {
            proSoundContents.add(GsonUtils.jsonToModel(BasicContentFile.class, GsonUtils.toJson(object)));
        }
        ContentUtils.sortContents(proSoundContents);
        String formType = "";
        for (BasicContentFile file : proSoundContents) {
            Form itemform = file.getForm(
                    user,
                    courseAssets,
                    courseCode,
                    part.getPartCode(),
                    slide.getSlideCode(),
                    getFormCode(slide.getSlideCode(), file.getPosition(), file.getId()),
                    slide.getUuid(),
                    contentCatalog.getContentModel());
            formTemps.add(itemform);
            // The slide type is the comma-joined list of form types in first-seen order, and
            // membership is tested by substring search in the joined string. Example: items typed
            // A, B, A give "A", then "A,B", and the third item adds nothing.
            if (TextUtils.isEmpty(formType)) {
                formType = itemform.getFormType();
                slide.setType(formType);
            } else if (!(formType.indexOf(itemform.getFormType()) != -1)) {
                formType = formType + "," + itemform.getFormType();
                slide.setType(formType);
            }
        }
    }

    /**
     * Same flow as processProSoundForm, but items are parsed as LevelGradeContentFile and ordered
     * by sortLevelGradeContents.
     */
    private void processLevelGradeForm(
            ContentCatalog contentCatalog,
            List<Form> formTemps,
            Slide slide) {

        List<Object> contents = contentCatalog.getContents();
        if (!CommonUtils.isListValid(contents)) {
            return;
        }
        List<LevelGradeContentFile> levelGradeContents = new ArrayList<>();
        for (Object object : contents) {
            levelGradeContents.add(GsonUtils.jsonToModel(LevelGradeContentFile.class, GsonUtils.toJson(object)));
        }
        ContentUtils.sortLevelGradeContents(levelGradeContents);

        String formType = "";
        for (LevelGradeContentFile file : levelGradeContents) {
            Form itemform = file.getForm(
                    user,
                    courseAssets,
                    courseCode,
                    part.getPartCode(),
                    slide.getSlideCode(),
                    getFormCode(slide.getSlideCode(), file.getPosition(), file.getId()),
                    slide.getUuid(),
                    contentCatalog.getContentModel());
            formTemps.add(itemform);
            if (TextUtils.isEmpty(formType)) {
                formType = itemform.getFormType();
                slide.setType(formType);
            } else if (!(formType.indexOf(itemform.getFormType()) != -1)) {
                formType = formType + "," + itemform.getFormType();
                slide.setType(formType);
            }
        }
    }

    /**
     * Same flow, with items parsed as SpellWordContentFile and ordered by sortSpellWordContents.
     */
    private void processSpellWordForm(
            ContentCatalog contentCatalog,
            List<Form> formTemps,
            Slide slide) {

        List<Object> contents = contentCatalog.getContents();
        if (!CommonUtils.isListValid(contents)) {
            return;
        }
        List<SpellWordContentFile> spellWordContentFiles = new ArrayList<>();
        for (Object object : contents) {
            spellWordContentFiles.add(GsonUtils.jsonToModel(SpellWordContentFile.class, GsonUtils.toJson(object)));
        }
        ContentUtils.sortSpellWordContents(spellWordContentFiles);

        String formType = "";
        for (SpellWordContentFile file : spellWordContentFiles) {
            Form itemform = file.getForm(
                    user,
                    courseAssets,
                    courseCode,
                    part.getPartCode(),
                    slide.getSlideCode(),
                    getFormCode(slide.getSlideCode(), file.getPosition(), file.getId()),
                    slide.getUuid(),
                    contentCatalog.getContentModel());
            formTemps.add(itemform);
            if (TextUtils.isEmpty(formType)) {
                formType = itemform.getFormType();
                slide.setType(formType);
            } else if (!(formType.indexOf(itemform.getFormType()) != -1)) {
                formType = formType + "," + itemform.getFormType();
                slide.setType(formType);
            }
        }
    }

    /**
     * Same flow, with items parsed as AuditionChoiceContentFile and ordered by
     * sortAuditionChoiceContents.
     */
    private void processAuditionChoiceForm(
            ContentCatalog contentCatalog,
            List<Form> formTemps,
            Slide slide) {

        List<Object> contents = contentCatalog.getContents();
        if (!CommonUtils.isListValid(contents)) {
            return;
        }
        List<AuditionChoiceContentFile> auditionChoiceContents = new ArrayList<>();
        for (Object object : contents) {
            auditionChoiceContents.add(GsonUtils.jsonToModel(AuditionChoiceContentFile.class, GsonUtils.toJson(object)));
        }
        ContentUtils.sortAuditionChoiceContents(auditionChoiceContents);

        String formType = "";
        for (AuditionChoiceContentFile file : auditionChoiceContents) {
            Form itemform = file.getForm(
                    user,
                    courseAssets,
                    courseCode,
                    part.getPartCode(),
                    slide.getSlideCode(),
                    getFormCode(slide.getSlideCode(), file.getPosition(), file.getId()),
                    slide.getUuid(),
                    contentCatalog.getContentModel());
            formTemps.add(itemform);
            if (TextUtils.isEmpty(formType)) {
                formType = itemform.getFormType();
                slide.setType(formType);
            } else if (!(formType.indexOf(itemform.getFormType()) != -1)) {
                formType = formType + "," + itemform.getFormType();
                slide.setType(formType);
            }
        }
    }

    /**
     * Same flow, except MatchWordContentFile items use a getForm overload that takes no course
     * assets, slide uuid or content model.
     */
    private void processMatchWordForm(
            ContentCatalog contentCatalog,
            List<Form> formTemps,
            Slide slide) {

        List<Object> contents = contentCatalog.getContents();
        if (!CommonUtils.isListValid(contents)) {
            return;
        }
        List<MatchWordContentFile> matchWordContentFiles = new ArrayList<>();
        for (Object object : contents) {
            matchWordContentFiles.add(GsonUtils.jsonToModel(MatchWordContentFile.class, GsonUtils.toJson(object)));
        }
        ContentUtils.sortMatchWordContents(matchWordContentFiles);

        String formType = "";
        for (MatchWordContentFile file : matchWordContentFiles) {
            Form itemform = file.getForm(
                    user,
                    courseCode,
                    part.getPartCode(),
                    slide.getSlideCode(),
                    getFormCode(slide.getSlideCode(), file.getPosition(), file.getId()));
            formTemps.add(itemform);
            if (TextUtils.isEmpty(formType)) {
                formType = itemform.getFormType();
                slide.setType(formType);
            } else if (!(formType.indexOf(itemform.getFormType()) != -1)) {
                formType = formType + "," + itemform.getFormType();
                slide.setType(formType);
            }
        }
    }

    /**
     * Must be called before processing, because every builder reads part.getPartCode() and a null
     * part fails there.
     */
    public void setPart(Part part) {
        this.part = part;
    }

    public void setSlideCatalogs(List<ContentCatalog> slideCatalogs) {
        this.slideCatalogs = slideCatalogs;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the held list itself, so a caller's changes affect this model.
     */
    public List<Slide> getSlides() {
        return slides;
    }

    public List<Form> getForms() {
        return forms;
    }

    public int getFormSize() {
        return formSize;
    }
}
