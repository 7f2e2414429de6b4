// Stand-in for Alibaba OpenIM's YWIMImageUtils: decodes a drawable resource once and caches it.
package com.alibaba.mobileim.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.mobileim.channel.IMChannel;

public class YWIMImageUtils {
    public static Bitmap getFromCacheOrDecodeResource(int resId) {
        IMImageCache cache = IMImageCache.findOrCreateCache(IMChannel.getApplication(), "res");
        String key = "res:" + resId;
        Bitmap b = cache.getBitmap(key);
        if (b == null && IMChannel.getApplication() != null) {
            b = BitmapFactory.decodeResource(IMChannel.getApplication().getResources(), resId);
            cache.putBitmap(key, b);
        }
        return b;
    }
}
