// Stand-in for Alibaba OpenIM's YWTribeType: a chatting tribe or a (closed) group, with its numeric code.
package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeType {
    CHATTING_TRIBE(1), CHATTING_GROUP(2);
    public final int type;

    YWTribeType(int type) {
        this.type = type;
    }
}
