/*
 * Lists radio items as rows of a cover image, a title and an author name, and forwards row taps to
 * a listener. Binding always loads the cover through ImageLoader, giving default_course for both
 * of its drawable arguments. Each holder is its own row click handler and reports its current
 * position.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.RadiosBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class CourseRadioListAdapter extends RecyclerView.Adapter<CourseRadioListAdapter.MyViewHolder> {

    private List<RadiosBean> mData;
    /**
     * Public, so it can be replaced after construction. onClick reads it at tap time, and setting
     * it to null makes taps do nothing.
     */
    public MyItemClickListener itemClickListener;
    private Context context;

    public CourseRadioListAdapter(List<RadiosBean> mData, Context context, MyItemClickListener itemClickListener) {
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
        // Inflates with the parent's context rather than the stored one, so theme attributes in
        // the row layout resolve against the RecyclerView's context.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_radio_list, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The cover value goes to ImageLoader unchecked; unlike the language list, an empty cover
        // has no separate branch.
        RadiosBean radiosBean = mData.get(position);
        ImageLoader.show(context, radiosBean.getCover(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.tvCoureseName.setText(radiosBean.getTitle());
        holder.tvProducer.setText(radiosBean.getAuthor_name());
    }

    public interface MyItemClickListener {
        void onItemClick(View nView, int postion);
    }

    /**
     * Registers itself on the whole row, so a tap anywhere on the row reaches onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundAngleImageView imgCover;
        public TextView tvCoureseName;
        public TextView tvProducer;

        public MyViewHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.img_cover);
            tvCoureseName = view.findViewById(R.id.tv_course_name);
            tvProducer = view.findViewById(R.id.tv_author);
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
