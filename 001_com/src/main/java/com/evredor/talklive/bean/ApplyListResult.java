/*
 * Application list response that nests its own type: the outer object's data holds the inner
 * object, whose list holds the ApplyUser entries.
 */
package com.evredor.talklive.bean;

import java.util.List;

public class ApplyListResult {
    private boolean success;
    private ApplyListResult data;
    private List<ApplyUser> list;

    public boolean isSuccess() {
        return success;
    }

    public ApplyListResult getData() {
        return data;
    }

    public List<ApplyUser> getList() {
        return list;
    }
}
