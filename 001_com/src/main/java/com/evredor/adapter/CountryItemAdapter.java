/*
 * Lists countries as rows of a flag image and a name, and forwards row taps to an optional
 * listener. Binding loads each flag through ImageLoader and sets the name. Each holder registers
 * itself as its row's click handler and reports its current position.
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
import com.evredor.bean.CountryBean;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CountryItemAdapter  extends RecyclerView.Adapter<CountryItemAdapter.MyViewHolder>{

    private Context context;
    /**
     * The constructor replaces this empty list with its argument, so the caller's own list is used
     * and must be non-null for getItemCount.
     */
    private List<CountryBean> data = new ArrayList<CountryBean>();
    private MyItemClickListener itemClickListener;

    public CountryItemAdapter(Context context, List<CountryBean> data, MyItemClickListener itemClickListener){
        this.context = context;
        this.data = data;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_language_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CountryBean bean = data.get(position);
        if (bean != null){
            ImageLoader.show(context, bean.getFlag(), holder.imgCountry, false);
            holder.tvCountry.setText(bean.getName());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Optional callback, and with a null listener taps do nothing.
     */
    public interface MyItemClickListener {
        void onItemClick(View nView, int postion);
    }

    /**
     * Registered as the click listener of the whole row, so a tap anywhere on the row reaches
     * onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvCountry;
        public ImageView imgCountry;

        public MyViewHolder(View view) {
            super(view);
            tvCountry = view.findViewById(R.id.tv_country);
            imgCountry = view.findViewById(R.id.img_country);
            view.setOnClickListener(this);
        }

        /**
         * 实现OnClickListener接口重写的方法
         */
        @Override
        public void onClick(View v) {
            //如果监听器对象不为空
            if (itemClickListener != null) {
                //getPosition()是获取recycleview 的位置从0开始
                itemClickListener.onItemClick(v,getPosition());
            }
        }
    }

}
