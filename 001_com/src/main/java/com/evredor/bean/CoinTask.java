package com.evredor.bean;

public class CoinTask {
    /**
     * tasks and success are independent; tasks can be null even when success is true.
     */
    private TasksBean tasks;
    private boolean success;

    public TasksBean getTasks() {
        return tasks;
    }

    public boolean isSuccess() {
        return success;
    }
}
