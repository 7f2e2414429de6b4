/*
 * Binds a list of RadiosBean items to list_radio_item rows in a RecyclerView, showing cover,
 * title, author, buy count and a price label. The list and context are kept by reference from the
 * constructor, so the caller owns the data and must notify the adapter after changing it. A tap on
 * a row goes through its holder to the shared itemClickListener along with the row's position.
 */
package com.evredor.activity.Discovery;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.RadiosBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.MyViewHolder> {

    private List<RadiosBean> mData;
    private Context context;
    public MyItemClickListener itemClickListener;

    public RadioListAdapter(List<RadiosBean> mData, Context context, MyItemClickListener itemClickListener) {
        this.mData = mData;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_radio_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RadiosBean bean = mData.get(position);
        ImageLoader.show(context, bean.getCover(), R.drawable.default_course,
                R.drawable.default_course, holder.imgCover, false);
        holder.tvCoureseName.setText(bean.getTitle());
        holder.tvProducer.setText(bean.getAuthor_name());
        // Joining with an empty string turns the buy count into text for setText.
        holder.tvSubsribeNum.setText(""+bean.getBuy_num());
        // The price label has three cases. A price above 0 in coins fills the coins_speed_xx
        // format, so 30 fills it with "30". Any other paid type shows "¥ 30". A price of zero or
        // below shows the Free string.
        if (bean.getMoney()>0){
            if ("coins".equals(bean.getMoney_type())){
                holder.tvPrice.setText(String.format(context.getResources().getString(R.string.coins_speed_xx), bean.getMoney()+""));
            }else {
                holder.tvPrice.setText("\u00a5 "+bean.getMoney());
            }
        }else {
            holder.tvPrice.setText(context.getResources().getString(R.string.Free));
        }
    }

    /**
     * Looks up the row's views once per inflated row and forwards taps on the row to the adapter's
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundAngleImageView imgCover;
        public TextView tvCoureseName;
        public TextView tvSubsribeNum;
        public TextView tvProducer;
        public TextView tvPrice;

        public MyViewHolder(View view) {
            super(view);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvCoureseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvSubsribeNum = (TextView) view.findViewById(R.id.tv_subscribe_num);
            tvProducer = (TextView) view.findViewById(R.id.tv_author);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener a tap does nothing. Otherwise the listener gets the tapped view
            // and the holder's current position.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
