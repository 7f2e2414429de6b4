// Stand-in for Alibaba OpenIM's IMFileTools: a new, uniquely named image file in a directory.
package com.alibaba.mobileim.utility;

import java.io.File;
import java.io.IOException;

public class IMFileTools {
    public static File createImageFile(String dir) {
        if (dir == null) return null;
        File d = new File(dir);
        d.mkdirs();
        try {
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", d);
        } catch (IOException e) {
            return null;
        }
    }
}
