package com.evredor.live.ui.view.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Puts the picture of each emotion that has a drawable over its text in a message, centred on the
 * line. Emotions without a drawable are plain emoji text and are left as they are.
 */
public class EmojiSpanBuilder {

    /**
     * A null text is treated as an empty string, which the other overload returns unchanged.
     */
    public static Spannable buildEmotionSpannable(Context context, String text) {
        return buildEmotionSpannable(context, new SpannableString(text == null ? "" : text));
    }

    public static Spannable buildEmotionSpannable(Context context, Spannable spannable) {
        String text = spannable.toString();
        if (TextUtils.isEmpty(text)) {
            return spannable;
        }
        for (Emotion emotion : Emotions.getEmotions()) {
            // Emotions with drawableRes 0 stay as text. Every entry from Emotions has 0, so those
            // never get a span.
            if (emotion.drawableRes == 0) continue;
            int index = text.indexOf(emotion.text);
            while (index >= 0) {
                Drawable drawable = ContextCompat.getDrawable(context, emotion.drawableRes);
                if (drawable != null) {
                    // A 20 dp square. For example, a density of 3 gives 60 px.
                    int size = (int) (20 * context.getResources().getDisplayMetrics().density);
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new CenterImageSpan(drawable), index, index + emotion.text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes after the end of the match, so overlapping occurrences are
                // never spanned twice.
                index = text.indexOf(emotion.text, index + emotion.text.length());
            }
        }
        return spannable;
    }
}
