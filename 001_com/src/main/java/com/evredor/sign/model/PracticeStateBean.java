/*
 * Practice state response that nests its own type: the outer object's data holds the inner object,
 * which carries the state, content and timestamp.
 */
package com.evredor.sign.model;

public class PracticeStateBean {
    private String timestamp;
    private PracticeStateBean data;
    private boolean state;
    private String content;

    public String getTimestamp() {
        return timestamp;
    }

    public PracticeStateBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getContent() {
        return content;
    }
}
