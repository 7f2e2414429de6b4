/*
 * Shows the chapters of a course as rows from item_wal_select_chapter, each with a numbered lesson
 * title, a summary and a cover image. The lesson number comes from the row position, not from the
 * chapter data. Row clicks go through the holder to the public listener, along with the row
 * position.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.ImageLoader;
import com.evredor.view.BorderRoundImageView;

import java.util.List;

public class WalChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @ColorInt
    private static final int GRAY = 0xFFF2F2F2;
    private Context context;
    /**
     * May be null; getItemCount treats a null list as empty.
     */
    private List<com.evredor.bean.developer.CourseStructureModel.ChapterModel> chapterList;//课程章节数据
    public MyItemClickListener itemClickListener;

    public WalChapterListAdapter(Context context,
                                 List<com.evredor.bean.developer.CourseStructureModel.ChapterModel> chapterList,
                                 MyItemClickListener itemClickListener) {
        this.context = context;
        this.chapterList = chapterList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wal_select_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // onCreateViewHolder only ever creates this adapter's ViewHolder, so this check passes for
        // every row it binds.
        if (h instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) h;
            com.evredor.bean.developer.CourseStructureModel.ChapterModel chapter = chapterList.get(position);
            // Positions are zero-based, so position 0 shows lesson "1" and position 4 shows lesson
            // "5".
            holder.tvCourseName.setText(String.format(context.getString(R.string.Lesson_xx), (position + 1) + ""));
            // The summary is the text that getSysLanged returns from the chapter's info object.
            holder.tvAbstract.setText(chapter.getInfo().getSysLanged());
            // The default course image is both the placeholder and the error image.
            ImageLoader.show(context,chapter.getImage(),R.drawable.default_course,
                    R.drawable.default_course,holder.imgCover,false);
        }
    }

    @Override
    public int getItemCount() {
        return chapterList == null ? 0 : chapterList.size();//获取有几个item
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View rootView;
        public BorderRoundImageView imgCover;
        public TextView tvCourseName;
        public TextView tvAbstract;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            imgCover = rootView.findViewById(R.id.img_cover);
            tvCourseName = rootView.findViewById(R.id.tv_course_name);
            tvAbstract = rootView.findViewById(R.id.tv_abstract);
            // The root view is the click target, so the view passed to the listener is the whole
            // row.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
