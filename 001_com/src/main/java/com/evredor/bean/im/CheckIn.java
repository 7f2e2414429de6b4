/*
 * Three-field holder for sign, continuous_sign and success, with plain accessors and no checks on
 * the values set.
 */
package com.evredor.bean.im;

public class CheckIn {

    /**
     * sign : 1
     * continuous_sign : 1
     * success : true
     */

    private int sign = 0;
    /**
     * All three fields start at 0 or false, so a new instance reports no sign and no success until
     * its setters are called.
     */
    private int continuous_sign = 0;
    private boolean success = false;

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getContinuous_sign() {
        return continuous_sign;
    }

    public void setContinuous_sign(int continuous_sign) {
        this.continuous_sign = continuous_sign;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
