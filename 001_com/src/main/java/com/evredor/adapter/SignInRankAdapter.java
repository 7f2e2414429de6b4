/*
 * Shows a sign-in ranking, one row per entry with its rank number, avatar, nickname and total days
 * signed in. onBindViewHolder styles the first three list positions apart from the rest. Each row
 * tap goes to the adapter's MyItemClickListener with the row view and its position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.SignRanks;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SignInRankAdapter extends RecyclerView.Adapter<SignInRankAdapter.MyViewHolder> {

    private List<SignRanks.RanksBean> datas;
    private Context context;
    /**
     * Public, and read by each holder when a tap happens; when it is null, row taps are ignored.
     */
    public MyItemClickListener itemClickListener;

    public SignInRankAdapter(List<SignRanks.RanksBean> datas, Context context, MyItemClickListener itemClickListener) {
        this.datas = datas;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SignInRankAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_rank, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, itemClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(SignInRankAdapter.MyViewHolder holder, int position) {
        SignRanks.RanksBean signRanksBean = datas.get(position);
        // Colors follow list position, not rank_num: positions 0, 1 and 2 share one color for both
        // rank and description, and later rows use two other colors.
        if (position < 3) {
            holder.tvRank.setTextColor(Color.parseColor("#58a5fa"));
            holder.tvDesc.setTextColor(Color.parseColor("#58a5fa"));
        } else {
            holder.tvRank.setTextColor(Color.parseColor("#cccccc"));
            holder.tvDesc.setTextColor(Color.parseColor("#999999"));
        }
        // Appending an empty string turns the rank number into text.
        holder.tvRank.setText(signRanksBean.getRank_num()+"");
        ImageLoader.show(context, signRanksBean.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, holder.imgAvatar, false);
        holder.tvName.setText(signRanksBean.getNickname());
        // total_xx_days is filled with the sign-in count as text, e.g. 7 fills its placeholder
        // with 7.
        holder.tvDesc.setText(String.format(context.getString(R.string.total_xx_days), signRanksBean.getSign_count() + ""));
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Finds the row's views once and makes the whole row tappable.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvRank;
        private CircleImageView imgAvatar;
        private TextView tvName;
        private TextView tvDesc;
        public MyItemClickListener itemClickListencer;

        public MyViewHolder(View itemView, MyItemClickListener itemClickListencer) {
            super(itemView);
            this.itemClickListencer = itemClickListencer;
            tvRank =  itemView.findViewById(R.id.tv_rank);
            imgAvatar =  itemView.findViewById(R.id.img_avatar);
            tvName =  itemView.findViewById(R.id.tv_name);
            tvDesc =  itemView.findViewById(R.id.tv_desc);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Passes the row's root view and the holder's current position.
                itemClickListener.onItemClick(itemView, getPosition());
            }
        }
    }


    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
