/*
 * Pairs an int type with one TeamMember; they stay 0 and null until their setters run.
 */
package com.evredor.contest.model;

public class TeamMemberItem {
    private int type;
    private TeamMember member;

    public void setType(int type) {
        this.type = type;
    }

    public void setMember(TeamMember member) {
        this.member = member;
    }

    public TeamMember getMember() {
        return member;
    }

    public int getType() {
        return type;
    }
}
