/*
 * Holds the dictionary home page filter options parsed by Gson: content types from "searchTypes"
 * and courses from "courses", both starting empty. The first entry of each gives a default name,
 * and the list builders return display names while filling the caller's maps from name to key or
 * code and from name to position.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 词典首页筛选
 */
public class DictIndexFilterData {

    @SerializedName("searchTypes")
    private List<FilterContentType> contentTypeList;

    @SerializedName("courses")
    private List<FilterCourseType> courseTypeList;

    public DictIndexFilterData() {
        contentTypeList = new ArrayList<>();
        courseTypeList = new ArrayList<>();
    }

    public List<FilterContentType> getContentTypeList() {
        return contentTypeList;
    }

    public void setContentTypeList(List<FilterContentType> contentTypeList) {
        this.contentTypeList = contentTypeList;
    }

    public List<FilterCourseType> getCourseTypeList() {
        return courseTypeList;
    }

    public void setCourseTypeList(List<FilterCourseType> courseTypeList) {
        this.courseTypeList = courseTypeList;
    }

    /**
     * Label of the first content type, or "" when the list is not valid; getCourseName does the
     * same with the first course name.
     */
    public String getContentName() {
        return CommonUtils.isListValid(contentTypeList) ? contentTypeList.get(0).getLabel() : "";
    }

    public String getCourseName() {
        return CommonUtils.isListValid(courseTypeList) ? courseTypeList.get(0).getName() : "";
    }

    /**
     * Walks the content types in order, adding each label to the returned list and writing label
     * to key into contentMap and label to index into idxMap. The maps belong to the caller and are
     * not cleared first. With labels "A" and "B" the list is [A, B] and idxMap holds A=0, B=1; a
     * repeated label appears twice in the list, but each map keeps only its last key and index.
     */
    public List<String> getContentNameList(HashMap<String, String> contentMap,
                                           HashMap<String, Integer> idxMap) {
        List<String> contentNameList = new ArrayList<>();
        int contentSize = contentTypeList.size();
        for (int i = 0; i < contentSize; i++) {
            FilterContentType item = contentTypeList.get(i);
            contentNameList.add(item.getLabel());
            contentMap.put(item.getLabel(), item.getKey());
            idxMap.put(item.getLabel(), i);
        }
        return contentNameList;
    }

    /**
     * Same walk over the courses, keyed by course name and mapping to the course code and its
     * index.
     */
    public List<String> getCourseNameList(HashMap<String, String> courseMap,
                                          HashMap<String, Integer> idxMap) {
        List<String> courseNameList = new ArrayList<>();
        int courseSize = courseTypeList.size();
        for (int j = 0; j < courseSize; j++) {
            FilterCourseType item = courseTypeList.get(j);
            courseNameList.add(item.getName());
            courseMap.put(item.getName(), item.getCode());
            idxMap.put(item.getName(), j);
        }
        return courseNameList;
    }
}
