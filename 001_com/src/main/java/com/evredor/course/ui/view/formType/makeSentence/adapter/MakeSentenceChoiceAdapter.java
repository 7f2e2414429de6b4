/*
 * Shows the shuffled words to choose from. A tap on an unselected word marks it selected, restyles
 * it and passes its screen point to the mediator, which copies it into the answer. resetItem
 * unselects a word by its sequence when that word flies back. Words are restyled rather than
 * removed, so the list keeps its layout.
 */
package com.evredor.course.ui.view.formType.makeSentence.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.makeSentence.holder.MakeSentenceViewHolder;
import com.evredor.course.ui.view.formType.makeSentence.listener.IMakeSentenceMediator;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class MakeSentenceChoiceAdapter  extends RecyclerView.Adapter<MakeSentenceViewHolder> {

    /**
     * Only whether a payload is present matters; the partial bind reads the choice's selected
     * flag, not these values.
     */
    private static final int PAYLOAD_NORMAL = 0;
    private static final int PAYLOAD_SELECTED = 1;

    private Context context;
    private String courseCode;
    private IMakeSentenceMediator mediator;

    private List<SentenceChoice> choiceList;

    /**
     * Maps sequence to adapter position, filled on each full bind; resetItem needs it because the
     * answer side knows only the sequence.
     */
    private LinkedHashMap<Integer, Integer> sequenceMap = new LinkedHashMap<>();

    public MakeSentenceChoiceAdapter(Context context,
                                     String courseCode,
                                     List<SentenceChoice> choiceList,
                                     IMakeSentenceMediator mediator) {
        this.context = context;
        this.courseCode = courseCode;
        this.choiceList = choiceList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return choiceList.size();
    }

    @NonNull
    @Override
    public MakeSentenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MakeSentenceViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_make_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MakeSentenceViewHolder holder, int position) {

        SentenceChoice choice = choiceList.get(position);

        holder.tvContent.setTypeface(courseCode);
        holder.tvContent.setText(choice.getOption());
        // The list is not reordered after the adapter is built, so the position recorded here
        // stays valid.
        sequenceMap.put(choice.getSequence(), position);
        holder.tvContent.setOnClickListener(v -> onItemClick(choice, holder));

    }

    @Override
    public void onBindViewHolder(@NonNull MakeSentenceViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial binds set the background and text color from the selected flag and keep the
        // click listener from the last full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SentenceChoice choice = choiceList.get(position);
            boolean isSelected = choice.isSelected();

            int backgroundDrawableId = isSelected ? R.drawable.shape_item_choice_state_selected : R.drawable.shape_item_choice_state_normal;
            int textColorId = isSelected ? R.color.color_ebebeb : R.color.color_study_form_sentence;

            holder.tvContent.setTypeface(courseCode);
            holder.tvContent.setBackground(ContextCompat.getDrawable(context, backgroundDrawableId));
            holder.tvContent.setTextColor(ContextCompat.getColor(context, textColorId));
            holder.tvContent.setText(choice.getOption());
        }
    }

    private void onItemClick(SentenceChoice choice, MakeSentenceViewHolder holder) {
        if (mediator.finished() || ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (choice.isSelected()) {
            return;
        }

        int[] location = new int[2];
        // This point is where the word's fly-up starts and where it later flies back.
        holder.tvContent.getLocationOnScreen(location);
        // Selection is set before the mediator is told, so another tap on this word returns early
        // until resetItem clears it.
        selectItem(choice, holder.getAdapterPosition());
        mediator.onChoiceClicked(new Point(location[0], location[1]), choice);
    }

    public void selectItem(SentenceChoice choice, int position) {
        choice.setSelected(true);
        notifyItemChanged(position, PAYLOAD_SELECTED);
    }

    /**
     * Uses the position recorded at bind time, so the item must have been fully bound at least
     * once.
     */
    public void resetItem(int sequence) {
        choiceList.get(this.sequenceMap.get(sequence)).setSelected(false);
        notifyItemChanged(this.sequenceMap.get(sequence), PAYLOAD_NORMAL);
    }
}
