/*
 * Lays out bookable lessons in two row kinds, chosen per item. An empty slot row shows only the
 * date, time, weekday and price. A full lesson row adds a cover, name, description and a check
 * mark for selection. getItemViewType maps each item's own view type to one of two constants,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills whichever holder it
 * receives. A payload bind refreshes only the check mark. Clicks on the check mark and on the row
 * content go to separate listener methods, both with the row position.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.wal.WalSelectedChapter;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class WalSelectLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null, since getItemCount reads its size directly; the caller's list is kept by
     * reference.
     */
    private List<WalSelectedChapter> mData;

    private Context mContext;
    public MyItemClickListener itemClickListener;

    /**
     * These are the row kinds that getItemViewType returns and onCreateViewHolder reads back.
     */
    private static final int EMPTY_VIEW = 0;
    private static final int DATE_VIEW = 1;


    public WalSelectLessonAdapter(List<WalSelectedChapter> data,
                                  Context context,
                                  MyItemClickListener itemClickListener) {
        this.mData = data;
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        WalSelectedChapter chapter = mData.get(position);
        // Only view type 0 gives an empty slot row; every other value, such as 1 or 2, gives a
        // full lesson row.
        return chapter.getViewType() == 0 ? EMPTY_VIEW : DATE_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder holder;
        // The int parameter receives the value from getItemViewType despite its name, so
        // EMPTY_VIEW picks the empty slot layout and anything else picks the lesson layout.
        if (position == EMPTY_VIEW) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_wal_select_lesson_empty, viewGroup, false);
            holder = new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_wal_select_lesson, viewGroup, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WalSelectedChapter chapter = mData.get(i);
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // The time stamp becomes a tag expected as three parts joined by underscores: date,
            // time and weekday, in that order.
            String dateTag = DateUtils.timeStampToDateTag(chapter.getTime());
            if (!TextUtils.isEmpty(dateTag)) {
                String[] tagArray = dateTag.split("_");
                // The labels show only when the tag has exactly three parts; an empty tag or any
                // other count hides all three. They are set VISIBLE again explicitly because a
                // reused holder may have hidden them.
                if (tagArray != null && tagArray.length == 3) {//显示
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvDate.setVisibility(View.VISIBLE);
                    viewHolder.tvWeekday.setVisibility(View.VISIBLE);
                    viewHolder.tvDate.setText(tagArray[0]);
                    viewHolder.tvTime.setText(tagArray[1]);
                    viewHolder.tvWeekday.setText(tagArray[2]);
                } else {
                    viewHolder.tvTime.setVisibility(View.GONE);
                    viewHolder.tvDate.setVisibility(View.GONE);
                    viewHolder.tvWeekday.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.tvDate.setVisibility(View.GONE);
                viewHolder.tvWeekday.setVisibility(View.GONE);
            }
            // Appending an empty string makes the price text, so setText never treats a number as
            // a resource id.
            viewHolder.tvPrice.setText(chapter.getPrice() + "");
        } else if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            ImageLoader.show(mContext, chapter.getCover(), R.drawable.default_course,
                    R.drawable.default_course, viewHolder.imgChapterCover, false);
            // The date tag is handled the same way as for the empty slot row.
            String dateTag = DateUtils.timeStampToDateTag(chapter.getTime());
            if (!TextUtils.isEmpty(dateTag)) {
                String[] tagArray = dateTag.split("_");
                if (tagArray != null && tagArray.length == 3) {//显示
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvDate.setVisibility(View.VISIBLE);
                    viewHolder.tvWeekday.setVisibility(View.VISIBLE);
                    viewHolder.tvDate.setText(tagArray[0]);
                    viewHolder.tvTime.setText(tagArray[1]);
                    viewHolder.tvWeekday.setText(tagArray[2]);
                } else {
                    viewHolder.tvTime.setVisibility(View.GONE);
                    viewHolder.tvDate.setVisibility(View.GONE);
                    viewHolder.tvWeekday.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvTime.setVisibility(View.GONE);
                viewHolder.tvDate.setVisibility(View.GONE);
                viewHolder.tvWeekday.setVisibility(View.GONE);
            }
            DateUtils.timeStampToDateTag(chapter.getTime());
            viewHolder.tvCourseName.setText(chapter.getChapterName());
            viewHolder.tvChapterDescription.setText(chapter.getDescription());
            viewHolder.tvPrice.setText(chapter.getPrice() + "");
            // The check image follows the item's selected flag; the adapter reads this flag but
            // never changes it.
            if (chapter.isSelected()) {
                viewHolder.imgCheck.setImageResource(R.drawable.img_select);
            } else {
                viewHolder.imgCheck.setImageResource(R.drawable.img_unselect);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload, whatever its content, refreshes
        // only the check mark. For example, notifyItemChanged(position, payload) after toggling a
        // selection skips reloading the cover and text.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Empty slot rows have no check mark, so a payload bind does nothing for them.
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                WalSelectedChapter chapter = mData.get(position);
                if (chapter.isSelected()) {
                    myViewHolder.imgCheck.setImageResource(R.drawable.img_select);
                } else {
                    myViewHolder.imgCheck.setImageResource(R.drawable.img_unselect);
                }
            }
        }
    }

    /**
     * onCheckClick fires for the check mark; onItemClick fires for the row content or for an empty
     * slot row.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);

        void onCheckClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RoundAngleImageView imgChapterCover;
        public TextView tvCourseName;
        public TextView tvChapterDescription;
        public TextView tvDate;
        public TextView tvWeekday;
        public TextView tvTime;
        public TextView tvPrice;
        public ImageView imgCheck;
        public LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            imgChapterCover = view.findViewById(R.id.img_course_cover);
            tvCourseName = view.findViewById(R.id.tv_course_name);
            tvChapterDescription = view.findViewById(R.id.tv_chapter_description);
            tvDate = view.findViewById(R.id.tv_date);
            tvWeekday = view.findViewById(R.id.tv_weekday);
            tvTime = view.findViewById(R.id.tv_time);
            tvPrice = view.findViewById(R.id.tv_price);
            imgCheck = itemView.findViewById(R.id.img_check);
            linearLayout = itemView.findViewById(R.id.ll_content);
            // These are two separate click targets inside the row, told apart in onClick by view
            // id.
            imgCheck.setOnClickListener(this);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks from any other view fall through with no call, and with no listener set both
            // cases are dropped.
            switch (v.getId()) {
                case R.id.img_check:
                    if (itemClickListener != null) {
                        itemClickListener.onCheckClick(v, getPosition());
                    }
                    break;
                case R.id.ll_content:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                    break;
            }
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvDate;
        public TextView tvWeekday;
        public TextView tvTime;
        public TextView tvPrice;

        public EmptyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvWeekday = view.findViewById(R.id.tv_weekday);
            tvTime = view.findViewById(R.id.tv_time);
            tvPrice = view.findViewById(R.id.tv_price);
            // The whole empty slot row is clickable and reports only through onItemClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
