/*
 * Groups course tags under one tag type: a localized type name as a LanguageEntry, the tag_type
 * string and the list of Tags. No field has a default value, so each stays null until it is set.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.group.Tags;

import java.util.List;

public class CourseTagCatalog {

    private LanguageEntry type_name;
    private String tag_type;
    private List<Tags> tags;


    public LanguageEntry getType_name() {
        return type_name;
    }

    public void setType_name(LanguageEntry type_name) {
        this.type_name = type_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

}
