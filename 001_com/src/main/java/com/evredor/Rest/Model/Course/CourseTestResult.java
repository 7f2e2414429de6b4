/*
 * Pairs the current user's test result with a ranking list of TestResultRank entries. The ranking
 * starts as an empty ArrayList and stays non-null until setRanking replaces it. Java serialization
 * of this class needs both element types to be Serializable at runtime.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseTestResult implements Serializable {

    private UserTestResult current_user;
    private List<TestResultRank> ranking = new ArrayList<>();

    public UserTestResult getCurrent_user() {
        return current_user;
    }

    public void setCurrent_user(UserTestResult current_user) {
        this.current_user = current_user;
    }

    public List<TestResultRank> getRanking() {
        return ranking;
    }

    public void setRanking(List<TestResultRank> ranking) {
        this.ranking = ranking;
    }
}
