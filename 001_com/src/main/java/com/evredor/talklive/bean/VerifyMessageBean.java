/*
 * Holds the taboo flag returned when a chat-room message is checked. isMuted is true only for the
 * exact string "1", and false for null, empty or any other value.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.evredor.bean.GeneralEntity;

/**
 * 对发送到聊天室的消息体进行状态的定义
 */

public class VerifyMessageBean extends GeneralEntity<VerifyMessageBean> {

    private String taboo;

    public String getTaboo() {
        return taboo;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    //taboo为"1"表示该用户已经被禁言
    public boolean isMuted() {
        return !TextUtils.isEmpty(taboo) && taboo.equals("1") ? true : false;
    }
}
