/*
 * Carries a success flag and a ListInfoBean that holds a page_size and a list of ranking rows. The
 * row type is the nested RankListBean of ExamRankBean.RankInfoBean, so changes to that class
 * change what this list holds.
 */
package com.evredor.bean.utlcc;

import java.util.List;

public class ExamRankLists {

    /**
     * Null until setList_info is called.
     */
    private ListInfoBean list_info;
    private boolean success;

    public ListInfoBean getList_info() {
        return list_info;
    }

    public void setList_info(ListInfoBean list_info) {
        this.list_info = list_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ListInfoBean {

        private int page_size;
        /**
         * Null until set, and nothing ties the list's length to page_size.
         */
        private List<ExamRankBean.RankInfoBean.RankListBean> rank_list;

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public List<ExamRankBean.RankInfoBean.RankListBean> getRank_list() {
            return rank_list;
        }

        public void setRank_list(List<ExamRankBean.RankInfoBean.RankListBean> rank_list) {
            this.rank_list = rank_list;
        }

    }
}
