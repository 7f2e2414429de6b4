/*
 * Holds the list of feature switches; the list is null if nothing fills it.
 */
package com.evredor.profile.model;

import java.util.List;

public class SwitchesInfoBean {
    private List<SwitchItem> switches;

    public List<SwitchItem> getSwitches() {
        return switches;
    }
}
