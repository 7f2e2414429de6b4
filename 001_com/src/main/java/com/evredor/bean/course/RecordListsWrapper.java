/*
 * Success flag plus a list of RecordsBean; the list is null, not empty, when never assigned.
 */
package com.evredor.bean.course;

import java.util.List;

public class RecordListsWrapper {
    private boolean success;
    private List<RecordsBean> records;

    public boolean isSuccess() {
        return success;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }
}
