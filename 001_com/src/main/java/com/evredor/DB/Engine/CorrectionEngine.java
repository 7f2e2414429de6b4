/*
 * Maps homework correction posts from a server response into local Correction rows, and removes
 * those rows together with their Reply and PersonalHomeworkString rows. correctionToDb copies each
 * post field by field, keeping either sound-answer data or a word list depending on the post type,
 * then saves the batch. The delete methods match child rows on user id and on the correction id
 * stored as motherid, and clear them together with, or before, the corrections.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Homework.Correction;
import com.evredor.DB.Mapping.Homework.PersonalHomeworkString;
import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.Homework.CorrectionWrapper;

import java.util.ArrayList;
import java.util.List;

public class CorrectionEngine {


    /**
     * Removes every Correction whose userReplied column equals the flag, passed as its decimal
     * string, for all users alike.
     */
    public void deleteCorrection(int flag) {
        Correction.deleteAll(Correction.class, "userReplied = ?", ""+flag);
    }

    /**
     * Returns the rows built from the wrapper after saving them; a null or empty homework list
     * writes nothing and yields an empty list.
     */
    public List<Correction> correctionToDb(User user, CorrectionWrapper correctionWrapper, int flag){


        List<Correction> correctionkDb = new ArrayList<Correction>();

        List<com.evredor.Rest.Model.Homework.Correction> homeWorkList  = correctionWrapper.getHomeworks();
        if (homeWorkList !=null && homeWorkList.size() > 0){
            int homSize = homeWorkList.size();
            List<Correction> dblist = null;

            for (int i = 0; i < homSize; i ++) {
                Correction homework = new Correction();
                homework.setCurrentLoginUserID(user.getUserId()); //标记记录为本地当前用户提交的作业批复贴
                homework.setUserid((homeWorkList.get(i)).getUser_id());
                homework.setCode((homeWorkList.get(i)).getCode());

                homework.setLocation((homeWorkList.get(i)).getLocationStr());
                homework.setCreated_at((homeWorkList.get(i)).getCreated_at());
                homework.setPhoto((homeWorkList.get(i)).getPhoto());
                homework.setForm_show_type((homeWorkList.get(i)).getForm_show_type());
                homework.setCorrectionid((homeWorkList.get(i)).getId());
                homework.setUser_replied((homeWorkList.get(i)).getUser_replied());
                homework.setNickname((homeWorkList.get(i)).getNickname());
                homework.setNumber((homeWorkList.get(i)).getNumber());

                homework.setReply_count((homeWorkList.get(i)).getReply_count());
                homework.setView_by((homeWorkList.get(i)).getView_by());
                homework.setView_count((homeWorkList.get(i)).getView_count());
                homework.setPraise_by((homeWorkList.get(i)).getPraise_by());
                homework.setPraise_count((homeWorkList.get(i)).getPraise_count());

                // Posts of type repeatSpeakH keep the sound, its length rounded to a whole number
                // and the sentence; every other type keeps a word list and a typed sentence
                // instead. The show type must be non-null or equals throws.
                if (homework.getForm_show_type().equals("repeatSpeakH")) {
                    homework.setUser_answer_sound((homeWorkList.get(i)).getUser_answer_sound());
                    homework.setUser_answer_sound_time(Math.round((homeWorkList.get(i)).getUser_answer_sound_time()));
                    homework.setSentence((homeWorkList.get(i)).getSentence());
                }else{
                    //create new personalHomework save strings separately
                    //save the whole list as string
                    List<PersonalHomeworkString> wordslist = new ArrayList<PersonalHomeworkString>();
                    // Each word becomes its own PersonalHomeworkString row linked by motherid, and
                    // the words are also joined into one bracketed string; for the words a and b
                    // the stored string is [a,b].
                    int wordtotalcount = homeWorkList.get(i).getWords().size();
                    if (wordtotalcount > 0) {
                        StringBuilder stringbuilder = new StringBuilder();
                        //let's separate it
                        stringbuilder.append("[");
                        for (int wordcount = 0; wordcount < wordtotalcount; wordcount++) {
                            stringbuilder.append(homeWorkList.get(i).getWords().get(wordcount)).append(",");
                            PersonalHomeworkString pwords = new PersonalHomeworkString();
                            pwords.setUserid(user.getUserId());
                            pwords.setMotherid(homework.getCorrectionid());
                            pwords.setValue(homeWorkList.get(i).getWords().get(wordcount));
                            wordslist.add(pwords);
                        }
                        // Drops the comma after the last word; the loop ran at least once, so that
                        // comma is there.
                        stringbuilder.deleteCharAt(stringbuilder.length() - 1);
                        stringbuilder.append("]");
                        homework.setWordString(stringbuilder.toString());
                    }
                    //batch save these results
                    PersonalHomeworkString.saveInTx(wordslist);

                    homework.setUser_answer_sentence((homeWorkList.get(i)).getUser_answer_sentence());
                }
                correctionkDb.add(homework);
            }

            // The corrections are saved in one batch after the loop, so a failure inside the loop
            // saves no Correction rows, though word rows already saved for earlier posts remain.
            Correction.saveInTx(correctionkDb);

            if (dblist != null)
                correctionkDb.addAll(dblist);
        }
        return correctionkDb;
    }

    /**
     * Deletes the correction and its replies only when a row for this user and id exists; the id
     * is matched against correctionid and against the replies' motherid.
     */
    public void deleteCorrection (User user,String correction) {
        List<Correction> correctionkDb = Correction.find(Correction.class, "userid = ? and correctionid = ?", user.getUserId(), correction);
        if (correctionkDb != null && correctionkDb.size() > 0) {
            Correction.deleteAll(Correction.class,"userid = ? and correctionid = ?", user.getUserId(), correction);
            Reply.deleteAll(Reply.class, "userid = ? and motherid = ?", user.getUserId(), correction);
        }
    }

    /**
     * Marks the first matching correction as replied to; a row for this user and id must exist,
     * because the list is read at index zero.
     */
    public void updateCorrection (User user,String correction) {
        List<Correction> correctionkDb = Correction.find(Correction.class, "userid = ? and correctionid = ?", user.getUserId(), correction);
        correctionkDb.get(0).setUser_replied(1);
        correctionkDb.get(0).save();
    }

    /**
     * Clears all of the user's corrections: for each one, its replies and word rows are deleted
     * first, while the correction ids can still be read, and then the corrections themselves. A
     * null user does nothing.
     */
    public void full_delete(User user) {

        if (user != null){
            List<Correction> homewokDb = Correction.find(Correction.class, "userid = ?", user.getUserId());
            if (homewokDb != null && homewokDb.size() > 0) {
                for (int i = 0; i < homewokDb.size(); i ++) {
                    Reply.deleteAll(Reply.class, "userid = ? and motherid = ?", user.getUserId(), homewokDb.get(i).getCorrectionid());
                    PersonalHomeworkString.deleteAll(PersonalHomeworkString.class, "userid = ? and motherid = ?", user.getUserId(), homewokDb.get(i).getCorrectionid());
                }
                Correction.deleteAll(Correction.class, "userid = ?", user.getUserId());
            }
        }
    }

}
