/*
 * Gson-mapped item of course content that is sorted by list_order and then turned into a Form
 * record by getForm. SerializedName ties the snake_case JSON keys to fields. position can be set
 * with setPosition before getForm copies it into the Form.
 */
package com.evredor.course.content.model.content;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.GsonUtils;

import java.util.List;

/**
 * One item of an audition-choice slide, read from the course content JSON; media paths are
 * relative to the course's host url.
 */
public class AuditionChoiceContentFile implements Comparable<AuditionChoiceContentFile> {

    @SerializedName("content_type")
    private String contentType;
    private String image;
    @SerializedName("list_order")
    private int listOrder;
    private String sentence;
    @SerializedName("sentence_audio")
    private String sound;
    private String uuid;
    @SerializedName("words_choice")
    private List<String> options;
    @SerializedName("sentence_trs")
    private String translation;
    private int position;
    private String id;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    /** Orders by listOrder; a null argument sorts after this file. */
    @Override
    public int compareTo(AuditionChoiceContentFile o) {
        if (null == o) {
            return -1;
        }
        // Example: listOrder 2 against 5 gives -1, and 5 against 2 gives 1. Equal orders give 0,
        // so a stable sort keeps those items in their input order.
        if (listOrder > o.listOrder) {
            return 1;
        } else if (listOrder == o.listOrder) {
            return 0;
        }
        return -1;
    }

    /** Builds the Form record stored for this item. */
    public Form getForm(User user, String hostUrl, String courseCode, String partId, String slideCode,
                        String formCode, String parentUuid, String contentModel) {
        Form form = new Form();
        // user must not be null, since its id is read right away.
        form.setUserId(user.getUserId());
        form.setCourseCode(courseCode);
        form.setPartId(partId);
        form.setSlideCode(slideCode);
        form.setFormType(contentType);
        form.setFormCode(formCode);
        // Media paths are joined to hostUrl by plain concatenation, so hostUrl must already end
        // with whatever separator the relative path needs. A null or empty path yields an empty
        // string rather than hostUrl alone.
        form.setUrlImage(!TextUtils.isEmpty(image) ? hostUrl + image : "");
        form.setUrlSound(!TextUtils.isEmpty(sound) ? hostUrl + sound : "");
        form.setSentence(sentence);
        // The option list is stored as JSON text produced by GsonUtils.
        form.setOptions(GsonUtils.toJson(options));
        form.setUuid(uuid);
        form.setPosition(position);
        form.setTranslation(translation);
        form.setParentUuid(parentUuid);
        form.setContentModel(contentModel);
        return form;
    }
}
