// Stand-in for zxing-lite (com.king.zxing.util): draws QR codes; the encoding is handed to ZXing core (com.google.zxing:core, on Maven Central).
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {
    private CodeUtils() {
    }

    public static Bitmap createQRCode(Object content, int heightPix) {
        return createQRCode(content, heightPix, null, 0.2f);
    }

    /**
     * A square QR code of {@code heightPix} pixels; a logo, if given, is drawn in the middle at
     * {@code ratio} of the code's width (high error correction keeps it readable). The content is
     * encoded as its text. Null when there is nothing to encode.
     */
    public static Bitmap createQRCode(Object contentObject, int heightPix, Bitmap logo, float ratio) {
        String content = contentObject == null ? null : contentObject.toString();
        if (content == null || content.isEmpty() || heightPix <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[heightPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < heightPix; x++) {
                pixels[y * heightPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int size = (int) (heightPix * Math.max(0f, Math.min(ratio, 0.3f)));
            int left = (heightPix - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + size, left + size), null);
        }
        return bitmap;
    }
}
