/*
 * Builds the rows of a listening fill-in-the-gap exercise: an image over a gapped sentence. The
 * position field marks the active row: earlier rows show the full sentence, other rows are dimmed.
 * Once setCanExpandHiddenLayout(true) has been called, the active row gets shuffled word buttons.
 * A pick is right when the word is in the full sentence but not in the gapped one, and every pick
 * is reported to the OnRightAnswerListener.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.R;
import com.evredor.listener.OnRightAnswerListener;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.TopRoundAngleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 听力填空：每行图片 + 挖空的句子；当前行在列表动画结束后展开候选词，选中完整句里有、挖空句里没有的那个词即答对
 */
public class FillGapAdapter extends BaseAdapter {

    protected final Context context;
    protected final List<Form> forms;
    protected final OnRightAnswerListener listener;
    /**
     * False until the owner allows it; while false no row shows choices, even the active one.
     */
    private boolean canExpandHiddenLayout;
    /**
     * -1 means no row is active: every row is dimmed and shows its gapped sentence.
     */
    private int position = -1;

    public FillGapAdapter(Context context, List<Form> forms, OnRightAnswerListener listener) {
        this.context = context;
        this.forms = forms;
        this.listener = listener;
    }

    /**
     * 列表入场动画结束后才允许展开答题区
     */
    public void setCanExpandHiddenLayout(boolean canExpandHiddenLayout) {
        this.canExpandHiddenLayout = canExpandHiddenLayout;
        // Redraws the rows so the active row gains or loses its choices at once.
        notifyDataSetChanged();
    }

    /**
     * 当前答题的行
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int i) {
        return forms.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is built on every call and convertView is never reused. Any redraw, such as after
     * setPosition, throws away disabled buttons and reshuffles the choices.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        Form form = forms.get(i);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dip2px(context, 16);
        root.setPadding(padding, padding, padding, 0);
        TopRoundAngleImageView imgPic = new TopRoundAngleImageView(context);
        // The image spans the screen minus the side padding, with height at 0.563 of its width. If
        // the padding comes to 48 px on a 1080 px screen, the image is 984 by 554 px.
        int width = DensityUtils.getScreenWidth() - padding * 2;
        root.addView(imgPic, new LinearLayout.LayoutParams(width, (int) (width * 0.563f)));
        ImageLoader.show(context, form.getImage(), R.drawable.img_default_cover, R.drawable.img_default_cover, imgPic, false);
        TextView tvSentence = new TextView(context);
        tvSentence.setText(getShownSentence(form, i));
        root.addView(tvSentence);
        boolean active = i == position;
        // Rows other than the active one are drawn at 40% opacity.
        root.setAlpha(active ? 1f : 0.4f);
        if (active && canExpandHiddenLayout) {
            addTask(root, tvSentence, form, i);
        }
        return root;
    }

    /**
     * 答过的行显示完整句，其余显示挖空句
     */
    protected CharSequence getShownSentence(Form form, int i) {
        // Rows before the active one show the full sentence. A row with no gapped sentence also
        // falls back to the full one.
        return i < position || TextUtils.isEmpty(form.getWordSentence()) ? form.getSentence() : form.getWordSentence();
    }

    protected static List<String> getWords(Form form) {
        List<String> words = new ArrayList<>();
        if (form.getWords() != null) {
            for (PersonalArrayString word : form.getWords()) {
                words.add(word.getValue());
            }
        }
        return words;
    }

    protected static Button newWordButton(Context context, String word) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setText(word);
        return button;
    }

    protected void addTask(LinearLayout root, TextView tvSentence, Form form, int i) {
        List<String> words = getWords(form);
        // The order is shuffled again on each bind, so the right word's place changes.
        Collections.shuffle(words);
        // Null sentences become empty strings, so the contains checks below do not throw.
        String sentence = form.getSentence() == null ? "" : form.getSentence();
        String gapped = form.getWordSentence() == null ? "" : form.getWordSentence();
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        for (String word : words) {
            Button button = newWordButton(context, word);
            button.setOnClickListener(v -> {
                boolean right = sentence.contains(word) && !gapped.contains(word);
                if (right) {
                    tvSentence.setText(sentence);
                    choices.setVisibility(View.GONE);
                } else {
                    // A wrong pick only disables that button; the other buttons stay open.
                    v.setEnabled(false);
                }
                // Every pick is reported with the row index and "right" or "wrong"; the listener
                // must not be null.
                listener.RightAnswer(i, right ? "right" : "wrong");
            });
            choices.addView(button);
        }
        root.addView(choices);
    }
}
