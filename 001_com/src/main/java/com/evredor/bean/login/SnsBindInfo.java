/*
 * Read-only pair of a binding type string and its nickname.
 */
package com.evredor.bean.login;

public class SnsBindInfo {
    private String type;
    private String nick;

    public String getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }
}
