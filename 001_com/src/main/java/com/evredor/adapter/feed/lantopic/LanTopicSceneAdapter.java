/*
 * Lists DialectModule entries for a language topic, each card showing the module name,
 * description, translated description and icon. The item_lan_topic_scene layout is inflated per
 * holder, fields are filled at bind time from the module at that position, and taps reach the
 * public itemClickListener with the tapped view and holder position. Apart from the translation
 * line and the layout, the flow matches the dialect scene adapter.
 */
package com.evredor.adapter.feed.lantopic;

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

public class LanTopicSceneAdapter extends RecyclerView.Adapter<LanTopicSceneAdapter.MyViewHolder> {
    private List<DialectModule> mData;
    private Context context;
    public MyItemClickListener itemClickListener;

    /**
     * data must be non-null because getItemCount calls size on it.
     */
    public LanTopicSceneAdapter(List<DialectModule> data, Context context, MyItemClickListener listener) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_topic_scene, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DialectModule dialectModule = mData.get(position);
        holder.tvCoureseName.setText(dialectModule.getModule_name());
        holder.tvDesc.setText(dialectModule.getDes());
        // des_trans is shown under the original description; a null value leaves the TextView
        // empty.
        holder.tvDescTranslation.setText(dialectModule.getDes_trans());
        // The same default_course drawable is passed for both ImageLoader drawable arguments.
        ImageLoader.show(context, dialectModule.getIcon(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvCoureseName, tvDesc, tvDescTranslation;
        public RoundAngleImageView imgCover;

        public MyViewHolder(View view) {
            super(view);
            tvCoureseName = (TextView) view.findViewById(R.id.tv_name);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvDescTranslation = (TextView) view.findViewById(R.id.tv_desc_translation);

            // itemView was set to view by super(view), so this lookup runs on the same row as the
            // others.
            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The field is read at tap time, so a listener set after construction applies to
            // holders that already exist.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }
}
