package com.evredor.view.mentionviews;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Clipboard helpers.
 */
public class TextCommonUtils {

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // "Label" is only the clip's description; the copied text is content.
            cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        }
    }

    /** Text on the clipboard, or "" when it holds none. */
    public static String getClipContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip() != null && cm.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            // A clip without text, such as a URI, gives null here, and "" is returned.
            return text == null ? "" : text.toString();
        }
        return "";
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Replaces the clip with empty text rather than removing it, so getClipContent then
            // returns "".
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
