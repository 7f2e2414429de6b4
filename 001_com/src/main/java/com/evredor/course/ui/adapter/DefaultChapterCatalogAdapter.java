/*
 * Lists chapter catalog entries in one default row layout and sets only each chapter's name; the
 * context and list fields it assigns are inherited from BaseChapterCatalogAdapter.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.R;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.adapter.viewholder.DefaultChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;

import java.util.List;

/**
 * 通用课程目录列表适配器
 */
public class DefaultChapterCatalogAdapter extends BaseChapterCatalogAdapter {

    public DefaultChapterCatalogAdapter(Context context, List<ChapterCatalogModel> list) {
        this.context = context;
        // The list is stored as given, not copied, so the row count and binding read whatever it
        // holds at that moment.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chapter_item_default, parent, false);
        // Returned as a ChapterHolder so the base adapter's holder type covers it; bindData
        // reaches tvChapterName through that type.
        return new DefaultChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterHolder holder, int position) {
        ChapterCatalogModel chapterCatalogModel = list.get(position);
        bindData(holder, chapterCatalogModel);
    }

    private void bindData(ChapterHolder holder, ChapterCatalogModel model) {
        holder.tvChapterName.setText(model.getChapterName());
    }
}
