/*
 * A RecyclerView adapter for a pool of choices used to build a sentence, phrase or word: each row
 * shows a choice's option text. Tapping a row removes that choice from the pool and hands it to
 * the registered listener, unless the owning form reports it is over or
 * ClickCheckUtils.isFastClick(400) reports a fast click. addItem puts a choice back at the top and
 * reset replaces the whole pool, and both clear the choice's submitted and right flags first. The
 * owner is either a course form fragment or a review make-sentence fragment, and isOver asks
 * whichever one was given.
 */
package com.evredor.course.ui.adapter.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.fragment.base.AbstractFormFragment;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.TYTextView;

import java.util.List;

public class SentenceChoiceAdapter extends RecyclerView.Adapter<SentenceChoiceAdapter.ChoiceHolder> {

    private Context context;
    private AbstractFormFragment fragment;
    private String courseCode;
    /**
     * The list is kept by reference, so addItem, removeItem and reset change the caller's list in
     * place.
     */
    private List<SentenceChoice> choices;
    /**
     * Selects the row layout in onCreateViewHolder: values 1 to 4 pick one of four layouts, and
     * any other value returns null.
     */
    private int type;
    private OnChoiceClickListener onChoiceClickListener;

    public SentenceChoiceAdapter(Context context, AbstractFormFragment fragment, String courseCode, List<SentenceChoice> choices, int type) {
        this.context = context;
        this.fragment = fragment;
        this.courseCode = courseCode;
        this.choices = choices;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return choices == null ? 0 : choices.size() ;
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type){
            case 1:
                return new ChoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_make_sentence_choice,parent,false));
            case 2:
                return new ChoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_pst_make_sentence_choice,parent,false));
            case 3:
                return new ChoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_make_phrase_choice,parent,false));
            case 4:
                return new ChoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_make_word_choice,parent,false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position) {
        holder.tvAnswer.setText(choices.get(position).getOption());
        // The position is read when the tap happens, not when the row is bound, so it stays
        // correct after earlier rows were removed or inserted.
        holder.tvAnswer.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
    }

    private void onItemClick(int position){
        if (!isOver() && !ClickCheckUtils.isFastClick(400)){
            SentenceChoice choice = choices.get(position);
            // The choice is removed before the listener runs, so the listener sees a pool that no
            // longer holds it. The listener has no null check, so it must be set before the first
            // tap.
            removeItem(position);
            onChoiceClickListener.onChoiceClick(choice);
        }
    }

    public void setOnChoiceClickListener(OnChoiceClickListener onChoiceClickListener){
        this.onChoiceClickListener = onChoiceClickListener;
    }

    public void addItem(SentenceChoice choice){
        resetChoice(choice);
        // Index 0 puts a returned choice at the top of the pool.
        choices.add(0, choice);
        notifyItemInserted(0);
    }

    public void removeItem(int position){
        choices.remove(position);
        notifyItemRemoved(position);
    }

    public void reset(List<SentenceChoice> choices){
        // The old size is taken before clear() so that the removal notice covers every old row.
        int oldSize = this.choices.size();
        this.choices.clear();
        notifyItemRangeRemoved(0,oldSize);
        this.choices.addAll(choices);
        for (SentenceChoice choice: this.choices){
            resetChoice(choice);
        }
        // Uses the size of the argument list, which matches this.choices after addAll; the old
        // items were reported removed above.
        notifyItemRangeInserted(0,choices.size());

    }

    /**
     * Returning a choice to the pool drops any earlier submitted or right marks, so it shows as
     * fresh.
     */
    private void resetChoice(SentenceChoice choice){
        choice.setSubmitted(false);
        choice.setRight(false);
    }

    public class ChoiceHolder extends RecyclerView.ViewHolder{

        public TYTextView tvAnswer;

        public ChoiceHolder(View itemView) {
            super(itemView);

            tvAnswer = itemView.findViewById(R.id.item_choice);
            tvAnswer.setTypeface(courseCode);
        }
    }

    public interface OnChoiceClickListener{
        void onChoiceClick(SentenceChoice choice);
    }

    // The review forms' make-sentence base (AbstractRevisionMakeSentence) hands itself in the
    // same way.
    private com.evredor.review.ui.fragment.base.AbstractRevisionMakeSentence revisionFragment;

    public SentenceChoiceAdapter(Context context, com.evredor.review.ui.fragment.base.AbstractRevisionMakeSentence fragment,
                                 String courseCode, List<SentenceChoice> choices, int type) {
        // The cast picks the other constructor and leaves the form fragment null, which makes
        // isOver fall through to the review fragment.
        this(context, (AbstractFormFragment) null, courseCode, choices, type);
        revisionFragment = fragment;
    }

    private boolean isOver() {
        // A non-null form fragment takes priority. Otherwise the review fragment is asked, which
        // is null unless the review constructor was used.
        return fragment != null ? fragment.isOver() : revisionFragment.isOver();
    }
}
