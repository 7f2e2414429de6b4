/*
 * Response model that lists the classes a user has joined (join_list) and the classes they own
 * (own_list), together with a success flag.
 */
package com.evredor.Rest.Model.User;

import java.util.ArrayList;

public class Classes {
    /**
     * Both lists start empty, so callers can iterate them without a null check unless a setter
     * stores null.
     */
    private ArrayList<JoinedClasses> join_list = new ArrayList<JoinedClasses>();
    private ArrayList<CreatedClasses> own_list = new ArrayList<CreatedClasses>();
    /**
     * Defaults to false until it is parsed or set.
     */
    private boolean success;

    public ArrayList<JoinedClasses> getJoin_list() {
        return join_list;
    }

    public void setJoin_list(ArrayList<JoinedClasses> join_list) {
        this.join_list = join_list;
    }

    public ArrayList<CreatedClasses> getOwn_list() {
        return own_list;
    }

    public void setOwn_list(ArrayList<CreatedClasses> own_list) {
        this.own_list = own_list;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
