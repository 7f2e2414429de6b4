/*
 * Shows tags that the user can select, up to cardNum at a time, with the selection kept in
 * first-in-first-out order. Tapping a tag toggles it through addSelectedTag; when the limit is
 * already reached, the oldest selected tag is dropped to make room. The listener is told which tag
 * became selected (null when the tap was a deselect) and which tag lost its selection. All rows
 * are then redrawn from each Tags object's selected flag.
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

import java.util.LinkedList;
import java.util.List;

public class CourseTagsAdapter extends RecyclerView.Adapter<CourseTagsAdapter.MyTagViewHolder>{
    /**
     * The maximum number of tags selected at once. A value of exactly 2 also switches the selected
     * background to green.
     */
    private int cardNum = 1;
    private onItemClickListener onItemClickListener;
    private LinkedList<Tags> selectedTags = new LinkedList<>();
    private Context context;
    private List<Tags> datas;

    public static class MyTagViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTag;

        public MyTagViewHolder(View view){
            super(view);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
        }
    }

    public CourseTagsAdapter (Context context, List<Tags> datas){
        this.context = context;
        this.datas = datas;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * Returns the tag that lost its selection, or null if none did. Example with cardNum 2 and A,
     * B selected: clicking C marks C selected, removes A from the head, returns A and leaves B, C.
     * Clicking B instead deselects B and returns B itself.
     */
    public Tags addSelectedTag(Tags tags) {
        // contains and remove match through Tags.equals. Rows are drawn from the selected flag set
        // on each tag object.
        if (selectedTags.contains(tags)) {//contain to delete,add to add
            selectedTags.remove(tags);
            tags.setSelected(false);
            return tags;
        } else {
            tags.setSelected(true);
            if (selectedTags.size() < cardNum) {
                selectedTags.add(tags);
                return null;
            } else {
                Tags removedTag = selectedTags.remove(0);
                removedTag.setSelected(false);
                selectedTags.add(tags);
                return removedTag;
            }
        }
    }

    public onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CourseTagsAdapter.MyTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tag_item2,null);
        return new MyTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CourseTagsAdapter.MyTagViewHolder holder, final int position) {
        final Tags tags = datas.get(position);
        holder.tvTag.setText(tags.getTag_name());
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the tap if the position captured at bind time is now outside the list.
                if (position > -1 && position < datas.size()) {
                    final Tags clickedTag = datas.get(position);
                    // 若新标签存在返回已选择标签为新标签，_popTag为需要取消的标签
                    Tags _popTag = addSelectedTag(clickedTag);
                    // 当返回值不等于当前标签，说不需要需将返回的更新选中提示
                    if(_popTag == clickedTag){
                        // If the returned tag is the clicked tag itself, the tap was a deselect,
                        // so the listener gets null as the new selection. A listener must be set
                        // before any tap, because it is called without a null check.
                        onItemClickListener.onItemClick(null, _popTag);
                    }else{
                        onItemClickListener.onItemClick(clickedTag, _popTag);
                    }
                    // Uses a full refresh because one tap can change two rows: the clicked tag and
                    // the tag dropped to make room.
                    notifyDataSetChanged();
                }
            }
        });
        if (tags.isSelected()) {
            if(cardNum == 2){
                holder.tvTag.setBackgroundResource(R.drawable.tag_bg_selected_green);
            }else{
                holder.tvTag.setBackgroundResource(R.drawable.class_tag_bg_selected);
            }
        }else{
            // The background is set in every branch, so a recycled view never keeps a stale
            // selected look.
            holder.tvTag.setBackgroundResource(R.drawable.class_tag_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the default, which returns RecyclerView.NO_ID, so items have no stable ids.
        return super.getItemId(i);
    }

    public interface onItemClickListener{
        void onItemClick(Tags clickedTag, Tags removedTag);
    }
}
