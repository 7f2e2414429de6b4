/*
 * Request body carrying a member's id, a token and a role string, fixed at construction and with
 * no accessors.
 */
package com.evredor.contest.model;

public class MemberRoleRequestBody {
    private int id;
    private String token;
    private String memberRole;

    public MemberRoleRequestBody(int id, String token, String memberRole) {
        this.id = id;
        this.token = token;
        this.memberRole = memberRole;
    }
}
