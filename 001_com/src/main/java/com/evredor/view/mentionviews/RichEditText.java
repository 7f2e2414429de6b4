/*
 * Watches typing so that a single typed '@' or '#' calls the jump listener to pick a user or a
 * topic, then inserts the picked item as a coloured token at the cursor. topicModels and
 * userModels hold the picked items in the order their tokens appear in the text. listIndexAtCursor
 * counts how many recorded tokens occur before the cursor, and the new item is added at that
 * index. Until setup supplies a listener, '@' and '#' trigger nothing, though picks can still be
 * inserted.
 */
package com.evredor.view.mentionviews;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evredor.view.mentionviews.listener.OnEditTextUtilJumpListener;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.mentionviews.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit text for feed posts: typing '@' or '#' asks the jump listener to pick a user or a topic;
 * a picked topic is inserted as a coloured "#topic# " and added to the topic list.
 */
public class RichEditText extends AppCompatEditText {

    /**
     * Kept in text order, so position i matches the i-th topic token in the text.
     */
    private List<TopicModel> topicModels = new ArrayList<>();
    private List<UserModel> userModels = new ArrayList<>();
    private int colorAtUser = 0xFF2A9FE4;
    private int colorTopic = 0xFF2A9FE4;
    private OnEditTextUtilJumpListener jumpListener;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was added at start. Pasting, or this
                // class inserting a longer token, therefore never triggers a pick.
                if (count == 1 && jumpListener != null) {
                    char c = s.charAt(start);
                    if (c == '@') {
                        jumpListener.notifyAt();
                    } else if (c == '#') {
                        jumpListener.notifyTopic();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    void setup(List<TopicModel> topics, List<UserModel> users, int colorAtUser, int colorTopic,
               OnEditTextUtilJumpListener listener) {
        // A null list keeps the current one; a non-null list is used directly, so later picks are
        // added to the caller's list.
        if (topics != null) {
            topicModels = topics;
        }
        if (users != null) {
            userModels = users;
        }
        this.colorAtUser = colorAtUser;
        this.colorTopic = colorTopic;
        this.jumpListener = listener;
    }

    /** Inserts a chosen topic at the cursor (once) and records it. */
    public void resolveTopicResult(TopicModel topicModel) {
        // A topic already recorded (compared with equals) is neither inserted nor added again;
        // users have no such check.
        if (topicModel == null || topicModels.contains(topicModel)) {
            return;
        }
        List<String> tokens = new ArrayList<>();
        for (TopicModel t : topicModels) {
            tokens.add("#" + t.getTopicName() + "#");
        }
        // The index is computed before the token is inserted, from the text up to the cursor.
        topicModels.add(listIndexAtCursor(tokens), topicModel);
        insert("#" + topicModel.getTopicName() + "# ", colorTopic);
    }

    /** Inserts a chosen user as a coloured "@name " and records it. */
    public void resolveAtResult(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        List<String> tokens = new ArrayList<>();
        for (UserModel u : userModels) {
            tokens.add("@" + u.getUser_name());
        }
        userModels.add(listIndexAtCursor(tokens), userModel);
        insert("@" + userModel.getUser_name() + " ", colorAtUser);
    }

    private int listIndexAtCursor(List<String> tokens) {
        Editable editable = getText();
        if (editable == null) {
            return tokens.size();
        }
        // Clamped to the text length. With no selection, getSelectionStart is negative, the search
        // text is empty, and the index is 0.
        int end = Math.min(editable.length(), Math.max(0, getSelectionStart()));
        String before = editable.subSequence(0, end).toString();
        int from = 0;
        int i = 0;
        // Tokens are searched in list order, each one after the previous match, and the first one
        // not found stops the count. For example, topics A and B with text "#A# hi | #B#" and the
        // cursor at | give 1, so a new topic goes between them.
        for (String token : tokens) {
            int found = before.indexOf(token, from);
            if (found < 0) {
                break;
            }
            from = found + token.length();
            i++;
        }
        return i;
    }

    private void insert(String text, int color) {
        SpannableString ss = new SpannableString(text);
        // The colour covers the token but not its trailing space, and EXCLUSIVE_EXCLUSIVE keeps
        // text typed at either edge uncoloured.
        ss.setSpan(new ForegroundColorSpan(color), 0, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // With no cursor, the token goes at the start.
        int index = Math.max(0, getSelectionStart());
        editable.insert(index, ss);
        // The cursor is placed after the token and its space.
        setSelection(Math.min(editable.length(), index + text.length()));
    }
}
