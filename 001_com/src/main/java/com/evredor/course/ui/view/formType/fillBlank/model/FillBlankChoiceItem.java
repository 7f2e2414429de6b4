/*
 * Holds the state of one item in a fill-blank form. An item is either a choice, built from a
 * sequence and option text, or a blank, built with a view type and a width as well. The shown,
 * submitted, right and selected flags start false and are set by callers, and choiceSequence links
 * a blank to the choice placed in it. The class only stores values and checks nothing, so a stale
 * choiceSequence stays until a caller sets it back to -1.
 */
package com.evredor.course.ui.view.formType.fillBlank.model;

public class FillBlankChoiceItem {
    /** Sequence of the choice placed in this blank; -1 while empty. */
    private int choiceSequence = -1;
    private int sequence;
    private String option;
    private int type;
    private int width;
    private boolean show;
    private boolean submitted;
    private boolean right;
    private boolean selected;

    /**
     * Choice constructor; type and width are left at 0.
     */
    public FillBlankChoiceItem(int sequence, String option) {
        this.sequence = sequence;
        this.option = option;
    }

    /** A blank to fill: its view type and the width it takes (that of the widest choice). */
    public FillBlankChoiceItem(int sequence, int type, int width, String option) {
        this.sequence = sequence;
        this.type = type;
        this.width = width;
        this.option = option;
    }

    public int getChoiceSequence() {
        return choiceSequence;
    }

    public int getSequence() {
        return sequence;
    }

    public String getOption() {
        return option;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isRight() {
        return right;
    }

    /**
     * The option can be replaced, unlike sequence, type and width, which are fixed at
     * construction.
     */
    public void setOption(String option) {
        this.option = option;
    }

    public void setChoiceSequence(int choiceSequence) {
        this.choiceSequence = choiceSequence;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
