/*
 * Shows answer strings as tappable cards for a multiple-choice question, and the caller restyles
 * single cards to show whether a choice was right. A tap passes the card's adapter position to the
 * listener. The caller replies through changItem with a result code, which comes back as a payload
 * to the three-argument onBindViewHolder, where -1, 0 and 1 choose the wrong, plain and right
 * styles.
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

public class FormMultiChoiceAdapter extends RecyclerView.Adapter<FormMultiChoiceAdapter.ChoiceHolder> {

    private Context context;
    private String courseCode;
    /**
     * Used as given, without copying; getItemCount reads its size, so the caller must notify after
     * changing it.
     */
    private List<String> choices;
    private OnRecyclerItemClickListener itemClickListener;

    public FormMultiChoiceAdapter(Context context, String courseCode, List<String> choices, OnRecyclerItemClickListener listener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_form_multi_choice, parent, false);
        return new ChoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoiceHolder holder, int position) {
        holder.tvAnswer.setText(choices.get(position));
        // getAdapterPosition is read at tap time, so the reported index reflects moves since
        // binding; it may be RecyclerView.NO_POSITION (-1) while a layout update is pending.
        holder.cardView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind, such as first display or a plain notifyItemChanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Later payloads merged into the same pass are ignored; the first must be an Integer,
            // as changItem posts it.
            int result = (int) payloads.get(0);
            holder.tvAnswer.setText(choices.get(position));
            // Unknown codes refresh only the text, so background, text colour and tip icon stay as
            // a previous code left them.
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
     * Sends type as the payload for one card's partial rebind; position has to be valid for the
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
            // An inner holder class gives access to courseCode, which is passed to setTypeface
            // whenever a card view is created.
            tvAnswer.setTypeface(courseCode);
            imgTip = (ImageView) itemView.findViewById(R.id.img_tip);
        }
    }

}
