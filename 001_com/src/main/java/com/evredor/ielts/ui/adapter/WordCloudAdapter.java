/*
 * Feeds ExamTopicItem titles to a tag cloud view through TagsAdapter. getView inflates an
 * item_word_cloud view for each request, and getCount limits how many topics appear. getPopularity
 * spreads the items over five levels, and onThemeColorChanged fades each view by the rate it
 * receives.
 */
package com.evredor.ielts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.ExamTopicItem;
import com.evredor.view.tagCloud.TagsAdapter;

import java.util.List;

public class WordCloudAdapter extends TagsAdapter {

    private List<ExamTopicItem> list;

    public WordCloudAdapter(List<ExamTopicItem> list) {
        this.list = list;
    }


    public static class ViewHolder {
        private TextView tvTitle;
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // A new view and holder are built on every call, and no earlier view is reused.
        ViewHolder viewHolder = new ViewHolder();
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_word_cloud, parent, false);
        viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
        viewHolder.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        convertView.setTag(viewHolder);

        ExamTopicItem item = list.get(position);
        viewHolder.tvTitle.setText(item.getTitle());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 4 by position; for example, position 12 gives 2.
        return position % 5;
    }

    @Override
    public int getCount() {
        // Caps the cloud at 20 items: 35 topics show 20, 7 topics show 7, and an empty list gives
        // 0.
        return list.size() == 0 ? 0 : Math.min(list.size(), 20);
    }

    @Override
    public void onThemeColorChanged(View view, int position, float rate) {
        // The view's alpha is set directly to the rate that the cloud view supplies.
        view.setAlpha(rate);
    }
}
