/*
 * Page number plus a list of Dynamic items under feedInfos, both read-only here.
 */
package com.evredor.bean.feed;

import java.util.List;

public class FeedsList {
    private List<Dynamic> feedInfos;
    private int page;

    public List<Dynamic> getFeedInfos() {
        return feedInfos;
    }

    public int getPage() {
        return page;
    }
}
