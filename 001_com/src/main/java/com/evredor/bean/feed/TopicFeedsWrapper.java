/*
 * Page number plus a list of Dynamic items, null rather than empty when absent.
 */
package com.evredor.bean.feed;

import java.util.List;

public class TopicFeedsWrapper {
    private List<Dynamic> dynamics;
    private int page;

    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    public int getPage() {
        return page;
    }
}
