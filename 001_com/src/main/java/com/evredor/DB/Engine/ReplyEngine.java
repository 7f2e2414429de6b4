/*
 * Turns reply data for a homework into Reply records, either from a ReplyWrapper or from a reply
 * composed by a given user. repliesToDb and repliesToList build identical lists from the wrapper,
 * but only repliesToDb writes them, in one saveInTx batch. saveReply builds and saves a single
 * record stamped with the current time. Each record gets either a text comment or a sound with its
 * length, depending on whether the comment is empty.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.Homework.ReplyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class ReplyEngine {

    /**
     * Every record takes motherid and userid from the arguments, not from the wrapper.
     */
    public List<Reply> repliesToDb(String userid, ReplyWrapper wrapper, String homeworkId)
    {
        Reply tmp;
        List<Reply> replyList = new ArrayList<Reply>();
        for(int i = 0; i < wrapper.getReplies().size(); i++)
        {
            tmp = new Reply();
            tmp.setMotherid(homeworkId);
            tmp.setUserid(userid);
            tmp.setCreated_at(wrapper.getReplies().get(i).getCreated_at());
            // A reply with an empty comment is treated as a voice reply. Its sound time is rounded
            // to the nearest whole value, so 2.5 becomes 3.
            if (!wrapper.getReplies().get(i).getComment().isEmpty())
            {
                tmp.setComment(wrapper.getReplies().get(i).getComment());
            }
            else
            {
                tmp.setSound(wrapper.getReplies().get(i).getSound());
                tmp.setSound_time(Math.round(wrapper.getReplies().get(i).getSound_time()));
            }
            replyList.add(tmp);
        }
        // The whole list is written in one transaction, and the same instances are returned to the
        // caller.
        Reply.saveInTx(replyList);
        return replyList;
    }

    /**
     * Uses the same mapping as repliesToDb but does no database write.
     */
    public List<Reply> repliesToList(String userid, ReplyWrapper wrapper, String homeworkId)
    {
        Reply tmp;
        List<Reply> replyList = new ArrayList<Reply>();
        for(int i = 0; i < wrapper.getReplies().size(); i++)
        {
            tmp = new Reply();
            tmp.setMotherid(homeworkId);
            tmp.setUserid(userid);
            tmp.setCreated_at(wrapper.getReplies().get(i).getCreated_at());
            if (!wrapper.getReplies().get(i).getComment().isEmpty())
            {
                tmp.setComment(wrapper.getReplies().get(i).getComment());
            }
            else
            {
                tmp.setSound(wrapper.getReplies().get(i).getSound());
                tmp.setSound_time(Math.round(wrapper.getReplies().get(i).getSound_time()));
            }
            replyList.add(tmp);
        }
        return replyList;
    }

    /**
     *
     * @param homeworkId 母亲作业的id
     */
    public void saveReply(User user, String homeworkId, int stars, String sound, int soundTime, String comment) {
        Reply reply = new Reply();
        reply.setMotherid(homeworkId);
        // A null or empty comment selects the voice branch, which stores soundTime and sound
        // instead.
        if(comment!=null && !"".equals(comment)){
            reply.setComment(comment);
        }else{
            reply.setSound_time(soundTime);
            reply.setSound(sound);
        }

        // Both the responder field and the userid field get the given user's id.
        reply.setUseridresponse(user.getUserId());
        reply.setUserid(user.getUserId());
        reply.setLocation(user.getCountry_name());
        reply.setNickname(user.getUsername());
        reply.setPhoto(user.getPhoto());
        reply.setScore(stars);
        // The creation time is the device clock, printed as an ISO 8601 date-time with
        // milliseconds and the time zone offset.
        DateTime dt = new DateTime(System.currentTimeMillis());
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
        String createdAt = fmt.print(dt);
        reply.setCreated_at(createdAt);
        reply.save();
    }

}
