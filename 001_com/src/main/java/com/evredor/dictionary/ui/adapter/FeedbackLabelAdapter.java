/*
 * Shows feedback labels that switch on each tap between selected (white text on a solid blue
 * shape) and unselected (dark text on a gray outline). The selection is not stored in any field.
 * Instead it is read back from the label's current text colour. The bound position is reported to
 * the item listener after every switch, whether it selects or clears.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;

import java.util.List;

public class FeedbackLabelAdapter extends RecyclerView.Adapter<FeedbackLabelAdapter.MyViewHolder> {

    private List<String> datas;

    private Context context;

    private OnRecyclerItemClickListener itemClickListener;

    public FeedbackLabelAdapter(List<String> datas, Context context, OnRecyclerItemClickListener itemClickListener) {
        this.datas = datas;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_feedback_label, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvLabel.setText(datas.get(position));
        holder.tvLabel.setOnClickListener(view -> {
            // White text is the only marker of the selected state. If the selected colour below is
            // changed, this check no longer detects selection.
            if(holder.tvLabel.getCurrentTextColor() == Color.WHITE) {
                holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_22202e));
                holder.tvLabel.setBackgroundResource(R.drawable.shape_stroke_gray_8dp);
            } else {
                holder.tvLabel.setTextColor(Color.WHITE);
                holder.tvLabel.setBackgroundResource(R.drawable.shape_solid_blue_8dp);
            }
            // The position is captured when the row is bound. The listener gets the same index
            // whichever way the label switched, so it must track the state itself.
            itemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * The holder looks up tv_label once, so each tap reads and changes that TextView directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLabel;

        public MyViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tv_label);
        }
    }
}
