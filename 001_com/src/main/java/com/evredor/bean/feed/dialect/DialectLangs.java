/*
 * Success flag plus a list of langs strings, null rather than empty when absent.
 */
package com.evredor.bean.feed.dialect;

import java.util.List;

public class DialectLangs {
    private List<String> langs;
    private boolean success;

    public List<String> getLangs() {
        return langs;
    }

    public boolean isSuccess() {
        return success;
    }
}
