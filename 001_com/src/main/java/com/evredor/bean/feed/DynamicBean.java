/*
 * Success flag plus a DetailBean grouping a DynamicDetailBean, its list of RewardsBean entries and
 * a FeedComment commentInfo, all read-only here.
 */
package com.evredor.bean.feed;

import java.util.List;

public class DynamicBean {
    private DynamicBean.DetailBean detail;
    private boolean success;

    public DynamicBean.DetailBean getDetail() {
        return detail;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DetailBean {
        private DynamicDetailBean dynamic;
        /**
         * Null rather than empty when not supplied, so check it before iterating.
         */
        private List<RewardsBean> rewards;
        private FeedComment commentInfo;

        public DynamicDetailBean getDynamic() {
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
