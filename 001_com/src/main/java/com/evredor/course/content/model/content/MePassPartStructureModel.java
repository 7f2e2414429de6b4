/*
 * Part-structure variant that keeps source identifiers: each slide takes the topic catalog's own
 * id as its slide code and goes into the inherited slides list, and getFormCode returns the source
 * form code unchanged.
 */
package com.evredor.course.content.model.content;

import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;

public class MePassPartStructureModel extends AbstractPartStructureModel{

    public MePassPartStructureModel(User user, String courseCode, String courseAssets) {
        this.user = user;
        this.courseCode = courseCode;
        this.courseAssets = courseAssets;
    }

    @Override
    public Slide getSlide(ContentCatalog topicCatalog, String partCode) {
        Slide slide = topicCatalog.getSlide(user, courseCode, partCode, topicCatalog.getId());
        slides.add(slide);
        return slide;
    }

    @Override
    public String getFormCode(String slideCode, int position, String sourceFormCode) {
        return sourceFormCode;
    }
}
