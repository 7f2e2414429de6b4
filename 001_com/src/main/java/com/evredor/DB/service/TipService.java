/*
 * Reads and sets one-time tip flags kept in the user's Tip record. Each reader and setter loads
 * the record through TipEngine.getUserTip on every call: the reader returns one flag, the setter
 * turns that flag on and saves the record. No method here clears a flag.
 */
package com.evredor.DB.service;

import com.evredor.DB.Engine.user.TipEngine;
import com.evredor.DB.Mapping.user.Tip;

public class TipService {

    public static boolean tipMyLevel(String userId) {
        Tip tip = TipEngine.getUserTip(userId);
        return tip.isTipMyLevel();
    }

    public static void setTipMyLevel(String userId) {

        Tip tip = TipEngine.getUserTip(userId);
        // Only this flag changes; the other flags on the loaded record are saved back as they
        // were.
        tip.setTipMyLevel(true);
        tip.save();
    }

    public static boolean tipLeftChapter(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        return tip.isTipLeftChapter();
    }

    public static void setTipLeftChapter(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        tip.setTipLeftChapter(true);
        tip.save();
    }


    public static boolean tipKidLevel(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        return tip.isTipKidLevel();
    }

    public static void setTipKidLevel(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        tip.setTipKidLevel(true);
        tip.save();
    }


    public static boolean tipLearnedWords(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        return tip.isTipLearnedWords();
    }

    public static void setTipLearnedWords(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        tip.setTipLearnedWords(true);
        tip.save();
    }


    public static boolean tipRedHeart(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        return tip.isTipRedHeart();
    }

    public static void setTipRedHeart(String userId){
        Tip tip = TipEngine.getUserTip(userId);
        tip.setTipRedHeart(true);
        tip.save();
    }
}
