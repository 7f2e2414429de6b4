/*
 * Serializable holder for the lead-in entries of an exam: one PartPreBean for each of parts 1 to 3
 * and one for the closing thanks. ExamStartBean carries it as its partPre field.
 */
package com.evredor.ielts.model;

import java.io.Serializable;

public class ExamPreBean implements Serializable {


    /**
     * Each field starts as null and stays null until it is set, so every getter may return null.
     */
    private PartPreBean part1Pre;
    private PartPreBean part2Pre;
    private PartPreBean part3Pre;
    private PartPreBean thanks;

    public PartPreBean getPart1Pre() {
        return part1Pre;
    }

    public void setPart1Pre(PartPreBean part1Pre) {
        this.part1Pre = part1Pre;
    }

    public PartPreBean getPart2Pre() {
        return part2Pre;
    }

    public void setPart2Pre(PartPreBean part2Pre) {
        this.part2Pre = part2Pre;
    }

    public PartPreBean getPart3Pre() {
        return part3Pre;
    }

    public void setPart3Pre(PartPreBean part3Pre) {
        this.part3Pre = part3Pre;
    }

    public PartPreBean getThanks() {
        return thanks;
    }

    public void setThanks(PartPreBean thanks) {
        this.thanks = thanks;
    }
}
