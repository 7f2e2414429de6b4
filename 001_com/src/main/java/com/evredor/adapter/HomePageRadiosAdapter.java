/*
 * Binds RadiosBean course cards for a home page: cover, title, author, formatted buy count, and a
 * price line whose icon depends on the money type. Each click reaches the public
 * MyItemClickListener with the card view and its position. The bean list is held by reference, so
 * any change to it needs a notify call from the caller.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.RadiosBean;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class HomePageRadiosAdapter extends RecyclerView.Adapter<HomePageRadiosAdapter.MyViewHolder> {

    private Context  mContext;
    private List <RadiosBean> mDatas;
    /**
     * This is public and is read when the tap happens, so assigning a new listener redirects later
     * taps even on rows that are already bound.
     */
    public MyItemClickListener itemClickListener;


    public HomePageRadiosAdapter(List <RadiosBean> mDatas, Context mContext, MyItemClickListener itemClickListener) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, while image loading uses the context passed to the
        // constructor.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_page_radio, viewGroup, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(HomePageRadiosAdapter.MyViewHolder myViewHolder, int i) {
        RadiosBean bean = mDatas.get(i);


        // The same default_course drawable fills both drawable slots of ImageLoader.show.
        ImageLoader.show(mContext, bean.getCover(), R.drawable.default_course,R.drawable.default_course, myViewHolder.imageView,false);

        // There are four cases. Money type "coins" above 0 shows the praise icon and the amount.
        // Any other type above 0 shows the rmb icon and the amount. An amount of 0 or below hides
        // the icon and shows the Free string. Every branch sets all four texts and the icon's
        // visibility, so a recycled holder keeps nothing from its previous card.
        if("coins".equals(bean.getMoney_type())){
            if(bean.getMoney()>0) {
                myViewHolder.imgPrice.setVisibility(View.VISIBLE);
                myViewHolder.imgPrice.setImageResource(R.drawable.icon_feed_praise);
                myViewHolder.tvCoureseName.setText(bean.getTitle());
                myViewHolder.tvProducer.setText(bean.getAuthor_name());
                // The buy count goes through StringUtil.formatNumber instead of being shown raw.
                myViewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(bean.getBuy_num()));
                // Concatenating with an empty string turns the amount into text for setText.
                myViewHolder.tvPrice.setText(bean.getMoney()+"");
            }else{
                // INVISIBLE, not GONE, so the hidden icon still holds its space in the layout.
                myViewHolder.imgPrice.setVisibility(View.INVISIBLE);
                myViewHolder.tvCoureseName.setText(bean.getTitle());
                myViewHolder.tvProducer.setText(bean.getAuthor_name());
                myViewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(bean.getBuy_num()));
                myViewHolder.tvPrice.setText(R.string.Free);
            }
        }else{
            if(bean.getMoney()>0) {
                myViewHolder.imgPrice.setVisibility(View.VISIBLE);
                myViewHolder.imgPrice.setImageResource(R.drawable.icon_rmb);
                myViewHolder.tvCoureseName.setText(bean.getTitle());
                myViewHolder.tvProducer.setText(bean.getAuthor_name());
                myViewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(bean.getBuy_num()));
                myViewHolder.tvPrice.setText(bean.getMoney()+"");
            }else{
                myViewHolder.imgPrice.setVisibility(View.INVISIBLE);
                myViewHolder.tvCoureseName.setText(bean.getTitle());
                myViewHolder.tvProducer.setText(bean.getAuthor_name());
                myViewHolder.tvSubsribeNum.setText(StringUtil.formatNumber(bean.getBuy_num()));
                myViewHolder.tvPrice.setText(R.string.Free);
            }
        }
    }

    /**
     * Declared as a non-static inner class so onClick can read the adapter's current
     * itemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundAngleImageView imageView;
        public TextView           tvCoureseName;
        public TextView           tvSubsribeNum;
        public TextView           tvProducer;
        public TextView           tvPrice;
        public ImageView          imgPrice;

        public MyViewHolder(View view) {
            super(view);
            imageView = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvCoureseName = (TextView) view.findViewById(R.id.course_name);
            tvSubsribeNum = (TextView) view.findViewById(R.id.tv_subscribe);
            tvProducer = (TextView) view.findViewById(R.id.tv_producer);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            imgPrice = (ImageView) view.findViewById(R.id.img_price);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Passes the tapped card view and its position; the listener maps that position
                // back into the same mDatas list.
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Click callback for a course card, giving the clicked view and the card's position.
     */
    public static interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

}
