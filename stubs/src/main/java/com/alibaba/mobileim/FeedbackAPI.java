// Stand-in for Alibaba's feedback API: the feedback account and the settings of its contact view.
package com.alibaba.mobileim;

public class FeedbackAPI {
    public static String sCustomContact;
    public static boolean sHideContactView;
    private static String feedbackAppkey;

    public static String getFeedbackAppkey() {
        return feedbackAppkey;
    }

    public static void init(String appKey) {
        feedbackAppkey = appKey;
    }
}
