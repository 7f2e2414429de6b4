/*
 * Presents one page of a shared topic list to a grid. Each position is offset by curIndex ×
 * pageSize into data, so several adapters can share one list, one per page. Each cell shows the
 * topic's title and cover through a view binding cached on the view.
 */
package com.evredor.adapter.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evredor.bean.feed.FeedTopic;
import com.evredor.databinding.ItemSmallTopTopicBinding;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * 动态顶部小话题的一页：从整张表里取第 curIndex 页（每页 pageSize 个）
 */
public class GridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<FeedTopic> data;
    private final int curIndex;
    private final int pageSize;

    public GridViewAdapter(Context context, List<FeedTopic> data, int curIndex, int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    /**
     * 最后一页可能不满，例如 9 个每页 4 个时第 3 页只有 1 个
     */
    @Override
    public int getCount() {
        // Math.max covers a page index past the end: page 5 of 9 items at 4 per page gives 9 − 20
        // = −11, clamped to 0.
        return Math.max(0, Math.min(pageSize, data.size() - curIndex * pageSize));
    }

    @Override
    public FeedTopic getItem(int position) {
        // Uses the same offset as getCount, so position 0 on page 2 with 4 per page reads data[8].
        return data.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in data, so ids stay unique across pages built from the
        // same list.
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSmallTopTopicBinding binding;
        if (convertView == null) {
            binding = ItemSmallTopTopicBinding.inflate(android.view.LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // Storing the binding as the tag lets a recycled view skip inflating; the cast below
            // relies on every convertView having come from this method.
            convertView.setTag(binding);
        } else {
            binding = (ItemSmallTopTopicBinding) convertView.getTag();
        }
        FeedTopic topic = getItem(position);
        binding.tvName.setText(topic.getTopic_title());
        ImageLoader.show(context, topic.getCover_url(), binding.imgCover, false);
        return convertView;
    }
}
