/*
 * Request body holding a deleted flag and a token, both fixed in the constructor.
 */
package com.evredor.contest.model;

public class QuitTeamRequestBody {
    private int deleted;
    private String token;

    public QuitTeamRequestBody(int deleted, String token) {
        this.deleted = deleted;
        this.token = token;
    }
}
