/*
 * One entry in a practice list, tagged with a type code. It carries a lead-in, a question or an
 * answer bean, and each is null until it is set.
 */
package com.evredor.ielts.model;

public class PracticeItem {

    /**
     * The three type codes are distinct ints. The type field defaults to 0, which matches none of
     * them until setType is called.
     */
    public static final int PREFACE = 0x1010;
    public static final int LEFT = 0x1011;
    public static final int RIGHT = 0x1110;

    private int type;
    private PartPreBean preBean;
    private PartQuestionBean questionBean;
    private PartAnswerBean answerBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PartPreBean getPreBean() {
        return preBean;
    }

    public void setPreBean(PartPreBean preBean) {
        this.preBean = preBean;
    }

    public PartQuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(PartQuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public PartAnswerBean getAnswerBean() {
        return answerBean;
    }

    public void setAnswerBean(PartAnswerBean answerBean) {
        this.answerBean = answerBean;
    }
}
