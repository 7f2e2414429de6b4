package com.evredor.bean.im;

public class SayHelloBean {
    private Object from;
    private Object to;
    private Object fromNickName;
    private Object toNickName;
    private String type;

    public Object getFrom() {
        return from;
    }

    public Object getTo() {
        return to;
    }

    public Object getFromNickName() {
        return fromNickName;
    }

    public Object getToNickName() {
        return toNickName;
    }

    public String getType() {
        return type;
    }
}
