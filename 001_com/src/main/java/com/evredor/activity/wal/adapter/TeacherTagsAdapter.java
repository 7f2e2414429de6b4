/*
 * Adapts a list of tag-info beans to a grid. Each cell inflates item_evaluate_tag and shows the
 * tag name.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.wal.CommentStatics;

import java.util.List;

/**
 * Grid of the tags students gave a teacher, shown on the teacher's comment page.
 */
public class TeacherTagsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is kept by reference, not copied, and must not be null because getCount reads its
     * size.
     */
    private final List<CommentStatics.StaticsBean.TagInfosBean> datas;

    public TeacherTagsAdapter(Context context, List<CommentStatics.StaticsBean.TagInfosBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; only its text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate_tag, parent, false);
        }
        // The text view is looked up on every bind, because no view holder is kept.
        TextView tvTag = convertView.findViewById(R.id.tv_tag);
        tvTag.setText(datas.get(position).getTag_name());
        return convertView;
    }
}
