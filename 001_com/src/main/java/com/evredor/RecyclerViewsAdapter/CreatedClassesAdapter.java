/*
 * Binds each created class to a my_group_list_item row and reuses rows through a ViewHolder kept
 * in the view's tag.
 */
package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

/**
 * ListView adapter for the classes the user created: cover, group name, members out of the limit,
 * and a badge while homework is waiting.
 */
public class CreatedClassesAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so the list shows nothing.
     */
    private final List<CreatedClasses> mData;
    private final Context mContext;

    public CreatedClassesAdapter(List<CreatedClasses> mData, Context context) {
        this.mData = mData;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CreatedClasses getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not items, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view without a holder tag is handled like no view at all and is inflated
        // again.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_group_list_item, parent, false);
            viewHolder.imageView = (RoundAngleImageView) convertView.findViewById(R.id.img);
            viewHolder.tvCoureseName = (TextView) convertView.findViewById(R.id.course_name);
            viewHolder.tvMembers = (TextView) convertView.findViewById(R.id.course_num);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.imgCount = (ImageView) convertView.findViewById(R.id.img_count);
            convertView.setTag(viewHolder);
        } else {
            // Reuses the cached child views, so findViewById is not repeated on every bind.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CreatedClasses createdClass = mData.get(position);
        // Loads the cover by URL, with default_course passed for both drawable arguments.
        ImageLoader.show(mContext, createdClass.getCover_url(), R.drawable.default_course, R.drawable.default_course,
                viewHolder.imageView, false);
        viewHolder.tvCoureseName.setText(createdClass.getGroup_name());
        // Shown as members over limit: 12 members with a limit of 30 reads "12/30".
        viewHolder.tvMembers.setText(createdClass.getMembers_count() + "/" + createdClass.getNum_limit());
        // The state label is always hidden here but keeps its space, because INVISIBLE, unlike
        // GONE, still takes part in layout.
        viewHolder.tvState.setVisibility(View.INVISIBLE);
        // Set in both directions on every bind, so a recycled row never keeps the badge of another
        // class; GONE also removes the badge's space.
        viewHolder.imgCount.setVisibility(createdClass.getHomework_count() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Holds the row's child views so each one is looked up only once, when the row is inflated.
     */
    public static class ViewHolder {
        public RoundAngleImageView imageView;
        public TextView tvCoureseName;
        public TextView tvMembers;
        public TextView tvState;
        public ImageView imgCount;
    }
}
