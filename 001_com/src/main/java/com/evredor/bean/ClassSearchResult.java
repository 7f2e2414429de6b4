/*
 * Holds the JoinedClasses entries returned by a class search, starting as an empty list.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.User.JoinedClasses;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级搜索结果
 */
public class ClassSearchResult {

     private List<JoinedClasses> result = new ArrayList<>();

    public List<JoinedClasses> getResult() {
        return result;
    }

    public void setResult(List<JoinedClasses> result) {
        this.result = result;
    }

}
