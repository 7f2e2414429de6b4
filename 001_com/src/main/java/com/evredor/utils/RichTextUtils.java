/*
 * Builds HTML font-color snippets and turns joined HTML strings into a Spanned through
 * Html.fromHtml. It also paints a vertical gradient over a TextView's text.
 */
package com.evredor.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class RichTextUtils {

    /**
     * The strings are joined inside one font tag without escaping. For example, ("red", "a", "b")
     * gives <font color='red'>ab</font>.
     */
    public static String getColoredText(String color, String... strings) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color='").append(color).append("'>");
        for (String string : strings) {
            sb.append(string);
        }
        sb.append("</font>");
        return sb.toString();
    }

    public static Spanned getSpanned(String... strings) {
        StringBuilder sb = new StringBuilder();
        for (String string : strings) {
            sb.append(string);
        }
        return Html.fromHtml(sb.toString());
    }

    // 文字竖直方向渐变色
    public static void setTextViewStyles(TextView textView){
        // The gradient runs from y 0 down to the text size, so it covers about one line. CLAMP
        // extends the end color beyond that.
        Shader mShader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor("#FEB55A"), Color.parseColor("#FD6868"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mShader);
        textView.invalidate();
    }
}
