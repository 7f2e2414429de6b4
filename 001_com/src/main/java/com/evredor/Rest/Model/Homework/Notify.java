/*
 * Holds two homework notification counts from JSON. Both are kept as strings that default to
 * empty, so callers must parse them before doing arithmetic.
 */
package com.evredor.Rest.Model.Homework;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：作业提示
 */
public class Notify
{
    @SerializedName("own_count")
    private String own_count = "";

    @SerializedName("request_count")
    private String request_count = "";

    public String getOwn_count() {
        return own_count;
    }

    public void setOwn_count(String own_count) {
        this.own_count = own_count;
    }

    public String getRequest_count() {
        return request_count;
    }

    public void setRequest_count(String request_count) {
        this.request_count = request_count;
    }
}
