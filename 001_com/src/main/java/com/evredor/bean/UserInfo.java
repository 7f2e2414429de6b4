/*
 * Groups a user record with the classes that user created and joined.
 */
package com.evredor.bean;

import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.Rest.Model.User.JoinedClasses;

import java.util.ArrayList;

public class UserInfo {

    /**
     * Null until setUser runs.
     */
    private User user;

    /**
     * Both lists start empty, but their setters replace the reference outright, so a getter
     * returns whatever list was last set, including null.
     */
    private ArrayList<CreatedClasses> createdClasses = new ArrayList<>();

    private ArrayList<JoinedClasses> joinedClasses = new ArrayList<>();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

}
