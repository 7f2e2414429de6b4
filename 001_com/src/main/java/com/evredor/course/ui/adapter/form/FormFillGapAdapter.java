/*
 * Shows answer strings as tappable cards for a fill-the-gap question and lets the caller restyle
 * one card at a time to mark an answer. A tap passes the card's current adapter position to the
 * listener. The caller then calls changItem with that position and a result code, which
 * RecyclerView hands back as a payload to the three-argument onBindViewHolder. Codes -1, 0 and 1
 * select the wrong, plain and right look.
 */
package com.evredor.course.ui.adapter.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.view.TYTextView;

import java.util.List;

public class FormFillGapAdapter extends RecyclerView.Adapter<FormFillGapAdapter.ChoiceHolder> {

    private Context context;
    private String courseCode;
    /**
     * Backing list of answer texts, used as passed in and never copied; its size is the item
     * count, so any change to it needs a notify call from the caller.
     */
    private List<String> choices;
    private OnRecyclerItemClickListener itemClickListener;

    public FormFillGapAdapter(Context context, String courseCode, List<String> choices, OnRecyclerItemClickListener listener) {
        this.context = context;
        this.courseCode = courseCode;
        this.choices = choices;
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_form_fillgap_choice, parent, false);
        return new ChoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoiceHolder holder, int position) {
        holder.tvAnswer.setText(choices.get(position));
        // The position is read when the tap happens, not captured at bind time, so it stays
        // correct after rows move; while an update is pending it can be RecyclerView.NO_POSITION
        // (-1).
        holder.cardView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, as on first display or a change sent without
        // payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is used and the cast expects an Integer, which is what
            // changItem sends after autoboxing type.
            int result = (int) payloads.get(0);
            holder.tvAnswer.setText(choices.get(position));
            // A code other than -1, 0 or 1 resets only the text, so the card keeps whatever
            // colours and tip icon it had before.
            switch (result) {
                case -1:
                    holder.imgTip.setVisibility(View.GONE);
                    holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_wrong));
                    holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.color_bb6357));
                    break;

                case 0:
                    holder.imgTip.setVisibility(View.GONE);
                    holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_normal));
                    holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.black));
                    break;

                case 1:
                    holder.imgTip.setImageResource(R.drawable.icon_form_multi_choice_right);
                    holder.imgTip.setVisibility(View.VISIBLE);
                    holder.tvAnswer.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_form_choice_right));
                    holder.tvAnswer.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Posts type as the payload for a partial rebind of one card; position must be inside the
     * current list.
     */
    public void changItem(int position, int type) {
        notifyItemChanged(position, type);
    }

    public class ChoiceHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TYTextView tvAnswer;
        public ImageView imgTip;

        public ChoiceHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card);
            tvAnswer = (TYTextView) itemView.findViewById(R.id.item_answer);
            // The holder is an inner class so it can pass the adapter's courseCode to setTypeface
            // each time a new card view is created.
            tvAnswer.setTypeface(courseCode);
            imgTip = (ImageView) itemView.findViewById(R.id.img_tip);
        }
    }

}
