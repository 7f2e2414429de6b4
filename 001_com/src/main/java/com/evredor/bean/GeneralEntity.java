/*
 * Generic response envelope: a payload of type T with a message, timestamp, success flag and code.
 * success and code are stored separately, so nothing here keeps them consistent.
 */
package com.evredor.bean;

public class GeneralEntity<T> {
    private String message;
    private T data;
    private long timestamp;
    private boolean success;
    private int code;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }
}
