package com.evredor.adapter.im;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.contact.component.ComparableContact;
import com.evredor.R;

import java.util.List;

/**
 * 群搜索结果：每项是以群名、群头像构造的 ComparableContact
 */
public class SearchTribeAdapter extends YWAsyncBaseAdapter {
    private final Activity mContext;
    private final List<ISearchable> mList;
    private final YWContactHeadLoadHelper mHelper;

    public SearchTribeAdapter(Activity context, List<ISearchable> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.mHelper = new YWContactHeadLoadHelper(context, this);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ISearchable getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TribeAdapter.ViewHolder holder = convertView == null ? TribeAdapter.createRow(mContext) : (TribeAdapter.ViewHolder) convertView.getTag();
        ComparableContact tribe = (ComparableContact) mList.get(position);
        mHelper.setCustomOrTribeHeadView(holder.head, R.drawable.aliwx_tribe_head_default, tribe.getAvatarPath());
        holder.name.setText(tribe.getShowName());
        holder.count.setText("");
        return holder.root;
    }

    @Override
    public void loadAsyncTask() {
        mHelper.loadAyncHead();
    }
}
