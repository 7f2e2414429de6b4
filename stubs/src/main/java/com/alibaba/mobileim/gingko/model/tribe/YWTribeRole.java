// Stand-in for Alibaba OpenIM's YWTribeRole: a member's role in a tribe, with its numeric code.
package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeRole {
    TRIBE_HOST(1), TRIBE_MANAGER(2), TRIBE_MEMBER(4);
    public final int type;

    YWTribeRole(int type) {
        this.type = type;
    }

    public static YWTribeRole valueOf(int type) {
        for (YWTribeRole r : values()) {
            if (r.type == type) return r;
        }
        return TRIBE_MEMBER;
    }
}
