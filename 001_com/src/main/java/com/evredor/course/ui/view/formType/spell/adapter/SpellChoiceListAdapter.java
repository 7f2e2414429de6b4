/*
 * Shows the shared choice list as cards and sends each tap to the mediator, by the tapped item's
 * current adapter index, unless the exercise is finished. Binding draws unplaced cards light. A
 * placed card is drawn green or red according to isCorrect, which the layout's checkResult brings
 * about by notifying this adapter after grading.
 */
package com.evredor.course.ui.view.formType.spell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.model.WordChoiceItem;
import com.evredor.course.ui.view.formType.spell.holder.SpellWordChoiceHolder;
import com.evredor.course.ui.view.formType.spell.listener.ISpellWordMediator;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class SpellChoiceListAdapter extends RecyclerView.Adapter<SpellWordChoiceHolder> {
    private Context context;
    private List<WordChoiceItem> choiceList;
    private ISpellWordMediator mediator;

    public SpellChoiceListAdapter(Context context, List<WordChoiceItem> choiceList, ISpellWordMediator mediator) {
        this.context = context;
        this.choiceList = choiceList;
        this.mediator = mediator;
    }

    @Override
    public int getItemCount() {
        return choiceList.size();
    }

    @NonNull
    @Override
    public SpellWordChoiceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_spell_choice, viewGroup, false);
        return new SpellWordChoiceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SpellWordChoiceHolder viewHolder, int position) {
        WordChoiceItem item = choiceList.get(position);
        viewHolder.tvWord.setText(item.getWord());
        updateItem(item, viewHolder);

        // The index is read when the click happens, so it matches the item at that moment and not
        // the item present at bind time.
        viewHolder.cardView.setOnClickListener(v -> clickItem(viewHolder.getAdapterPosition()));
    }

    private void clickItem(int position) {
        // This uses the same guard as the answer slots: no taps after finishing, and none that
        // ClickCheckUtils.isFastClick(400) flags.
        if (!mediator.finished() && !ClickCheckUtils.isFastClick(400)) {
            mediator.onItemChoiceClick(position);
        }
    }

    /**
     * While the exercise is running, the layout paints placed cards dark directly. A rebind shows
     * correctness colors for submitted items and the light style for all others.
     */
    private void updateItem(WordChoiceItem item, SpellWordChoiceHolder holder) {
        int background = R.color.color_f3f4f6;
        int textColor = R.color.color_22202e;
        if (item.isSubmitted()) {
            background = item.isCorrect() ? R.color.color_30bb6f : R.color.color_f8695b;
            textColor = R.color.white;
        }

        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, background));
        holder.tvWord.setTextColor(ContextCompat.getColor(context, textColor));
    }
}
