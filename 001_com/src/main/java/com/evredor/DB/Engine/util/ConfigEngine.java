/*
 * Finds the Config row stored for a user id and returns the first match, or null when the list
 * helper rejects the result.
 */
package com.evredor.DB.Engine.util;

import com.evredor.DB.Mapping.util.Config;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class ConfigEngine {

    public static Config queryUserConfig(String userId) {
        List<Config> userConfigList = Config.find(Config.class, "USER_ID = ?",
                userId);

        if (CommonUtils.isListValid(userConfigList)) {
            return userConfigList.get(0);
        } else {
            return null;
        }
    }
}
