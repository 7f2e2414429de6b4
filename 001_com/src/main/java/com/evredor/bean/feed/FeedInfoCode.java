/*
 * Holds one activity_code string, read-only and null when not supplied.
 */
package com.evredor.bean.feed;

public class FeedInfoCode {
    private String activity_code;

    public String getActivity_code() {
        return activity_code;
    }
}
