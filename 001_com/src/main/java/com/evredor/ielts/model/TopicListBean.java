/*
 * Same shape as ReportListBean: topics may sit in list directly or in the list of the nested data
 * bean.
 */
package com.evredor.ielts.model;

import java.util.List;

public class TopicListBean {
    private boolean success;
    private TopicListBean data;
    private List<TopicItem> list;

    public boolean isSuccess() {
        return success;
    }

    public TopicListBean getData() {
        return data;
    }

    public List<TopicItem> getList() {
        return list;
    }
}
