/*
 * Binds a list of tags to RecyclerView chips and tracks selection in a map from position to
 * boolean. The constructor fills the map with false for each position. setIsSelected marks a
 * position and records it as the latest selection, and onBindViewHolder picks the selected or
 * plain background from the map. A tap on a chip passes its position to the listener set through
 * setOnItemClickListener; the adapter does not change the selection itself on a tap.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.Tags;

import java.util.HashMap;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.MyTagViewHolder> {
    private Context context;
    private List<Tags> datas;
    /**
     * Keyed by position; binding unboxes the value for each position it shows, so every bound
     * position needs an entry.
     */
    public HashMap<Integer, Boolean> isSelected;
    /**
     * Stays -1 until setIsSelected is first called.
     */
    private int selectPostion = -1;

    private onItemClickListener onItemClickListener;

    public TagsAdapter(Context context, List<Tags> datas){
        isSelected = new HashMap<>();
        this.context = context;
        this.datas = datas;
        initData();
    }

    public void initData(){
        // Marks each position in the list as unselected; called from the constructor, so datas
        // must not be null there.
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public void setIsSelected(int postion){
        // Earlier marks stay true in the map and only selectPostion is replaced, so
        // getSelectPostion returns the last position passed here.
        isSelected.put(postion, true);
        selectPostion = postion;
    }

    public int getSelectPostion() {
        return selectPostion;
    }

    public interface onItemClickListener{
        void onItemClick(int position);
    }

    public TagsAdapter.onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(TagsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public MyTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        MyTagViewHolder holder = new MyTagViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyTagViewHolder holder, final int position) {
        Tags tag = datas.get(position);
        holder.tvTag.setText(tag.getTag_name());
        // The handler captures the bound position and calls the listener with no null check, so a
        // listener must be set before any tag is tapped.
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });

        if (isSelected.get(position))
            holder.tvTag.setBackgroundResource(R.drawable.class_tag_bg_selected);
        else {
            holder.tvTag.setBackgroundResource(R.drawable.class_tag_bg);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, so tags carry no stable ids.
        return super.getItemId(position);
    }

    public static class MyTagViewHolder extends RecyclerView.ViewHolder{

        public TextView tvTag;

        public MyTagViewHolder(View itemView) {
            super(itemView);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
