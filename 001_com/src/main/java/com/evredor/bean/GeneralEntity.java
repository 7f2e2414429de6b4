package com.evredor.bean;

public class GeneralEntity<T> {
    private T data;
    private String message;
    private boolean success;
    private int code;
    private long timestamp;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
