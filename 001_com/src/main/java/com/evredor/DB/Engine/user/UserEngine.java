/*
 * Raises or lowers a user's following count by one and saves it.
 */
package com.evredor.DB.Engine.user;

import com.evredor.DB.Mapping.user.User;

public class UserEngine {
    public static void addFollower(User user){
        user.setFollowing_count(user.getFollowing_count()+1);
        user.save();
    }

    public static void minusFollower(User user){
        int count = user.getFollowing_count();
        // At zero the count stays unchanged and nothing is saved.
        if (count > 0) {
            user.setFollowing_count(count - 1);
            user.save();
        }
    }
}
