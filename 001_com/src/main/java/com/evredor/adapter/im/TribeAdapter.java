package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evredor.R;
import com.evredor.bean.YWTribeBean;
import com.evredor.utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的群：群头像、群名、人数
 */
public class TribeAdapter extends YWAsyncBaseAdapter {
    private final Context mContext;
    private final List<YWTribeBean> mList;
    private final YWContactHeadLoadHelper mHelper;
    private int max_visible_item_count;

    public TribeAdapter(Context context, List<YWTribeBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mHelper = new YWContactHeadLoadHelper((Activity) context, this);
    }

    public void setMax_visible_item_count(int max_visible_item_count) {
        this.max_visible_item_count = max_visible_item_count;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public YWTribeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null ? createRow(mContext) : (ViewHolder) convertView.getTag();
        YWTribeBean tribe = mList.get(position);
        mHelper.setCustomOrTribeHeadView(holder.head, R.drawable.aliwx_tribe_head_default, tribe.getTribeIcon());
        holder.name.setText(tribe.getTribeName());
        holder.count.setText(String.valueOf(tribe.getMemberCount()));
        return holder.root;
    }

    @Override
    public void loadAsyncTask() {
        mHelper.setMaxVisible(max_visible_item_count);
        mHelper.loadAyncHead();
    }

    /**
     * 一行：头像、名字、右侧的附加文字
     */
    static ViewHolder createRow(Context context) {
        ViewHolder holder = new ViewHolder();
        int padding = DensityUtils.dip2px(context, 12);
        holder.root = new LinearLayout(context);
        holder.root.setGravity(Gravity.CENTER_VERTICAL);
        holder.root.setPadding(padding, padding / 2, padding, padding / 2);
        int size = DensityUtils.dip2px(context, 44);
        holder.head = new CircleImageView(context);
        holder.root.addView(holder.head, new LinearLayout.LayoutParams(size, size));
        holder.name = new TextView(context);
        holder.name.setPadding(padding, 0, padding, 0);
        holder.name.setTextColor(ContextCompat.getColor(context, R.color.font_black));
        holder.root.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        holder.count = new TextView(context);
        holder.count.setTextColor(ContextCompat.getColor(context, R.color.color_BFBFBF));
        holder.root.addView(holder.count);
        holder.root.setTag(holder);
        return holder;
    }

    static class ViewHolder {
        LinearLayout root;
        CircleImageView head;
        TextView name;
        TextView count;
    }
}
