/*
 * Base for chapter catalog adapters that holds the chapter list, a context, a layout manager and a
 * callback for chapter actions; concrete subclasses supply view holder creation and binding.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;

import java.util.List;

public abstract class BaseChapterCatalogAdapter extends RecyclerView.Adapter<ChapterHolder> {

    public Context context;
    public List<ChapterCatalogModel> list;
    public LinearLayoutManager layoutManager;
    /**
     * Stays null until setChapterOpsCallback is called.
     */
    public ChapterOpsCallback chapterOpsCallback;

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemCount() {
        // The list must be assigned before the RecyclerView asks for the count, because a null
        // list throws here.
        return list.size();
    }

    public void setChapterOpsCallback(ChapterOpsCallback chapterOpsCallback) {
        this.chapterOpsCallback = chapterOpsCallback;
    }

    public interface ChapterOpsCallback {
        void onCommonExpandedClick(ChapterCatalogModel model);
        void onItemClick(int position);
    }
}
