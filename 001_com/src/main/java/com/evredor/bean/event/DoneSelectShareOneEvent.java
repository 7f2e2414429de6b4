package com.evredor.bean.event;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;

/**
 * 用于发表共享事件类
 * type=0 课程
 * type=1 小组
 * type=2 联系人
 */
public class DoneSelectShareOneEvent {
    /**
     * 共享类型, 课程, 群共享, 个人共享 三种
     */
    private int type = TYPE_CLASS;
    /**
     * 课程共享
     */
    public static final int TYPE_CLASS = 0;
    /**
     * 群共享
     */
    public static final int TYPE_GROUP = 1;
    /**
     * 用于存储 YW Conversation
     */
    private YWConversation conversation;
    /**
     * 用于存储 comparable Contact
     */
    private ComparableContact contact;

    /**
     * 个人共享 p2p
     */
    public static final int TYPE_P2P = 2;

    /**
     * 传递类型  0 代表 conversation / 1 代表: iywcontact / 2 代表: tribe id
     */
    private int paramType = 0;

    /**
     * 用于私人 share mgs:  示意 conversation
     */
    public static final int PARAM_CONVERSATION= 0;
    /**
     * 用于私人 share mgs:  示意 iywcontact
     */
    public static final int PARAM_IYWCONTACT = 1;
    /**
     * 用于私人 share mgs:  示意 tribe id
     */
    public static final int PARAM_TRIBE_ID = 2;

    /**
     * 界面类型, 默认是 0
     */
    private int pageType = 0;

    /**
     * Read when paramType is PARAM_TRIBE_ID; otherwise it stays 0.
     */
    private long tribeId;



    /**
     * One of TYPE_CLASS, TYPE_GROUP or TYPE_P2P; TYPE_CLASS unless changed.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public YWConversation getConversation() {
        return conversation;
    }

    public void setConversation(YWConversation conversation) {
        this.conversation = conversation;
    }

    public ComparableContact getContact() {
        return contact;
    }

    public void setContact(ComparableContact contact) {
        this.contact = contact;
    }

    public long getTribeId(){
        return tribeId;
    }

    public void setTribeId(long tribeId){
        this.tribeId = tribeId;
    }

    /**
     * Says which of conversation, contact or tribeId holds the target; starts as
     * PARAM_CONVERSATION.
     */
    public int getParamType() {
        return paramType;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    /**
     * Defaults to 0; only the value is carried here.
     */
    public int getPageType(){
        return pageType;
    }

    public void setPageType(int pageType){
        this.pageType = pageType;
    }
}
