/*
 * Stores a new password on the user record, then copies the user's email and that password into
 * the first stored device row, if one exists.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.User;
import com.evredor.DB.Mapping.UsersDevice;

import java.util.List;

public class ChangePwdEngine {

    public void changePwd (User user, String password) {

        user.setPassword(password);
        user.save();

        List<UsersDevice> UsersDeviceslist = UsersDevice.listAll(UsersDevice.class);
        if (UsersDeviceslist == null || UsersDeviceslist.size() == 0)
            return ;
        UsersDeviceslist.get(0).setLastemail(user.getEmail());
        UsersDeviceslist.get(0).setLastpassword(password);
        UsersDeviceslist.get(0).save();

        return ;
    }
}
