// Stand-in for LQREmojiLibrary (com.lqr.emoji): turns emoji codes in text into spans; this panel inserts Unicode emoji, so codes stay text.
package com.lqr.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

public class MoonUtils {
    /** Returns the text as a spannable, keeping any spans the caller set. */
    public static SpannableString replaceCommentEmoticons(Context context, CharSequence text) {
        if (text == null) text = "";
        return text instanceof Spanned ? new SpannableString(text) : new SpannableString(text.toString());
    }
}
