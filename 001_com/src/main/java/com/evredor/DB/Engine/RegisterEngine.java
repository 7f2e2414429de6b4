/*
 * Copies the register response's verify value and user id, plus the given email, password and
 * device id, into this engine's one User, then saves and returns it.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.user.User;
import com.evredor.Rest.Model.User.Register;

public class RegisterEngine
{
    private User user;
    
    public RegisterEngine()
    {
        user = new User();
    }

    public User register(Register register, String email, String password, String phoneId)
    {
        user.setEmail(email);
        user.setPassword(password);
        user.setVerify(register.getVerify());
        user.setUserId(register.getUser_id());
        user.setDeviceid(phoneId);
        user.save();

        return user;
    }
}
