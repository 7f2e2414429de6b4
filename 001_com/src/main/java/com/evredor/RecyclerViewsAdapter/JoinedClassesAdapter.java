/*
 * Feeds a list view with joined groups, each row showing a cover image, group name, teacher
 * nickname and an audit-state label. getView reuses a recycled row when it carries a ViewHolder
 * tag. Otherwise it inflates a new row, caches its child views in a tag, and then fills every
 * field from the item at that position.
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
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class JoinedClassesAdapter extends BaseAdapter {

    private List<JoinedClasses> mData = null;
    private Context mContext = null;

    public JoinedClassesAdapter(List<JoinedClasses> mData, Context context) {
        this.mData = mData;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public JoinedClasses getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled view without a tag is inflated again rather than cast, so the cast below only
        // sees tagged rows.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();

            // With a null parent, the layout attributes on the root of the XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_group_list_item, null);
            viewHolder.imageView = (RoundAngleImageView) convertView.findViewById(R.id.img);
            viewHolder.tvCoureseName = (TextView) convertView.findViewById(R.id.course_name);
            viewHolder.tvSubsribeNum = (TextView) convertView.findViewById(R.id.course_num);
            viewHolder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.imgCount = (ImageView) convertView.findViewById(R.id.img_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The count image is hidden on every bind, so a reused row never shows it.
        viewHolder.imgCount.setVisibility(View.GONE);

        JoinedClasses joinedClass = mData.get(position);
        // A failed image load is printed and skipped, so the text fields below are still bound.
        try {
            ImageLoader.show(mContext, joinedClass.getCover_url(), R.drawable.default_course, R.drawable.default_course, viewHolder.imageView, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tvCoureseName.setText(joinedClass.getGroup_name());
        // The second line shows the teacher's nickname, so each item needs teacher info.
        viewHolder.tvSubsribeNum.setText(joinedClass.getTeacher_info().getNickname());

        // Every branch sets visibility, so a reused row never keeps an old label. State 2 shows
        // auditting and 3 shows Rejected, both in red. State 1 and any other value make the label
        // INVISIBLE, which keeps its space in the row.
        int state = joinedClass.getAudit_state();
        switch (state) {
            case 1:
                viewHolder.tvState.setVisibility(View.INVISIBLE);
                break;
            case 2:
                viewHolder.tvState.setVisibility(View.VISIBLE);
                viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_red));
                viewHolder.tvState.setText(R.string.auditting);
                break;
            case 3:
                viewHolder.tvState.setVisibility(View.VISIBLE);
                viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_red));
                viewHolder.tvState.setText(R.string.Rejected);
                break;
            default:
                viewHolder.tvState.setVisibility(View.INVISIBLE);
                break;
        }
        return convertView;
    }

    public static class ViewHolder {
        public RoundAngleImageView imageView;
        public TextView tvCoureseName;
        public TextView tvSubsribeNum;
        public TextView tvState;
        public ImageView imgCount;
    }
}
