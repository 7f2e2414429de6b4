/*
 * Response reduced to its success flag; nothing else is kept.
 */
package com.evredor.talklive.bean;

public class MemberEntity {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
