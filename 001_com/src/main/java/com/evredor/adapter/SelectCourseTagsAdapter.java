/*
 * Lists course tag catalogs. Each row shows the catalog name, a selection limit and a horizontal
 * strip of that catalog's tags backed by a CourseTagsAdapter. Taps in every strip feed one pair of
 * sets held here: selectedTags collects the chosen tags across all catalogs, and deselectedTags
 * records tags the user removed, so ids given to setSelectedId do not put them back when a row is
 * rebound. setSelectedId must be called before the first getView, which reads the id list's size.
 * getSelectedTags then returns the collected result.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseTagCatalog;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.view.FullyLinearLayoutManager;

import java.util.HashSet;
import java.util.List;

public class SelectCourseTagsAdapter extends BaseAdapter {

    private List<CourseTagCatalog> mData;
    private Context mContext;
    /**
     * Tags picked in any catalog; membership in this HashSet depends on how Tags defines equality.
     */
    private HashSet<Tags> selectedTags = new HashSet<>();
    private HashSet<Tags> deselectedTags = new HashSet<>();
    private List<String> selectedId;

    public SelectCourseTagsAdapter(List<CourseTagCatalog> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CourseTagCatalog getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a holder tag is treated like a new one and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.coursetag_item, null);
            holder.tvCatalog = convertView.findViewById(R.id.tv_catalog);
            holder.rvTags = convertView.findViewById(R.id.rv_tags);
            holder.tvLimit = convertView.findViewById(R.id.tv_limit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseTagCatalog tagCatalog = mData.get(position);
        holder.tvCatalog.setText(tagCatalog.getType_name().getSysLanged());
        //展示catalog下的所有tag
        List<Tags> tags = tagCatalog.getTags();
        // A new tag adapter is made on every bind, so its pre-selected tags come from the loop
        // below.
        final CourseTagsAdapter adapter = new CourseTagsAdapter(mContext, tags);
        holder.tvCatalog.setText(tagCatalog.getType_name().getSysLanged());
        StringBuilder sb = new StringBuilder();
        sb.append("(").append(mContext.getString(R.string.choose_upto_xx)).append(")");
        // The first catalog allows two picks and every other catalog one. The same number goes to
        // the tag adapter and into the limit text, e.g. row 0 shows the choose_upto_xx text in
        // parentheses with 2 filled in.
        if (position == 0) {
            adapter.setCardNum(2);
            holder.tvLimit.setText(String.format(sb.toString(), "2"));
        } else {
            adapter.setCardNum(1);
            holder.tvLimit.setText(String.format(sb.toString(), "1"));
        }

        if (selectedId.size() > 0) {
            for (Tags tag : tags) {
                // An id from setSelectedId selects its tag unless the user has since removed that
                // tag.
                if (selectedId.contains(tag.getTag_id()) && !deselectedTags.contains(tag)) {
                    adapter.addSelectedTag(tag);
                    selectedTags.add(tag);
                }
            }
        }

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvTags.setItemAnimator(new DefaultItemAnimator());
        holder.rvTags.setLayoutManager(fullyLinearLayoutManager);
        holder.rvTags.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseTagsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(Tags addTag, Tags removeTag) {
                if (addTag != null) {
                    selectedTags.add(addTag);
                    deselectedTags.remove(addTag);
                }
                if (removeTag != null) {
                    selectedTags.remove(removeTag);
                    deselectedTags.add(removeTag);
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the live set rather than a copy, so later taps keep changing what the caller holds.
     */
    public HashSet<Tags> getSelectedTags() {
        return selectedTags;
    }

    public static class ViewHolder {
        public TextView tvCatalog;
        public TextView tvLimit;
        public RecyclerView rvTags;
    }

    /**
     * 设置已选择项
     */
    public void setSelectedId(List<String> idList) {
        selectedId = idList;
    }
}
