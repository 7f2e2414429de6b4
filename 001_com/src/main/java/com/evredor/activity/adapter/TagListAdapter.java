/*
 * Shows at most the first three tags of a list as text chips, each one an inflated item_tag view.
 * getItemCount caps the row count at three, so later entries are never bound. onBindViewHolder
 * sets the tag name only for the three tag types it recognises.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagListHolder> {
    private Context mContext=null;
    private List<Tags> mList=null;

    public TagListAdapter(Context mContext, List<Tags> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public TagListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_tag,null);
        TagListHolder holder=new TagListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TagListHolder holder, int position) {
        Tags tags=mList.get(position);
        // Only language, course_tag_type3 and course_tag_type1 tags set the text; any other type
        // leaves the holder's text untouched.
        switch (tags.getTag_type()){
            case "language": //语言
                holder.tvTag.setText(tags.getTag_name());

                break;
            case "course_tag_type3":  //难度
                holder.tvTag.setText(tags.getTag_name());

                break;
            case "course_tag_type1":   //类型
                holder.tvTag.setText(tags.getTag_name());

                break;
        }

    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (CommonUtils.isListValid(mList)) {
            // Caps the count at three: a list of 5 shows 3 and a list of 2 shows 2. A list that
            // fails CommonUtils.isListValid gives 0.
            size = mList.size() > 3 ? 3 : mList.size();
        }
        return size;
    }

    public static class TagListHolder extends RecyclerView.ViewHolder{
        public View view;
        public TextView tvTag=null;
        public TagListHolder(View itemView) {
            super(itemView);
            view=itemView;
            tvTag=(TextView)itemView.findViewById(R.id.tv_tag);
        }
    }
}
