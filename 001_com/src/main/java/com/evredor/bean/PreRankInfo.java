/*
 * Ranking data is reached through getRank_info(). It gives a RankInfoBean with one set of rank
 * number, score, race time, photo and flag, plus a page size, a has_wrong_info flag and a
 * rank_list of RankListBean rows. Nothing here sorts rank_list or checks its length against
 * page_size.
 */
package com.evredor.bean;

import java.util.List;

public class PreRankInfo {
    private PreRankInfo.RankInfoBean rank_info;

    public PreRankInfo.RankInfoBean getRank_info() {
        return rank_info;
    }

    public static class RankInfoBean {
        private int page_size;
        /**
         * has_wrong_info is an int flag, so callers compare it as a number.
         */
        private int has_wrong_info;
        private String photo;
        private String flag;
        private int rank_num;
        private int score;
        /**
         * race_time is an int with no unit given here; each RankListBean row keeps its own
         * race_time in the same int form.
         */
        private int race_time;
        private List<RankListBean> rank_list;

        public int getPage_size() {
            return page_size;
        }

        public int getHas_wrong_info() {
            return has_wrong_info;
        }

        public String getPhoto() {
            return photo;
        }

        public String getFlag() {
            return flag;
        }

        public int getRank_num() {
            return rank_num;
        }

        public int getScore() {
            return score;
        }

        public int getRace_time() {
            return race_time;
        }

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        /**
         * One row in rank_list, with rank position, score and race time as ints plus photo, real
         * name and user_id. Rows stay in the order they were given, and rank_num is a stored
         * value, not an index into the list.
         */
        public static class RankListBean {
            private int rank_num;
            private String photo;
            private String real_name;
            private int score;
            private int race_time;
            private String user_id;

            public int getRank_num() {
                return rank_num;
            }

            public String getPhoto() {
                return photo;
            }

            public String getReal_name() {
                return real_name;
            }

            public int getScore() {
                return score;
            }

            public int getRace_time() {
                return race_time;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
