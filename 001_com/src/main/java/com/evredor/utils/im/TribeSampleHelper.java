package com.evredor.utils.im;

import com.alibaba.mobileim.tribe.IYWTribeService;

/**
 * The tribe (group chat) service of the current user's IM kit.
 */
public class TribeSampleHelper {

    public static IYWTribeService getTribeService() {
        // Looked up on each call, so it follows the current user.
        return LoginSampleHelper.getInstance().getIMKit().getTribeService();
    }
}
