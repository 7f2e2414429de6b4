/*
 * Builds a vertical list of class categories, each row holding a category title and a horizontal
 * RecyclerView of that category's classes. Each row gets a new SquareCenterAdapter, fed by
 * CollectionUtils.sortJoinedList over the category's classes and laid out by a horizontal
 * FullyLinearLayoutManager. Tapping the title opens SpecificTagClassesActivity for the category's
 * tag. Tapping a class opens ClassDetailActivity with that class's group id, name, cover, sound
 * url and language code.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.ClassCenterViewHolder;
import com.evredor.RecyclerViewsAdapter.SquareCenterAdapter;
import com.evredor.Rest.Model.ClassCenterWrapper;
import com.evredor.activity.group.ClassDetailActivity;
import com.evredor.activity.group.SpecificTagClassesActivity;
import com.evredor.utils.CollectionUtils;
import com.evredor.view.FullyLinearLayoutManager;

import java.util.List;

public class ClassSquareAdapter extends BaseAdapter {

    private Context mContext;
    private List<ClassCenterWrapper> mDatas;
    private User user;

    public ClassSquareAdapter(Context mContext, List<ClassCenterWrapper> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        initData();
    }

    /**
     * Reads the user from KuyuApplication once, at construction.
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas == null ? null : mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row and holder are inflated on every call and convertView is not reused, so each
        // row starts from the layout's defaults.
        View v = null;
        ViewHolder viewHolder = new ViewHolder();
        v = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_square_class_item, null);
        viewHolder.tvGroupName = (TextView) v.findViewById(R.id.tv_catogory_name);
        viewHolder.tvShowAll = (TextView) v.findViewById(R.id.tv_show_all);
        viewHolder.lvClasses = (RecyclerView) v.findViewById(R.id.recyclerview);
        viewHolder.imgArrow = (ImageView) v.findViewById(R.id.img_arrow);
        viewHolder.titleLayout = (RelativeLayout)v.findViewById(R.id.title_layout);
        // Visibility set from the category flag. The position check below sets the same two views
        // again, so it decides what is finally shown.
        boolean isShowArrowIndicator = mDatas.get(position).isShowArrowIndicator();
        if (isShowArrowIndicator) {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.tvShowAll.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.tvShowAll.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only categories with a non-empty tag id open the tag screen. The tag id is
                // passed under the "lanCode" key together with the category name.
                if (!TextUtils.isEmpty(mDatas.get(position).getTagId())) {
                    Intent toSpecificTagActivity = new Intent(mContext, SpecificTagClassesActivity.class);
                    toSpecificTagActivity.putExtra("lanCode", mDatas.get(position).getTagId());
                    toSpecificTagActivity.putExtra("tagName", mDatas.get(position).getCatogoryName());
                    mContext.startActivity(toSpecificTagActivity);
                }
            }
        });
        // Final visibility: row 0 hides the arrow and the show-all text, and each later row shows
        // both. For example, position 2 with a false flag still shows them.
        if (position == 0) {
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.tvShowAll.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.tvShowAll.setVisibility(View.VISIBLE);
        }
        if (mDatas != null) {
            ClassCenterWrapper wrapper = mDatas.get(position);
            bindData(wrapper, viewHolder);
        }

        return v;
    }

    /**
     * Sets the title first, then builds the nested class list.
     */
    private void bindData(final ClassCenterWrapper wrapper, final ViewHolder holder) {

        holder.tvGroupName.setText(wrapper.getCatogoryName());
        setJoinedListAdapter(wrapper, holder);
    }

    private void setJoinedListAdapter(final
                                      ClassCenterWrapper wrapper, final ViewHolder holder) {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
        // A new adapter and layout manager are created on every bind of the row. The click
        // listener reads the tapped class's fields and passes them as extras.
        SquareCenterAdapter euAdapter = new SquareCenterAdapter(mContext, CollectionUtils.sortJoinedList(wrapper.getClasses()), new ClassCenterViewHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent toSquareActivity = new Intent(mContext, ClassDetailActivity.class);
                toSquareActivity.putExtra("groupId", wrapper.getClasses().get(postion).getGroup_id());
                toSquareActivity.putExtra("groupName", wrapper.getClasses().get(postion).getGroup_name());
                toSquareActivity.putExtra("coverUrl", wrapper.getClasses().get(postion).getCover_url());
                toSquareActivity.putExtra("soundurl", wrapper.getClasses().get(postion).getSound_url());
                toSquareActivity.putExtra("lanCode", wrapper.getClasses().get(postion).getLan_code());
                mContext.startActivity(toSquareActivity);
            }
        });
        // The adapter is set before the layout manager; RecyclerView lays out only once both are
        // present.
        holder.lvClasses.setAdapter(euAdapter);
        holder.lvClasses.setLayoutManager(linearLayoutManager);
    }

    /**
     * Plain holder of the row's views; it is not stored as a tag on the row.
     */
    public static class ViewHolder {
        public TextView tvGroupName;
        public ImageView imgArrow;
        public TextView tvShowAll;
        public RecyclerView lvClasses;
        public RelativeLayout titleLayout;

    }
}
