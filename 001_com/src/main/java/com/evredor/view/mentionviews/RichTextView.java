package com.evredor.view.mentionviews;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.evredor.view.mentionviews.listener.SpanAtUserCallBack;
import com.evredor.view.mentionviews.listener.SpanTopicCallBack;
import com.evredor.view.mentionviews.listener.SpanUrlCallBack;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view that colours @mentions, #topics#, web addresses and (optionally) phone numbers of a
 * feed text and makes them tappable. The n-th @mention in the text stands for the n-th user of
 * the given list and the n-th topic for the n-th topic model.
 */
public class RichTextView extends AppCompatTextView {

    private static final Pattern AT = Pattern.compile("@[^\\s@#]+");
    /**
     * Text between two '#' on one line. "#a# #b#" yields "#a#" and "#b#".
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#\\n]+#");
    /**
     * Runs of 7 or more digits are treated as phone numbers.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d{7,}");

    private int atColor = 0xFF2A9FE4;
    private int topicColor = 0xFF2A9FE4;
    private int linkColor = 0xFF2A9FE4;
    private boolean needNumberShow = true;
    private boolean needUrlShow = true;
    private SpanAtUserCallBack spanAtUserCallBack;
    private SpanTopicCallBack spanTopicCallBack;
    private SpanUrlCallBack spanUrlCallBack;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtColor(int atColor) {
        this.atColor = atColor;
    }

    public void setTopicColor(int topicColor) {
        this.topicColor = topicColor;
    }

    public void setLinkColor(int linkColor) {
        this.linkColor = linkColor;
    }

    public void setNeedNumberShow(boolean needNumberShow) {
        this.needNumberShow = needNumberShow;
    }

    public void setNeedUrlShow(boolean needUrlShow) {
        this.needUrlShow = needUrlShow;
    }

    public void setSpanAtUserCallBackListener(SpanAtUserCallBack callBack) {
        this.spanAtUserCallBack = callBack;
    }

    public void setSpanTopicCallBackListener(SpanTopicCallBack callBack) {
        this.spanTopicCallBack = callBack;
    }

    public void setSpanUrlCallBackListener(SpanUrlCallBack callBack) {
        this.spanUrlCallBack = callBack;
    }

    /**
     * width is not used.
     */
    public void setRichText(String text, List<UserModel> users, List<TopicModel> topics, int width) {
        setRichText(text, users, topics);
    }

    public void setRichText(String text, final List<UserModel> users, final List<TopicModel> topics) {
        // Null or empty text clears the view and leaves the movement method unchanged.
        if (TextUtils.isEmpty(text)) {
            setText("");
            return;
        }
        SpannableString ss = new SpannableString(text);
        Matcher m = AT.matcher(text);
        // i counts every match, so a mention with no user at its index stays plain, and later ones
        // still map by position: the third mention uses users.get(2). A null list leaves every
        // mention plain.
        for (int i = 0; m.find(); i++) {
            final UserModel user = users != null && i < users.size() ? users.get(i) : null;
            if (user != null) {
                // The callback is read at tap time, so one set after setRichText still gets the
                // tap. A null callback makes the span do nothing.
                span(ss, m.start(), m.end(), atColor, v -> {
                    if (spanAtUserCallBack != null) {
                        spanAtUserCallBack.onClick(v, user);
                    }
                });
            }
        }
        m = TOPIC.matcher(text);
        // Topics map by position the same way as mentions.
        for (int i = 0; m.find(); i++) {
            final TopicModel topic = topics != null && i < topics.size() ? topics.get(i) : null;
            if (topic != null) {
                span(ss, m.start(), m.end(), topicColor, v -> {
                    if (spanTopicCallBack != null) {
                        spanTopicCallBack.onClick(v, topic);
                    }
                });
            }
        }
        // Links and numbers come after mentions and topics. span() skips any range that overlaps
        // an existing clickable span, so earlier kinds win; digits inside a mention stay part of
        // the mention.
        if (needUrlShow) {
            m = Patterns.WEB_URL.matcher(text);
            while (m.find()) {
                final String url = m.group();
                span(ss, m.start(), m.end(), linkColor, v -> {
                    if (spanUrlCallBack != null) {
                        spanUrlCallBack.url(v, url);
                    }
                });
            }
        }
        if (needNumberShow) {
            m = NUMBER.matcher(text);
            while (m.find()) {
                final String phone = m.group();
                span(ss, m.start(), m.end(), linkColor, v -> {
                    if (spanUrlCallBack != null) {
                        spanUrlCallBack.phone(v, phone);
                    }
                });
            }
        }
        setText(ss);
        // Without LinkMovementMethod, the spans are coloured but taps never reach
        // ClickableSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void span(SpannableString ss, int start, int end, final int color, final View.OnClickListener click) {
        // A range that overlaps a span already set is left as it is.
        if (ss.getSpans(start, end, ClickableSpan.class).length > 0) {
            return;
        }
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                click.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look: own colour and no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
