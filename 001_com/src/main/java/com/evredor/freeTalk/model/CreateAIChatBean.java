/*
 * Holds the reply to creating a chat session: the new session id, a coin count and the list of
 * chat records as AIChatBean entries.
 */
package com.evredor.freeTalk.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class CreateAIChatBean extends GeneralEntity<CreateAIChatBean> {

    private String sessionId;
    private int showCoinNum;
    /**
     * No initializer, so it is null until set and callers must handle a missing list.
     */
    private List<AIChatBean> recordList;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getShowCoinNum() {
        return showCoinNum;
    }

    public void setShowCoinNum(int showCoinNum) {
        this.showCoinNum = showCoinNum;
    }

    public List<AIChatBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<AIChatBean> recordList) {
        this.recordList = recordList;
    }
}
