/*
 * Same shape as DynamicBean except that the dynamic field is a CourseDetailBean: a success flag
 * plus a DetailBean holding that bean, a RewardsBean list and a FeedComment, all read-only here.
 */
package com.evredor.bean.feed;

import java.util.List;

public class FeedCourseDetailBean {
    private FeedCourseDetailBean.DetailBean detail;
    private boolean success;

    public FeedCourseDetailBean.DetailBean getDetail() {
        return detail;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DetailBean {
        private CourseDetailBean dynamic;
        private List<RewardsBean> rewards;
        private FeedComment commentInfo;

        public CourseDetailBean getDynamic() {
            return dynamic;
        }

        public List<RewardsBean> getRewards() {
            return rewards;
        }

        public FeedComment getCommentInfo() {
            return commentInfo;
        }
    }
}
