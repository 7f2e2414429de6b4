/*
 * Request body with a token and an int userId, fixed in the constructor and with no getters.
 */
package com.evredor.contest.model;

public class InviteFriendRequestBody {
    private String token;
    private int userId;

    public InviteFriendRequestBody(String token, int userId) {
        this.token = token;
        this.userId = userId;
    }
}
