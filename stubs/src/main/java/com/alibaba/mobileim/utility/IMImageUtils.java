// Stand-in for Alibaba OpenIM's IMImageUtils: a bitmap drawn with rounded corners.
package com.alibaba.mobileim.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class IMImageUtils {
    public static Bitmap getRoundBitmap(Bitmap src, int width, int height, float radius) {
        if (src == null || width <= 0 || height <= 0) return src;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createScaledBitmap(src, width, height, true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }
}
