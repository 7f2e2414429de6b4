/*
 * Shows the words still available to pick. Tapping one removes it from this row and passes its
 * text to the mediator, which later adds it to the answer row. Words sent back from the answer row
 * are appended at the end through addItem. The list is the layout's choiceList, shared by
 * reference.
 */
package com.evredor.course.ui.view.formType.simpleMakeSentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.simpleMakeSentence.holder.SimpleMakeSentenceViewHolder;
import com.evredor.course.ui.view.formType.simpleMakeSentence.listener.ISimpleMakeSentenceMediator;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.ClickCheckUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class SimpleMakeSentenceChoiceAdapter extends RecyclerView.Adapter<SimpleMakeSentenceViewHolder> {

    private Context context;
    private String courseCode;
    private List<SentenceChoice> choiceList;
    private ISimpleMakeSentenceMediator mediator;

    //map集合存储选项的序号
    private LinkedHashMap<Integer, Integer> sequenceMap = new LinkedHashMap<>();

    public SimpleMakeSentenceChoiceAdapter(Context context,String courseCode, List<SentenceChoice> choiceList, ISimpleMakeSentenceMediator mediator) {
        this.context = context;
        this.courseCode = courseCode;
        this.choiceList = choiceList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return choiceList.size();
    }

    @Override
    public SimpleMakeSentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleMakeSentenceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_make_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleMakeSentenceViewHolder holder, int position) {
        final SentenceChoice item = choiceList.get(position);
        holder.tvContent.setTypeface(courseCode);
        holder.tvContent.setText(item.getOption());
        sequenceMap.put(item.getSequence(), position);
        // The position is taken at tap time, since removals shift the items bound earlier.
        holder.tvContent.setOnClickListener(v -> onItemClick(item, holder.getAdapterPosition()));
    }

    private void onItemClick(SentenceChoice item, int adapterPosition) {
        // Unlike the answer row, there is no per-item submitted check: finished() alone ends
        // picking, and taps within 500 ms of another are dropped.
        if (mediator.finished() || ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Removed before the mediator is notified, so during the delay the word is in neither
        // row's list rather than in both.
        removeItem(adapterPosition);
        mediator.onChoiceClicked(item.getOption());
    }
    public void addItem(String s) {
        // The new SentenceChoice is built from the text alone, so a returned word goes to the end
        // of the row.
        choiceList.add(new SentenceChoice(s));
        notifyItemInserted(choiceList.size() - 1);
    }

    public void removeItem(int position) {
        choiceList.remove(position);
        notifyItemRemoved(position);
    }

}
