/*
 * Shows a list of plain strings as tappable rows of the item_fast_reply layout, with each string
 * written into the tv_type text view, and reports a tap to the listener given at construction by
 * the row's position. The list is held by reference, not copied, so the caller owns it and must
 * notify the adapter after changing it.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import java.util.List;

public class FeedHomeworkReplyAdapter extends RecyclerView.Adapter<FeedHomeworkReplyAdapter.MyViewHolder> {

    private List<String> datas;
    private Context mContext;
    private MyItemDeleteClickListener itemClickListener;

    public FeedHomeworkReplyAdapter(List<String> datas, Context mContext, MyItemDeleteClickListener clickListener) {
        this.datas = datas;
        this.mContext = mContext;
        this.itemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fast_reply, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view, itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        String str = datas.get(i);
        myViewHolder.tvType.setText(str);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvType;
        public MyItemDeleteClickListener itemClickListencer;

        public MyViewHolder(View itemView, MyItemDeleteClickListener itemClickListencer) {
            super(itemView);
            this.itemClickListencer = itemClickListencer;

            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            itemView.setOnClickListener(this);
        }

        /**
         * Reads the adapter's listener field; onCreateViewHolder passes that same object into the
         * holder, so both fields name one listener. If it is null, taps do nothing.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getPosition());
            }
        }
    }

    /**
     * Callback that receives the position of the tapped row, which the caller uses to index its
     * own string list.
     */
    public interface MyItemDeleteClickListener {
        void onItemClick(int posterion);
    }
}
