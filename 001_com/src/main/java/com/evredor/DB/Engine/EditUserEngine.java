/*
 * Applies profile edits to a User record, saves it, and returns the same object. Most methods
 * write one field; changeEmail and changeTalkmateId only fill empty or unset values.
 * set_motherTongues rebuilds the user's language rows, and set_learn_language changes the object
 * without saving it.
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.evredor.DB.Mapping.Mother_tongue;
import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.User.RegisterLanguage;

import java.util.ArrayList;
import java.util.List;

public class EditUserEngine {

    public User ChangeUsername(User user, String nickname) {
        //database changes
        user.setUsername(nickname);
        user.save();
        return user;
    }

    public User change_country(User user, String countryCode, LanguageEntry countryName) {
        user.setCountry_code(countryCode);
        user.setCountry_name(countryName);
        user.save();
        return user;
    }

    public User changeTalkmateId(User user, String newid) {
        // The id can be set only once: after the first change the flag blocks further edits and
        // the call returns the user unchanged.
        if (!user.getIdAlreadySet()) {
            user.setIdAlreadySet(true);
            user.setTalkmateId(newid);
            user.save();
        }
        return user;
    }

    /**
     * An email is stored only when none is set yet, while an empty new email clears the stored one
     * and resets confirmation to 0. An existing address is never replaced by a different nonempty
     * one.
     */
    public User changeEmail(User user, String email){
        if (TextUtils.isEmpty(user.getEmail())) {
            user.setEmail(email);
            user.save();
        }
        if (TextUtils.isEmpty(email)) {
            user.setEmail("");
            user.setEmail_confirmed(0);
            user.save();
        }
        return user;
    }

    public User changeTelephone(User user, String phoneNumber) {

        user.setPhonenumber(phoneNumber);
        user.save();
        return user;
    }

    public User changeSex(User user, String sex) {
        user.setSex(sex);
        user.save();
        return user;
    }

    public User changeDescription(User user, String description) {
        user.setDescription(description);
        user.save();
        return user;
    }

    public User ChangeBirthday(User user, String birthday){
        user.setBirthday(birthday);
        user.save();
        return user;
    }

    /**
     * Adds the given amount to the current coin count rather than replacing it; 10 coins plus 5
     * stores 15, and a negative amount subtracts.
     */
    public User changeCoins(User user, int newCoinsValue){

        int oldCoinsValue = user.getCoins();
        user.setCoins(oldCoinsValue + newCoinsValue);
        user.save();
        return user;
    }

    public void changePicture(User user, String newphoto){
        //database changes
        user.setPhoto(newphoto);
        user.save();
    }

    public List<String> motherTongueFormat (List<Mother_tongue> tongue) {
        ArrayList<String> string = new ArrayList<String>();
        for (int i = 0; i < tongue.size(); i ++)
            string.add(tongue.get(i).getLan_code());

        return string;
    }

    /**
     * Joins the language names with commas, so English and French give English,French, but does
     * not save the user.
     */
    public User set_learn_language(User user, List<Mother_tongue> mother_tongues) {
        String learnlan;
        learnlan = "";

        for (int i = 0; i < mother_tongues.size(); i++)
        {
            learnlan += i != 0 ? "," : "";
            learnlan += mother_tongues.get(i).getName();
        }

        user.setLearnlanguage(learnlan);

        return user;
    }

    public User set_motherTongues (User user, List<RegisterLanguage> mother_tongues) {

        StringBuilder tempTongues =new StringBuilder();
        RegisterLanguage motherTongue;
        Mother_tongue mTongue;
        // All of the user's existing mother-tongue rows are deleted first, so the given list fully
        // replaces them; an empty list leaves no rows and an empty language string.
        Mother_tongue.deleteAll(Mother_tongue.class, "user = ?", user.getUserId());

        for (int i = 0;i < mother_tongues.size();i ++) {
            motherTongue = mother_tongues.get(i);
            mTongue = new Mother_tongue();

            mTongue.setUser_id(user.getUserId());
            mTongue.setLan_code(motherTongue.getLan_code());
            mTongue.setLangStr(motherTongue.getName());
            mTongue.save();

            tempTongues.append(motherTongue.getLan_code()).append(",");
        }
        // drop the trailing separator
        if (tempTongues.length() > 1 && tempTongues.charAt(tempTongues.length() - 1) == ',') {
            tempTongues.deleteCharAt(tempTongues.length() - 1);
        }
        user.setProficientlanguages(tempTongues.toString());
        user.save();

        return user;
    }

    /**
     * Toggles between "1" and "0", and any value other than "1" becomes "1"; the stored value must
     * be non-null.
     */
    public User switch_download (User user) {

        if (user.getAutoDownload().equals("1")) {
            user.setAutoDownload("0");
        } else {
            user.setAutoDownload("1");
        }
        user.save();
        return user;
    }
}
