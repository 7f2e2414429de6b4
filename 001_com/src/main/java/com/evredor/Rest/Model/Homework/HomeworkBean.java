/*
 * Flattens three homework sources into one display model: a stored review by someone else, a
 * homework from the server, and a stored homework of the user. Each static factory copies the
 * shared identity fields, then picks topic and answer by the type argument, and finally stamps
 * owner as OTHER or MINE. A null source returns a bean with all defaults: type 0, owner 0 and
 * audioLength -1.
 */
package com.evredor.Rest.Model.Homework;

import com.evredor.KuyuApplication;
import com.evredor.utils.StringUtil;
import com.evredor.utils.SysUtils;

import java.io.Serializable;

public class HomeworkBean implements Serializable
{
    /**
     * Codes for type. Every factory sends any value other than TEXT, VOICE included, down its
     * voice branch.
     */
    public static final int TEXT = 100;

    public static final int VOICE = 200;

    /**
     * Codes for owner. The stored-review factory sets OTHER, and both homework factories set MINE.
     */
    public static final int MINE = 1000;

    public static final int OTHER = 2000;

    private String homeworkId = "";

    private String avatar = "";

    private String userId = "";

    private String name = "";

    private int type = 0;

    private String topic = "";

    private String answer = "";

    /**
     * The value -1 means no audio length was set. Only the voice branch of the factories
     * overwrites it.
     */
    private long audioLength = -1;

    private String createTime = "";

    private int owner = 0;

    /**
     * No factory sets this, so it stays false until setPraised is called.
     */
    private boolean praised = false;

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    /**
     * Builds a bean for someone else's stored review. TEXT copies the stored word string and the
     * typed sentence. Any other type copies the sentence, the sound reference and the sound time
     * truncated toward zero, so 4.8 becomes 4.
     */
    public static HomeworkBean construceHomeworkBean (com.evredor.DB.Mapping.Homework.Correction correction, int type)
    {
        HomeworkBean object = new HomeworkBean();
        if (null != correction)
        {
            object.homeworkId = correction.getCorrectionid();
            object.avatar = correction.getPhoto();
            object.userId = correction.getUserid();
            object.name = correction.getNickname();
            object.createTime= correction.getCreated_at();
            object.type = type;
            if (type == HomeworkBean.TEXT)
            {
                object.topic = correction.getWordString();
                object.answer = correction.getUser_answer_sentence();
            }
            else
            {
                object.topic = correction.getSentence();
                object.answer = correction.getUser_answer_sound();
                object.audioLength = (long)correction.getUser_answer_sound_time();
            }

            object.owner = HomeworkBean.OTHER;
        }

        return object;
    }

    /**
     * Builds a bean for the user's own homework from the server. The name is the bracketed
     * homework name followed by the formatted code. For TEXT, topic is the word list's toString,
     * such as "[a, b]". The sound time is cast to int and then widened to long.
     */
    public static HomeworkBean construceHomeworkBean (Homework homework, int type)
    {
        HomeworkBean object = new HomeworkBean();
        if (null != homework)
        {
            object.homeworkId = homework.getId();
            object.avatar = homework.getFlag();
            object.userId = homework.getId();
            //备注：Homework, judge language
            String flag = String.format(SysUtils.isSysLangZh()?"【%1$s】":"[%1$s]", homework.getName());
            // replaceAll takes a regex, so the dot is escaped; an unescaped dot would turn every
            // character into a hyphen. A formatted code such as 1.2.3 becomes 1-2-3.
            object.name = flag + (StringUtil.formatHomework(KuyuApplication.application, homework.getCode()).replaceAll("\\.", "-"));
            object.createTime = homework.getCreated_at();
            object.type = type;
            if (type == HomeworkBean.TEXT)
            {
                object.topic = homework.getWords().toString();
                object.answer = homework.getUser_answer_sentence();
            }
            else
            {
                object.topic = homework.getSentence();
                object.answer = homework.getUser_answer_sound();
                object.audioLength = (int)homework.getUser_answer_sound_time();
            }

            object.owner = HomeworkBean.MINE;
        }

        return object;
    }

    /**
     * Works like the server version but reads the stored mapping. Here the word list is already a
     * string, and the homework id and user id come from separate getters.
     */
    public static HomeworkBean construceHomeworkBean (com.evredor.DB.Mapping.Homework.Homework homework, int type)
    {
        HomeworkBean object = new HomeworkBean();
        if (null != homework)
        {
            object.homeworkId = homework.getHomeworkid();
            object.avatar = homework.getFlag();
            object.userId = homework.getUserid();
            //备注：Homework, judge language
            String flag = String.format(SysUtils.isSysLangZh()?"【%1$s】":"[%1$s]", homework.getName());
            object.name = flag + (StringUtil.formatHomework(KuyuApplication.application, homework.getCode()).replaceAll("\\.", "-"));
            object.createTime = homework.getCreated_at();
            object.type = type;
            if (type == HomeworkBean.TEXT)
            {
                object.topic = homework.getWordString();
                object.answer = homework.getUser_answer_sentence();
            }
            else
            {
                object.topic = homework.getSentence();
                object.answer = homework.getUser_answer_sound();
                object.audioLength = (long)homework.getUser_answer_sound_time();
            }

            object.owner = HomeworkBean.MINE;
        }

        return object;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(long audioLength) {
        this.audioLength = audioLength;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }
}
