// Stand-in for Alibaba OpenIM's YWAccountType.
package com.alibaba.mobileim;

public enum YWAccountType {
    wangxin(0), taobao(1), open(2), qianniu(3);
    private final int value;

    YWAccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static YWAccountType valueOf(int value) {
        for (YWAccountType t : values()) {
            if (t.value == value) return t;
        }
        return open;
    }
}
