/*
 * Turns one part's slide catalogs into Slide records and the Form records inside them.
 * processPartStructure sorts the catalogs and calls processSlides, which creates a Slide for each
 * catalog. Based on the catalog's content model, it parses the contents into BasicContentFile or
 * LevelGradeContentFile items, orders and numbers them, and converts each item into a Form. Forms
 * are gathered in a local list and published to forms, formSize and success only at the end.
 * setPart must be called first, because every slide and form takes the part's code.
 */
package com.evredor.course.model.content;

import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.content.model.content.ContentCatalog;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.ContentUtils;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PartStructureModel {

    private Part part;
    private User user;
    private String courseCode;
    private String courseAssets;

    /**
     * Starts empty, so processing without setSlideCatalogs yields no slides and success false.
     */
    private List<ContentCatalog> slideCatalogs = new ArrayList<>();
    private List<Slide> slides = new ArrayList<>();
    private List<Form> forms = new ArrayList<>();
    private boolean success;
    private int formSize;   //新增的form数量

    public PartStructureModel(User user, String courseCode, String courseAssets) {
        this.user = user;
        this.courseCode = courseCode;
        this.courseAssets = courseAssets;
    }

    /**
     * 生成课件模块的的结构
     */
    public void processPartStructure() {
        //加载的slides和forms的内容前，需要先将catalogs集合进行一个排序
        ContentUtils.sortCatalogs(slideCatalogs);
        //开始生成slide和form
        processSlides();
    }

    /**
     * 生成slides和forms
     */
    public void processSlides() {
        List<Form> medianForms = new ArrayList<>();

        // A Slide is created and kept for every catalog, including one whose content model matches
        // no case or whose contents are empty; such slides add no forms.
        for (ContentCatalog slideCatalog : slideCatalogs) {
            Slide slide = getSlide(slideCatalog, part.getPartCode());
            switch (slideCatalog.getContentModel()) {
                case ContentCatalog.CONTENT_MODEL_PRO_SOUND:
                    processProSoundForm(slideCatalog, medianForms, slide);
                    break;

                case ContentCatalog.CONTENT_MODEL_LEVEL_GRADE:
                    processLevelGradeForm(slideCatalog, medianForms, slide);
                    break;
            }
        }

        // success means at least one form was built across all slides. formSize is assigned rather
        // than added to, so it counts only this call, while forms keeps growing across calls.
        if (CommonUtils.isListValid(medianForms)) {
            forms.addAll(medianForms);
            formSize = medianForms.size();
            setSuccess(true);
        } else {
            setSuccess(false);
        }
    }

    /**
     * 处理content_model_pro_sound中的BasicContentFile类型
     *
     * @param slideCatalog
     * @param medianForms
     * @param slide
     */
    private void processProSoundForm(ContentCatalog slideCatalog, List<Form> medianForms,
                                     Slide slide) {
        List<Object> resources = slideCatalog.getContents();

        if (CommonUtils.isListValid(resources)) {
            List<BasicContentFile> resList = new ArrayList<>();
            // Each raw object is written back to JSON and parsed into the typed class, whatever
            // object form the catalog holds it in.
            for (Object o : resources) {
                BasicContentFile resource = GsonUtils.jsonToModel(BasicContentFile.class,
                        GsonUtils.toJson(o));
                resList.add(resource);
            }

            Collections.sort(resList);
            // Positions are assigned after sorting, so they follow the sorted order and start at
            // 1.
            for (int i = 0; i < resList.size(); i++) resList.get(i).setPosition(i + 1);

            String types = "";
            for (BasicContentFile res : resList) {
                Form form = res.getForm(user, courseAssets, courseCode,
                        part.getPartCode(), slide.getSlideCode());
                medianForms.add(form);

                // The slide type lists the distinct form types in the order first seen, joined by
                // commas; forms typed A, B, A give "A,B".
                if (TextUtils.isEmpty(types)) {
                    types = form.getFormType();
                    slide.setType(types);
                } else {
                    // This test is a substring match, so a type contained in one already listed is
                    // not appended.
                    if (types.indexOf(form.getFormType()) == -1) {
                        types += "," + form.getFormType();
                        slide.setType(types);
                    }
                }
            }
        }
    }

    /**
     * 处理content_model_level_grade中的LevelGradeContentFile类型
     *
     * @param slideCatalog
     * @param medianForms
     * @param slide
     */
    private void processLevelGradeForm(ContentCatalog slideCatalog, List<Form> medianForms,
                                       Slide slide) {
        List<Object> resources = slideCatalog.getContents();
        if (CommonUtils.isListValid(resources)) {
            List<LevelGradeContentFile> resList = new ArrayList<>();
            for (Object o : resources) {
                LevelGradeContentFile res = GsonUtils.jsonToModel(LevelGradeContentFile.class,
                        GsonUtils.toJson(o));
                resList.add(res);
            }

            Collections.sort(resList);
            // Positions follow listOrder after sorting: items with list orders 7, 2, 5 are sorted
            // to 2, 5, 7 and get positions 1, 2, 3.
            for (int i = 0; i < resList.size(); i++) resList.get(i).setPosition(i + 1);

            String types = "";
            for (LevelGradeContentFile res : resList) {
                Form form = res.getForm(user, courseAssets, courseCode,
                        part.getPartCode(), slide.getSlideCode());
                medianForms.add(form);

                // Same slide-type joining as for sound content, with the same substring check.
                if (TextUtils.isEmpty(types)) {
                    types = form.getFormType();
                    slide.setType(types);
                } else {
                    if (types.indexOf(form.getFormType()) == -1) {
                        types += "," + form.getFormType();
                        slide.setType(types);
                    }
                }
            }
        }
    }

    /**
     * The slide code is derived from the part code and the catalog's position through
     * CodingGeneratorUtils.
     */
    private Slide getSlide(ContentCatalog slideCatalog, String partCode) {
        Slide slide = slideCatalog.getSlide(user, courseCode, partCode,
                CodingGeneratorUtils.getSlideCode(partCode, slideCatalog.getPosition()));
        slides.add(slide);
        return slide;
    }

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
