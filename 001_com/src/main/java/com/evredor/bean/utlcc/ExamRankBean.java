/*
 * Read-only ranking result nested in three levels: the outer bean holds one RankInfoBean, which
 * carries its own rank number, score, race time, photo and flag, a page size, a left_chance count
 * and a list of RankListBean rows. Each row repeats rank, score and race time for one user, with
 * photo, real name and user id.
 */
package com.evredor.bean.utlcc;

import java.util.List;

public class ExamRankBean {
    private ExamRankBean.RankInfoBean rank_info;

    public ExamRankBean.RankInfoBean getRank_info() {
        return rank_info;
    }

    /**
     * Static nested, so it can be created without an enclosing ExamRankBean instance.
     */
    public static class RankInfoBean {
        private int page_size;
        private String photo;
        private String flag;
        private int rank_num;
        private int score;
        private int race_time;
        /**
         * Rows keep whatever order they arrive in; nothing here sorts them by rank_num or score.
         */
        private List<RankListBean> rank_list;
        private int left_chance;

        public int getPage_size() {
            return page_size;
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

        public int getLeft_chance() {
            return left_chance;
        }

        /**
         * One ranked row of rank number, photo, real name, score, race time and user id, nested
         * statically inside RankInfoBean.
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
