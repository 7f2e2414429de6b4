/*
 * Wraps the list of DutyInfo days in a duty plan.
 */
package com.evredor.member.model;

import java.util.List;

public class DutyPlanData {
    private List<DutyInfo> dutyInfoList;

    public List<DutyInfo> getDutyInfoList() {
        return dutyInfoList;
    }
}
