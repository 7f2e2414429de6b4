/*
 * Response envelope pairing a success flag with a SignStateBean payload that may be null.
 */
package com.evredor.course.model;

import com.evredor.bean.SignStateBean;

public class SignStateWrapper {
    private SignStateBean data;
    private boolean success;

    public SignStateBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
