// Stand-in for Alibaba OpenIM's StorageConstant: where the IM kit keeps files.
package com.alibaba.wxlib.config;

import com.alibaba.mobileim.channel.IMChannel;

import java.io.File;

public class StorageConstant {
    public static String getFilePath() {
        if (IMChannel.getApplication() == null) return null;
        File dir = new File(IMChannel.getApplication().getFilesDir(), "openim");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getSmileyPath() {
        String base = getFilePath();
        if (base == null) return null;
        File dir = new File(base, "smiley");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
