/*
 * Binds text choices in the courseCode typeface and forwards taps to the mediator unless it
 * reports finished or the tap comes too fast. Visual state changes are made only through partial
 * rebinds with an int payload, mapped to normal, selected, right or wrong styling. The adapter
 * also tracks a single selected position, so that highlighting a new choice resets the previous
 * one.
 */
package com.evredor.course.ui.view.formType.selectText.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.course.ui.view.formType.selectText.holder.SelectTextChoiceHolder;
import com.evredor.course.ui.view.formType.selectText.listener.ISelectTextMediator;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class SelectTextAdapter extends RecyclerView.Adapter<SelectTextChoiceHolder> {

    /**
     * Payload codes understood by updateItem; SELECT and NORMAL are used for highlighting and
     * RIGHT and WRONG for the verdict.
     */
    public static final int PAYLOAD_RIGHT = 1;
    public static final int PAYLOAD_WRONG = -1;
    public static final int PAYLOAD_SELECT = 2;
    public static final int PAYLOAD_NORMAL = 0;

    private Context context;

    private String courseCode;
    private List<String> choiceList;
    private ISelectTextMediator mediator;

    /**
     * -1 means that no item is highlighted.
     */
    private int selectedPosition = -1; // 选中的item position

    public SelectTextAdapter(Context context, String courseCode, List<String> choiceList, ISelectTextMediator mediator) {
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
    public SelectTextChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectTextChoiceHolder(
                LayoutInflater.from(context).inflate(R.layout.item_form_multi_choice, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SelectTextChoiceHolder holder, int position) {
        holder.tvAnswer.setTypeface(courseCode);
        holder.tvAnswer.setText(choiceList.get(position));

        // Reads the holder's position at click time, so the index stays current if items have
        // moved since binding.
        holder.cardView.setOnClickListener(view -> clickItem(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectTextChoiceHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first queued payload is applied, and it must be an Integer.
            updateItem(holder, position, (int) payloads.get(0));
        }
    }

    private void clickItem(int position) {
        // Taps are dropped once the question is finished or when they fail the 500 fast-click
        // check.
        if (!mediator.finished() && !ClickCheckUtils.isFastClick(500)) {
            mediator.onItemClick(position);
        }
    }

    private void updateItem(SelectTextChoiceHolder holder, int position, int payload) {
        holder.tvAnswer.setText(choiceList.get(position));
        // A payload outside the four codes still resets the text but leaves the background and
        // colour as they were.
        switch (payload) {
            case PAYLOAD_NORMAL:
                holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_normal));
                holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.color_22202e));
                break;

            case PAYLOAD_RIGHT:
                holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_right));
                holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;

            case PAYLOAD_WRONG:
                holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_wrong));
                holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;

            case PAYLOAD_SELECT:
                holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_select));
                holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.color_566eb6));
                break;
        }
    }

    public void changeItem(int position, int payload) {
        notifyItemChanged(position, payload);
    }

    public void selectItem(int position) {
        // Tapping the already highlighted item does nothing. For example, with 2 selected, a tap
        // on 0 resets item 2 to normal, highlights item 0, and stores 0.
        if (selectedPosition != position) {
            resetLastSelectedItem();
            changeItem(position, PAYLOAD_SELECT);
            selectedPosition = position;
        }
    }

    private void resetLastSelectedItem() {
        // Only resets when something was highlighted before.
        if (selectedPosition != -1) {
            changeItem(selectedPosition, PAYLOAD_NORMAL);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
