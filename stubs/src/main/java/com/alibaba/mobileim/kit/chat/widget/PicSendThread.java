// Stand-in for Alibaba OpenIM's PicSendThread: turns picked pictures into image messages (scaled-down
// JPEG copies when compressing) and hands each to the sender.
package com.alibaba.mobileim.kit.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.utility.IMFileTools;
import com.alibaba.wxlib.config.StorageConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PicSendThread implements Runnable {
    public interface MessageSender {
        void sendPicMessage(YWMessage message);
    }

    private static final int MAX_SIDE = 1280;
    private final List<String> paths;
    private final MessageSender sender;
    private boolean needCompress = true;
    private boolean thumbnailRound;
    private int thumbnailRoundPixels;

    public PicSendThread(List<String> paths, Context context, MessageSender sender) {
        this.paths = new ArrayList<>(paths);
        this.sender = sender;
    }

    public PicSendThread setNeedCompress(boolean need) {
        needCompress = need;
        return this;
    }

    public PicSendThread setThumnailNeedRound(boolean round) {
        thumbnailRound = round;
        return this;
    }

    public PicSendThread setThumnailRoundPixels(float pixels) {
        thumbnailRoundPixels = Math.round(pixels);
        return this;
    }

    @Override
    public void run() {
        for (String path : paths) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth <= 0) continue;
            String sent = path;
            int w = o.outWidth, h = o.outHeight;
            if (needCompress && Math.max(w, h) > MAX_SIDE) {
                File out = IMFileTools.createImageFile(StorageConstant.getFilePath());
                o.inJustDecodeBounds = false;
                o.inSampleSize = 1;
                while (Math.max(w, h) / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
                Bitmap b = BitmapFactory.decodeFile(path, o);
                if (out != null && b != null) {
                    try (OutputStream s = new FileOutputStream(out)) {
                        b.compress(Bitmap.CompressFormat.JPEG, 85, s);
                        sent = out.getAbsolutePath();
                        w = b.getWidth();
                        h = b.getHeight();
                    } catch (Exception ignored) {
                    }
                }
            }
            int size = (int) new File(sent).length();
            sender.sendPicMessage(YWMessageChannel.createImageMessag(path, sent, w, h, size, "jpg"));
        }
    }
}
