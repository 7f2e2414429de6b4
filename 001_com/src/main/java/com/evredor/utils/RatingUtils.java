/*
 * Turns scores into integer levels through fixed bands, and each method has its own thresholds and
 * range.
 */
package com.evredor.utils;

public class RatingUtils {

    /**
     * The bands are: 40 or less gives 1, 41–65 gives 2, 66–80 gives 3, 81–95 gives 4 and above 95
     * gives 5. Negative scores give 1.
     */
    public static int getRating(int score){
        int rating = 0;

        if (score <= 40){
            rating = 1;
        }else if (score <= 65){
            rating = 2;
        }else if (score <= 80){
            rating = 3;
        }else if (score <= 95){
            rating = 4;
        }else{
            rating = 5;
        }

        return rating;
    }

    /**
     * The older form, for a right rate between 0 and 1: rated as the score in percent.
     */
    public static int getRating(float rate){
        // For example, 0.826 rounds to 83, which gives 4.
        return getRating(Math.round(rate * 100));
    }

    /**
     * The result is never below 3: under 60 gives 3, 60–70 gives 4 and above 70 gives 5.
     */
    public static int getPSTRating(int score){
        int rating = 0;

        if (score < 60){
            rating = 3;
        }else if (score <= 70){
            rating = 4;
        }else {
            rating = 5;
        }
        return rating;
    }

    /**
     * The bounds mix <= and <. So 30 gives 1, 30.5 gives 2, 60 gives 3, both 80 and 90 give 4, and
     * anything above 90 gives 5.
     */
    public static int getKidReportRating(float progress){
        int rating = 0;

        if (progress <= 30 ){
            rating = 1;
        }else if (progress < 60){
            rating = 2;
        }else if (progress < 80){
            rating = 3;
        }else if (progress <= 90){
            rating = 4;
        }else {
            rating = 5;
        }
        return rating;
    }
    /**
     * 测试评级说明
     * @param score
     * @return
     */
    public static int getStudyEvaluate(int score){
        if (score < 30){
            return 0;
        }else if (score < 50){
            return 1;
        }else if (score < 70){
            return 2;
        }else if (score < 90){
            return 3;
        }else if (score < 100){
            return 4;
        }else {
            return 5;
        }
    }

    /**
     * 口语考试评级
     */
    public static int getExamRating(double score){
        if (score <= 0.1){
            return 0;
        }else if (score < 0.2){
            return 1;
        }else if (score < 0.4){
            return 2;
        }else if (score < 0.6){
            return 3;
        }else if (score < 0.8){
            return 4;
        }else {
            return 5;
        }
    }
}
