/*
 * Shows a list of TopicItem cards. convert fills the bold title and the medium translated
 * subtitle, and loads the emoji and cover images through ImageLoader. initTagView then builds a
 * nested tag list for the card. Each bind creates a fresh flex layout manager and TopicTagAdapter
 * for the row's inner RecyclerView, so tags from the topic that used the row before never carry
 * over.
 */
package com.evredor.ielts.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ielts.model.TopicItem;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.FlexboxLayoutManagerCustom;

public class TopicListAdapter extends BaseQuickAdapter<TopicItem, BaseViewHolder> {

    public TopicListAdapter() {
        super(R.layout.item_topic_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicItem item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvDesc = holder.getView(R.id.tvDesc);
        ImageView imgEmoji = holder.getView(R.id.imgEmoji);
        ImageView imgCover = holder.getView(R.id.imgCover);

        tvTitle.setTypeface(KuyuApplication.boldTypeface);
        tvDesc.setTypeface(KuyuApplication.mediumTypeface);
        // The title is prefixed with six spaces, which shift the start of its first line to the
        // right.
        tvTitle.setText("      " + item.getTitle());
        tvDesc.setText(item.getTitleTranslated());
        ImageLoader.show(getContext(), item.getEmojiUrl(), imgEmoji, false);
        ImageLoader.show(getContext(), item.getCoverUrl(), imgCover, false);

        initTagView(holder, item);
    }

    private void initTagView(BaseViewHolder holder, TopicItem item) {
        RecyclerView rvTags = holder.getView(R.id.rvTags);
        rvTags.setLayoutManager(new FlexboxLayoutManagerCustom(getContext(), 1));
        TopicTagAdapter tagAdapter = new TopicTagAdapter();
        rvTags.setAdapter(tagAdapter);
        // If this check fails, the new tag adapter keeps its own initial data rather than the
        // item's tags.
        if (CommonUtils.isListValid(item.getTags())) {
            tagAdapter.setList(item.getTags());
        }
    }
}
