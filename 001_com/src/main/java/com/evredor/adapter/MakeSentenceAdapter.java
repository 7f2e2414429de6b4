/*
 * Turns one form row into a tap-to-order exercise: the words from getWords appear as shuffled
 * buttons, and each tap appends its word to an answer line. Once every button has been used, the
 * picked order is compared with the unshuffled word list and the result goes to the listener as
 * "right" or "wrong". The handler passed in runs the delayed reset after a wrong answer, so it
 * must run on the thread that owns these views.
 */
package com.evredor.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.listener.OnRightAnswerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 连词成句：当前行展开打乱的词，按原句顺序点完即答对；顺序错时稍后把词放回重来
 */
public class MakeSentenceAdapter extends FillGapAdapter {
    private final Handler handler;

    public MakeSentenceAdapter(Context context, List<Form> forms, OnRightAnswerListener listener, Handler handler) {
        super(context, forms, listener);
        this.handler = handler;
    }

    @Override
    protected void addTask(LinearLayout root, TextView tvSentence, Form form, int i) {
        List<String> words = getWords(form);
        // With no words nothing is added to the row, and no answer is ever reported for index i.
        if (words.isEmpty()) {
            return;
        }
        TextView tvAnswer = new TextView(context);
        root.addView(tvAnswer);
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        root.addView(choices);
        List<String> picked = new ArrayList<>();
        // Only a copy is shuffled, so words keeps the original order and serves as the reference
        // answer.
        List<String> shuffled = new ArrayList<>(words);
        Collections.shuffle(shuffled);
        for (String word : shuffled) {
            Button button = newWordButton(context, word);
            button.setOnClickListener(v -> {
                picked.add(word);
                // Disabling the tapped button stops a word being picked twice; repeated words
                // still work, because each has its own button and the comparison is by string.
                v.setEnabled(false);
                tvAnswer.setText(TextUtils.join(" ", picked));
                if (picked.size() < words.size()) {
                    return;
                }
                // List.equals compares element by element in order, so picking [b, a] against
                // words [a, b] is wrong.
                boolean right = picked.equals(words);
                listener.RightAnswer(i, right ? "right" : "wrong");
                if (right) {
                    tvSentence.setText(form.getSentence());
                    return;
                }
                // After 500 ms the picks are cleared and every button re-enabled for another try;
                // after a right answer the buttons stay disabled.
                handler.postDelayed(() -> {
                    picked.clear();
                    tvAnswer.setText("");
                    for (int c = 0; c < choices.getChildCount(); c++) {
                        choices.getChildAt(c).setEnabled(true);
                    }
                }, 500);
            });
            choices.addView(button);
        }
    }
}
