/*
 * Builds a ListView of class categories. Each row holds a title, a show-all hint with an arrow,
 * and a horizontal RecyclerView of that category's classes. getView reuses or inflates a row, sets
 * the hint's visibility from the wrapper's flag and installs a title click handler. bindData then
 * sets the category name and gives the inner RecyclerView a fresh RecommandSquareAdapter, which
 * shows at most the first three classes. Tapping the title opens SpecificTagClassesActivity for
 * the category; tapping a class opens ClassDetailActivity with that class's details as extras.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evredor.Rest.Model.ClassCenterWrapper;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.activity.group.ClassDetailActivity;
import com.evredor.activity.group.SpecificTagClassesActivity;
import com.evredor.view.FullyLinearLayoutManager;

import java.util.List;

public class RecommandClassAdapter extends BaseAdapter {

    private Context mContext;
    private List<ClassCenterWrapper> mDatas;
    private User user;

    public RecommandClassAdapter(Context mContext, List<ClassCenterWrapper> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;

        initData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView does not ask for any row views in that
        // case.
        return mDatas==null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas==null ? null : mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a recycled view that carries a ViewHolder tag is reused; otherwise a new row is
        // inflated and tagged.
        if (convertView != null && convertView.getTag() != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }
        else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_square_class_item, null);
            viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_catogory_name);
            viewHolder.tvShowAll = (TextView) convertView.findViewById(R.id.tv_show_all);
            viewHolder.lvClasses = (RecyclerView) convertView.findViewById(R.id.recyclerview);
            viewHolder.imgArrow = (ImageView) convertView.findViewById(R.id.img_arrow);
            viewHolder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
            convertView.setTag(viewHolder);
        }
        boolean showArrowIndicator = mDatas.get(position).isShowArrowIndicator();
        // INVISIBLE rather than GONE keeps the arrow and show-all text taking up space, so the
        // title layout does not shift between rows with and without them.
        if(showArrowIndicator){
            viewHolder.imgArrow.setVisibility(View.VISIBLE);
            viewHolder.tvShowAll.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgArrow.setVisibility(View.INVISIBLE);
            viewHolder.tvShowAll.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, so a recycled row's title acts for its current
        // position; the category is read from mDatas at tap time.
        viewHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Categories with an empty or null tag id do nothing on tap; otherwise the tag id
                // is sent under the extra key "lanCode" along with the category name.
                if(!TextUtils.isEmpty(mDatas.get(position).getTagId())){
                    Intent intent = new Intent(mContext, SpecificTagClassesActivity.class);
                    intent.putExtra("lanCode",mDatas.get(position).getTagId());
                    intent.putExtra("tagName", mDatas.get(position).getCatogoryName());
                    mContext.startActivity(intent);
                }

            }
        });

        if (mDatas != null){
            ClassCenterWrapper wrapper = mDatas.get(position);
            bindData(wrapper, viewHolder);

        }
        return convertView;
    }

    private void bindData(ClassCenterWrapper wrapper, ViewHolder viewHolder) {
        viewHolder.tvGroupName.setText(wrapper.getCatogoryName());
        setJoinedListAdapter(wrapper, viewHolder);
    }

    /**
     * Every bind creates a new layout manager and adapter for the inner list, replacing whatever a
     * recycled row showed.
     */
    private void setJoinedListAdapter(final ClassCenterWrapper wrappe, ViewHolder viewHolder) {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecommandSquareAdapter euAdapter = new RecommandSquareAdapter(mContext,wrappe.getClasses(), new ClassCenterViewHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext,ClassDetailActivity.class);
                intent.putExtra("groupId",wrappe.getClasses().get(postion).getGroup_id());
                intent.putExtra("groupName",wrappe.getClasses().get(postion).getGroup_name());
                intent.putExtra("coverUrl",wrappe.getClasses().get(postion).getCover_url());
                intent.putExtra("soundurl",wrappe.getClasses().get(postion).getSound_url());
                intent.putExtra("lanCode",wrappe.getClasses().get(postion).getLan_code());
                mContext.startActivity(intent);
            }
        });
        viewHolder.lvClasses.setAdapter(euAdapter);
        viewHolder.lvClasses.setLayoutManager(linearLayoutManager);
    }

    public static class ViewHolder {
        public TextView tvGroupName;
        public TextView tvShowAll;
        public RecyclerView lvClasses;
        public ImageView imgArrow;
        public RelativeLayout titleLayout;
    }
}
