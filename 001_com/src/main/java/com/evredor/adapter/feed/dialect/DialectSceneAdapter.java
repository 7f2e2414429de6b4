/*
 * Lists DialectModule entries as cards with a name, a description and an icon, one per position of
 * the list given to the constructor. onCreateViewHolder inflates item_dialect_scene and wires a
 * click handler into each new holder; onBindViewHolder then fills that holder from the module at
 * the bound position. Taps are forwarded with the clicked view and holder position to
 * itemClickListener, which is public and so can be swapped after construction.
 */
package com.evredor.adapter.feed.dialect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.feed.dialect.DialectModule;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class DialectSceneAdapter extends RecyclerView.Adapter<DialectSceneAdapter.MyViewHolder> {
    private List<DialectModule> mData;
    private Context context;
    public MyItemClickListener itemClickListener;

    public DialectSceneAdapter(List<DialectModule> data, Context context, MyItemClickListener listener) {
        this.mData = data;
        this.context = context;
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialect_scene, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DialectModule dialectModule = mData.get(position);
        holder.tvCoureseName.setText(dialectModule.getModule_name());
        holder.tvDesc.setText(dialectModule.getDes());
        // default_course is passed for both drawable arguments of ImageLoader.show, so the same
        // course image covers either case.
        ImageLoader.show(context, dialectModule.getIcon(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvCoureseName, tvDesc;
        public RoundAngleImageView imgCover;

        public MyViewHolder(View view) {
            super(view);
            tvCoureseName = (TextView) view.findViewById(R.id.tv_name);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The field is read at tap time, so a listener assigned after construction takes
            // effect without recreating holders.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }
}
