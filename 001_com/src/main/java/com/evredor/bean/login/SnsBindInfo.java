package com.evredor.bean.login;

import com.google.gson.annotations.SerializedName;

/** A third-party account bound to the user, as in UserInfo's sns_info: {"code","name","sns_type","created_time"} */
public class SnsBindInfo {
    /** Text, not a number: "wb", "wx", "qq", "cellphone" ... (LoginEngine switches on these strings) */
    @SerializedName("sns_type")
    private String type;
    @SerializedName("name")
    private String nick;

    public String getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }
}
