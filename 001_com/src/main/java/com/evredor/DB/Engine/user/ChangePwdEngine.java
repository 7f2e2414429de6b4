/*
 * Saves a new password on the user row, then copies it with the user's email onto the first stored
 * device record so the saved login details stay in step.
 */
package com.evredor.DB.Engine.user;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;

import java.util.List;

/**
 * 应该考虑 变更密码层
 */
public class ChangePwdEngine {

    public void changePwd(User user, String password){
        //更新数据库
        user.setPassword(password);
        user.save();
        //更新登录用户信息
        List<UsersDevice> usersDevices = UsersDevice.listAll(UsersDevice.class);
        // When no device row exists, only the user row is updated.
        if (usersDevices != null && usersDevices.size() > 0){
            usersDevices.get(0).setLastemail(user.getEmail());
            usersDevices.get(0).setLastpassword(password);
            usersDevices.get(0).save();
        }
    }

}
