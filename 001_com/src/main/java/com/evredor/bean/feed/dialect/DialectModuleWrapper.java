/*
 * Success flag plus a list of DialectModule entries, null rather than empty when absent.
 */
package com.evredor.bean.feed.dialect;

import java.util.List;

public class DialectModuleWrapper {
    private List<DialectModule> modules;
    private boolean success;

    public List<DialectModule> getModules() {
        return modules;
    }

    public boolean isSuccess() {
        return success;
    }
}
