package com.evredor.exam.utils;

public class ExamConstants {

    /**
     * QUESTION has no integer counterpart, and the string order differs from the numeric order, so
     * the two sets can only be matched by name, not by position.
     */
    public static final String FILL_GAP = "fillGap";
    public static final String FILL_GAP_WITH_IMAGE = "fillGapWithImage";
    public static final String FOLLOW_READ = "followRead";
    public static final String LISTEN_ANSWER_QUESTION = "listenAnswerQuestion";
    public static final String LISTEN_FOR_IMAGE = "listenForImg";
    public static final String LISTEN_FOR_SENTENCE = "listenForSentence";
    public static final String MAKE_SENTENCE = "makeSentence";
    public static final String QUESTION = "question";

    /**
     * Codes run consecutively, one per content type.
     */
    public static final int CONTENT_TYPE_LISTEN_FOR_IMAGE = 0;
    public static final int CONTENT_TYPE_LISTEN_FOR_SENTENCE = 1;
    public static final int CONTENT_TYPE_LISTEN_ANSWER_QUESTION = 2;
    public static final int CONTENT_TYPE_FILL_GAP = 3;
    public static final int CONTENT_TYPE_FILL_GAP_WITH_IMAGE = 4;
    public static final int CONTENT_TYPE_MAKE_SENTENCE = 5;
    public static final int CONTENT_TYPE_FOLLOW_READ = 6;

}
