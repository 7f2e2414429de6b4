/*
 * Holds one evaluation result. getStatics() gives a StaticsBean with a photo, two level counts, a
 * rank rate, an overall rate, a RadarBean with one int per skill, and one list per skill whose
 * entries carry only an int rate. Nothing here computes or checks any value: objects and lists
 * read as null and numbers as zero until assigned. The getters return the stored lists themselves,
 * so a caller that changes a list changes this object.
 */
package com.evredor.bean;

import java.util.List;

public class EvaluationStatics {
    private StaticsBean statics;

    public StaticsBean getStatics() {
        return statics;
    }

    public static class StaticsBean {
        private String photo;
        /**
         * now_level_num and all_level_num are separate ints, and nothing here keeps the first at
         * or below the second.
         */
        private int now_level_num;
        /**
         * rank_rate is a double while rate is a float, so comparing the two widens the float to
         * double first.
         */
        private double rank_rate;
        private int all_level_num;
        private float rate;
        private RadarBean radar;
        private List<OralBean> oral;
        private List<HearingBean> hearing;
        private List<ReadBean> read;
        private List<GrammarBean> grammar;
        private List<VocabularyBean> vocabulary;

        public String getPhoto() {
            return photo;
        }

        public int getNow_level_num() {
            return now_level_num;
        }

        public double getRank_rate() {
            return rank_rate;
        }

        public int getAll_level_num() {
            return all_level_num;
        }

        public float getRate() {
            return rate;
        }

        public RadarBean getRadar() {
            return radar;
        }

        public List<OralBean> getOral() {
            return oral;
        }

        public List<HearingBean> getHearing() {
            return hearing;
        }

        public List<ReadBean> getRead() {
            return read;
        }

        public List<GrammarBean> getGrammar() {
            return grammar;
        }

        public List<VocabularyBean> getVocabulary() {
            return vocabulary;
        }

        /**
         * The five per-skill entry classes have the same shape but are distinct types, so a
         * List<GrammarBean> cannot hold a HearingBean and no shared type covers them.
         */
        public static class GrammarBean {
            private int rate;

            public int getRate() {
                return rate;
            }
        }

        public static class HearingBean {
            private int rate;

            public int getRate() {
                return rate;
            }
        }

        public static class OralBean {
            private int rate;

            public int getRate() {
                return rate;
            }
        }

        /**
         * Holds one int for each of the five skills that also have their own lists in StaticsBean;
         * nothing ties these numbers to the rates in those lists.
         */
        public static class RadarBean {
            private int oral;
            private int vocabulary;
            private int hearing;
            private int grammar;
            private int read;

            public int getOral() {
                return oral;
            }

            public int getVocabulary() {
                return vocabulary;
            }

            public int getHearing() {
                return hearing;
            }

            public int getGrammar() {
                return grammar;
            }

            public int getRead() {
                return read;
            }
        }

        public static class ReadBean {
            private int rate;

            public int getRate() {
                return rate;
            }
        }

        public static class VocabularyBean {
            private int rate;

            public int getRate() {
                return rate;
            }
        }
    }
}
