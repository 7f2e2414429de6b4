/*
 * Holds one history record as four int values. The getters and setters keep the snake_case field
 * names, and PlanHistoryWrapper gathers these records in its history list.
 */
package com.evredor.studyPlan.model;

/**
 * 历史数据
 */
public class PlanHistoryBean {

    private int finish_num;
    /**
     * A raw int: the class defines no named values for it and checks no range.
     */
    private int finish_state;
    private int should_finish_day;
    private int use_time;

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public int getFinish_state() {
        return finish_state;
    }

    public void setFinish_state(int finish_state) {
        this.finish_state = finish_state;
    }

    public int getShould_finish_day() {
        return should_finish_day;
    }

    public void setShould_finish_day(int should_finish_day) {
        this.should_finish_day = should_finish_day;
    }

    public int getUse_time() {
        return use_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }
}
