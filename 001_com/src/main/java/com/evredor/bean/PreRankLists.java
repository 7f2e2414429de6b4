package com.evredor.bean;

import java.util.List;

/**
 * Pairs a success flag with a ListInfoBean holding a page size and a list of
 * PreRankInfo.RankInfoBean.RankListBean entries.
 */
public class PreRankLists {

    private boolean success;
    private ListInfoBean list_info;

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
         * Unlike the lists in other beans here, rank_list has no default and reads null until set,
         * so callers must check before iterating.
         */
        private List<PreRankInfo.RankInfoBean.RankListBean> rank_list;

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public List<PreRankInfo.RankInfoBean.RankListBean> getRank_list() {
            return rank_list;
        }

        public void setRank_list(List<PreRankInfo.RankInfoBean.RankListBean> rank_list) {
            this.rank_list = rank_list;
        }

    }
}
