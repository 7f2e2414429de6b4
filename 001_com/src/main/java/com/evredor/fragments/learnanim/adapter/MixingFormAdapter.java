/*
 * Builds the list rows of a mixed slide and sends their answers back to the owning fragment.
 * setmSelectedPosition drives it: it records the active row, lets the fragment show or hide its
 * next button, and rebuilds every row through notifyDataSetChanged. getView builds each row
 * afresh, fades every row except the active one, adds a recorder to repeat-speak rows, and adds a
 * word-order task only to the active row. The task reports right or wrong to the fragment by
 * position, and a wrong answer also reaches the listener set with setmAnwerListener.
 */
package com.evredor.fragments.learnanim.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.PersonalArrayString;
import com.evredor.R;
import com.evredor.fragments.learnanim.MixingFormFragment;
import com.evredor.view.AudioRecordLayoutCourse;
import com.evredor.view.TYTextView;
import com.evredor.view.TopRoundAngleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of a mixed slide, one per form: picture and sentence for the forms that are read out,
 * plus a recorder for repeat-speak forms and a word-order task for fill-gap and make-sentence
 * forms. Only the current row (setmSelectedPosition) is active; the others are faded.
 */
public class MixingFormAdapter extends BaseAdapter {

    private final Context context;
    private final List<Form> forms;
    private final MixingFormFragment fragment;
    /**
     * Optional. Only the wrong-order branch of the word task calls it, and only when it has been
     * set.
     */
    private IAnswerListener mAnwerListener;
    /**
     * Every repeat-speak row's recorder gets this listener, so one listener hears all of them.
     * Rows built before it is set keep the old value until they are rebuilt.
     */
    private AudioRecordLayoutCourse.onRecordListener listener;
    /**
     * -1 means there is no active row, so every row is faded and no word task is shown.
     */
    private int mSelectedPosition = -1;

    public MixingFormAdapter(Context context, List<Form> forms, MixingFormFragment fragment) {
        this.context = context;
        this.forms = forms;
        this.fragment = fragment;
    }

    public void setmAnwerListener(IAnswerListener mAnwerListener) {
        this.mAnwerListener = mAnwerListener;
    }

    public void setListener(AudioRecordLayoutCourse.onRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the active row; a repeat-speak row brings up the next button, any other hides it.
     */
    public void setmSelectedPosition(int position) {
        mSelectedPosition = position;
        // An out-of-range position such as -1 leaves the next button as it is but still refreshes
        // the rows below.
        if (position >= 0 && position < forms.size()) {
            if (isRepeatSpeak(forms.get(position))) {
                fragment.showNextButton();
            } else {
                fragment.hideNextButton();
            }
        }
        // Rebuilds all rows, which moves the fading, the recorder's enabled state and the word
        // task to the new row.
        notifyDataSetChanged();
    }

    private static boolean isRepeatSpeak(Form form) {
        return "repeatSpeak".equals(form.getForm_show_type());
    }

    private static boolean isWordTask(Form form) {
        return "fillGap".equals(form.getForm_show_type()) || "makeSentence".equals(form.getForm_show_type());
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public Object getItem(int position) {
        return forms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Form form = forms.get(position);
        // Rows differ by form type, so they are built afresh each time.
        AutoSpeakAdapter.FormRow row = new AutoSpeakAdapter.FormRow(context);
        row.bind(context, form);
        boolean active = position == mSelectedPosition;
        // Inactive rows show at 40% opacity.
        row.root.setAlpha(active ? 1f : 0.4f);
        if (isRepeatSpeak(form)) {
            RepeateSpeakHolder holder = new RepeateSpeakHolder();
            holder.imgPic = row.imgPic;
            holder.tvWord = row.tvWord;
            holder.linearLayout = row.root;
            holder.audioLayout = new AudioRecordLayoutCourse(context);
            // A fixed id lets other code find the recorder inside the row.
            holder.audioLayout.setId(R.id.audio_layout);
            holder.audioLayout.setData(form.getCode(), form.getSentence());
            holder.audioLayout.setOnRecordListener(listener);
            // Only the active row's recorder takes input.
            holder.audioLayout.setEnabled(active);
            row.root.addView(holder.audioLayout);
            row.root.setTag(holder);
        } else if (isWordTask(form) && active) {
            addWordTask(row.root, form, position);
        }
        return row.root;
    }

    /**
     * The sentence's words in shuffled order; tapping them in the sentence's order answers right,
     * any other order answers wrong and the words come back for another try.
     */
    private void addWordTask(LinearLayout root, Form form, int position) {
        // Copies the words in the sentence's order. This list is the answer key that the picks are
        // checked against.
        List<String> words = new ArrayList<>();
        for (PersonalArrayString word : form.getWords()) {
            words.add(word.getValue());
        }
        // With no words, no task views are added to the row.
        if (words.isEmpty()) return;
        TextView tvAnswer = new TextView(context);
        root.addView(tvAnswer);
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        root.addView(choices);
        List<String> picked = new ArrayList<>();
        List<String> shuffled = new ArrayList<>(words);
        // Example: the words [I, like, tea] may show as tea, I, like. Tapping I, like, tea then
        // answers right.
        Collections.shuffle(shuffled);
        for (String word : shuffled) {
            Button button = new Button(context);
            button.setAllCaps(false);
            button.setText(word);
            button.setOnClickListener(v -> {
                picked.add(word);
                // Each button can be used once per try, so the picks match the words in number
                // when the last button is tapped.
                v.setEnabled(false);
                tvAnswer.setText(android.text.TextUtils.join(" ", picked));
                if (picked.size() < words.size()) return;
                // The comparison is by string and by order. Two buttons with the same word are
                // interchangeable, but tapping tea, I, like for [I, like, tea] fails.
                if (picked.equals(words)) {
                    fragment.RightAnswer(position, "right");
                } else {
                    // Resets the try before the wrong answer is reported: the picks are cleared,
                    // the answer line is emptied and every button is enabled again.
                    picked.clear();
                    tvAnswer.setText("");
                    for (int i = 0; i < choices.getChildCount(); i++) {
                        choices.getChildAt(i).setEnabled(true);
                    }
                    if (mAnwerListener != null) mAnwerListener.onWrong();
                    fragment.RightAnswer(position, "wrong");
                }
            });
            choices.addView(button);
        }
    }

    /**
     * Views of a repeat-speak row, kept as the row's tag.
     */
    public static class RepeateSpeakHolder {
        public TopRoundAngleImageView imgPic;
        public LinearLayout linearLayout;
        public AudioRecordLayoutCourse audioLayout;
        public TYTextView tvWord;
    }
}
