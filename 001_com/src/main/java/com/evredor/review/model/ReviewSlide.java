/*
 * Groups a slide's ReviewForm objects: the forms list, three ArrayLists of forms that start empty,
 * and a single errorForm, plus id, code and type strings. getCollectionForm picks the first entry
 * of forms, and cloneSlide builds an independent deep copy by serializing a slide to bytes and
 * reading it back.
 */
package com.evredor.review.model;

import com.evredor.utils.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable here and in ReviewForm is what lets cloneSlide copy the whole object graph; forms
 * serializes only if the List passed to setForms does.
 */
public class ReviewSlide implements Serializable {

    private String id;

    private String review_form_code;

    private String review_type;

    /**
     * forms starts null, unlike the three typed lists below.
     */
    private List<ReviewForm> forms;

    private String slideType;

    private ArrayList<ReviewForm> listeningForms = new ArrayList<>();   //  听力题

    private ArrayList<ReviewForm> singleChoiceForms = new ArrayList<>();    //  图像单选题

    private ArrayList<ReviewForm> multiChoiceForms = new ArrayList<>(); //  图像多选题

    private ReviewForm errorForm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReview_form_code() {
        return review_form_code;
    }

    public void setReview_form_code(String review_form_code) {
        this.review_form_code = review_form_code;
    }

    public String getReview_type() {
        return review_type;
    }

    public void setReview_type(String review_type) {
        this.review_type = review_type;
    }

    public List<ReviewForm> getForms() {
        return forms;
    }

    public void setForms(List<ReviewForm> forms) {
        this.forms = forms;
    }

    public String getSlideType() {
        return slideType;
    }

    public void setSlideType(String slideType) {
        this.slideType = slideType;
    }

    public ArrayList<ReviewForm> getListeningForms() {
        return listeningForms;
    }

    public void setListeningForms(ArrayList<ReviewForm> listeningForms) {
        this.listeningForms = listeningForms;
    }

    public ArrayList<ReviewForm> getSingleChoiceForms() {
        return singleChoiceForms;
    }

    public void setSingleChoiceForms(ArrayList<ReviewForm> singleChoiceForms) {
        this.singleChoiceForms = singleChoiceForms;
    }

    public ArrayList<ReviewForm> getMultiChoiceForms() {
        return multiChoiceForms;
    }

    public void setMultiChoiceForms(ArrayList<ReviewForm> multiChoiceForms) {
        this.multiChoiceForms = multiChoiceForms;
    }

    public ReviewForm getCollectionForm() {
        // Whether forms is usable is decided by CommonUtils.isListValid; when it is not, null is
        // returned, so callers must handle a slide with no collection form.
        if (CommonUtils.isListValid(getForms())) {
            return getForms().get(0);
        }
        return null;
    }

    public ReviewForm getErrorForm() {
        return errorForm;
    }

    public void setErrorForm(ReviewForm errorForm) {
        this.errorForm = errorForm;
    }

    /**
     * Nested ReviewForm objects and lists are rebuilt from bytes, so editing the copy leaves the
     * original untouched. Passing null writes and reads back null, so the result is null.
     */
    public static ReviewSlide cloneSlide(ReviewSlide slide) {
        ReviewSlide cloneSlide = null;
        try {
            // 写入字节流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(slide);

            // 分配内存，写入原始对象，生成新对象
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);

            // 返回生成的新对象
            cloneSlide = (ReviewSlide) ois.readObject();
        } catch (Exception e) {
            // Any failure is only printed; the method then returns null instead of throwing.
            e.printStackTrace();
        }
        return cloneSlide;
    }

}
