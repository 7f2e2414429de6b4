/*
 * Part-structure variant that generates identifiers. Slide codes come from the part code and the
 * topic catalog's position, and form codes come from the slide code and form position, so the
 * source form code is ignored. Each slide it builds is appended to the inherited slides list.
 */
package com.evredor.course.content.model.content;

import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.CodingGeneratorUtils;

public class PartStructureModel extends AbstractPartStructureModel{

    public PartStructureModel(User user, String courseCode, String courseAssets) {
        this.user = user;
        this.courseCode = courseCode;
        this.courseAssets = courseAssets;
    }

    @Override
    public Slide getSlide(ContentCatalog topicCatalog, String partCode) {
        Slide slide = topicCatalog.getSlide(user, courseCode, partCode, CodingGeneratorUtils.getSlideCode(partCode, topicCatalog.getPosition()));
        slides.add(slide);
        return slide;
    }

    @Override
    public String getFormCode(String slideCode, int position, String sourceFormCode) {
        return CodingGeneratorUtils.getFormCode(slideCode, position);
    }
}
