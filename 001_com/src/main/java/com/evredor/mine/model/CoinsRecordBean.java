package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model for a paged coin record list; the records arrive under the JSON key "records"
 * and the page info under "page".
 */
public class CoinsRecordBean extends GeneralEntity<CoinsRecordBean> {
    private List<CoinsRecordItem> records = new ArrayList<>();
    private PageLimitBean page;

    public List<CoinsRecordItem> getRecords() {
        return records;
    }

    public void setRecords(List<CoinsRecordItem> records) {
        this.records = records;
    }

    public PageLimitBean getPage() {
        return page;
    }

    public void setPage(PageLimitBean page) {
        this.page = page;
    }
}
