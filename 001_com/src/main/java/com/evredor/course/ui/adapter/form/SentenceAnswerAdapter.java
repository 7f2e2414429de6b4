/*
 * Holds the words or phrases a learner has placed in an answer row and grades them against an
 * expected order. Tapping a placed choice removes it and hands it to OnAnswerClickListener, unless
 * the owning form reports that it is over; addItem puts a choice back at the end. To grade, call
 * submit to flag every choice, then isCorrect, which marks each choice right or wrong by position
 * and redraws all rows in the matching colour. The owning form is either an AbstractFormFragment
 * or an AbstractRevisionMakeSentence, and isOver asks whichever one was given.
 */
package com.evredor.course.ui.adapter.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.fragment.base.AbstractFormFragment;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class SentenceAnswerAdapter extends RecyclerView.Adapter<SentenceAnswerAdapter.AnswerViewHolder> {

    /**
     * Used as given and not copied, so addItem, removeItem and reset change the caller's list
     * directly.
     */
    private List<SentenceChoice> answers;
    private Context context;
    private int type;// layout variant, 1 to 4
    private AbstractFormFragment fragment;
    private OnAnswerClickListener onAnswerClickListener;

    public SentenceAnswerAdapter(Context ctx, AbstractFormFragment fragment, List<SentenceChoice> answers, int type) {
        this.context = ctx;
        this.fragment = fragment;
        this.answers = answers;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The row layout depends only on the constructor's type; viewType is not consulted.
        switch (type) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_make_sentence_answer, parent, false);
                return new AnswerViewHolder(view);

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_pst_make_sentence_answer, parent, false);
                return new AnswerViewHolder(view);

            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_make_phrase_answer, parent, false);
                return new AnswerViewHolder(view);

            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_make_word_answer, parent, false);
                return new AnswerViewHolder(view);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        SentenceChoice choice = answers.get(position);
        // Black until submit has run; after that, the right or wrong colour chosen by the flag
        // that getCorrectNum set.
        int textColor = !choice.isSubmitted() ? R.color.black : choice.isRight() ? R.color.color_4cd964 : R.color.color_e6352b;
        holder.tvWord.setTextColor(ContextCompat.getColor(context, textColor));
        holder.tvWord.setText(choice.getOption());
        // The position is read when the tap happens, so it matches the list after earlier removals
        // have shifted the rows.
        holder.item.setOnClickListener(v -> onItemClicked(holder.getAdapterPosition()));
    }

    private void onItemClicked(int position) {
        // Taps are dropped once the form is over or when ClickCheckUtils.isFastClick(400) reports
        // a repeat, so one double tap cannot remove two rows.
        if (isOver() || ClickCheckUtils.isFastClick(400)) {
            return;
        }

        SentenceChoice choice = answers.get(position);
        // The choice is removed before the listener runs. setOnAnswerClickListener must be called
        // before any tap, because the listener is invoked directly.
        removeItem(position);
        onAnswerClickListener.onAnswerClick(choice);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener listener) {
        onAnswerClickListener = listener;
    }

    public void addItem(SentenceChoice choice) {
        answers.add(choice);
        // Notifies the last index, which is where the choice was just appended.
        notifyItemInserted(answers.size() - 1);
    }

    public void removeItem(int position) {
        answers.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Only sets flags and does not notify; colours change at the notifyDataSetChanged in
     * isCorrect, so submit must come first.
     */
    public void submit() {
        for (SentenceChoice choice : answers) {
            choice.setSubmitted(true);
        }
    }

    /**
     * Returns true only when every placed choice matches; an empty row gives 0 == 0 and so returns
     * true.
     */
    public boolean isCorrect(List<String> correct) {
        int correctNum = getCorrectNum(correct);
        int totalNum = getItemCount();
        notifyDataSetChanged();
        return correctNum == totalNum;
    }

    /**
     * Compares by index: answers [a, b] against correct [a, c] count 1 and mark b wrong. correct
     * needs at least as many entries as answers, or get(i) throws.
     */
    private int getCorrectNum(List<String> correct) {
        int correctNum = 0;
        int totalNum = answers.size();
        for (int i = 0; i < totalNum; i++) {
            SentenceChoice choice = answers.get(i);
            if (choice.getOption().equals(correct.get(i))) {
                correctNum++;
                choice.setRight(true);
            } else {
                choice.setRight(false);
            }
        }
        return correctNum;
    }

    /**
     * Empties the shared list and redraws the row with no items.
     */
    public void reset() {
        answers.clear();
        notifyDataSetChanged();
    }

    public interface OnAnswerClickListener {

        void onAnswerClick(SentenceChoice answer);
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item;
        private TextView tvWord;
        private View line;

        AnswerViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout)itemView.findViewById(R.id.item);
            tvWord = (TextView) itemView.findViewById(R.id.tv_answer);
            line = itemView.findViewById(R.id.line);
        }
    }

    // The review forms' make-sentence base (AbstractRevisionMakeSentence) hands itself in the
    // same way.
    private com.evredor.review.ui.fragment.base.AbstractRevisionMakeSentence revisionFragment;

    public SentenceAnswerAdapter(Context ctx, com.evredor.review.ui.fragment.base.AbstractRevisionMakeSentence fragment,
                                 List<SentenceChoice> answers, int type) {
        // The null cast selects the AbstractFormFragment constructor and leaves fragment null, so
        // isOver falls through to revisionFragment.
        this(ctx, (AbstractFormFragment) null, answers, type);
        revisionFragment = fragment;
    }

    private boolean isOver() {
        return fragment != null ? fragment.isOver() : revisionFragment.isOver();
    }
}
