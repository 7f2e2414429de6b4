/*
 * Maps each team member kind to the int code that getType returns.
 */
package com.evredor.contest.model;

public enum TeamMemberType {
    /**
     * 队员类型：1：学生、2：老师，3：无
     */
    STUDENT(1),
    TEACHER(2),
    NOBODY(3);

    private int type;

    TeamMemberType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
