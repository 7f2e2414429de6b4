/*
 * Wraps a friends list of PraiseUsers and returns the stored list itself.
 */
package com.evredor.bean;

import java.util.List;

public class PraiseUsersBean {
    private List<PraiseUsers> friends;

    public List<PraiseUsers> getFriends() {
        return friends;
    }
}
