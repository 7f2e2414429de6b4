/*
 * Turns the homework list from a REST reply into Homework rows for one user, plus one
 * PersonalHomeworkString row per word. It later records the user's answer on a row and deletes
 * homework together with its Reply and word rows. Word rows and Reply rows point to their homework
 * through motherid, which holds the homework id. Deletion relies on that link, so the homework id
 * has to be set before word rows are built.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.Homework.PersonalHomeworkString;
import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.Homework.HomeworkWrapper;

import java.util.ArrayList;
import java.util.List;

public class HomeworkEngine {


        /**
         * Returns the saved rows, or an empty list when the reply has no homework. The course code
         * stored with each row is the first two dash-separated parts of its code.
         */
        public List<Homework> homeworkToDb(User user,HomeworkWrapper homeworkWrapper,int courseType){
            List<Homework>  homeworkDb = new ArrayList<Homework>();
            List<com.evredor.Rest.Model.Homework.Homework>  homeworks = homeworkWrapper.getHomeworks();
            if(homeworks != null && homeworks.size() > 0){
                int size = homeworks.size();
                for (int i = 0; i < size; i++) {
                    Homework newHomeworkDb = new Homework();
                    newHomeworkDb.setUserid(user.getUserId());
                    newHomeworkDb.setCode(homeworks.get(i).getCode());
                    newHomeworkDb.setCreated_at(homeworks.get(i).getCreated_at());
                    newHomeworkDb.setFlag(homeworks.get(i).getFlag());
                    newHomeworkDb.setForm_show_type(homeworks.get(i).getForm_show_type());
                    newHomeworkDb.setHomeworkid(homeworks.get(i).getId());
                    newHomeworkDb.setIgnore(homeworks.get(i).getIgnore());
                    newHomeworkDb.setName(homeworks.get(i).getName());
                    newHomeworkDb.setNumber(homeworks.get(i).getNumber());
                    newHomeworkDb.setReply_count(homeworks.get(i).getReply_count());
                    newHomeworkDb.setView_by(homeworks.get(i).getView_by());
                    newHomeworkDb.setPraise_by(homeworks.get(i).getPraise_by());
                    newHomeworkDb.setPraise_count(homeworks.get(i).getPraise_count());
                    newHomeworkDb.setView_count(homeworks.get(i).getView_count());
                    // For example, "EN-A1-03-2" gives "EN-A1". A code with fewer than two parts
                    // throws before Homework.saveInTx, but word rows for earlier items are already
                    // saved by then.
                    String[] courseCodeStr = homeworks.get(i).getCode().split("-");
                    String courseCode = courseCodeStr[0] + "-" + courseCodeStr[1];
                    newHomeworkDb.setCourseCode(courseCode);
                    // "repeatSpeakH" homework keeps a sound answer and sentence; every other type
                    // keeps word rows and a text answer.
                    if(newHomeworkDb.getForm_show_type().equals("repeatSpeakH")){
                        newHomeworkDb.setUser_answer_sound(homeworks.get(i).getUser_answer_sound());
                        // The answer duration is rounded to a whole number before storing.
                        newHomeworkDb.setUser_answer_sound_time(Math.round(homeworks.get(i).getUser_answer_sound_time()));
                        newHomeworkDb.setSentence(homeworks.get(i).getSentence());
                    }else{
                        List<PersonalHomeworkString> wordslist = new ArrayList<PersonalHomeworkString>();


                        int wordsSize = homeworks.get(i).getWords().size();
                        if(wordsSize > 0){
                            // Builds a bracketed, comma-joined word list, so "a" and "b" give
                            // "[a,b]". It is built only when there is at least one word, so the
                            // trailing-comma removal always has a comma to drop.
                            StringBuilder wordListString = new StringBuilder();
                            wordListString.append("[");
                            for (int j = 0; j < wordsSize; j ++){
                                wordListString.append(homeworks.get(i).getWords().get(j)).append(",");

                                PersonalHomeworkString wordlist = new PersonalHomeworkString();
                                wordlist.setUserid(user.getUserId());
                                // Links the word row to its homework; full_delete removes word
                                // rows through this id.
                                wordlist.setMotherid(newHomeworkDb.getHomeworkid());
                                wordlist.setValue(homeworks.get(i).getWords().get(j));
                                wordslist.add(wordlist);
                            }
                            wordListString.deleteCharAt(wordListString.length() - 1);
                            wordListString.append("]");
                            newHomeworkDb.setWordString(wordListString.toString());

                        }
                        // Word rows are saved per homework here, before the homework rows, which
                        // are saved together after the loop.
                        PersonalHomeworkString.saveInTx(wordslist);
                        newHomeworkDb.setUser_answer_sentence(homeworks.get(i).getUser_answer_sentence());
                    }
                    homeworkDb.add(newHomeworkDb);
            }
            Homework.saveInTx(homeworkDb);
        }
        return homeworkDb;
    }

    /**
     * A non-null text answer is stored as a sentence; otherwise the sound file and duration are
     * stored. The row is then marked not ignored, saved in place, and the same object is returned.
     */
    public Homework save_homework_user_response(
            User user, Homework homework, String useranswer, String soundFile, int sound_time) {
        if(null != useranswer){
            homework.setUser_answer_sentence(useranswer);
        }else{
            homework.setUser_answer_sound(soundFile);
            homework.setUser_answer_sound_time(sound_time);
        }
        homework.setIgnore(0);
        homework.save();
        return  homework;
    }

    /**
     * Deletes the homework rows and their Reply rows only if a matching homework exists; errors
     * are printed and swallowed.
     */
    public void deleteHomework(User user,String homeworkid){
        try{
            List<Homework> homewokDb = Homework.find(Homework.class,"userid = ? and homeworkid = ?", user.getUserId(),homeworkid);
            if(homewokDb != null && homewokDb.size() > 0){
                Homework.deleteAll(Homework.class,"userid = ? and homeworkid = ?", user.getUserId(), homeworkid);
                Reply.deleteAll(Reply.class, "userid = ? and motherid = ?", user.getUserId(), homeworkid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Deletes each homework's Reply and word rows first, then all of the user's homework rows. An
     * exception midway is printed and leaves the homework rows in place.
     */
    public void full_delete(User user){
        try{
            List<Homework> homewokDb = Homework.find(Homework.class,"userid = ?", user.getUserId());
            if(homewokDb != null && homewokDb.size() > 0){
                for (int i = 0; i < homewokDb.size(); i++){
                    Reply.deleteAll(Reply.class, "userid = ? and motherid = ?", user.getUserId(),homewokDb.get(i).getHomeworkid());
                    PersonalHomeworkString.deleteAll(PersonalHomeworkString.class,"userid = ? and motherid = ?",user.getUserId(),homewokDb.get(i).getHomeworkid());
                }
                Homework.deleteAll(Homework.class,"userid = ?", user.getUserId());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
