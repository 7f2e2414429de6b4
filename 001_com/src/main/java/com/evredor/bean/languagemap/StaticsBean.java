/*
 * Holds five int counters for chat rooms, corpus items, languages, partners and radio, each with a
 * getter and setter and no other logic. It implements Serializable, and every counter is 0 until
 * set.
 */
package com.evredor.bean.languagemap;

import java.io.Serializable;

/**
 * 带伙伴统计实体类
 * 
 */

public class StaticsBean implements Serializable {

    /**
     * chatroomNum : 1000
     * corpusNum : 2000
     * langNum : 3000
     * partnerNum : 4000
     * radioNum : 5000
     */

    private int chatroomNum;
    /**
     * Each counter is an int, so a count above Integer.MAX_VALUE cannot be stored in these fields.
     */
    private int corpusNum;
    private int langNum;
    private int partnerNum;
    private int radioNum;

    public int getChatroomNum() {
        return chatroomNum;
    }

    public void setChatroomNum(int chatroomNum) {
        this.chatroomNum = chatroomNum;
    }

    public int getCorpusNum() {
        return corpusNum;
    }

    public void setCorpusNum(int corpusNum) {
        this.corpusNum = corpusNum;
    }

    public int getLangNum() {
        return langNum;
    }

    public void setLangNum(int langNum) {
        this.langNum = langNum;
    }

    public int getPartnerNum() {
        return partnerNum;
    }

    public void setPartnerNum(int partnerNum) {
        this.partnerNum = partnerNum;
    }

    public int getRadioNum() {
        return radioNum;
    }

    public void setRadioNum(int radioNum) {
        this.radioNum = radioNum;
    }
}
