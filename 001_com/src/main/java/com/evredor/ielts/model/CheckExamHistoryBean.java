/*
 * Response entity that carries a single history flag.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class CheckExamHistoryBean extends GeneralEntity<CheckExamHistoryBean> {

    private int historyFlag;

    public int getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(int historyFlag) {
        this.historyFlag = historyFlag;
    }

    public boolean hasHistory() {
        // Only the value 1 counts as having history; 0 or any other value yields false.
        return historyFlag == 1;
    }
}
