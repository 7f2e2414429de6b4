/*
 * One page of partner search results: a UserPartner list, the page number and a success flag.
 */
package com.evredor.bean;

import java.util.List;

public class SearchPartner {
    private List<UserPartner> users;
    private int page;
    private boolean success;

    public List<UserPartner> getUsers() {
        return users;
    }

    public int getPage() {
        return page;
    }

    public boolean isSuccess() {
        return success;
    }
}
