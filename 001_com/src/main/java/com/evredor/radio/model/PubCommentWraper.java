/*
 * Response envelope with a success flag and, under ret rather than data, the card comments bean.
 */
package com.evredor.radio.model;

import com.evredor.Rest.Model.Developer.CardCommentsBean;

public class PubCommentWraper {
    private CardCommentsBean ret;
    private boolean success;

    public CardCommentsBean getRet() {
        return ret;
    }

    public boolean isSuccess() {
        return success;
    }
}
