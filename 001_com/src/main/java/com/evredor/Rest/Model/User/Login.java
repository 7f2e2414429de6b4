/*
 * Holds login data: a user id, a verify string, an IM account id and password, an snsBind int and
 * whether a phone number is bound. The no-arg constructor keeps the field defaults. The
 * four-argument constructor sets the ids and credentials but leaves snsBind at 1 and
 * has_phonenumber false.
 */
package com.evredor.Rest.Model.User;

public class Login {

    private String user_id = "";
    private String verify = "";
    /**
     * Defaults to 1, and neither constructor changes it.
     */
    private int snsBind = 1;
    private boolean has_phonenumber = false;        //是否已绑定手机号：true：已绑定，false：未绑定
    /**
     * Unlike user_id and verify, these two start as null, so their getters return null until they
     * are set.
     */
    private String im_user_id;
    private String im_password;

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public int getSnsBind() {
        return snsBind;
    }

    public void setSnsBind(int snsBind) {
        this.snsBind = snsBind;
    }

    public boolean isHas_phonenumber() {
        return has_phonenumber;
    }

    public void setHas_phonenumber(boolean has_phonenumber) {
        this.has_phonenumber = has_phonenumber;
    }

    public Login() {
    }

    public Login(String user_id, String verify, String im_user_id, String im_password) {
        this.user_id = user_id;
        this.verify = verify;
        this.im_user_id = im_user_id;
        this.im_password = im_password;
    }

}
