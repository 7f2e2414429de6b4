/*
 * Each method sets one field on the given User and calls save() straight away, so every call does
 * its own save.
 */
package com.evredor.DB.service;

import com.evredor.DB.Mapping.user.User;

public class UserService {


    public static void saveRedHeart(User user, int redHeartNum) {
        user.setRedHeartNum(redHeartNum);
        user.save();
    }

    public static void saveCoin(User user, int coins) {
        user.setCoins(coins);
        user.save();
    }

    public static void saveLabels(User user, String labels) {
        user.setLabels(labels);
        user.save();
    }
}
