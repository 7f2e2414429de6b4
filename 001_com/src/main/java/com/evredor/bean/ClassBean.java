/*
 * Groups a name and a type with the user's created and joined class lists, read and written
 * through plain accessors.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.Rest.Model.User.JoinedClasses;

import java.util.ArrayList;

public class ClassBean {

    private String name;

    /**
     * Both class lists have no initializer and stay null until their setters run, so readers must
     * check before iterating.
     */
    private ArrayList<CreatedClasses> createdClasses;

    private ArrayList<JoinedClasses> joinedClasses;

    /**
     * Defaults to 0 until setType runs.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CreatedClasses> getCreatedClasses() {
        return createdClasses;
    }

    public void setCreatedClasses(ArrayList<CreatedClasses> createdClasses) {
        this.createdClasses = createdClasses;
    }

    public ArrayList<JoinedClasses> getJoinedClasses() {
        return joinedClasses;
    }

    public void setJoinedClasses(ArrayList<JoinedClasses> joinedClasses) {
        this.joinedClasses = joinedClasses;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
