/*
 * Response envelope with a success flag and a list of DailyReadingInfo entries.
 */
package com.evredor.sign.model;

import java.util.List;

public class DailyReadingWrapper {
    private boolean success;
    private List<DailyReadingInfo> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DailyReadingInfo> getData() {
        return data;
    }
}
