/*
 * Holds a single photo string, exposed through a getter with no setter.
 */
package com.evredor.bean;

public class UpdateUserInfoResult {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
