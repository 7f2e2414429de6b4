/*
 * Wraps a list of found people and a success flag. The list starts empty and the flag true, so an
 * unfilled object reads as a successful search with no hits.
 */
package com.evredor.bean.im;

import java.util.ArrayList;
import java.util.List;

/**
 * [搜索 People]
 * 
 */

public class SearchPersonWrapper {
    private List<SearchPersonBean> users_info = new ArrayList<>();
    private boolean success = true;

    public List<SearchPersonBean> getUsers_info() {
        return users_info;
    }

    public void setUsers_info(List<SearchPersonBean> users_info) {
        this.users_info = users_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
