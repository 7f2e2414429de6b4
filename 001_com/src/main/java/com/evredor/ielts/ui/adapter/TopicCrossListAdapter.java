/*
 * Binds each ExamTopicItem's title into an item_topic_cross row in the medium typeface, and the
 * list passed to the constructor becomes the adapter's data.
 */
package com.evredor.ielts.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.ExamTopicItem;

import java.util.List;

public class TopicCrossListAdapter extends BaseQuickAdapter<ExamTopicItem, BaseViewHolder> {

    public TopicCrossListAdapter(List<ExamTopicItem> data) {
        super(R.layout.item_topic_cross, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamTopicItem item) {
        TextView tvTopic = holder.getView(R.id.tvTopic);
        // The typeface is set on every bind, so a recycled row shows the medium face whatever it
        // held before.
        tvTopic.setTypeface(KuyuApplication.mediumTypeface);
        tvTopic.setText(item.getTitle());
    }
}
