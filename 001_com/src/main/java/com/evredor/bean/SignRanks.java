/*
 * One page of sign-in rankings, with an overall rank_num and a list of RanksBean rows holding user
 * id, photo, nickname, rank and sign count.
 */
package com.evredor.bean;

import java.util.List;

public class SignRanks {
    private int page;
    private int rank_num;
    private List<SignRanks.RanksBean> ranks;

    public int getPage() {
        return page;
    }

    public int getRank_num() {
        return rank_num;
    }

    public List<SignRanks.RanksBean> getRanks() {
        return ranks;
    }

    public static class RanksBean {
        private String user_id;
        /**
         * rank_num is a String in each row but an int in the outer class, so comparing the two
         * needs parsing first.
         */
        private String rank_num;
        private String photo;
        private String nickname;
        private int sign_count;

        public String getUser_id() {
            return user_id;
        }

        public String getRank_num() {
            return rank_num;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSign_count() {
            return sign_count;
        }
    }
}
