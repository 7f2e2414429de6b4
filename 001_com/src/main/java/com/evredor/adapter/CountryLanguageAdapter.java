/*
 * Lists the languages of a country as rows of a flag image, a name and a location line, and
 * forwards row taps to an optional listener. Binding either loads the flag from its value or shows
 * the default_course drawable directly. Each holder handles clicks itself and reports its current
 * position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class CountryLanguageAdapter extends RecyclerView.Adapter<CountryLanguageAdapter.MyViewHolder> {
    private Context context;
    private List<CountryInfoWrapper.CountryInfoBean.LangsInfoBean> data;
    private MyItemClickListener itemClickListener;


    public CountryLanguageAdapter(Context context, List<CountryInfoWrapper.CountryInfoBean.LangsInfoBean> data, MyItemClickListener itemClickListener) {
        this.context = context;
        // The caller's list is held as is, so it must be non-null and the adapter must be notified
        // whenever it changes.
        this.data = data;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_language_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CountryInfoWrapper.CountryInfoBean.LangsInfoBean entity = data.get(position);
        // A null or empty flag skips ImageLoader. The explicit setImageResource matters because
        // holders are reused, and without it a row would keep the flag of the last language bound
        // to it.
        if (!TextUtils.isEmpty(entity.getFlag())){
            ImageLoader.show(context, entity.getFlag(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        }else{
            holder.imgCover.setImageResource(R.drawable.default_course);
        }

        holder.tvName.setText(entity.getName());
        // The description view shows the language's location.
        holder.tvDesc.setText(entity.getLocation());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface MyItemClickListener {
        void onItemClick(View nView, int postion);
    }

    /**
     * Registers itself on the whole row in the constructor, so each inflated row has one click
     * handler for its lifetime.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundAngleImageView imgCover;
        public TextView tvName;
        public TextView tvDesc;

        public MyViewHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.img_cover);
            tvName = view.findViewById(R.id.tv_name);
            tvDesc = view.findViewById(R.id.tv_description);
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
