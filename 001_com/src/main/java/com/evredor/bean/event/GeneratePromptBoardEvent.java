/*
 * Carries four strings, fromText, targetText, fistText and secondText, all fixed at construction;
 * fromText and targetText are exposed through getters.
 */
package com.evredor.bean.event;

public class GeneratePromptBoardEvent {
    private String fromText;
    private String targetText;
    private String fistText;
    private String secondText;

    /**
     * Arguments map to fields in the same order the fields are declared.
     */
    public GeneratePromptBoardEvent(String fromText, String targetText, String fistText, String secondText) {
        this.fromText = fromText;
        this.targetText = targetText;
        this.fistText = fistText;
        this.secondText = secondText;
    }

    public String getFromText() {
        return fromText;
    }

    public String getTargetText() {
        return targetText;
    }
}
