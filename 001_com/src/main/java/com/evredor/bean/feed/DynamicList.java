/*
 * Page number plus a list of Dynamic items; setDynamics replaces the whole list reference rather
 * than its contents.
 */
package com.evredor.bean.feed;

import java.util.List;

public class DynamicList {
    private List<Dynamic> dynamics;
    private int page;

    public List<Dynamic> getDynamics() {
        return dynamics;
    }

    public void setDynamics(List<Dynamic> dynamics) {
        this.dynamics = dynamics;
    }

    public int getPage() {
        return page;
    }
}
