/*
 * Holds sign-in data as nested plain holders: a success flag at the top, and an InfosBean with
 * counts, a rank, a rate, an optional ShareInfoBean and a list of per-day SignInfoBean entries.
 * Field names and types follow the keys of the samples in the header comments, and each member is
 * read and written through a getter and setter pair. No method computes or checks anything, so any
 * agreement between the counts and the list depends on whoever fills them in.
 */
package com.evredor.bean.signin;

import java.util.List;

public class SignInfo {

    /**
     * infos : {"current_date":1474128000000,"sign_info":[{"signed":1,"sign_date":1473868800000,"sign_again":0,"prize_type":0,"should_sign":1,"coins":5,"has_prized":1},{"signed":0,"sign_date":1473955200000,"sign_again":0,"prize_type":0,"should_sign":1,"coins":5,"has_prized":1},{"signed":1,"sign_date":1474041600000,"sign_again":0,"prize_type":0,"should_sign":1,"coins":5,"has_prized":0},{"signed":0,"sign_date":1474128000000,"sign_again":0,"prize_type":0,"should_sign":0,"coins":5,"has_prized":0}],"sign_count":2,"sign_again_limit":2,"should_sign_again_count":0,"sign_again_count":0,"rank_num":8,"defeat_rate":72.61}
     * success : true
     */

    private InfosBean infos;
    private boolean success;

    /**
     * Returns null until setInfos runs, because infos has no initializer.
     */
    public InfosBean getInfos() {
        return infos;
    }

    public void setInfos(InfosBean infos) {
        this.infos = infos;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Absent from the header sample; both strings start empty rather than null, so the getters
     * return null only after a setter has been given null.
     */
    public static class ShareInfoBean {

        private String img_url = "";
        private String info = "";

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * The scalar fields start at 0 while share_info and sign_info start null, so a fresh instance
     * has counts but no list and no share data.
     */
    public static class InfosBean {
        /**
         * current_date : 1474128000000
         * sign_info : [{"signed":1,"sign_date":1473868800000,"sign_again":0,"prize_type":0,"should_sign":1,"coins":5,"has_prized":1},{"signed":0,"sign_date":1473955200000,"sign_again":0,"prize_type":0,"should_sign":1,"coins":5,"has_prized":1},{"signed":1,"sign_date":1474041600000,"sign_again":0,"prize_type":0,"should_sign":1,"coins":5,"has_prized":0},{"signed":0,"sign_date":1474128000000,"sign_again":0,"prize_type":0,"should_sign":0,"coins":5,"has_prized":0}]
         * sign_count : 2
         * sign_again_limit : 2
         * should_sign_again_count : 0
         * sign_again_count : 0
         * rank_num : 8
         * defeat_rate : 72.61
         */

        private long current_date = 0;
        /**
         * Nothing here derives sign_count from sign_info: in the header sample two of the four
         * entries have signed 1 and sign_count is 2, but each value is set on its own and the two
         * can disagree.
         */
        private int sign_count = 0;
        /**
         * No method compares sign_again_count or should_sign_again_count with sign_again_limit;
         * all three are stored as given.
         */
        private int sign_again_limit = 0;
        private int should_sign_again_count = 0;
        private int sign_again_count = 0;
        private int rank_num = 0;
        /**
         * A float, so a sample value such as 72.61 is kept only to float precision.
         */
        private float defeat_rate = 0.0f;
        /**
         * share_info has no key in the header sample and stays null until setShare_info is called.
         */
        private ShareInfoBean share_info;
        /**
         * Null until set; a list passed to the setter is kept as given, so the getter hands back
         * that same object.
         */
        private List<SignInfoBean> sign_info;

        /**
         * current_date is a long because sample values such as 1474128000000 exceed the int
         * maximum of 2147483647.
         */
        public long getCurrent_date() {
            return current_date;
        }

        public void setCurrent_date(long current_date) {
            this.current_date = current_date;
        }

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public int getSign_again_limit() {
            return sign_again_limit;
        }

        public void setSign_again_limit(int sign_again_limit) {
            this.sign_again_limit = sign_again_limit;
        }

        public int getShould_sign_again_count() {
            return should_sign_again_count;
        }

        public void setShould_sign_again_count(int should_sign_again_count) {
            this.should_sign_again_count = should_sign_again_count;
        }

        public int getSign_again_count() {
            return sign_again_count;
        }

        public void setSign_again_count(int sign_again_count) {
            this.sign_again_count = sign_again_count;
        }

        public int getRank_num() {
            return rank_num;
        }

        public void setRank_num(int rank_num) {
            this.rank_num = rank_num;
        }

        public float getDefeat_rate() {
            return defeat_rate;
        }

        public void setDefeat_rate(float defeat_rate) {
            this.defeat_rate = defeat_rate;
        }

        /**
         * Returns the stored list reference, or null if setSign_info was never called, so code
         * that iterates it must check for null first.
         */
        public List<SignInfoBean> getSign_info() {
            return sign_info;
        }

        public void setSign_info(List<SignInfoBean> sign_info) {
            this.sign_info = sign_info;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        /**
         * One entry of the per-day list; signed, sign_again, should_sign and has_prized are ints
         * rather than booleans, and the header sample holds only 0 or 1 in them.
         */
        public static class SignInfoBean {
            /**
             * signed : 1
             * sign_date : 1473868800000
             * sign_again : 0
             * prize_type : 0
             * should_sign : 1
             * coins : 5
             * has_prized : 1
             */

            private int signed = 0;
            /**
             * A long for the same reason as current_date: sample values such as 1473868800000 do
             * not fit in an int.
             */
            private long sign_date = 0L;
            private int sign_again = 0;
            private int prize_type = 0;
            private int should_sign = 0;
            /**
             * coins is 5 in every sample entry but defaults to 0 here, so an unset entry reports
             * no coins.
             */
            private int coins = 0;
            private int has_prized = 0;

            public int getSigned() {
                return signed;
            }

            public void setSigned(int signed) {
                this.signed = signed;
            }

            public long getSign_date() {
                return sign_date;
            }

            public void setSign_date(long sign_date) {
                this.sign_date = sign_date;
            }

            public int getSign_again() {
                return sign_again;
            }

            public void setSign_again(int sign_again) {
                this.sign_again = sign_again;
            }

            public int getPrize_type() {
                return prize_type;
            }

            public void setPrize_type(int prize_type) {
                this.prize_type = prize_type;
            }

            public int getShould_sign() {
                return should_sign;
            }

            public void setShould_sign(int should_sign) {
                this.should_sign = should_sign;
            }

            public int getCoins() {
                return coins;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public int getHas_prized() {
                return has_prized;
            }

            public void setHas_prized(int has_prized) {
                this.has_prized = has_prized;
            }
        }
    }
}
